/*
 * Presents one survey question as a row of equally wide numbered radio options under three caption
 * labels. The captions, the option count and the first number come from XML attributes. Checked
 * options get the theme's primary color as background and the background color as text, fading
 * between states. Once a listener is set, every check change reports the question as answered, and
 * resetAndHide clears the check and reports it unanswered. The answer is the checked option's
 * number as text, or an empty string.
 */
package com.evvania.android.ui.survey.experience.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.evvania.android.R
import com.evvania.android.data.survey.experience.SurveyAnswer
import com.evvania.android.util.ColorUtils

class SurveyOpinionScaleView(context: Context, attrs: AttributeSet?) : SurveyFieldView(context, attrs) {

	private var listener: UserActionListener? = null

	init {
		setContentView(LayoutInflater.from(context).inflate(R.layout.view_survey_opinion_scale, this, false))

		val attributes = context.obtainStyledAttributes(attrs, R.styleable.SurveyOpinionScaleView)
		// A missing caption attribute yields null, which leaves that label empty.
		setupBottomLabels(
			leftTitle = attributes.getString(1),
			centerTitle = attributes.getString(0),
			rightTitle = attributes.getString(3),
		)
		// Example: with no size attribute and a start of 1, five options labelled 1 to 5 are
		// built; with both defaults they read 0 to 4.
		setupScale(
			scaleSize = attributes.getInt(2, DEFAULT_SCALE_SIZE),
			scaleStart = attributes.getInt(4, 0),
		)
		attributes.recycle()
	}

	private fun setupBottomLabels(leftTitle: String?, centerTitle: String?, rightTitle: String?) {
		findViewById<TextView>(R.id.leftTextView).text = leftTitle
		findViewById<TextView>(R.id.centerTextView).text = centerTitle
		findViewById<TextView>(R.id.rightTextView).text = rightTitle
	}

	private fun setupScale(scaleSize: Int, scaleStart: Int) {
		(0 until scaleSize).forEach { index ->
			val option = LayoutInflater.from(context).inflate(R.layout.view_survey_option, findViewById(R.id.optionsRadioGroup), false) as RadioButton
			option.text = "${scaleStart + index}"
			// A new color list and background are built per option so each button's drawable
			// tracks that button's own checked state.
			option.setTextColor(createCheckedTextColor())
			option.background = createCheckedBackground()

			// Zero width with weight 1 splits the row equally among the options.
			val params = RadioGroup.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT)
			params.weight = 1f

			findViewById<RadioGroup>(R.id.optionsRadioGroup).addView(option, params)
		}
	}

	private fun createCheckedBackground(): StateListDrawable {
		val background = StateListDrawable()
		// The short system fade on enter and exit animates the color change when an option is
		// checked or unchecked.
		background.setEnterFadeDuration(context.resources.getInteger(android.R.integer.config_shortAnimTime))
		background.setExitFadeDuration(context.resources.getInteger(android.R.integer.config_shortAnimTime))

		background.addState(intArrayOf(android.R.attr.state_checked), ColorDrawable(ColorUtils.themeColor(context, R.attr.colorPrimary)))
		// The empty state set matches every state, so it must come after the checked entry,
		// because StateListDrawable uses the first matching entry.
		background.addState(intArrayOf(), ColorDrawable(ContextCompat.getColor(context, android.R.color.transparent)))

		return background
	}

	private fun createCheckedTextColor(): ColorStateList {
		val colors = intArrayOf(
			ColorUtils.themeColor(context, android.R.attr.colorBackground),
			ColorUtils.themeColor(context, R.attr.colorOnBackground),
		)
		// Same ordering rule as the background: the checked state is listed before the catch-all
		// empty set.
		val states = arrayOf(
			intArrayOf(android.R.attr.state_checked),
			intArrayOf()
		)
		return ColorStateList(states, colors)
	}

	override fun setUserActionListener(listener: UserActionListener) {
		this.listener = listener
		// The check listener is installed only here, so no answer events are sent before a
		// listener is set.
		findViewById<RadioGroup>(R.id.optionsRadioGroup).setOnCheckedChangeListener { _, _ -> listener.onQuestionAnswered(id, true) }
	}

	override fun getAnswer(): SurveyAnswer {
		// checkedRadioButtonId is -1 when nothing is checked, so an unanswered question yields an
		// empty string.
		val text = if (findViewById<RadioGroup>(R.id.optionsRadioGroup).checkedRadioButtonId > 0) {
			val selectedView = findViewById<View>(findViewById<RadioGroup>(R.id.optionsRadioGroup).checkedRadioButtonId)
			(selectedView as RadioButton).text.toString()
		} else {
			""
		}
		return SurveyAnswer(questionId, text)
	}

	override fun resetAndHide() {
		super.resetAndHide()
		// If an option was checked, clearCheck fires the check listener, which reports answered.
		// The explicit call after it leaves the listener with answered false.
		findViewById<RadioGroup>(R.id.optionsRadioGroup).clearCheck()
		listener?.onQuestionAnswered(id, false)
	}

	override fun getType(): String {
		return context.getString(R.string.question_type_opinion_scale)
	}

	companion object {
		private const val DEFAULT_SCALE_SIZE = 5
	}
}
