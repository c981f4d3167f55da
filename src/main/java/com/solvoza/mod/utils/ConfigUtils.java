package com.solvoza.mod.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

public final class ConfigUtils
{
    /**
     * Sets the specified config flag in the mod config
     *
     * @param context The application {@link Context}
     * @param key The config key
     */
    public static final void setConfigFlag(Context context, final String key)
    {
        ContentValues values = new ContentValues();
        // Flags are only ever written as true; this method has no way to clear one.
        values.put(key, true);

        try
        {
            // Any failure in the update is swallowed, so callers never learn whether the flag was
            // stored.
            context.getContentResolver().update(
                    Uri.parse(String.format("content://%s.provider.config", context.getPackageName())),
                    values, null, null);
        }
        catch (Throwable ignored) {}
    }

    /**
     * Checks if the certification is verified
     *
     * @param context The application {@link Context}
     * @return {@code true} if the certification is verified
     */
    public static final boolean isCertificationVerified(Context context)
    {
        return readConfigFlag(context, "is_certification_verified");
    }

    /**
     * Checks if the specified config flag is set to true in the mod config
     *
     * @param context The application {@link Context}
     * @param key The config key
     * @return {@code true} if the flag is set to true
     */
    public static boolean readConfigFlag(Context context, final String key)
    {
        String[] projection = {key};
        boolean flagSet = false;
        Cursor cursor = context.getContentResolver().query(
                Uri.parse(String.format("content://%s.provider.config", context.getPackageName())),
                projection, null, null, null, null
        );
        // A null cursor, such as when no provider answers, counts as the flag being unset.
        if (cursor != null)
        {
            try (cursor)
            {
                // An empty cursor or any stored value other than 1 reads as false; a missing
                // column throws instead.
                flagSet = cursor.moveToFirst()
                        && cursor.getInt(cursor.getColumnIndexOrThrow(key)) == 1;
            }
        }

        return flagSet;
    }
}
