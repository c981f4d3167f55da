package rock.paper.scissors;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import stub.ads.AdService;

/**
 * The handler that AdsRequire talks through: kind 0 asks the ad service for an ad of the
 * message's style, kind 1 reports that style to it.
 */
public final class MessageHandler extends Handler {
    public final int kind;

    public MessageHandler(Looper looper, int kind) {
        super(looper);
        this.kind = kind;
    }

    @Override
    public void handleMessage(Message message) {
        // Any kind other than 0 reports. Only the message's what is read, and it runs on the given
        // looper's thread.
        if (kind == 0) {
            AdService.require(message.what);
        } else {
            AdService.report(message.what);
        }
    }
}
