/*
 * Describes the log event for a tap on the forced-update popup, created under the event name
 * "click_forced_update_popup" and carrying the tapped button's name. toLog adds that name to the
 * base record under the key "name". Equality, hashing and toString depend only on buttonName.
 */
package rock.paper.scissors;

import com.aliyun.sls.android.producer.Log;

import kotlin.jvm.internal.Intrinsics;

// 点击强制更新弹窗
public final class LogEventClickForceUpdatePopup extends LogEvent {

  /**
   * 当前弹出窗口的按钮名
   */
  public final String buttonName;

  public LogEventClickForceUpdatePopup(String buttonName) {
    super("click_forced_update_popup");
    this.buttonName = buttonName;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof LogEventClickForceUpdatePopup)) return false;
    LogEventClickForceUpdatePopup that = (LogEventClickForceUpdatePopup) o;
    return Intrinsics.areEqual(buttonName, that.buttonName);
  }

  @Override
  public int hashCode() {
    return buttonName.hashCode();
  }

  @Override
  public Log toLog() {
    // Starts from the base record so that content set by the parent is kept, and only the button
    // name is added on top.
    Log log = super.toLog();
    log.putContent("name", buttonName);
    return log;
  }

  @Override
  public String toString() {
    return "LogEventClickForceUpdatePopup(" +
        "buttonName=" + buttonName +
        ")";
  }
}
