// Stand-in for the packed data-transport SQLiteEventStore (obfuscated name h2.h_2).
package h2

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import javax.inject.Provider

class h_2(
    private val helper: SQLiteOpenHelper,
    /** The store's limits. */
    @JvmField val w: a_2,
    /** The clock. */
    @JvmField val u: Clock,
    /** The app namespace. */
    @JvmField val x: Provider<*>
) {
    fun interface Clock {
        fun b(): Long
    }

    /** getDb. */
    fun a(): SQLiteDatabase = helper.writableDatabase

    /** inTransaction. */
    fun d(function: f_2): Any? {
        val db = a()
        db.beginTransaction()
        try {
            val result = function.apply(db)
            db.setTransactionSuccessful()
            return result
        } finally {
            db.endTransaction()
        }
    }

    /** recordLogEventDropped. */
    fun i(count: Long, reason: d2.c_2, logSource: String) {
        a().execSQL(
            "INSERT OR REPLACE INTO log_event_dropped (log_source, reason, events_dropped_count) " +
                "VALUES (?, ?, COALESCE((SELECT events_dropped_count FROM log_event_dropped " +
                "WHERE log_source = ? AND reason = ?), 0) + ?)",
            arrayOf<Any>(logSource, reason.ordinal, logSource, reason.ordinal, count)
        )
    }

    companion object {
        /** The encoding of rows stored without one. */
        @JvmField
        val y = X1.b_2("proto")

        /** The id of the context's row, or null. */
        @JvmStatic
        fun b(db: SQLiteDatabase, context: a2.j): Long? {
            db.query(
                "transport_contexts", arrayOf("_id"), "backend_name = ? and priority = ?",
                arrayOf(context.a, k2.a_2.a(context.c).toString()), null, null, null
            ).use { return if (it.moveToNext()) it.getLong(0) else null }
        }
    }
}
