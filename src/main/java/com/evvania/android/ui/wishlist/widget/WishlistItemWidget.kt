/*
 * Chooses which wishlist row widget to build for a product. When the OfferUnderstanding experiment
 * is active on the shared ExperimentManager, it returns WishlistItemChallengerWidget; otherwise it
 * returns WishlistItemControlWidget. Both receive the same product and listener.
 */
package com.evvania.android.ui.wishlist.widget

import androidx.viewbinding.ViewBinding
import com.evvania.android.data.catalog.product.Product
import com.evvania.android.data.experiment.Experiment
import com.evvania.android.managers.experiment.ExperimentManager
import com.xwray.groupie.viewbinding.BindableItem

fun wishlistItemWidget(item: Product, listener: WishlistItemListener): BindableItem<out ViewBinding> = when {
    ExperimentManager.instance.isActive(Experiment.OfferUnderstanding) -> WishlistItemChallengerWidget(item, listener)
    else -> WishlistItemControlWidget(item, listener)
}
