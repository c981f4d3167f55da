package rock.paper.scissors;

import com.aliyun.sls.android.producer.Log;

import kotlin.jvm.internal.Intrinsics;

public final class LogEventClickUpdatePrompt extends LogEvent {
	// 弹窗按钮名称
	public final String buttonName;
	//是否为忽略升级选项
	public final boolean isIgnore;

	public LogEventClickUpdatePrompt(String str, boolean z) {
		// Fixed event name; the two fields below are added as extra log content.
		super("click_update_prompt_popup");
		this.buttonName = str;
		this.isIgnore = z;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof LogEventClickUpdatePrompt)) {
			return false;
		}
		LogEventClickUpdatePrompt logEventClickUpdatePrompt = (LogEventClickUpdatePrompt) obj;
		if (!Intrinsics.areEqual(this.buttonName, logEventClickUpdatePrompt.buttonName)) {
			return false;
		}
		return this.isIgnore == logEventClickUpdatePrompt.isIgnore;
	}

	@Override
	public final int hashCode() {
		// This uses the same two fields as equals. For example, a name hash of 10 with isIgnore
		// true gives 10*31+1 = 311.
		int iHashCode = this.buttonName.hashCode() * 31;
		int i = this.isIgnore ? 1 : 0;
		return iHashCode + (i != 0 ? 1 : i);
	}

	@Override
	public final Log toLog() {
		Log log = super.toLog();
		log.putContent("name", this.buttonName);
		// The boolean is logged as the text "true" or "false".
		log.putContent("is_ignore", String.valueOf(this.isIgnore));
		return log;
	}

	@Override
	public final String toString() {
		return "LogEventClickUpdatePromptPopup(buttonName=" + this.buttonName + ", isIgnore=" + this.isIgnore + ")";
	}
}
