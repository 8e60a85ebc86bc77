/*
 * A frame layout that inflates the shape guide header layout into itself and lets callers set the
 * title text.
 */
package com.evvania.android.widget.sizeguide.adapter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.evvania.android.databinding.ViewShapeGuideHeaderBinding

class ShapeGuideHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

	/**
	 * The two-argument inflate attaches the inflated views directly to this frame.
	 */
	private var binding: ViewShapeGuideHeaderBinding = ViewShapeGuideHeaderBinding.inflate(LayoutInflater.from(context), this)

	fun setTitle(title: String) {
		binding.titleTextView.text = title
	}
}
