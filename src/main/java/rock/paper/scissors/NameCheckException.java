package rock.paper.scissors;

/** The local check refused the input; code 1 is the name. */
public final class NameCheckException extends Exception {
    public final int code;

    public NameCheckException(int code) {
        // The message is the same for every code; only code tells the cases apart.
        super("请输入正确的姓名");
        this.code = code;
    }
}
