/*
 * Builds the view for one media element: it inflates a themed layout, sizes the image to the
 * content's aspect ratio, then shows either a still image or a looping video depending on the
 * source's file extension. Images are loaded with Glide and become tappable when the element has a
 * call to action; videos are bound through Kohii, whose autoplay, mute and controller settings
 * come from the content flags. After the media is set up, padding, background and flex parameters
 * are applied, the nested flexbox is pinned vertically, and child elements are added into it.
 */
package com.evvania.android.ui.cms.widget

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.evvania.android.R
import com.evvania.android.data.cms.ContentMedia
import com.evvania.android.data.cms.ElementItem
import com.evvania.android.util.ResourceUtils
import com.evvania.android.widget.AspectRatioImageView
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.flexbox.FlexboxLayout
import kohii.v1.core.Playback
import kohii.v1.core.Scope
import kohii.v1.exoplayer.Kohii
import kohii.v1.media.MediaItem

class MediaComponent {

    companion object {

        fun build(context: Context, kohii: Kohii, item: ElementItem<ContentMedia>, action: (ComponentAction) -> Unit): ConstraintLayout {

            // Create the widget
            val widget = ConstraintLayout(ComponentDecorator.themeContext(context, item.themeName()))
            // The inflater comes from the widget's themed context, so the inflated views pick up
            // the element's theme rather than the plain context's.
            val inflater = LayoutInflater.from(widget.context)
            inflater.inflate(R.layout.widget_element_media_item, widget)

            val imageView = widget.findViewById<AspectRatioImageView>(R.id.imageView)
            val playerView = widget.findViewById<PlayerView>(R.id.playerView)
            val volumeImageView = widget.findViewById<ImageView>(R.id.volumeImageView)

            // Apply the aspect ratio only when both dimensions are known
            if (item.content.width > 0 && item.content.height > 0) {
                // For example, 1600 by 900 gives a ratio of about 1.78; if either dimension is
                // zero or negative, no ratio is set.
                imageView.setRatio(item.content.width.toFloat() / item.content.height)
            }

            if (isImage(item.content.src)) {
                // INVISIBLE, not GONE, so the player view keeps its place in the layout while the
                // image shows.
                playerView.visibility = View.INVISIBLE
                volumeImageView.visibility = View.GONE
                setupImageView(imageView, item, action)
            } else {
                playerView.visibility = View.VISIBLE
                setupVideoPlayer(kohii, playerView, volumeImageView, item)
            }

            // Widget style
            val padding = ComponentDecorator.padding(context, item.styles?.padding)
            widget.setPadding(padding, padding, padding, padding)
            widget.setBackgroundColor(ComponentDecorator.colorBackground(widget.context, item.styles?.background))

            // Flex layout parameters
            widget.layoutParams = ComponentDecorator.flexBoxLayoutParams(item.grid?.align, item.grid?.cols)
            // This runs after inflation, because the constraints are cloned from the views already
            // in the widget.
            alignFlexBoxLayout(widget, item)

            // Add nested items
            item.children().forEach { child ->
                widget.findViewById<FlexboxLayout>(R.id.flexBoxLayout).addComponent(child, kohii, action)
            }

            return widget
        }

        // Make sure to align child items according to the parent flex grid or the items themselves
        private fun alignFlexBoxLayout(widget: ConstraintLayout, item: ElementItem<ContentMedia>) {
            val constraintSet = ConstraintSet()
            constraintSet.clone(widget)

            // With exactly one child, that child's own alignment wins; with zero or several, the
            // element's alignment is used. A null result falls through to centering.
            val align = if (item.children().size == 1) {
                item.children().firstOrNull()?.grid?.align
            } else {
                item.grid?.align
            }

            // Only the exact strings "start" and "end" pin one edge; any other value, null
            // included, connects both edges and so centers the flexbox.
            if (align == "start") {
                // Top
                constraintSet.connect(R.id.flexBoxLayout, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            } else if (align == "end") {
                // Bottom
                constraintSet.connect(R.id.flexBoxLayout, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            } else {
                // Center
                constraintSet.connect(R.id.flexBoxLayout, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                constraintSet.connect(R.id.flexBoxLayout, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            }

            // Applying the cloned set keeps the inflated constraints and adds only the connections
            // made above.
            constraintSet.applyTo(widget)
        }

        private fun setupImageView(imageView: ImageView, item: ElementItem<ContentMedia>, action: (ComponentAction) -> Unit) {
            Glide.with(imageView.context)
                    .load(item.content.src)
                    .centerCrop()
                    .into(imageView)

            // Without a call to action no click listener is set, so tapping the image sends
            // nothing.
            if (item.hasCta()) {
                imageView.setOnClickListener {
                    action(ComponentAction.LinkTapAction(item.cta(), item.tracking()))
                }
            }
        }

        private fun setupVideoPlayer(kohii: Kohii, playerView: PlayerView, volumeImageView: ImageView, item: ElementItem<ContentMedia>) {
            // The controls flag drives both the volume button and the player's built-in
            // controller.
            volumeImageView.visibility = if (item.content.controls) View.VISIBLE else View.GONE
            playerView.useController = item.content.controls
            val source = MediaItem(Uri.parse(item.content.src))
            kohii.setUp(source) {
                // Appending a generated id keeps the tag distinct when two elements share the same
                // source URL.
                tag = item.content.src + ResourceUtils.generateId()
                preload = true
                // Repeat mode one loops the current video.
                repeatMode = Player.REPEAT_MODE_ONE
                // The controller is built from the content flags, so whether Kohii may start or
                // pause this playback follows the element's settings.
                controller = playbackController(item.content.autoplay, item.content.controls)
            }.bind(playerView) { playback ->
                playback.rewind()
                // After rewinding, mute is set to the autoplay flag: an autoplaying video starts
                // muted, while one without autoplay starts with sound.
                kohii.applyVolumeInfo(playback.volumeInfo.copy(mute = item.content.autoplay), playback, Scope.PLAYBACK)

                // The volume button is wired inside the bind callback because it needs the
                // Playback instance that exists only there.
                setupVolumeButton(volumeImageView, kohii, playback)
            }
        }

        private fun playbackController(autoplay: Boolean, controls: Boolean) = object : Playback.Controller {
            override fun kohiiCanStart(): Boolean {
                // Kohii may start playback by itself only when autoplay is true.
                return autoplay
            }

            override fun kohiiCanPause(): Boolean {
                // Kohii may pause only when controls are enabled.
                return controls
            }
        }

        private fun setupVolumeButton(volumeImageView: ImageView, kohii: Kohii, playback: Playback) {
            // The icon reflects the mute state at bind time, which is the value set just before
            // this call.
            volumeImageView.setImageResource(if (playback.volumeInfo.mute) R.drawable.ic_volume_off else R.drawable.ic_volume_up)

            volumeImageView.setOnClickListener {
                // Apply reverse mute value
                val mute = !playback.volumeInfo.mute
                // Each tap flips the current mute value and applies it at playback scope.
                kohii.applyVolumeInfo(playback.volumeInfo.copy(mute = mute), playback, Scope.PLAYBACK)
                // The icon is chosen from the playback's volume state read back after the change.
                volumeImageView.setImageResource(if (playback.volumeInfo.mute) R.drawable.ic_volume_off else R.drawable.ic_volume_up)
            }
        }

        private fun isImage(src: String): Boolean {
            // The pattern is case-sensitive and may match anywhere in the string: "a.jpg?w=2" is
            // an image, "a.JPG" and "clip.mp4" are not. An empty source returns false and takes
            // the video path.
            val regex = Regex("(\\.(jpg|jpeg|png))")
            return src.isNotEmpty() && regex.containsMatchIn(input = src)
        }
    }
}
