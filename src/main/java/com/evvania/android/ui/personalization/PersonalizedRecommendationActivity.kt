/*
 * Shows a personalized recommendation's document as a vertical list of content widgets, followed
 * by a like/dislike rating widget. onCreate reads the recommendation from the launching intent. It
 * then registers video playback on the RecyclerView, attaches the adapter, and builds the view
 * model, subscribing to its title, loading, content and navigation streams. The steps run in that
 * order because every DocumentItemWidget needs the already-initialized kohii. Link taps are
 * resolved by the view model and routed through ScreenRouter. A rating tap is tracked, a
 * confirmation snackbar is shown, and the screen closes two seconds later.
 */
package com.evvania.android.ui.personalization

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evvania.android.R
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.data.cms.Content
import com.evvania.android.data.cms.ElementItem
import com.evvania.android.data.personalization.PersonalizedRecommendation
import com.evvania.android.deeplink.AccessValidator
import com.evvania.android.deeplink.ScreenRouter
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.repository.RepositoryFactory
import com.evvania.android.ui.base.SecondaryActivity
import com.evvania.android.ui.cms.widget.ComponentAction
import com.evvania.android.ui.cms.widget.DocumentItemWidget
import com.evvania.android.ui.personalization.widget.PersonalizedRecommendationRateWidget
import com.evvania.android.util.EvvaNia
import com.evvania.android.util.ColorUtils
import com.evvania.android.util.activity.setupToolbar
import com.evvania.android.widget.video.KohiiProvider
import com.google.android.material.snackbar.Snackbar
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import javax.inject.Inject
import kohii.v1.exoplayer.Kohii
import kotlinx.android.synthetic.main.activity_personalized_recommendation.*

/**
 * Activity that displays the personalized recommendation screen. The
 * recommendation comes from the launching intent and its document is
 * loaded from the api.
 */
class PersonalizedRecommendationActivity : SecondaryActivity() {

    // Filled by appComponent.inject in onCreate, which must happen before setupViewModel passes it
    // to the factory.
    @Inject
    lateinit var repository: RepositoryFactory

    private lateinit var viewModel: PersonalizedRecommendationViewModel
    private lateinit var kohii: Kohii

    // Document elements go here; the rating widget goes in feedbackSection, and the adapter adds
    // contentSection first so the rating always renders below the content.
    private val contentSection = Section()
    private val feedbackSection = Section()

    private val groupAdapter = GroupAdapter<GroupieViewHolder>().apply {
        spanCount = 12
        add(contentSection)
        add(feedbackSection)
    }

    companion object {
        /**
         * Creates a new [Intent] to launch this [Activity].
         *
         * @param context        The [Context] to use.
         * @param recommendation A [PersonalizedRecommendation] instance.
         *
         * @return Returns a new [Intent] instance.
         */
        fun newIntent(
            context: Context,
            recommendation: PersonalizedRecommendation): Intent {
            return Intent(
                context,
                PersonalizedRecommendationActivity::class.java
            ).apply {
                // The key must match the one read back with getParcelableExtra in onCreate.
                putExtra("personalized_recommendation", recommendation)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as EvvaNia).appComponent.inject(this)
        setContentView(R.layout.activity_personalized_recommendation)

        // If the extra is absent, onCreate returns after inflating the layout, leaving an empty
        // screen with no view model, list setup or video registration.
        val recommendation =
            intent.getParcelableExtra<PersonalizedRecommendation>("personalized_recommendation")
                ?: return

        // kohii must exist before setupViewModel, because component emissions create widgets that
        // capture it; the lateinit would throw otherwise.
        setupVideoManager()
        setupRecyclerView()
        setupViewModel(recommendation)
    }

    /**
     * Registers this activity with [Kohii] and binds video playback to the list.
     */
    private fun setupVideoManager() {
        kohii = KohiiProvider.get(this)
        // Adding the RecyclerView as a bucket lets Kohii manage playback for videos inside the
        // list's item views.
        kohii.register(this).addBucket(recyclerView)
    }

    private fun setupRecyclerView() {
        recyclerView.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = groupAdapter
            // Keeps up to 20 off-screen item views bound before they go back to the recycled pool.
            setItemViewCacheSize(20)
        }
    }

    private fun setupViewModel(recommendation: PersonalizedRecommendation) {
        val factory = PersonalizedRecommendationViewModel.ViewModelFactory(repository, CustomerManager.getInstance(), AnalyticsTracker.getInstance(), recommendation)
        // ViewModelProvider reuses an existing instance for this activity, so the factory only
        // runs when no view model is stored yet.
        viewModel = ViewModelProvider(this, factory)[PersonalizedRecommendationViewModel::class.java]

        observeScreenTitle()
        observeLoading()
        observeComponents()
        observeNextScreen()
    }

    private fun observeScreenTitle() {
        viewModel.screenTitle.observe(this) { screenTitle: String? ->
            setupToolbar(findViewById<Toolbar>(R.id.toolbar), screenTitle)
        }
    }

    private fun observeLoading() {
        viewModel.displayLoading.observe(this) { loading: Boolean ->
            progressBar.visibility = if (loading) View.VISIBLE else View.GONE
        }
    }

    private fun observeComponents() {
        viewModel.components.observe(this) { components: List<ElementItem<Content>> ->
            setupComponents(components)
        }
    }

    // Appends one DocumentItemWidget per element to contentSection, then one rating widget. Only
    // LinkTapAction is forwarded to the view model; any other ComponentAction is ignored.
    private fun setupComponents(components: List<ElementItem<Content>>) {
        for (component in components) {
            contentSection.add(DocumentItemWidget(
                item = component,
                kohii = kohii,
                action = { action ->
                    if (action is ComponentAction.LinkTapAction) viewModel.tapLink(action.link, action.tracking)
                }
            ))
        }
        feedbackSection.add(PersonalizedRecommendationRateWidget(
            listener = object : PersonalizedRecommendationRateWidget.Listener {
                override fun onTapLike() {
                    viewModel.tapLike()
                    // The view model records the analytics event before the snackbar and the
                    // delayed finish start.
                    displayConfirmationAndFinishActivity()
                }

                override fun onTapDislike() {
                    viewModel.tapDislike()
                    displayConfirmationAndFinishActivity()
                }
            }
        ))
    }

    private fun observeNextScreen() {
        viewModel.nextScreen.observe(this) { screen ->
            ScreenRouter(AccessValidator(CustomerManager.getInstance().customer)).navigateToScreen(this, screen)
        }
    }

    private fun displayConfirmationAndFinishActivity() {
        val snackBar = Snackbar.make(
            contentLayout,
            getString(R.string.survey_prompt_confirmation_title),
            Snackbar.LENGTH_LONG
        )
        snackBar.setBackgroundTint(ColorUtils.themeColor(this, R.attr.colorSuccess))
        // 2000 ms replaces LENGTH_LONG so the snackbar's display time matches the 2000 ms finish
        // delay below.
        snackBar.duration = 2000
        snackBar.show()
        // The delay is posted on contentLayout, so finish runs only after the confirmation has
        // been visible for the full two seconds.
        contentLayout.postDelayed({ finish() }, 2000)
    }
}
