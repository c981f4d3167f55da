/*
 * Analytics event named "local_mod_visible" that carries a count of seconds; toLog adds that count
 * to the base log as "interval", and equality and hashing depend only on seconds.
 */
package rock.paper.scissors;

import com.aliyun.sls.android.producer.Log;

public final class LogEventModVisible extends LogEvent {
    public final int seconds;

    public LogEventModVisible(int seconds) {
        super("local_mod_visible");
        this.seconds = seconds;
    }

    @Override // rock.paper.scissors.LogEvent
    public final Log toLog() {
        // Starts from the base class's log, then adds seconds as a decimal string, e.g. 30 becomes
        // "30".
        Log log = super.toLog();
        log.putContent("interval", String.valueOf(this.seconds));
        return log;
    }

    @Override
    public final String toString() {
        return "LogEventModVisible(seconds=" + this.seconds + ")";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LogEventModVisible)) {
            return false;
        }
        LogEventModVisible other = (LogEventModVisible) obj;
        return this.seconds == other.seconds;
    }

    @Override
    public final int hashCode() {
        // Returning seconds keeps hashCode consistent with equals, since equal events share
        // seconds.
        return this.seconds;
    }
}
