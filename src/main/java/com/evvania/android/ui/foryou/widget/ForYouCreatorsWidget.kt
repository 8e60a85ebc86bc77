/*
 * Fills the For You creators row from a CreatorsSectionUiState: bind sets the section header, sets
 * up a horizontal RecyclerView on a shared view pool, registers it with the VideoManager and then
 * fills one GroupAdapter. An empty state gives placeholder tiles; otherwise each item becomes a
 * tile followed by one discover tile. Every tap, from the header, a tile or the discover tile,
 * goes to the listener as CallToAction.Creators carrying all amids, and a tile tap also carries
 * its index. Video tiles play through the same VideoManager's kohii instance.
 */
package com.evvania.android.ui.foryou.widget

import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.evvania.android.R
import com.evvania.android.databinding.WidgetCreatorMediaSkeletonItemBinding
import com.evvania.android.databinding.WidgetForYouCreatorDiscoverItemBinding
import com.evvania.android.databinding.WidgetForYouCreatorItemBinding
import com.evvania.android.databinding.WidgetForYouCreatorsBinding
import com.evvania.android.repository.CreatorMediaContentFileDetails
import com.evvania.android.repository.ProductMediaContent
import com.evvania.android.util.ColorUtils
import com.evvania.android.widget.recyclerview.setupHorizontal
import com.evvania.android.widget.video.VideoManager
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.Player
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.viewbinding.BindableItem
import kohii.v1.core.Scope

/**
 * Creators row: one tile per media content (its first image or video) and a last "discover more"
 * tile. Until media content arrives, skeleton tiles hold the place.
 */
