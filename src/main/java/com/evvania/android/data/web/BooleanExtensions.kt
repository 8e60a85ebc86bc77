package com.evvania.android.data.web

/**
 * A missing flag reads as false.
 */
fun Boolean?.orFalse(): Boolean = this ?: false
