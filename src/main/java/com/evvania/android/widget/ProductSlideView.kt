/*
 * Shows one gallery slide with Glide. A thumbnail request at twice the thumb size loads first, and
 * the full image replaces it without animation, at low priority. Both requests share
 * `callbackListener`, which hides the progress bar when either image is ready, unless the view has
 * been detached. Detaching also hides the bar.
 */
package com.evvania.android.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.evvania.android.R
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.resource.drawable.GlideDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import kotlinx.android.synthetic.main.view_product_gallery_slide.view.*

class ProductSlideView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    // Set on detach and not cleared anywhere in this class.
    private var detachedFromWindow = false
    private val callbackListener = object : RequestListener<String, GlideDrawable> {

        override fun onResourceReady(resource: GlideDrawable?, model: String?, target: Target<GlideDrawable>, isFirstResource: Boolean, isFromMemoryCache: Boolean): Boolean {
            if (!detachedFromWindow) progressBar.visibility = View.GONE
            // Returning false lets Glide still put the drawable into the target itself.
            return false
        }

        override fun onException(e: Exception, model: String?, target: Target<GlideDrawable>, isFirstResource: Boolean): Boolean {
            // Returning false leaves error handling to Glide, and the progress bar stays visible.
            return false
        }
    }

    init {
        LayoutInflater.from(getContext()).inflate(R.layout.view_product_gallery_slide, this)
    }

    fun setImage(thumbImageUrl: String, imageUrl: String) {
        // Example: a thumb width of 150 requests a 300 px wide thumbnail.
        val imageWidth = (resources.getInteger(R.integer.thumb_image_width) * 2F).toInt()
        val imageHeight = (resources.getInteger(R.integer.thumb_image_height) * 2F).toInt()

        val fullImageRequest = Glide.with(getContext())
            .load(imageUrl)
            .thumbnail(Glide.with(getContext())
                .load(thumbImageUrl)
                .override(imageWidth, imageHeight)
                .fitCenter()
                .listener(callbackListener))
            .dontAnimate()
            .listener(callbackListener)
            .priority(Priority.LOW)
            .fitCenter()

        fullImageRequest.into(imageView)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        detachedFromWindow = true
        progressBar.visibility = View.GONE
    }
}
