package com.evvania.android.repository

import com.google.gson.annotations.SerializedName

class CreatorMediaContentApiResponse {

    /**
     * Gson fills this from media_content; it stays null when that field is absent.
     */
    @SerializedName("media_content")
    var mediaContent: List<CreatorMediaContent>? = null
        private set

}
