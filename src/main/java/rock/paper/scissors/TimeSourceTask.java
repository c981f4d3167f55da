/*
 * Loads play-time rules and decides whether play is allowed at the current moment, as steps in a
 * loading chain. Each task's kind picks what compute does: pass stored rules through, decode an
 * asset or cache file into JSON, or check the clock against TimeRules. createChain builds a
 * network-backed chain only when ApiClient holds no rules, and wraps each stage with every
 * registered interceptor.
 */
package rock.paper.scissors;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.SystemClock;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class TimeSourceTask extends LoadStep {

    /**
     * Picks the compute branch: 0 pass-through, 1 asset, 2 cache file, any other value a TimeRules
     * check.
     */
    public final int kind;
    /**
     * Its type must suit kind, because compute casts it without checking.
     */
    public final Object source;

    public TimeSourceTask(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    public TimeSourceTask(Context context, int kind) {
        this.kind = kind;
        if (kind != 2) {
            source = context.getAssets();
        } else {
            File cacheDir = context.getExternalCacheDir();
            source = new File(cacheDir, "healthy_time.txt");
        }
    }

    @Override
    public final LoadResult compute() throws IOException, JSONException {
        switch (kind) {
            case 0: return new LoadResult(source);
            case 1: {
                AssetManager assets = (AssetManager) source;
                JSONObject json;
                byte[] encData = PluginUtils.readAsset(assets, "healthy_time.txt");
                // The raw bytes pass through PluginUtils.transform before parsing, so the asset
                // must hold content that transform turns into JSON text, or JSONException is
                // thrown.
                json = new JSONObject(new String(PluginUtils.transform(encData)));
                return new LoadResult(json) ;
            }
            case 2: {
                File file = (File) source;
                try (FileInputStream fis = new FileInputStream(file)) {
                    byte[] encodedData = new byte[fis.available()];
                    fis.read(encodedData);
                    String jsonString = new String(PluginUtils.transform(encodedData));
                    return new LoadResult(new JSONObject(jsonString));
                }
            }
            default: {
                TimeRules rules = (TimeRules) source;
                long baseTime = StartTime.startMillis;
                // Wall time is the recorded start instant plus the elapsed-realtime delta since
                // then, so clock changes after start do not move it; startMillis 1,000,000 with
                // 60,000 ms elapsed gives 1,060,000.
                long normalizedTime = SystemClock.elapsedRealtime() - StartTime.startElapsedMillis + baseTime;
                // Local clock time as an HHmm integer, so 14:05 becomes 1405, comparable with the
                // rule bounds.
                int currentTime = Integer.parseInt(new SimpleDateFormat("HHmm", Locale.getDefault()).format(new Date(normalizedTime)));
                // start of the current local day, in epoch seconds
                long dayStartSeconds = (normalizedTime - ((normalizedTime + TimeZone.getDefault().getRawOffset()) % 86400000L)) / 1000L;
                // 解析开始时间和结束时间
                int startTime = Integer.parseInt(rules.startTime.replace(":", ""));
                // Bounds such as "22:30" become 2230 once colons are removed.
                int endTime = Integer.parseInt(rules.endTime.replace(":", ""));
                List dates = (List) rules.cycle.days;

                // 检查是否在限制的时间范围内
                boolean dayMatches = dates != null && dates.contains(dayStartSeconds);
                // Explicit dates match only when the list holds Long values, since dayStartSeconds
                // is boxed as a Long for contains; with no match, weekday rules are tried.
                if (!dayMatches) {
                    // 获取当前日期是星期几
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(new Date(normalizedTime));
                    // DAY_OF_WEEK runs from 1 for Sunday to 7, so Wednesday's 4 gives index 3,
                    // "wednesday".
                    int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;
                    String dayName = new String[] { "sunday", "monday", "tuesday", "wednesday", "thursday", "friday", "saturday" }[dayOfWeek];

                    Iterator iterator = ((List) rules.cycle.weekdays).iterator();
                    while (iterator.hasNext()) {
                        RangeRule range = (RangeRule) iterator.next();
                        ArrayList excluded = range.exclude;
                        // A weekday rule applies when its type equals today's name and its exclude
                        // list, if any, lacks today's start-of-day seconds; the first one ends the
                        // search.
                        if (Objects.equals(range.type, dayName) && (excluded == null || !excluded.contains(dayStartSeconds))) {
                            dayMatches = true;
                            break;
                        }
                    }
                }

                // The window is half-open: with bounds 800 and 2230, time 2229 is allowed and 2230
                // is not.
                boolean inGlobalWindow = dayMatches && currentTime >= startTime && currentTime < endTime;
                Boolean result = inGlobalWindow;
                return new LoadResult(result);
            }
        }
    }

    public static LoadStep createChain(Context context) {
        TimeRules rules = ApiClient.timeRules;
        LoadStep initializer;
        if (rules != null) {
            initializer = new TimeSourceTask(0, rules);
        } else {
            HttpRequest request = new HttpRequest();
            request.url = "https://open-api.platform.example/v1d0/healthy_time?version=1.0";
            request.method = 1;
            request.connectTimeout = 3000;
            request.readTimeout = 3000;
            HttpCall call = ApiClient.newCall(request);
            MappedStep fetch = new MappedStep(call, new UnifiedTaskHandler(29));
            ChainedStep decode = new ChainedStep(fetch, new NextStepFactory(context, 4));
            LoadStep task = new MappedStep(decode, new PlayTimeRulesMapper(0));
            for (Interceptor interceptor : InterceptorRegistry.interceptors) {
                task = interceptor.intercept(task);
            }
            MappedStep checked = new MappedStep(task, new PlayTimeRulesMapper(1));
            LoadStep mapped = new StepWrapper(checked, new UnifiedTaskHandler(23));

            LoadStep readLocalFile = new TimeSourceTask(context, 2);
            for (Interceptor interceptor : InterceptorRegistry.interceptors) {
                readLocalFile = interceptor.intercept(readLocalFile);
            }
            // The network chain is combined through asException with the cache-file reader, then
            // with the asset reader, each reader first wrapped by every interceptor.
            LoadStep withLocalFile = mapped.asException(new MappedStep(readLocalFile, new UnifiedTaskHandler(18)));

            LoadStep readAsset = new TimeSourceTask(context, 1);
            for (Interceptor interceptor : InterceptorRegistry.interceptors) {
                readAsset = interceptor.intercept(readAsset);
            }
            initializer = withLocalFile.asException(new MappedStep(readAsset, new UnifiedTaskHandler(17)));
        }

        // Both branches end in the same handler and interceptor wrapping, so callers receive one
        // step either way.
        LoadStep chain = new ChainedStep(initializer, new UnifiedTaskHandler(24));
        for (Interceptor interceptor : InterceptorRegistry.interceptors) {
            chain = interceptor.intercept(chain);
        }
        return chain;
    }
}
