/*
 * Holds a name and a slot read by Gson, exposing both as non-null strings that default to empty.
 */
package com.evvania.android.data.cms

import com.google.gson.annotations.SerializedName

data class TrackingInfo(
    @SerializedName("name") private val _name: String?,
    @SerializedName("slot") private val _slot: String?) {

    val name get() = _name.orEmpty()

    val slot get() = _slot.orEmpty()
}
