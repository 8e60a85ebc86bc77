/*
 * Shows the Klarna instalment banner from a KlarnaBannerUIState. It sets its own visibility and
 * writes an HTML message with the instalment count and a bold, rounded amount. It also makes
 * "Learn more" in the disclaimer bold and clickable, running the given action when tapped.
 */
package com.evvania.android.ui.cart.widget.klarna

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.text.HtmlCompat
import com.evvania.android.R
import com.evvania.android.databinding.WidgetKlarnaBannerBinding
import com.evvania.android.util.ColorUtils
import com.evvania.android.util.PriceFormatUtils
import com.evvania.android.util.TextDecorator

class KlarnaBannerWidget(context: Context, attrs: AttributeSet?) :
    FrameLayout(
        context, attrs
    ) {
    private val binding = WidgetKlarnaBannerBinding.inflate(LayoutInflater.from(context), this)

    init {
        setBackgroundColor(ColorUtils.themeColor(context, R.attr.colorBackgroundSubtle))
    }

    fun configure(uiState: KlarnaBannerUIState, action: () -> Unit) {
        // GONE removes the banner from layout, but the text below is still built either way.
        visibility = if (uiState.display) VISIBLE else GONE

        // With 3 instalments the message reads "3 interest-free payments of" followed by the
        // rounded price inside b tags, which fromHtml renders bold.
        val message = uiState.numberOfInstalments.toString() +
              " interest-free payments of <b>" +
              PriceFormatUtils.withCurrencyRounded(uiState.instalmentAmount) + "</b>"
        binding.infoTextView.setText(HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_LEGACY))
        // "Learn more" is given to the decorator and named as the span for both the bold style and
        // the click handler, which ignores its two arguments and only invokes action.
        TextDecorator.decorate(binding.disclaimerTextView, "Learn more")
            .setTextStyle(Typeface.BOLD, "Learn more")
            .makeTextClickable({ _, _ -> action.invoke() }, true, "Learn more")
            .build()
    }
}
