package rock.paper.scissors;

/** The certification server's verdict on a name and ID number. */
public final class VerificationResult {
    /**
     * Java defaults, false and 0, until the server's verdict is filled in.
     */
    public boolean minor;
    public long birthday;
}
