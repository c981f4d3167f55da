package rock.paper.scissors;

import android.text.TextUtils;

import com.aliyun.sls.android.producer.Log;

import java.util.Objects;

/**
 * 认证回调
 */
public final class VerificationCallback implements ResultCallback, ErrorListener {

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
        // Kind 0 handles a VerificationResult and any other kind handles a CertificationState; the value
        // must match or the cast fails.
        switch (kind) {
            case 0: {
                VerificationResult result = (VerificationResult) value;
                String label = !result.minor ? "\u6210\u5e74\u4eba" : "\u672a\u6210\u5e74\u4eba";
                SlsLogReporter logger = controller.logger;
                Log log = logger.buildLog("result_verification_popup");
                log.putContent("real_name", label);
                logger.dispatchLog(log);
                break;
            }
            default: {
                CertificationState state = (CertificationState) value;
                SlsLogReporter logger = controller.logger;
                // Only the adult case also sends the success toast event; any other state except
                // MINOR sends nothing.
                if (state == CertificationState.ADULT) {
                    Log log = logger.buildLog("result_fast_verification_popup");
                    log.putContent("real_name", "\u6210\u5e74\u4eba");
                    logger.dispatchLog(log);
                    logger.dispatchLog(logger.buildLog("success_fast_verification_toast"));
                } else if (state == CertificationState.MINOR) {
                    Log log = logger.buildLog("result_fast_verification_popup");
                    log.putContent("real_name", "\u672a\u6210\u5e74\u4eba");
                    logger.dispatchLog(log);
                }
                break;
            }
        }
    }

    @Override
    public final void onError(Throwable e) {
        // Errors that are not AppException are ignored and send no event.
        if (e instanceof AppException) {
            AppException exception = (AppException) e;
            String code = exception.errorCode;
            String status;
            // Codes are compared with Objects.equals, so a null code falls through to the last
            // branch.
            if (Objects.equals(code, "400001")) {
                status = "\u8ba4\u8bc1\u4e2d";
            } else if (Objects.equals(code, "400003")) {
                status = "\u7cfb\u7edf\u7e41\u5fd9";
            } else {
                // For other codes the server's message is the status; without one, the fallback.
                status = !TextUtils.isEmpty(exception.errorMessage) ? exception.errorMessage : "\u5931\u8d25";
            }
            SlsLogReporter logger = controller.logger;
            Log log = logger.buildLog("result_verification_popup");
            log.putContent("real_name", status);
            logger.dispatchLog(log);
        }
    }
}
