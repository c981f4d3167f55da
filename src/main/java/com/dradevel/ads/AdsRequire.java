package com.dradevel.ads;

import android.os.Handler;
import android.os.Looper;

import rock.paper.scissors.MessageHandler;

public class AdsRequire {
    /**
     * Both handlers post to the main looper, so these static methods can be called from any
     * thread; the second argument tells the two handlers apart.
     */
    private static final Handler require_handler = new MessageHandler(Looper.getMainLooper(), 0);
    private static final Handler report_handler = new MessageHandler(Looper.getMainLooper(), 1);

    public static void CCC(int style) { require_handler.obtainMessage(style).sendToTarget(); }

    public static void report_broker(int style) { report_handler.obtainMessage(style).sendToTarget(); }

	public static native void XXX(int xyz);

    public static native int ZZZ(int abc);
}
