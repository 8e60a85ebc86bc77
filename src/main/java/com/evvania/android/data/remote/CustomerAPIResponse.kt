/*
 * Pairs a customer with optional elite subscription details in one API response.
 */
package com.evvania.android.data.remote

import com.evvania.android.data.UserModel

data class CustomerAPIResponse(
    val customer: UserModel,
    val elite: EliteSubscriptionInfo?
)
