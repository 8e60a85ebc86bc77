/*
 * Builds the shop hero: a ViewPager2 of pages, each showing an image or a looping preloaded video
 * with a title, description and call-to-action, above a page indicator and a gradient tinted from
 * the selected page's image palette. The outer bind pads the content below the inset and action
 * bar, then feeds a CarouselItemWidget per item into one adapter. It also swaps a fresh
 * page-change callback onto the pager. That callback moves the indicator and regenerates the
 * gradient. Clicks on a page's button or content area send that item's ctaValue to action.
 */
package com.evvania.android.ui.shop.widget

import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.viewpager2.widget.ViewPager2
import com.evvania.android.R
import com.evvania.android.data.home.HomepageItemContent
import com.evvania.android.databinding.WidgetShopHeroCarouselBinding
import com.evvania.android.databinding.WidgetShopHeroCarouselItemBinding
import com.evvania.android.ui.cms.widget.ComponentDecorator
import com.evvania.android.util.ColorUtils
import com.evvania.android.util.ViewUtils
import com.evvania.android.util.palette.PaletteBitmap
import com.evvania.android.util.palette.PaletteBitmapTranscoder
import com.evvania.android.widget.GradientImageView
import com.evvania.android.widget.video.VideoManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.ImageViewTarget
import com.google.android.exoplayer2.Player
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.viewbinding.BindableItem
import kohii.v1.core.Binder
import kohii.v1.core.Scope
import kohii.v1.media.MediaItem

