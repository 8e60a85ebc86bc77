/*
 * Review states. validate() turns DEFAULT into REQUIRED_ACTION, which blocks finalizing.
 */
package com.evvania.android.data.elite.order

enum class EliteOrderReviewItemStatus {
    DEFAULT,
    KEPT,
    RETURNED,
    REQUIRED_ACTION
}
