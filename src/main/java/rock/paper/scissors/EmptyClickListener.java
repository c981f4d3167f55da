/*
 * Click listener that ignores its int argument and does nothing when clicked.
 */
package rock.paper.scissors;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {
  public EmptyClickListener(int i) {}

  @Override
  public final void onClick(View view) {}
}
