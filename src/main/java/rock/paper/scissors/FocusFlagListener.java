package rock.paper.scissors;

import android.view.View;

/** Kind 1: after a focus change in a dialog, its system bars are hidden again half a second later. */
public final class FocusFlagListener implements View.OnFocusChangeListener {
    public final int kind;
    public final WindowHolder holder;

    public FocusFlagListener(int kind, WindowHolder holder) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // A pending hide is cancelled first, so a quick run of focus changes hides the bars once,
        // 500 ms after the last change.
        if (holder.requests != null) {
            holder.requests.cancel();
        }
        holder.requests = new HideSystemBarsTask(holder);
        MainThreadHandler.handler.postDelayed(holder.requests, 500L);
    }
}
