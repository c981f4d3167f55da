/*
 * An abstract base that declares Spannable and implements none of its methods.
 */
package rock.paper.scissors;

import android.text.Spannable;

public abstract class SpannableTextBase implements Spannable {
}
