package rock.paper.scissors;

import android.content.Context;
import android.os.Environment;

import com.solvoza.mod.core.moduiconfig.ModUiConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import kotlin.ResultKt;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that reports, as a Boolean result, whether any save file exists for the item.
 */
public final class GameSaveExistsCheck extends SuspendLambda implements Function2{
    public final ModUiConfig.GameSaveItem item;
    public GameSaveExistsCheck(ModUiConfig.GameSaveItem item, Continuation completion) {
        super(2, completion);
        this.item = item;
    }
    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each call builds a fresh instance through create and runs it at once, so calls share no
        // state.
        return ((GameSaveExistsCheck) this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Carries only the item over to the new instance.
        return new GameSaveExistsCheck(this.item,completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        boolean found=false;
        // Rethrows if the coroutine resumed with a failure, before any file is touched.
        ResultKt.throwOnFailure(result);
        File base = GameSaveFolders.getModDataDir();
        // Second is the slot's sdcard folder and third its data folder, as GameSaveFolders.resolve
        // builds them.
        Triple paths = GameSaveFolders.resolve(this.item);
        File saveRoot = (File)paths.getSecond();
        File internalRoot = (File)paths.getThird();
        // Both results are discarded, so these calls have no effect on the outcome.
        saveRoot.canRead();
        saveRoot.toString();
        // Counts every match under every rule rather than stopping at the first one, so every
        // rule's folder is listed.
        int matchCount = 0;
        Iterator ruleIterator = item.rules.iterator();
        while(ruleIterator.hasNext()){
            ModUiConfig.GameSaveItem.Rule rule =  (ModUiConfig.GameSaveItem.Rule) ruleIterator.next();
            File searchDir = null;
            // Rules marked sdcard search the external save dir; every other rule searches the
            // internal data dir.
            if (rule.sdcard == true){
                searchDir = saveRoot;
            }else{
                searchDir = internalRoot;
            }
            // A null regexp fails the check on the next line with an exception.
            String regexp = rule.regexp;

            Intrinsics.checkNotNullParameter(regexp, "pattern");
            // A malformed regexp throws PatternSyntaxException here and aborts the whole check.
            Pattern pattern = Pattern.compile(regexp);
            Intrinsics.checkNotNullExpressionValue(pattern, "compile(pattern)");

            List files = PluginUtils.listFiles(searchDir, true);

            // Holds this rule's matches only; its size is added to the total below.
            Collection matchingFiles = new ArrayList();

            Iterator fileIterator = files.iterator();
            while(fileIterator.hasNext()){
                Object element = fileIterator.next();
                File it = (File)element;
                // Directories never count, only regular files.
                if (it.isFile()) {
                    String name = it.getName();
                    Intrinsics.checkNotNullExpressionValue(name, "it.name");
                    // matches() needs the whole file name to match, e.g. "save\\d" matches "save1"
                    // but not "save1.bak".
                    if (pattern.matcher(name).matches()) {
                        matchingFiles.add(element);
                    }
                }
            }

            // Totals across all rules, so one match under any rule is enough.
            matchCount += matchingFiles.size();
        }

        // found starts false, so it is true here only when some rule matched.
        if (matchCount>0){
            found=true;
        }
        // A total of zero, including when there are no rules, falls back to the standalone check.
        if (matchCount<=0){
            found = hasStandaloneSaves(found);
        }
        return found;
    }

    // Falls back to the standalone install's files directory for the first save slot.
    public boolean hasStandaloneSaves (Boolean found){
        Context context = AppContextHolder.baseContext;
        // Applies only in this package and only to slot 0; in all other cases found comes back
        // unchanged.
        if (Intrinsics.areEqual(AppContextHolder.getBaseContext().getPackageName(), "zombie.survival.craft.z")){
            if (item.slotId==0){
                File base = GameSaveFolders.getModDataDir();
                // A fixed path under the external storage root, apart from the slot folders used
                // above.
                File dir = new File(Environment.getExternalStorageDirectory(),"com.gh.standalone/zombie.survival.craft.z/files");
                List<File> files = PluginUtils.listFiles(dir, true);
                Collection existingFiles = new ArrayList();

                Iterator fileIterator = files.iterator();
                while(fileIterator.hasNext()){
                    Object element = fileIterator.next();
                    File it = (File)element;
                    if (it.isFile()) {
                        existingFiles.add(element);
                    }
                }
                // True once any regular file is listed under the standalone files dir; only
                // directories or nothing gives false.
                found = !existingFiles.isEmpty();
            }
        }

        return found;
    }


}
