package stub.nativelib;

import com.solvoza.mod.core.pluginnative.PluginNativeBridge;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the plug-in's native library (PluginNativeBridge's native methods) under
 * Robolectric: it answers from native-config.json and keeps every message that the plug-in sends.
 * A test or the start command may swap the config with {@link #use(JSONObject)}.
 */
@Implements(PluginNativeBridge.class)
public class ShadowPluginNativeBridge {
    public static final List<String> received = new ArrayList<>();
    private static JSONObject config;

    public static JSONObject config() {
        if (config == null) {
            try (InputStream in = ShadowPluginNativeBridge.class.getResourceAsStream("/native-config.json")) {
                config = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            } catch (IOException | JSONException e) {
                throw new IllegalStateException("stubs/host/resources/native-config.json", e);
            }
        }
        return config;
    }

    public static void use(JSONObject newConfig) {
        config = newConfig;
    }

    @Implementation
    protected int getPlatformID() {
        return config().optInt("platformId");
    }

    @Implementation
    protected String getGameID() {
        return config().optString("gameId");
    }

    @Implementation
    protected String getPkgID() {
        return config().optString("pkgId");
    }

    @Implementation
    protected String getPkgVerison() {
        return config().optString("pkgVersion");
    }

    @Implementation
    protected String getOriActivityName() {
        return config().optString("oriActivityName");
    }

    @Implementation
    protected int getAdviceAge() {
        return config().optInt("adviceAge");
    }

    @Implementation
    protected boolean getGHVerifyIDCard() {
        return config().optBoolean("ghVerifyIdCard");
    }

    @Implementation
    protected String getNBID() {
        return config().optString("nbId");
    }

    @Implementation
    protected String getLogConfig() {
        JSONObject log = config().optJSONObject("logConfig");
        return log == null ? "" : log.toString();
    }

    @Implementation
    protected String sendMessage(String message) {
        received.add(message);
        return "";
    }

    @Implementation
    protected boolean getGdpr() {
        return config().optBoolean("gdpr");
    }

    @Implementation
    protected static void native_init(Object initConfigJson) {
    }

    @Implementation
    protected String getConfig() {
        Object modUiConfig = config().opt("modUiConfig");
        return modUiConfig == null ? "" : modUiConfig.toString();
    }
}
