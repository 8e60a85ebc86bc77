/*
 * Groupie grid item that shows a single promo bar. bind passes the promo bar, the current
 * customer's registration date and a tap handler to the promo bar widget in the layout, and every
 * tap runs the action supplied by whoever builds the item.
 */
package com.evvania.android.ui.catalog.category.widget.promobar

import android.view.View
import com.evvania.android.R
import com.evvania.android.data.promotion.promobar.PromoBar
import com.evvania.android.databinding.WidgetPromoBarItemBinding
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.widget.promobar.PromoBarWidget
import com.xwray.groupie.viewbinding.BindableItem

class PromoBarItemWidget(private val promoBar: PromoBar, private val action: () -> Unit) : BindableItem<WidgetPromoBarItemBinding>() {
    override fun bind(viewBinding: WidgetPromoBarItemBinding, position: Int) {
        viewBinding.promoBarWidget.configure(promoBar,
            CustomerManager.getInstance().registrationDate) { action() }
    }

    // Spans the full width of the 12-column grid
    override fun getSpanSize(spanCount: Int, position: Int): Int = 12

    /**
     * The id comes only from the class's simple name, so every instance of this item returns the
     * same id whatever promo bar it holds.
     */
    override fun getId(): Long = this::class.java.simpleName.hashCode().toLong()

    override fun getLayout(): Int = R.layout.widget_promo_bar_item

    override fun initializeViewBinding(view: View): WidgetPromoBarItemBinding =
        WidgetPromoBarItemBinding.bind(view)
}
