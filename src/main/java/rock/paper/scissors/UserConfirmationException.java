/*
 * Checked exception whose fixed message says that a launch may need user confirmation.
 */
package rock.paper.scissors;

public final class UserConfirmationException extends Exception {
    public UserConfirmationException() {
        super("启动光环助手可能需要用户确认");
    }
}
