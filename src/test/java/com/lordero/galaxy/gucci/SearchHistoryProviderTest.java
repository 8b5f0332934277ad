/*
 * Exercises SearchHistoryContentProvider directly, without a ContentResolver, on the table uri and
 * on single-row id uris. Rows hold key_word and search_type. The insert helper turns the uri the
 * provider returns into an id uri, and keywords reads key_word sorted by _id DESC, so the newest
 * row comes first. A provider is set up before each test.
 */
package com.lordero.galaxy.gucci;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.lordero.galaxy.gucci.db.SearchHistoryContentProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchHistoryProviderTest {
    private static final Uri TABLE = SearchHistoryContentProvider.CONTENT_URI;

    private SearchHistoryContentProvider provider;

    @Before
    public void setUp() {
        // Robolectric registers the provider under this authority and calls its onCreate, so the
        // calls below go straight to this instance.
        provider = Robolectric.setupContentProvider(SearchHistoryContentProvider.class,
                "com.lordero.galaxy.gucci.search_history.provider");
    }

    @Test
    public void tableUriInsertsQueriesUpdatesAndDeletes() {
        insert("comet", 1);
        insert("velvet", 1);
        insert("loafer", 2);

        // Only the type-1 rows are returned, newest first, because velvet was inserted after
        // comet.
        assertEquals(List.of("velvet", "comet"), keywords(TABLE, "search_type = ?", new String[]{"1"}));

        ContentValues values = new ContentValues();
        values.put("key_word", "suede");
        assertEquals(1, provider.update(TABLE, values, "key_word = ?", new String[]{"velvet"}));
        // The update renames velvet in place and keeps its _id, so suede stays between loafer and
        // comet.
        assertEquals(List.of("loafer", "suede", "comet"), keywords(TABLE, null, null));

        // delete returns the number of rows it removed: here comet and suede.
        assertEquals(2, provider.delete(TABLE, "search_type = ?", new String[]{"1"}));
        assertEquals(List.of("loafer"), keywords(TABLE, null, null));
    }

    @Test
    public void idUriActsOnItsRowAndAndsTheSelection() {
        Uri comet = insert("comet", 1);
        insert("velvet", 1);

        assertEquals(List.of("comet"), keywords(comet, null, null));
        // On an id uri the selection is combined with the row id by AND, so asking comet's row for
        // "velvet" matches nothing.
        assertEquals(List.of(), keywords(comet, "key_word = ?", new String[]{"velvet"}));

        ContentValues values = new ContentValues();
        values.put("key_word", "suede");
        // comet is a type-1 row, so "search_type = 2" together with its id matches no row and
        // update returns 0.
        assertEquals(0, provider.update(comet, values, "search_type = ?", new String[]{"2"}));
        assertEquals(1, provider.update(comet, values, "search_type = ?", new String[]{"1"}));
        assertEquals(List.of("suede"), keywords(comet, null, null));

        assertEquals(0, provider.delete(comet, "key_word = ?", new String[]{"velvet"}));
        assertEquals(1, provider.delete(comet, null, null));
        assertEquals(List.of("velvet"), keywords(TABLE, null, null));
    }

    @Test
    public void typesAndUnknownUris() {
        Uri item = ContentUris.withAppendedId(TABLE, 7);
        assertEquals(SearchHistoryContentProvider.CONTENT_TYPE, provider.getType(TABLE));
        assertEquals(SearchHistoryContentProvider.CONTENT_ITEM_TYPE, provider.getType(item));

        // A path segment that is not a number matches neither the table pattern nor the id
        // pattern.
        Uri unknown = Uri.withAppendedPath(TABLE, "comet");
        ContentValues values = new ContentValues();
        values.put("key_word", "comet");
        assertThrows(IllegalArgumentException.class, () -> provider.getType(unknown));
        assertThrows(IllegalArgumentException.class, () -> provider.query(unknown, null, null, null, null));
        assertThrows(IllegalArgumentException.class, () -> provider.update(unknown, values, null, null));
        assertThrows(IllegalArgumentException.class, () -> provider.delete(unknown, null, null));
        // Only the table uri takes inserts.
        assertThrows(IllegalArgumentException.class, () -> provider.insert(item, values));
    }

    /** Inserts a row and returns its id uri. */
    private Uri insert(String keyword, int searchType) {
        ContentValues values = new ContentValues();
        values.put("key_word", keyword);
        values.put("search_type", searchType);
        Uri result = provider.insert(TABLE, values);
        // The id uri is rebuilt from the last segment of the returned uri, so only that segment
        // has to hold the row id.
        return ContentUris.withAppendedId(TABLE, Long.parseLong(result.getLastPathSegment()));
    }

    /** Keywords of the matching rows, newest first. */
    private List<String> keywords(Uri uri, String selection, String[] args) {
        List<String> words = new ArrayList<>();
        // The "_id DESC" sort gives the newest-first order, and try-with-resources closes the
        // cursor.
        try (Cursor cursor = provider.query(uri, new String[]{"key_word"}, selection, args, "_id DESC")) {
            while (cursor.moveToNext()) {
                words.add(cursor.getString(0));
            }
        }
        return words;
    }
}
