/*
 * Provides two debug LoyaltyRewards instances, one filled and one empty, each parsed by
 * StringUtils.fromJson from a fixed JSON path with a Gson TypeToken type.
 */
@file:JvmName("LoyaltyRewardsKt")

package com.evvania.android.data.loyalty

import com.evvania.android.util.StringUtils
import com.google.gson.reflect.TypeToken

//region: debug loyaltyRewards

fun loyaltyRewards(): LoyaltyRewards =
        StringUtils.fromJson("loyalty/rewards/rewards.json", object : TypeToken<LoyaltyRewards>() {}.type)

fun loyaltyRewardsEmpty(): LoyaltyRewards =
        StringUtils.fromJson("loyalty/rewards/rewards_empty.json", object : TypeToken<LoyaltyRewards>() {}.type)
//endregion
