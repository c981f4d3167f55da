package rock.paper.scissors;

import android.content.Context;

import java.io.File;
import java.util.LinkedHashMap;

public final class MenuMapHolder {
    /**
     * Keeps insertion order; the map is not synchronized, so concurrent access needs outside
     * locking.
     */
    public static final LinkedHashMap cache = new LinkedHashMap<>();

    public static final File getModFile(String str) {
        File downloadDir = PluginCore.internalDownloadDir;
        // If internalDownloadDir was never set, this throws instead of returning a file.
        if (downloadDir == null) {
            KotlinSupport.throwUninitializedProperty("internalDownloadDir");
            throw null;
        }
        File file = new File(downloadDir, "PlayerMods");
        FileDeleter.prepareDirectory(file);
        // The directory is prepared but the file itself is not created; "a.zip" gives <download
        // dir>/PlayerMods/a.zip.
        return new File(file, str);
    }

    // Fills in %package_name; paths outside /sdcard/ and /data/data/ are placed under the external files dir
    public static final File resolvePath(String str) {
        Context context = PluginCore.appContext;
        String packageName = PluginCore.getBaseContext().getPackageName();
        // With package p.q, "/sdcard/%package_name/x" becomes "/sdcard/p.q/x" and is kept because
        // of its prefix.
        String path = StringHelper.replaceAll(str, "%package_name", packageName);
        File file = new File(path);
        String absolutePath = file.getAbsolutePath();
        if (!StringHelper.startsWith(absolutePath, "/sdcard/", false)) {
            String absolutePath2 = file.getAbsolutePath();
            if (!StringHelper.startsWith(absolutePath2, "/data/data/", false)) {
                file = new File(PluginCore.getBaseContext().getExternalFilesDir(null), str);
            }
        }
        return file;
    }

    // Builds a shared stream from an unbounded channel and starts it in the plugin scope
    static {
        SuspendState overflow = SuspendState.SUSPEND;
        int startMode = 4;
        // An Integer.MAX_VALUE capacity makes the channel unbounded, so the SUSPEND policy never
        // holds a sender back.
        EventChannel channel = KotlinSupport.createChannel(Integer.MAX_VALUE, overflow, 4);
        ChannelSource channelSource = new ChannelSource(channel, true);
        FlowStep step = new FlowStep(channelSource, null);
        LambdaFlow lambdaFlow = new LambdaFlow(step);
        FlowAction action = new FlowAction(null);
        MappedFlow upstream = new MappedFlow(action, lambdaFlow);
        TaskScope scope = PluginCore.scope;
        StartPolicy startPolicy = StartPolicies.EAGER;
        int defaultCapacity = ChannelDefaults.DEFAULT_CAPACITY;
        // The replay slot comes out of the default capacity: a default of 64 leaves 63 buffer
        // slots, and a default of 1 or less leaves 0.
        int bufferCapacity = (1 >= defaultCapacity ? 1 : defaultCapacity) - 1;
        boolean isBuffered = (Object) upstream instanceof BufferedFlow;
        ShareConfig config;
        resolved: {
            if (isBuffered) {
                BufferedFlow buffered = (BufferedFlow) (Object) upstream;
                FlowSource source = buffered.dropOperators();
                if (source != null) {
                    SuspendState bufferedOverflow = buffered.overflow;
                    int capacity = buffered.capacity;
                    // An explicit capacity other than -3, -2 or 0 replaces the computed buffer;
                    // otherwise the buffer drops to 0 when the overflow policy differs or the
                    // capacity is 0.
                    if (capacity != -3 && capacity != -2 && capacity != 0) {
                        bufferCapacity = capacity;
                    } else if (bufferedOverflow != overflow || capacity == 0) {
                        bufferCapacity = 0;
                    }
                    TaskContext bufferedContext = buffered.context;
                    config = new ShareConfig(bufferCapacity, bufferedContext, bufferedOverflow, source);
                    break resolved;
                }
            }
            EmptyTaskContext emptyContext = EmptyTaskContext.INSTANCE;
            config = new ShareConfig(bufferCapacity, emptyContext, overflow, upstream);
        }
        // A replay of 1 hands each new collector the latest value.
        SharedStream shared = SharedFlows.create(1, config.bufferCapacity, config.overflow);
        FlowSource source = config.upstream;
        Marker noValue = SharedFlows.NO_VALUE;
        if (KotlinSupport.areEqual(startPolicy, startPolicy)) {
            startMode = 1;
        }
        SharingTask task = new SharingTask(startPolicy, source, shared, noValue, null);
        TaskContext jobContext = KotlinSupport.newTaskContext(scope, config.context);
        CoroutineJob job;
        // start mode 2 means a lazily started job
        if (startMode == 2) {
            job = new LazyJob(jobContext, task);
        } else {
            job = new StandaloneJob(jobContext, true);
        }
        // Sharing starts while the class initializes, before any collector subscribes.
        job.start(startMode, job, task);
    }
}
