package com.evvania.android.data.promotion

class Promotions(val cartPromos: List<CartPromo> = emptyList()) {

    /**
     * Set only in init and never drawn from cartPromos, so every instance holds the same one-key
     * map.
     */
    val catalogPromos: Map<String, BasePromo>

    init {
        // Catalog promotions are a fixed single entry
        catalogPromos = mapOf("55555" to BasePromo.catalogPromo())
    }
}
