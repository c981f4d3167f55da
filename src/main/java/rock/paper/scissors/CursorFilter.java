/*
 * Adapts an owning suggestion adapter to Android's Filter, so that suggestion queries run through
 * the filtering machinery and their cursors are swapped into the adapter. performFiltering runs
 * the owner's query and wraps the cursor in FilterResults. publishResults then gives any new
 * cursor to the owner, and convertResultToString defers to the owner for the text of each row.
 */
package rock.paper.scissors;

import android.database.Cursor;
import android.view.View;
import android.widget.Filter;

public final class CursorFilter extends Filter {
    /**
     * The methods cast this owner to SearchSuggestionAdapter or CursorAdapterBase, so any other
     * FilterHost throws ClassCastException.
     */
    public final FilterHost owner;

    public CursorFilter(FilterHost provider) {
        this.owner = provider;
    }

    @Override // android.widget.Filter
    public final CharSequence convertResultToString(Object resultValue) {
        Cursor cursor = (Cursor) resultValue;
        return ((SearchSuggestionAdapter) this.owner).convertToString(cursor);
    }

    @Override // android.widget.Filter
    public final Filter.FilterResults performFiltering(CharSequence constraint) {
        SearchSuggestionAdapter provider = (SearchSuggestionAdapter) this.owner;
        String query = constraint == null ? "" : constraint.toString();
        View view = provider.view;
        Cursor cursor = null;
        // The query runs only while both the view and its window are visible; otherwise the
        // results are empty with a count of 0.
        if (view.getVisibility() == View.VISIBLE && view.getWindowVisibility() == View.VISIBLE) {
            try {
                cursor = provider.runQuery(provider.constraintSource, query);
                if (cursor != null) {
                    // getCount is called inside the try so that a RuntimeException it throws is
                    // caught and leaves no cursor.
                    cursor.getCount();
                }
            } catch (RuntimeException e) {
                // a failed query yields no results
                cursor = null;
            }
        }
        Filter.FilterResults results = new Filter.FilterResults();
        if (cursor != null) {
            results.count = cursor.getCount();
            results.values = cursor;
        } else {
            results.count = 0;
            results.values = null;
        }
        return results;
    }

    @Override // android.widget.Filter
    public final void publishResults(CharSequence constraint, Filter.FilterResults results) {
        Cursor oldCursor = ((CursorAdapterBase) this.owner).currentCursor;
        Object newCursor = results.values;
        // A null result, or the cursor already in use, is skipped, so a hidden or failed query
        // keeps the current cursor instead of clearing it.
        if (newCursor != null && newCursor != oldCursor) {
            ((SearchSuggestionAdapter) this.owner).changeCursor((Cursor) newCursor);
        }
    }
}
