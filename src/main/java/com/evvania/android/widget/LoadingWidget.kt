package com.evvania.android.widget

import com.evvania.android.R
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

/**
 * List row with a spinning progress indicator, shown while a list loads more content.
 */
class LoadingWidget : Item<GroupieViewHolder>() {

    override fun getLayout(): Int = R.layout.widget_loading

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {}
}
