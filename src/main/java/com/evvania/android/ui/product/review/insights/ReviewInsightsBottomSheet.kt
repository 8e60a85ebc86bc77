/*
 * Shows the review insights for one product in a bottom sheet that opens fully expanded. show()
 * puts the screen data into the fragment arguments, and onViewCreated injects dependencies, reads
 * those arguments back and builds ReviewsInsightsViewModel through ViewModelFactory. The view
 * model's LiveData drive the summary widget, the list of highlight widgets, whether the feedback
 * widget is visible, and navigation. Taps on keywords, taps on the reviews button and survey
 * answers are passed back to the view model. The view binding exists only between onCreateView and
 * onDestroyView.
 */
package com.evvania.android.ui.product.review.insights

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.evvania.android.R
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.data.reviews.ReviewInsightsScreenData
import com.evvania.android.databinding.BottomSheetReviewInsightsBinding
import com.evvania.android.deeplink.AccessValidator
import com.evvania.android.deeplink.ScreenRouter
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.repository.RepositoryFactory
import com.evvania.android.ui.product.review.insights.widget.ReviewInsightsHighlightWidget
import com.evvania.android.ui.survey.generic.GenericSurveyDialogFragment
import com.evvania.android.util.EvvaNia
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject

class ReviewInsightsBottomSheet : BottomSheetDialogFragment() {

    private var _binding: BottomSheetReviewInsightsBinding? = null
    /**
     * Non-null accessor for the binding; it throws if used before onCreateView or after
     * onDestroyView, when _binding is null.
     */
    private val binding get() = _binding!!

    /**
     * Assigned in setupViewModel from onViewCreated, so it must not be read before the view is
     * created.
     */
    lateinit var viewModel: ReviewsInsightsViewModel

    /**
     * Filled by the appComponent injection at the start of onViewCreated and then handed to the
     * view model factory.
     */
    @Inject
    lateinit var repository: RepositoryFactory

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = BottomSheetReviewInsightsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the fragment from holding on to the destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity().application as EvvaNia).appComponent.inject(this)
        // The key must match the one written in show(); the !! makes a sheet created without these
        // arguments fail here.
        val screenData = requireArguments().getParcelable<ReviewInsightsScreenData>("insights_screen_data")!!

        // Runs after the injection because the factory needs repository, and before the click
        // listeners, which call viewModel.
        setupViewModel(screenData)

        binding.reviewsButton.setOnClickListener { viewModel.tapOnReviewsButton() }

        // The feedback widget hands over a survey, the dialog shows it, and the answered survey is
        // sent to the view model for submission.
        binding.feedbackWidget.configure { survey ->
            GenericSurveyDialogFragment.show(requireActivity(), survey) {
                viewModel.submitSurvey(it)
            }
        }
    }

    private fun setupViewModel(screenData: ReviewInsightsScreenData) {
        // The provider is scoped to this fragment, so after recreation it returns the existing
        // view model, and this factory and its screen data are not used again.
        viewModel = ViewModelProvider(
            this, ViewModelFactory(
                screenData,
                CustomerManager.getInstance(),
                AnalyticsTracker.getInstance(),
                repository
            )
        )[ReviewsInsightsViewModel::class.java]

        // The observers are attached only after viewModel is assigned, and each of them writes to
        // binding.
        observeReviewInsightsSummary()
        observeReviewHighlights()
        observeReviewFeedbackVisibility()
        observeNextScreen()
    }

    private fun observeReviewInsightsSummary() {
        viewModel.reviewInsightsUIState.observe(this) { state ->
            binding.reviewInsightsSummaryWidget.configure(state) { keyword ->
                viewModel.tapOnReviewInsightsKeyword(keyword)
            }
        }
    }

    private fun observeReviewHighlights() {
        // Each emission clears the layout and builds one widget per highlight, so a keyword change
        // replaces the list instead of adding to it; an empty list leaves the layout empty.
        viewModel.reviews.observe(this) { highlights ->
            binding.reviewsContentLayout.removeAllViews()

            // Each widget gets bottom padding of spacing_md, which separates it from the next one.
            highlights.forEach { highlight ->
                val widget = ReviewInsightsHighlightWidget(requireContext()).also { widget ->
                    widget.setPadding(
                        0, 0, 0,
                        widget.context.resources.getDimensionPixelSize(R.dimen.spacing_md)
                    )
                }

                widget.configure(highlight)
                binding.reviewsContentLayout.addView(widget)
            }
        }
    }

    private fun observeReviewFeedbackVisibility() {
        viewModel.displayFeedbackWidget.observe(this) { displayFeedback ->
            binding.feedbackWidget.visibility = if (displayFeedback) View.VISIBLE else View.GONE
        }
    }

    private fun observeNextScreen() {
        // A new router is made for each emitted screen, using the customer as it is at that
        // moment, and it navigates from the hosting activity.
        viewModel.nextScreen.observe(this) { screen ->
            ScreenRouter(AccessValidator(CustomerManager.getInstance().customer)).navigateToScreen(requireActivity(), screen)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog)
            .apply {
                // Lets the dialog window resize when the soft keyboard opens.
                window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                // Expansion is set in the show listener, once the dialog has created its sheet
                // view.
                setOnShowListener { dialog ->
                    dialog as BottomSheetDialog

                    // design_bottom_sheet is the Material container that holds the content; if it
                    // is not found, the behaviour is left unchanged.
                    dialog.findViewById<View>(R.id.design_bottom_sheet)?.let { bottomSheet ->
                        val behaviour = BottomSheetBehavior.from(bottomSheet)
                        // With skipCollapsed set, the sheet is hidden directly when dragged down
                        // instead of stopping at collapsed height, and setting the expanded state
                        // opens it at full height.
                        behaviour.skipCollapsed = true
                        behaviour.setState(BottomSheetBehavior.STATE_EXPANDED)
                    }
                }
            }
    }

    companion object {
        /**
         * Shows the sheet in the activity's fragment manager, tagged with the class's simple name.
         */
        fun show(activity: FragmentActivity, screenData: ReviewInsightsScreenData) {
            ReviewInsightsBottomSheet()
                .apply {
                    arguments = Bundle().apply { putParcelable("insights_screen_data", screenData) }
                }
                .show(activity.supportFragmentManager, ReviewInsightsBottomSheet::class.java.simpleName)
        }
    }
}
