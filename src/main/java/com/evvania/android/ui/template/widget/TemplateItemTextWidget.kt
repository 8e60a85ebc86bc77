/*
 * Renders a template text block as a grid row: an HTML title and subtitle sharing one alignment,
 * plus an optional call-to-action button. Every bind sets visibility, text and click handling
 * again, so nothing carries over from a recycled view. Button taps go to an optional listener, and
 * the row spans as many grid columns as the content's columns value.
 */
package com.evvania.android.ui.template.widget

import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import com.evvania.android.R
import com.evvania.android.data.blocks.BlockCTA
import com.evvania.android.data.template.TemplateItemText
import com.evvania.android.databinding.WidgetTemplateTextItemBinding
import com.evvania.android.widget.MaterialButton
import com.xwray.groupie.viewbinding.BindableItem

class TemplateItemTextWidget(private val item: TemplateItemText, private val listener: TemplateItemTextWidget.Listener?) : BindableItem<WidgetTemplateTextItemBinding>() {

    init {
        extras["inset_type"] = "inset"
    }

    override fun bind(viewBinding: WidgetTemplateTextItemBinding, position: Int) {
        configureTextView(viewBinding.titleTextView, item.content.title(), item.content.alignment())
        configureTextView(viewBinding.subtitleTextView, item.content.subtitle(), item.content.alignment())
        configureCallToActionButton(viewBinding.button, item.content.cta)
    }

    /**
     * Null or empty text hides the view. Parsing uses legacy HTML mode. Alignment "left" and
     * "right" map to those gravities; null or any other string, such as "center", centres the text
     * horizontally.
     */
    private fun configureTextView(textView: TextView, value: String?, alignment: String?) {
        textView.visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
        textView.text = HtmlCompat.fromHtml(value.orEmpty(), HtmlCompat.FROM_HTML_MODE_LEGACY)
        textView.gravity = when (alignment) {
            "left" -> Gravity.LEFT
            "right" -> Gravity.RIGHT
            else -> Gravity.CENTER_HORIZONTAL
        }
    }

    private fun configureCallToActionButton(button: MaterialButton, callToAction: BlockCTA?) {
        // Without a CTA the button is hidden and its text set to null, which clears any label left
        // from an earlier bind.
        button.isVisible = callToAction != null
        button.text = callToAction?.label

        button.setOnClickListener {
            // The button reports to the same listener callback as the image widget, with no CTA
            // data passed.
            listener?.onItemClicked()
        }
    }

    override fun getLayout(): Int = R.layout.widget_template_text_item

    override fun initializeViewBinding(view: View): WidgetTemplateTextItemBinding {
        return WidgetTemplateTextItemBinding.bind(view)
    }

    override fun getSpanSize(position: Int, spanCount: Int): Int = item.content.columns

    interface Listener {
        fun onItemClicked()
    }
}
