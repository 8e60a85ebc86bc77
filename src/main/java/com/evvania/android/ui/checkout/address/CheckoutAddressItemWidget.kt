/*
 * Renders one saved address as a selectable checkout row, showing the name and formatted address,
 * a radio button whose state is passed in, and an error line when the address's country is marked
 * disabled. The row changes no state itself: a tap only invokes the caller's listener, and a new
 * checked state appears only when the list is rebuilt with new items.
 */
package com.evvania.android.ui.checkout.address

import android.view.View
import com.evvania.android.R
import com.evvania.android.data.checkout.Address
import com.evvania.android.databinding.WidgetCheckoutAddressItemBinding
import com.evvania.android.util.ResourceUtils
import com.evvania.android.util.TextFormatUtils
import com.microsoft.clarity.Clarity
import com.xwray.groupie.viewbinding.BindableItem

class CheckoutAddressItemWidget(
        private val address: Address,
        private val isChecked: Boolean,
        private val listener: () -> Unit
) : BindableItem<WidgetCheckoutAddressItemBinding>() {

    /**
     * Groupie matches items across list updates by this id, so rows built from addresses with
     * equal ids are treated as the same item.
     */
    override fun getId() = address.id.hashCode().toLong()

    private fun displayError(): Boolean {
        val country = ResourceUtils.countries().firstOrNull { country -> country.value == address.countryId }

        // An address whose countryId matches no known country shows no error.
        return country?.isDisabled ?: false
    }

    /**
     * The name sits on its own line above the address text.
     */
    private fun formattedAddress() = "%s %s\n%s".format(address.firstname, address.lastname, TextFormatUtils.getFormattedAddressForCheckoutSummary(address))

    override fun initializeViewBinding(view: View) = WidgetCheckoutAddressItemBinding.bind(view)

    override fun getLayout() = R.layout.widget_checkout_address_item

    override fun bind(viewBinding: WidgetCheckoutAddressItemBinding, position: Int) {
        // Set up radio button and items
        viewBinding.radioButton.isChecked = isChecked
        viewBinding.addressTextView.text = formattedAddress()
        viewBinding.errorTextView.visibility = if (displayError()) View.VISIBLE else View.GONE
        viewBinding.contentLayout.setOnClickListener {
            listener.invoke()
        }

        occludeSensitiveViews(viewBinding)
    }

    private fun occludeSensitiveViews(binding: WidgetCheckoutAddressItemBinding) {
        // Hide sensitive Clarity Stuff
        with (binding) {
            Clarity.maskView(addressTextView)
        }
    }
}
