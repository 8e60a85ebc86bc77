package com.evvania.android.data.cms

/**
 * Content of a "button" element. btn is the button style modifier ("--primary", "--ghost", ...).
 */
data class ContentButton(
    val text: String,
    val btn: String
) : Content()
