/*
 * Shows a survey in a bottom sheet, one question per pager page, with a progress bar and one
 * button that advances, then submits, then closes. show must set the survey and the listener
 * before the sheet appears. Page views report answers through progressListener, which stores them
 * in the survey and refreshes the button. After the last page the listener gets the survey and a
 * confirmation replaces the pager.
 */
package com.evvania.android.ui.survey.generic

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.evvania.android.R
import com.evvania.android.data.survey.generic.Survey
import com.evvania.android.data.survey.generic.SurveyQuestion
import com.evvania.android.databinding.FragmentGenericSurveyDialogBinding
import com.evvania.android.ui.survey.generic.widget.SurveyPagerAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Asks the questions of a survey one page at a time. A mandatory question keeps the button
 * disabled until it has an answer. After the last page the answers go to the listener and a thank
 * you page is shown.
 */
class GenericSurveyDialogFragment : BottomSheetDialogFragment() {

    private var _binding: FragmentGenericSurveyDialogBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws.
     */
    private val binding get() = _binding!!

    /**
     * Set only by show and not kept in the fragment's arguments, so a sheet recreated by the
     * system never gets it, which onViewCreated checks.
     */
    private lateinit var survey: Survey
    private var listener: ((Survey) -> Unit)? = null

    companion object {
        fun show(activity: FragmentActivity, survey: Survey, listener: (Survey) -> Unit) {
            val dialog = GenericSurveyDialogFragment()
            dialog.survey = survey
            dialog.listener = listener
            dialog.show(activity.supportFragmentManager, GenericSurveyDialogFragment::class.java.simpleName)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentGenericSurveyDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A sheet rebuilt by the system has no survey to show, so close it.
        if (!::survey.isInitialized) {
            dismiss()
            return
        }
        binding.viewPager.adapter = SurveyPagerAdapter(requireContext(), survey.questions, progressListener)

        // Each question is worth 100 units; the first one shows as 1 of n.
        binding.progressBar.max = 100 * survey.questions.size
        binding.progressBar.progress = 100

        // Only the first question's mandatory flag decides here; no stored response for it is
        // read.
        binding.continueButton.isEnabled = !survey.questions[0].mandatory
        binding.continueButton.setText(if (isLastQuestion()) R.string.submit else R.string.continue_label)
        binding.continueButton.setOnClickListener {
            if (isLastQuestion()) displayThankYouPage() else moveToNextQuestion()
        }
    }

    /**
     * Compares the pager's current page index with the last question's index; with three questions
     * it is true on page 2.
     */
    private fun isLastQuestion() = binding.viewPager.currentItem == survey.questions.size - 1

    private fun moveToNextQuestion() {
        // Progress is read before the page changes; from page 0 of three questions, 100 of 300
        // animates to 200.
        binding.progressBar.animateProgressTo(binding.progressBar.progress + 100)
        binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1, true)

        val question = survey.questions[binding.viewPager.currentItem]
        binding.continueButton.setText(if (isLastQuestion()) R.string.submit else R.string.continue_label)
        // A mandatory question enables the button only if the survey already holds a non-blank
        // response under its code.
        binding.continueButton.isEnabled = !question.mandatory || isAnswered(survey.getResponses()[question.code])
    }

    private fun displayThankYouPage() {
        // The listener receives the same survey object whose responses were filled page by page.
        listener?.invoke(survey)
        binding.viewPager.visibility = View.INVISIBLE
        binding.progressBar.visibility = View.INVISIBLE
        binding.confirmationContainer.visibility = View.VISIBLE
        binding.continueButton.isEnabled = true
        binding.continueButton.setText(R.string.close_label)
        // Replacing the click listener stops later clicks from invoking the survey listener again.
        binding.continueButton.setOnClickListener { dismiss() }
    }

    private fun isAnswered(response: String?) = !response.isNullOrBlank()

    private val progressListener = object : SurveyPagerAdapter.SurveyPagerListener {
        override fun onQuestionAnswered(question: SurveyQuestion, answers: List<String>) {
            survey.addResponse(question.code, answers)
            // The pager also builds the page next to the shown one, so only the shown question
            // may change the button.
            if (question === survey.questions[binding.viewPager.currentItem]) {
                // Joining the answers makes an empty list, or a list of blank strings, count as
                // unanswered.
                binding.continueButton.isEnabled = !question.mandatory || isAnswered(answers.joinToString(""))
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener {
            // Without the sheet view there is nothing to expand, so the sheet keeps its default
            // state.
            val bottomSheet = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) ?: return@setOnShowListener
            val behavior = BottomSheetBehavior.from(bottomSheet)
            // Skipping the collapsed state makes a downward drag hide the sheet rather than stop
            // halfway.
            behavior.skipCollapsed = true
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }
}
