/*
 * Builds fixed LoyaltyPointsHistory instances for debugging, one for each scenario. Each one
 * passes a fixed JSON path and a Gson TypeToken type to StringUtils.fromJson. The string constants
 * name the same scenarios, and JvmName sets the Java class that these top-level members compile
 * into.
 */
@file:JvmName("LoyaltyPointsHistoryKt")

package com.evvania.android.data.loyalty

import com.evvania.android.util.StringUtils
import com.google.gson.reflect.TypeToken

/**
 * Scenario keys. Nothing in this file ties them to the functions below, and each function
 * hard-codes its own file path.
 */
const val DEBUG_HISTORY_EXPIRING_POINTS = "expiring_points"
const val DEBUG_HISTORY_PENDING_POINTS = "pending_points"
const val DEBUG_HISTORY_PENDING_AND_EXPIRING_POINTS = "pending_and_expiring_points"
const val DEBUG_HISTORY_POINTS = "points"
const val DEBUG_HISTORY_NO_POINTS = "no_points"

//region: debug loyaltyPointsHistory

fun historyExpiringPoints(): LoyaltyPointsHistory =
        StringUtils.fromJson("loyalty/history/history_expiring_points.json",
                object : TypeToken<LoyaltyPointsHistory>() {}.type)

fun historyPendingPoints(): LoyaltyPointsHistory =
        StringUtils.fromJson("loyalty/history/history_pending_points.json",
                object : TypeToken<LoyaltyPointsHistory>() {}.type)

fun historyPendingAndExpiringPoints(): LoyaltyPointsHistory =
        StringUtils.fromJson("loyalty/history/history_pending_and_expiring_points.json",
                object : TypeToken<LoyaltyPointsHistory>() {}.type)

fun historyPoints(): LoyaltyPointsHistory =
        StringUtils.fromJson("loyalty/history/history_points.json",
                object : TypeToken<LoyaltyPointsHistory>() {}.type)

fun historyNoPoints(): LoyaltyPointsHistory =
        StringUtils.fromJson("loyalty/history/history_no_points.json",
                object : TypeToken<LoyaltyPointsHistory>() {}.type)
//endregion
