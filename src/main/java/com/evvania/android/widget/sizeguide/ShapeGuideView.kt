/*
 * Lists shape-guide entries vertically, from top to bottom, using GuideAdapter for the items.
 */
package com.evvania.android.widget.sizeguide

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evvania.android.widget.sizeguide.adapter.GuideAdapter

class ShapeGuideView(
    context: Context, attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    init {
        val adapter = GuideAdapter(context)
        this.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        this.adapter = adapter
    }
}
