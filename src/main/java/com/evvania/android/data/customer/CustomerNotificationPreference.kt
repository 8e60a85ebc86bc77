/*
 * Holds one notification option parsed by Gson; each field may be absent in JSON, and each getter
 * substitutes a default (0, empty text, or not selected) so callers never get null.
 */
package com.evvania.android.data.customer

import com.google.gson.annotations.SerializedName

class CustomerNotificationPreference(
  @SerializedName("value") private val _value: Int?,
  @SerializedName("label") private val _label: String?,
  @SerializedName("description") private val _description: String?,
  @SerializedName("selected") private val _selected: Boolean?
) {

  fun getValue() = _value ?: 0

  fun getLabel() = _label ?: ""

  fun getDescription() = _description ?: ""

  fun getSelected() = _selected ?: false
}
