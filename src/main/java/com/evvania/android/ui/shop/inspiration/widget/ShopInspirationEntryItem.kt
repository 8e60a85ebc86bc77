/*
 * Binds one inspiration feed entry into a recycled Groupie row: an influencer avatar, a looping
 * Kohii video with tap-to-mute, a like count and button, and a chip per product that switches the
 * product details shown below. bind sets up each part in turn from the immutable item state, and
 * like status is read from the InspirationManager each time. Taps are passed to the Listener.
 * unbind cancels the video binding so the recycled view does not keep this entry's playback.
 */
package com.evvania.android.ui.shop.inspiration.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import com.evvania.android.R
import com.evvania.android.managers.inspiration.InspirationManager
import com.evvania.android.ui.shop.inspiration.ShopInspirationViewModel
import com.evvania.android.util.ColorUtils
import com.evvania.android.util.ResourceUtils
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.material.chip.Chip
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import kohii.v1.core.Binder
import kohii.v1.core.Playback
import kohii.v1.core.Scope
import kohii.v1.exoplayer.Kohii
import kotlinx.android.synthetic.main.widget_shop_inspiration_entry_item.view.*

class ShopInspirationEntryItem(
    private val kohii: Kohii,
    private val inspirationManager: InspirationManager,
    private val item: ShopInspirationViewModel.ItemUiState,
    private val listener: Listener
) : Item() {

    // Groupie uses this id for stable identity when diffing, so item.id must parse as a Long or
    // this throws NumberFormatException.
    override fun getId(): Long = item.id.toLong()

    override fun getLayout(): Int = R.layout.widget_shop_inspiration_entry_item

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        setupInfluencerProfileImage(viewHolder)
        setupVideoPlayer(viewHolder)
        setupLikeStatus(viewHolder, inspirationManager.itemIsLiked(item.id))
        setupProductTypes(viewHolder)
    }

    private fun setupInfluencerProfileImage(viewHolder: GroupieViewHolder) = with(viewHolder.containerView) {
        Glide.with(context)
                .load(item.influencerImage)
                .placeholder(ColorDrawable(ColorUtils.themeColor(context, android.R.attr.colorBackground)))
                .fitCenter()
                .into(profileImageView)

        // Reports the entry id, not an influencer id.
        profileImageView.setOnClickListener { listener.onProfileTapped(item.id) }
    }

    private fun setupVideoPlayer(viewHolder: GroupieViewHolder) {
        // The video URL doubles as the playback tag. The controller returns true for both calls,
        // so Kohii may start and pause this playback on its own.
        val params: (Binder.Options).() -> Unit = {
            tag = item.video
            preload = true
            repeatMode = Player.REPEAT_MODE_ONE
            controller = object : Playback.Controller {
                override fun kohiiCanPause(): Boolean = true
                override fun kohiiCanStart(): Boolean = true
            }
        }

        // Kohii delivers the playback through the bind callback, so it stays null until binding
        // completes. The click handler captures this variable and ignores taps before then.
        var videoPlayback: Playback? = null
        kohii.setUp(Uri.parse(item.video), params)
                .bind(viewHolder.containerView.playerView) { videoPlayback = it }

        // The volume icon stays invisible except for the brief flash after a tap.
        viewHolder.containerView.volumeImageView.alpha = 0f

        viewHolder.containerView.setOnClickListener {
            val playback = videoPlayback ?: return@setOnClickListener
            // This is the new mute state, the opposite of the current one: a muted playback
            // becomes unmuted and vice versa.
            val isMuted = !playback.volumeInfo.mute
            kohii.applyVolumeInfo(
                    playback.volumeInfo.copy(mute = isMuted),
                    playback,
                    Scope.BUCKET
            )

            val imageView = viewHolder.containerView.volumeImageView
            imageView.setImageResource(
                    if (isMuted) R.drawable.ic_volume_off_24
                    else R.drawable.ic_volume_up_24
            )

            // The view's animator is shared across taps. This clears the 800 ms delay and end
            // listener left by a previous tap so the new fade-in starts at once.
            imageView.animate().alpha(0f).setStartDelay(0).setListener(null)
            // Fades in over 200 ms, then the listener holds the icon for 800 ms and fades it out
            // over 200 ms.
            imageView.animate().alpha(1f).setDuration(200).setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    imageView.animate().alpha(0f).setStartDelay(800).setDuration(200).start()
                }
            }).start()
        }

        viewHolder.containerView.playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
    }

    private fun setupProductTypes(viewHolder: GroupieViewHolder) = with(viewHolder.containerView) {
        // Recycled rows still hold chips from their previous item, so they are cleared before new
        // ones are added.
        typesChipGroup.removeAllViews()

        for (product in item.products)
            typesChipGroup.addView(chipChoice(viewHolder, product))

        // A single product still gets a chip, but the selector and its label are hidden because
        // there is nothing to choose.
        selectTypeTextView.visibility = if (item.products.size > 1) View.VISIBLE else View.GONE
        typesChipGroup.visibility = if (item.products.size > 1) View.VISIBLE else View.GONE

        // The first chip is found by the amid tag set in chipChoice. The product list must be
        // non-empty, because first() throws on an empty list.
        typesChipGroup.check(typesChipGroup.findViewWithTag<Chip>(item.products.first().amid).id)
        setupProductDetails(viewHolder, item.products.first())
    }

    private fun chipChoice(viewHolder: GroupieViewHolder, product: ShopInspirationViewModel.ProductItemUiState): Chip {
        val layout = LayoutInflater.from(viewHolder.containerView.context).inflate(R.layout.widget_chip_choice, viewHolder.containerView.typesChipGroup, false) as Chip
        // A fresh id is needed because ChipGroup.check selects children by view id.
        layout.id = ResourceUtils.generateId()
        layout.tag = product.amid
        layout.text = product.type
        layout.setOnClickListener {
            viewHolder.containerView.typesChipGroup.check(layout.id)
            setupProductDetails(viewHolder, product)
            listener.onBodyTypeTapped(product.type)
        }
        return layout
    }

    private fun setupProductDetails(viewHolder: GroupieViewHolder, product: ShopInspirationViewModel.ProductItemUiState) = with(viewHolder.containerView) {
        Glide.with(context)
                .load(product.image)
                .placeholder(ColorDrawable(ColorUtils.themeColor(context, android.R.attr.colorBackground)))
                .centerCrop()
                .into(imageView)

        productNameTextView.text = product.name
        primaryPriceTextView.text = product.primaryPrice
        secondaryPriceTextView.text = product.secondaryPrice
        // Shows the secondary price with a strike-through line.
        secondaryPriceTextView.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG

        shopButton.setOnClickListener { listener.onProductTapped(product.amid) }
        imageView.setOnClickListener { listener.onProductTapped(product.amid) }
        shareButton.setOnClickListener { listener.onShareTapped(product.amid) }
    }

    private fun setupLikeStatus(viewHolder: GroupieViewHolder, isLiked: Boolean) {
        // The liked state adds one to the stored count, for example 12 likes shown as "13" when
        // liked.
        viewHolder.containerView.numberOfLikesTextView.text = (item.numberOfLikes + if (isLiked) 1 else 0).toString()
        viewHolder.containerView.likeButton.setImageResource(if (isLiked) R.drawable.ic_favorite_24 else R.drawable.ic_favorite_border_24)
        viewHolder.containerView.likeButton.setOnClickListener {
            listener.onLikeTapped(item.id)
            // Redraws from whatever the manager reports just after onLikeTapped returns, and
            // installs a new click listener for the next tap.
            setupLikeStatus(viewHolder, inspirationManager.itemIsLiked(item.id))
        }
    }

    override fun unbind(viewHolder: GroupieViewHolder) {
        super.unbind(viewHolder)
        kohii.cancel(viewHolder.containerView.playerView)
    }

    interface Listener {
        fun onProductTapped(amid: String)
        fun onShareTapped(amid: String)
        fun onBodyTypeTapped(type: String)
        fun onLikeTapped(id: String)
        fun onProfileTapped(id: String)
    }
}
