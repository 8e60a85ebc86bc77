/*
 * Vertical LinearLayout that inflates a header text and a content container into itself. Callers
 * add child views to contentLayout(), and setting header writes through to the header TextView.
 */
package com.evvania.android.widget.base.expandable

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.evvania.android.databinding.WidgetExpandableBinding

class ExpandableWidget(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val binding: WidgetExpandableBinding = WidgetExpandableBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
    }

    fun contentLayout(): LinearLayout = binding.contentLayout

    /**
     * The initializer bypasses the setter, so the layout's own header text shows until header is
     * assigned.
     */
    var header: CharSequence? = ""
        set(value) {
            binding.headerTextView.text = value
            field = value
        }

}
