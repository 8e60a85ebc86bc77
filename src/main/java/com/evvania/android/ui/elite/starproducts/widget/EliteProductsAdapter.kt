/*
 * RecyclerView adapter that backs the widget's card stack. Each card inflates the star product
 * card layout and loads the product's thumbnail, looked up by product id, into its single
 * ImageView with Glide.
 */
package com.evvania.android.ui.elite.starproducts.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.evvania.android.R
import com.evvania.android.data.catalog.product.Product
import com.evvania.android.util.ImageUtils
import com.bumptech.glide.Glide

class EliteProductsAdapter(private var products: List<Product> = emptyList()) : RecyclerView.Adapter<EliteProductsAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.widget_elite_star_product_card, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val product = products[position]
        Glide.with(holder.imageView.context).load(ImageUtils.getThumbnailImageUrl(product.id)).into(holder.imageView)
    }

    override fun getItemCount(): Int {
        return products.size
    }

    /**
     * Replaces the list wholesale and redraws every card; the star products widget calls this once
     * products arrive.
     */
    fun setProducts(products: List<Product>) {
        this.products = products
        notifyDataSetChanged()
    }

    /**
     * Lets the swipe listener map a stack position back to its product; a position outside the
     * list throws IndexOutOfBoundsException.
     */
    fun getProduct(position: Int): Product {
        return products[position]
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: ImageView = view.findViewById(R.id.imageView)
    }
}
