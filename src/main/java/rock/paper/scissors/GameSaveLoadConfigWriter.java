package rock.paper.scissors;

import android.content.Context;

import com.solvoza.mod.core.moduiconfig.ModUiConfig;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that leaves a slot to be loaded at the next start:
 * GameSaveFolders.loadPendingSave reads these two keys and clears the flag.
 */
public final class GameSaveLoadConfigWriter extends SuspendLambda implements Function2{
    public final ModUiConfig.GameSaveItem item;
    public GameSaveLoadConfigWriter(ModUiConfig.GameSaveItem item, Continuation completion) {
        super(2, completion);
        this.item = item;
    }
    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Builds a fresh instance through create and runs it at once.
        return ((GameSaveLoadConfigWriter) this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new GameSaveLoadConfigWriter(this.item,completion);
    }

    /**
     * Stores the item as JSON and then sets the enable flag, which is written only if the JSON
     * commit succeeded.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Context context = AppContextHolder.baseContext;
        Moshi moshi= MoshiHolder.getMoshi();
        Class itemClass= ModUiConfig.GameSaveItem.class;
        JsonAdapter adapter= moshi.adapter(itemClass);
        // loadPendingSave reads this JSON back with an adapter from the same MoshiHolder, so both
        // sides share one format.
        String json= adapter.toJson(this.item);
        // commit() writes synchronously and reports success, which gates the second write.
        boolean saved = AppContextHolder.getPluginSharedPrefs().edit().putString("gamesaveLoadConfig", json).commit();
        // Returns false if either commit fails; a failed second commit leaves the JSON stored
        // without the flag.
        return saved ? AppContextHolder.getPluginSharedPrefs().edit().putBoolean("gamesaveLoadEnable", true).commit() : false;
    }


}
