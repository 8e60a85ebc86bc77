/*
 * Image content for a template item: an image URL plus its aspect ratio.
 */
package com.evvania.android.data.template

data class ContentImage(
    val image_url: String,
    val image_ratio: Float
) : Content()
