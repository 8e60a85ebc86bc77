/*
 * Builds a horizontally scrolling list for a CMS carousel element and registers it with Kohii as a
 * bucket, so slides can play video. Slides are added only after the first layout pass, sorted by
 * position, and each one gets the carousel's measured width.
 */
package com.evvania.android.ui.cms.widget

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evvania.android.data.cms.ContentCarousel
import com.evvania.android.data.cms.ElementItem
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import kohii.v1.exoplayer.Kohii

class CarouselComponent {
    companion object {
        fun build(
            context: Context,
            item: ElementItem<ContentCarousel>,
            kohii: Kohii,
            action: ((ComponentAction) -> Unit),
        ): RecyclerView {
            return RecyclerView(context).apply {
                val padding = ComponentDecorator.padding(context, item.styles?.padding)
                setPadding(padding, padding, padding, padding)
                // With clipping off, slides scroll through the padding area instead of being cut
                // off at its edge.
                clipChildren = false
                clipToPadding = false
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                layoutParams =
                    ComponentDecorator.flexBoxLayoutParams(cols = item.grid?.cols)

                val adapter = GroupAdapter<GroupieViewHolder>()
                // The context must be a FragmentActivity, or this cast throws.
                kohii.register(context as FragmentActivity).also { manager -> manager.addBucket(this) }
                setAdapter(adapter)
                // Slides are sized from the carousel width, known only after layout
                post {
                    // The width is read inside post, after layout, and slides are ordered by
                    // ascending position.
                    adapter.update(item.children().sortedBy { it.position }
                        .map { CarouselSlideItemWidget(it, width, kohii, action) })
                    // Asks for a fresh layout now that the adapter holds the slides.
                    forceLayout()
                }
            }
        }
    }
}
