package stub.gamecenter;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

/**
 * Stand-in for the game-center app's (com.gh.gamecenter) certification provider,
 * content://com.gh.gamecenter.provider/certification: one row with the account's real-name state
 * (id, certification, is_adult, is_certificating), as the fields below hold it.
 */
public final class GameCenterProvider extends ContentProvider {
    public static final String AUTHORITY = "com.gh.gamecenter.provider";
    public static boolean certified;
    public static boolean adult;
    public static boolean certificating;

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        if (!"/certification".equals(uri.getPath())) {
            return null;
        }
        MatrixCursor cursor = new MatrixCursor(new String[] {"id", "certification", "is_adult", "is_certificating"});
        cursor.addRow(new Object[] {1, certified ? 1 : 0, adult ? 1 : 0, certificating ? 1 : 0});
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
