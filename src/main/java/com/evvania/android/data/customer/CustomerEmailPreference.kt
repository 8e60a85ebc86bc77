/*
 * Wraps the email notification options parsed by Gson, turning a missing list into an empty one
 * and the selected option's value into a frequency label.
 */
package com.evvania.android.data.customer

import com.google.gson.annotations.SerializedName

class CustomerEmailPreference(
  @SerializedName("preferences") private val _preferences: List<CustomerNotificationPreference>?
) {

  fun getPreferences(): List<CustomerNotificationPreference> = _preferences ?: emptyList()

  /**
   * The first selected option wins; with none selected or no list, the result is NEVER (0).
   */
  fun getFrequency() = getPreferences().firstOrNull { it.getSelected() }?.getValue() ?: NEVER

  companion object {

    const val NEVER = 0

    const val DAILY = 1

    const val WEEKLY = 2

    const val MONTHLY = 3

    fun frequency(value: Int) = when(value) {
      DAILY -> "daily"
      WEEKLY -> "weekly"
      MONTHLY -> "monthly"
      else -> "unsubscribed"
    }
  }
}
