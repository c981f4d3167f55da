package com.solvoza.mod.core;

import rock.paper.scissors.AppContextHolder;
import rock.paper.scissors.GameConfig;
import kotlin.jvm.internal.Intrinsics;

public final class PluginCoreBridge {

    public static boolean getGdpr() {
        // ensureInitialized must run before any GameConfig value is read.
        AppContextHolder.ensureInitialized();
        return (Boolean) GameConfig.gdpr.getValue();
    }

    public static int getAdviceAge() {
        AppContextHolder.ensureInitialized();
        return ((Number) GameConfig.adviceAge.getValue()).intValue();
    }

    public static String getGameId() {
        AppContextHolder.ensureInitialized();
        return (String) GameConfig.gameId.getValue();
    }

    public static String getOriActivityName() {
        AppContextHolder.ensureInitialized();
        // Caches the first non-null result; while it is still null the value is read again on each
        // call.
        if (GameConfig._oriActivityName == null) {
            GameConfig._oriActivityName = (String) GameConfig.oriActivityName.getValue();
        }
        String activityName = GameConfig._oriActivityName;
        if (activityName == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_oriActivityName");
            // Never reached, because the line above always throws; it tells the compiler this
            // branch ends here.
            throw null;
        }
        // a leading dot means the name is relative to the host package
        return activityName.startsWith(".")
                ? AppContextHolder.getApp().getPackageName() + activityName
                : activityName;
    }
}
