package com.evvania.android.widget.gallery

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.evvania.android.R
import com.evvania.android.util.ImageUtils
import com.evvania.android.widget.ProductSlideView
import kotlinx.android.synthetic.main.gallery_viewpager.view.*

/**
 * This pager displays a list of product images and a [PageIndicator].
 */
class GalleryViewPager(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs), ViewPager.OnPageChangeListener {

    private val adapter = GalleryAdapter()

    init {
        LayoutInflater.from(context).inflate(R.layout.gallery_viewpager, this)
        viewPager.addOnPageChangeListener(this)
        viewPager.adapter = adapter
    }

    /**
     * Shifts the content of this gallery view pager to (deltaY) pixels to the bottom.
     */
    fun translateContent(deltaY: Int) {
        // The pager and indicator are moved by the same amount so they stay aligned. For example,
        // deltaY 40 shifts both 40px down.
        viewPager.translationY = deltaY.toFloat()
        pageIndicator.translationY = deltaY.toFloat()
    }

    fun setCurrentItem(item: Int, smoothScroll: Boolean) {
        viewPager.setCurrentItem(item, smoothScroll)
    }

    /**
     * Assigns a list of URLs to be displayed within this ViewPager.
     *
     * @param images list of images URLs
     * @param callback a [GalleryInterface] notified when a slide is clicked
     */
    fun configure(images: List<String>, callback: GalleryInterface?) {
        adapter.configure(images, callback)

        // The indicator gets one marker per image. An empty list gives zero markers.
        pageIndicator.initWith(images.size)

        // Skipped for an empty list, which has no item 0. Otherwise the pager is reset to the
        // first slide on a later message-queue pass, not immediately.
        if (adapter.count > 0) {
            viewPager.post { viewPager.currentItem = 0 }
        }
    }

    override fun onPageSelected(position: Int) {
        // Keeps the active marker equal to the selected page index.
        pageIndicator.activeMarker = position
    }

    override fun onPageScrollStateChanged(state: Int) {
        // Lets the parent know that this pager was swiped, so it doesn't need
        // to process touch events from here on until the user releases their finger.
        parent.requestDisallowInterceptTouchEvent(state != ViewPager.SCROLL_STATE_IDLE)
    }

    // An IllegalArgumentException from the default interception is logged and the event is not
    // intercepted, so the touch is left to the child views.
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return try {
            super.onInterceptTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            false
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // no-op
    }

    private class GalleryAdapter : PagerAdapter() {
        private var images: List<String> = emptyList()
        private var listener: GalleryInterface? = null

        /**
         * The list reference is replaced, not copied, and the pager is told to rebuild its pages.
         */
        fun configure(images: List<String>, listener: GalleryInterface?) {
            this.images = images
            this.listener = listener
            notifyDataSetChanged()
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            // instantiateItem returns the slide view itself as the page key, so identity is the
            // match.
            return view === obj
        }

        override fun getCount(): Int {
            return images.size
        }

        override fun getItemPosition(obj: Any): Int {
            return PagerAdapter.POSITION_NONE
        }

        override fun instantiateItem(container: ViewGroup, position: Int): View {
            val context = container.context
            val slideView = ProductSlideView(context)
            container.addView(slideView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            slideView.setImage(ImageUtils.getThumbnailSmallURL(images[position]), ImageUtils.getThumbnailLargeURL(images[position]))
            // Position is captured when the slide is created, so the listener reports that slide's
            // index. With no listener the click does nothing.
            slideView.setOnClickListener { listener?.onSlideClicked(position) }
            return slideView
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            // The key passed in is always the view returned by instantiateItem, so the cast holds.
            container.removeView(obj as View)
        }
    }

    interface GalleryInterface {
        fun onSlideClicked(position: Int)
    }
}
