/*
 * A custom vertical layout that shows the account's saved payment method and switches between
 * loading, data and empty states based on a DataResource. The init block inflates the layout into
 * this view and reads from XML whether to show the header. setResource picks the state; the three
 * state methods each set the visibility of the same group of views, so one state fully replaces
 * another. displayData then fills in the text, colour and icon. setListener must be called
 * separately to make the filled and empty layouts tappable.
 */
package com.evvania.android.ui.account.payment.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.evvania.android.R
import com.evvania.android.data.DataResource
import com.evvania.android.data.checkout.PaymentMethod
import com.evvania.android.databinding.WidgetAccountPaymentBinding
import com.evvania.android.ui.account.payment.PaymentMethodUtils
import com.evvania.android.util.ColorUtils

class AccountPaymentWidget(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private var binding: WidgetAccountPaymentBinding

    fun interface AccountPaymentWidgetListener {
        fun onTap()
    }

    init {
        // Passing this as the parent attaches the inflated views directly to this LinearLayout.
        binding = WidgetAccountPaymentBinding.inflate(LayoutInflater.from(context), this)

        orientation = VERTICAL

        val arr = context.obtainStyledAttributes(attrs, R.styleable.AccountPaymentWidget)
        // first attribute of the styleable: whether the header is shown
        val showHeader = arr.getBoolean(0, true)
        binding.headerWidget.isVisible = showHeader
        // The TypedArray must be recycled once it has been read.
        arr.recycle()
    }

    fun setResource(resource: DataResource<PaymentMethod>) {
        when (resource.status) {
            DataResource.Status.LOADING -> {
                displayLoadingState()
            }
            DataResource.Status.SUCCESS -> {
                // A successful load with null data is shown as the empty state rather than as
                // data.
                resource.data?.let { paymentMethod -> displayData(paymentMethod) } ?: displayEmptyState()
            }
            else -> {}
        }
    }

    private fun displayData(paymentMethod: PaymentMethod) {
        displayDataState()

        with(binding.infoTextView) {
            text = PaymentMethodUtils.info(paymentMethod)
            // The text is coloured with the theme's error colour when the method is expired, and
            // with the on-background colour otherwise.
            setTextColor(ColorUtils.themeColor(context, if (paymentMethod.isExpired) R.attr.colorError else R.attr.colorOnBackground))
        }

        binding.iconImageView.setImageResource(PaymentMethodUtils.icon(paymentMethod))
    }

    private fun displayLoadingState() {
        with(binding) {
            progressIndicator.show()
            infoTextView.isVisible = true
            // Clears the image and the background so that the previous method's icon is not shown
            // while loading.
            iconImageView.setImageResource(android.R.color.transparent)
            iconImageView.setBackgroundResource(android.R.color.transparent)
            iconImageView.isVisible = true
            editTextView.isVisible = false
            emptyContentLayout.isVisible = false
        }
    }

    private fun displayEmptyState() {
        with(binding) {
            progressIndicator.hide()
            // Invisible rather than gone, so these views keep their space and the row height stays
            // the same.
            infoTextView.isInvisible = true
            iconImageView.isInvisible = true
            editTextView.isVisible = false
            emptyContentLayout.isVisible = true
        }
    }

    private fun displayDataState() {
        with(binding) {
            progressIndicator.hide()
            infoTextView.isVisible = true
            iconImageView.isVisible = true
            editTextView.isVisible = true
            emptyContentLayout.isVisible = false
        }
    }

    fun setListener(listener: AccountPaymentWidgetListener) {
        // Both the filled container and the empty layout call the same onTap. A later call
        // replaces both handlers.
        binding.paymentContainer.setOnClickListener { listener.onTap() }
        binding.emptyContentLayout.setOnClickListener { listener.onTap() }
    }
}
