package rock.paper.scissors

import com.solvoza.mod.core.pluginnative.PluginNativeBridge

/**
 * The game's native config: the bridge to the plug-in's native library and the values read from
 * it once each, through ConfigValueInitializer's initializers.
 */
object GameConfig {
    @JvmField
    var api: PluginNativeBridge = PluginNativeBridge()

    /**
     * Kotlin's default lazy mode is synchronized, so each value is produced once, on first access,
     * even across threads.
     */
    @JvmField
    val gdpr: Lazy<Any?> = lazy(ConfigValueInitializer.gdprFlag::produce)

    @JvmField
    val adviceAge: Lazy<Any?> = lazy(ConfigValueInitializer.adviceAge::produce)

    @JvmField
    val gameId: Lazy<Any?> = lazy(ConfigValueInitializer.gameId::produce)

    @JvmField
    val oriActivityName: Lazy<Any?> = lazy(ConfigValueInitializer.oriActivityName::produce)

    @JvmField
    val pkgName: Lazy<Any?> = lazy(ConfigValueInitializer.pkgId::produce)

    /**
     * Mutable and not lazy; it starts null until something assigns it.
     */
    @JvmField
    var _oriActivityName: String? = null
}
