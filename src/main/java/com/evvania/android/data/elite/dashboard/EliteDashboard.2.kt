package com.evvania.android.data.elite.dashboard

/**
 * Both are counts of whole days, not milliseconds.
 */
const val PROCESSING_DELAY_IN_DAYS = 4
const val SHIPPING_DELAY_IN_DAYS = 7
