package stub.ads;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the ad service that the plug-in's ads bridge (AdsRequire, through MessageHandler)
 * talks to; the real ad SDK is not part of this build. It keeps each request and report in order
 * and has no ad to show.
 */
public final class AdService {
    public static final List<String> calls = Collections.synchronizedList(new ArrayList<>());

    public static void require(int style) {
        calls.add("require " + style);
        Log.i("AdService", "ad of style " + style + " required: no ad");
    }

    public static void report(int style) {
        calls.add("report " + style);
        Log.i("AdService", "ad of style " + style + " reported");
    }
}
