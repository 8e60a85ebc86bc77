/*
 * Models a recommended panty item parsed from JSON, deriving its display values from a nested
 * MetaInfo; RecommendationsRequestBody reads amid, quantity, extraItems and options from each item
 * to build the recommendations request.
 */
package com.evvania.android.data.cart

import com.evvania.android.util.PriceFormatUtils
import com.google.gson.annotations.SerializedName

data class PantyRecommendation(
  @SerializedName("product_id") val id: String,
  @SerializedName("product_amid") val amid: String,
  val options: List<Map<String, String>> = emptyList(),
  @SerializedName("extra_items") val extraItems: List<Map<String, String>> = emptyList(),
  @SerializedName("metainfo") private val metaInfo: MetaInfo,

  private var _quantity: Int = 0
) {
  val price get() = PriceFormatUtils.getPriceInDollars(metaInfo.price)
  val name get() = metaInfo.name
  /**
   * An empty size leaves a trailing space, so name Classic with no size gives "Classic ".
   */
  val nameAndSize get() = String.format("%s %s", metaInfo.name, metaInfo.size)
  val shape get() = metaInfo.shape
  val size get() = metaInfo.size
  val color get() = metaInfo.color
  /**
   * A quantity of 0 counts as 1, so an item with no quantity set is requested once; 3 stays 3.
   */
  val quantity get() = if (_quantity == 0) 1 else _quantity

  data class MetaInfo(
      @SerializedName("name") private val _name: String?,
      @SerializedName("price") private val _price: Int?,
      @SerializedName("shape") private val _shape: String?,
      @SerializedName("size") private val _size: String?,
      @SerializedName("color") private val _color: String?) {

    val name get() = _name ?: ""
    val price get() = _price ?: 0
    val shape get() = _shape ?: ""
    val size get() = _size ?: ""
    val color get() = _color ?: ""
  }
}
