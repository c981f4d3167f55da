/*
 * Runs once at game launch as a suspend function over a scope. It starts delayed config reloads
 * and statistics reporting on the app-wide scope, parses the bundled menu config and publishes it,
 * then sends a launch event. When the ID certification flag is on, it fills a shared reporter's
 * device info and log producer once per process, guarded by LaunchReporterHolder.loaded, and
 * starts the server-time sync chain; a GameRecord listener is handled on every such launch. It
 * ends by logging whether the menu is hidden, flushing pending logs and uploading crash tombstones
 * on the IO dispatcher.
 */
package rock.paper.scissors

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.widget.Toast
import com.aliyun.sls.android.producer.Log
import com.aliyun.sls.android.producer.LogProducerClient
import com.aliyun.sls.android.producer.LogProducerConfig
import com.aliyun.sls.android.producer.LogProducerException
import com.solvoza.mod.core.moduiconfig.MenuConfigParser
import com.solvoza.mod.core.statistics.SlsLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.UUID

/**
 * Implements the suspend function type so an instance can be passed wherever a coroutine block
 * taking a CoroutineScope is expected.
 */
class GameLaunchCoroutine : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Each of the six delay values gets its own ModUiConfigDelay job on the app-wide scope
        // rather than the passed scope, so these jobs do not depend on the caller's scope.
        listOf(0, 5, 30, 60, 300, 600).forEach { delay ->
            AppContextHolder.scope.launch { ModUiConfigDelay(delay).invoke(this) }
        }
        AppContextHolder.scope.launch {
            StatisticsReportCoroutine().invoke(this)
        }
        // Stays false when parsing fails, so the final log then reports the menu as not hidden.
        var hiddenMenu = false
        // Load the native ModUiConfig.json and publish it
        val modUiConfigResult = MenuConfigParser.parse(ModUiConfigDelay.readSource())
        when {
            modUiConfigResult.isSuccess -> {
                val newConfig = modUiConfigResult.getOrThrow()
                // The parsed config is published only on success; on failure nothing is published
                // and a long toast is shown instead.
                AppContextHolder.modUiConfigStore.pendingConfig.value = newConfig
                hiddenMenu = modUiConfigResult.getOrThrow().isHiddenMenu
            }
            else -> {
                Toast.makeText(AppContextHolder.getBaseContext(), "native ModUiConfig.json is malformed.", Toast.LENGTH_LONG).show()
            }
        }

        SlsLog.doSendLog(Log().apply {
            putContent("event", "game_launch")
        }, false, true)

        // A bare property read; any effect comes only from its getter or initialization.
        AppContextHolder.activityMonitor
        val application = AppContextHolder.app
        // Compared with true so that a null flag counts as off.
        if (ConfigValueInitializer.verifyIdCardFlag.getBooleanFlag() == true) {
            // One-time setup of the launch reporter
            if (!LaunchReporterHolder.loaded) {
                // Set before the setup steps run, so a later launch in the same process skips
                // setup even if a step below throws.
                LaunchReporterHolder.loaded = true
                val reporter = LaunchReporterHolder.reporter
                reporter.context = application
                reporter.deviceInfo = DeviceInfo().apply { os = "android" }
                // Double-checked locking: the outer test avoids the lock once a ROM is known, and
                // the inner test stops two threads from both running detect.
                if (RomDetector.current == null) {
                    synchronized(RomDetector::class.java) {
                        if (RomDetector.current == null) {
                            RomDetector.current = RomDetector.detect()
                        }
                    }
                }
                val rom = RomDetector.current
                val deviceInfo = reporter.deviceInfo
                deviceInfo.manufacturer = rom.manufacturer
                deviceInfo.rom = rom.name + rom.version
                deviceInfo.model = Build.MODEL ?: ""
                deviceInfo.androidVersion = Build.VERSION.RELEASE
                deviceInfo.androidSdk = Build.VERSION.SDK_INT.toString()
                val androidId = Settings.Secure.getString(reporter.context.contentResolver, "android_id")
                // A null id, or this one fixed value, is stored as an empty string.
                deviceInfo.androidId = if ("9774d56d682e549c" == androidId || androidId == null) "" else androidId
                deviceInfo.packageName = reporter.context.packageName
                deviceInfo.channel = DeviceUtils.getChannel(reporter.context)
                // Read with a default of false, so a missing key is reported as "false".
                deviceInfo.firstStart = reporter.context.getSharedPreferences("halo_certification", 0)
                    .getBoolean("halo_certification_is_first_launch", false).toString()
                var gameCenterEnabled = false
                // Stays false when the package is not installed, which is caught below; an
                // installed but disabled app also gives false.
                try {
                    gameCenterEnabled = reporter.context.packageManager
                        .getApplicationInfo("com.gh.gamecenter", 0).enabled
                } catch (e: PackageManager.NameNotFoundException) {
                    // not installed
                }
                deviceInfo.ghzsExists = gameCenterEnabled.toString()
                deviceInfo.gamePackage = reporter.context.packageName
                deviceInfo.gameName = DeviceUtils.getAppName(reporter.context, reporter.context.packageName)
                val packageName = reporter.context.packageName
                val versionName = try {
                    val packageInfo: PackageInfo? = reporter.context.packageManager.getPackageInfo(packageName, 0)
                    // Falls back to "0.0.0" when no package info is returned or the lookup fails.
                    if (packageInfo != null) packageInfo.versionName else "0.0.0"
                } catch (e: PackageManager.NameNotFoundException) {
                    "0.0.0"
                }
                deviceInfo.gameVersion = versionName
                // Persistent install id, created once and kept in preferences
                if (TextUtils.isEmpty(DeviceUtils.uuid)) {
                    DeviceUtils.uuid = reporter.context.getSharedPreferences("halo_certification", 0)
                        .getString("halo_certification_uuid", "")
                    if (TextUtils.isEmpty(DeviceUtils.uuid)) {
                        DeviceUtils.uuid = UUID.randomUUID().toString().trim().replace(Regex("-*"), "")
                        reporter.context.getSharedPreferences("halo_certification", 0).edit()
                            .putString("halo_certification_uuid", DeviceUtils.uuid).apply()
                    }
                }
                deviceInfo.uuid = DeviceUtils.uuid
                // Unlike uuid, a new launchId is made each time this setup runs.
                deviceInfo.launchId = UUID.randomUUID().toString()
                deviceInfo.sdkVersion = "1.0.7"
                try {
                    val config = LogProducerConfig(
                        "cn-qingdao.log.aliyuncs.com", "plugin-statistics", "ghzs_sdk",
                        "YOUR_ACCESS_KEY_ID", "YOUR_ACCESS_KEY_SECRET"
                    )
                    // Packet size is 25165824 bytes (24 MiB), with at most 1024 logs and a 15000
                    // ms timeout per packet, and a 134217728-byte (128 MiB) total buffer.
                    config.setPacketLogBytes(25165824)
                    config.setPacketLogCount(1024)
                    config.setPacketTimeout(15000)
                    config.setMaxBufferLimit(134217728)
                    config.setSendThreadCount(5)
                    // If the config or client throws, the stack trace is printed and
                    // reporter.producer is not set here.
                    reporter.producer = LogProducerClient(config)
                } catch (e: LogProducerException) {
                    e.printStackTrace()
                }
                // The certification's server-time sync: LaunchCallback makes the SDK ready, and
                // the check that waits for it (CertificationLauncher) then runs.
                ChainedStep(TimeSourceTask(0, true), UnifiedTaskHandler(19)).launch(LaunchCallback(0), LaunchCallback(1))
            }
            // This runs on every launch with the certification flag on, not only the first.
            val reporter = LaunchReporterHolder.reporter
            // A new GameRecord is made each time this branch runs, and it is added only if
            // reporter.records has no equal entry.
            val launchListener = GameRecord()
            val listeners = reporter.records
            if (!listeners.contains(launchListener)) {
                listeners.add(launchListener)
            }
        }
        // Suspends until the send call returns, so this log is handed over before pending logs are
        // flushed.
        SlsLog.sendLogSuspend(LogEventIsHiddenMenu(hiddenMenu))
        // Launched on the passed scope, unlike the other jobs, so this flush is tied to the
        // caller's scope.
        scope.launch {
            SlsLog.pendingLogs()
        }
        // Crash traces that xCrash left in files/tombstones are sent and their files deleted.
        AppContextHolder.scope.launch(Dispatchers.IO) { uploadTombstones(AppContextHolder.app) }
    }
}
