/*
 * Analytics event named "click_update_prompt_popup", logged when a button in the update prompt is
 * pressed. It adds the button name and an is-ignore flag to the Log built by LogEvent. Two
 * instances are equal when both fields are equal.
 */
package rock.paper.scissors;

import com.aliyun.sls.android.producer.Log;

import kotlin.jvm.internal.Intrinsics;

public final class LogEventClickUpdatePrompt extends LogEvent {
	// 弹窗按钮名称
	public final String buttonName;
	//是否为忽略升级选项
	public final boolean isIgnore;

	public LogEventClickUpdatePrompt(String buttonName, boolean isIgnore) {
		super("click_update_prompt_popup");
		this.buttonName = buttonName;
		this.isIgnore = isIgnore;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof LogEventClickUpdatePrompt)) {
			return false;
		}
		LogEventClickUpdatePrompt other = (LogEventClickUpdatePrompt) obj;
		if (!Intrinsics.areEqual(this.buttonName, other.buttonName)) {
			return false;
		}
		return this.isIgnore == other.isIgnore;
	}

	@Override
	public final int hashCode() {
		// buttonName must not be null here, even though equals allows null through areEqual.
		return this.buttonName.hashCode() * 31 + (this.isIgnore ? 1 : 0);
	}

	@Override
	public final Log toLog() {
		Log log = super.toLog();
		log.putContent("name", this.buttonName);
		// The flag is stored as the text "true" or "false".
		log.putContent("is_ignore", String.valueOf(this.isIgnore));
		return log;
	}

	@Override
	public final String toString() {
		return "LogEventClickUpdatePromptPopup(buttonName=" + this.buttonName + ", isIgnore=" + this.isIgnore + ")";
	}
}
