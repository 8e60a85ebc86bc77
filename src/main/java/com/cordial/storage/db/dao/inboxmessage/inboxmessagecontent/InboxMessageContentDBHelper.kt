/*
 * Caches inbox message content strings in the inboxmessagecontent SQLite table, one row per MC_ID,
 * together with the time the row was written and the content's size in bytes. Every operation runs
 * its database work inside doAsyncDbCall and then passes any result to the optional callback on
 * the main dispatcher. The stored sizes feed two readers: a total cache size, and a per-message
 * metadata list ordered by write time, oldest first. Ids from that list can be passed to
 * deleteInboxMessageContents. When dataBase is null no query runs, and every method except clear
 * then skips its callback.
 */
package com.cordial.storage.db.dao.inboxmessage.inboxmessagecontent

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import com.cordial.feature.inboxmessage.fetchinboxmessagecontent.model.InboxMessageContentMetadata
import com.cordial.storage.db.dao.BaseDBHelper
import com.cordial.util.TimeUtils
import com.cordial.util.byteSize
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class InboxMessageContentDBHelper : BaseDBHelper(), InboxMessageContentDao {

    override fun insert(
        mcID: String,
        inboxMessageContent: String,
        callback: (() -> Unit)?
    ) {
        doAsyncDbCall {
            dataBase?.let {
                val contentValues = ContentValues().apply {
                    put("MC_ID", mcID)
                    put("INBOX_MESSAGE_CONTENT", inboxMessageContent)
                    // TIME_IN_MILLIS orders the metadata list oldest first, and SIZE holds the
                    // byte size of the content, which getInboxMessageContentCacheSize adds up
                    // across rows.
                    put("TIME_IN_MILLIS", TimeUtils.getCurrentTime())
                    put("SIZE", inboxMessageContent.byteSize)
                }
                // With CONFLICT_REPLACE, a row that violates a unique constraint is deleted and
                // replaced by this one instead of the insert failing.
                it.writableDatabase.insertWithOnConflict(
                    "inboxmessagecontent",
                    null,
                    contentValues,
                    SQLiteDatabase.CONFLICT_REPLACE
                )

                // Reached only after the insert has been issued, so a caller reading from the
                // callback sees the new row.
                withContext(Dispatchers.Main) {
                    callback?.let {
                        it()
                    }
                }
            }
        }
    }

    override fun getInboxMessageContent(
        mcID: String, callback: ((String?) -> Unit)?
    ) {
        doAsyncDbCall {
            dataBase?.let { database ->
                val selectQuery =
                    "SELECT * FROM inboxmessagecontent WHERE MC_ID = ? LIMIT 1"

                val cursor: Cursor = database.readableDatabase.rawQuery(selectQuery, arrayOf(mcID))

                // Stays null when no row matches, so an unknown mcID yields a null callback
                // argument.
                var messageContent: String? = null

                if (cursor.moveToFirst()) {
                    val columnIndexes = cursor.getColumnIndex("INBOX_MESSAGE_CONTENT")
                    // Because of LIMIT 1 this loop runs at most once; with more rows it would keep
                    // the last one read.
                    do {
                        messageContent = cursor.getString(columnIndexes)
                    } while (cursor.moveToNext())
                }

                cursor.close()

                withContext(Dispatchers.Main) {
                    callback?.let {
                        it(messageContent)
                    }
                }
            }
        }
    }

    override fun getInboxMessageContentCacheSize(
        callback: ((Int) -> Unit)?
    ) {
        doAsyncDbCall {
            dataBase?.let { database ->
                val selectQuery = "SELECT SUM(SIZE) as CACHE_SIZE FROM inboxmessagecontent"

                val cursor: Cursor = database.readableDatabase.rawQuery(selectQuery, null)

                // Stays 0 when the cursor returns no row.
                var cacheSize = 0

                if (cursor.moveToFirst()) {
                    val columnIndexes = cursor.getColumnIndex("CACHE_SIZE")
                    cacheSize = cursor.getInt(columnIndexes)
                }

                cursor.close()

                withContext(Dispatchers.Main) {
                    callback?.let {
                        it(cacheSize)
                    }
                }
            }
        }
    }

    override fun getInboxMessageContentsMetadata(
        callback: ((List<InboxMessageContentMetadata>?) -> Unit)?
    ) {
        doAsyncDbCall {
            dataBase?.let { database ->
                val selectQuery =
                    "SELECT MC_ID, SIZE FROM inboxmessagecontent WHERE MC_ID <> 'null'" +
                            "ORDER BY TIME_IN_MILLIS ASC"

                val cursor: Cursor = database.readableDatabase.rawQuery(selectQuery, null)

                // Left null rather than empty when no row matches, so callers must treat null as
                // "no cached content".
                var inboxMessageContentMetadata: ArrayList<InboxMessageContentMetadata>? = null

                if (cursor.moveToFirst()) {
                    inboxMessageContentMetadata = arrayListOf<InboxMessageContentMetadata>()

                    val mcIDColumnIndex = cursor.getColumnIndex("MC_ID")
                    val inboxMessageContentSizeColumnIndex =
                        cursor.getColumnIndex("SIZE")

                    do {
                        val mcID = cursor.getString(mcIDColumnIndex)
                        val inboxMessageContentSize = cursor.getInt(inboxMessageContentSizeColumnIndex)

                        inboxMessageContentMetadata.add(
                            InboxMessageContentMetadata(
                                mcID = mcID,
                                inboxMessageContentSize = inboxMessageContentSize
                            )
                        )
                    } while (cursor.moveToNext())
                }

                cursor.close()

                withContext(Dispatchers.Main) {
                    callback?.let {
                        it(inboxMessageContentMetadata)
                    }
                }
            }
        }
    }

    override fun deleteInboxMessageContent(
        mcID: String, callback: (() -> Unit)?
    ) {
        doAsyncDbCall {
            dataBase?.let { database ->
                val whereClause = "MC_ID=?"

                database.writableDatabase.delete("inboxmessagecontent", whereClause, arrayOf(mcID))

                withContext(Dispatchers.Main) {
                    callback?.let {
                        it()
                    }
                }
            }
        }
    }

    override fun deleteInboxMessageContents(mcIDs: List<String>, callback: (() -> Unit)?) {
        doAsyncDbCall {
            dataBase?.let { database ->
                // One "?" placeholder per id, comma separated
                val whereClause = "CAST(MC_ID AS TEXT) IN (" + String(CharArray(mcIDs.size - 1)).replace("\u0000", "?, ") + "?)"

                // The ids bind to the placeholders in list order and are compared against MC_ID
                // cast to text.
                database.writableDatabase.delete("inboxmessagecontent", whereClause, mcIDs.toTypedArray() )

                withContext(Dispatchers.Main) {
                    callback?.let {
                        it()
                    }
                }
            }
        }
    }

    override fun clear(callback: (() -> Unit)?) {
        doAsyncDbCall {
            dataBase?.let {
                it.writableDatabase?.delete(
                    "inboxmessagecontent", null, null
                )
            }

            // This block sits outside the let, so unlike the other methods the callback still
            // fires when dataBase is null.
            withContext(Dispatchers.Main) {
                callback?.let {
                    it()
                }
            }
        }
    }
}
