package rock.paper.scissors;

import com.aliyun.sls.android.producer.Log;
import com.aliyun.sls.android.producer.LogProducerClient;

/**
 * The certification screens' statistics (minimum for them; the first commit's full reporter
 * waits in src/pending for the statistics job): each event goes to the producer, if one is set.
 */
public final class SlsLogReporter {
    public LogProducerClient producer;

    public final Log buildLog(String event) {
        Log log = new Log();
        log.putContent("event", event);
        return log;
    }

    public final void dispatchLog(Log log) {
        LogProducerClient client = this.producer;
        if (client != null) {
            client.addLog(log, 1);
        }
    }

    public final void reportDisplayPopup(String page) {
        Log log = this.buildLog("display_popup");
        log.putContent("page", page);
        this.dispatchLog(log);
    }
}
