/*
 * Every request kind shares the requestcache table, told apart by the TYPE strings in the
 * companion. Each method queues its work with doAsyncDbCall, so calls run one after another in
 * call order. takeAll removes rows as it reads them, while getAll leaves them and returns their
 * ids, which delete accepts.
 */
package com.cordial.storage.db.dao.requestcache

import android.content.ContentValues
import com.cordial.storage.db.dao.BaseDBHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Requests kept for a later send, as JSON, by type: set contact, event, order, read status and
 * in-app message. Callbacks run on the main thread.
 */
class RequestCacheDBHelper : BaseDBHelper() {

    fun insert(type: String, json: String, onInserted: (() -> Unit)?) = doAsyncDbCall {
        // When dataBase is null, the whole block is skipped and onInserted never runs; getAll,
        // takeAll, delete and count behave the same way.
        dataBase?.let {
            val values = ContentValues().apply {
                put("TYPE", type)
                put("JSON", json)
            }
            it.writableDatabase.insert("requestcache", null, values)
            withContext(Dispatchers.Main) { onInserted?.invoke() }
        }
    }

    /** The cached rows of a type, oldest first, as id to JSON. */
    fun getAll(type: String, callback: (List<Pair<Long, String>>) -> Unit) = doAsyncDbCall {
        dataBase?.let {
            val rows = read(type)
            withContext(Dispatchers.Main) { callback(rows) }
        }
    }

    /** Reads the cached rows of a type and deletes them in one step. */
    fun takeAll(type: String, callback: (List<String>) -> Unit) = doAsyncDbCall {
        dataBase?.let {
            val rows = read(type)
            // The read and the delete run in one queued block with no suspension between them. A
            // row inserted by another queued call therefore cannot land between them and be
            // deleted unread.
            it.writableDatabase.delete("requestcache", "TYPE=?", arrayOf(type))
            withContext(Dispatchers.Main) { callback(rows.map { row -> row.second }) }
        }
    }

    fun delete(ids: List<Long>, onDeleted: (() -> Unit)?) = doAsyncDbCall {
        dataBase?.let { db ->
            ids.forEach { db.writableDatabase.delete("requestcache", "ID=?", arrayOf(it.toString())) }
            withContext(Dispatchers.Main) { onDeleted?.invoke() }
        }
    }

    fun count(type: String, callback: (Long) -> Unit) = doAsyncDbCall {
        dataBase?.let {
            val cursor = it.readableDatabase.rawQuery(
                "SELECT COUNT(*) FROM requestcache WHERE TYPE=?", arrayOf(type)
            )
            // COUNT(*) returns a single row; the 0L fallback covers a cursor with none.
            val count = if (cursor.moveToFirst()) cursor.getLong(0) else 0L
            cursor.close()
            withContext(Dispatchers.Main) { callback(count) }
        }
    }

    fun clear(type: String, onCleared: (() -> Unit)?) = doAsyncDbCall {
        // Only the delete is null-guarded, so onCleared runs even when dataBase is null.
        dataBase?.writableDatabase?.delete("requestcache", "TYPE=?", arrayOf(type))
        withContext(Dispatchers.Main) { onCleared?.invoke() }
    }

    private fun read(type: String): List<Pair<Long, String>> {
        val rows = mutableListOf<Pair<Long, String>>()
        // A null database gives an empty list. The cursor starts before the first row, so
        // moveToNext visits each row. Columns 0 and 1 are ID and JSON, in projection order.
        val cursor = dataBase?.readableDatabase?.query(
            "requestcache", arrayOf("ID", "JSON"), "TYPE=?", arrayOf(type), null, null, "ID ASC"
        ) ?: return rows
        while (cursor.moveToNext()) rows.add(cursor.getLong(0) to cursor.getString(1))
        cursor.close()
        return rows
    }

    companion object {
        const val CONTACT = "contact"
        const val EVENT = "event"
        const val ORDER = "order"
        const val READ_STATUS = "readstatus"
        const val IN_APP_MESSAGE = "inappmessage"
    }
}
