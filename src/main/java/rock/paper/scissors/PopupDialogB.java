package rock.paper.scissors;
// WIP-TEMP: replaced by the lead's PopupDialogB (the menu's floating icon)
public final class PopupDialogB extends BaseDialog {
    public PopupDialogB(HostContext host) { super(host); }
}
