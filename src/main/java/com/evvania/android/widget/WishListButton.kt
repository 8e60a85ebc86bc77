/*
 * Wraps a like button inside a card view and passes the like listener and the liked state straight
 * through to it. Callers set both on the card and never reach the inner button.
 */
package com.evvania.android.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.evvania.android.databinding.ViewWishlistButtonBinding
import com.evvania.android.widget.likebutton.OnLikeListener
import com.google.android.material.card.MaterialCardView

class WishListButton(context: Context?, attrs: AttributeSet?) : MaterialCardView(context, attrs) {
    /**
     * The two-argument inflate attaches the layout's views directly to this card.
     */
    private val binding = ViewWishlistButtonBinding.inflate(LayoutInflater.from(context), this)

    fun setLikeListener(listener: OnLikeListener?) {
        binding.likeButton.setOnLikeListener(listener)
    }

    fun setLiked(boolean: Boolean) {
        binding.likeButton.isLiked = boolean
    }
}
