package rock.paper.scissors;

import com.aliyun.sls.android.producer.Log;

import kotlin.jvm.internal.Intrinsics;

/**
 * Log event that an activity sends with a JSON text of its own; it carries the activity's name
 * as activity_name and the text as json. ActivityJsonLogLambda sends it.
 */
public final class ActivityJsonLog extends LogEvent {
    public final String activityName;
    public final String json;

    public ActivityJsonLog(String activityName, String json) {
        // Every instance is logged under this one event name.
        super("activity_json_log");
        // A null name or text fails here, before any field is set.
        Intrinsics.checkNotNullParameter(activityName, "activityName");
        Intrinsics.checkNotNullParameter(json, "json");
        this.activityName = activityName;
        this.json = json;
    }

    @Override
    public final Log toLog() {
        // The base log's contents come first, and the two keys are added to it.
        Log log = super.toLog();
        log.putContent("activity_name", this.activityName);
        log.putContent("json", this.json);
        return log;
    }
}
