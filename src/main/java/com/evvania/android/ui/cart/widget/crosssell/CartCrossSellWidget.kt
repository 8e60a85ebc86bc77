/*
 * Shows a horizontal strip of cross-sell products in the cart. On construction the widget inflates
 * its layout, sets the section title and sets up a horizontal RecyclerView backed by a Groupie
 * adapter. Callers then pass products and a click callback to setup, which replaces the adapter
 * contents with one ItemWidget per product. Each ItemWidget binds its product's texts, price,
 * image and badge, and sends clicks to that callback.
 */
package com.evvania.android.ui.cart.widget.crosssell

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.graphics.ColorUtils
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evvania.android.R
import com.evvania.android.data.catalog.product.Product
import com.evvania.android.databinding.WidgetCartCrossSellBinding
import com.evvania.android.databinding.WidgetCartCrossSellItemBinding
import com.evvania.android.ui.product.details.ProductPricesDecorator
import com.evvania.android.util.TextFormatUtils
import com.evvania.android.widget.base.section.SectionHeaderWidget
import com.evvania.android.widget.recyclerview.HorizontalItemDecoration
import com.bumptech.glide.Glide
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.viewbinding.BindableItem

class CartCrossSellWidget(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * Passing this as the parent attaches the inflated layout as a child of this FrameLayout.
     */
    private val binding = WidgetCartCrossSellBinding.inflate(LayoutInflater.from(context), this)

    private val groupAdapter = GroupAdapter<GroupieViewHolder>()

    init {
        setupHeaderSection()
        setupRecyclerView()
    }

    private fun setupHeaderSection() = with(binding) {
        sectionHeaderWidget.configure(context.getString(R.string.cross_sell_section_title))
    }

    private fun setupRecyclerView() = with(binding) {
        recyclerView.apply {
            layoutManager = object : LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
                // Forces every item to the fixed product item width
                override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean {
                    // The width is overwritten before the params are accepted, so every child gets
                    // this width whatever its item layout declares.
                    lp.width = resources.getDimensionPixelSize(R.dimen.product_item_width)
                    return true
                }
            }
            // Only the decoration at index 0 is removed, so spacing is not doubled if the layout
            // already carries one.
            if (itemDecorationCount > 0) {
                removeItemDecoration(getItemDecorationAt(0))
            }
            addItemDecoration(HorizontalItemDecoration(resources.getDimensionPixelSize(R.dimen.spacing_md)))
            adapter = groupAdapter
        }
    }

    fun setup(items: List<Product>, action: (Product) -> Unit) {
        // Clearing first leaves update nothing to compare against, so every product is added as a
        // new item instead of being matched against the previous list.
        groupAdapter.clear()

        groupAdapter.update(
            items.map { item ->
                ItemWidget(item) { action(item) }
            }
        )
    }

    class ItemWidget(
        private val item: Product,
        private val action: (Product) -> Unit
    ) : BindableItem<WidgetCartCrossSellItemBinding>() {

        /**
         * Groupie uses this id to match items. It is the hash of the product id, so two different
         * ids with equal hashes would share one id.
         */
        override fun getId() = item.id.hashCode().toLong()

        override fun getLayout() = R.layout.widget_cart_cross_sell_item

        override fun initializeViewBinding(view: View): WidgetCartCrossSellItemBinding {
            return WidgetCartCrossSellItemBinding.bind(view)
        }

        override fun bind(viewBinding: WidgetCartCrossSellItemBinding, position: Int) {
            viewBinding.apply {
                val context = contentLayout.context

                nameTextView.text = item.name

                socialTextView.apply {
                    // An alpha of 200 out of 255 gives a white background at about 78% opacity.
                    setBackgroundColor(ColorUtils.setAlphaComponent(Color.WHITE, 200))
                    text = item.socialLabel
                    // The check reads the text just assigned, so a null or empty social label
                    // hides the view.
                    isVisible = !text.isNullOrEmpty()
                }

                captionTextView.apply {
                    text = TextFormatUtils.getFormattedCaptionLabel(context, item.isNew, item.scarcityLabel, item.keyFeatures)
                    isVisible = !text.isNullOrEmpty()
                }

                val decorator = ProductPricesDecorator(item.prices)
                decorator.decorateCategoryPriceLabel(priceTextView)

                // The image is decoded at a fixed 480 by 612 size and centre-cropped into the
                // view. A flat theme placeholder colour shows while it loads.
                Glide.with(context)
                    .load(item.thumbnail)
                    .override(480, 612)
                    .placeholder(ColorDrawable(com.evvania.android.util.ColorUtils.themeColor(context, R.attr.colorPlaceholder)))
                    .centerCrop()
                    .into(imageView)

                sustainableBadge.isVisible = item.displaySustainableBadge

                // The card and the add-to-bag button both pass the same product to the callback,
                // so the two taps behave alike.
                contentLayout.setOnClickListener { action(item) }
                addToBagButton.setOnClickListener { action(item) }
            }
        }
    }
}
