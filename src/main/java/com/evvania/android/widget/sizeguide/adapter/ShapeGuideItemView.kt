/*
 * A relative layout row for the shape guide inflates its layout into itself, pads all four sides
 * equally, and fills in a title, a description and an image that Glide loads from a URL.
 */
package com.evvania.android.widget.sizeguide.adapter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.evvania.android.R
import com.evvania.android.databinding.ViewShapeGuideItemBinding
import com.bumptech.glide.Glide

class ShapeGuideItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RelativeLayout(context, attrs) {

	private var binding = ViewShapeGuideItemBinding.inflate(LayoutInflater.from(context), this)

	init {
		val padding = resources.getDimensionPixelSize(R.dimen.spacing_md)
		setPadding(padding, padding, padding, padding)
	}

	fun setTitle(title: String) {
		binding.titleTextView.text = title
	}

	fun setDescription(description: String) {
		binding.descriptionTextView.text = description
	}

	/**
	 * Glide loads the URL asynchronously, decodes it at the fixed guide image size, and scales it
	 * to fit inside the view.
	 */
	fun setImageUrl(imageUrl: String) {
		val width = context.resources.getDimensionPixelSize(R.dimen.shape_guide_image_width)
		val height = context.resources.getDimensionPixelSize(R.dimen.shape_guide_image_height)

		Glide.with(context)
			.load(imageUrl)
			.override(width, height)
			.fitCenter()
			.into(binding.imageView)
	}
}
