/*
 * Opens the app's SQLite file and creates its one table for search history, with an autoincrement
 * _id, an integer search_type and a key_word text. SQLiteOpenHelper calls onCreate for a new file
 * and onUpgrade when the stored version is below DATABASE_VERSION. Both of these run the same
 * CREATE TABLE IF NOT EXISTS statement.
 */
package com.lordero.galaxy.gucci.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;

public class NoteDBHelper extends SQLiteOpenHelper {

    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade the next time an older file is opened.
     */
    public static final int DATABASE_VERSION = 10;

    public static final String DATABASE_NAME = "galaxy.db";

    public static final String FIELD_ID = BaseColumns._ID;

    public static final String FIELD_SEARCH_TYPE = "search_type";

    public static final String FIELD_SUGGESTION = "key_word";

    /**
     * The column order gives cursor indexes 0 for _id, 1 for key_word and 2 for search_type.
     */
    public static final String[] PROJECTION = new String[]{FIELD_ID, FIELD_SUGGESTION, FIELD_SEARCH_TYPE};

    public static final String[] ID_PROJECTION = new String[]{FIELD_ID};

    public NoteDBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        createSearchHistoryTable(db);
    }

    private void createSearchHistoryTable(SQLiteDatabase db) {
        if (!(db instanceof SQLiteDatabase)){
            db.execSQL("CREATE TABLE IF NOT EXISTS galaxy_search_key_word_history (_id integer primary key autoincrement, search_type integer, key_word text);");
        }else {
            NBSSQLiteInstrumentation.execSQL(db,"CREATE TABLE IF NOT EXISTS galaxy_search_key_word_history (_id integer primary key autoincrement, search_type integer, key_word text);");
        }
    }

    // This will update the table structure as the update changes the database version
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // IF NOT EXISTS leaves an existing table and its rows as they are; only a missing table is
        // created.
        onCreate(db);
    }

}
