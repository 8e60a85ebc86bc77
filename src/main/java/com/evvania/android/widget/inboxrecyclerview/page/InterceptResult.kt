package com.evvania.android.widget.inboxrecyclerview.page

/** What a pull-to-collapse interceptor answers for a gesture: the page's content keeps it, or the page may pull. */
enum class InterceptResult {
    INTERCEPTED,
    IGNORED
}
