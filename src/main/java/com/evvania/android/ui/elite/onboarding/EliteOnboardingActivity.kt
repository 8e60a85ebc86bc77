/*
 * Screen that shows the CMS document requested under a fixed key as a vertical list of
 * DocumentItemWidget rows, with Kohii handling video playback. onCreate injects dependencies,
 * inflates the layout, then sets up video, view model observers, the list and the toolbar in that
 * order. The view model's loading, elements and nextScreen LiveData drive the progress indicator,
 * a full rebuild of the list, and navigation through ScreenRouter. A screen view is sent to
 * analytics on each resume.
 */
package com.evvania.android.ui.elite.onboarding

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.analytics.googleanalytics.AnalyticsScreen
import com.evvania.android.databinding.ActivityEliteOnboardingBinding
import com.evvania.android.deeplink.AccessValidator
import com.evvania.android.deeplink.ScreenRouter
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.repository.RepositoryFactory
import com.evvania.android.ui.base.SecondaryActivity
import com.evvania.android.ui.cms.DocumentViewModel
import com.evvania.android.ui.cms.widget.DocumentItemWidget
import com.evvania.android.util.EvvaNia
import com.evvania.android.util.ProductTransformer
import com.evvania.android.widget.video.KohiiProvider
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import javax.inject.Inject
import kohii.v1.exoplayer.Kohii

class EliteOnboardingActivity : SecondaryActivity() {

    @Inject
    lateinit var repositoryFactory: RepositoryFactory

    private lateinit var binding: ActivityEliteOnboardingBinding
    internal lateinit var viewModel: DocumentViewModel
    private lateinit var kohii: Kohii
    private val groupAdapter = GroupAdapter<GroupieViewHolder>().apply {
        spanCount = 12
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as EvvaNia).appComponent.inject(this)
        
        binding = ActivityEliteOnboardingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Video setup runs first so the lateinit kohii is assigned before any elements callback
        // hands it to a row widget.
        setupVideoManager()
        setupViewModel()
        setupRecyclerView()
        setupAppBarWidget()
    }

    private fun setupVideoManager() {
        kohii = KohiiProvider.get(this)
        // Registers this activity with Kohii and adds the RecyclerView as a bucket, the container
        // Kohii watches for playable views.
        val manager = kohii.register(this)
        manager.addBucket(binding.recyclerView)
    }

    private fun setupViewModel() {
        val customerManager = CustomerManager.getInstance()
        val productTransformer = ProductTransformer.build()
        val analyticsTracker = AnalyticsTracker.getInstance()
        val factory =
            DocumentViewModel.DocumentViewModelFactory(
                repositoryFactory,
                customerManager,
                "evvania-elite-box",
                productTransformer,
                analyticsTracker
            )
        // ViewModelProvider keeps one DocumentViewModel for this activity across configuration
        // changes; the factory is only used when none exists yet.
        viewModel = ViewModelProvider(this, factory).get(DocumentViewModel::class.java)
        observeLoading()
        observeElements()
        observeNextScreen()
    }

    private fun observeLoading() {
        viewModel.loading.observe(this) { loading ->
            if (loading) binding.progressIndicator.show() else binding.progressIndicator.hide()
        }
    }

    private fun observeElements() {
        // Each emission clears the adapter and adds one DocumentItemWidget per element, so the
        // list is rebuilt rather than diffed. Actions from a row go back to
        // viewModel.handleAction.
        viewModel.elements.observe(this) { elements ->
            groupAdapter.clear()
            binding.recyclerView.adapter = groupAdapter
            elements.forEach { element ->
                groupAdapter.add(DocumentItemWidget(element, kohii) { action -> viewModel.handleAction(action) })
            }
        }
    }

    private fun observeNextScreen() {
        viewModel.nextScreen.observe(this) { screen ->
            val accessValidator = AccessValidator(CustomerManager.getInstance().customer)
            val router = ScreenRouter(accessValidator)
            router.navigateToScreen(this, screen)
        }
    }

    override fun onResume() {
        super.onResume()
        // Tracking here rather than in onCreate counts each return to this screen as another view.
        AnalyticsTracker.getInstance().trackScreen(AnalyticsScreen.eliteOnboarding())
    }

    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = groupAdapter
            // Keeps up to 20 scrolled-off rows in the view cache so scrolling back to them does
            // not rebind.
            setItemViewCacheSize(20)
        }
    }

    private fun setupAppBarWidget() {
        setSupportActionBar(binding.appBarWidget.toolbar())
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
    }
}
