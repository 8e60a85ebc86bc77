package com.evvania.android.data.cms

/**
 * Content of a "div" element, which only groups its children.
 */
class ContentGroup : Content()
