/*
 * Groupie row for one saved address, showing the name and formatted address and flagging addresses
 * whose country is disabled. The row shows default-shipping and default-billing badges only for
 * the defaults the address holds. A tap on the content reports Action.Edit through the action
 * callback, and the address text is masked from Clarity session recordings on every bind.
 */
package com.evvania.android.ui.account.address.widget

import android.view.View
import com.evvania.android.R
import com.evvania.android.data.checkout.Address
import com.evvania.android.databinding.WidgetAccountAddressItemBinding
import com.evvania.android.util.ResourceUtils
import com.evvania.android.util.TextFormatUtils
import com.evvania.android.widget.textview.withLeadingIcon
import com.microsoft.clarity.Clarity
import com.xwray.groupie.viewbinding.BindableItem

class AccountAddressItemWidget(
    private val address: Address,
    private val action: (Action) -> Unit
): BindableItem<WidgetAccountAddressItemBinding>() {

    override fun getId(): Long {
        // The id is the hash of address.toString(), so addresses with equal strings share an id,
        // and different strings can still collide in the 32-bit hash.
        return address.toString().hashCode().toLong()
    }

    override fun getLayout(): Int {
        return R.layout.widget_account_address_item
    }

    override fun bind(viewBinding: WidgetAccountAddressItemBinding, position: Int) {
        viewBinding.addressTextView.text = formattedAddress()
        viewBinding.errorTextView.visibility = if (displayError()) View.VISIBLE else View.GONE

        viewBinding.contentLayout.setOnClickListener { action(Action.Edit) }
        configureDefaultShippingSection(viewBinding)
        configureDefaultBillingSection(viewBinding)
        // This is called on each bind because Groupie reuses row views for other items.
        occludeSensitiveViews(viewBinding)
    }

    // region Private Interface

    private fun occludeSensitiveViews(binding: WidgetAccountAddressItemBinding) {
        // Black out the sensitive value from session replays.
        Clarity.maskView(binding.addressTextView)
    }

    private fun configureDefaultShippingSection(binding: WidgetAccountAddressItemBinding) {
        // The checkbox never shows in the list; only the check-icon text and the content layout
        // appear, and only when the address is the default.
        binding.defaultShippingAddressCheckBox.visibility = View.GONE
        binding.defaultShippingAddressTextView.withLeadingIcon(R.drawable.ic_done, R.dimen.icon_sm)
        binding.defaultShippingAddressTextView.visibility = if (address.isDefaultShipping) View.VISIBLE else View.GONE
        binding.defaultShippingContentLayout.visibility = if (address.isDefaultShipping) View.VISIBLE else View.GONE
        binding.defaultShippingAddressCheckBox.isChecked = address.isDefaultShipping
        binding.defaultShippingAddressCheckBox.setOnClickListener { action(Action.SetAsDefaultShipping) }
    }

    private fun configureDefaultBillingSection(binding: WidgetAccountAddressItemBinding) {
        binding.defaultBillingAddressCheckBox.visibility = View.GONE
        binding.defaultBillingAddressTextView.withLeadingIcon(R.drawable.ic_done, R.dimen.icon_sm)
        binding.defaultBillingAddressTextView.visibility = if (address.isDefaultBilling) View.VISIBLE else View.GONE
        binding.defaultBillingContentLayout.visibility = if (address.isDefaultBilling) View.VISIBLE else View.GONE
        binding.defaultBillingAddressCheckBox.isChecked = address.isDefaultBilling
        binding.defaultBillingAddressCheckBox.setOnClickListener { action(Action.SetAsDefaultBilling) }
    }

    override fun initializeViewBinding(view: View): WidgetAccountAddressItemBinding {
        return WidgetAccountAddressItemBinding.bind(view)
    }

    private fun displayError(): Boolean {
        // Finds the country whose value equals countryId. With no match the result is null and no
        // error is shown.
        val country = ResourceUtils.countries().firstOrNull {
            it.value == address.countryId
        }

        return country?.isDisabled ?: false
    }

    private fun formattedAddress(): String {
        // Name and surname go on the first line and the checkout-summary address on the next, e.g.
        // "Ana Lee\n<address>".
        return "%s %s\n%s".format(address.firstname, address.lastname, TextFormatUtils.getFormattedAddressForCheckoutSummary(address))
    }

    /**
     * Values passed to the row's action callback.
     */
    sealed class Action {
        object Edit : Action()
        object SetAsDefaultShipping : Action()
        object SetAsDefaultBilling : Action()
    }

    // endregion
}
