/*
 * Frame layout that inflates the confirmation layout into itself and exposes its OK button for the
 * caller to wire up. It shows or hides itself according to an UnsubscriptionConfirmationState.
 */
package com.evvania.android.ui.account.membership.unsubscription.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.evvania.android.databinding.WidgetUnsubscriptionConfirmationBinding
import com.evvania.android.widget.MaterialButton

class UnsubscriptionConfirmationWidget(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {
    /**
     * Passing this as the parent attaches the inflated views directly inside the frame.
     */
    private val binding = WidgetUnsubscriptionConfirmationBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    fun okButton(): MaterialButton = binding.okButton

    fun configure(state: UnsubscriptionConfirmationState) {
        // GONE is used rather than INVISIBLE, so the hidden widget takes no space. For example,
        // progress 2 gives GONE and progress 3 gives VISIBLE.
        visibility = if (state.display()) View.VISIBLE else View.GONE
    }
}
