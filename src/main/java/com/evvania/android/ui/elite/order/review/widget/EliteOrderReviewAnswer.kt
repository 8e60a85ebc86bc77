/*
 * One answer option: a code saved as item feedback and its display title.
 */
package com.evvania.android.ui.elite.order.review.widget

class EliteOrderReviewAnswer {
    lateinit var code: String
        private set

    var title: String? = null
        private set
}
