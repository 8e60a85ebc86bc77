package com.evvania.android.repository

import com.evvania.android.api.NetworkCallback

/**
 * A repository for creators' media content and available products
 */
interface CreatorsRepository {

    /**
     * Gets the media content for the given ids
     *
     * @param ids The ids to get media content for
     * @param callback Network callback so the caller knows if anything went wrong
     */
    fun getMediaContent(
        ids: List<String>,
        callback: NetworkCallback<List<MediaContent>>
    )

    /**
     * Gets the available creator products
     *
     * @param callback Network callback so the caller knows if anything went wrong
     */
    fun getAvailableProducts(callback: NetworkCallback<List<CreatorProduct>>)

}
