/*
 * Describes web content that is either static HTML or a URL to load, and can be passed between
 * Android components as a Parcelable. Each factory fills one field and leaves the other empty, and
 * isStatic tells them apart by htmlContent.
 */
package com.evvania.android.data.web

import android.os.Parcel
import android.os.Parcelable

data class WebPage(
    val title: String,
    val htmlContent: String = "",
    val url: String = ""
) : Parcelable {
    fun isStatic() = htmlContent.isNotEmpty()

    companion object {
        fun staticContent(title: String, htmlContent: String) = WebPage(title, htmlContent)
        fun dynamicContent(title: String, url: String) = WebPage(title, url = url)

        @JvmField
        val CREATOR: Parcelable.Creator<WebPage> = Creator()
    }

    class Creator : Parcelable.Creator<WebPage> {
        override fun createFromParcel(parcel: Parcel) = WebPage(parcel)
        override fun newArray(size: Int): Array<WebPage?> = arrayOfNulls(size)
    }

    /**
     * Reads the fields in the same order writeToParcel writes them, so changing one order without
     * the other swaps the values.
     */
    private constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(htmlContent)
        out.writeString(url)
    }
}
