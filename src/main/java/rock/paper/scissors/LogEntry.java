/*
 * Describes a menu function click event that carries a function name and a menu name. The
 * constructor rejects a null for either name. toLog adds both names to the Log built by
 * LogEvent.toLog under the keys func_name and name. Equality and hashing use only these two
 * strings.
 */
package rock.paper.scissors;

import com.aliyun.sls.android.producer.Log;

import kotlin.jvm.internal.Intrinsics;

public final class LogEntry extends LogEvent {

    public final String funcName;
    public final String menuName;

    public LogEntry(String funcName, String name) {
        // Every instance passes the same event name to the LogEvent constructor.
        super("local_mod_menu_func_click");
        Intrinsics.checkNotNullParameter(funcName, "funcName");
        Intrinsics.checkNotNullParameter(name, "name");
        this.funcName = funcName;
        this.menuName = name;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof LogEntry)) {
            return false;
        }
        LogEntry that = (LogEntry) object;
        if (!Intrinsics.areEqual(this.funcName, that.funcName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.menuName, that.menuName)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode;
        hashCode = this.funcName.hashCode();
        // The two hashes are combined with the multiplier 31. No null check is needed because the
        // constructor rejects null names.
        hashCode = hashCode * 31 + this.menuName.hashCode();
        return hashCode;
    }

    @Override
    public final Log toLog() {
        Log log = super.toLog();
        log.putContent("func_name", this.funcName);
        log.putContent("name", this.menuName);
        return log;
    }

    @Override
    public final String toString() {
        return "LogEventMenuFuncClick(funcName=" + this.funcName + ", name=" + this.menuName + ")";
    }
}
