/*
 * Extension helpers on CustomerPreferences: version checks against VERSION_2 and VERSION_3,
 * mapping the short size keys back to CustomerSize codes, and a check that all four sizes are
 * filled.
 */
@file:JvmName("CustomerPreferencesKt")

package com.evvania.android.data.customer

private const val BRA_KEY = "bra"

private const val CUP_KEY = "cup"

private const val DRESS_KEY = "dress"

private const val PANTY_KEY = "panty"

private val categoriesPermalinks = mapOf(
  "lingerie" to "sexy-lingerie",
  "bras_and_panties" to "bras-and-panties",
  "sleepwear" to "sleepwear-2",
  "activewear" to "workout-clothes",
  "swimwear" to "swim"
)

/**
 * For example, version 2 gives false here but true from notOptedInToV3.
 */
fun CustomerPreferences.notOptedInToV2(): Boolean = version < CustomerPreferences.VERSION_2

fun CustomerPreferences.notOptedInToV3(): Boolean = version < CustomerPreferences.VERSION_3

/**
 * Keys absent from sizes map to null rather than being dropped.
 */
fun CustomerPreferences.toCustomerSizes(): Map<String, String?> {
  return mapOf(
    CustomerSize.BRA_SIZE_CODE to sizes[BRA_KEY],
    CustomerSize.CUP_SIZE_CODE to sizes[CUP_KEY],
    CustomerSize.DRESS_SIZE_CODE to sizes[DRESS_KEY],
    CustomerSize.PANTY_SIZE_CODE to sizes[PANTY_KEY]
  )
}

/**
 * Every one of the four sizes must be present and non-empty; the empty strings that from stores
 * for missing sizes count as absent.
 */
fun CustomerPreferences.haveSizingInfo() = sizes[BRA_KEY].isNullOrEmpty() == false
    && sizes[CUP_KEY].isNullOrEmpty() == false
    && sizes[DRESS_KEY].isNullOrEmpty() == false
    && sizes[PANTY_KEY].isNullOrEmpty() == false
