/*
 * Implements several callback, mapping and factory interfaces in one class, and the integer
 * taskType given to the constructor picks the behaviour, so each instance serves as one step of a
 * step chain. The accept method writes results into shared static state in StartTime and
 * ApiClient.timeRules. The apply method turns JSON objects, raw responses and certification states
 * into TimeRules, VerificationResult, booleans or CertificationResult. The create method builds
 * LoadStep chains, including a server-time request combined with a device-clock step. The handle
 * method turns errors into AppException or a CertificationState. Each method switches on taskType,
 * and any code without a case there falls into that method's default branch.
 */
package rock.paper.scissors;

import com.aliyun.sls.android.producer.Log;
import com.aliyun.sls.android.producer.LogProducerCallback;
import com.aliyun.sls.android.producer.LogProducerClient;
import com.aliyun.sls.android.producer.LogProducerResult;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class UnifiedTaskHandler implements
        ValueConsumer,
        ValueMapper,
        StepFactory,
        LogProducerCallback,
        LogProducerClient.IAddLogInterceptor,
        ErrorMapper,
        CompletionListener,
        ErrorListener {

    /**
     * Chooses the branch in every switch below and never changes after construction.
     */
    public final int taskType;

    public UnifiedTaskHandler(int taskType) {
        this.taskType = taskType;
    }

    @Override
    public final void onBeforeLogAdded(Log log) {
        String.valueOf(log.getContent());
    }

    @Override
    public final void onCall(int resultCode, String reqId, String errorMessage, int logBytes, int compressedBytes) {
        LogProducerResult.fromInt(resultCode);
    }

    /**
     * Case 1 makes a fetched server time the clock base. Cases 7 and 12 build a message but discard
     * it, and cases 4 and 10 only cast, so these branches have no effect apart from a possible
     * ClassCastException. Any other code stores the
     * value as TimeRules in ApiClient.timeRules.
     */
    @Override
    public final void accept(Object value) {
        int taskType = this.taskType;
        String yes = "是";
        switch (taskType) {
            case 1:
                {
                    Long timestamp = (Long) value;
                    // the server time becomes the clock base that the age and play-time checks read
                    StartTime.startMillis = timestamp;
                    // Pairs the server time with the monotonic elapsedRealtime reading taken at
                    // the same moment, which does not shift when the device wall clock is changed.
                    StartTime.startElapsedMillis = android.os.SystemClock.elapsedRealtime();
                    return;
                }
            case 4:
                {
                    CertificationState state = (CertificationState) value;
                    return;
                }
            case 7:
                {
                    "本地检查是否处于健康时间段结果: "
                            .concat(!((Boolean) value).booleanValue() ? "否" : yes);
                    return;
                }
            case 10:
                {
                    CertificationState state = (CertificationState) value;
                    return;
                }
            case 12:
                {
                    "在线检查是否处于健康时间段结果: "
                            .concat(!((Boolean) value).booleanValue() ? "否" : yes);
                    return;
                }
            default:
                // Any code other than 1, 4, 7, 10 and 12 lands here, for example taskType 2, and
                // replaces the rules every reader of ApiClient.timeRules sees; a value that is not
                // TimeRules throws ClassCastException.
                ApiClient.timeRules = (TimeRules) value;
                return;
        }
    }

    @Override
    public final void onCleared() {}

    @Override
    public final void onError(Throwable error) {
        switch (taskType) {
            case 9:
                {
                    error.getMessage();
                    return;
                }
            default:
                return;
        }
    }

    /**
     * Cases 17 and 18 parse a JSONObject into TimeRules, 25 and 28 parse a RawResponse body, 26
     * picks MINOR or ADULT, 21 and 27 tag a state with its CertificationSource, and any other code
     * returns the raw body string; a body that is not a JSON object throws JSONException to the
     * caller.
     */
    @Override
    public final Object apply(Object value) throws IOException, JSONException {
        switch (taskType) {
            case 17:
                return TimeRules.fromJson((JSONObject) value);
            case 18:
                return TimeRules.fromJson((JSONObject) value);
            case 21:
                {
                    CertificationState certificationState = (CertificationState) value;
                    return new CertificationResult(CertificationSource.FAST_SYNC, certificationState);
                }
            case 25:
                {
                    RawResponse response = (RawResponse) value;
                    JSONObject object = new JSONObject(response.body());
                    VerificationResult info = new VerificationResult();
                    // Missing keys fall back to defaults, so a body of {} yields minor false and
                    // birthday 0, which case 26 then maps to ADULT.
                    info.minor = object.optBoolean("minor", false);
                    info.birthday = object.optLong("birthday", 0L);
                    return info;
                }
            case 26:
                return ((VerificationResult) value).minor
                        ? CertificationState.MINOR : CertificationState.ADULT;
            case 27:
                {
                    CertificationState certificationState = (CertificationState) value;
                    return new CertificationResult(CertificationSource.NETWORK, certificationState);
                }
            case 28:
                {
                    RawResponse response = (RawResponse) value;
                    // A body without an is_healthy_time key reads as false, which counts as
                    // outside the healthy period.
                    return new JSONObject(response.body()).optBoolean("is_healthy_time", false);
                }
            default:
                return ((RawResponse) value).body();
        }
    }

    /**
     * Fails with Kotlin's null-parameter exception when message is null and otherwise returns with
     * no effect.
     */
    public static void checkMessage(String message) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "message");
    }

    /**
     * Case 19 builds the server-time chain. Any other code wraps the value, which must be
     * TimeRules, in a TimeSourceTask of kind 3.
     */
    @Override
    public final LoadStep create(Object value) {
        switch (taskType) {
            case 19:
                {
                    Boolean enabled = (Boolean) value;
                    int startTime = StartTime.ZERO;
                    HttpRequest request = new HttpRequest();
                    request.url = "https://open-api.example/v1d0/time?version=1.0";
                    // Connect and read timeouts are each 3000 ms, so a stalled request gives up
                    // after about three seconds in either phase.
                    request.method = 1;
                    request.connectTimeout = 3000;
                    request.readTimeout = 3000;
                    GuardedStep response = ApiClient.execute(request);
                    // Code 2 maps the raw response, while the code 3 step below is applied to the
                    // combined result.
                    ServerTimeStep timeStep = new ServerTimeStep(2);
                    LoadStep wrap = new MappedStep(response, timeStep);
                    // Registered interceptors may wrap both steps before they are combined
                    for (Interceptor interceptor : InterceptorRegistry.interceptors) {
                        wrap = interceptor.intercept(wrap);
                    }
                    // The device-clock step goes through the same interceptors in the same order,
                    // so both branches carry matching wrapping.
                    LoadStep unwrap = new DeviceClockStep();
                    for (Interceptor interceptor : InterceptorRegistry.interceptors) {
                        unwrap = interceptor.intercept(unwrap);
                    }

                    // asException joins the server-time branch with the device-clock branch into
                    // one guarded step.
                    GuardedStep result = wrap.asException(unwrap);

                    ServerTimeStep reapplyStep = new ServerTimeStep(3);
                    return new StepWrapper(result, reapplyStep);
                }
            default:
                return new TimeSourceTask(3, (TimeRules) value);
        }
    }

    /**
     * Case 20 rethrows anything that is not an HttpErrorException unchanged and turns HTTP errors
     * into AppException. Other codes map known provider failures to a CertificationState instead
     * of failing.
     */
    @Override
    public final LoadStep handle(Throwable th) throws Throwable {
        switch (this.taskType) {
            case 20:
                {
                    if (!(th instanceof HttpErrorException)) {
                        throw th;
                    }
                    InputStream errorStream = ((HttpErrorException) th).errorStream;
                    InputStreamReader streamReader = new InputStreamReader(errorStream);
                    String errorBody;
                    // try-with-resources closes the reader, and through it the error stream, even
                    // when readLine throws.
                    try (BufferedReader reader = new BufferedReader(streamReader)) {
                        StringBuilder builder = new StringBuilder();
                        while (true) {
                            String line = reader.readLine();
                            if (line == null) {
                                break;
                            }
                            // Line breaks are dropped while joining. JSON ignores whitespace
                            // between tokens, so parsing is unaffected.
                            builder.append(line);
                        }
                        errorBody = builder.toString();
                    }
                    // An error body that is not a JSON object throws JSONException here instead of
                    // the AppException.
                    JSONObject errorJson = new JSONObject(errorBody);
                    int noErrorCode = AppException.NO_ERROR_CODE;
                    // Missing code or toast fields become empty strings, so an error body of {}
                    // still produces an AppException.
                    String code = errorJson.optString("code", "");
                    String toast = errorJson.optString("toast", "");
                    throw new AppException(code, toast);
                }
            default:
                {
                    // Checks run in order, and an exception matching none of the three types, such
                    // as an IOException, becomes CertificationState.NULL and is returned rather
                    // than rethrown.
                    CertificationState certificationState =
                            th instanceof AppDisabledException ? CertificationState.HALO_NOT_INSTALL :
                                    th instanceof AppVersionTooLowException ? CertificationState.HALO_NOT_SUPPORTED :
                                            th instanceof ProviderUnavailableException ? CertificationState.HALO_INTERRUPT
                                                    : CertificationState.NULL;
                    return new TimeSourceTask(0, certificationState);
                }
        }
    }
}
