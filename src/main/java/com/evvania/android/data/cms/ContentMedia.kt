package com.evvania.android.data.cms

/**
 * Content of a "media" element: an image or a video at src. width and height give the aspect
 * ratio (0 when unknown); autoplay and controls apply to videos.
 */
data class ContentMedia(
    val src: String,
    val width: Int,
    val height: Int,
    val autoplay: Boolean,
    val controls: Boolean
) : Content()
