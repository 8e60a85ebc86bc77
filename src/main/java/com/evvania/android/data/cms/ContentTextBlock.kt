package com.evvania.android.data.cms

/**
 * Content of a "text-block" element: HTML text that may hold links.
 */
data class ContentTextBlock(
    val text: String
) : Content()
