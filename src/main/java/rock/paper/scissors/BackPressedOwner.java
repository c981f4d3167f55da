package rock.paper.scissors;

import androidx.activity.OnBackPressedDispatcher;

/**
 * Implemented by screens that give access to their back-press dispatcher.
 */
public interface BackPressedOwner {
    OnBackPressedDispatcher getBackPressedDispatcher();
}
