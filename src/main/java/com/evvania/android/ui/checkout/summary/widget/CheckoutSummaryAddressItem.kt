/*
 * Shows the shipping address block of the checkout summary as a Groupie list item, picking one of
 * three looks from a CheckoutResource: a progress indicator while loading, an add-address prompt
 * when no data has arrived, or the name and formatted address. Both the empty and the data looks
 * send taps on the container to the listener's address section.
 */
package com.evvania.android.ui.checkout.summary.widget

import android.view.View

import com.evvania.android.R
import com.evvania.android.data.checkout.Address
import com.evvania.android.ui.checkout.summary.CheckoutResource
import com.evvania.android.ui.checkout.summary.CheckoutUserActionsInterface
import com.evvania.android.util.ColorUtils
import com.evvania.android.util.DrawableUtils
import com.evvania.android.util.TextFormatUtils
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import kotlinx.android.synthetic.main.widget_checkout_summary_address.*

class CheckoutSummaryAddressItem(
    private val resource: CheckoutResource<Address>,
    private val listener: CheckoutUserActionsInterface
) : Item() {

    override fun bind(viewHolder: GroupieViewHolder, position: Int) = viewHolder.run {
        emptyStateTextView.run {
            // The add icon is tinted with the theme's error colour on every bind, whatever state
            // follows, but it is only seen while the empty-state view is visible.
            val iconDrawable = context.getDrawable(R.drawable.baseline_control_point_black_18)
            val tintedIconDrawable = DrawableUtils.getTintedDrawable(iconDrawable, ColorUtils.themeColor(context, R.attr.colorError))
            setCompoundDrawablesWithIntrinsicBounds(tintedIconDrawable, null, null, null)
        }
        when {
            // Loading
            resource.isLoading -> displayLoadingState(viewHolder)

            // Not loading and no address yet, so the add-address prompt is shown.
            resource.data == null -> displayEmptyState(viewHolder)

            // Data available
            else -> displayData(resource.data, viewHolder)
        }
    }

    private fun displayData(address: Address, holder: GroupieViewHolder) = with(holder) {
        progressIndicator.hide()
        editTextView.visibility = View.VISIBLE
        emptyStateTextView.visibility = View.GONE
        titleTextView.visibility = View.VISIBLE
        descriptionTextView.visibility = View.VISIBLE
        titleTextView.text = String.format("%s %s", address.firstname, address.lastname)
        descriptionTextView.text = TextFormatUtils.getFormattedAddressForCheckoutSummary(address)
        addressContainer.setOnClickListener { listener.viewAddressSection() }
    }

    // Title and description stay visible while the spinner runs, and no click listener is assigned
    // in this state.
    private fun displayLoadingState(holder: GroupieViewHolder) = with(holder) {
        progressIndicator.show()
        editTextView.visibility = View.GONE
        emptyStateTextView.visibility = View.GONE
        titleTextView.visibility = View.VISIBLE
        descriptionTextView.visibility = View.VISIBLE
    }

    private fun displayEmptyState(holder: GroupieViewHolder) = with(holder) {
        progressIndicator.hide()
        editTextView.visibility = View.GONE
        emptyStateTextView.visibility = View.VISIBLE

        // INVISIBLE rather than GONE keeps the space of the title and description reserved in the
        // layout.
        titleTextView.visibility = View.INVISIBLE
        descriptionTextView.visibility = View.INVISIBLE
        emptyStateTextView.visibility = View.VISIBLE
        emptyStateTextView.setText(R.string.checkout_add_shipping_address)
        addressContainer.setOnClickListener { listener.viewAddressSection() }
    }


    // Every instance returns the same id, derived from the class name, so the adapter treats any
    // two of these items as one item and updates it in place.
    override fun getId(): Long {
        return CheckoutSummaryAddressItem::class.simpleName.hashCode().toLong()
    }

    override fun getLayout(): Int {
        return R.layout.widget_checkout_summary_address
    }
}
