package rock.paper.scissors

import android.hardware.SensorManager
import android.os.Build
import android.os.Process
import com.google.gson.Gson
import com.squareup.moshi.Moshi
import java.io.File
import java.lang.reflect.Field
import java.lang.reflect.Method

/**
 * Each kind selects one fixed product in produce(); kinds without a branch (0 to 2, 18 and
 * anything above 17) yield null. The companion holds one shared instance per kind.
 */
class ConfigValueInitializer(@JvmField val kind: Int) : ProviderBase(0), Producer {
    /**
     * produce keeps nothing between calls. Every call reads the file, asks the config API or
     * builds a Gson or Moshi again.
     */
    override fun produce(): Any? {
        return when (kind) {
            3 -> {
                // Settings are read from the OBB directory. A missing file, or a directory with
                // that name, yields null rather than an empty map.
                val nbSettingFile: File = File(AppContextHolder.getBaseContext().getObbDir(), "nb_settings.json")
                if (nbSettingFile.exists() && nbSettingFile.isFile()) {
                    val json: String = nbSettingFile.readText()
                    // Malformed JSON makes Gson throw out of produce. Kind 11 below catches that
                    // through runCatching, and any other caller gets the exception.
                    Gson().fromJson(json, Map::class.java)
                } else {
                    null
                }
            }
            4 -> {
                // Any failure from the config API reads as age 0.
                runCatching { GameConfig.api.getAdviceAge() }.getOrDefault(0)
            }
            // Kinds 5, 6, 9 to 13 and 15 go to getConfigString, and 7 and 8 go to getBooleanFlag.
            // Both pick their call by kind again.
            5 -> {
                getConfigString()
            }
            6 -> {
                getConfigString()
            }
            7 -> {
                getBooleanFlag()
            }
            8 -> {
                getBooleanFlag()
            }
            9 -> {
                getConfigString()
            }
            10 -> {
                getConfigString()
            }
            11 -> {
                getConfigString()
            }
            12 -> {
                getConfigString()
            }
            13 -> {
                getConfigString()
            }
            14 -> {
                // value is a val, so each branch below must assign it exactly once. The compiler
                // checks that every path does.
                val value: CpuAbi
                // Process.is64Bit() exists from API 23, so older releases need the reflective
                // Unsafe probe below.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    value = if (Process.is64Bit()) CpuAbi.ARM64_V8A else CpuAbi.ARMEABI_V7A
                } else {
                    // Older runtimes: a 4-byte address size from Unsafe means a 32-bit process
                    var unsafeClass: Class<*>? = null
                    try {
                        // If this lookup fails, unsafeClass stays null and the result is
                        // ARM64_V8A.
                        unsafeClass = Class.forName("sun.misc.Unsafe")
                    } catch (e: Exception) {
                    }
                    var unsafe: Any? = null
                    if (unsafeClass != null) {
                        try {
                            val declaredField: Field =
                                unsafeClass.getDeclaredField("theUnsafe")
                            declaredField.setAccessible(true)
                            unsafe = declaredField[null]
                        } catch (e: Exception) {
                            // Some runtimes expose the singleton under THE_ONE instead of
                            // theUnsafe, so that name is tried only after the first lookup throws.
                            try {
                                val declaredField: Field =
                                    unsafeClass.getDeclaredField("THE_ONE")
                                declaredField.setAccessible(true)
                                unsafe = declaredField[null]
                            } catch (ignored: Exception) {
                            }
                        }
                        if (unsafe != null) {
                            val method: Method? =
                                unsafeClass.getMethod("addressSize")
                            if (method != null) {
                                method.setAccessible(true)
                                // addressSize() returns the pointer width in bytes, so 4 means a
                                // 32-bit process. Any other result, or no Unsafe being reachable,
                                // falls back to ARM64_V8A.
                                if (method.invoke(unsafe) == 4) {
                                    value = CpuAbi.ARMEABI_V7A
                                } else
                                    value = CpuAbi.ARM64_V8A
                            } else
                                value = CpuAbi.ARM64_V8A
                        } else
                            value = CpuAbi.ARM64_V8A
                    } else
                        value = CpuAbi.ARM64_V8A
                }
                value
            }
            15 -> {
                getConfigString()
            }
            16 -> {
                // The cast throws if the "sensor" service is absent rather than returning null.
                AppContextHolder.getApp().getSystemService("sensor") as SensorManager
            }
            17 -> {
                // A new Moshi instance on every call.
                Moshi.Builder().build()
            }
            else -> null
        }
    }

    /**
     * Kinds 5, 6 and 9 to 13 each read one config value and never throw. Any other kind (15 here)
     * reads as "".
     */
    fun getConfigString(): String? {

        // A null from the API and a thrown exception both become "", so callers cannot tell a
        // missing value from a failure.
        when (kind) {
            5 -> {
                return runCatching { GameConfig.api.getConfig() ?: "" }.getOrDefault("")
            }
            6 -> {
                return runCatching { GameConfig.api.getGameID() ?: "" }.getOrDefault("")
            }

            9 -> {
                return runCatching {
                    val logConfig: String = GameConfig.api.getLogConfig()
                    // An empty log config becomes "{}" so callers always get parseable JSON; a
                    // failure gives the same default.
                    if (logConfig.length == 0) "{}" else logConfig
                }.getOrDefault("{}")
            }
            10 -> {
                return runCatching { GameConfig.api.getOriActivityName() ?: "" }.getOrDefault("")
            }

            11 -> {
                return runCatching {
                    // A missing map, a missing key or an empty nb_id falls back to the package
                    // name once the app context is ready. Any exception along the way gives "".
                    val map = nbSettings.produce() as Map<*, *>?
                    var nbId: String? = map?.get("nb_id") as String?
                    if (nbId == null || nbId.isEmpty()) {
                        AppContextHolder.ensureInitialized()
                        // If pkgName.value is null, kind 11 returns null rather than "", because
                        // getOrDefault replaces only failures.
                        nbId = GameConfig.pkgName.value as String?
                    }
                    nbId
                }.getOrDefault("")
            }
            12 -> {
                return runCatching { GameConfig.api.getPkgID() ?: "" }.getOrDefault("")
            }

            13 -> {
                return runCatching { GameConfig.api.getPkgVerison() ?: "" }.getOrDefault("")
            }

            else -> {
                // Kind 15 (emptyString) lands here.
                return ""
            }
        }
    }

    /**
     * Kind 7 reads the GDPR flag and every other kind reads the ID-card flag; a failure reads as
     * false in both cases.
     */
    fun getBooleanFlag(): Boolean? {
        // Kind 8 (verifyIdCardFlag) takes the else branch.
        return when (kind) {
            7 -> {
                runCatching { GameConfig.api.getGdpr() }.getOrDefault(false)
            }
            else -> {
                runCatching { GameConfig.api.getGHVerifyIDCard() }.getOrDefault(false)
            }
        }
    }

    companion object {
        /**
         * One instance per kind, named after what produce returns for it. noValue0, noValue2 and
         * noValue18 produce null, and kind 1 has no instance.
         */
        @JvmField
        val noValue0: ConfigValueInitializer = ConfigValueInitializer(0)

        @JvmField
val noValue2: ConfigValueInitializer = ConfigValueInitializer(2)

        @JvmField
val nbSettings: ConfigValueInitializer = ConfigValueInitializer(3)

        @JvmField
val adviceAge: ConfigValueInitializer = ConfigValueInitializer(4)

        @JvmField
val configJson: ConfigValueInitializer = ConfigValueInitializer(5)

        @JvmField
val gameId: ConfigValueInitializer = ConfigValueInitializer(6)

        @JvmField
val gdprFlag: ConfigValueInitializer = ConfigValueInitializer(7)

        @JvmField
val verifyIdCardFlag: ConfigValueInitializer = ConfigValueInitializer(8)

        @JvmField
val logConfig: ConfigValueInitializer = ConfigValueInitializer(9)

        @JvmField
val oriActivityName: ConfigValueInitializer = ConfigValueInitializer(10)

        @JvmField
val nbId: ConfigValueInitializer = ConfigValueInitializer(11)

        @JvmField
val pkgId: ConfigValueInitializer = ConfigValueInitializer(12)

        @JvmField
val pkgVersion: ConfigValueInitializer = ConfigValueInitializer(13)

        /**
         * Only the two ARM values are ever produced, so a 64-bit process of any architecture reads
         * as ARM64_V8A.
         */
        @JvmField
val cpuAbi: ConfigValueInitializer = ConfigValueInitializer(14)

        @JvmField
val emptyString: ConfigValueInitializer = ConfigValueInitializer(15)

        @JvmField
val sensorManager: ConfigValueInitializer = ConfigValueInitializer(16)

        @JvmField
val moshi: ConfigValueInitializer = ConfigValueInitializer(17)

        @JvmField
val noValue18: ConfigValueInitializer = ConfigValueInitializer(18)
    }
}