class ForYouCreatorsWidget(
    private val videoManager: VideoManager,
    private val viewPool: RecyclerView.RecycledViewPool,
    private val uiState: CreatorsSectionUiState,
    private val listener: Listener
) : BindableItem<WidgetForYouCreatorsBinding>() {

    /**
     * Lives as long as the row item, so each bind diffs the new tiles against the last ones.
     */
    private val groupAdapter = GroupAdapter<GroupieViewHolder>()

    /**
     * One id for every instance, taken from the class name, so a new ui state updates the existing
     * row.
     */
    override fun getId() = ForYouCreatorsWidget::class.java.simpleName.hashCode().toLong()

    override fun getLayout() = R.layout.widget_for_you_creators

    override fun initializeViewBinding(view: View) = WidgetForYouCreatorsBinding.bind(view)

    /**
     * Always spans the full grid width.
     */
    override fun getSpanSize(spanCount: Int, position: Int) = spanCount

    override fun bind(viewBinding: WidgetForYouCreatorsBinding, position: Int) = viewBinding.run {
        val context = contentLayout.context
        // The feed opens with the amids in the order shown here, at the tapped tile.
        val amids = uiState.items.map { it.mediaContent.amid }

        sectionHeaderWidget.configure(uiState.title, uiState.subtitle, uiState.displayViewMoreButton)
        sectionHeaderWidget.setOnClickListener {
            // With no items the header tap does nothing; otherwise the feed opens with all amids
            // and no tile index.
            if (amids.isNotEmpty()) listener.invoke(CallToAction.Creators(amids))
        }

        // The pool comes from the host, so tile views can be reused across lists that share it.
        recyclerView.setRecycledViewPool(viewPool)
        recyclerView.setupHorizontal(groupAdapter, context.resources.getDimensionPixelSize(R.dimen.for_you_creator_item_width))
        // Registers the list as a bucket so the video tiles' players bind inside it.
        videoManager.addBucket(recyclerView)

        if (uiState.items.isEmpty()) {
            // A fixed three skeleton tiles while the list is empty.
            groupAdapter.update(List(3) { CreatorSkeletonItemWidget() })
        } else {
            // Tile i sends Creators(amids, i); tapping the second tile sends index 1.
            val creatorItems = uiState.items.mapIndexed { index, item ->
                CreatorItemWidget(item, videoManager) { listener.invoke(CallToAction.Creators(amids, index)) }
            }
            // Always last; it reuses the first item's thumbnail and opens the feed with no index,
            // like the header.
            val discoverItem = CreatorDiscoverItemWidget(uiState.items.first()) { listener.invoke(CallToAction.Creators(amids)) }

            // Tiles are matched by id: creator tiles by amid, the discover tile by its class name.
            groupAdapter.update(creatorItems + discoverItem)
        }
    }

    class CreatorItemWidget(
        private val item: ProductMediaContent,
        private val videoManager: VideoManager,
        private val action: () -> Unit
    ) : BindableItem<WidgetForYouCreatorItemBinding>() {

        override fun getId() = item.mediaContent.amid.hashCode().toLong()

        override fun getLayout() = R.layout.widget_for_you_creator_item

        override fun initializeViewBinding(view: View) = WidgetForYouCreatorItemBinding.bind(view)

        override fun bind(viewBinding: WidgetForYouCreatorItemBinding, position: Int) = viewBinding.run {
            val context = imageView.context
            // Only the first content of each media content is previewed; an empty list gives an
            // empty thumbnail url and a hidden player.
            val content = item.mediaContent.content.firstOrNull()

            Glide.with(context)
                .load(content?.fileDetails?.thumbUrl.orEmpty())
                .placeholder(ColorDrawable(ColorUtils.themeColor(context, R.attr.colorPlaceholder)))
                .centerCrop()
                .into(imageView)

            handleTextView.text = content?.creator?.handle.orEmpty()

            // The preview plays muted, looping, on top of its thumbnail.
            val isVideo = content?.mediaType() == CreatorMediaContentFileDetails.MediaType.VIDEO
            playerView.useController = false
            playerView.isVisible = isVideo
            // Non-video tiles bind no playback; the player view is just hidden.
            if (content != null && isVideo) {
                // Same setup as the feed's video pages, but always muted and with no volume
                // button.
                videoManager.kohii.setUp(Uri.parse(content.fileDetails.url)) {
                    tag = content.fileDetails.url
                    preload = true
                    repeatMode = Player.REPEAT_MODE_ONE
                }.bind(playerView) { playback ->
                    videoManager.kohii.applyVolumeInfo(playback.volumeInfo.copy(mute = true), playback, Scope.PLAYBACK)
                }
            }

            // The whole tile is the tap target.
            contentLayout.setOnClickListener { action() }
        }
    }

    class CreatorDiscoverItemWidget(
        private val item: ProductMediaContent,
        private val action: () -> Unit
    ) : BindableItem<WidgetForYouCreatorDiscoverItemBinding>() {

        /**
         * Constant, so the discover tile keeps its identity however the creator list changes.
         */
        override fun getId() = CreatorDiscoverItemWidget::class.java.simpleName.hashCode().toLong()

        override fun getLayout() = R.layout.widget_for_you_creator_discover_item

        override fun initializeViewBinding(view: View) = WidgetForYouCreatorDiscoverItemBinding.bind(view)

        override fun bind(viewBinding: WidgetForYouCreatorDiscoverItemBinding, position: Int) = viewBinding.run {
            val context = imageView.context

            Glide.with(context)
                .load(item.mediaContent.content.firstOrNull()?.fileDetails?.thumbUrl.orEmpty())
                .placeholder(ColorDrawable(ColorUtils.themeColor(context, R.attr.colorPlaceholder)))
                .centerCrop()
                .into(imageView)
            // Darkened so the white label stays readable.
            imageView.drawOverlay(true)

            contentLayout.setOnClickListener { action() }
        }
    }

    /**
     * Has no id override and binds nothing; it only shows its layout.
     */
    class CreatorSkeletonItemWidget : BindableItem<WidgetCreatorMediaSkeletonItemBinding>() {

        override fun getLayout() = R.layout.widget_creator_media_skeleton_item

        override fun initializeViewBinding(view: View) = WidgetCreatorMediaSkeletonItemBinding.bind(view)

        override fun bind(viewBinding: WidgetCreatorMediaSkeletonItemBinding, position: Int) {
            // no op.
        }
    }
}
