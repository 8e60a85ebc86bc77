/*
 * A heart toggle driven by clicks. The isLiked setter swaps the image and content description.
 * toggle flips the state, plays a scale-up pop when it turns on, and reports the change to the
 * listener.
 */
package com.evvania.android.widget.likebutton

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.evvania.android.R

/**
 * Heart toggle. A tap flips [isLiked], plays a short pop and tells the listener; setting
 * [isLiked] from code tells nobody.
 */
class LikeButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    private var onLikeListener: OnLikeListener? = null

    var isLiked: Boolean = false
        set(value) {
            field = value
            setImageResource(if (value) R.drawable.ic_favorite_fill else R.drawable.ic_favorite_border_24)
            contentDescription = context.getString(if (value) R.string.wishlist_remove else R.string.wishlist_add)
        }

    init {
        // Assigning through the setter sets the starting image and description.
        isLiked = false
        isClickable = true
        isFocusable = true
        setOnClickListener { toggle() }
    }

    fun setOnLikeListener(listener: OnLikeListener?) {
        onLikeListener = listener
    }

    private fun toggle() {
        // A disabled button ignores taps, so neither the state nor the listener changes.
        if (!isEnabled) return
        isLiked = !isLiked
        if (isLiked) {
            // Cancelling first lets a quick second like restart the pop from 0.7 instead of from
            // mid-way.
            animate().cancel()
            scaleX = 0.7f
            scaleY = 0.7f
            animate().scaleX(1f).scaleY(1f).setDuration(POP_DURATION).start()
            onLikeListener?.liked(this)
        } else {
            onLikeListener?.unLiked(this)
        }
    }

    private companion object {
        const val POP_DURATION = 250L
    }
}
