package rock.paper.scissors;

import android.app.SearchManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;

/**
 * The suggestions shown under a search box: rows that a content provider gives for the typed
 * text, each turned back into the query it stands for.
 */
public class SearchSuggestionAdapter extends CursorAdapterBase {
    public final Context context;
    /** The search box, whose visibility decides whether queries run. */
    public final View view;
    /** The provider that answers suggestion queries. */
    public final Uri constraintSource;

    public SearchSuggestionAdapter(Context context, View view, Uri constraintSource) {
        this.context = context;
        this.view = view;
        this.constraintSource = constraintSource;
    }

    /** The provider's rows for the text, which is passed as the only selection argument. */
    public Cursor runQuery(Uri source, String constraint) {
        return context.getContentResolver().query(source, null, null, new String[]{constraint}, null);
    }

    /** The row's query text, or null when the provider gives none. */
    public CharSequence convertToString(Cursor cursor) {
        if (cursor == null) {
            return null;
        }
        int column = cursor.getColumnIndex(SearchManager.SUGGEST_COLUMN_QUERY);
        return column < 0 ? null : cursor.getString(column);
    }
}
