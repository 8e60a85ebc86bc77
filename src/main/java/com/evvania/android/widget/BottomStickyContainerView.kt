/*
 * Builds a bottom bar that inflates its layout into itself, with a positive button and an optional
 * block of title and subtitle labels, and paints a thin divider along its top edge. The init block
 * reads styled attributes once to set the button's minimum width, the button label and whether the
 * labels show, then prepares the divider paint. After that, callers drive the bar through
 * configure or the individual setters. Each of these writes straight to the bound views, so the
 * last call wins.
 */
package com.evvania.android.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.evvania.android.R
import com.evvania.android.databinding.ViewBottomStickyContainerBinding
import com.evvania.android.util.ColorUtils

class BottomStickyContainerView(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {

    private lateinit var binding: ViewBottomStickyContainerBinding

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        binding = ViewBottomStickyContainerBinding.inflate(LayoutInflater.from(context), this)

        // Attributes are read by index from the styleable array. The dimension at index 4 falls
        // back to the checkout_button_min_width resource, and a missing boolean at index 2 counts
        // as true, so the labels show by default. recycle must come last, because the typed array
        // cannot be read after it.
        context.obtainStyledAttributes(attrs, R.styleable.BottomStickyContainerView).apply {
            setupPositiveButtonMinimumWidth(getDimensionPixelSize(
                4,
                resources.getDimensionPixelSize(R.dimen.checkout_button_min_width)
            ))
            setupPositiveButtonLabel(getString(3))
            displayAdditionalInfo(getBoolean(2, true))
            setupAdditionalInfoTitle(getString(1))
            setupAdditionalInfoSubtitle(getString(0))
            recycle()
        }

        setupPaintForDivider()
    }

    /**
     * display false makes the whole bar GONE, and orderTotal and legalDisclaimer go to the
     * subtitle and the button text.
     */
    fun configure(uiState: SubmitSectionUIState) {
        visibility = if (uiState.display) View.VISIBLE else View.GONE
        displayLoading(uiState.isLoading)
        setupAdditionalInfoSubtitle(uiState.orderTotal)
        setupPositiveButtonLabel(uiState.legalDisclaimer)
    }

    private fun setupPaintForDivider() {
        paint.style = Paint.Style.FILL
        paint.color = ColorUtils.themeColor(context, R.attr.colorDivider)
    }

    fun setupPositiveButtonLabel(label: String?) {
        binding.positiveButton.text = label
    }

    private fun setupPositiveButtonMinimumWidth(minimumWidth: Int) {
        binding.positiveButton.minimumWidth = minimumWidth
    }

    /**
     * With the labels hidden the button is set to MATCH_PARENT and spans the bar; with them shown
     * it wraps its content, which leaves the rest of the width to the labels.
     */
    private fun displayAdditionalInfo(display: Boolean) {
        binding.labelsContainer.visibility = if (display) View.VISIBLE else View.GONE

        binding.positiveButton.layoutParams.width = if (display)
            ViewGroup.LayoutParams.WRAP_CONTENT
        else
            ViewGroup.LayoutParams.MATCH_PARENT
    }

    private fun setupAdditionalInfoTitle(title: String?) {
        binding.additionalInfoTitleTextView.text = title
        binding.additionalInfoTitleTextView.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun setupAdditionalInfoSubtitle(subtitle: String?) {
        binding.additionalInfoSubtitleTextView.text = subtitle
    }

    fun displayLoading(loading: Boolean) {
        binding.positiveButton.setLoading(loading)
    }

    fun setPositiveButtonClickListener(listener: OnClickListener?) {
        binding.positiveButton.setOnClickListener(listener)
    }

    fun setPositiveButtonEnabled(enabled: Boolean) {
        binding.positiveButton.isEnabled = enabled
    }

    override fun onDraw(canvas: Canvas) {
        drawTopDivider(canvas)
    }

    /**
     * Fills a strip from the top-left corner across the full width, divider_height pixels tall, in
     * the theme's colorDivider colour.
     */
    private fun drawTopDivider(canvas: Canvas) {
        canvas.drawRect(0f, 0f, width.toFloat(), resources.getDimensionPixelSize(R.dimen.divider_height).toFloat(), paint)
    }

}