class ShopHeroCarouselWidget(
    private val uiState: ShopHeroSectionUiState,
    private val videoManager: VideoManager,
    private val action: (String) -> Unit
) : BindableItem<WidgetShopHeroCarouselBinding>() {

    /**
     * One adapter per widget instance is reused across binds, and update diffs the new pages
     * against the previous ones by id.
     */
    private val groupAdapter = GroupAdapter<GroupieViewHolder>()

    /**
     * The Class object's hashCode is the same for every instance within the process, so all
     * carousels share one id.
     */
    override fun getId() = ShopHeroCarouselWidget::class.java.hashCode().toLong()

    override fun getLayout() = R.layout.widget_shop_hero_carousel

    override fun initializeViewBinding(view: View) = WidgetShopHeroCarouselBinding.bind(view)

    override fun bind(viewBinding: WidgetShopHeroCarouselBinding, position: Int) {
        with(viewBinding) {
            val context = contentLayout.context
            // The pager is handed to the video manager before pages are added, so page players
            // bind inside it.
            videoManager.addBucket(viewPager)

            // Update the top padding based on the calculated top insets
            val topPadding = uiState.topInset.plus(
                ViewUtils.getActionBarHeight(context)
            ).plus(context.resources.getDimensionPixelSize(R.dimen.spacing_sm))
            // Example: topInset 63, action bar 147 and spacing_sm 21 give a top padding of 231 px.
            contentLayout.updatePadding(top = topPadding)

            // Collect all URLs for use below
            val imageUrls = uiState.items.map { it.mediaUrl }

            with(viewPager) {
                adapter = groupAdapter
                groupAdapter.update(uiState.items.map { CarouselItemWidget(it, videoManager, action) })
            }

            // The indicator area is hidden when there are no items.
            pageIndicatorContentLayout.isVisible = uiState.items.isNotEmpty()

            with(pageIndicator) {
                // Markers are reset, then initialised for the current item count, so a rebind with
                // a different count starts from a clean indicator.
                removeAllMarkers(false)
                initWith(uiState.items.size)
            }

            (viewPager.getTag(R.layout.widget_shop_hero_carousel) as? ViewPager2.OnPageChangeCallback)
                ?.let { viewPager.unregisterOnPageChangeCallback(it) }

            // A recycled pager may still hold the callback from an earlier bind, stored under the
            // layout id as a tag. That callback is unregistered first; otherwise each bind would
            // add another listener firing on every page change.
            val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    viewBinding.pageIndicator.setActiveMarker(position)

                    // Configure the gradient for the selected page
                    if (imageUrls.isNotEmpty() && position <= imageUrls.size - 1) {
                        viewBinding.gradientImageView.configureGradientImageView(imageUrls[position])
                    }
                }
            }
            viewPager.registerOnPageChangeCallback(pageChangeCallback)
            // The callback is stored so the next bind can find and unregister it.
            viewPager.setTag(R.layout.widget_shop_hero_carousel, pageChangeCallback)
        }
    }

    /**
     * Glide decodes the image as a bitmap and transcodes it into a PaletteBitmap. setResource is
     * overridden so the picture is never placed in the view; only its palette drives
     * generateBackground. A null resource passes a null palette.
     */
    private fun GradientImageView.configureGradientImageView(imageUrl: String) {
        Glide.with(context)
            .load(imageUrl)
            .asBitmap()
            .transcode(PaletteBitmapTranscoder(context), PaletteBitmap::class.java)
            .into(object : ImageViewTarget<PaletteBitmap>(this) {
                override fun setResource(resource: PaletteBitmap?) {
                    generateBackground(resource?.palette)
                }
            })
    }

    override fun getSpanSize(spanCount: Int, position: Int) = spanCount

    /**
     * One carousel page, built from a single HomepageItemContent.
     */
    class CarouselItemWidget(
        private val item: HomepageItemContent,
        private val videoManager: VideoManager,
        private val action: (String) -> Unit
    ) : BindableItem<WidgetShopHeroCarouselItemBinding>() {

        /**
         * The id follows the item's hashCode, so items with equal hashes count as the same page
         * when diffing.
         */
        override fun getId() = item.hashCode().toLong()

        override fun getLayout() = R.layout.widget_shop_hero_carousel_item

        override fun initializeViewBinding(view: View) = WidgetShopHeroCarouselItemBinding.bind(view)

        override fun bind(viewBinding: WidgetShopHeroCarouselItemBinding, position: Int) {
            with(viewBinding) {
                val context = imageView.context

                Glide.with(context)
                    .load(item.mediaUrl)
                    .placeholder(ColorDrawable(ColorUtils.themeColor(context, R.attr.colorPlaceholder)))
                    .centerCrop()
                    .into(imageView)

                // The overlay is drawn only when the item has a title.
                imageView.drawOverlay(displayOverlay())

                with(playerView) {
                    useController = false
                    // The player is hidden for image URLs, but the Binder below still binds the
                    // same URL to it.
                    isVisible = !creativeIsImage()
                }

                // Each bind creates a Binder tagged with the item's hash. Its options preload the
                // media and loop one item, and once bound it rewinds the playback and applies the
                // manager's volume at playback scope.
                Binder(videoManager.kohii, MediaItem(Uri.parse(item.mediaUrl))).apply {
                    options.tag = item.hashCode()
                    options.preload = true
                    options.repeatMode = Player.REPEAT_MODE_ONE
                    bind(playerView) { playback ->
                        playback.rewind()
                        videoManager.kohii.applyVolumeInfo(playback.volumeInfo, playback, Scope.PLAYBACK)
                    }
                }

                with(titleTextView) {
                    text = ComponentDecorator.formattedText(item.title)
                }
                subtitleTextView.text = ComponentDecorator.formattedText(item.description)
                with(button) {
                    text = item.ctaLabel
                    // The button is hidden when ctaLabel is empty, but the content-layout click
                    // below still sends ctaValue.
                    isGone = !displayButton()
                    setOnClickListener { action(item.ctaValue) }
                }

                contentLayout.setOnClickListener { action(item.ctaValue) }
            }
        }

        private fun displayOverlay() = item.title.isNotEmpty()

        private fun displayButton() = item.ctaLabel.isNotEmpty()

        private fun creativeIsImage(): Boolean {
            // The match is case-sensitive and can occur anywhere in the URL. "a.jpg?w=2" counts as
            // an image, while "a.PNG" or an empty URL counts as video and leaves the player
            // visible.
            val urlRegex = "(\\.(jpg|jpeg|png))".toRegex()
            return item.mediaUrl.isNotEmpty() && urlRegex.containsMatchIn(item.mediaUrl)
        }

        override fun getSpanSize(spanCount: Int, position: Int) = spanCount
    }
}
