package rock.paper.scissors;

import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Keeps the update prompt's message box at most MAX_DP high: a longer text scrolls inside it, a
 * shorter one sizes it.
 */
public final class ScrollLayoutListener implements android.view.ViewTreeObserver.OnGlobalLayoutListener {
    static final float MAX_DP = 200f;

    public final TextView text;
    public final ContextHost owner;
    public final ScrollView scrollView;

    public ScrollLayoutListener(TextView text, ContextHost owner, ScrollView scrollView) {
        this.text = text;
        this.owner = owner;
        this.scrollView = scrollView;
    }

    @Override
    public void onGlobalLayout() {
        int max = DimenUtil.dp(owner.context, MAX_DP);
        int height = text.getHeight() > max ? max : ViewGroup.LayoutParams.WRAP_CONTENT;
        ViewGroup.LayoutParams params = scrollView.getLayoutParams();
        if (params != null && params.height != height) {
            params.height = height;
            scrollView.setLayoutParams(params);
        }
    }
}
