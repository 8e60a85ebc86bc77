package com.evvania.android.data.cart

/**
 * This class is used for generating a map containing the JSON required by the API.
 */
class RecommendationsRequestBody(items: List<PantyRecommendation>) {
  val panties: List<Map<String, Any?>>

  init {
    panties = items.map {
      // Keys are the API field names; options are sent under "children".
      mapOf("product_amid" to it.amid, "quantity" to it.quantity, "extra_items" to it.extraItems, "children" to it.options)
    }.toList()
  }
}
