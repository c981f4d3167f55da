package rock.paper.scissors;

import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;

import com.google.gson.Gson;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

import java.io.IOException;

/** The certification SDK's server calls and what they keep, and size helpers for the plug-in's views. */
public class ApiClient {
    /** The play-time rules last fetched, kept for the process. */
    public static TimeRules timeRules;

    /** The setting "plugin.api.base" (scheme://host:port) sends every server call there instead. */
    public static String resolve(String url) {
        String base = System.getProperty("plugin.api.base");
        // An empty setting counts as unset.
        if (base == null || base.isEmpty()) {
            return url;
        }
        int path = url.indexOf('/', url.indexOf("://") + 3);
        return base + (path < 0 ? "" : url.substring(path));
    }

    public static HttpCall newCall(HttpRequest request) {
        return new HttpCall(request);
    }

    /** The call, with an error answer turned into the server's AppException. */
    public static GuardedStep execute(HttpRequest request) {
        return new GuardedStep(newCall(request), 2, new UnifiedTaskHandler(20));
    }

    public static int dpToPx(Context context, float dp) {
        // Rounded to the nearest pixel. 1.5dp at density 2.0 is 3px; at density 1.5 it is 2.25,
        // which rounds to 2.
        return Math.round(dpToPxRadius(context, dp));
    }

    public static float dpToPxRadius(Context context, float dp) {
        // The context's current display metrics are read on each call.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public ApiClient() {
    }

    /** For subclasses built with a kind argument; the base keeps no state for it. */
    protected ApiClient(int kind) {
    }

    /** A parameter handler adds the value to the request; this base adds nothing. */
    public void visit(RequestBuilder builder, Object value) {
    }

    /** A result contract turns an activity's answer into its result; this base has none. */
    public Object wrapIntent(Intent intent, int code) {
        // Result-contract subclasses override this. Calling it on any other class fails at once,
        // naming that class.
        throw new UnsupportedOperationException("not a result contract: " + getClass().getName());
    }

    /** The JSON path ($.a[2].b) of the open scopes of a JsonStreamWriter. */
    public static String buildPath(int stackSize, int[] scopes, String[] names, int[] indices) {
        StringBuilder path = new StringBuilder().append('$');
        // Only the first stackSize entries are read; the arrays may be longer.
        for (int i = 0; i < stackSize; i++) {
            // Each open scope adds one segment. For example, scopes {5,2,5}, names {a,null,b} and
            // indices {0,2,0} give $.a[2].b.
            switch (scopes[i]) {
                case 1: // empty array
                case 2: // non-empty array
                    path.append('[').append(indices[i]).append(']');
                    break;
                case 3: // empty object
                case 4: // dangling name
                case 5: // non-empty object
                    path.append('.');
                    // An object whose name has not been read yet adds a bare dot.
                    if (names[i] != null) {
                        path.append(names[i]);
                    }
                    break;
                default: // document or closed
                    break;
            }
        }
        return path.toString();
    }

    /**
     * The integer system property, or defaultValue when it is not set; a value that is not a
     * number or lies outside minValue..maxValue is an error.
     */
    public static int readIntProperty(String name, int defaultValue, int minValue, int maxValue) {
        String value = System.getProperty(name);
        // Only an unset property takes the default; an empty string fails the parse below.
        if (value == null) {
            return defaultValue;
        }
        long parsed;
        try {
            // Parsed as a long so that a value beyond int, such as 3000000000, reaches the range
            // check instead of failing the parse.
            parsed = Long.parseLong(value);
        } catch (NumberFormatException e) {
            throw new IllegalStateException("System property '" + name + "' has unrecognized value '" + value + "'");
        }
        if (parsed < minValue || parsed > maxValue) {
            throw new IllegalStateException("System property '" + name + "' should be in range " + minValue + ".." + maxValue + ", but is '" + parsed + "'");
        }
        // The range check above keeps this cast lossless.
        return (int) parsed;
    }

    /** Writes the value's fields as JSON, indented when the writer asks for pretty printing. */
    public static void write(Object value, ObjectWriter out) throws IOException {
        if (out.prettyPrint) {
            // Two spaces per nesting level.
            out.setIndent("  ");
        }
        // The runtime class is used, so a subclass's fields are written too. A null value fails
        // here.
        new Gson().toJson(value, value.getClass(), out);
        // Flushed so the output is complete when this returns.
        out.flush();
    }

    /** The context a step emits its values in: that of the frame it belongs to. */
    public static Object createTarget(BaseContinuation owner) {
        return owner.getContext();
    }

    /**
     * Hands the value to block (a suspend function of one argument) in the target context,
     * started at once on this thread until it first suspends. Returns the started job.
     */
    public static Object invokeStep(BaseContinuation owner, Object value, Object target, Object block) {
        // block must implement Function2, or this cast fails at once.
        Function2<Object, Object, Object> step = (Function2<Object, Object, Object>) block;
        // target must be a CoroutineContext. UNDISPATCHED runs block on this thread up to its
        // first suspension; later resumptions use target's dispatcher.
        return BuildersKt.launch(CoroutineScopeKt.CoroutineScope((CoroutineContext) target),
                EmptyCoroutineContext.INSTANCE, CoroutineStart.UNDISPATCHED,
                (scope, continuation) -> step.invoke(value, continuation));
    }
}
