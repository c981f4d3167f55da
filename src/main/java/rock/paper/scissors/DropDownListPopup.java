package rock.paper.scissors;

import android.content.Context;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListPopupWindow;

/** A drop-down list popup for an AdapterView (such as a spinner): a tap selects there. */
public class DropDownListPopup extends ListPopupWindow {
    /**
     * The view whose item a tap in the popup selects.
     */
    public final AdapterView listView;
    public ListAdapter adapter;

    public DropDownListPopup(Context context, AdapterView listView) {
        super(context);
        this.listView = listView;
    }

    /**
     * The adapter is kept on this object as well, so the adapter field always matches what the
     * popup last got.
     */
    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        this.adapter = adapter;
    }
}
