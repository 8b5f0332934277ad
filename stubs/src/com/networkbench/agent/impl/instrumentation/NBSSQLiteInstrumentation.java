/*
 * Stand-in for the networkbench (tingyun) instrumentation agent (not served by any registry):
 * each call goes straight to the same SQLiteDatabase method and returns its result, untimed.
 */
package com.networkbench.agent.impl.instrumentation;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

public class NBSSQLiteInstrumentation {

    public static void execSQL(SQLiteDatabase db, String sql) {
        db.execSQL(sql);
    }

    public static long insert(SQLiteDatabase db, String table, String nullColumnHack,
                              ContentValues values) {
        return db.insert(table, nullColumnHack, values);
    }

    public static int delete(SQLiteDatabase db, String table, String whereClause,
                             String[] whereArgs) {
        return db.delete(table, whereClause, whereArgs);
    }

    public static int update(SQLiteDatabase db, String table, ContentValues values,
                             String whereClause, String[] whereArgs) {
        return db.update(table, values, whereClause, whereArgs);
    }
}
