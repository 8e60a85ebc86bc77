/*
 * The profile shown on an inspiration feed entry: handler, display name and image.
 */
package com.evvania.android.data.inspiration

data class InspirationFeedItemProfile(
    val handler: String,
    val name: String,
    val image: String
)
