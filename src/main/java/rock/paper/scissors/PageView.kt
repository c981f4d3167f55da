package rock.paper.scissors

import android.widget.TextView

/** A page's view: the text view its title goes in. */
interface PageView {
    /**
     * Never null; every page has a text view for its title.
     */
    val textView: TextView
}
