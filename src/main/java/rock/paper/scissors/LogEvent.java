package rock.paper.scissors;

import com.aliyun.sls.android.producer.Log;

/**
 * One statistics event of the plug-in: its name goes into the log as "event", and each kind adds
 * its own fields in toLog. SlsLog adds the device and game fields when it sends it.
 */
public abstract class LogEvent {
    public final String eventName;

    protected LogEvent(String eventName) {
        this.eventName = eventName;
    }

    /**
     * Subclasses call super first so each log starts with its event field.
     */
    public Log toLog() {
        Log log = new Log();
        log.putContent("event", eventName);
        return log;
    }
}
