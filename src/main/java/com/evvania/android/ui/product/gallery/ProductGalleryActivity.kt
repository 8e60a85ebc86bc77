/*
 * A full-screen pager over a product's gallery, showing images and Vimeo videos. newIntent stores
 * a GalleryInfo under "gallery_info"; onCreate reads it, builds the adapter, jumps to the item
 * marked current and sizes the page indicator. Each page change moves the indicator's active
 * marker, and on close or back that marker is returned to the caller as "current_position" with
 * RESULT_OK. GalleryAdapter builds one view per page and starts a video only when its page becomes
 * the primary item, tracking started players so a page plays once per instance.
 */
package com.evvania.android.ui.product.gallery

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.analytics.googleanalytics.AnalyticsScreen
import com.evvania.android.data.catalog.product.ProductGalleryItem
import com.evvania.android.data.gallery.GalleryInfo
import com.evvania.android.databinding.ActivityProductGalleryBinding
import com.evvania.android.util.ImageUtils
import com.evvania.android.widget.GallerySlideView
import com.evvania.android.widget.vimeo.VimeoPlayerView

class ProductGalleryActivity : AppCompatActivity(), ViewPager.OnPageChangeListener {

    companion object {
        fun newIntent(context: Context, galleryInfo: GalleryInfo) = Intent(context, ProductGalleryActivity::class.java).apply {
            putExtra("gallery_info", galleryInfo)
        }
    }

    private lateinit var binding: ActivityProductGalleryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityProductGalleryBinding.inflate(layoutInflater).also {
            binding = it
            setContentView(it.root)
        }
        // Get the gallery info
        val galleryInfo = intent.getParcelableExtra<GalleryInfo>("gallery_info") ?: return
        setupGallery(galleryInfo)
        adjustContentInset()
        setupCloseButton()
    }

    override fun onResume() {
        super.onResume()
        // The extra is read again here so the gallery screen is tracked on every resume, including
        // returning from the background.
        val galleryInfo = intent.getParcelableExtra<GalleryInfo>("gallery_info") ?: return
        AnalyticsTracker.getInstance().trackScreen(AnalyticsScreen.productGallery(galleryInfo))
    }

    private fun setupGallery(galleryInfo: GalleryInfo) {
        binding.galleryViewPager.also {
            // Register page change listener
            it.addOnPageChangeListener(this)
            // Initialize the adapter
            it.adapter = GalleryAdapter(this, galleryInfo.items)
            // Display the selected page
            val pagePosition = galleryInfo.items.indexOfFirst { item -> item == galleryInfo.currentItem }
            it.currentItem = pagePosition
        }
        // Setup the page indicator
        binding.pageIndicator.initWith(galleryInfo.items.size)
    }

    private fun adjustContentInset() {
        binding.galleryViewPager.setOnApplyWindowInsetsListener { view, windowInsets ->
            val params = view.layoutParams as ViewGroup.MarginLayoutParams
            // A negative top margin equal to the system window top inset pulls the pager up under
            // the status bar; the insets are returned unchanged so other views still receive them.
            params.topMargin = -windowInsets.systemWindowInsetTop
            view.layoutParams = params
            windowInsets
        }
    }

    private fun setupCloseButton() {
        binding.closeButton.setOnClickListener {
            // close sets the result before finish so the caller receives the position.
            close()
            finish()
        }
    }

    @Suppress("EmptyMethod")
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit
    @Suppress("EmptyMethod")
    override fun onPageScrollStateChanged(state: Int) = Unit

    /**
     * The indicator's active marker is the only record of the current page, and close reads it
     * back as the result.
     */
    override fun onPageSelected(position: Int) {
        binding.pageIndicator.setActiveMarker(position)
    }

    override fun onBackPressed() {
        // The result must be set before super, which finishes the activity.
        close()
        super.onBackPressed()
    }

    private fun close() {
        val data = Intent().apply {
            // Return the index of the page that the user was on
            putExtra("current_position", binding.pageIndicator.activeMarker)
        }
        setResult(Activity.RESULT_OK, data)
    }

    private class GalleryAdapter(
        private val context: Context, 
        private val items: List<ProductGalleryItem>
    ) : PagerAdapter() {

        /**
         * Page views whose video has already been started; setPrimaryItem runs repeatedly for the
         * same page, and this set is what stops a restart on each call.
         */
        private val startedPlayers = mutableSetOf<View>()

        override fun getCount() = items.size

        /**
         * Each page's key object is the view itself, as returned by instantiateItem.
         */
        override fun isViewFromObject(view: View, `object`: Any) = view === `object`

        override fun instantiateItem(container: ViewGroup, position: Int): View {
            val item = items[position]
            return when (item.type) {
                ProductGalleryItem.Type.VIMEO -> {
                    // Create video player
                    val layout = LinearLayout(context).also {
                        it.setBackgroundColor(Color.BLACK)
                        val params = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        ).apply { gravity = Gravity.CENTER }
                        // Playback starts when the page becomes the primary item, so neighbouring
                        // offscreen pages that ViewPager instantiates stay idle.
                        val vimeoPlayer = VimeoPlayerView(context)
                        it.addView(vimeoPlayer, params)
                    }
                    // Add player to the container
                    layout.also { container.addView(it) }
                }
                else -> {
                    // Create image view
                    val imageView = GallerySlideView(context).also {
                        // item.value is turned into a large-thumbnail URL for image pages.
                        it.setImage(ImageUtils.getThumbnailLargeURL(item.value))
                        container.addView(it, LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        ))
                    }
                    imageView
                }
            }
        }

        override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
            super.setPrimaryItem(container, position, `object`)
            val item = items[position]
            // For a video page first becoming primary, add returns true and playback starts; later
            // calls for the same view find it already in the set and return early. Image pages
            // fail the type check first, so they never enter the set.
            if (item.type != ProductGalleryItem.Type.VIMEO || !startedPlayers.add(`object` as View)) return
            ((`object` as ViewGroup).getChildAt(0) as VimeoPlayerView).playVideo(item.value)
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // Removing the destroyed view keeps the set from growing; if the page is built again,
            // the new view starts playing when it next becomes primary.
            startedPlayers.remove(`object`)
            container.removeView(`object` as View)
        }

    }

}
