/*
 * Builds the model for the shipping offer banner. It takes the highest membership-segment
 * threshold among the given shipping methods and checks whether `currentTotal` has reached it. It
 * then fills a `DisplayableShippingOffer` with the above- or below-threshold texts from the remote
 * `ShippingOffer`, plus the progress-bar bounds. The banner is visible only when a remote offer
 * exists and the threshold is above zero.
 */
package com.evvania.android.util

import com.evvania.android.data.checkout.DisplayableShippingOffer
import com.evvania.android.data.checkout.ShippingMethod
import com.evvania.android.data.checkout.ShippingOffer
import com.evvania.android.managers.customer.CustomerManager
import kotlin.math.roundToInt

class ShippingOfferUtils {
    companion object {
        fun getDisplayableShippingOffer(shippingMethods: List<ShippingMethod>?, currentTotal: Float): DisplayableShippingOffer {
            // A null list, an empty list or all-null results fall back to 0, which hides the
            // banner below. Example: methods with thresholds 30 and 50 give 50.
            val threshold: Float = shippingMethods?.map { it.getOfferThresholdForMembershipSegments(CustomerManager.getInstance().segmentValues)}?.maxOrNull() ?: 0F
            // A total exactly equal to the threshold counts as reached.
            val thresholdReached = currentTotal >= threshold
            val shippingOfferFirebase: ShippingOffer? = FirebaseProvider.getShippingOffer()
            val visible = shippingOfferFirebase != null && threshold > 0F

            return DisplayableShippingOffer().apply {
                this.isVisible = visible

                if (!visible) return@apply
                // Repeats the null check so the compiler can smart-cast the offer inside this
                // lambda.
                if (shippingOfferFirebase == null) return@apply

                titleLabel =
                    if (thresholdReached)
                        shippingOfferFirebase.title_above_threshold
                    else
                        shippingOfferFirebase.title_below_threshold

                subtitleLabel =
                    if (thresholdReached)
                        shippingOfferFirebase.subtitle_above_threshold
                    else
                        shippingOfferFirebase.subtitle_below_threshold.replace("{{threshold}}",
                            PriceFormatUtils.getPriceWithCurrency(threshold - currentTotal)
                        )

                legendLeftLabel = PriceFormatUtils.getPriceWithCurrencyAndWithoutDecimals(0F)
                legendRightLabel = PriceFormatUtils.getPriceWithCurrencyAndWithoutDecimals(threshold)

                // The progress bar takes integers, so 32.5 becomes 33. Once the threshold is
                // reached, the progress can exceed the maximum.
                currentProgress = currentTotal.roundToInt()
                maxProgress = threshold.roundToInt()
            }
        }
    }
}
