package rock.paper.scissors;

import com.aliyun.sls.android.producer.Log;

/** A tap on a dialog's button, logged with the button's text as a menu function click. */
public final class LogEventButtonFuncClick extends LogEvent {
    public final String text;

    public LogEventButtonFuncClick(String text) {
        // Every button shares this event name; func_name tells the buttons apart.
        super("local_mod_menu_func_click");
        this.text = text;
    }

    @Override
    public Log toLog() {
        Log log = super.toLog();
        log.putContent("func_name", text);
        return log;
    }
}
