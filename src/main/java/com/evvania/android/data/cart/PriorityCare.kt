/*
 * Holds the priority-care switch and amount, parsed by Gson or built from a CartService payload,
 * and passed around as a Parcelable.
 */
package com.evvania.android.data.cart

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PriorityCare(@SerializedName("enabled") private val _enabled: Boolean?,
                        @SerializedName("amount") private val _amount: Int?) : Parcelable {
  val enabled get() = _enabled ?: false
  val amount get() = _amount ?: 0

  override fun describeContents() = 0

  override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
    // Each nullable field is written as a presence int and then its value, which the Parcel
    // constructor reads in the same order so null stays null rather than becoming false or 0.
    if (_enabled == null) writeInt(0) else out.run { writeInt(1); writeInt(if (_enabled) 1 else 0) }
    if (_amount == null) writeInt(0) else out.run { writeInt(1); writeInt(_amount) }
  }

  constructor(parcel: Parcel) : this(
      _enabled = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
      _amount = if (parcel.readInt() != 0) parcel.readInt() else null
  )

  companion object {
    @JvmField val CREATOR = object : Parcelable.Creator<PriorityCare> {
      override fun createFromParcel(parcel: Parcel) = PriorityCare(parcel)
      override fun newArray(size: Int) = arrayOfNulls<PriorityCare>(size)
    }
  }
}
