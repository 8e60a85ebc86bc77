/*
 * Shows a horizontally scrolling strip of nine product photos inside one onboarding card. The
 * outer item owns a nested Groupie adapter and a fixed list of image URLs. On each bind, it
 * rebuilds that adapter with one `ProductCardItem` per URL and attaches it to the card's
 * RecyclerView with a horizontal layout manager and spacing decoration. Each card then loads its
 * own photo with Glide.
 */
package com.evvania.android.ui.elite.onboarding.widget

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.evvania.android.R
import com.evvania.android.databinding.WidgetEliteOnboardingProductItemBinding
import com.evvania.android.databinding.WidgetEliteOnboardingProductsBinding
import com.evvania.android.widget.recyclerview.HorizontalItemDecoration
import com.bumptech.glide.Glide
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.viewbinding.BindableItem

internal class EliteOnboardingProductsItem : BindableItem<WidgetEliteOnboardingProductsBinding>() {
    /**
     * Nested card type visible only here. It holds one image URL and binds it into the product
     * item layout.
     */
    private class ProductCardItem(private val image: String) : BindableItem<WidgetEliteOnboardingProductItemBinding>() {
        override fun getLayout(): Int {
            return R.layout.widget_elite_onboarding_product_item
        }

        override fun initializeViewBinding(view: View): WidgetEliteOnboardingProductItemBinding {
            return WidgetEliteOnboardingProductItemBinding.bind(view)
        }

        override fun bind(viewBinding: WidgetEliteOnboardingProductItemBinding, position: Int) {
            val context = viewBinding.imageView.context
            // `android.R.color.white` is a resource id, which Glide accepts as the placeholder
            // shown until the photo loads.
            Glide.with(context).load(image)
                .placeholder(android.R.color.white)
                .centerCrop()
                .into(viewBinding.imageView)
        }
    }

    /**
     * This adapter belongs to the item instance and is reused across binds. That is why `bind`
     * clears and refills it rather than creating a new one.
     */
    private val groupAdapter = GroupAdapter<GroupieViewHolder>()
    private val images = listOf(
        "https://www.shop.example/assets/images/elite/lp/products-carousel/01_helynn_small.jpg",
        "https://www.shop.example/assets/images/elite/lp/products-carousel/02_trezza_small.jpg",
        "https://www.shop.example/assets/images/elite/lp/products-carousel/03_lyanna_small.jpg",
        "https://www.shop.example/assets/images/elite/lp/products-carousel/04_nadzia_small.jpg",
        "https://www.shop.example/assets/images/elite/lp/products-carousel/05_enny_small.jpg",
        "https://www.shop.example/assets/images/elite/lp/products-carousel/06_kimmy_small.jpg",
        "https://www.shop.example/assets/images/elite/lp/products-carousel/07_vivien_small.jpg",
        "https://www.shop.example/assets/images/elite/lp/products-carousel/08_anouchka_small.jpg",
        "https://www.shop.example/assets/images/elite/lp/products-carousel/09_marca_small.jpg"
    )

    override fun initializeViewBinding(view: View): WidgetEliteOnboardingProductsBinding {
        return WidgetEliteOnboardingProductsBinding.bind(view)
    }

    override fun getLayout(): Int {
        return R.layout.widget_elite_onboarding_products
    }

    override fun bind(viewBinding: WidgetEliteOnboardingProductsBinding, position: Int) {
        val context = viewBinding.contentLayout.context

        // Clearing first means the adapter ends with exactly nine cards after each bind. Without
        // it, repeated binds could leave the earlier cards in place as well.
        groupAdapter.clear()
        groupAdapter.update(images.map { image -> ProductCardItem(image) })

        val recyclerView = viewBinding.recyclerView
        // A fresh horizontal, non-reversed layout manager is set on every bind. The recycled
        // RecyclerView therefore always scrolls sideways, whatever it held before.
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        // A recycled view keeps decorations from earlier binds. Removing them all before adding
        // one stops the spacing from stacking: two leftovers plus the new one would triple the
        // gaps.
        while (recyclerView.itemDecorationCount > 0) {
            recyclerView.removeItemDecorationAt(0)
        }

        // The gap comes from the `spacing_md` dimension, converted to whole pixels for the current
        // screen density.
        recyclerView.addItemDecoration(HorizontalItemDecoration(recyclerView.resources.getDimensionPixelSize(R.dimen.spacing_md)))
        // The adapter is attached after the layout manager and decoration are in place.
        recyclerView.adapter = groupAdapter
    }
}
