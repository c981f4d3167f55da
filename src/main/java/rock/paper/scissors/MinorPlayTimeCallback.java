package rock.paper.scissors;

/** A certified minor's play-time check: the notice says whether play is allowed now. */
public final class MinorPlayTimeCallback implements ResultCallback {
    public final CertificationRunner owner;
    public final CertificationSource source;

    public MinorPlayTimeCallback(CertificationRunner owner, CertificationSource source) {
        this.owner = owner;
        this.source = source;
    }

    @Override
    public void onResult(Object value) {
        // True gives prompt 0 and false gives prompt 1; a value that isn't a Boolean throws on the
        // cast.
        owner.controller.showMinorPrompt(((Boolean) value) ? 0 : 1);
    }
}
