package rock.paper.scissors;

/**
 * The device and game fields of the statistics logs, gathered once at launch by
 * GameLaunchCoroutine; SlsLogReporter.buildLog puts them into every log (network on each one).
 */
public final class DeviceInfo {
    /**
     * Every field is a String and null until assigned; values such as androidSdk and firstStart
     * are kept as text too.
     */
    public String androidId;
    public String androidSdk;
    public String androidVersion;
    public String gameName;
    public String gamePackage;
    public String gameVersion;
    public String manufacturer;
    public String model;
    public String network;
    public String os;
    public String rom;
    public String uuid;
    public String firstStart;
    public String ghzsExists;
    public String launchId;
    public String sdkVersion;
    public String packageName;
    public String channel;
}
