/*
 * Holds the question views inside a scroll container and acts as the UserActionListener for every
 * one of them. Each answer report reveals the follow-up question and scrolls to it after a short
 * delay. For question three, the answer picks one of two fourth questions and resets the other.
 * Each report also updates a per-id record of answered questions, and its size goes to the
 * SurveyInterface listener as progress against a fixed total.
 */
package com.evvania.android.ui.survey.experience.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.widget.ScrollView
import com.evvania.android.R
import com.evvania.android.data.survey.experience.SurveyAnswer
import com.evvania.android.databinding.ViewSurveyBinding
import com.evvania.android.util.ViewUtils

/**
 * Multi-step survey; follow-up questions are revealed as earlier ones get answered.
 */
class SurveyView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : ScrollView(context, attrs), SurveyFieldView.UserActionListener {

    interface SurveyInterface {
        fun onProgressUpdate(answered: Int, total: Int)
    }

    /**
     * Keyed by question view id. An id has an entry only while that question counts as answered,
     * so repeated reports for the same id never count twice.
     */
    private val validAnswers = SparseBooleanArray()
    private var listener: SurveyInterface? = null
    private val binding = ViewSurveyBinding.inflate(LayoutInflater.from(context), this)

    init {
        binding.question1View.setUserActionListener(this)

        binding.question2View.setUserActionListener(this)
        binding.question2View.attachScrollView(this)

        binding.question3View.setUserActionListener(this)

        binding.question4ViewHappyCustomer.setUserActionListener(this)
        binding.question4ViewUnhappyCustomer.setUserActionListener(this)
        binding.question4ViewUnhappyCustomer.attachScrollView(this)

        binding.question5View.setUserActionListener(this)
        binding.question5View.attachScrollView(this)
    }

    fun setListener(listener: SurveyInterface?) {
        this.listener = listener
    }

    override fun onQuestionAnswered(id: Int, answered: Boolean) {
        // Any report reveals the follow-up question, even one with answered false, so clearing an
        // answer never hides later questions.
        when (id) {
            R.id.question1View -> {
                binding.question2View.visibility = View.VISIBLE
                scrollToView(this, binding.question2View)
            }
            R.id.question2View -> {
                binding.question3View.visibility = View.VISIBLE
                scrollToView(this, binding.question3View)
            }
            R.id.question3View -> {
                // This compares answer strings, so only exactly "0" takes this branch. Any other
                // value, including an empty one, takes the happy-customer branch.
                if ("0" == binding.question3View.getAnswer().answer) {
                    // Show unhappy customer follow up question, hide happy customer one.
                    binding.question4ViewUnhappyCustomer.visibility = VISIBLE
                    binding.question4ViewHappyCustomer.resetAndHide()
                    binding.question5View.clearFocus()
                    binding.question5View.visibility = VISIBLE
                    scrollToView(this, binding.question4ViewUnhappyCustomer)
                } else {
                    // Show happy customer follow up question, hide unhappy customer one.
                    binding.question4ViewHappyCustomer.visibility = VISIBLE
                    binding.question4ViewUnhappyCustomer.resetAndHide()
                    binding.question5View.visibility = VISIBLE
                    scrollToView(this, binding.question4ViewHappyCustomer)
                }
            }
        }
        // Runs for every id after any reveal, including the two fourth questions and question
        // five, which have no branch above.
        updateSurveyProgress(id, answered)
    }

    private fun updateSurveyProgress(id: Int, answered: Boolean) {
        if (answered) {
            validAnswers.put(id, true)
        } else {
            validAnswers.delete(id)
        }
        // For example, with question1 and question2 answered this sends (2, 5). Clearing
        // question2's answer deletes its entry and sends (1, 5).
        listener?.onProgressUpdate(validAnswers.size(), 5)
    }

    fun getAnswers(): ArrayList<SurveyAnswer> {
        val answers = arrayListOf<SurveyAnswer>()
        for (i in 0 until binding.questionsContainer.childCount) {
            // Every container child must be a SurveyFieldView or the cast throws. Hidden questions
            // are read as well, in layout order.
            answers.add((binding.questionsContainer.getChildAt(i) as SurveyFieldView).getAnswer())
        }
        return answers
    }

    private fun scrollToView(scrollView: ScrollView, target: View) {
        // The 200 ms delay lets a view that was just made visible be laid out before its top is
        // read. The offset adds the survey's own top within its parent.
        postDelayed({
            val parentTop = (parent as View).top
            ViewUtils.smoothScrollToPosition(scrollView, parentTop + target.top)
        }, 200)
    }

    fun hide() {
        // Fades out over 400 ms and sets GONE only when the animation ends. Alpha stays at 0, so
        // showing the view again also needs alpha restored.
        animate().alpha(0f).setDuration(400).setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                visibility = GONE
            }
        })
    }

    companion object
}
