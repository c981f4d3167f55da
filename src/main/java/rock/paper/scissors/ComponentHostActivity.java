/*
 * Exposes one host delegate's back-press dispatcher, view-model store, saved-state registry and
 * activity-result registry through the owner interfaces. Each getter reads the delegate at call
 * time, so all four share the host's state.
 */
package rock.paper.scissors;

import androidx.activity.OnBackPressedDispatcher;

public final class ComponentHostActivity extends BaseActivity implements StoreOwner, SavedStateOwner, ActivityResultOwner, BackPressedOwner {
    public final HostDelegate delegate;

    public ComponentHostActivity(DelegateHost host) {
        // The same host object serves as both the superclass host and the delegate.
        super(host);
        this.delegate = host;
    }

    @Override
    public final OnBackPressedDispatcher getBackPressedDispatcher() {
        return this.delegate.backPressedDispatcher;
    }

    @Override
    public final ModelStore getViewModelStore() {
        return this.delegate.viewModelStore;
    }

    @Override
    public final SavedStateStore getSavedStateRegistry() {
        return this.delegate.getSavedStateRegistry();
    }

    @Override
    public final ActivityResultManager getActivityResultRegistry() {
        return this.delegate.activityResultRegistry;
    }
}
