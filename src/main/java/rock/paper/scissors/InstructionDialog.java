package rock.paper.scissors;
// WIP-TEMP: replaced by the command list's dialog when it is joined
public final class InstructionDialog extends BaseDialog {
    public InstructionDialog(HostContext host) { super(host); }
}
