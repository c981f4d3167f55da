package rock.paper.scissors;


import java.io.File;
import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharingStarted;

public final class PlayerModDownloads {
    /**
     * Keeps insertion order; the map is not synchronized, so concurrent access needs outside
     * locking.
     */
    public static final LinkedHashMap cache = new LinkedHashMap<>();

    public static final File getModFile(String fileName) {
        File downloadDir = AppContextHolder.filesDirectory;
        // If internalDownloadDir was never set, this throws instead of returning a file.
        if (downloadDir == null) {
            Intrinsics.throwUninitializedPropertyAccessException("internalDownloadDir");
            // Never reached, since the call above always throws; it ends the branch for flow
            // analysis.
            throw null;
        }
        File file = new File(downloadDir, "PlayerMods");
        // On an existing folder mkdirs does nothing, so repeated calls need no check.
        file.mkdirs();
        // The directory is prepared but the file itself is not created; "a.zip" gives <download
        // dir>/PlayerMods/a.zip.
        return new File(file, fileName);
    }

    // Fills in %package_name; paths outside /sdcard/ and /data/data/ are placed under the external files dir
    public static final File resolvePath(String template) {
        String packageName = AppContextHolder.getBaseContext().getPackageName();
        // With package p.q, "/sdcard/%package_name/x" becomes "/sdcard/p.q/x" and is kept because
        // of its prefix.
        String path = StringsKt.replace(template, "%package_name", packageName, false);
        File file = new File(path);
        String absolutePath = file.getAbsolutePath();
        // With "/storage/x", the result is <external files dir>/storage/x. A null external files
        // dir leaves the path as it is. The prefix match is case-sensitive.
        if (!StringsKt.startsWith(absolutePath, "/sdcard/", false)) {
            String absolutePath2 = file.getAbsolutePath();
            if (!StringsKt.startsWith(absolutePath2, "/data/data/", false)) {
                file = new File(AppContextHolder.getBaseContext().getExternalFilesDir(null), path);
            }
        }
        return file;
    }

    /** The channel that feeds the shared stream, and the stream, kept so that both can be used. */
    public static final Channel<Object> channel;
    public static final SharedFlow<Object> sharedFlow;

    // Builds a shared stream from an unbounded channel and starts it in the plugin scope
    static {
        BufferOverflow overflow = BufferOverflow.SUSPEND;
        // An Integer.MAX_VALUE capacity makes the channel unbounded, so the SUSPEND policy never
        // holds a sender back.
        channel = ChannelKt.Channel(Integer.MAX_VALUE, overflow, null);
        // The scope is read while the class loads; sharing stops when that scope is cancelled.
        CoroutineScope scope = AppContextHolder.scope;
        // A replay of 1 hands each new collector the latest value; sharing starts while the class
        // initializes, before any collector subscribes.
        sharedFlow = FlowKt.shareIn(FlowKt.consumeAsFlow(channel), scope, SharingStarted.Companion.getEagerly(), 1);
    }
}
