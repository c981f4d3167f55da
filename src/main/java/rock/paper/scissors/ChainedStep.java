/*
 * Runs a load step in one of two modes fixed by the constructor. Mode 0 chains steps: it computes
 * a base step, gives its value to a factory, then computes the step built from it. Dispatcher
 * lookup and release then reach both steps. Mode 1 checks a name against an asset word list and
 * derives an adult or minor state from an 18-character ID number. Fields hold different types per
 * mode, so each cast depends on mode.
 */
package rock.paper.scissors;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.SystemClock;
import android.text.TextUtils;

import java.util.Calendar;

public class ChainedStep extends LoadStep {
    public final int mode;
    public final Object source;
    /**
     * Holds the name string in mode 1; in mode 0 it starts null and later holds the step built by
     * compute, so it cannot be final.
     */
    public Object name;
    public final Object idNumber;

    public ChainedStep(Context context, String name, String idNumber) {
        super();
        this.mode = 1;
        this.source = context.getAssets();
        this.name = name;
        this.idNumber = idNumber;
    }

    @Override // rock.paper.scissors.LoadStep
    public final DispatchPair getDefaultDispatcher() {
        switch (this.mode) {
            case 0:
                // Prefers the step built by compute and falls back to the base step while compute
                // has not yet run.
                LoadStep baseLoader = (LoadStep) this.name;
                if (baseLoader == null) {
                    baseLoader = (LoadStep) this.source;
                }
                return baseLoader.getDefaultDispatcher();
            default:
                return null;
        }
    }

    @Override // rock.paper.scissors.LoadStep
    public final void release() {
        switch (this.mode) {
            case 0:
                LoadStep baseLoader = (LoadStep) this.source;
                if (baseLoader != null) {
                    baseLoader.release();
                }
                LoadStep resolvedLoader = (LoadStep) this.name;
                if (resolvedLoader != null) {
                    resolvedLoader.release();
                }
                super.release();
                return;
            default:
                super.release();
                return;
        }
    }

    @Override // rock.paper.scissors.LoadStep
    public final LoadResult compute() throws Throwable {
        int mode = this.mode;
        Object idNumber = this.idNumber;
        Object source = this.source;
        switch (mode) {
            case 0:
                Object key = ((LoadStep) source).compute().value;
                LoadStep next = ((StepFactory) idNumber).create(key);
                // Kept so getDefaultDispatcher and release can reach the built step afterwards.
                this.name = next;
                return next.compute();
            default:
                AssetManager assetManager = (AssetManager) source;
                String nameText = (String) this.name;
                // Only names made entirely of characters in this CJK ideograph range are checked;
                // any other name, including an empty one, throws below.
                if (nameText.matches("^[\\u4e00-\\u9fa5]+$")) {
                    // The list is read once and cached in a static field shared by every instance.
                    if (PluginUtils.sensitiveWords == null) {
                        PluginUtils.sensitiveWords = new String(PluginUtils.transform(PluginUtils.readAsset(assetManager, "sensitive_word.txt"))).split(",");
                    }
                    // the scan ends at the first word longer than the name
                    for (String word : PluginUtils.sensitiveWords) {
                        if (word.trim().toCharArray().length > nameText.length()) {
                            break;
                        }
                        if (nameText.trim().contains(word.trim())) {
                            throw new NameCheckException(1);
                        }
                    }
                    String id = (String) idNumber;
                    CertificationState ageGroup = CertificationState.MINOR;
                    // A null, empty or non-18-character ID leaves the result MINOR.
                    if (!TextUtils.isEmpty(id) && 18 == id.length()) {
                        // Characters 6 to 13 are read as yyyyMMdd, and the calendar is set to the
                        // eighteenth birthday at 23:59, with the month lowered by one because
                        // Calendar months start at 0.
                        String birthDate = id.substring(6, id.length() - 4);
                        Calendar calendar = Calendar.getInstance();
                        calendar.set(Integer.parseInt(birthDate.substring(0, 4)) + 18, Integer.parseInt(birthDate.substring(4, 6)) - 1, Integer.parseInt(birthDate.substring(6)), 23, 59);
                        long baseTime = StartTime.startMillis;
                        // The current time is the recorded start time plus realtime elapsed since
                        // start; reaching the eighteenth-birthday moment gives ADULT.
                        if (0 <= SystemClock.elapsedRealtime() - StartTime.startElapsedMillis + baseTime - calendar.getTimeInMillis()) {
                            ageGroup = CertificationState.ADULT;
                        }
                    }
                    return new LoadResult(ageGroup);
                }
                throw new NameCheckException(1);
        }
    }

    public ChainedStep(LoadStep baseLoader, StepFactory stepResolver) {
        super();
        this.mode = 0;
        this.source = baseLoader;
        this.idNumber = stepResolver;
    }
}
