/*
 * Holds a customer's size and category preferences with a version number and passes them between
 * components as a Parcelable. Each map is written as its entry count followed by its pairs, then
 * the scalar fields follow, and createFromParcel must read in exactly that order. The from factory
 * builds an instance from CustomerManager data, translating its size codes into the short keys
 * used here and stamping the current UTC time.
 */
package com.evvania.android.data.customer

import android.os.Parcel
import android.os.Parcelable
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.util.AMTimeUtils
import com.google.gson.annotations.SerializedName

data class CustomerPreferences(
  val sizes: Map<String, String>,
  val categories: Map<String, Boolean>,
  @SerializedName("preferences_updated_at") val preferencesUpdatedAt: String,
  val version: Int,
  @SerializedName("sizes_confirmed") val sizesConfirmed: Boolean = false,
  val device: String
) : Parcelable {

  override fun describeContents() = 0

  /**
   * Booleans are stored as ints, 1 for true and 0 for false, because reading treats any nonzero
   * int as true.
   */
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeInt(sizes.size)
    for ((key, value) in sizes) {
      out.writeString(key)
      out.writeString(value)
    }
    out.writeInt(categories.size)
    for ((key, value) in categories) {
      out.writeString(key)
      out.writeInt(if (value) 1 else 0)
    }
    out.writeString(preferencesUpdatedAt)
    out.writeInt(version)
    out.writeInt(if (sizesConfirmed) 1 else 0)
    out.writeString(device)
  }

  companion object {

    const val VERSION_2 = 2

    const val VERSION_3 = 3

    @JvmField
    val CREATOR: Parcelable.Creator<CustomerPreferences> = object : Parcelable.Creator<CustomerPreferences> {
      override fun createFromParcel(parcel: Parcel): CustomerPreferences {
        // The leading count tells how many pairs follow; for example, a count of 4 reads four
        // key/value string pairs before the categories count is read.
        var size = parcel.readInt()
        // LinkedHashMap keeps the entries in the order they were read from the parcel.
        val sizes: MutableMap<String, String> = LinkedHashMap(size)
        for (i in 0 until size) {
          sizes[parcel.readString()!!] = parcel.readString()!!
        }
        size = parcel.readInt()
        val categories: MutableMap<String, Boolean> = LinkedHashMap(size)
        for (i in 0 until size) {
          categories[parcel.readString()!!] = parcel.readInt() != 0
        }
        val date = parcel.readString()!!
        val version = parcel.readInt()
        val sizesConfirmed = parcel.readInt() != 0
        val device = parcel.readString()!!

        return CustomerPreferences(sizes, categories, date, version, sizesConfirmed, device)
      }

      override fun newArray(size: Int): Array<CustomerPreferences?> = arrayOfNulls(size)
    }

    /**
     * Missing size codes become empty strings, so the result always has the keys bra, cup, dress
     * and panty; when no preferences are stored, categories is empty.
     */
    fun from(customerManager: CustomerManager, version: Int): CustomerPreferences {
      val sizes = customerManager.getSizes()
      val categories = customerManager.getPreferences()?.categories ?: mapOf()
      val sizesMap = mapOf(
        "bra" to (sizes[CustomerSize.BRA_SIZE_CODE] ?: ""),
        "cup" to (sizes[CustomerSize.CUP_SIZE_CODE] ?: ""),
        "dress" to (sizes[CustomerSize.DRESS_SIZE_CODE] ?: ""),
        "panty" to (sizes[CustomerSize.PANTY_SIZE_CODE] ?: "")
      )

      // sizesConfirmed keeps its default of false here.
      return CustomerPreferences(
        sizes = sizesMap,
        categories = categories,
        preferencesUpdatedAt = AMTimeUtils.getCurrentUTC(),
        version = version,
        device = "android"
      )
    }
  }
}
