/*
 * Immutable snapshot of the chosen shipping address, payment type, store-credit flag and priority
 * care, passed as a Parcelable argument to the review bottom sheet.
 */
package com.evvania.android.ui.checkout.summary

import android.os.Parcelable
import com.evvania.android.data.cart.PriorityCare
import com.evvania.android.data.checkout.Address
import com.evvania.android.data.checkout.PaymentMethodType
import kotlinx.parcelize.Parcelize

@Parcelize
data class CheckoutSummaryReview(
    val defaultShippingAddress: Address,
    val defaultPaymentMethodType: PaymentMethodType,
    val storeCreditIsApplied: Boolean,
    val priorityCare: PriorityCare?
) : Parcelable
