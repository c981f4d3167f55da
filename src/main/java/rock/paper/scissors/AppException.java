/*
 * Checked throwable that carries a string error code and message in public final fields set by its
 * constructor.
 */
package rock.paper.scissors;

public final class AppException extends Throwable {
    public static final int NO_ERROR_CODE = 0;
    public final String errorCode;
    public final String errorMessage;

    public AppException(String errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
