/*
 * Displays a single account address inside a vertical LinearLayout, switching between loading,
 * filled and empty views according to a DataResource status. Callers push state through
 * setResource, which picks one of three private display methods; each sets the visibility of the
 * progress indicator, edit label, empty layout and text views. displayData also fills in the text.
 * Tap handling is registered separately through setListener.
 */
package com.evvania.android.ui.account.address.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.evvania.android.data.DataResource
import com.evvania.android.data.checkout.Address
import com.evvania.android.databinding.WidgetAccountAddressBinding
import com.evvania.android.util.TextFormatUtils

class AccountAddressWidget(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    /**
     * Inflated with this widget as the parent, so the layout's views are attached to it as soon as
     * it is constructed.
     */
    private var binding: WidgetAccountAddressBinding =
        WidgetAccountAddressBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
    }

    /**
     * Any status other than LOADING and SUCCESS falls into the else branch and leaves the views as
     * the previous call set them.
     */
    fun setResource(resource: DataResource<Address>) {
        when (resource.status) {
            DataResource.Status.LOADING -> displayLoadingState()
            // A SUCCESS with null data counts as no saved address and shows the empty layout
            // instead.
            DataResource.Status.SUCCESS -> resource.data?.let { displayData(it) } ?: displayEmptyState()
            else -> {
            }
        }
    }

    private fun displayData(address: Address) {
        displayDataState()
        // Joins the first and last name with one space, so "Ana" and "Ruiz" become "Ana Ruiz".
        binding.titleTextView.text = String.format("%s %s", address.firstname, address.lastname)
        binding.descriptionTextView.text =
            TextFormatUtils.getFormattedAddressForCheckoutSummary(address)
    }

    private fun displayLoadingState() {
        binding.apply {
            progressIndicator.show()
            editTextView.isVisible = false
            emptyContentLayout.isVisible = false
            titleTextView.isVisible = true
            descriptionTextView.isVisible = true
        }
    }

    private fun displayEmptyState() {
        binding.apply {
            progressIndicator.hide()
            editTextView.isVisible = false
            emptyContentLayout.isVisible = true
            // isInvisible hides the text views but keeps their layout space, whereas isVisible =
            // false would collapse them.
            titleTextView.isInvisible = true
            descriptionTextView.isInvisible = true
            emptyContentLayout.isVisible = true
        }
    }

    private fun displayDataState() {
        binding.apply {
            progressIndicator.hide()
            editTextView.isVisible = true
            emptyContentLayout.isVisible = false
            titleTextView.isVisible = true
            descriptionTextView.isVisible = true
        }
    }

    fun setListener(listener: AccountAddressWidgetListener) {
        binding.apply {
            // The filled and empty views both call the same onTap, so the callback gets no
            // indication of which state was tapped.
            addressContainer.setOnClickListener { listener.onTap() }
            emptyContentLayout.setOnClickListener { listener.onTap() }
        }
    }

    fun interface AccountAddressWidgetListener {
        fun onTap()
    }
}
