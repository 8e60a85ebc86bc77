package com.evvania.android.data.catalog.product

import android.os.Parcel
import android.os.Parcelable

/*
 * Readers for the nullable values Product.writeToParcel writes: a presence int (0 for null, 1 for a
 * value) and then the value; lists carry their size before the items.
 */

fun Parcel.readNullableBoolean(): Boolean? =
    if (readInt() == 0) null else readInt() == 1

fun Parcel.readNullableInt(): Int? =
    if (readInt() == 0) null else readInt()

fun <T> Parcel.readNullable(creator: Parcelable.Creator<T>): T? =
    if (readInt() == 0) null else creator.createFromParcel(this)

/**
 * Items written inline with their own writeToParcel.
 */
fun <T> Parcel.readNullableList(creator: Parcelable.Creator<T>): List<T>? =
    readNullableList { parcel: Parcel -> creator.createFromParcel(parcel) }

/**
 * Items written with writeParcelable, which records each item's class name.
 */
fun <T : Parcelable> Parcel.readNullableList(classLoader: ClassLoader?): List<T>? =
    readNullableList { parcel: Parcel -> parcel.readParcelable<T>(classLoader)!! }

fun <T> Parcel.readNullableList(readItem: (Parcel) -> T): List<T>? {
    if (readInt() == 0) return null
    val size = readInt()
    return List(size) { readItem(this) }
}
