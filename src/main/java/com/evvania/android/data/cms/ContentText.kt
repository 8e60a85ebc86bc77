package com.evvania.android.data.cms

/**
 * Content of a "text" element: HTML text that may hold links.
 */
data class ContentText(
    val text: String
) : Content()
