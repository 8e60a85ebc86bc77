/*
 * Renders the survey opt-in card as a Groupie grid item from a SurveyOptinUIState. Close and
 * submit taps go to the caller's action callback, which decides what happens next.
 */
package com.evvania.android.ui.catalog.category.widget.survey

import android.view.View
import com.evvania.android.R
import com.evvania.android.databinding.WidgetCategorySurveyItemBinding
import com.xwray.groupie.viewbinding.BindableItem

class SurveyOptinItemWidget(
        private val uiState: SurveyOptinUIState,
        private val action: (Action) -> Unit
) : BindableItem<WidgetCategorySurveyItemBinding>() {

    sealed class Action {
        object CloseButtonTap : Action()
        object SubmitButtonTap : Action()
    }

    /**
     * The ID comes from the class name's hash, so every instance has the same ID, and Groupie
     * treats any two of these cards as the same item when diffing.
     */
    override fun getId(): Long = SurveyOptinItemWidget::class.java.simpleName.hashCode().toLong()

    override fun getLayout(): Int = R.layout.widget_category_survey_item

    override fun initializeViewBinding(view: View): WidgetCategorySurveyItemBinding =
            WidgetCategorySurveyItemBinding.bind(view)

    init {
        extras["inset_type"] = "inset"
    }

    /**
     * Ignores spanCount and always claims 12 spans, so the card fills the row only when the
     * adapter also uses 12 spans.
     */
    override fun getSpanSize(spanCount: Int, position: Int): Int = 12

    override fun bind(viewBinding: WidgetCategorySurveyItemBinding, position: Int) = with(viewBinding) {
        titleTextView.text = uiState.title
        // An empty title hides the view entirely, so the collection() preset shows only its
        // description and button.
        titleTextView.visibility = if (uiState.title.isEmpty()) View.GONE else View.VISIBLE
        descriptionTextView.text = uiState.description
        submitButton.text = uiState.ctaLabel

        closeButton.setOnClickListener {
            action(Action.CloseButtonTap)
        }

        submitButton.setOnClickListener {
            action(Action.SubmitButtonTap)
        }
        // The with block returns its last expression, so Unit keeps bind's return type matching
        // the override.
        Unit
    }
}
