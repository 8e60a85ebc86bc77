/*
 * Flags that show the birthday widget and choose its confirmation banner.
 */
package com.evvania.android.ui.loyalty.account.widget

data class LoyaltyBirthdayUIState(val display: Boolean = false,
                                  val displayConfirmation: Boolean = false)
