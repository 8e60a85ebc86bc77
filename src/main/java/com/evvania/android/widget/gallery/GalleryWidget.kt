/*
 * Shows a product gallery as horizontally paged views in a ViewPager2 fed by a Groupie adapter,
 * with a page indicator, a play button and two tag labels on top. configure copies the list into
 * items, builds a VideoItemWidget for each VIMEO entry and an ImageItemWidget for every other
 * entry, and sizes the indicator. The page callback registered in the constructor then keeps the
 * indicator and play button in step with the selected page. Taps, swipes and play presses go to
 * the optional listener. The play button is visible only when a video exists and its page is not
 * the current one.
 */
package com.evvania.android.widget.gallery

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.evvania.android.data.catalog.product.ProductGalleryItem
import com.evvania.android.databinding.WidgetGalleryBinding
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

/**
 * Only the two-argument constructor exists, which is the one Android uses when inflating the view
 * from XML.
 */
class GalleryWidget : ConstraintLayout {

    private lateinit var binding: WidgetGalleryBinding

    /**
     * Copy of the list last passed to configure, in adapter order, so indexes here match pager
     * positions.
     */
    private val items: MutableList<ProductGalleryItem> = mutableListOf()
    private val groupAdapter: GroupAdapter<GroupieViewHolder> = GroupAdapter()

    var listener: Listener? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = WidgetGalleryBinding.inflate(LayoutInflater.from(context), this)

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The button hides only on the first video's own page: with items [image, video,
                // image], position 1 hides it while positions 0 and 2 show it.
                binding.playButton.visibility = if (hasVideoItem() && items.indexOf(videoItem()) != position) View.VISIBLE else View.GONE
                binding.pageIndicator.setActiveMarker(position)

                // Swipes are reported only when there are more than two pages, and the position is
                // made one-based, so landing on the third of five pages reports (3, 5).
                if (groupAdapter.groupCount > 2) {
                    listener?.onItemSwipe(position + 1, groupAdapter.groupCount)
                }
            }
        })

        binding.viewPager.adapter = groupAdapter
    }

    fun configure(items: List<ProductGalleryItem>) {
        this.items.clear()
        this.items.addAll(items)

        // update diffs the new groups against the current ones by id, so pages whose ids are
        // unchanged can be kept rather than rebuilt.
        groupAdapter.update(items.map { galleryItem ->
            when (galleryItem.type) {
                ProductGalleryItem.Type.VIMEO -> VideoItemWidget(galleryItem) { item -> listener?.onItemTap(item) }
                else -> ImageItemWidget(galleryItem) { item -> listener?.onItemTap(item) }
            }
        })

        binding.pageIndicator.initWith(items.size)
        binding.playButton.setOnClickListener {
            // Jumps to the first video's page and then notifies the listener.
            binding.viewPager.currentItem = items.indexOf(videoItem())
            listener?.onPlayVideoButtonTap()
        }

        // Applies the callback's visibility rule for position 0, matching a pager that starts on
        // the first page.
        binding.playButton.visibility = if (hasVideoItem() && items.indexOf(videoItem()) != 0) View.VISIBLE else View.GONE
    }

    private fun hasVideoItem(): Boolean = items.any { it.type == ProductGalleryItem.Type.VIMEO }
    private fun videoItem(): ProductGalleryItem? = items.firstOrNull { it.type == ProductGalleryItem.Type.VIMEO }

    fun setCurrentItem(position: Int, smoothScroll: Boolean) {
        binding.viewPager.setCurrentItem(position, smoothScroll)
    }

    fun configurePrimaryTag(label: String) {
        binding.primaryTagWidget.text = label
    }

    fun configureSecondaryTag(label: String) {
        binding.secondaryTagWidget.text = label
    }

    interface Listener {
        fun onItemTap(item: ProductGalleryItem)
        fun onItemSwipe(position: Int, count: Int)
        fun onPlayVideoButtonTap()
    }
}
