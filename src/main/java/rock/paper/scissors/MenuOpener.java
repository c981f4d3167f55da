package rock.paper.scissors;
// WIP-TEMP: replaced by the menu's own opening call when the menu is joined
final class MenuOpener {
    static void open(HostContext host) { }
}
