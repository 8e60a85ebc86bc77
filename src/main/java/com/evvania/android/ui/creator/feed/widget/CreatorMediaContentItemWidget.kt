/*
 * Builds one creators feed page from a ProductMediaContent: bind fills a nested ViewPager2 with
 * one image or video page per content, registers that pager with the VideoManager, and hooks a
 * page callback that moves the page indicator, switches the creator handle and reports swipes to
 * the Listener. The nested GroupAdapter and the current page callback live on the item and are
 * shared by bind and unbind; unbind unregisters the callback so a detached pager stops reporting.
 * The product half (thumbnail, name, chosen price and struck-through regular price) is filled once
 * per bind and hidden when there is no product.
 */
package com.evvania.android.ui.creator.feed.widget

import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.View
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import com.evvania.android.R
import com.evvania.android.data.catalog.product.Price
import com.evvania.android.data.catalog.product.Product
import com.evvania.android.databinding.WidgetCreatorMediaContentItemBinding
import com.evvania.android.databinding.WidgetImageMediaContentItemBinding
import com.evvania.android.databinding.WidgetVideoMediaContentItemBinding
import com.evvania.android.repository.CreatorMediaContent
import com.evvania.android.repository.CreatorMediaContentFileDetails
import com.evvania.android.repository.ProductMediaContent
import com.evvania.android.util.ColorUtils
import com.evvania.android.util.PriceFormatUtils
import com.evvania.android.util.TextFormatUtils
import com.evvania.android.widget.video.VideoManager
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.Player
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.viewbinding.BindableItem
import kohii.v1.core.Scope

/**
 * One page of the creators feed: the product's media contents side by side in a horizontal pager
 * (images and looping videos), the creator's handle, and the product with its prices.
 */
