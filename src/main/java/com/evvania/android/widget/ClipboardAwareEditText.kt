/*
 * Extends the Material text input with a text watcher that is registered when the view attaches to
 * a window and removed when it detaches, so the watcher only runs while the view is attached. The
 * watcher checks each change with the paste test below and returns early for anything that does
 * not pass it.
 */
package com.evvania.android.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText

class ClipboardAwareEditText(context: Context, attrs: AttributeSet?) : TextInputEditText(context, attrs) {

    // The listener is not retained
    var listener: ClipboardAwareListener?
        get() = null
        set(value) {}

    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if (!textWasPastedFromClipboard(before, count)) {
                return
            }

            listener?.let {

            }
        }

        override fun afterTextChanged(editable: Editable) {}
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        addTextChangedListener(textWatcher)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeTextChangedListener(textWatcher)
    }

    /**
     * A change counts as a paste when nothing was replaced and more than one character arrived.
     * Typing one letter gives count 1 and fails the test; inserting "abc" gives before 0 and count
     * 3 and passes.
     */
    private fun textWasPastedFromClipboard(before: Int, count: Int): Boolean {
        return before == 0 && count > 1
    }

    interface ClipboardAwareListener {
    }

}
