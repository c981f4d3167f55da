package rock.paper.scissors;

/** The floating icon's state: its panel shown, shrunk to an edge tab, or closed. */
public enum DockState {
    /**
     * Declaration order fixes each ordinal: SHOW is 0, SHRINK 1, CLOSE 2.
     */
    SHOW, SHRINK, CLOSE
}
