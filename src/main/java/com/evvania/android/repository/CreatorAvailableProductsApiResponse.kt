package com.evvania.android.repository

/**
 * Products is null when the payload lacks it, and callers cannot reassign it.
 */
class CreatorAvailableProductsApiResponse {

    /**
     * The available creator products
     */
    var products: List<CreatorProduct>? = null
        private set

}
