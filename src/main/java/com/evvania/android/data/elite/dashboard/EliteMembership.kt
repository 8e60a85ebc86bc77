/*
 * Gson model of membership state; a missing paused_indefinitely value reads as false.
 */
package com.evvania.android.data.elite.dashboard

import com.google.gson.annotations.SerializedName

data class EliteMembership(@SerializedName("paused_indefinitely") private val pausedIndefinitely: Boolean?) {
    fun pausedIndefinitely(): Boolean { return pausedIndefinitely ?: false }
}
