package rock.paper.scissors;

import android.text.TextUtils;

import com.aliyun.sls.android.producer.Log;

import java.util.Objects;

/**
 * 认证回调
 */
public final class VerificationCallback implements ResultListener2, ErrorListener {

    public final int kind;
    public final VerificationController controller;

    /**
     * 认证回调实例
     *
     * @param controller 认证controller对象
     * @param kind       类型 0:普通认证，其他:极速认证
     */
    public VerificationCallback(VerificationController controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final void onResult(Object value) {
        // Kind 0 handles a VerificationResult and any other kind handles an AgeGroup; the value
        // must match or the cast fails.
        switch (kind) {
            case 0: {
                VerificationResult result = (VerificationResult) value;
                String label = !result.minor ? "\u6210\u5e74\u4eba" : "\u672a\u6210\u5e74\u4eba";
                EventLogger logger = controller.logger;
                Log log = logger.createLog("result_verification_popup");
                log.putContent("real_name", label);
                logger.send(log);
                break;
            }
            default: {
                AgeGroup group = (AgeGroup) value;
                EventLogger logger = controller.logger;
                // Only the adult case also sends the success toast event; any other group except
                // MINOR sends nothing.
                if (group == AgeGroup.ADULT) {
                    Log log = logger.createLog("result_fast_verification_popup");
                    log.putContent("real_name", "\u6210\u5e74\u4eba");
                    logger.send(log);
                    logger.send(logger.createLog("success_fast_verification_toast"));
                } else if (group == AgeGroup.MINOR) {
                    Log log = logger.createLog("result_fast_verification_popup");
                    log.putContent("real_name", "\u672a\u6210\u5e74\u4eba");
                    logger.send(log);
                }
                break;
            }
        }
    }

    @Override
    public final void onError(Throwable e) {
        // Errors that are not ApiException are ignored and send no event.
        if (e instanceof ApiException) {
            ApiException exception = (ApiException) e;
            String code = exception.code;
            String status;
            // Codes are compared with Objects.equals, so a null code falls through to the last
            // branch.
            if (Objects.equals(code, "400001")) {
                status = "\u8ba4\u8bc1\u4e2d";
            } else if (Objects.equals(code, "400003")) {
                status = "\u7cfb\u7edf\u7e41\u5fd9";
            } else {
                // For other codes, a non-empty error message ends the call without logging; only
                // an empty or null message logs the fallback status.
                if (!TextUtils.isEmpty(exception.errorMessage)) {
                    return;
                }
                status = "\u5931\u8d25";
            }
            EventLogger logger = controller.logger;
            Log log = logger.createLog("result_verification_popup");
            log.putContent("real_name", status);
            logger.send(log);
        }
    }
}
