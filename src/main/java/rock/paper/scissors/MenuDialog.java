/*
 * Shows a scrolling list of menu items for one menu code, using the bindings of a ModMenuDialog
 * found in or added to the dialog registry for the same context. The scroll state of each menu is
 * kept in a static map shared by all instances. dismiss saves the state under the current code,
 * and showMenu sets the code, shows the dialog and restores any saved state once onCreate has run.
 * showLayout wires the three buttons and the adapter, then starts a coroutine with the view host.
 * Plain show is blocked, so showMenu is the only way to show it.
 */
package rock.paper.scissors;

import android.os.Bundle;
import android.os.Parcelable;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.InvocationTargetException;
import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class MenuDialog extends OverlayDialog {
    public final MenuBindings bindings;
    public final Lazy contentHolder;
    public final Lazy overlayHolder;
    public final boolean ready;
    /**
     * Set to true by onCreate; until then showMenu skips restoring scroll state.
     */
    public boolean created;
    /**
     * Holds the layout manager's saved state, keyed by menu code; the value may be null when no
     * layout manager was set.
     */
    public static final LinkedHashMap scrollStates = new LinkedHashMap();
    public MenuItemsAdapter adapter;

    public MenuDialog(HostContext context) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Iterator it = AppContextHolder.getDialogManager().filterItemsByContext(context).iterator();
        Object obj = null;
        // Reuse a ModMenuDialog already registered for this context, or create one.
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            BaseDialog baseDialog = (BaseDialog) obj;
            if (Intrinsics.areEqual(baseDialog.host, context) && (baseDialog instanceof ModMenuDialog)) {
                break;
            }
        }
        // The loop leaves obj as the last item checked even without a match, so this cast filter
        // discards a non-ModMenuDialog leftover.
        BaseDialog baseDialog = (ModMenuDialog) (obj instanceof ModMenuDialog ? obj : null);
        if (baseDialog == null) {
            // Built reflectively through its HostContext constructor when the registry holds no
            // compatible ModMenuDialog.
            Object newInstance = ModMenuDialog.class.getConstructor(HostContext.class).newInstance(context);
            // Throws if the reflective constructor returned null.
            Intrinsics.checkNotNullExpressionValue(newInstance, "T::class.java.getConstru…   ).newInstance(context)");
            baseDialog = (BaseDialog) newInstance;
        }
        ModMenuDialog modMenuDialog = (ModMenuDialog) baseDialog;
        this.bindings = modMenuDialog.bindings;
        // The view host is built on the first getValue, from showLayout, dismiss or showMenu, not
        // in the constructor.
        this.contentHolder = LazyKt.lazy(new ViewHostFactory(context, 4));
        // getWindow is called only when the holder is first read, by showLayout, not during
        // construction.
        this.overlayHolder = LazyKt.lazy(() -> new WindowHolder(getWindow()));
        this.ready = true;
    }

    @Override
    public final void dismiss() {
        super.dismiss();
        String menuCode = this.bindings.menuCode.getValue();
        if (menuCode == null) {
            return;
        }
        RecyclerView recyclerView = ((ViewHost) this.contentHolder.getValue()).content;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // For example, dismissing while "main" is shown stores its state under "main", and a later
        // showMenu("main") restores it.
        scrollStates.put(menuCode, layoutManager != null ? layoutManager.onSaveInstanceState() : null);
    }

    @Override
    public final OverlayBindingBase getBinding() {
        return (ViewHost) this.contentHolder.getValue();
    }

    public final void showMenu(String menuCode) {
        Intrinsics.checkNotNullParameter(menuCode, "menuCode");
        MenuBindings menuBindings = this.bindings;
        // Used only as a null check; throws NullPointerException if the bindings are null.
        menuBindings.getClass();
        // The code is set before showing, so a later dismiss saves scroll state under this menu.
        menuBindings.menuCode.setValue(menuCode);
        super.show();
        if (this.created) {
            Parcelable parcelable = (Parcelable) scrollStates.get(menuCode);
            if (parcelable != null) {
                RecyclerView recyclerView = ((ViewHost) this.contentHolder.getValue()).content;
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    layoutManager.onRestoreInstanceState(parcelable);
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.created = true;
    }

    public final boolean isReady() {
        return this.ready;
    }

    @Override
    public final void showLayout() {
        // Listener codes 0, 1 and 2 pick which action each DialogOpenClickListener performs for
        // close (a tap outside the panel), back and minimize.
        attachDragListener();
        ViewHost viewHost = (ViewHost) this.contentHolder.getValue();
        // The frame around the panel: a tap outside the page closes it.
        viewHost.rootLayout.setOnClickListener(new DialogOpenClickListener(viewHost, 0));
        ImageView imageView = viewHost.backButton;
        imageView.setOnClickListener(new DialogOpenClickListener(viewHost, 1));
        HostContext hostContext = viewHost.context;
        ImageView imageView2 = viewHost.minimizeButton;
        imageView2.setOnClickListener(new DialogOpenClickListener(viewHost, 2));
        this.adapter = new MenuItemsAdapter(hostContext, true, (WindowHolder) this.overlayHolder.getValue(), new ConfigActionHandler(3, this));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(hostContext);
        RecyclerView recyclerView = viewHost.content;
        recyclerView.setLayoutManager(linearLayoutManager);
        // With no item animator, list updates appear without change animations.
        recyclerView.setItemAnimator(null);
        recyclerView.setVerticalScrollBarEnabled(false);
        recyclerView.setHorizontalScrollBarEnabled(false);
        MenuItemsAdapter adapter = this.adapter;
        // The adapter was just assigned, so the throwing branch only guards a null adapter.
        if (adapter != null) {
            recyclerView.setAdapter(adapter);
            // The coroutine runs on the app-wide scope with the default start, so it is scheduled
            // at once with this dialog and the view host.
            BuildersKt.launch(AppContextHolder.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ContinuationInvoke(this, viewHost, null));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }

    @Override
    public final void show() {
        // Always throws, so a caller must use showMenu, which calls super.show after setting the
        // menu code.
        throw new IllegalStateException("replace with dismiss()");
    }
}
