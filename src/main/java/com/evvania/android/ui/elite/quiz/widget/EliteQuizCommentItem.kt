/*
 * Shows a free-text field asking for a comment for the stylist. bind shows the prompt, fills in
 * any saved comment and attaches a debouncing watcher that forwards the edited text to the
 * listener. The id comes from the class name, so the list sees one stable comment item.
 */
package com.evvania.android.ui.elite.quiz.widget

import android.view.View
import com.evvania.android.R
import com.evvania.android.databinding.WidgetEliteQuizCommentBinding
import com.evvania.android.util.debouncer.DebouncingTextWatcher
import com.xwray.groupie.viewbinding.BindableItem

class EliteQuizCommentItem(
    private val comment: String?,
    private val listener: EliteQuizCommentItemListener
) : BindableItem<WidgetEliteQuizCommentBinding>() {

    // Tells the list decoration to draw this item with an inset
    init {
        extras["inset_type"] = "inset"
    }

    override fun bind(binding: WidgetEliteQuizCommentBinding, position: Int) {

        binding.titleTextView.setText("Is there anything else that you would like your stylist know?")

        // The saved comment is set before the watcher is attached, so filling it in does not go
        // through this bind's watcher.
        binding.commentTextField.editText?.setText(comment)

        binding.commentTextField.editText?.addTextChangedListener(
            DebouncingTextWatcher { s ->
                if (s != null) {
                    // Null text values are skipped, so the listener only ever gets a real string.
                    listener.onUpdateComment(s)
                }
            }
        )
    }

    /**
     * This uses the same class-name-hash id scheme as the birthday item, with 0 if simpleName is
     * null.
     */
    override fun getId(): Long = EliteQuizCommentItem::class.simpleName?.hashCode()?.toLong() ?: 0L

    override fun initializeViewBinding(view: View): WidgetEliteQuizCommentBinding {
        return WidgetEliteQuizCommentBinding.bind(view)
    }

    override fun getLayout() = R.layout.widget_elite_quiz_comment

    interface EliteQuizCommentItemListener {
        fun onUpdateComment(comment: String)
    }
}
