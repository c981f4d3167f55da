package rock.paper.scissors;

import java.util.Map;

/**
 * Keeps the view models made for it, by key, for as long as it lives.
 */
public interface ViewModelOwner {
    /**
     * Kept by key: putting a second model under one key replaces the first.
     */
    Map<String, Object> getModelStore();
}
