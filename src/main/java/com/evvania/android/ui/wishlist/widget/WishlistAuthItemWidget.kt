/*
 * Groupie list row with a single button whose taps call the constructor's listener; it marks
 * itself with an inset extra and spans 12 grid columns.
 */
package com.evvania.android.ui.wishlist.widget

import android.view.View
import com.evvania.android.R
import com.evvania.android.databinding.WidgetWishlistAuthItemBinding
import com.xwray.groupie.viewbinding.BindableItem

class WishlistAuthItemWidget(private val listener: () -> Unit) : BindableItem<WidgetWishlistAuthItemBinding>() {

    /**
     * The id comes from the class hash, so every instance gets the same id.
     */
    override fun getId() = this.javaClass.hashCode().toLong()

    init {
        extras["inset_type"] = "inset"
    }

    override fun bind(viewBinding: WidgetWishlistAuthItemBinding, position: Int) {
        viewBinding.authButton.setOnClickListener { listener() }
    }

    override fun initializeViewBinding(view: View) = WidgetWishlistAuthItemBinding.bind(view)

    override fun getLayout() = R.layout.widget_wishlist_auth_item

    override fun getSpanSize(spanCount: Int, position: Int): Int = 12
}
