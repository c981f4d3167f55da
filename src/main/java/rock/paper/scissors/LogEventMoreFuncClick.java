/*
 * Log event under the fixed key local_mod_more_func_click that carries one function name. toLog
 * adds the name as func_name to the Log built by LogEvent, and equality and hashing use only that
 * name.
 */
package rock.paper.scissors;

import com.aliyun.sls.android.producer.Log;

import kotlin.jvm.internal.Intrinsics;

public final class LogEventMoreFuncClick extends LogEvent {
    public final String funcName;

    public LogEventMoreFuncClick(String funcName) {
        super("local_mod_more_func_click");
        // Runs after super, so a null name throws here before the field is ever set.
        Intrinsics.checkNotNullParameter(funcName, "funcName");
        this.funcName = funcName;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LogEventMoreFuncClick)) {
            return false;
        }
        LogEventMoreFuncClick other = (LogEventMoreFuncClick) obj;
        if (!Intrinsics.areEqual(this.funcName, other.funcName)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // funcName is non-null after construction, so this needs no null guard and stays
        // consistent with equals.
        return this.funcName.hashCode();
    }

    @Override
    public final Log toLog() {
        Log log = super.toLog();
        log.putContent("func_name", this.funcName);
        return log;
    }

    @Override
    public final String toString() {
        return "LogEventMoreFuncClick(funcName=" + this.funcName + ")";
    }
}
