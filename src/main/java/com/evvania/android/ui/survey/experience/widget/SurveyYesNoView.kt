/*
 * A two-option question built from yes and no radio widgets. Both start unchecked, and the code
 * keeps them mutually exclusive by hand. Each tap records the choice in yesRadioChecked and
 * reports the question as answered, and getAnswer turns that flag into "1" or "0".
 */
package com.evvania.android.ui.survey.experience.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.evvania.android.R
import com.evvania.android.data.survey.experience.SurveyAnswer
import com.evvania.android.widget.RadioButtonWidget

class SurveyYesNoView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : SurveyFieldView(context, attrs) {

    /**
     * Starts false, so getAnswer returns "0" even before either option is tapped.
     */
    private var yesRadioChecked: Boolean = false

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_survey_yes_no, this, false)
        setContentView(view)

        findViewById<RadioButtonWidget>(R.id.yesRadioButton).apply {
            setTitle(context.getString(R.string.recommend_yes))
            setChecked(false)
        }

        findViewById<RadioButtonWidget>(R.id.noRadioButton).apply {
            setTitle(context.getString(R.string.recommend_no))
            setChecked(false)
        }
    }

    override fun setUserActionListener(listener: UserActionListener) {
        // The click handlers are installed only here and capture this listener. Calling this again
        // replaces both handlers.
        val yesRadioButton = findViewById<RadioButtonWidget>(R.id.yesRadioButton)
        val noRadioButton = findViewById<RadioButtonWidget>(R.id.noRadioButton)
        yesRadioButton.setOnClickListener {
            yesRadioButton.setChecked(true)
            noRadioButton.setChecked(false)
            yesRadioChecked = true
            listener.onQuestionAnswered(id, true)
        }

        noRadioButton.setOnClickListener {
            noRadioButton.setChecked(true)
            yesRadioButton.setChecked(false)

            yesRadioChecked = false
            // Choosing no still reports answered true. The choice itself is read later through
            // getAnswer.
            listener.onQuestionAnswered(id, true)
        }
    }

    override fun getAnswer(): SurveyAnswer {
        return SurveyAnswer(questionId, if (yesRadioChecked) "1" else "0")
    }

    override fun getType(): String {
        return context.getString(R.string.question_type_yes_no)
    }

    companion object
}
