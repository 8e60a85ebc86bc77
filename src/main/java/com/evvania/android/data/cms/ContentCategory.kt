package com.evvania.android.data.cms

/**
 * Content of a "category-content" element, whose children are injected into a category listing.
 */
class ContentCategory : Content()
