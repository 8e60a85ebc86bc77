/*
 * Picks the promo bar to show. Bars are sorted by priority and kept only if every condition is a
 * segments condition the customer matches. The first kept bar that is active for the current and
 * registration dates wins, and PromoBar.defaultPromoBar() is used when none is.
 */
package com.evvania.android.util

import com.evvania.android.data.promotion.promobar.PromoBar

class PromotionUtils {

    companion object {
        fun getEligiblePromoBar(
                promoBars: List<PromoBar>,
                currentDate: String,
                customerRegistrationDate: String,
                customerSegments: List<String>
        ): PromoBar {
            val eligiblePromoBars = getPromoBarsEligibleForCustomerSegments(promoBars, customerSegments)
            var eligiblePromoBar: PromoBar? = null

            // Because the list is in ascending priority order, the active bar with the lowest
            // priority value wins.
            loop@ for (promoBar in eligiblePromoBars) {
                if (promoBar.isActive(currentDate, customerRegistrationDate)) {
                    eligiblePromoBar = promoBar
                    break@loop
                }
            }

            if (eligiblePromoBar == null) {
                eligiblePromoBar = PromoBar.defaultPromoBar()
            }

            return eligiblePromoBar
        }

        private fun getPromoBarsEligibleForCustomerSegments(promoBars: List<PromoBar>,
                                                            customerSegments: List<String>): List<PromoBar> {

            // sortedBy is stable, so bars with equal priority keep their input order. all() on an
            // empty condition list is true, so a bar with no conditions always passes, while any
            // condition of a type other than "segments" excludes the bar. Each group in a segments
            // condition must share at least one customer segment: groups [["a","b"],["c"]] pass
            // for ["b","c"] but fail for ["b"].
            return promoBars.sortedBy { it.priority }
                     .filter { promoBar ->
                          promoBar.conditions.all { condition ->
                              when (condition.type) {
                                  "segments" -> condition.value
                                               .all { it.intersect(customerSegments).isNotEmpty() }
                                  else -> false
                              }
                          }
                     }
        }
    }
}
