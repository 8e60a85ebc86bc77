/*
 * Describes one size category and its allowed values. The companion codes are the keys used in
 * CustomerManager size maps, and selectedValue is mutable state that equals and hashCode ignore.
 */
package com.evvania.android.data.customer

data class CustomerSize(
  val name: String,
  val code: String,
  val values: List<CustomerSizeValue>
) {

  companion object {

    const val BRA_SIZE_CODE = "bra_size"

    const val CUP_SIZE_CODE = "cup_size"

    const val DRESS_SIZE_CODE = "dress_size"

    const val PANTY_SIZE_CODE = "panty_size"
  }

  var selectedValue: CustomerSizeValue? = null

  data class CustomerSizeValue(
    val code: String,
    val label: String
  )
}
