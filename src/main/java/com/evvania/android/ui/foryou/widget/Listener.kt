/*
 * As a fun interface, callers can pass a lambda as the listener.
 */
package com.evvania.android.ui.foryou.widget

fun interface Listener {
    fun invoke(callToAction: CallToAction)
}
