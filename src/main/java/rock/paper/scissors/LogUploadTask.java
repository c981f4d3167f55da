/*
 * Holds the resume state for a suspended SlsLog.doSendLog call. On resume, invokeSuspend stores
 * the delivered result, flags the state as resumed and calls doSendLog again with this object as
 * its continuation.
 */
package rock.paper.scissors;

import com.aliyun.sls.android.producer.Log;
import com.solvoza.mod.core.statistics.SlsLog;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LogUploadTask extends ContinuationImpl {
    public final SlsLog slsLog;
    public Object result;
    public Log logger;
    public boolean finished;
    public boolean cancelled;
    public int state;

    public LogUploadTask(SlsLog log, Continuation completion) {
        super(completion);
        this.slsLog = log;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks a resumed call
        this.state |= 0x80000000;
        return this.slsLog.doSendLog(null, false, false, this);
    }
}
