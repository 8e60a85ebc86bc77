/*
 * Presents one survey question as a radio list of reason labels, shuffled and followed by an
 * "other" choice. A text field appears only while that choice is checked. Any checked change tells
 * the listener the question is answered. getAnswer reads the typed text when the field is visible
 * and the checked label otherwise. When a scroll view has been attached, focusing the text field
 * scrolls this question into view.
 */
package com.evvania.android.ui.survey.experience.widget

import android.animation.LayoutTransition
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.ScrollView
import com.evvania.android.R
import com.evvania.android.data.survey.experience.SurveyAnswer
import com.evvania.android.util.ResourceUtils
import com.evvania.android.util.ViewUtils
import com.google.android.material.textfield.TextInputLayout

class SurveyMultipleChoiceView(context: Context, attrs: AttributeSet?) : SurveyFieldView(context, attrs), View.OnFocusChangeListener {

	private var listener: UserActionListener? = null
	private var scrollView: ScrollView? = null

	init {
		setContentView(LayoutInflater.from(context).inflate(R.layout.view_survey_multiple_choice, this, false))

		val attributes = context.obtainStyledAttributes(attrs, R.styleable.SurveyMultipleChoiceView)
		// Falls back to the reason labels array when the layout names none; the boolean below
		// turns on layout animation for the answers container.
		val resourceId = attributes.getResourceId(1, R.array.survey_reason_labels)
		val shouldAnimate = attributes.getBoolean(0, false)
		attributes.recycle()

		val defaultAnswers = context.resources.getStringArray(resourceId)
		populateRadioGroup(mixReasons(defaultAnswers))

		// This view listens to the text field's focus so onFocusChange can scroll it into view.
		findViewById<TextInputLayout>(R.id.textInputLayout).editText?.onFocusChangeListener = this

		if (shouldAnimate) {
			findViewById<LinearLayout>(R.id.answersContainer).layoutTransition = LayoutTransition()
		}
	}

	// Shuffles the answers and keeps the "other" option last
	private fun mixReasons(answers: Array<String>): List<String> {
		// Example: labels A, B, C may come out as C, A, B, with the other label appended as a
		// fourth button.
		val shuffledAnswers = ArrayList(listOf(*answers))
		shuffledAnswers.shuffle()

		shuffledAnswers.add(context.getString(R.string.survey_other_reason))
		return shuffledAnswers
	}

	private fun populateRadioGroup(reasons: List<String>) {
		for (reason in reasons) {
			val radioButton = LayoutInflater.from(context).inflate(R.layout.view_radio_button, findViewById(R.id.radioGroup), false) as RadioButton
			// Each button needs its own id so the RadioGroup can report which one is checked
			// through checkedRadioButtonId.
			radioButton.id = ResourceUtils.generateId()
			// The tag holds the label so the check listener can compare it with the other label.
			radioButton.tag = reason
			radioButton.text = reason
			findViewById<RadioGroup>(R.id.radioGroup).addView(radioButton)
		}

		findViewById<RadioGroup>(R.id.radioGroup).setOnCheckedChangeListener { radioGroup, _ ->
			val selected: RadioButton = findViewById<View>(radioGroup.checkedRadioButtonId) as RadioButton
			// Reports answered under this view's id on every check change, before the text field
			// is shown or hidden.
			listener?.onQuestionAnswered(id, true)
			if (context.getString(R.string.survey_other_reason) == selected.tag) {
				findViewById<TextInputLayout>(R.id.textInputLayout).visibility = VISIBLE
			} else {
				findViewById<TextInputLayout>(R.id.textInputLayout).visibility = GONE
				// Clearing focus when another option is picked keeps the hidden field from holding
				// input focus.
				findViewById<TextInputLayout>(R.id.textInputLayout).editText?.clearFocus()
			}
		}
	}

	override fun setUserActionListener(listener: UserActionListener) {
		this.listener = listener
	}

	override fun getAnswer(): SurveyAnswer {
		return if (findViewById<TextInputLayout>(R.id.textInputLayout).visibility == VISIBLE) {
			// An empty "other" field still yields a non-empty answer: the other label itself.
			val text = if (TextUtils.isEmpty(findViewById<TextInputLayout>(R.id.textInputLayout).editText?.text.toString())) {
				context.getString(R.string.survey_other_reason)
			} else {
				findViewById<TextInputLayout>(R.id.textInputLayout).editText?.text.toString()
			}
			SurveyAnswer(questionId, text)
		} else {
			// With nothing checked the id is -1, the lookup returns null and the answer text
			// becomes an empty string.
			val text = findViewById<RadioGroup>(R.id.radioGroup).findViewById<RadioButton>(findViewById<RadioGroup>(R.id.radioGroup).checkedRadioButtonId)?.text?.toString().orEmpty()
			SurveyAnswer(questionId, text)
		}
	}

	override fun getType(): String {
		return context.getString(R.string.question_type_multiple_choice)
	}

	override fun attachScrollView(scrollView: ScrollView) {
		super.attachScrollView(scrollView)
		this.scrollView = scrollView
	}

	override fun clearFocus() {
		super.clearFocus()
		findViewById<TextInputLayout>(R.id.textInputLayout).editText?.clearFocus()
	}

	override fun onFocusChange(v: View, hasFocus: Boolean) {
		if (hasFocus && scrollView != null) {
			// The target is the parent's top plus this view's bottom; for example, a parent at 400
			// px and a bottom of 250 px scrolls to 650.
			val position = (parent as View).top + bottom
			scrollView?.let { ViewUtils.smoothScrollToPosition(it, position) }
		}
	}
}
