package app.sqlite

import android.annotation.SuppressLint

import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Static SQLite helpers for Java callers: isLocked returns false for any database, including null,
 * and execSql throws UnsupportedOperationException on every call.
 */
object SqlUtils {

    @JvmStatic
    fun isLocked(database: SupportSQLiteDatabase?): Boolean {
        return false
    }

    @JvmStatic
    fun execSql(
        database: SupportSQLiteDatabase?,
        sql: String,
        @SuppressLint("ArrayReturn") os: Array<Any?>?
    ) {
        throw UnsupportedOperationException()
    }
}
