/*
 * Models a promotional bar read from JSON, with Gson mapping snake_case keys through
 * @SerializedName, and decides whether it should show and how much time it has left. A PromoBar
 * holds a Rule whose start string and Expire entry are compared with the current date. When expiry
 * is tied to an attribute, the customer's registration date is used as well. Headline text and the
 * call-to-action body are exposed as strings that fall back to empty. The companion builds a fixed
 * bar with shipping text and an info_html call to action.
 */
package com.evvania.android.data.promotion.promobar

import com.evvania.android.util.AMTimeUtils
import com.evvania.android.util.StringUtils
import com.google.gson.annotations.SerializedName

class PromoBar {

    /**
     * A null value, whether absent from the JSON or never set, reads as 1000.
     */
    var priority: Int? = null
        get() = field ?: 1000
        private set

    var id: Int? = null
        private set

    val conditions: List<PromoBarCondition> = emptyList()

    private val rule: Rule = Rule()

    @SerializedName("cta")
    private var callToAction: CallToAction? = null

    @SerializedName("display_info")
    var displayInfo: DisplayInfo? = null

    /**
     * Active means the start is reached and hasEnded is false; the registration date only matters
     * for attribute-based expiry.
     */
    fun isActive(currentDate: String, registrationDate: String): Boolean {
        return rule.hasStarted(currentDate) && !rule.hasEnded(currentDate, registrationDate)
    }

    /**
     * True only when a call to action exists and its type is exactly info_html; any other type
     * counts as none.
     */
    fun hasCallToAction(): Boolean {
        return callToAction != null && ACTION_INFO == callToAction!!.type
    }

    fun title(): String {
        return if (displayInfo != null) displayInfo!!.text else ""
    }

    fun description(): String {
        return if (callToAction != null) callToAction!!.value else ""
    }

    fun getRule(): Rule {
        return rule
    }

    //==============================================================================================
    // DisplayInfo
    //==============================================================================================
    class DisplayInfo(infoText: String) {
        var countdown: Boolean = false
            private set

        @SerializedName("text")
        private var textInfo: Text?

        val text: String
            get() = textInfo?.text ?: ""

        /**
         * Wraps the given string as the short text, so text returns it unchanged.
         */
        init {
            this.textInfo = Text().apply { text = infoText }
        }

        inner class Text {
            @SerializedName("short")
            var text: String? = null
        }
    }

    //==============================================================================================
    // Conditions
    //==============================================================================================
    inner class PromoBarCondition {
        val type: String = ""
        val value: List<List<String>> = emptyList()
    }

    //==============================================================================================
    // Rules. This is where the begins and ends at conditions can be found
    //==============================================================================================
    inner class Rule {
        var begins_at: String? = null
        var expires_at: Expire? = null

        /**
         * A missing start counts as started; otherwise the diff from begins_at to currentDate must
         * be at least EXPIRED, which is zero.
         */
        fun hasStarted(currentDate: String): Boolean {
            return begins_at == null || AMTimeUtils.getTimeDiff(begins_at, currentDate) >= EXPIRED
        }

        /**
         * A missing expiry, or a type other than attribute or date, counts as ended, which makes
         * isActive false; a date expiry with an empty value never ends.
         */
        fun hasEnded(currentDate: String, customerRegistrationDate: String): Boolean {
            return expires_at == null || when (expires_at!!.type) {
                // Attribute expiry ends once the computed time left drops to zero or below.
                TYPE_ATTRIBUTE -> getTimeLeftInMillisBasedOnAttribute(
                        expires_at!!.value,
                        expires_at!!.condition,
                        currentDate,
                        customerRegistrationDate) <= EXPIRED
                TYPE_DATE -> if (expires_at!!.value.isNullOrEmpty()) false else AMTimeUtils.getTimeDiff(currentDate, expires_at!!.value) <= EXPIRED
                else -> true
            }
        }

        /**
         * Returns 0 when there is no expiry or its type is unknown. An attribute expiry whose
         * value is not customer.created_at, or that has an empty registration date, also gives 0.
         */
        fun getTimeLeftInMillis(currentDate: String, registrationDate: String): Long {
            var timeLeftInMills = 0L
            if (expires_at != null) {
                when (expires_at!!.type) {
                    TYPE_ATTRIBUTE -> timeLeftInMills = getTimeLeftInMillisBasedOnAttribute(expires_at!!.value, expires_at!!.condition, currentDate, registrationDate)
                    TYPE_DATE -> timeLeftInMills = AMTimeUtils.getTimeDiff(currentDate, expires_at!!.value)
                }
            }
            return timeLeftInMills
        }

        private fun getTimeLeftInMillisBasedOnAttribute(value: String, condition: String, currentDate: String, registrationDate: String): Long {
            var timeDiff = 0L

            // Only the customer.created_at attribute is handled, and only with a non-empty
            // registration date; anything else leaves the result at 0.
            if (!StringUtils.isEmpty(value) && "customer.created_at" == value && !StringUtils.isEmpty(registrationDate)) {
                // The condition is read as seconds and scaled to milliseconds, and a non-numeric
                // string makes toInt throw NumberFormatException. For example, condition "3600"
                // gives 3,600,000, so a diff of 3,000,000 since registration leaves 600,000.
                val conditionSeconds = condition.toInt() * 1000L
                timeDiff = conditionSeconds - AMTimeUtils.getTimeDiff(registrationDate, currentDate)
            }
            return timeDiff
        }

        /**
         * type selects attribute or date handling; value holds the attribute name or the expiry
         * date string; condition holds the seconds count for attribute expiry.
         */
        inner class Expire(
                var type: String,
                var value: String,
                var condition: String
        )
    }

    class CallToAction(
            var type: String,
            var value: String
    )

    companion object {

        const val ACTION_INFO = "info_html"

        /**
         * Threshold for time diffs and time left: zero or less means the limit has passed.
         */
        const val EXPIRED = 0
        const val TYPE_ATTRIBUTE = "attribute"
        const val ATTRIBUTE_CUSTOMER_CREATED_AT = "customer.created_at"
        const val TYPE_DATE = "date"

        /**
         * Builds a bar with the default priority, an empty Rule, a short shipping headline and the
         * full shipping text as an info_html call to action, so hasCallToAction is true.
         */
        @JvmStatic
        fun defaultPromoBar(): PromoBar {
            val promotionInfo = "We offer free shipping on all U.S. orders, $5.95 flat rate to Canada, $6.95 flat rate to Australia, U.K., UAE, Mexico, Singapore, Saudi Arabia and New Zealand. Orders are usually processed and shipped within 1-2 business days (M-F) of purchase. When your order ships, we will contact you with a shipping confirmation and tracking information."

            val promoBar = PromoBar()
            promoBar.displayInfo = DisplayInfo("Free U.S. Shipping & Exchanges")
            promoBar.callToAction = CallToAction(ACTION_INFO, promotionInfo)

            return promoBar
        }
    }
}
