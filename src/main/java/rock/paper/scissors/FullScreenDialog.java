package rock.paper.scissors;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * A certification screen over the whole game: it can't be cancelled, and the player leaves it
 * only through its own buttons. The hooks run in order: window flags, content, layout.
 */
public abstract class FullScreenDialog extends Dialog {

    public FullScreenDialog(Context context) {
        super(context);
    }

    public abstract void setupContent();

    public void applyWindowFlags(Window window) {
        // requestFeature must come before any content is set, which is why applyWindowFlags runs
        // before setupContent.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        hideSystemBars(window);
    }

    public void adjustLayout(Window window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Dims what lies behind by half: 0 would leave it undimmed and 1 fully black.
        window.setDimAmount(0.5f);
    }

    public final void setupFullScreen(Window window) {
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /** Called once the dialog has gone. */
    public void onHidden() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        applyWindowFlags(window);
        setupContent();
        adjustLayout(window);
        // With both off, neither back nor a touch outside closes it; only a dismiss from its own
        // buttons does.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setOnDismissListener(new DialogDismissListener(this, 0));
    }

    /** The game runs immersive: the dialog keeps the system bars hidden too. */
    public static void hideSystemBars(Window window) {
        // Sticky immersive mode: bars brought in by a swipe hide again on their own.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
    }
}
