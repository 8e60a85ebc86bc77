/*
 * Makes two choice cards act as a single-choice group. A click clears both cards, checks the one
 * that was clicked and passes its month count to the listener. The bottom sheet registers itself
 * as that listener.
 */
package com.evvania.android.ui.account.membership.vip.pause.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.evvania.android.databinding.WidgetPauseMembershipOptionsBinding

class PauseMembershipOptionsWidget(context: Context, attributeSet: AttributeSet?)
    : ConstraintLayout(context, attributeSet) {

    fun interface Listener {
        fun onPauseMembershipOptionSelected(numberOfMonths: Int)
    }

    private val binding = WidgetPauseMembershipOptionsBinding.inflate(LayoutInflater.from(context), this)
    private var listener: Listener? = null

    init {
        binding.pauseMembershipChoiceThreeMonths.setOnClickListener {
            onPauseMembershipChoiceClicked(binding.pauseMembershipChoiceThreeMonths)
        }
        binding.pauseMembershipChoiceTwoMonths.setOnClickListener {
            onPauseMembershipChoiceClicked(binding.pauseMembershipChoiceTwoMonths)
        }
    }

    fun setPauseMembershipListener(listener: Listener) {
        this.listener = listener
    }

    private fun onPauseMembershipChoiceClicked(widget: PauseMembershipChoiceWidget) {
        // Clearing first leaves exactly one card checked, and clicking the card already chosen
        // checks it again and reports it again.
        clearChoices()
        widget.isChecked = true
        // When no listener is set, the card still shows as checked but nothing is notified.
        listener?.onPauseMembershipOptionSelected(widget.numberOfMonths)
    }

    private fun clearChoices() {
        binding.pauseMembershipChoiceTwoMonths.isChecked = false
        binding.pauseMembershipChoiceThreeMonths.isChecked = false
    }
}
