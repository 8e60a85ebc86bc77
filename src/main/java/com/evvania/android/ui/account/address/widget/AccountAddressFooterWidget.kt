/*
 * Footer of the address form, which inflates its layout into itself as a vertical LinearLayout.
 * configure copies an AddressFooterUIState onto the billing and shipping sections and the save and
 * delete buttons. It also routes both buttons to one callback that receives an Action. The two
 * query methods read the current view state, so they only give meaningful answers after configure
 * has run.
 */
package com.evvania.android.ui.account.address.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.evvania.android.R
import com.evvania.android.databinding.WidgetAccountAddressFooterBinding
import com.evvania.android.widget.textview.withLeadingIcon

class AccountAddressFooterWidget(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /**
     * These are the values passed to the callback given to configure: one for each button.
     */
    sealed class Action {
        object Delete : Action()
        object Save : Action()
    }

    private var binding = WidgetAccountAddressFooterBinding.inflate(
        LayoutInflater.from(context), this
    )

    init {
        orientation = VERTICAL
    }

    fun configure(uiState: AddressFooterUIState, action: (Action) -> Unit) {
        // A hidden checkbox uses INVISIBLE rather than GONE, so it keeps its space in the layout
        // while the disclaimer and content rows collapse.
        binding.defaultBillingAddressCheckBox.visibility = if (uiState.displayDefaultBillingAddressCheckbox) View.VISIBLE else View.INVISIBLE
        binding.defaultBillingAddressCheckBox.isChecked = uiState.addressIsDefaultBilling
        binding.defaultBillingAddressTextView.withLeadingIcon(R.drawable.ic_done, R.dimen.icon_sm)
        binding.defaultBillingAddressTextView.visibility = if (uiState.displayDefaultBillingAddressDisclaimer) View.VISIBLE else View.GONE
        binding.defaultBillingContentLayout.visibility = if (uiState.displayDefaultBillingContent) View.VISIBLE else View.GONE

        binding.defaultShippingAddressCheckBox.visibility = if (uiState.displayDefaultShippingAddressCheckbox) View.VISIBLE else View.INVISIBLE
        binding.defaultShippingAddressCheckBox.isChecked = uiState.addressIsDefaultShipping
        binding.defaultShippingAddressTextView.withLeadingIcon(R.drawable.ic_done, R.dimen.icon_sm)
        binding.defaultShippingAddressTextView.visibility = if (uiState.displayDefaultShippingAddressDisclaimer) View.VISIBLE else View.GONE
        binding.defaultShippingContentLayout.visibility = if (uiState.displayDefaultShippingContent) View.VISIBLE else View.GONE

        binding.saveButton.setLoading(uiState.addressIsBeingSaved)
        // Each configure call replaces the listeners, so only the most recently supplied callback
        // gets clicks.
        binding.saveButton.setOnClickListener { action(Action.Save) }

        binding.deleteButton.setLoading(uiState.addressIsBeingDeleted)
        binding.deleteButton.isEnabled = uiState.deleteButtonIsEnabled
        // The condition is negated: deleteButtonIsVisible = false gives GONE.
        binding.deleteButton.visibility = if (!uiState.deleteButtonIsVisible) View.GONE else View.VISIBLE
        binding.deleteButton.setOnClickListener { action(Action.Delete) }
        binding.deleteAddressDisclaimer.text = uiState.deleteButtonDisclaimer
    }

    fun defaultShippingIsChecked(): Boolean {
        // This counts as checked when the disclaimer text is showing, even if the checkbox itself
        // is unchecked. For example, a hidden, unchecked box with a visible disclaimer returns
        // true.
        return binding.defaultShippingAddressCheckBox.isChecked || binding.defaultShippingAddressTextView.visibility == VISIBLE
    }

    fun defaultBillingIsChecked(): Boolean {
        return binding.defaultBillingAddressCheckBox.isChecked || binding.defaultBillingAddressTextView.visibility == VISIBLE
    }
}
