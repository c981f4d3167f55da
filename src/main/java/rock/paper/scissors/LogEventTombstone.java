package rock.paper.scissors;

import com.aliyun.sls.android.producer.Log;

import kotlin.jvm.internal.Intrinsics;

/**
 * Log event for a crash that xCrash left in a tombstone file; it carries the crash's trace as
 * traces. TombstoneUpload sends it once per file.
 */
public final class LogEventTombstone extends LogEvent {
    public final String traces;

    public LogEventTombstone(String traces) {
        super("crash_tombstone");
        // Throws on a null trace, so toLog never puts null into traces.
        Intrinsics.checkNotNullParameter(traces, "traces");
        this.traces = traces;
    }

    @Override
    public final Log toLog() {
        Log log = super.toLog();
        log.putContent("traces", this.traces);
        return log;
    }
}
