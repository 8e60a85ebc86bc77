package com.evvania.android.data.cms

/**
 * Content of a "heading" element. size is the heading level name (h1, h2, ...), if any.
 */
data class ContentHeading(
    val text: String,
    val size: String?
) : Content()
