/*
 * Dashboard footer of underlined text links, each forwarding its tap to a host listener. Click
 * handlers are wired once in init and read listener when tapped, so the host may assign it later;
 * the skip-box link is the one link with a visibility setter here.
 */
package com.evvania.android.ui.elite.box.widget

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.evvania.android.databinding.WidgetEliteDashboardFooterBinding

class EliteDashboardFooterWidget(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {
    var listener: EliteDashboardFooterWidgetListener? = null

    private val binding = WidgetEliteDashboardFooterBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    init {
        // OR-ing in UNDERLINE_TEXT_FLAG keeps the view's existing paint flags.
        binding.debugSettingsTextView.paintFlags = binding.debugSettingsTextView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        // Hidden by default; debugSettingsTextView() hands the view to callers that want to show
        // it.
        binding.debugSettingsTextView.visibility = GONE
        binding.debugSettingsTextView.setOnClickListener { listener?.onTapDebugSettings() }

        binding.skipBoxTextView.paintFlags = binding.skipBoxTextView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.skipBoxTextView.setOnClickListener { listener?.onTapSkipTheBox() }

        binding.updateStyleProfileTextView.paintFlags = binding.updateStyleProfileTextView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.updateStyleProfileTextView.setOnClickListener {
            listener?.onTapUpdateStyleProfile()
        }
        binding.viewBoxHistoryTextView.paintFlags = binding.viewBoxHistoryTextView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.viewBoxHistoryTextView.setOnClickListener { listener?.onTapViewBoxHistory() }

        binding.manageMyEliteBoxTextView.paintFlags = binding.manageMyEliteBoxTextView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.manageMyEliteBoxTextView.setOnClickListener { listener?.onTapManageMyEliteBox() }
    }

    /**
     * true shows the skip link, false removes it from layout.
     */
    fun displaySkipTheBoxSection(display: Boolean) {
        binding.skipBoxTextView.visibility = if (display) VISIBLE else GONE
    }

    /**
     * Returns the view itself, so callers can change its visibility or other properties directly.
     */
    fun debugSettingsTextView(): TextView {
        return binding.debugSettingsTextView
    }

    /**
     * Callbacks for the five footer links, one per link.
     */
    interface EliteDashboardFooterWidgetListener {
        fun onTapManageMyEliteBox()
        fun onTapUpdateStyleProfile()
        fun onTapSkipTheBox()
        fun onTapViewBoxHistory()
        fun onTapDebugSettings()
    }
}
