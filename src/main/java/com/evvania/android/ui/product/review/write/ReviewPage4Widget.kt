/*
 * Collects a review title and body in two text fields and passes them to a ReviewPagesCallback.
 * Every edit in either field sends both current strings through onReviewFormUpdate. Focusing
 * either field passes the focused view through onReviewFormFocused. Until setListener is called,
 * both kinds of event are dropped. Outside code calls validateForm to mark empty fields with an
 * error, and the shared text watcher is removed from both fields when the view is detached.
 */
package com.evvania.android.ui.product.review.write

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.evvania.android.R
import com.evvania.android.databinding.WidgetReviewPage4Binding
import com.evvania.android.widget.base.addClearErrorTextWatcher

class ReviewPage4Widget @JvmOverloads constructor(
    context: Context,
    set: AttributeSet? = null
) : RelativeLayout(context, set), View.OnFocusChangeListener {

    private val binding: WidgetReviewPage4Binding
    private var callback: ReviewAdapter.ReviewPagesCallback? = null

    private val textWatcher: TextWatcher = object : TextWatcher {
        // Fires on each edit of either field and resends the full title and content, so the
        // receiver always holds the latest pair rather than just the change.
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) =
            onReviewFormUpdate()

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit
        override fun afterTextChanged(s: Editable) = Unit
    }

    init {
        binding = WidgetReviewPage4Binding.inflate(LayoutInflater.from(context), this)

        binding.reviewTitleTextField.addClearErrorTextWatcher()
        binding.reviewTitleTextField.editText?.apply {
            // The widget itself is the focus listener for both fields, so one handler serves title
            // and content.
            onFocusChangeListener = this@ReviewPage4Widget
            addTextChangedListener(textWatcher)
        }
        binding.reviewContentTextField.addClearErrorTextWatcher()
        binding.reviewContentTextField.editText?.apply {
            onFocusChangeListener = this@ReviewPage4Widget
            addTextChangedListener(textWatcher)
        }
    }

    fun setListener(callback: ReviewAdapter.ReviewPagesCallback?) {
        this.callback = callback
    }

    fun validateForm(): Boolean {
        var formIsValid = true

        // Both checks always run, so an empty title and empty content get their errors at the same
        // time; a field holding only spaces is not empty and passes.
        if (binding.reviewTitleTextField.editText?.text.isNullOrEmpty()) {
            formIsValid = false
            binding.reviewTitleTextField.error = context.getString(R.string.generic_empty_field_error)
        }

        if (binding.reviewContentTextField.editText?.text.isNullOrEmpty()) {
            formIsValid = false
            binding.reviewContentTextField.error = context.getString(R.string.generic_empty_field_error)
        }

        return formIsValid
    }

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus) callback?.onReviewFormFocused(v)
    }

    private fun onReviewFormUpdate() {
        val title = binding.reviewTitleTextField.editText?.text.toString()
        val content = binding.reviewContentTextField.editText?.text.toString()
        callback?.onReviewFormUpdate(title, content)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.reviewTitleTextField.editText?.removeTextChangedListener(textWatcher)
        binding.reviewContentTextField.editText?.removeTextChangedListener(textWatcher)
    }
}
