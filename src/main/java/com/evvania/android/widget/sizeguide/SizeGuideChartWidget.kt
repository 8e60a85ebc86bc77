/*
 * Shows a scrollable bra fit chart read from a bundled raw resource, with two footer labels below
 * it whose link phrases respond to taps. The chart is parsed and the footer text is set up once in
 * init, so the content stays fixed after construction. A tap on the first link is passed to
 * listener. A tap on the second opens the phone dialer with the contact number.
 */
package com.evvania.android.widget.sizeguide

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.evvania.android.R
import com.evvania.android.data.sizechart.SizeChartParser
import com.evvania.android.databinding.WidgetSizeGuideChartBinding
import com.evvania.android.util.TextDecorator

class SizeGuideChartWidget(context: Context, attrs: AttributeSet? = null) :
    NestedScrollView(context, attrs) {

    interface SizeGuideChartListener {
        fun selectBraFitGuide()
    }

    /**
     * Read when the tap happens, so it can be assigned after construction; while it is null, taps
     * on the first footer link do nothing.
     */
    var listener: SizeGuideChartListener? = null

    /**
     * The two-argument ViewBinding inflate attaches the layout's views directly to this widget.
     */
    private val binding = WidgetSizeGuideChartBinding.inflate(LayoutInflater.from(context), this)

    init {
        val reader = SizeChartParser(context, R.raw.bra_fit_guide_xs_4x)
        binding.chartGridView.setup(reader.tableRows)

        decorateChartInfoLabel(context, binding.footerInfo1)
        decorateChatLabel(context, binding.footerInfo2)
    }

    /**
     * The link phrase is passed to both the bold styling and the click handler, so only that part
     * of the label reacts.
     */
    private fun decorateChartInfoLabel(context: Context, textView: TextView) {
        val footerInfo1 = context.getString(R.string.chart_info_4)
        val footerInfo1Link = context.getString(R.string.chart_info_4_link)

        TextDecorator.decorate(textView, footerInfo1)
            .setTextStyle(Typeface.BOLD, footerInfo1Link)
            .makeTextClickable({ view, _ ->
                listener?.selectBraFitGuide()
            }, true, footerInfo1Link)
            .build()
    }

    private fun decorateChatLabel(context: Context, textView: TextView) {
        val footerInfo2 = context.getString(R.string.chart_info_5)
        val footerInfo2Link = context.getString(R.string.chart_info_5_link)

        TextDecorator.decorate(textView, footerInfo2)
            .setTextStyle(Typeface.BOLD, footerInfo2Link)
            .makeTextClickable({ view, _ ->
                dialContactPhoneNumber(view.context)
            }, true, footerInfo2Link)
            .build()
    }

    /**
     * ACTION_DIAL only fills in the dialer and does not place the call. FLAG_ACTIVITY_NEW_TASK
     * lets it start from a non-Activity context. The query skips startActivity when no app handles
     * the intent, which would otherwise throw.
     */
    private fun dialContactPhoneNumber(context: Context) {
        val intent = Intent(Intent.ACTION_DIAL)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.data = Uri.parse("tel:" + context.getString(R.string.contact_phone_number))

        val packageManager = context.packageManager
        val list = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
        if (list.isNotEmpty()) {
            context.startActivity(intent)
        }
    }
}
