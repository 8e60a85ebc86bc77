/*
 * Full-screen image pager that is started through newIntent with a list of image URLs and a start
 * position. onCreate reads both extras, builds the pager and the page indicator, and
 * onPageSelected keeps the indicator's active marker in step with the shown page. On close or
 * back, that marker is returned as a RESULT_OK result under the same position key.
 */
package com.evvania.android.ui.product.gallery

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.evvania.android.R
import com.evvania.android.util.ImageUtils
import com.evvania.android.widget.GallerySlideView
import kotlinx.android.synthetic.main.activity_fullscreen_gallery.*

class FullscreenGalleryActivity : AppCompatActivity(), ViewPager.OnPageChangeListener {

  companion object {

    /**
     * These extra keys must match the ones read in onCreate; close writes its result under the
     * same position key.
     */
    fun newIntent(context: Context, position: Int, images: List<String>): Intent {
      val intent = Intent(context, FullscreenGalleryActivity::class.java)
      intent.putExtra("current_image_position", position)
      intent.putStringArrayListExtra("images", ArrayList(images))
      return intent
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_fullscreen_gallery)

    // With no extras the gallery is not set up at all. A missing image list gives an empty pager,
    // and a missing position defaults to 0.
    intent.extras?.let {
      setupGallery(it.getStringArrayList("images") ?: listOf(), it.getInt("current_image_position"))
    }

    adjustContentInset()
    setupCloseButton()
  }

  private fun setupGallery(images: List<String>, position: Int) {
    galleryViewPager.addOnPageChangeListener(this)
    galleryViewPager.adapter = GalleryAdapter(this, images)
    // Set after the adapter is attached, because the pager needs pages before it can select one.
    galleryViewPager.currentItem = position
    pageIndicator.initWith(images.size)
  }

  private fun adjustContentInset() {
    galleryViewPager.setOnApplyWindowInsetsListener { v, insets ->
      val params = v.layoutParams as ViewGroup.MarginLayoutParams
      // A negative top margin equal to the top system inset pulls the pager up under the status
      // bar; for example, a 72 px inset gives topMargin -72.
      params.topMargin = -insets.systemWindowInsetTop
      v.layoutParams = params
      insets
    }
  }

  private fun setupCloseButton() {
    closeButton.setOnClickListener {
      // The result has to be set before finish for the caller to receive it.
      close()
      finish()
    }
  }

  override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

  override fun onPageSelected(position: Int) {
    pageIndicator.activeMarker = position
  }

  override fun onPageScrollStateChanged(state: Int) {}

  override fun onBackPressed() {
    // The result is set before super.onBackPressed finishes the activity, so the caller still
    // receives it.
    close()
    super.onBackPressed()
  }

  private fun close() {
    val data = Intent()
    // Uses the indicator's marker rather than the pager's currentItem; the two agree because
    // onPageSelected updates the marker.
    data.putExtra("current_image_position", pageIndicator.activeMarker)

    setResult(Activity.RESULT_OK, data)
  }

  private class GalleryAdapter(private val context: Context, private val images: List<String>) : PagerAdapter() {

    override fun getCount() = images.size

    /**
     * Each page is a new GallerySlideView showing the large thumbnail URL for that image. The view
     * itself is the key object, which isViewFromObject matches and destroyItem removes.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): View {
      val view = GallerySlideView(context)
      container.addView(view, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
      view.setImage(ImageUtils.getThumbnailLargeURL(images[position]))
      return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
      container.removeView(`object` as View)
    }

    override fun isViewFromObject(view: View, `object`: Any) = view === `object`
  }
}
