/*
 * Carries a password-reset token and a global-logout flag between Android components as a
 * Parcelable; createFromParcel must read the token and then the flag in the same order
 * writeToParcel writes them.
 */
package com.evvania.android.data.customer

import android.os.Parcel
import android.os.Parcelable

data class AccountResetPasswordInfo(
  val token: String,
  val globalLogout: Boolean
) : Parcelable {

  override fun describeContents() = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(token)
    // Parcel has no boolean write here, so the flag goes out as 1 or 0 and any nonzero int reads
    // back as true.
    out.writeInt(if (globalLogout) 1 else 0)
  }

  companion object {

    @JvmField
    val CREATOR: Parcelable.Creator<AccountResetPasswordInfo> = object : Parcelable.Creator<AccountResetPasswordInfo> {
      override fun createFromParcel(parcel: Parcel): AccountResetPasswordInfo {
        return AccountResetPasswordInfo(
          token = parcel.readString()!!,
          globalLogout = parcel.readInt() != 0
        )
      }

      override fun newArray(size: Int): Array<AccountResetPasswordInfo?> = arrayOfNulls(size)
    }
  }
}
