package rock.paper.scissors;

import java.util.ArrayList;

/** A weekday ("friday"...) on which the window applies, less the excluded days (epoch seconds). */
public final class RangeRule {
    public String type;
    public ArrayList exclude;
}
