/*
 * Shows a product collection's creator media as a vertical, paged feed of video items. onCreate
 * injects dependencies and reads the collection from the intent. It then sets up the video
 * manager, the pager and the view model, in that order. The pager callbacks read viewModel, which
 * is assigned later in the same onCreate, before any page event can arrive. Loading states show a
 * progress bar, success states replace the adapter's items, and every screen the view model emits
 * is opened through the screen router.
 */
package com.evvania.android.ui.creator.feed

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.evvania.android.R
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.analytics.googleanalytics.AnalyticsScreen
import com.evvania.android.data.catalog.product.ProductCollection
import com.evvania.android.databinding.ActivityCreatorMediaContentBinding
import com.evvania.android.deeplink.AccessValidator
import com.evvania.android.deeplink.ScreenRouter
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.repository.RepositoryFactory
import com.evvania.android.ui.base.SecondaryActivity
import com.evvania.android.ui.creator.feed.widget.CreatorMediaContentItemWidget
import com.evvania.android.util.EvvaNia
import com.evvania.android.util.ProductTransformer
import com.evvania.android.util.activity.setupToolbar
import com.evvania.android.widget.video.VideoManager
import com.evvania.android.widget.viewpager.InfinitePageCallback
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import javax.inject.Inject

class CreatorMediaContentActivity : SecondaryActivity() {

    companion object {

        /**
         * The collection travels under the "product_collection" extra, the same key onCreate reads
         * back, so both places must change together.
         */
        fun intent(context: Context, productCollection: ProductCollection): Intent {
            return Intent(context, CreatorMediaContentActivity::class.java).apply {
                putExtra("product_collection", productCollection)
            }
        }
    }

    private lateinit var binding: ActivityCreatorMediaContentBinding

    private lateinit var productCollection: ProductCollection

    @Inject
    lateinit var repository: RepositoryFactory

    private val groupAdapter = GroupAdapter<GroupieViewHolder>().apply {
        spanCount = 12
    }

    private lateinit var viewModel: CreatorMediaContentViewModel

    private lateinit var videoManager: VideoManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (application as EvvaNia).appComponent.inject(this)

        binding = ActivityCreatorMediaContentBinding.inflate(layoutInflater)
        // The non-null assertion makes a launch without this extra throw here, so callers should
        // start the activity through intent().
        productCollection = intent.getParcelableExtra<ProductCollection>("product_collection")!!

        // Binding is inflated before this and before setupVideoManager, which registers the pager
        // from the binding as a video bucket.
        setContentView(binding.root)

        setupToolbar(findViewById<Toolbar>(R.id.toolbar), getString(R.string.title_activity_creators))
        // videoManager must be assigned before the first success state, because every item widget
        // is built with it.
        setupVideoManager()
        setupViewPager()
        setupViewModel()
    }

    override fun onResume() {
        super.onResume()

        AnalyticsTracker.getInstance().trackScreen(AnalyticsScreen.forYouCreators())
    }

    private fun setupVideoManager() {
        videoManager = VideoManager(this).also {
            it.register(this@CreatorMediaContentActivity)
            it.addBucket(binding.viewPager)
        }
    }

    private fun setupViewPager() {
        binding.viewPager.adapter = groupAdapter
        binding.viewPager.orientation = ViewPager2.ORIENTATION_VERTICAL

        // Hide the swipe-up hint once the user moves past the first page
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Every selected index is reported, including the programmatic jump that
                // displaySuccessState makes to the preselected position.
                viewModel.swipeVertical(position)

                // Page 0 keeps the hint visible, and once hidden it is never shown again here.
                if (position > 0) {
                    binding.swipeUpAnimationView.visibility = View.GONE
                }
            }
        })

        // A second, independent callback passes the position it reports to the view model so more
        // content is loaded as the user pages.
        binding.viewPager.registerOnPageChangeCallback(object : InfinitePageCallback(0, binding.viewPager) {

            override fun onLoadMore(position: Int) {
                viewModel.loadMediaContent(position)
            }
        })
    }

    private fun setupViewModel() {
        val productTransformer = ProductTransformer.build()
        val analyticsTracker = AnalyticsTracker.getInstance()
        val viewModelFactory = CreatorMediaContentViewModel.ViewModelFactory(
            repository, productCollection, productTransformer, analyticsTracker
        )

        // The provider returns the view model already scoped to this activity if one exists, so
        // the factory only builds a new one when none is stored.
        viewModel = ViewModelProvider(this, viewModelFactory).get(CreatorMediaContentViewModel::class.java)

        observeScreenUiState()
        observeNextScreen()
    }

    private fun observeScreenUiState() {
        viewModel.uiState.observe(this) { state ->
            when (state) {
                is CreatorMediaContentViewModel.UiState.Loading -> displayLoadingState()
                is CreatorMediaContentViewModel.UiState.Success -> displaySuccessState(state)
                else -> Unit // Nothing to do
            }
        }
    }

    private fun displayLoadingState() {
        binding.progressBar.visibility = View.VISIBLE
    }

    private fun displaySuccessState(state: CreatorMediaContentViewModel.UiState.Success) {
        binding.progressBar.visibility = View.GONE

        // An empty adapter means this is the first batch. The scroll to selectedPosition is posted
        // so it runs after the update below. With a selectedPosition of 3, the first batch lands
        // on page 3, while later batches keep the current page.
        if (groupAdapter.itemCount == 0) {
            binding.viewPager.post {
                binding.viewPager.setCurrentItem(productCollection.selectedPosition, true)
            }
        }

        // Each widget's listener captures its own item, so a tap reports exactly that item to the
        // view model.
        groupAdapter.update(state.items.map { item ->
            CreatorMediaContentItemWidget(
                videoManager,
                item,
                false,
                object : CreatorMediaContentItemWidget.Listener {

                    override fun onTap() {
                        viewModel.tapOnItem(item)
                    }

                    override fun onSwipeHorizontal(currentPosition: Int, targetPosition: Int) {
                        viewModel.swipeHorizontal(currentPosition, targetPosition)
                    }
                })
        })
    }

    private fun observeNextScreen() {
        viewModel.nextScreen.observe(this) {
            // A new router is built for each event from the customer returned at that moment.
            ScreenRouter(AccessValidator(CustomerManager.getInstance().getCustomer()))
                .navigateToScreen(this@CreatorMediaContentActivity, it)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.shop, menu)

        // If the cart item has no action view, no listener is attached and cart taps are not
        // passed to the view model.
        menu.findItem(R.id.action_cart).actionView?.setOnClickListener {
            viewModel.tapOnCartMenuItem()
        }

        return super.onCreateOptionsMenu(menu)
    }
}
