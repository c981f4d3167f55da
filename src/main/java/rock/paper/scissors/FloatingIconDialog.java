package rock.paper.scissors;
// WIP-TEMP: replaced by the real file from src/pending
public final class FloatingIconDialog extends BaseDialog {
    public FloatingIconDialog(HostContext host) { super(host); }
}
