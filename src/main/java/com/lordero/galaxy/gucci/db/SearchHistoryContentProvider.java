/*
 * Exposes the search-history table through a ContentProvider. A URI ending in the table name
 * addresses all rows, and one ending in the table name plus a number addresses the row with that
 * _id. onCreate builds a NoteDBHelper, from which insert, delete, update and query get their
 * database. The write methods match the URI, write, then notify the URI's observers; query
 * registers the same URI on its cursor, so a holder of that cursor hears of each change. A URI
 * matching neither pattern makes each operation throw IllegalArgumentException.
 */
package com.lordero.galaxy.gucci.db;

import static com.lordero.galaxy.gucci.db.NoteDBHelper.FIELD_ID;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;

public class SearchHistoryContentProvider extends ContentProvider {

    /**
     * Null until onCreate runs; the system calls onCreate before it routes any insert, query,
     * update or delete here.
     */
    private NoteDBHelper dbHelper;

    /**
     * getType returns this for the whole-table URI and CONTENT_ITEM_TYPE for a single-row URI;
     * both end in TABLE_NAME.
     */
    public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.com.lordero.galaxy.gucci.search_history.provider."
            + SearchHistoryContentProvider.TABLE_NAME;

    public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.com.lordero.galaxy.gucci.search_history.provider."
            + SearchHistoryContentProvider.TABLE_NAME;

    /**
     * Built from the authority plus TABLE_NAME, so it matches SEARCH_DIR as it is and matches
     * SEARCH_ID once "/5" or another number is appended.
     */
    public static final Uri CONTENT_URI = Uri
            .withAppendedPath(Uri.parse("content://com.lordero.galaxy.gucci.search_history.provider"), SearchHistoryContentProvider.TABLE_NAME);

    private static final int SEARCH_DIR = 0;
    private static final int SEARCH_ID = 1;

    // Create and initialize URI matcher.
    private static final UriMatcher uriMatcher;

    static {
        // A URI matching neither pattern returns NO_MATCH, which each switch below sends to its
        // default branch and an exception; "#" accepts only digits, so a path like table/abc also
        // fails to match.
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        uriMatcher.addURI("com.lordero.galaxy.gucci.search_history.provider", "galaxy_search_key_word_history", SEARCH_DIR);
        uriMatcher.addURI("com.lordero.galaxy.gucci.search_history.provider", "galaxy_search_key_word_history" + "/#", SEARCH_ID);
    }

    @Override
    public boolean onCreate() {
        dbHelper = new NoteDBHelper(getContext());
        return true;
    }

    /**
     * Protected, so a subclass can supply its database another way; query reads through this
     * method and the writes go through getWritableDatabase.
     */
    protected SQLiteDatabase getReadableDatabase() {
        return dbHelper.getReadableDatabase();
    }

    protected SQLiteDatabase getWritableDatabase() {
        return dbHelper.getWritableDatabase();
    }

    public static final String TABLE_NAME = "galaxy_search_key_word_history";

