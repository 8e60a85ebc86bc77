/*
 * Defines string keys for canned loyalty dashboard states, plus loaders that parse bundled JSON
 * files into LoyaltyDashboard through StringUtils.fromJson. JvmName makes Java callers see these
 * as static members of LoyaltyDashboardKt, where the default for this file name would be
 * LoyaltyDashboardKtKt.
 */
@file:JvmName("LoyaltyDashboardKt")

package com.evvania.android.data.loyalty

import com.evvania.android.util.StringUtils

/**
 * Each key is a plain string, so code that chooses a dashboard state matches these values by
 * string equality.
 */
const val DEBUG_LOYALTY_DASHBOARD_FRIEND = "dashboard_friend"
const val DEBUG_LOYALTY_DASHBOARD_ADMIRER = "dashboard_admirer"
const val DEBUG_LOYALTY_DASHBOARD_CRUSH = "dashboard_crush"
const val DEBUG_LOYALTY_DASHBOARD_CRUSH_PENDING_POINTS = "dashboard_crush_pending_points"
const val DEBUG_LOYALTY_DASHBOARD_CRUSH_EXPIRING_POINTS = "dashboard_crush_expiring_points"
const val DEBUG_LOYALTY_DASHBOARD_CRUSH_PENDING_NEXT_TIER = "dashboard_crush_pending_next_tier"
const val DEBUG_LOYALTY_DASHBOARD_LOVER = "dashboard_lover"
const val DEBUG_LOYALTY_DASHBOARD_LOVER_WITHOUT_REWARDS = "dashboard_lover_without_rewards"
const val DEBUG_LOYALTY_DASHBOARD_LOVER_MAX_POINTS = "dashboard_lover_max_points"
const val DEBUG_LOYALTY_DASHBOARD_LOVER_BIRTHDAY = "dashboard_lover_birthday"

/**
 * Each call reads and parses the file again and returns a new instance. Path resolution and parse
 * failures are left to StringUtils.fromJson.
 */
fun loyaltyDashboardFriend(): LoyaltyDashboard = StringUtils.fromJson("loyalty/dashboard/friend.json", LoyaltyDashboard::class.java)

fun loyaltyDashboardAdmirer(): LoyaltyDashboard = StringUtils.fromJson("loyalty/dashboard/admirer.json", LoyaltyDashboard::class.java)

fun loyaltyDashboardCrush(): LoyaltyDashboard = StringUtils.fromJson("loyalty/dashboard/crush.json", LoyaltyDashboard::class.java)

fun loyaltyDashboardCrushPendingPoints(): LoyaltyDashboard = StringUtils.fromJson("loyalty/dashboard/crush_pending_points.json", LoyaltyDashboard::class.java)

/**
 * Each of these loaders works in the same way; they differ only in the relative path of the JSON
 * file they read.
 */
fun loyaltyDashboardCrushPendingNextTier(): LoyaltyDashboard = StringUtils.fromJson("loyalty/dashboard/crush_pending_next_tier.json", LoyaltyDashboard::class.java)

fun loyaltyDashboardLover(): LoyaltyDashboard = StringUtils.fromJson("loyalty/dashboard/lover.json", LoyaltyDashboard::class.java)

fun loyaltyDashboardLoverMaxPoints(): LoyaltyDashboard = StringUtils.fromJson("loyalty/dashboard/lover_max_points.json", LoyaltyDashboard::class.java)
