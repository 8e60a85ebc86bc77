/*
 * A Groupie list row that only inflates the separator layout and binds no data.
 */
package com.evvania.android.ui.checkout.summary.widget

import android.view.View
import com.evvania.android.R
import com.evvania.android.databinding.WidgetCheckoutSummarySeparatorBinding
import com.xwray.groupie.viewbinding.BindableItem

class CheckoutSummarySeparatorItem : BindableItem<WidgetCheckoutSummarySeparatorBinding>() {

    override fun getLayout() = R.layout.widget_checkout_summary_separator

    override fun initializeViewBinding(view: View) = WidgetCheckoutSummarySeparatorBinding.bind(view)

    /**
     * The layout is static, so there is nothing to set for any position.
     */
    override fun bind(viewBinding: WidgetCheckoutSummarySeparatorBinding, position: Int) {
    }
}
