package com.evvania.android.widget.inboxrecyclerview.page

/** Callbacks of an [ExpandablePageLayout]'s state; each receives the id of the item the page opened from. */
open class SimplePageStateChangeCallbacks {

    open fun onPageAboutToExpand(pageId: Long) {}

    open fun onPageExpanded(pageId: Long) {}

    open fun onPageAboutToCollapse(pageId: Long) {}

    open fun onPageCollapsed(pageId: Long) {}
}
