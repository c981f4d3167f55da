package com.solvoza.mod.utils;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.Map;

/**
 * The mod config behind content://<package>.provider.config (ConfigUtils): boolean flags kept in
 * prefs. A query answers one row with the asked keys, 1 for a set flag and 0 otherwise; an update
 * stores the given flags.
 */
public final class ConfigProvider extends ContentProvider {
    private SharedPreferences flags;

    @Override
    public boolean onCreate() {
        // Mode 0 is MODE_PRIVATE.
        flags = getContext().getSharedPreferences("mod_config", 0);
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Without a projection, every stored key is returned. With empty prefs the cursor has no
        // columns and one empty row.
        String[] keys = projection != null ? projection : flags.getAll().keySet().toArray(new String[0]);
        MatrixCursor cursor = new MatrixCursor(keys);
        Object[] row = new Object[keys.length];
        for (int i = 0; i < keys.length; i++) {
            // An absent key reads as 0.
            row[i] = flags.getBoolean(keys[i], false) ? 1 : 0;
        }
        cursor.addRow(row);
        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        SharedPreferences.Editor editor = flags.edit();
        for (Map.Entry<String, Object> entry : values.valueSet()) {
            // Only Boolean TRUE stores true. The string "true" or the number 1 store false.
            editor.putBoolean(entry.getKey(), Boolean.TRUE.equals(entry.getValue()));
        }
        // apply writes to disk later, but a query in this process already sees the new values.
        editor.apply();
        // The count of keys given, not of keys that changed.
        return values.size();
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /** Flags are only updated. */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Flags are never deleted through the provider.
        return 0;
    }
}