    /**
     * Accepts only the whole-table URI and answers with the new row's URI; for example, an id of 7
     * on CONTENT_URI gives CONTENT_URI/7.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        Uri result;
        String path;
        // Only the table uri accepts inserts.
        int uriType = uriMatcher.match(uri);
        long id;
        switch (uriType) {
            case SEARCH_DIR:
                /**
                 * Get a handle to the database helper object and insert the new id into the database
                 */
                SQLiteDatabase db = getWritableDatabase();
                if (!(db instanceof SQLiteDatabase)){
                    id = db.insert(TABLE_NAME, null, values);
                }else {
                    id = NBSSQLiteInstrumentation.insert(db,TABLE_NAME, null, values);
                }
                // The new row's id uri; insert returns -1 when the row can't be written, and then
                // no uri is returned.
                path = uri + "/" + id;
                // Runs before the -1 check, so observers are told of the insert even when no row
                // was written.
                notifyCursorLoader(uri);
                result = id != -1 ? Uri.parse(path) : null;
                break;
            default:
                throw new IllegalArgumentException(
                        "Unknown URI: " + uri);
        }
        return result;
    }

    /**
     * On the table URI the caller's selection is used as given, and a null selection removes every
     * row; returns the number of rows removed.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {

        int rowsDeleted;
        int uriType = uriMatcher.match(uri);
        SQLiteDatabase db = getWritableDatabase();
        String id;
        switch (uriType) {
            case SEARCH_DIR:
                if (!(db instanceof SQLiteDatabase)){
                    rowsDeleted = db.delete(TABLE_NAME, selection, selectionArgs);
                }else {
                    rowsDeleted = NBSSQLiteInstrumentation.delete(db,TABLE_NAME, selection, selectionArgs);
                }
                break;
            // The matcher guarantees a numeric last segment, so the id forms a plain clause; for
            // example, row 5 with selection search_type=? and args [1] deletes where _id=5 and
            // (search_type=?).
            case SEARCH_ID:
                /**
                 * Get the id of the record to be deleted
                 */
                id = uri.getLastPathSegment();
                /**
                 * If a selection is there, add a check for the passed id
                 */
                if (TextUtils.isEmpty(selection)) {
                    if (!(db instanceof SQLiteDatabase)){
                        rowsDeleted = db.delete(TABLE_NAME,
                                FIELD_ID + "=" + id, null);
                    }else {
                        rowsDeleted = NBSSQLiteInstrumentation.delete(db,TABLE_NAME,
                                FIELD_ID + "=" + id, null);
                    }
                } else {
                    if (!(db instanceof SQLiteDatabase)){
                        rowsDeleted = db.delete(TABLE_NAME,
                                FIELD_ID + "=" + id + " and (" + selection + ")", selectionArgs);
                    }else {
                        rowsDeleted = NBSSQLiteInstrumentation.delete(db,TABLE_NAME,
                                FIELD_ID + "=" + id + " and (" + selection + ")", selectionArgs);
                    }
                }
                break;

            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
        notifyCursorLoader(uri);
        return rowsDeleted;
    }

    /**
     * Notifies observers of this URI with no observer excluded and syncToNetwork false, so no sync
     * is requested.
     */
    private void notifyCursorLoader(Uri uri) {
        getContext().getContentResolver().notifyChange(uri, null, false);
    }

    /**
     * Handles URIs the same way as delete, with values applied: on the table URI a null selection
     * updates every row, and on a row URI the id is ANDed with any selection.
     */
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int rowsUpdated;
        int uriType = uriMatcher.match(uri);
        SQLiteDatabase db = getWritableDatabase();
        String id;
        switch (uriType) {
            case SEARCH_DIR:
                if (!(db instanceof SQLiteDatabase)){
                    rowsUpdated = db.update(TABLE_NAME, values, selection, selectionArgs);
                }else {
                    rowsUpdated = NBSSQLiteInstrumentation.update(db,TABLE_NAME, values, selection, selectionArgs);
                }
                break;

            case SEARCH_ID:
                /**
                 * Get the ID of the object to be updated.
                 */
                id = uri.getLastPathSegment();

                /**
                 * If selection is there, add id as part of it.
                 */
                if (TextUtils.isEmpty(selection)) {
                    if (!(db instanceof SQLiteDatabase)){
                        rowsUpdated = db.update(TABLE_NAME, values,
                                FIELD_ID + "=" + id, null);
                    }else {
                        rowsUpdated = NBSSQLiteInstrumentation.update(db,TABLE_NAME, values,
                                FIELD_ID + "=" + id, null);
                    }

                } else {
                    if (!(db instanceof SQLiteDatabase)){
                        rowsUpdated = db.update(TABLE_NAME, values,
                                FIELD_ID + "=" + id + " and (" + selection + ")", selectionArgs);
                    }else {
                        rowsUpdated = NBSSQLiteInstrumentation.update(db,TABLE_NAME, values,
                                FIELD_ID + "=" + id + " and (" + selection + ")", selectionArgs);
                    }
                }
                break;

            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
        notifyCursorLoader(uri);
        return rowsUpdated;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Using SQLiteQueryBuilder instead of query() method
        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();

        // The query is assembled with SQLiteQueryBuilder so that a row URI can add its id clause
        // and have it combined with the caller's selection.
        int uriType = uriMatcher.match(uri);
        switch (uriType) {
            case SEARCH_DIR:
                queryBuilder.setTables(TABLE_NAME);
                break;
            case SEARCH_ID:
                queryBuilder.setTables(TABLE_NAME);
                // The builder ANDs this clause with the selection given to query, so row 5 with
                // selection search_type=1 returns only row 5, and only if its type is 1.
                queryBuilder.appendWhere(FIELD_ID + "=" + uri.getLastPathSegment());
                break;
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
        SQLiteDatabase db = getReadableDatabase();
        Cursor c = queryBuilder.query(db, projection, selection,
                selectionArgs, null, null, sortOrder);

        // Ties the cursor to the request URI, so a notifyChange on that URI tells the cursor's
        // observers that the data changed.
        c.setNotificationUri(getContext().getContentResolver(), uri);
        return c;
    }

    /**
     * Final, so subclasses keep these MIME types; it opens no database.
     */
    @Override
    public final String getType(Uri uri) {
        String contentType;
        switch (uriMatcher.match(uri)) {
            case SEARCH_DIR:
                contentType = CONTENT_TYPE;
                break;
            case SEARCH_ID:
                contentType = CONTENT_ITEM_TYPE;
                break;
            default:
                throw new IllegalArgumentException("Unsupported URI: " + uri);
        }
        return contentType;
    }

}
