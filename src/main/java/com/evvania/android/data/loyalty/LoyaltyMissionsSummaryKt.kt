/*
 * Loads fixed loyalty mission summaries from JSON files through StringUtils.fromJson, with one
 * function per mission state. It also defines debug keys whose values name those states. JvmName
 * fixes the class name that Java code uses to call these top-level members.
 */
@file:JvmName("LoyaltyMissionsSummaryKt")

package com.evvania.android.data.loyalty

import com.evvania.android.util.StringUtils

/**
 * Each call parses the file again and returns a new summary. The path is resolved by
 * StringUtils.fromJson, relative to wherever it loads from.
 */
fun loyaltyMissionsAvailable(): LoyaltyMissionsSummary = StringUtils
    .fromJson("loyalty/missions/all_available.json", LoyaltyMissionsSummary::class.java)

fun loyaltyMissionsCompleted(): LoyaltyMissionsSummary = StringUtils
    .fromJson("loyalty/missions/all_completed.json", LoyaltyMissionsSummary::class.java)

fun loyaltyDownloadTheAppMissionStarted(): LoyaltyMissionsSummary = StringUtils
    .fromJson("loyalty/missions/download_the_app_mission_started.json", LoyaltyMissionsSummary::class.java)

fun loyaltyBirthdayMissionCompleted(): LoyaltyMissionsSummary = StringUtils
    .fromJson("loyalty/missions/birthday_mission_completed.json", LoyaltyMissionsSummary::class.java)

fun loyaltySmsMissionCompleted(): LoyaltyMissionsSummary = StringUtils
    .fromJson("loyalty/missions/sms_mission_completed.json", LoyaltyMissionsSummary::class.java)

fun loyaltyDownloadTheAppMissionCompleted(): LoyaltyMissionsSummary = StringUtils
    .fromJson("loyalty/missions/download_the_app_mission_completed.json", LoyaltyMissionsSummary::class.java)

/**
 * Each debug key's value matches the base name of one JSON file loaded above. For example,
 * DEBUG_SMS_MISSION_COMPLETED is "sms_mission_completed", which matches
 * sms_mission_completed.json.
 */
const val DEBUG_ALL_MISSIONS_AVAILABLE = "all_missions_available"
const val DEBUG_ALL_MISSIONS_COMPLETED = "all_missions_completed"

const val DEBUG_DOWNLOAD_THE_APP_MISSION_STARTED = "download_the_app_mission_started"
const val DEBUG_DOWNLOAD_THE_APP_MISSION_COMPLETED = "download_the_app_mission_completed"
const val DEBUG_BIRTHDAY_MISSION_COMPLETED = "birthday_mission_completed"
const val DEBUG_SMS_MISSION_COMPLETED = "sms_mission_completed"
