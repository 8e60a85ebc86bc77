/*
 * Binds the checkout summary's ship-to row in one of three looks: a spinner while loading, an
 * add-address prompt when there is no address, or the formatted address. bind picks the state, and
 * each display method then sets every visibility it touches, so a recycled row does not keep views
 * from its last state. The loading and data states also pass the address container to Clarity
 * masking. In the empty and data states, a tap on the container calls the given callback.
 */
package com.evvania.android.ui.checkout.summary.widget

import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import com.evvania.android.R
import com.evvania.android.data.DataResource
import com.evvania.android.data.checkout.Address
import com.evvania.android.databinding.WidgetCheckoutSummaryAddressBinding
import com.evvania.android.util.TextFormatUtils
import com.microsoft.clarity.Clarity
import com.xwray.groupie.viewbinding.BindableItem

class CheckoutSummaryShippingAddressItem(
    private val resource: DataResource<Address?>,
    private val listener: () -> Unit
) : BindableItem<WidgetCheckoutSummaryAddressBinding>() {

    override fun bind(viewBinding: WidgetCheckoutSummaryAddressBinding, position: Int) {
        // The billing row shares this row layout, so a reused row names its section again.
        viewBinding.sectionNameTextView.setText(R.string.checkout_section_title_ship_to)
        // Loading is checked first, so a loading resource that already holds an address still
        // shows the spinner instead of the data view.
        when {
            resource.isLoading() -> {
                occludeSensitiveViews(viewBinding)
                displayLoadingState(resource.data, viewBinding)
            }
            // Any resource that is not loading and has no address comes here and shows the
            // add-address prompt.
            resource.data == null -> displayEmptyState(viewBinding)
            else -> {
                // The branch above has ruled out null, and the assertion relies on that.
                displayData(resource.data!!, viewBinding)
                occludeSensitiveViews(viewBinding)
            }
        }
    }

    private fun occludeSensitiveViews(binding: WidgetCheckoutSummaryAddressBinding) {
        Clarity.maskView(binding.addressContainer)
    }

    private fun displayData(address: Address, binding: WidgetCheckoutSummaryAddressBinding) = with(binding) {
        progressIndicator.hide()
        editTextView.visibility = VISIBLE
        emptyStateIconImageView.visibility = GONE
        emptyStateTextView.visibility = GONE
        titleTextView.visibility = VISIBLE
        titleTextView.text = TextFormatUtils.getFormattedAddress(address)
        addressContainer.setOnClickListener { listener() }
    }

    private fun displayLoadingState(address: Address?, binding: WidgetCheckoutSummaryAddressBinding) = with(binding) {
        progressIndicator.show()
        editTextView.visibility = GONE
        emptyStateIconImageView.visibility = GONE
        emptyStateTextView.visibility = GONE
        titleTextView.visibility = VISIBLE

        // If the resource still carries an address, it stays readable under the spinner. With
        // none, the title keeps whatever text it already had.
        address?.let { titleTextView.text = TextFormatUtils.getFormattedAddress(it) }
    }

    private fun displayEmptyState(binding: WidgetCheckoutSummaryAddressBinding) = with(binding) {
        progressIndicator.hide()
        editTextView.visibility = GONE
        emptyStateIconImageView.visibility = VISIBLE
        emptyStateTextView.visibility = VISIBLE
        // INVISIBLE rather than GONE, so the title still takes its space in the layout while the
        // prompt shows.
        titleTextView.visibility = INVISIBLE
        emptyStateTextView.visibility = VISIBLE
        emptyStateTextView.setText(R.string.checkout_add_shipping_address)
        addressContainer.setOnClickListener { listener() }
    }

    /**
     * Every instance hashes the same class name, so all instances share one id and the adapter
     * treats a rebuilt item as the same row. A null simple name falls back to 0.
     */
    override fun getId(): Long = CheckoutSummaryShippingAddressItem::class.simpleName?.hashCode()?.toLong() ?: 0L

    override fun initializeViewBinding(view: View) = WidgetCheckoutSummaryAddressBinding.bind(view)

    override fun getLayout() = R.layout.widget_checkout_summary_address
}
