/*
 * Supplies a SQLiteDatabase.CursorFactory that works in one of two ways, depending on kind. Kind 0
 * binds a SupportSQLiteQuery's arguments before building a standard cursor. Any other kind passes
 * every parameter to a four-argument function.
 */
package androidx.sqlite.db.framework

import android.database.Cursor
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery

import androidx.sqlite.db.SupportSQLiteQuery

class a_2(val payload: Any?, val kind: Int) : SQLiteDatabase.CursorFactory {

    override fun newCursor(
        db: SQLiteDatabase?,
        masterQuery: SQLiteCursorDriver?,
        editTable: String?,
        query: SQLiteQuery?
    ): Cursor? = when (kind) {
        0 -> {
            val pl: SupportSQLiteQuery = payload as SupportSQLiteQuery
            // Arguments are bound through a FrameworkSQLiteProgram that wraps the SQLiteQuery,
            // before the cursor runs it; a null query throws here.
            pl.g(FrameworkSQLiteProgram(query!!))
            SQLiteCursor(masterQuery, editTable, query)
        }
        else -> {
            val payload = payload as Function4<SQLiteDatabase?, SQLiteCursorDriver?, String?, SQLiteQuery?, Cursor?>
            // The function receives all four parameters unchanged, and its result, null included,
            // becomes the cursor.
            payload.invoke(db, masterQuery, editTable, query)
        }
    }
}
