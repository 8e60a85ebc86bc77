/*
 * Vertical pause-membership panel for the unsubscription flow that passes the chosen interval to a
 * caller-supplied listener when the pause button is tapped.
 */
package com.evvania.android.ui.account.membership.unsubscription.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.evvania.android.databinding.WidgetUnsubscriptionPauseMembershipBinding

class UnsubscriptionPauseMembershipWidget(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private val binding = WidgetUnsubscriptionPauseMembershipBinding.inflate(LayoutInflater.from(context), this)

    interface UnsubscriptionPauseMembershipViewListener {
        fun onPauseMembership(interval: Int)
    }

    init {
        orientation = VERTICAL
    }

    /**
     * The button is armed only after an option is picked, and each pick enables it and replaces
     * its click handler, so a tap reports the latest interval; calling this again replaces the
     * options listener.
     */
    fun setListener(listener: UnsubscriptionPauseMembershipViewListener) {
        binding.pauseMembershipOptionsView.setPauseMembershipListener { interval ->
            binding.pauseMembershipButton.isEnabled = true
            binding.pauseMembershipButton.setOnClickListener {
                listener.onPauseMembership(interval)
            }
        }
    }
}
