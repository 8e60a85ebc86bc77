/*
 * One inspiration feed entry: its profile, video, linked products and like count.
 */
package com.evvania.android.data.inspiration

data class InspirationFeedItem(
    val id: String,
    val profile: InspirationFeedItemProfile,
    val video: String,
    val products: List<InspirationFeedItemProduct>,
    val likes: Int
)
