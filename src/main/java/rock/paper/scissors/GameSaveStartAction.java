package rock.paper.scissors;

import com.solvoza.mod.core.moduiconfig.ModUiConfig;

import kotlin.jvm.internal.Intrinsics;

/**
 * Equality and hash depend only on data, so actions wrapping equal items are interchangeable as
 * keys.
 */
public final class GameSaveStartAction implements GameSaveState {
    public final ModUiConfig.GameSaveItem data;

    public GameSaveStartAction(ModUiConfig.GameSaveItem data) {
        // Rejecting null here lets hashCode call data.hashCode() without a check.
        Intrinsics.checkNotNullParameter(data, "data");
        this.data = data;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof is false for null as well, so equals(null) returns false.
        if (!(obj instanceof GameSaveStartAction)) {
            return false;
        }
        GameSaveStartAction action = (GameSaveStartAction) obj;
        // Compares the wrapped items by their own equals, so two actions over equal items are
        // equal.
        if (!Intrinsics.areEqual(data, action.data)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return data.hashCode();
    }

    @Override
    public final String toString() {
        return "GameSaveStartAction(data=" + data + ')';
    }
}