class CreatorMediaContentItemWidget(
    private val videoManager: VideoManager,
    private val item: ProductMediaContent,
    private val isMuted: Boolean,
    private val listener: Listener
) : BindableItem<WidgetCreatorMediaContentItemBinding>() {

    /**
     * Kept for the item's lifetime; on each bind update() diffs the new child pages against the
     * previous ones by their ids.
     */
    private val groupAdapter = GroupAdapter<GroupieViewHolder>()

    /**
     * Remembered so the next bind or unbind can unregister it; null after unbind.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    /**
     * Follows the amid's hash, so a rebuilt item for the same media content counts as the same
     * item.
     */
    override fun getId() = item.mediaContent.amid.hashCode().toLong()

    override fun getLayout() = R.layout.widget_creator_media_content_item

    override fun initializeViewBinding(view: View) = WidgetCreatorMediaContentItemBinding.bind(view)

    override fun bind(viewBinding: WidgetCreatorMediaContentItemBinding, position: Int) = viewBinding.run {
        val contents = item.mediaContent.content

        // Adds the pager to the video manager as a bucket, the container that the video pages'
        // players are bound inside.
        videoManager.addBucket(viewPager)
        viewPager.adapter = groupAdapter
        // Pages keep the content order: a VIDEO media type gets a video page, any other type an
        // image page.
        groupAdapter.update(contents.map { content ->
            if (content.mediaType() == CreatorMediaContentFileDetails.MediaType.VIDEO) {
                VideoMediaContentItemWidget(content, videoManager, isMuted)
            } else {
                ImageMediaContentItemWidget(content)
            }
        })

        // With one page or none the indicator is hidden, yet it is still cleared and rebuilt so it
        // never keeps markers from an earlier bind.
        pageIndicator.isVisible = contents.size > 1
        pageIndicator.removeAllMarkers(false)
        pageIndicator.initWith(contents.size)
        // Shows the first content's creator before any page is selected; an empty content list
        // passes null and hides the handle.
        configureHandle(this, contents.firstOrNull())

        // The pager of a recycled page keeps its callbacks, so the previous one is dropped first.
        pageChangeCallback?.let { viewPager.unregisterOnPageChangeCallback(it) }
        pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            // The page the pager shows when this callback is built.
            private var selectedPage = viewPager.currentItem

            // E.g. swiping from page 0 to page 2 calls onSwipeHorizontal(position, 2), with
            // position being this item's adapter position at bind time.
            override fun onPageSelected(page: Int) {
                pageIndicator.setActiveMarker(page)
                // getOrNull gives null for a page index outside the list, which hides the handle
                // instead of throwing.
                configureHandle(this@run, contents.getOrNull(page))

                // The first selection after binding is not a swipe.
                if (page != selectedPage) listener.onSwipeHorizontal(position, page)
                // Updated on every selection, so going 0, 1, 0 reports targets 1 then 0.
                selectedPage = page
            }
        }.also { viewPager.registerOnPageChangeCallback(it) }

        configureProduct(this, item.product)

        // Both the product area and the shop button send the same data-free tap.
        productContentLayout.setOnClickListener { listener.onTap() }
        shopButton.setOnClickListener { listener.onTap() }
    }

    override fun unbind(viewHolder: com.xwray.groupie.viewbinding.GroupieViewHolder<WidgetCreatorMediaContentItemBinding>) {
        super.unbind(viewHolder)

        // Without this, a recycled pager could keep calling the listener with this item's old
        // position.
        pageChangeCallback?.let { viewHolder.binding.viewPager.unregisterOnPageChangeCallback(it) }
        pageChangeCallback = null
    }

    private fun configureHandle(binding: WidgetCreatorMediaContentItemBinding, content: CreatorMediaContent?) {
        // A null content, creator or handle all yield an empty string, which hides the handle
        // container.
        val handle = content?.creator?.handle.orEmpty()

        binding.handleTextView.text = handle
        binding.contentHandle.isVisible = handle.isNotEmpty()
    }

    /**
     * Media content may come before its product (or with none): the product part stays hidden
     * until there is one.
     */
    private fun configureProduct(binding: WidgetCreatorMediaContentItemBinding, product: Product?) = binding.run {
        productContentLayout.isVisible = product != null
        if (product == null) return@run

        val context = imageView.context
        Glide.with(context)
            .load(product.thumbnail)
            .placeholder(ColorDrawable(ColorUtils.themeColor(context, R.attr.colorPlaceholder)))
            .centerCrop()
            .into(imageView)

        nameTextView.text = product.name

        // The price to pay first (a shown offer, else the VIP price, else the regular one), then the
        // regular price struck through when it differs.
        val regularPrice = product.prices.filterIsInstance<Price.Regular>().firstOrNull()?.amount
        // E.g. Regular 50, an Offer 40 with displayAmount false and Vip 45: the offer is skipped,
        // 45 is shown and 50 is struck through beside it; with only Regular 50 both are equal and
        // the second price hides.
        val currentPrice = product.prices.filterIsInstance<Price.Offer>().firstOrNull { it.displayAmount }?.amount
            ?: product.prices.filterIsInstance<Price.Vip>().firstOrNull()?.amount
            ?: regularPrice

        // With no price at all the first price is blank and the second is hidden.
        firstPriceTextView.text = currentPrice?.let { PriceFormatUtils.getPriceWithCurrency(it) }.orEmpty()
        secondPriceTextView.isVisible = regularPrice != null && regularPrice != currentPrice
        secondPriceTextView.text = regularPrice?.let { TextFormatUtils.getStrikedPrice(PriceFormatUtils.getPriceWithCurrency(it)) } ?: ""
    }

    /**
     * Called from click and ViewPager2 callbacks, so always on the main thread.
     */
    interface Listener {
        fun onTap()
        fun onSwipeHorizontal(currentPosition: Int, targetPosition: Int)
    }

    class ImageMediaContentItemWidget(
        private val content: CreatorMediaContent
    ) : BindableItem<WidgetImageMediaContentItemBinding>() {

        /**
         * The id comes from url while the image loads largeUrl, so two contents sharing a url
         * count as the same page.
         */
        override fun getId() = content.fileDetails.url.hashCode().toLong()

        override fun getLayout() = R.layout.widget_image_media_content_item

        override fun initializeViewBinding(view: View) = WidgetImageMediaContentItemBinding.bind(view)

        override fun bind(viewBinding: WidgetImageMediaContentItemBinding, position: Int) {
            val context = viewBinding.imageView.context

            Glide.with(context)
                .load(content.fileDetails.largeUrl)
                .placeholder(ColorDrawable(ColorUtils.themeColor(context, R.attr.colorPlaceholder)))
                .centerCrop()
                .into(viewBinding.imageView)
        }
    }

    /**
     * A looping video over its thumbnail. The volume button flips mute for this playback.
     */
    class VideoMediaContentItemWidget(
        private val content: CreatorMediaContent,
        private val videoManager: VideoManager,
        private val isMuted: Boolean
    ) : BindableItem<WidgetVideoMediaContentItemBinding>() {

        /**
         * Keyed by the same url that tags the playback below.
         */
        override fun getId() = content.fileDetails.url.hashCode().toLong()

        override fun getLayout() = R.layout.widget_video_media_content_item

        override fun initializeViewBinding(view: View) = WidgetVideoMediaContentItemBinding.bind(view)

        override fun bind(viewBinding: WidgetVideoMediaContentItemBinding, position: Int) {
            configureVideo(viewBinding)
        }

        private fun configureVideo(binding: WidgetVideoMediaContentItemBinding) = binding.run {
            val context = imageView.context
            val kohii = videoManager.kohii

            Glide.with(context)
                .load(content.fileDetails.thumbUrl)
                .placeholder(ColorDrawable(ColorUtils.themeColor(context, R.attr.colorPlaceholder)))
                .centerCrop()
                .into(imageView)

            // The player shows no controls; the volume button is the only one.
            playerView.useController = false
            // Sets up playback for the url, tagged by that url, with preload on and
            // REPEAT_MODE_ONE so it loops.
            kohii.setUp(Uri.parse(content.fileDetails.url)) {
                tag = content.fileDetails.url
                preload = true
                repeatMode = Player.REPEAT_MODE_ONE
            }.bind(playerView) { playback ->
                playback.rewind()
                // Every bind resets mute to the feed's isMuted, so a toggle made here lasts only
                // until the page is bound again; Scope.PLAYBACK limits it to this playback.
                kohii.applyVolumeInfo(playback.volumeInfo.copy(mute = isMuted), playback, Scope.PLAYBACK)
                // The icon reads the volume info after it is applied, not isMuted.
                volumeImageView.setImageResource(if (playback.volumeInfo.mute) R.drawable.ic_volume_off else R.drawable.ic_volume_up)

                volumeImageView.setOnClickListener {
                    // Flips the playback's current mute, so taps alternate between muted and
                    // unmuted.
                    kohii.applyVolumeInfo(playback.volumeInfo.copy(mute = !playback.volumeInfo.mute), playback, Scope.PLAYBACK)
                    volumeImageView.setImageResource(if (playback.volumeInfo.mute) R.drawable.ic_volume_off else R.drawable.ic_volume_up)
                }
            }
        }
    }
}
