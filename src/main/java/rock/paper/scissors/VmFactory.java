package rock.paper.scissors;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Four small jobs under one name. Built with a dialog's scope, it holds a floating icon's dock
 * state; the icon starts shrunk and follows each change. Built with a charset, it encodes a
 * request's params as a form body. Kind 10 is the game-center quick certification the player
 * confirmed: the state is kept as fast-certified and handed to the runner. Built with a HostContext,
 * it is a card dialog's button (ItemView): its text centred in a rounded RelativeLayout (root).
 */
public final class VmFactory implements Runnable {
    public final CoroutineScope scope;
    /**
     * Every instance has its own flow starting at SHRINK, whichever constructor built it.
     */
    public final MutableStateFlow dockState = StateFlowKt.MutableStateFlow(DockState.SHRINK);
    public final String charset;
    public final CertificationController controller;
    public final CertificationRunner runner;
    public final CertificationState state;
    public final int kind;
    public RelativeLayout root;
    public TextView textView;

    public VmFactory(CoroutineScope scope) {
        this(scope, null, null, null, null, 0);
    }

    public VmFactory(HostContext context) {
        // Only this form builds root and textView; bindLeft and bindRight throw on the others.
        this(null, null, null, null, null, 0);
        root = new RelativeLayout(context);
        textView = new TextView(context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        textView.setLayoutParams(params);
        textView.setTextSize(14.0F);
        // One line only, so a long label is cut rather than growing the button.
        textView.setMaxLines(1);
        root.addView(textView);
    }

    public VmFactory(String charset) {
        this(null, charset, null, null, null, 0);
    }

    public VmFactory(CertificationController controller, CertificationRunner runner, CertificationState state, int kind) {
        this(null, null, controller, runner, state, kind);
    }

    private VmFactory(CoroutineScope scope, String charset, CertificationController controller, CertificationRunner runner,
            CertificationState state, int kind) {
        this.scope = scope;
        this.charset = charset;
        this.controller = controller;
        this.runner = runner;
        this.state = state;
        this.kind = kind;
    }

    /** The card's left button (cancel): grey text on a white pill with a grey edge. */
    public final void bindLeft() {
        bind(Color.WHITE, Color.parseColor("#FFDDDDDD"), Color.parseColor("#FF666666"));
    }

    /** The card's right button (confirm): white text on a blue pill. */
    public final void bindRight() {
        int blue = Color.parseColor("#FF2496FF");
        bind(blue, blue, Color.WHITE);
    }

    private void bind(int fill, int edge, int text) {
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.RECTANGLE);
        background.setColor(fill);
        // A 1 dp edge; bindRight gives it the fill colour, so it shows no edge.
        background.setStroke(ApiClient.dpToPx(root.getContext(), 1.0F), edge);
        // A 20 dp radius rounds the ends into a pill on a button up to 40 dp tall.
        background.setCornerRadius(ApiClient.dpToPxRadius(root.getContext(), 20.0F));
        root.setBackground(background);
        textView.setTextColor(text);
    }

    public final void setState(DockState state) {
        dockState.setValue(state);
    }

    /**
     * Needs the charset form. For UTF-8, {a="x y", b="1&2"} gives "a=x+y&b=1%262". Pairs follow
     * the map's order; null keys or values become "null"; an empty map gives zero bytes.
     */
    public final byte[] encode(Map params) throws UnsupportedEncodingException {
        StringBuilder body = new StringBuilder();
        for (Object item : params.entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            // '&' goes only between pairs, never before the first.
            if (body.length() > 0) {
                body.append('&');
            }
            body.append(URLEncoder.encode(String.valueOf(entry.getKey()), charset)).append('=')
                    .append(URLEncoder.encode(String.valueOf(entry.getValue()), charset));
        }
        return body.toString().getBytes(charset);
    }

    @Override
    public void run() {
        // Kind 1 marks the state fast-certified. Application context prefs are the same file any
        // context of the app reads.
        new VerificationStep(controller.context.getApplicationContext(), state, 1).compute();
        // Stored first; apply updates the prefs in memory at once, so a reader after this dispatch
        // already sees the new state.
        CertificationRunner.dispatchState(runner, new CertificationResult(CertificationSource.FAST_QUERY, state));
    }
}
