/*
 * A Groupie item that plays one video in playerView using the item value. Every bind starts it
 * muted. The volume button toggles mute and swaps the icon to match. isMuted holds the current
 * state so each click knows which way to flip.
 */
package com.evvania.android.widget.gallery

import android.view.View
import com.evvania.android.R
import com.evvania.android.data.catalog.product.ProductGalleryItem
import com.evvania.android.databinding.WidgetVideoItemBinding
import com.xwray.groupie.viewbinding.BindableItem

class VideoItemWidget(
    private val item: ProductGalleryItem,
    private val listener: Listener?
) : BindableItem<WidgetVideoItemBinding>() {

    private var isMuted: Boolean = true

    override fun bind(viewBinding: WidgetVideoItemBinding, position: Int) {
        // Resetting on each bind means a rebound or recycled page starts muted whatever was chosen
        // before.
        isMuted = true

        viewBinding.playerView.playVideo(item.value)
        viewBinding.contentLayout.setOnClickListener { listener?.onItemTap(item) }
        setupVolume(viewBinding, isMuted)
        // isMuted is read when the button is clicked, so a muted page becomes unmuted and shows
        // ic_volume_up.
        viewBinding.volumeButton.setOnClickListener { setupVolume(viewBinding, !isMuted) }
    }

    private fun setupVolume(binding: WidgetVideoItemBinding, shouldMute: Boolean) {
        // The state is stored before the player call so that the next click flips it again.
        isMuted = shouldMute

        if (shouldMute) {
            binding.playerView.mute()
            binding.volumeImageView.setImageResource(R.drawable.ic_volume_off)
        } else {
            binding.playerView.unMute()
            binding.volumeImageView.setImageResource(R.drawable.ic_volume_up)
        }
    }

    override fun initializeViewBinding(view: View): WidgetVideoItemBinding {
        return WidgetVideoItemBinding.bind(view)
    }

    override fun getId(): Long {
        // The id uses the same value-hash scheme as ImageItemWidget.
        return item.value.hashCode().toLong()
    }

    override fun getLayout(): Int {
        return R.layout.widget_video_item
    }

    fun interface Listener {
        fun onItemTap(item: ProductGalleryItem)
    }
}
