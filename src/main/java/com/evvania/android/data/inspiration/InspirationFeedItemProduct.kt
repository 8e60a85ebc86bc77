/*
 * A product linked to a feed entry; Gson reads bodyType from the key body_type.
 */
package com.evvania.android.data.inspiration

import com.google.gson.annotations.SerializedName

data class InspirationFeedItemProduct(
    @SerializedName("body_type") val bodyType: String,
    val amid: String
)
