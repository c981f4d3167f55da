/*
 * Builds analytics records for the SLS log producer and hands them to it. buildLog refreshes the
 * shared deviceInfo's network label (via checkPermission and getNetworkType), copies every device
 * field into a new Log with a computed timestamp, and adds identifier fields whenever records is
 * non-empty. dispatchLog then passes the Log through each registered interceptor before adding it
 * to the producer. The reportClickPopup and reportDisplayPopup methods chain both steps. The
 * deviceInfo and context fields must be set before any report call, and a null producer makes
 * reports build but never send.
 */
package rock.paper.scissors;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.aliyun.sls.android.producer.Log;
import com.aliyun.sls.android.producer.LogProducerClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class SlsLogReporter {
    /**
     * While null, dispatchLog drops every log without error, though buildLog still runs and still
     * updates deviceInfo.network.
     */
    public LogProducerClient producer;
    /**
     * Read for every field of each log and written by buildLog, whose network refresh is visible
     * to all later logs.
     */
    public DeviceInfo deviceInfo;
    public Context context;
    /**
     * Only whether this list is empty matters: the loop in buildLog ignores each element and
     * writes the same keys on every pass, so one entry or many give identical output.
     */
    public final ArrayList records = new ArrayList<>();

    /**
     * Before Android M there are no runtime grants, so the permission counts only if the manifest
     * requests it (case-insensitive match). An empty permission or a NameNotFoundException gives
     * false. From M on, the current grant state decides.
     */
    private static boolean checkPermission(Context context, String permission) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (!TextUtils.isEmpty(permission)) {
                try {
                    String[] requestedPermissions = context.getPackageManager()
                            .getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
                    if (requestedPermissions != null) {
                        for (String requested : requestedPermissions) {
                            if (requested.equalsIgnoreCase(permission)) {
                                return true;
                            }
                        }
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }
            return false;
        }
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    // 1 = ethernet, 2 = wifi, 3 = 5G, 4 = 4G, 5 = 3G, 6 = 2G, 7 = other, 8 = no network
    private static int getNetworkType(Context context) {
        // "connectivity" is the value of Context.CONNECTIVITY_SERVICE; a null manager skips the
        // ethernet check.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService("connectivity");
        NetworkInfo ethernetInfo;
        NetworkInfo.State state;
        // CONNECTING counts too, so a link still coming up reports ethernet before the active
        // network is consulted.
        if (manager != null && (ethernetInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_ETHERNET)) != null
                && (state = ethernetInfo.getState()) != null
                && (state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING)) {
            return 1;
        }
        // The same service is fetched again; if it is null, info stays null and the result is 8.
        ConnectivityManager activeManager = (ConnectivityManager) context.getSystemService("connectivity");
        NetworkInfo info;
        if (activeManager == null) {
            info = null;
        } else {
            info = activeManager.getActiveNetworkInfo();
        }
        // No active network, or one reported unavailable, maps to 8, which buildLog labels "NONE".
        if (info == null || !info.isAvailable()) {
            return 8;
        }
        // Any active type other than wifi and mobile falls through to 7.
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return 2;
        }
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return 7;
        }
        // LTE maps to 4G and NR to 5G.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_GSM:
                return 6;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                return 5;
            case TelephonyManager.NETWORK_TYPE_LTE:
            case TelephonyManager.NETWORK_TYPE_IWLAN:
                return 4;
            case TelephonyManager.NETWORK_TYPE_NR:
                return 3;
            default: {
                // Unlisted subtype codes fall back to the subtype name. For example, an unknown
                // code named "WCDMA" returns 5 (3G), while any other name returns 7.
                String subtypeName = info.getSubtypeName();
                if (!subtypeName.equalsIgnoreCase("TD-SCDMA")
                        && !subtypeName.equalsIgnoreCase("WCDMA")
                        && !subtypeName.equalsIgnoreCase("CDMA2000")) {
                    return 7;
                }
                return 5;
            }
        }
    }

    public final Log buildLog(String event) {
        DeviceInfo deviceInfo = this.deviceInfo;
        Context context = this.context;
        // Without ACCESS_NETWORK_STATE the ConnectivityManager is never queried and the label is
        // "UNKNOWN".
        boolean hasPermission = checkPermission(
                context, "android.permission.ACCESS_NETWORK_STATE");
        String networkType;
        if (hasPermission) {
            int type = getNetworkType(context);
            if (type == 1) {
                networkType = "ETHERNET";
            } else if (type == 2) {
                networkType = "WIFI";
            } else if (type == 3) {
                networkType = "5G";
            } else if (type == 4) {
                networkType = "4G";
            } else if (type == 5) {
                networkType = "3G";
            } else if (type == 6) {
                networkType = "2G";
            } else if (type == 7) {
                networkType = "UNKNOWN";
            } else if (type == 8) {
                networkType = "NONE";
            } else {
                // no label for this type: the stored network stays unchanged
                networkType = null;
            }
        } else {
            networkType = "UNKNOWN";
        }
        if (networkType != null) {
            // Mutates the shared DeviceInfo, so the refreshed label persists beyond this log.
            deviceInfo.network = networkType;
        }
        Log result = new Log();
        result.putContent("event", event);
        // Adds the elapsed-realtime delta since the recorded start to the recorded start wall
        // time, so later system clock changes do not shift it. For example, startMillis 1,000,000
        // with 2,500 ms elapsed since startElapsedMillis gives "1002500".
        String timestamp = String.valueOf(
                StartTime.startMillis + (SystemClock.elapsedRealtime() - StartTime.startElapsedMillis));
        result.putContent("timestamp", timestamp);
        result.putContent("android_id", deviceInfo.androidId);
        result.putContent("android_sdk", deviceInfo.androidSdk);
        result.putContent("android_version", deviceInfo.androidVersion);
        result.putContent("game_name", deviceInfo.gameName);
        result.putContent("game_package", deviceInfo.gamePackage);
        result.putContent("game_version", deviceInfo.gameVersion);
        result.putContent("manufacturer", deviceInfo.manufacturer);
        result.putContent("model", deviceInfo.model);
        result.putContent("network", deviceInfo.network);
        result.putContent("os", deviceInfo.os);
        result.putContent("rom", deviceInfo.rom);
        result.putContent("uuid", deviceInfo.uuid);
        result.putContent("first_start", deviceInfo.firstStart);
        result.putContent("ghzs_exists", deviceInfo.ghzsExists);
        result.putContent("launch_id", deviceInfo.launchId);
        result.putContent("sdk_version", deviceInfo.sdkVersion);
        // A HashMap, so these keys are added to the Log in no fixed order. They are added after
        // the device fields.
        Map map = new HashMap();

        // each registered record adds the SDK and plugin identifiers
        for (GameRecord record : (ArrayList<GameRecord>) this.records) {
            AppContextHolder.ensureInitialized();
            map.put("game_id", (String) GameConfig.gameId.getValue());
            AppContextHolder.ensureInitialized();
            map.put("nb_id", (String) ConfigValueInitializer.nbId.produce());
            AppContextHolder.ensureInitialized();
            map.put("pid", (String) GameConfig.pkgName.getValue());
            AppContextHolder.ensureInitialized();
            map.put("pkg_version", (String) ConfigValueInitializer.pkgVersion.produce());
            // These four values are constants. Only the game, package and OAID values come from
            // configuration objects.
            map.put("apk_version", "1.2.3");
            map.put("plugin_name", "djplugin");
            map.put("plugin_platform", "");
            map.put("plugin_version", "1.2.3");
            map.put("oaid", OaidProvider.oaid.getValue());
        }

        // String.valueOf turns a null value, such as a missing OAID, into the text "null" rather
        // than throwing.
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            String key = (String) entry.getKey();
            String value = String.valueOf(entry.getValue());
            result.putContent(key, value);
        }
        return result;
    }

    public final void dispatchLog(Log log) {
        LogProducerClient client = this.producer;
        if (client != null) {
            // Interceptors run in registry order and see the finished Log before it is queued, so
            // any content they add or change is what gets sent.
            for (LogProducerClient.IAddLogInterceptor interceptor : InterceptorRegistry.logInterceptors) {
                interceptor.onBeforeLogAdded(log);
            }
            client.addLog(log, 1);
        }
    }

    /**
     * Sends event "click_fast_verification_popup" with the caller's name as an extra "name" field.
     */
    public final void reportClickPopup(String name) {
        Log log = this.buildLog("click_fast_verification_popup");
        log.putContent("name", name);
        this.dispatchLog(log);
    }

    /**
     * Sends event "display_popup" with the page identifier under "page".
     */
    public final void reportDisplayPopup(String page) {
        Log log = this.buildLog("display_popup");
        log.putContent("page", page);
        this.dispatchLog(log);
    }
}
