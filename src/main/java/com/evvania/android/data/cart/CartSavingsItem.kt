/*
 * Holds one cart savings entry that Gson parses from JSON and Android passes as a Parcelable;
 * getters turn missing fields into 0 or an empty string, but the parcel keeps nulls.
 */
package com.evvania.android.data.cart

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CartSavingsItem(@SerializedName("amount") private val _amount: Int?,
                           @SerializedName("label") private val _label: String?,
                           @SerializedName("extra") private val _extra: String?) : Parcelable {
  val label get() = _label ?: ""
  val extra get() = _extra ?: ""
  val amount get() = _amount ?: 0

  override fun describeContents() = 0

  override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
    // A presence flag comes before the amount so that null survives the round trip: null writes
    // only 0, while 250 writes 1 then 250, which is the order CREATOR reads back.
    if (_amount == null) writeInt(0) else { writeInt(1); writeInt(_amount) }
    writeString(_label)
    writeString(_extra)
  }

  companion object {
    @JvmField val CREATOR = object : Parcelable.Creator<CartSavingsItem> {
      override fun createFromParcel(parcel: Parcel) = CartSavingsItem(
          _amount = if (parcel.readInt() == 0) null else parcel.readInt(),
          _label = parcel.readString(),
          _extra = parcel.readString()
      )

      override fun newArray(size: Int) = arrayOfNulls<CartSavingsItem>(size)
    }
  }
}
