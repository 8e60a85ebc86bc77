/*
 * Two pause choices, two months and three months, plus a most-popular hint, behaving as a
 * single-choice group. Boolean styled attributes decide whether the hint and the three-month card
 * are visible. A click on either card unchecks both cards and then checks the clicked one. It then
 * passes that card's month count to the listener set through setPauseMembershipListener. Without a
 * listener, the selection only changes the cards.
 */
package com.evvania.android.ui.account.membership.vip.pause.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.evvania.android.R

/**
 * A null context throws here, before anything is inflated.
 */
class PauseMembershipOptionsView(context: Context?, attrs: AttributeSet?) : ConstraintLayout(context!!, attrs) {

    private var listener: PauseMembershipOptionsListener? = null

    init {
        inflate(context, R.layout.view_pause_membership_options, this)
        setup(attrs)
    }

    /**
     * Setup the visibility of each view inside the layout
     * through the custom attributes that are being passed
     * at layout xml view definition.
     */
    private fun setup(attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.PauseMembershipOptionsView)

        // Attribute index 0 is the hint flag and index 1 is the three-month flag. Both default to
        // false, so each stays hidden unless the layout turns it on.
        val showMostPopularHint = typedArray.getBoolean(0, false)
        findViewById<TextView>(R.id.mostPopularTextView).visibility = when {
            showMostPopularHint -> View.VISIBLE
            else -> View.GONE
        }

        val showThreeMonthsOption = typedArray.getBoolean(1, false)
        val threeMonthsChoiceView = findViewById<PauseMembershipChoiceView>(R.id.pauseMembershipChoiceThreeMonths)
        threeMonthsChoiceView.visibility = if (showThreeMonthsOption) View.VISIBLE else View.GONE
        threeMonthsChoiceView.apply {
            setOnClickListener {
                val clickedThreeMonthsChoiceView =
                    findViewById<PauseMembershipChoiceView>(R.id.pauseMembershipChoiceThreeMonths)
                onPauseMembershipChoiceClicked(view = clickedThreeMonthsChoiceView)
            }
        }

        // The two-month card has no visibility attribute and keeps whatever visibility the layout
        // gives it.
        findViewById<PauseMembershipChoiceView>(R.id.pauseMembershipChoiceTwoMonths).apply {
            setOnClickListener {
                val twoMonthsChoiceView =
                    findViewById<PauseMembershipChoiceView>(R.id.pauseMembershipChoiceTwoMonths)
                onPauseMembershipChoiceClicked(view = twoMonthsChoiceView)
            }
        }

        typedArray.recycle()
    }

    fun setPauseMembershipListener(listener: PauseMembershipOptionsListener) {
        this.listener = listener
    }

    private fun onPauseMembershipChoiceClicked(view: PauseMembershipChoiceView) {
        // Clearing first leaves exactly one card checked. For a card that is already checked, this
        // posts false and then true, so it ends checked.
        clearChoices()

        view.isChecked = true

        // The reported value is the month count the clicked card read from its own attributes.
        listener?.onPauseMembershipOptionSelected(view.numberOfMonths)
    }

    private fun clearChoices() {
        findViewById<PauseMembershipChoiceView>(R.id.pauseMembershipChoiceTwoMonths).isChecked = false
        findViewById<PauseMembershipChoiceView>(R.id.pauseMembershipChoiceThreeMonths).isChecked = false
    }

    interface PauseMembershipOptionsListener {
        fun onPauseMembershipOptionSelected(numberOfMonths: Int)
    }
}
