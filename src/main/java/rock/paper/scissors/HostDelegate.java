package rock.paper.scissors;

import androidx.activity.OnBackPressedDispatcher;

/** An activity's component state: its back-press handling, state store, saved state and result registry. */
public class HostDelegate {
    /**
     * Each delegate builds its own dispatcher, stores and registry, so two delegates never share
     * one.
     */
    public final OnBackPressedDispatcher backPressedDispatcher = new OnBackPressedDispatcher();
    public final ModelStore viewModelStore = new ModelStore();
    public final ActivityResultManager activityResultRegistry = new ActivityResultManager();
    private final SavedStateStore savedStateRegistry = new SavedStateStore();

    public SavedStateStore getSavedStateRegistry() {
        return savedStateRegistry;
    }
}
