/*
 * Shows one cross-sell product as a Groupie card. bind fills in the name, the formatted price and
 * a small thumbnail, and links the add-to-bag button to the callback. It also fills an option
 * drop-down whose chosen value is written back into the CrossSellItem and then shown from it. The
 * nested Adapter marks out-of-stock options as sold out and disables them.
 */
package com.evvania.android.ui.cart.widget.crosssell

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.evvania.android.R
import com.evvania.android.data.catalog.product.ProductOption
import com.evvania.android.util.ImageUtils
import com.evvania.android.util.TextFormatUtils
import com.bumptech.glide.Glide
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import kotlinx.android.synthetic.main.view_cross_sell_card_item.*

class CrossSellCardItem(
    private val item: CrossSellItem,
    private val onAddToBagListener: ((item: CrossSellItem) -> Unit)
) : Item() {

    override fun getLayout() = R.layout.view_cross_sell_card_item

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val ctx = viewHolder.imageView.context

        viewHolder.nameTextView.text = item.title
        viewHolder.priceTextView.text = TextFormatUtils.getFormattedPriceForCategory(ctx, item.prices)

        Glide.with(ctx).load(ImageUtils.getThumbnailSmallURL(item.imageUrl)).apply {
            placeholder(android.R.color.white)
            centerCrop()
        }.into(viewHolder.imageView)

        // This is reset on every bind because a recycled view may still show the loading state
        // from an earlier click; the click handler never turns it off itself.
        viewHolder.addToBagButton.isLoading = false
        viewHolder.addToBagButton.setOnClickListener {
            viewHolder.addToBagButton.isLoading = true
            onAddToBagListener.invoke(item)
        }

        viewHolder.dropDownWidget.run {
            val optionValues = item.optionValues

            setAdapter(Adapter(ctx, R.layout.simple_spinner_dropdown_item, optionValues))
            setHint(item.optionHint)
            setText(item.selectedOptionLabel)

            setOnItemClickListener { parent, _, position, _ ->
                val selectedOption = parent.getItemAtPosition(position) as ProductOption.OptionValue
                // The cast holds because the adapter holds only OptionValue entries. The choice is
                // saved by code in the item's ProductOption, and the shown label is then read back
                // from it.
                item.setSelectedOption(selectedOption)
                setText(item.selectedOptionLabel)
            }
        }
    }

    private class Adapter(context: Context,
                          resource: Int,
                          private val optionValues: ArrayList<ProductOption.OptionValue>)
        : ArrayAdapter<ProductOption.OptionValue>(context, resource, optionValues) {

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val option = optionValues[position]
            val view = super.getView(position, convertView, parent) as TextView

            // For example, an out-of-stock option labelled M is shown through option_sold_out with
            // M as its argument.
            view.text = if (!option.inStock())
                parent.context.getString(R.string.option_sold_out, option.label)
            else
                option.label

            view.isEnabled = option.inStock()
            return view
        }

        /**
         * Because getView and isEnabled both check stock, a sold-out row looks disabled and also
         * ignores taps.
         */
        override fun isEnabled(position: Int) = optionValues[position].inStock()
    }
}
