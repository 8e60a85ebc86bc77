/*
 * Holds a share link and an optional subject, which defaults to empty.
 */
package com.evvania.android.data.social

data class ShareInfo(
    val subject: String = "",
    val link: String
)
