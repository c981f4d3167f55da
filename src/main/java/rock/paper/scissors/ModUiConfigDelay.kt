package rock.paper.scissors

import android.widget.Toast
import com.solvoza.mod.core.moduiconfig.MenuConfigParser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * One reload of the native ModUiConfig, [seconds] after launch: native code may change its config
 * while the game runs. A changed text is parsed and published as at launch (malformed, it shows
 * the toast and the last good config stays); an unchanged one is left alone.
 */
class ModUiConfigDelay(@JvmField val seconds: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The seconds are widened to Long before multiplying, e.g. 5 gives a 5000 ms wait. The
        // wait ends early if the scope is cancelled.
        delay(seconds * 1000L)
        // previous must be taken before readSource, which overwrites lastSource.
        val previous = lastSource
        val source = readSource()
        // An unchanged text is not parsed again; with no earlier read, any text counts as changed.
        if (source == previous) return
        MenuConfigParser.parse(source)
            .onSuccess { AppContextHolder.getModUiConfigStore().pendingConfig.value = it }
            .onFailure {
                Toast.makeText(AppContextHolder.getBaseContext(), "native ModUiConfig.json is malformed.", Toast.LENGTH_LONG).show()
            }
    }

    companion object {
        /** The native config text last read, at launch or by a reload. */
        @Volatile
        private var lastSource: String? = null

        /** Reads the native config text (kind 5 of ConfigValueInitializer) and remembers it. */
        @JvmStatic
        fun readSource(): String = (ConfigValueInitializer.configJson.getConfigString() ?: "").also { lastSource = it }
    }
}
