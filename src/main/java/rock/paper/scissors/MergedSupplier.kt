/*
 * MergedSupplier picks what to build from kind, using its single untyped value as input: a
 * saved-state view model, a factory product, a configured SQLite helper, a window wrapper or a
 * certificate list. For each kind, value must have the type that branch casts it to, or get throws
 * ClassCastException. Kinds 3 and 4 share windowHolder, and kind 5 and every other kind share
 * certificates; both helpers check kind again to choose their cast.
 */
package rock.paper.scissors

import android.database.sqlite.SQLiteOpenHelper
import android.os.Build
import java.io.File
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException

class MergedSupplier(@JvmField val kind: Int, @JvmField val value: Any?) : ProviderBase(0), Supplier {

    override fun get(): Any? {
        return when (kind) {
            0 -> {
                val owner = value as ViewModelOwner
                val initializers = ArrayList<ModelInitializer>()
                initializers.add(ModelInitializer(SavedStateHandlesModel::class.java))
                val factory = InitializerFactory(*initializers.toTypedArray())
                val model: SavedStateHandlesModel = ModelProvider(owner, factory)
                    .get(SavedStateHandlesModel::class.java, "androidx.lifecycle.internal.SavedStateHandlesVM")
                model
            }
            1 -> (value as ValueFactory).create()
            2 -> {
                val config = value as HelperConfig
                val helper: SQLiteOpenHelper
                // Named databases go to the no-backup directory when requested and supported.
                if (Build.VERSION.SDK_INT >= 23 && config.name != null && config.useNoBackupDirectory) {
                    // The name becomes an absolute path under noBackupFilesDir, while the else
                    // branch passes the name unchanged, including a null name.
                    val file = File(config.context.noBackupFilesDir, config.name)
                    helper = DatabaseOpenHelper(
                        config.context,
                        file.absolutePath,
                        ValueHolder(18, null),
                        config.callback,
                        config.allowDataLossOnRecovery
                    )
                } else {
                    helper = DatabaseOpenHelper(
                        config.context,
                        config.name,
                        ValueHolder(18, null),
                        config.callback,
                        config.allowDataLossOnRecovery
                    )
                }
                // Both branches build the helper first, so the write-ahead logging flag is applied
                // afterwards in one place.
                helper.setWriteAheadLoggingEnabled(config.writeAheadLoggingEnabled)
                helper
            }
            3 -> windowHolder()
            4 -> windowHolder()
            5 -> certificates()
            else -> certificates()
        }
    }

    fun certificates(): List<Certificate> {
        // Kind 5 reads the list from a nested Supplier. Any other kind reaching here (everything
        // outside 0 to 5) must carry a SessionHolder.
        if (kind == 5) {
            // An unverified peer yields no certificates.
            return try {
                (value as Supplier).get() as List<Certificate>
            } catch (_: SSLPeerUnverifiedException) {
                emptyList()
            }
        }
        value as SessionHolder
        // A null holder throws NullPointerException, and a certificate that is not an
        // X509Certificate makes the cast throw.
        val holder = value.holder!!
        return holder.certs.map { it as X509Certificate }
    }

    fun windowHolder(): WindowHolder {
        // Kind 3 expects a ModMenuDialog and kind 4 a MenuDialog. Either way, the dialog's window
        // is wrapped.
        if (kind == 3) {
            value as ModMenuDialog
            return WindowHolder(value.window)
        }
        value as MenuDialog
        return WindowHolder(value.window)
    }
}
