/*
 * Shows one remote photo in a gallery page. setImage loads the URL through Glide with center crop
 * into the photo view. The shared request listener hides the progress bar once loading ends and
 * enables zoom only when an image arrived. The detached flag is set in onDetachedFromWindow and
 * never cleared, and it stops late Glide callbacks from touching the views after the slide leaves
 * the window.
 */
package com.evvania.android.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.evvania.android.databinding.ViewGallerySlideBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.GlideDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Image view wrapper displaying one photo in a gallery slider
 */
class GallerySlideView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private lateinit var binding: ViewGallerySlideBinding
    private var detachedFromWindow = false

    init {
        binding = ViewGallerySlideBinding.inflate(LayoutInflater.from(context), this)
        // Zoom stays off and the spinner shows until the request listener reports a result.
        binding.photoView.setZoomable(false)
        binding.progressBar.visibility = View.VISIBLE
    }

    private val callbackListener: RequestListener<String, GlideDrawable> = object : RequestListener<String, GlideDrawable> {

        override fun onException(e: Exception, model: String, target: Target<GlideDrawable>, isFirstResource: Boolean): Boolean {
            if (!detachedFromWindow && binding.photoView != null) {
                binding.photoView.setZoomable(false)
                binding.progressBar.visibility = View.GONE
            }
            // Returning false lets Glide continue with its default handling and update the target
            // itself.
            return false
        }

        override fun onResourceReady(resource: GlideDrawable?, model: String?, target: Target<GlideDrawable>, isFromMemoryCache: Boolean, isFirstResource: Boolean): Boolean {
            if (!detachedFromWindow && binding.photoView != null) {
                binding.photoView.setZoomable(true)
                binding.progressBar.visibility = View.GONE
            }
            return false
        }
    }

    fun setImage(imageUrl: String) {
        Glide.with(context)
                .load(imageUrl)
                .centerCrop()
                .listener(callbackListener).into(binding.photoView)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        detachedFromWindow = true
        binding.progressBar.visibility = View.GONE
    }
}
