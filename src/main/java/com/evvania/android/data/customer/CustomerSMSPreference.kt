/*
 * Holds SMS settings parsed by Gson: the marketing options, a pending-enrolment flag, a resend
 * timeout, a phone number and the transactional flag. Getters replace missing values with
 * defaults, and marketing SMS counts as active when the first selected option's value is not
 * NEVER.
 */
package com.evvania.android.data.customer

import com.google.gson.annotations.SerializedName

class CustomerSMSPreference(
  @SerializedName("preferences") private val _preferences: List<CustomerNotificationPreference>?,
  @SerializedName("pending_marketing_sms_enroll") private val _pending_marketing_sms_enroll: Boolean,
  @SerializedName("marketing_sms_resend_optin_timeout_seconds") private val _marketing_sms_resend_optin_timeout_seconds: Int?,
  @SerializedName("phone_number") private val _phone_number: String?,
  val notification: Boolean,
) {

  /**
   * Builds a new mutable copy on each call, so changing it leaves the parsed list untouched.
   */
  fun getPreferences(): MutableList<CustomerNotificationPreference> = (_preferences ?: emptyList()).toMutableList()

  fun getPendingMarketingSmsEnroll() = _pending_marketing_sms_enroll

  fun getSmsResendTimeoutInSeconds() = _marketing_sms_resend_optin_timeout_seconds ?: 0

  fun getFrequency() = getPreferences().firstOrNull { it.getSelected() }?.getValue() ?: NEVER

  fun getPhoneNumber() = _phone_number ?: ""

  fun transactionalSmsIsActive() = notification

  fun marketingSmsIsActive() = getFrequency() != NEVER

  companion object {

    const val NEVER = 0

    const val WEEKLY = 1

    const val MONTHLY = 2

    /**
     * The codes differ from CustomerEmailPreference: here 1 is weekly and 2 is monthly, and any
     * other value maps to unsubscribed.
     */
    fun frequency(value: Int) = when(value) {
      WEEKLY -> "weekly"
      MONTHLY -> "monthly"
      else -> "unsubscribed"
    }
  }
}
