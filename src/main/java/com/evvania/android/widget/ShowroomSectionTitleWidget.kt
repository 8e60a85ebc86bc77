/*
 * Custom RelativeLayout that inflates a section-title layout into itself when constructed and puts
 * a category name into its title text; the JvmOverloads constructor lets code and XML both create
 * it.
 */
package com.evvania.android.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.evvania.android.R
import kotlinx.android.synthetic.main.widget_showrooom_section_title.view.*

class ShowroomSectionTitleWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RelativeLayout(context, attrs) {

    init {
        inflate(context, R.layout.widget_showrooom_section_title, this)
    }

    fun setDetails(categoryName: String) {
        titleTextView.text = if (categoryName.isEmpty()) "" else categoryName
    }

}
