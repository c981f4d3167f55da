/*
 * Log event recording whether the mod menu is hidden. Equality and the hash depend only on that
 * flag, and toLog adds it to the base log under menu_status.
 */
package rock.paper.scissors;

import com.aliyun.sls.android.producer.Log;

public final class LogEventIsHiddenMenu extends LogEvent {

    public final boolean isHidden;

    public LogEventIsHiddenMenu(boolean isHidden) {
        super("local_mod_menu_status_config");
        this.isHidden = isHidden;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof LogEventIsHiddenMenu)) {
            return false;
        } else {
            LogEventIsHiddenMenu other = (LogEventIsHiddenMenu) o;
            return this.isHidden == other.isHidden;
        }
    }

    @Override
    public int hashCode() {
        return this.isHidden ? 1 : 0;
    }

    @Override
    public String toString() {
        return "LogEventIsHiddenMenu(value=" + this.isHidden + ")";
    }

    @Override
    public Log toLog() {
        Log log = super.toLog();
        // Writes one of two fixed Chinese labels, the first when hidden and the second when shown.
        log.putContent("menu_status", this.isHidden ? "隐藏" : "显示");
        return log;
    }
}
