/*
 * Creates the four cache tables the first time a version-1 database is opened. These are the
 * cached logout key, the cart items, inbox message contents keyed by MC_ID, and requestcache,
 * whose TYPE column separates request kinds. Because onUpgrade is empty, raising the version
 * number leaves existing tables unchanged.
 */
package com.cordial.storage.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * The SDK's SQLite cache: requests that could not be sent yet and inbox message contents.
 */
internal class CordialDB(context: Context) : SQLiteOpenHelper(context, "cordial_sdk.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE contactlogout (PRIMARY_KEY TEXT)")
        db.execSQL(
            "CREATE TABLE contactcartitems (PRODUCT_ID TEXT, NAME TEXT, SKU TEXT, CATEGORY TEXT, " +
                "URL TEXT, DESCRIPTION TEXT, QTY INTEGER, ITEM_PRICE REAL, SALE_PRICE REAL, " +
                "TIMESTAMP TEXT, ATTR TEXT, IMAGES TEXT, PROPERTIES TEXT)"
        )
        db.execSQL(
            "CREATE TABLE inboxmessagecontent (MC_ID TEXT PRIMARY KEY, " +
                "INBOX_MESSAGE_CONTENT TEXT, TIME_IN_MILLIS INTEGER, SIZE INTEGER)"
        )
        // AUTOINCREMENT makes each new ID larger than any before it, which lets
        // RequestCacheDBHelper order rows by insertion.
        db.execSQL("CREATE TABLE requestcache (ID INTEGER PRIMARY KEY AUTOINCREMENT, TYPE TEXT, JSON TEXT)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
}
