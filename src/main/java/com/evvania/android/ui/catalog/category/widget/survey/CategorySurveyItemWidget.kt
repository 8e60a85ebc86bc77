/*
 * Shows a survey opt-in card as a list item. Closing it first tells the shared
 * CollectionSurveyManager to dismiss the survey, then calls the listener. Submitting only calls
 * the listener, so the host decides what starting the survey means.
 */
package com.evvania.android.ui.catalog.category.widget.survey

import com.evvania.android.R
import com.evvania.android.ui.survey.collection.CollectionSurveyManager
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import kotlinx.android.synthetic.main.widget_category_survey_item.*

class CategorySurveyItemWidget(private val listener: SurveyOptInListener) : Item() {
    init {
        extras["inset_type"] = "inset"
    }

    // The id comes only from the class name, so every instance reports the same id.
    override fun getId(): Long {
        val className = CategorySurveyItemWidget::class.java.simpleName
        return className.hashCode().toLong()
    }

    override fun getLayout(): Int {
        return R.layout.widget_category_survey_item
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.closeButton.setOnClickListener {
            CollectionSurveyManager.getInstance().dismissSurvey(); listener.onCloseButtonClick()
        }
        viewHolder.submitButton.setOnClickListener { listener.onStartSurveyButtonClick() }
    }

    override fun getSpanSize(spanCount: Int, position: Int): Int {
        return 4
    }

    interface SurveyOptInListener {
        fun onStartSurveyButtonClick()
        fun onCloseButtonClick()
    }
}
