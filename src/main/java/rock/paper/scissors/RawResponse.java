package rock.paper.scissors;

/** A server's answer with a success status. */
public final class RawResponse {
    public final int code;
    public final String text;

    public RawResponse(int code, String text) {
        this.code = code;
        this.text = text;
    }

    public String body() {
        return text;
    }
}
