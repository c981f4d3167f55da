package rock.paper.scissors;

/** The content type a response body carries. */
public class SessionStatus {
}
