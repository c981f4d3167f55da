/*
 * Item-click listener whose behavior is chosen by the mode given to its constructor. In mode 0 it
 * forwards the click to a dialog action's listener and then closes the dialog unless the action is
 * set to keepOpen. In any other mode it selects the clicked item in a drop-down popup's list. It
 * then fires that list's own click listener if one is set, and dismisses the popup. The target and
 * source are cast per mode, so they must match it.
 */
package rock.paper.scissors;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

public final class SelectionClickListener implements AdapterView.OnItemClickListener {
    public final int position;
    public final Object target;
    public final Object source;

    public SelectionClickListener(Object target, int mode, Object source) {
        // The mode is kept in the field named position; it is not the clicked index.
        this.position = mode;
        this.target = target;
        this.source = source;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int i, long id) {
        int mode = this.position;
        Object sourceObject = this.source;
        Object targetObject = this.target;
        switch (mode) {
            case 0:
                DialogAction dialogAction = (DialogAction) targetObject;
                DialogInterface.OnClickListener listener = dialogAction.listener;
                listener.onClick(((DialogBuilder) sourceObject).dialog, i);
                // The dialog is closed here only when keepOpen is false.
                if (!dialogAction.keepOpen) {
                    ((DialogBuilder) sourceObject).dialog.closeDialog();
                    return;
                }
                return;
            default:
                DropDownListPopup listPopup = (DropDownListPopup) targetObject;
                listPopup.listView.setSelection(i);
                AdapterView listView = listPopup.listView;
                if (listView.getOnItemClickListener() != null) {
                    listView.performItemClick(view, i, listPopup.adapter.getItemId(i));
                }
                listPopup.dismiss();
                return;
        }
    }
}
