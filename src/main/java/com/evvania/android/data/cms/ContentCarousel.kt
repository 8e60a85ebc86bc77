package com.evvania.android.data.cms

/**
 * Content of a "carousel" element and of its slides; the slides are its children.
 */
class ContentCarousel : Content()
