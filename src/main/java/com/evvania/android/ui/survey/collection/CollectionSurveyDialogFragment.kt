/*
 * A bottom sheet that walks the customer through the product-collection survey, one question per
 * ViewPager page. The pager adapter reports each change in the selection. A non-empty selection is
 * recorded in the survey and enables the continue button. Pressing continue moves the page, the
 * progress bar and analytics forward and disables the button again. On the last page it shows a
 * thank-you view, passes the survey to the listener and turns the button into a close action. The
 * sheet opens fully expanded.
 */
package com.evvania.android.ui.survey.collection

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.evvania.android.R
import com.evvania.android.analytics.AnalyticsManager
import com.evvania.android.data.survey.generic.Survey
import com.evvania.android.ui.survey.collection.widget.SurveyPagerAdapter
import com.google.android.gms.common.util.CollectionUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.android.synthetic.main.fragment_catalog_survey_dialog.*

class CollectionSurveyDialogFragment : BottomSheetDialogFragment() {

    // Each dialog instance builds its own survey object, which gathers the responses as questions
    // are answered.
    private val survey = Survey.productCollection()
    private lateinit var adapter: SurveyPagerAdapter
    // Set only through show(); while it is null, completion is not reported anywhere.
    private var listener: CollectionSurveyDialogInterface? = null

    companion object {
        fun show(activity: FragmentActivity, csdi: CollectionSurveyDialogInterface?) {
            val dialog = CollectionSurveyDialogFragment()
            dialog.listener = csdi
            // The fragment is added under its class's simple name as the tag.
            dialog.show(activity.supportFragmentManager, CollectionSurveyDialogFragment::class.java.simpleName)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_catalog_survey_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupQuiz()
    }

    private fun setupQuiz() {
        // The order matters: the progress bar reads the lateinit adapter, which only
        // setupViewPager creates.
        setupViewPager()
        setupButton()
        setupProgressBar()
    }

    private fun setupViewPager() {
        adapter = SurveyPagerAdapter(activity, survey.questions, progressListener)
        viewPager.adapter = adapter
    }

    private fun setupProgressBar() {
        // Each question is worth 100 units, and the bar starts with the first one filled; with 4
        // questions, max is 400 and progress 100, which is 25%.
        progressBar.max = 100 * adapter.count
        progressBar.progress = 100
    }

    private fun setupButton() {
        // The button stays disabled until the progress listener reports an answer for the current
        // page.
        continueButton.isEnabled = false
        continueButton.setOnClickListener {
            if (quizIsCompleted()) displayThankYouPage() else moveToNextQuestion()
        }
    }

    // True on the last page, for example page index 3 of a 4-question survey.
    private fun quizIsCompleted() = viewPager.currentItem == adapter.count - 1

    private fun displayThankYouPage() {
        listener?.onSurveyCompleted(survey)
        viewPager.visibility = View.INVISIBLE
        progressBar.visibility = View.INVISIBLE
        confirmationContainer.visibility = View.VISIBLE
        continueButton.isEnabled = true
        continueButton.text = getString(R.string.close_label)
        // This replaces the earlier click listener, so later presses only dismiss the sheet.
        continueButton.setOnClickListener { dismiss() }
    }

    private fun moveToNextQuestion() {
        // Adds one 100-unit step per question, so the bar reaches max on arriving at the last
        // page.
        progressBar.animateProgressTo(progressBar.progress + 100)
        viewPager.setCurrentItem(viewPager.currentItem + 1, true)

        // currentItem has already been moved forward, so adding 1 gives the 1-based number of the
        // page now shown; going from the first page to the second tracks 2 of count.
        val position = viewPager.currentItem + 1
        AnalyticsManager.trackMonthlyCollectionSurveyProgress(position, adapter.count)

        // The label reads submit on the last page. The button waits again for an answer to the new
        // question.
        continueButton.text = getString(if (viewPager.currentItem == adapter.count - 1) R.string.submit else R.string.continue_label)
        continueButton.isEnabled = false
    }

    // An empty selection only disables continue. Responses already recorded for the question stay
    // in the survey.
    private val progressListener = SurveyPagerAdapter.SurveyPagerListener { question, selectedAnswerCodes ->
        if (CollectionUtils.isEmpty(selectedAnswerCodes)) {
            continueButton.isEnabled = false
        } else {
            continueButton.isEnabled = true
            survey.addResponse(question.code, selectedAnswerCodes)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener { dialogInterface ->
            val safeDialog = dialogInterface as BottomSheetDialog
            // If the sheet view is not found, the dialog shows with its default behavior.
            val bottomSheet = safeDialog.findViewById<View>(com.stripe.android.R.id.design_bottom_sheet) ?: return@setOnShowListener
            val behavior = BottomSheetBehavior.from(bottomSheet)
            // Skipping the collapsed state means that dragging down hides the sheet instead of
            // stopping at a peek height.
            behavior.setSkipCollapsed(true)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    interface CollectionSurveyDialogInterface {
        fun onSurveyCompleted(survey: Survey)
    }
}
