/*
 * Vertical linear layout that inflates the perks layout and fills its title and button text from
 * the UnsubscriptionPerksWidget styleable attributes. It hands out its button so the host can
 * attach a click handler.
 */
package com.evvania.android.ui.account.membership.unsubscription.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.evvania.android.R
import com.evvania.android.databinding.WidgetUnsubscriptionPerksBinding
import com.evvania.android.widget.MaterialButton

class UnsubscriptionPerksWidget(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {
    private val binding = WidgetUnsubscriptionPerksBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    init {
        orientation = VERTICAL
        // When no value is set for an attribute, getString returns null, and that null clears the
        // matching label.
        val attributesArray = context.obtainStyledAttributes(attrs, R.styleable.UnsubscriptionPerksWidget)
        // Styleable indices: 0 = button text, 1 = title
        val title: String? = attributesArray.getString(1)
        val buttonText: String? = attributesArray.getString(0)
        setButtonLabel(buttonText)
        setTitleLabel(title)
        // The typed array must be recycled only after both strings are read, because it may not be
        // used after recycling.
        attributesArray.recycle()
    }

    private fun setTitleLabel(title: String?) {
        binding.titleTextView.text = title
    }

    private fun setButtonLabel(buttonLabel: String?) {
        binding.button.text = buttonLabel
    }

    fun button(): MaterialButton = binding.button
}
