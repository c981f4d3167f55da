/*
 * Immutable GameSaveState value that pairs a save item with whether the save succeeded. Two
 * instances are equal only when both fields match.
 */
package rock.paper.scissors;

import com.solvoza.mod.core.moduiconfig.ModUiConfig;

import kotlin.jvm.internal.Intrinsics;

public final class GameSaveEndAction implements GameSaveState {
    public final boolean success;
    public final ModUiConfig.GameSaveItem data;

    public GameSaveEndAction(ModUiConfig.GameSaveItem data, boolean success) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.data = data;
        this.success = success;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GameSaveEndAction)) {
            return false;
        }
        GameSaveEndAction gameSaveEndAction = (GameSaveEndAction) obj;
        return Intrinsics.areEqual(this.data, gameSaveEndAction.data) && this.success == gameSaveEndAction.success;
    }

    @Override
    public final int hashCode() {
        // Weights the data hash by 31 and adds 1 for success, so a data hash of 10 gives 311 when
        // the save succeeded and 310 otherwise.
        return (this.success ? 1 : 0) + (this.data.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "GameSaveEndAction(data=" + this.data + ", success=" + this.success + ")";
    }
}
