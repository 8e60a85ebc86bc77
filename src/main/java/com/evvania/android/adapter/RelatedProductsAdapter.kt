/*
 * Shows a list of products as circular swatch cells in a RecyclerView. setItems replaces the whole
 * list and records which product id is active. onBindViewHolder then loads each swatch through
 * Glide, raises the active cell and makes it unclickable, and dims out-of-stock swatches while
 * revealing their sold-out overlay. Tapping any other cell passes its Product to the action given
 * at construction.
 */
package com.evvania.android.adapter

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.evvania.android.R
import com.evvania.android.data.catalog.product.Product
import com.evvania.android.util.ColorUtils
import com.evvania.android.util.ImageUtils
import com.evvania.android.util.image.CropCircleTransformation
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.google.android.material.card.MaterialCardView

class RelatedProductsAdapter(private val context: Context, private val action: (Product) -> Unit) : RecyclerView.Adapter<RelatedProductsAdapter.ViewHolder>() {

    private val items = mutableListOf<Product>()
    private var activeProductId: String? = null
    /**
     * Read once from resources at construction and then applied as equal padding on all four sides
     * of every swatch image.
     */
    private val circlePadding = context.resources.getDimensionPixelSize(R.dimen.border_width)
    private val imageSize = context.resources.getDimensionPixelSize(R.dimen.related_image_large_width)
    /**
     * Glide's bitmap pool, fetched once and handed to each CropCircleTransformation created during
     * binding.
     */
    private val bitmapPool = Glide.get(context).bitmapPool

    /**
     * Replaces the list wholesale and redraws every row, so an empty list clears the strip. The
     * active id is stored before the notify call so the rebinding rows compare against it.
     */
    fun setItems(activeProductId: String?, items: List<Product>) {
        this.activeProductId = activeProductId
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.related_product_cell, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        val cardView = holder.view as MaterialCardView
        val imageView = holder.view.findViewById<ImageView>(R.id.imageView)
        val soldOutImageView = holder.view.findViewById<ImageView>(R.id.soldOutImageView)

        Glide.with(context)
            .load(ImageUtils.getThumbnailSwatchURL(item.swatchThumbnailUrl))
            .placeholder(ColorDrawable(ColorUtils.themeColor(context, android.R.attr.colorBackground)))
            .override(imageSize, imageSize)
            .bitmapTransform(CropCircleTransformation(bitmapPool))
            .priority(Priority.LOW)
            .into(imageView)
        imageView.setPadding(circlePadding, circlePadding, circlePadding, circlePadding)

        // The currently shown product is raised and not selectable
        if (activeProductId == item.id) {
            // Holders are recycled, so both branches set elevation and clickability. Without that,
            // a cell reused after showing the active product would stay raised and unclickable.
            cardView.elevation = cardView.context.resources.getDimensionPixelSize(R.dimen.spacing_2xs).toFloat()
            cardView.isClickable = false
        } else {
            cardView.isClickable = true
            cardView.elevation = 0f
            cardView.setOnClickListener { action.invoke(item) }
        }

        // In-stock swatches draw at full alpha 255, and sold-out ones at 120, roughly 47 percent
        // of full.
        imageView.imageAlpha = if (item.inStock) {
            255
        } else {
            120
        }

        // The overlay is fully opaque only when the main image is dimmed, and fully transparent
        // (0) otherwise.
        soldOutImageView.imageAlpha = if (!item.inStock) {
            255
        } else {
            0
        }
    }

    /**
     * The id is just the position, so position 3 reports id 3 whatever product sits there after
     * setItems.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getItemCount(): Int = items.size

    fun getItem(position: Int): Product = items[position]

    class ViewHolder(val view: View) : RecyclerView.ViewHolder(view)
}
