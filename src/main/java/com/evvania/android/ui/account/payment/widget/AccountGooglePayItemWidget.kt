/*
 * Defines a Groupie row for the Google Pay option. It shows a radio button and an optional edit
 * label, and reports taps as Action objects through the action callback.
 */
package com.evvania.android.ui.account.payment.widget

import android.view.View
import com.evvania.android.R
import com.evvania.android.databinding.WidgetAccountGooglePayItemBinding
import com.xwray.groupie.viewbinding.BindableItem

class AccountGooglePayItemWidget(
    private val isChecked: Boolean,
    private val displayEditLabel: Boolean = false,
    private val action: (Action) -> Unit
) : BindableItem<WidgetAccountGooglePayItemBinding>() {

    /**
     * The id comes from this class, so all Google Pay rows have the same id.
     */
    override fun getId() = this::class.java.hashCode().toLong()

    override fun bind(viewBinding: WidgetAccountGooglePayItemBinding, position: Int) {
        viewBinding.apply {
            radioButton.isChecked = isChecked
            editTextView.visibility = if (displayEditLabel) View.VISIBLE else View.GONE
            editTextView.setOnClickListener { action.invoke(Action.UpdateAction) }
            contentLayout.setOnClickListener { action.invoke(Action.TapAction) }
        }
    }

    override fun getLayout() = R.layout.widget_account_google_pay_item
    override fun initializeViewBinding(view: View) = WidgetAccountGooglePayItemBinding.bind(view)

    /**
     * Both actions are objects with no data, because this row carries no payment method.
     */
    sealed class Action {

        object TapAction : Action()

        object UpdateAction : Action()
    }
}
