/*
 * Groupie list item that shows an empty-state message for a placement. On bind, UIState.from maps
 * the placement to one of four fixed states, whose title, subtitle and icon fill the text views
 * and image of widget_empty_state. The item id comes from the placement's hash code, so items
 * built from equal placements share an id.
 */
package com.evvania.android.ui.recommendation.widget

import android.view.View
import androidx.annotation.DrawableRes

import com.evvania.android.R
import com.evvania.android.data.placement.Placement
import com.evvania.android.databinding.WidgetEmptyStateBinding
import com.xwray.groupie.viewbinding.BindableItem

class EmptyStateWidget(
    private val placement: Placement,
) : BindableItem<WidgetEmptyStateBinding>() {

    override fun bind(viewBinding: WidgetEmptyStateBinding, position: Int) {
        val state = UIState.from(placement)
        viewBinding.titleTextView.text = state.title
        viewBinding.subtitleTextView.text = state.subtitle
        viewBinding.imageView.setImageResource(state.iconResource)
    }

    override fun getId(): Long {
        // hashCode is an Int widened to Long, so ids may be negative; equal placements give equal
        // ids, which Groupie uses to treat items as the same.
        return placement.hashCode().toLong()
    }

    override fun initializeViewBinding(view: View): WidgetEmptyStateBinding {
        return WidgetEmptyStateBinding.bind(view)
    }

    override fun getLayout(): Int {
        return R.layout.widget_empty_state
    }

    /**
     * Each state is a singleton object, and title is declared var, so assigning it changes the
     * text for every widget bound with that state.
     */
    sealed class UIState(
        var title: String,
        val subtitle: String,
        @DrawableRes val iconResource: Int,
    ) {

        object Cart : UIState(
            title = "Your Shopping Bag is empty",
            subtitle = "Quick, go fill it up!",
            iconResource = R.drawable.ic_shopping_bag_empty,
        )
        object Wishlist : UIState(
            title = "Your Wishlist is empty",
            subtitle = "Tap the hearts to get started",
            iconResource = R.drawable.ic_favorite,
        )
        object Search : UIState(
            title = "Oops! No results found",
            subtitle = "Try a different search",
            iconResource = R.drawable.ic_search,
        )

        object Account : UIState(
            title = "Looking to Reorder?",
            subtitle = "Your top picks will be listed here",
            iconResource = R.drawable.ic_replay,
        )

        companion object {
            /**
             * Cart, Wishlist and Account placements get their own states; any other placement
             * falls back to Search and shows "Oops! No results found".
             */
            fun from(placement: Placement): UIState {
                return when (placement) {
                    is Placement.Cart -> Cart
                    is Placement.Wishlist -> Wishlist
                    is Placement.Account -> Account
                    else -> Search
                }
            }
        }
    }
}
