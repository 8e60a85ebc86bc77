/*
 * Shows inspiration entries as swipeable pages in a ViewPager2, filled by a Groupie adapter. Video
 * playback in the pages is handled by Kohii. The fragment-scoped ShopInspirationViewModel is built
 * by a factory from the injected repository, the InspirationManager singleton, a
 * ProductTransformer and the analytics tracker. The fragment observes four things from it:
 * entries, loading, the next screen to open and swipe-hint visibility. Taps on entries, page
 * changes and feedback taps are forwarded back to the view model. setupVideoManager must run
 * before setupViewModel, because building entry items reads kohii.
 */
package com.evvania.android.ui.shop.inspiration

import android.os.Bundle
import android.transition.TransitionManager
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.evvania.android.R
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.deeplink.AccessValidator
import com.evvania.android.deeplink.ScreenRouter
import com.evvania.android.managers.AppManager
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.managers.inspiration.InspirationManager
import com.evvania.android.repository.RepositoryFactory
import com.evvania.android.ui.shop.inspiration.widget.ShopInspirationEntryItem
import com.evvania.android.util.EvvaNia
import com.evvania.android.util.ProductTransformer
import com.evvania.android.widget.video.KohiiProvider
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.card.MaterialCardView
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import javax.inject.Inject
import kohii.v1.exoplayer.Kohii

class ShopInspirationFragment : Fragment(R.layout.fragment_shop_inspiration) {

    @Inject lateinit var repository: RepositoryFactory
    /**
     * Assigned in setupVideoManager and read whenever the items observer builds entry items, so it
     * must be set before that observer fires.
     */
    private lateinit var kohii: Kohii

    /**
     * Fetched once when the fragment is constructed and handed to the view model factory.
     */
    private val analyticsTracker = AnalyticsTracker.getInstance()
    private val groupAdapter: GroupAdapter<GroupieViewHolder> = GroupAdapter()

    internal lateinit var viewModel: ShopInspirationViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (activity?.application as EvvaNia).appComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity().application as EvvaNia).appComponent.inject(this)

        setupVideoManager()
        setupViewPager()
        setupFeedbackButton()
        setupViewModel()
    }

    private fun setupVideoManager() {
        kohii = KohiiProvider.get(requireContext())
        // Registering ties Kohii's manager to this fragment. The ViewPager2 is then added as a
        // bucket, the container in which Kohii tracks playable views.
        val kohiiManager = kohii.register(this)
        kohiiManager.addBucket(requireView().findViewById(R.id.viewPager))
    }

    private fun setupViewPager() {
        // Keeps one page on each side of the visible page attached, so neighbouring entries are
        // already laid out before a swipe.
        requireView().findViewById<ViewPager2>(R.id.viewPager).offscreenPageLimit = 1
        requireView().findViewById<ViewPager2>(R.id.viewPager).adapter = groupAdapter
        requireView().findViewById<ViewPager2>(R.id.viewPager)
            .registerOnPageChangeCallback(
                object : ViewPager2.OnPageChangeCallback()
                {
                    override fun onPageSelected(position: Int)
                    {
                        super.onPageSelected(position)
                        // The feedback text shows only on the first page. Example: swiping from
                        // position 0 to 1 hides it, and swiping back to 0 shows it again.
                        displayFeedbackHintExpanded(position == 0)
                        viewModel.onPageChanged(position)
                    }
                }
            )
    }

    private fun setupFeedbackButton() {
        requireView().findViewById<MaterialCardView>(R.id.feedbackButton).setOnClickListener {
            viewModel.tapFeedback()
        }
    }

    private fun setupViewModel() {
        val inspirationManager = InspirationManager.getInstance(requireContext())
        val productTransformer = ProductTransformer.build()
        val viewModelFactory = ShopInspirationViewModel.ShopCampaignViewModelFactory(repository, inspirationManager, productTransformer, analyticsTracker)
        // The view model is scoped to this fragment, so it is kept across configuration changes of
        // this fragment but is not shared with the activity.
        viewModel = ViewModelProvider(this, viewModelFactory).get(ShopInspirationViewModel::class.java)

        observeEntriesSection()
        observeLoading()
        observeNextScreen()
        observeSwipeHint()
    }

    private fun observeEntriesSection() {
        viewModel.items.observe(viewLifecycleOwner, { viewStates ->
            val groupItems = viewStates.map {
                val inspirationManager = InspirationManager.getInstance(requireContext())
                // Each view state becomes one entry item. Every tap type on that item is forwarded
                // unchanged to the matching view model method.
                ShopInspirationEntryItem(kohii, inspirationManager, it, object : ShopInspirationEntryItem.Listener {
                    override fun onProductTapped(amid: String) {
                        viewModel.tapProduct(amid)
                    }

                    override fun onBodyTypeTapped(bodyType: String) {
                        viewModel.tapBodyType(bodyType)
                    }

                    override fun onLikeTapped(entryId: String) {
                        viewModel.tapLike(entryId)
                    }

                    override fun onShareTapped(amid: String) {
                        viewModel.tapShare(amid)
                    }

                    override fun onProfileTapped(creatorId: String) {
                        viewModel.tapProfile(creatorId)
                    }
                })
            }

            // Groupie's update compares the new list with the current one and applies only the
            // differences, instead of clearing and re-adding every page.
            groupAdapter.update(groupItems)
        })
    }

    private fun displayFeedbackHintExpanded(isExpanded: Boolean) {
        requireView().findViewById<TextView>(R.id.feedbackTextView).visibility = if (isExpanded) View.VISIBLE else View.GONE
        // The feedback card is passed as the scene root, so only layout changes inside that card
        // are transitioned.
        TransitionManager.beginDelayedTransition(requireView().findViewById(R.id.feedbackButton))
    }

    private fun observeLoading() {
        viewModel.loading.observe(viewLifecycleOwner, { isLoading ->
            requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = if (isLoading) View.VISIBLE else View.GONE
        })
    }

    private fun observeNextScreen() {
        viewModel.nextScreen.observe(viewLifecycleOwner, { screen ->
            val accessValidator = AccessValidator(CustomerManager.getInstance().customer)
            val screenRouter = ScreenRouter(accessValidator)

            screenRouter.navigateToScreen(requireActivity(), screen)
        })
    }

    private fun observeSwipeHint() {
        // The Lottie swipe hint is fully removed from layout when hidden, not just made invisible.
        viewModel.displaySwipeHint.observe(viewLifecycleOwner, { displaySwipeHint ->
            requireView().findViewById<LottieAnimationView>(R.id.swipeHintWidget).visibility = if (displaySwipeHint) View.VISIBLE else View.GONE
        })
    }
}
