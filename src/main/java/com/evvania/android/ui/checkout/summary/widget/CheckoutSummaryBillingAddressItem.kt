/*
 * Renders the billing address card of the checkout summary in one of three states chosen from a
 * DataResource: loading, filled or empty. The bind method picks the state, and each display method
 * then sets the same group of views: the progress indicator, the edit label, the empty icon and
 * text, the title and the content height. Because every state sets the full group, a recycled view
 * keeps nothing from its previous state. The address container is masked from Clarity in the
 * loading and filled states. Tapping the container calls the listener in the filled and empty
 * states.
 */
package com.evvania.android.ui.checkout.summary.widget

import android.view.View
import android.view.ViewGroup

import com.evvania.android.R
import com.evvania.android.data.DataResource
import com.evvania.android.data.checkout.Address
import com.evvania.android.databinding.WidgetCheckoutSummaryAddressBinding
import com.evvania.android.util.TextFormatUtils
import com.microsoft.clarity.Clarity
import com.xwray.groupie.viewbinding.BindableItem

class CheckoutSummaryBillingAddressItem(
    private val sectionName: String,
    private val resource: DataResource<Address>,
    private val listener: () -> Unit
) : BindableItem<WidgetCheckoutSummaryAddressBinding>() {

    override fun bind(viewBinding: WidgetCheckoutSummaryAddressBinding, position: Int) {
        viewBinding.sectionNameTextView.text = sectionName

        // Loading wins over data, so cached data is shown under a spinner while it refreshes. When
        // not loading, null data falls through to the empty state; for example, isLoading false
        // with data null calls displayEmptyState.
        when {
            resource.isLoading -> {
                occludeSensitiveViews(viewBinding)
                displayLoadingState(resource.data, viewBinding)
            }
            else -> resource.data?.let { data ->
                displayData(data, viewBinding)
                // Masking keeps the address text out of Clarity session recordings.
                occludeSensitiveViews(viewBinding)
            } ?: displayEmptyState(viewBinding)
        }
    }

    private fun displayData(address: Address, viewBinding: WidgetCheckoutSummaryAddressBinding) {
        viewBinding.progressIndicator.hide()
        viewBinding.editTextView.visibility = View.VISIBLE
        viewBinding.emptyStateIconImageView.visibility = View.GONE
        viewBinding.emptyStateTextView.visibility = View.GONE
        viewBinding.titleTextView.visibility = View.VISIBLE
        // An address flagged as the default shipping address shows the fixed "same as shipping"
        // string instead of its formatted lines.
        viewBinding.titleTextView.text = if (address.default_shipping) {
            viewBinding.titleTextView.resources.getString(R.string.same_as_shipping_address)
        } else {
            TextFormatUtils.getFormattedAddress(address)
        }

        viewBinding.addressContainer.setOnClickListener {
            listener.invoke()
        }

        // Height goes back to wrap_content here because the loading and empty states may have set
        // it to 0.
        viewBinding.contentLayout.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    private fun displayLoadingState(address: Address?, viewBinding: WidgetCheckoutSummaryAddressBinding) {
        viewBinding.progressIndicator.show()
        viewBinding.editTextView.visibility = View.GONE
        viewBinding.emptyStateIconImageView.visibility = View.GONE
        viewBinding.emptyStateTextView.visibility = View.GONE
        viewBinding.titleTextView.visibility = View.VISIBLE
        address?.let {
            viewBinding.titleTextView.text = if (it.default_shipping) {
                viewBinding.titleTextView.resources.getString(R.string.same_as_shipping_address)
            } else {
                TextFormatUtils.getFormattedAddress(it)
            }
        }

        // With no cached address the content collapses to 0 height, so only the spinner is
        // visible. With a cached address the old text stays readable while loading.
        viewBinding.contentLayout.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            if (address == null) 0 else ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    private fun displayEmptyState(viewBinding: WidgetCheckoutSummaryAddressBinding) {
        viewBinding.progressIndicator.hide()
        viewBinding.editTextView.visibility = View.GONE
        viewBinding.emptyStateIconImageView.visibility = View.VISIBLE
        viewBinding.emptyStateTextView.visibility = View.VISIBLE
        // INVISIBLE, unlike GONE, hides the title but keeps its space in the layout.
        viewBinding.titleTextView.visibility = View.INVISIBLE
        viewBinding.emptyStateTextView.visibility = View.VISIBLE
        viewBinding.emptyStateTextView.setText(R.string.checkout_add_billing_address)

        viewBinding.addressContainer.setOnClickListener {
            listener.invoke()
        }

        // Zero height hides the address content, since there is no address to show.
        viewBinding.contentLayout.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            0
        )
    }

    /**
     * Clarity.maskView keeps this container's contents out of session recordings.
     */
    private fun occludeSensitiveViews(viewBinding: WidgetCheckoutSummaryAddressBinding) {
        Clarity.maskView(viewBinding.addressContainer)
    }

    /**
     * The id comes from the class name, so every instance shares one id. The adapter then treats a
     * new instance as the same item and rebinds it in place.
     */
    override fun getId(): Long {
        return CheckoutSummaryBillingAddressItem::class.simpleName.hashCode().toLong()
    }

    override fun initializeViewBinding(view: View): WidgetCheckoutSummaryAddressBinding {
        return WidgetCheckoutSummaryAddressBinding.bind(view)
    }

    override fun getLayout(): Int {
        return R.layout.widget_checkout_summary_address
    }
}
