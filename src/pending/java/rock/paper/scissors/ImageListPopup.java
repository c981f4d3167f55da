package rock.paper.scissors;

import android.os.Parcelable;
import android.widget.ImageView;
import android.widget.ListView;

public final class ImageListPopup extends FullScreenDialog2 {
    public ImageListAdapter listAdapter;
    public Parcelable savedState;
    /**
     * Field initializers run after super(hostContext) returns, so this.context is already set
     * here.
     */
    public final ImageValues values = new ImageValues(this.context);
    public final Instruction binding;

    public ImageListPopup(HostContext hostContext) {
        super(hostContext);
        this.binding = new Instruction(new LoopInstruction(hostContext, 6));
    }

    @Override
    public final void dismiss() {
        super.dismiss();
        // Saves the list's scroll state after dismissing, so the next show can restore the
        // position.
        this.savedState = ((ModToolbarView) this.binding.get()).listView.onSaveInstanceState();
    }

    @Override
    public final LoadingOverlayBase getBinding() {
        return (ModToolbarView) this.binding.get();
    }

    @Override
    public final void showLayout() {
        attachDragListener();
        ModToolbarView modToolbarView = (ModToolbarView) this.binding.get();
        modToolbarView.closeButton.setOnClickListener(new ToolbarClickListener(modToolbarView, 0));
        ImageView imageView2 = modToolbarView.backButton;
        imageView2.setOnClickListener(new ToolbarClickListener(modToolbarView, 1));
        HostContext hostContext = modToolbarView.hostContext;
        // An 8 dp margin, converted to pixels for the current density.
        FileCopier.setMarginDp(imageView2, ViewUtils.dpToPx(hostContext, 8.0f));
        ImageView imageView3 = modToolbarView.minimizeButton;
        imageView3.setOnClickListener(new ToolbarClickListener(modToolbarView, 2));
        FileCopier.setMarginDp(imageView3, ViewUtils.dpToPx(hostContext, 8.0f));
        ImageListAdapter imageListAdapter = new ImageListAdapter(hostContext, new ConfigActionHandler(4, this));
        this.listAdapter = imageListAdapter;
        ListView listView = modToolbarView.listView;
        listView.setAdapter(imageListAdapter);
        // A null divider draws no lines between rows.
        listView.setDivider(null);
        KotlinRuntime.postTask(this.context, 0, new ShowPageTask(modToolbarView, this, null), 3);
    }

    @Override
    public final void show() {
        super.show();
        Parcelable parcelable = this.savedState;
        // Null until the first dismiss, so the first show leaves the list at its default position.
        if (parcelable != null) {
            ((ModToolbarView) this.binding.get()).listView.onRestoreInstanceState(parcelable);
        }
    }
}
