/*
 * Inflates the survey opt-in layout into this RelativeLayout and passes taps on its close and
 * start-survey buttons to the assigned callback.
 */
package com.evvania.android.ui.shop.category.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageButton
import android.widget.RelativeLayout

import com.evvania.android.R
import com.evvania.android.widget.ActionButton

class SurveyOptInView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RelativeLayout(context, attrs) {
    /**
     * Assign this before either button can be tapped; the click lambdas read it only when a click
     * fires, and reading it unset throws UninitializedPropertyAccessException.
     */
    lateinit var callback: SurveyOptInCallback

    init {
        LayoutInflater.from(context).inflate(R.layout.view_survey_opt_in, this)

        findViewById<ImageButton>(R.id.closeButton).setOnClickListener { callback.onCloseButtonClick() }
        findViewById<ActionButton>(R.id.startSurveyButton).setOnClickListener { callback.onStartSurveyButtonClick() }
    }

    interface SurveyOptInCallback {
        fun onCloseButtonClick()
        fun onStartSurveyButtonClick()
    }
}
