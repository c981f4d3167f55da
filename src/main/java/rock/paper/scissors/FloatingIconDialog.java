/*
 * Draws a small draggable overlay dialog holding an icon panel and two half-width arrow tabs, and
 * drives it from raw touch events. The constructor sets up a non-focusable, transparent, untitled
 * sub-window, and onCreate builds the view tree and leaves first placement to
 * CenterLayoutListener. During a gesture, ACTION_DOWN records the start point and expands a shrunk
 * icon, and ACTION_MOVE shifts the window through moveWindowTo while tracking which half of the
 * screen the finger is on. ACTION_UP or ACTION_CANCEL either treats a short tap as a toggle of the
 * InstructionDialog for the same host, or saves the position and animates the window to the left
 * or right edge. onIconStateChanged turns a DockState into view visibilities, using the same
 * onLeftSide flag that the drag logic updates.
 */
package rock.paper.scissors;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.solvoza.mod.R;

import java.util.Collection;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.Job;

public final class FloatingIconDialog extends BaseDialog {
    public static final int STATE_IDLE = 0;
    /**
     * Preferences opened under a fixed name; the end of a drag writes the snapped position here
     * under floating_icon_axis_x and floating_icon_axis_y.
     */
    public final PrefsStore prefs;
    /**
     * Holds dockState, which touch handling reads; a press calls setState to move it from SHRINK
     * to SHOW.
     */
    public final VmFactory controller;
    /**
     * Icon side in pixels, from 40 dp. It is also the root and panel width, twice each arrow tab's
     * width, and the amount taken from the screen width for a right-edge snap.
     */
    public final int iconSize;
    public final int iconHeight;
    public TextView rightArrow;
    /**
     * Starts true and is recomputed on every ACTION_MOVE. It picks the snap edge on release and
     * which arrow tab shows in SHRINK.
     */
    public boolean onLeftSide;
    public ImageView iconView;
    public TextView leftArrow;
    public RelativeLayout rootLayout;
    public LinearLayout panel;
    public final boolean draggable;
    /**
     * Raw screen position of the previous touch sample; each ACTION_MOVE moves the window by the
     * difference and then replaces it.
     */
    public float lastX;
    public float lastY;
    /**
     * Raw position where the gesture began; release compares against it to tell a tap from a drag.
     */
    public float downX;
    public float downY;
    /**
     * elapsedRealtime of the last accepted tap; a later tap within 150 ms of it is ignored.
     */
    public long lastClickTime;
    /**
     * 2 dp in pixels; a gesture whose rounded travel stays below this on both axes counts as a
     * tap.
     */
    public final int touchSlop;
    public TextView label;
    /**
     * Cancelled on every ACTION_DOWN whenever it is set.
     */
    public Job shrinkJob;
    /**
     * Created once and attached to every snap animator as its update listener and end listener.
     */
    public final PositionUpdater positionUpdater;
    public final AnimationEndListener animatorListener;

    public FloatingIconDialog(HostContext context) {
        super(context);
        prefs = new PrefsStore(ownerContext, "com.gamemod.main.instructionicon.prefs");
        controller = new VmFactory(ownerContext);
        iconSize = ApiClient.dpToPx(context, 40.0F);
        iconHeight = this.iconSize;
        touchSlop = ApiClient.dpToPx(context, 2.0F);
        // Starts on the left, matching the left arrow tab that onCreate makes visible.
        this.onLeftSide = true;

        Window window = getWindow();
        if (window != null) {
            // TOP|START gravity makes attributes.x and y offsets from the top-left corner, which
            // moveWindowTo and the snap animation depend on.
            window.setGravity(Gravity.TOP | Gravity.START);
            window.setType(WindowManager.LayoutParams.LAST_SUB_WINDOW);
            // FLAG_NOT_FOCUSABLE lets key input and focus stay with the activity beneath the
            // floating icon.
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            // No dimming and a transparent background keep the activity visible around the icon.
            window.setDimAmount(0.0F);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // requestFeature has to run before any content is added, which is why it happens here
            // and not after setContentView in onCreate.
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.getAttributes().windowAnimations = -1;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                DisplayCutoutHelper.applyCutoutMode(window.getAttributes());
            }
        }

        // A touch outside the small icon window must not dismiss it.
        setCanceledOnTouchOutside(false);
        draggable = true;
        positionUpdater = new PositionUpdater(this);
        animatorListener = new AnimationEndListener(this);
    }

    @Override
    public final boolean isDraggable() {
        return this.draggable;
    }

    @Override
    public final boolean isNeverShown() {
        return false;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The root is exactly iconSize wide, and the window is later set to WRAP_CONTENT around
        // it.
        final RelativeLayout root = new RelativeLayout(this.host);
        root.setLayoutParams(new ViewGroup.LayoutParams(this.iconSize, ViewGroup.LayoutParams.MATCH_PARENT));
        this.rootLayout = root;

        final ImageView icon = new ImageView(this.host);
        // The icon takes LinearLayout params because it sits inside the vertical panel, not
        // directly in the root.
        icon.setLayoutParams(new LinearLayout.LayoutParams(this.iconSize, this.iconHeight));
        icon.setImageDrawable(ContextCompat.getDrawable(icon.getContext(), R.mipmap.icon_arrow_right));
        this.iconView = icon;

        final TextView label = new TextView(this.host);
        label.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        label.setTypeface(null, Typeface.BOLD);
        label.setText("指令");
        this.label = label;

        final LinearLayout panel = new LinearLayout(this.host);
        final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(this.iconSize, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        panel.setLayoutParams(params);
        panel.setGravity(Gravity.CENTER_HORIZONTAL);
        panel.setOrientation(LinearLayout.VERTICAL);

        GradientDrawable panelBg = new GradientDrawable();
        panelBg.setShape(GradientDrawable.RECTANGLE);
        panelBg.setColor(Color.WHITE);
        float radius = ApiClient.dpToPxRadius(panel.getContext(), 4.0f);
        // Eight values, an x and y radius for each corner in the order top-left, top-right,
        // bottom-right, bottom-left, so all four corners are rounded alike.
        panelBg.setCornerRadii(new float[]{radius, radius, radius, radius, radius, radius, radius, radius});
        panel.setBackground(panelBg);
        panel.addView(this.iconView);
        panel.addView(this.label);
        // The panel starts GONE; only onIconStateChanged with SHOW makes it visible.
        panel.setVisibility(View.GONE);
        this.panel = panel;

        final TextView leftArrow = new TextView(this.host);
        // Each tab is half the icon width, so a 120 px icon gives a 60 px tab.
        final RelativeLayout.LayoutParams leftParams = new RelativeLayout.LayoutParams(this.iconSize / 2, this.iconHeight);
        leftParams.addRule(RelativeLayout.ALIGN_PARENT_START);
        leftArrow.setLayoutParams(leftParams);
        leftArrow.setGravity(Gravity.CENTER);
        leftArrow.setText(">");
        leftArrow.setTextColor(Color.WHITE);
        leftArrow.setTypeface(null, Typeface.BOLD);
        leftArrow.setTextSize(18f);
        GradientDrawable leftBg = new GradientDrawable();
        leftBg.setShape(GradientDrawable.RECTANGLE);
        leftBg.setColor(0xFF2496FF);
        float leftRadius = ApiClient.dpToPxRadius(leftArrow.getContext(), 4.0f);
        // Only the top-right and bottom-right corners are rounded, so the tab's side that touches
        // the left screen edge stays square.
        leftBg.setCornerRadii(new float[]{0f, 0f, leftRadius, leftRadius, leftRadius, leftRadius, 0f, 0f});
        leftArrow.setBackground(leftBg);
        // Visible from the start, so a new icon looks like it is shrunk on the left, in line with
        // onLeftSide being true.
        leftArrow.setVisibility(View.VISIBLE);
        this.leftArrow = leftArrow;

        final TextView rightArrow = new TextView(this.host);
        final RelativeLayout.LayoutParams rightParams = new RelativeLayout.LayoutParams(this.iconSize / 2, this.iconHeight);
        rightParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        rightArrow.setLayoutParams(rightParams);
        rightArrow.setGravity(Gravity.CENTER);
        rightArrow.setText("<");
        rightArrow.setTextColor(Color.WHITE);
        rightArrow.setTypeface(null, Typeface.BOLD);
        rightArrow.setTextSize(18f);
        GradientDrawable rightBg = new GradientDrawable();
        rightBg.setShape(GradientDrawable.RECTANGLE);
        rightBg.setColor(0xFF2496FF);
        float rightRadius = ApiClient.dpToPxRadius(rightArrow.getContext(), 4.0f);
        // The mirror of the left tab: only the top-left and bottom-left corners are rounded, for a
        // tab that touches the right edge.
        rightBg.setCornerRadii(new float[]{rightRadius, rightRadius, 0f, 0f, 0f, 0f, rightRadius, rightRadius});
        rightArrow.setBackground(rightBg);
        // Hidden at first; it only appears in SHRINK when the icon sits on the right.
        rightArrow.setVisibility(View.GONE);
        this.rightArrow = rightArrow;

        final RelativeLayout rootLayout = this.rootLayout;
        // Added in this order, so both arrow tabs draw above the panel where they overlap.
        rootLayout.addView(this.panel);
        rootLayout.addView(this.leftArrow);
        rootLayout.addView(this.rightArrow);
        // Kind 1 places the icon once the first layout pass has sized the children.
        rootLayout.getViewTreeObserver()
                .addOnGlobalLayoutListener(new CenterLayoutListener(rootLayout, this, 1));

        // Content is set only after all children are in place. The window then wraps the root
        // instead of filling the screen.
        this.setContentView(rootLayout);
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                DisplayCutoutHelper.applyCutoutMode(window.getAttributes());
        }
    }

    @Override
    public final boolean onTouchEvent(final MotionEvent motionEvent) {
        // BaseDialog sees the event first; if it consumes it, none of the handling below runs.
        if (super.onTouchEvent(motionEvent)) {
            return true;
        }
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                final Job shrinkJob = this.shrinkJob;
                if (shrinkJob != null) {
                    shrinkJob.cancel(null);
                }
                final float rawX = motionEvent.getRawX();
                final float rawY = motionEvent.getRawY();
                this.downX = rawX;
                this.downY = rawY;
                this.lastX = rawX;
                this.lastY = rawY;
                // A press on a shrunk icon expands it to SHOW at once, before it is known whether
                // the gesture is a tap or a drag.
                if (this.controller.dockState.getValue() == DockState.SHRINK) {
                    this.controller.setState(DockState.SHOW);
                }
                break;
            case MotionEvent.ACTION_UP:
            // A cancelled gesture is judged exactly like a release, so it too can count as a tap
            // or start a snap.
            case MotionEvent.ACTION_CANCEL:
                // Travel is measured from the down point, not from the last move, so a drag that
                // returns near its start still counts as a tap.
                final int travelX = MathKt.roundToInt(motionEvent.getRawX() - this.downX);
                final int travelY = MathKt.roundToInt(motionEvent.getRawY() - this.downY);
                // For example, with touchSlop 6, travel of (3, -5) is a tap and (7, 0) is a drag.
                if (Math.abs(travelX) < this.touchSlop && Math.abs(travelY) < this.touchSlop) {
                    // A tap within 150 ms of the last accepted one skips the toggle and falls
                    // through to return false.
                    if (SystemClock.elapsedRealtime() - this.lastClickTime > 150L) {
                        this.lastClickTime = SystemClock.elapsedRealtime();
                        // Finds the first dialog that the manager lists for this host, that has an
                        // equal host and is an InstructionDialog; firstOrNull stays null if none
                        // matches.
                        final Collection collection = AppContextHolder.getDialogManager().filterItemsByContext(host);
                        Object firstOrNull = null;
                        final Iterator iterator = collection.iterator();
                        while (true) {
                            if (iterator.hasNext()) {
                                final Object next = iterator.next();
                                final BaseDialog dialog = (BaseDialog)next;
                                if (Intrinsics.areEqual(dialog.host, host) && dialog instanceof InstructionDialog) {
                                    firstOrNull = next;
                                    break;
                                }
                                continue;
                            } else {
                                break;
                            }
                        }
                        final InstructionDialog instructionDialog = (InstructionDialog)((firstOrNull instanceof InstructionDialog) ? firstOrNull : null);
                        // If that instruction dialog is showing, the tap closes it, so repeated
                        // taps toggle it.
                        if (instructionDialog != null && instructionDialog.isShowing()) {
                            instructionDialog.dismiss();
                            return false;
                        }
                        // Repeats the same search. A dialog that was found but is hidden is shown
                        // again; if none exists, one is built reflectively from the host and
                        // shown.
                        final Collection collection2 = AppContextHolder.getDialogManager().filterItemsByContext(host);
                        Object firstOrNull2 = null;
                        final Iterator iterator2 = collection2.iterator();
                        while (true) {
                            if (iterator2.hasNext()) {
                                final Object next2 = iterator2.next();
                                final BaseDialog dialog2 = (BaseDialog)next2;
                                if (Intrinsics.areEqual(dialog2.host, host) && dialog2 instanceof InstructionDialog) {
                                    firstOrNull2 = next2;
                                    break;
                                }
                                continue;
                            } else {
                                break;
                            }
                        }
                        BaseDialog baseDialog = (InstructionDialog)((firstOrNull2 instanceof InstructionDialog) ? firstOrNull2 : null);
                        if (baseDialog == null) {
                            try {
                                Object instance = InstructionDialog.class.getConstructor(HostContext.class).newInstance(new Object[]{host});
                                baseDialog = (BaseDialog)instance;
                            } catch (ReflectiveOperationException e) {
                                // Reflection failures are rethrown unchanged as the original
                                // checked exception.
                                throw sneakyThrow(e);
                            }
                        }
                        baseDialog.show();
                        return false;
                    }
                }
                else {
                    // Travel beyond the slop marks the end of a drag. The icon snaps to the side
                    // chosen by onLeftSide, and the position is saved first.
                    final Window window = this.getWindow();
                    if (window != null) {
                        final int y = window.getAttributes().y;
                        // The saved x puts the icon against the edge it snaps to; the vertical
                        // position is the one from before the snap animation.
                        final int edgeX = this.onLeftSide ? 0 : this.host.getResources().getDisplayMetrics().widthPixels - this.iconSize;
                        this.prefs.preferences.edit().putInt("floating_icon_axis_x", edgeX).putInt("floating_icon_axis_y", y).apply();
                        final ValueAnimator animator;
                        if (this.onLeftSide) {
                            // Left snap animates the x offset from its current value down to 0.
                            animator = ValueAnimator.ofInt(window.getAttributes().x, 0);
                        }
                        else {
                            // Snap to the right edge, leaving room for a visible navigation bar
                            final DisplayMetrics displayMetrics = new DisplayMetrics();
                            final Activity activity = this.host.activity;
                            // The activity's default display metrics give the screen width the
                            // right-edge target is built from.
                            activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                            final int x = window.getAttributes().x;
                            final int widthPixels = displayMetrics.widthPixels;
                            boolean navBarShown = false;
                            // Scans the direct children of the activity's decor view for a visible
                            // one whose resource entry name is navigationBarBackground. Views
                            // without an id are skipped, and an id whose name cannot be resolved
                            // leaves the name empty and does not match.
                            final ViewGroup viewGroup = (ViewGroup)activity.getWindow().getDecorView();
                            final int childCount = viewGroup.getChildCount();
                            int i = 0;
                            // The outer loop runs its body once; the break after the animator is
                            // built leaves it.
                            while (true) {
                                while (i < childCount) {
                                    final View child = viewGroup.getChildAt(i);
                                    final int id = child.getId();
                                    if (id != View.NO_ID) {
                                        String resourceEntryName = "";
                                        try { resourceEntryName = AppContextHolder.getApp().getResources().getResourceEntryName(id); }
                                        catch (Exception ignored) { }
                                        if ("navigationBarBackground".equals(resourceEntryName) && child.getVisibility() == View.VISIBLE) {
                                            navBarShown = true;
                                            break;
                                        }
                                        else {
                                            ++i;
                                        }
                                    }
                                    else {
                                        ++i;
                                    }
                                }
                                if (navBarShown) {
                                    boolean navBarVisible = true;
                                    // On the ROM matching romNames[0] below API 29, the navigation
                                    // bar counts as shown only when the global
                                    // navigationbar_hide_bar_enabled setting is 0; if that setting
                                    // cannot be read, or on other ROMs, the
                                    // SYSTEM_UI_FLAG_HIDE_NAVIGATION bit of the decor view
                                    // decides.
                                    if (PluginUtils.romNames[0].equals(PluginUtils.romName()) && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                                        try { navBarVisible = Settings.Global.getInt(AppContextHolder.getApp().getContentResolver(), "navigationbar_hide_bar_enabled") == 0; }
                                        catch (Exception ignored) { navBarVisible = (viewGroup.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) == 0; }
                                    }
                                    else navBarVisible = (viewGroup.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) == 0;

                                    // A full-screen activity window (FLAG_FULLSCREEN) also
                                    // cancels the navigation bar allowance.
                                    navBarShown = (navBarVisible && (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != WindowManager.LayoutParams.FLAG_FULLSCREEN);
                                }
                                int navBarHeight;
                                if (navBarShown) {
                                    final Resources system = Resources.getSystem();
                                    // If the system defines no navigation_bar_height dimension,
                                    // getIdentifier returns 0 and no allowance is made.
                                    final int identifier = system.getIdentifier("navigation_bar_height", "dimen", "android");
                                    if (identifier != 0) {
                                        navBarHeight = system.getDimensionPixelSize(identifier);
                                    }
                                    else {
                                        navBarHeight = 0;
                                    }
                                }
                                else {
                                    navBarHeight = 0;
                                }
                                // Target x is the screen width minus the navigation bar height
                                // when a bar is counted and minus the icon's width, for example
                                // 1080 - 126 - 120 = 834; moveWindowTo does not clamp the right
                                // edge, so these insets are what keep the icon on screen and off
                                // the bar.
                                animator = ValueAnimator.ofInt(new int[] { x, widthPixels - navBarHeight - this.iconSize });
                                break;
                            }
                        }
                        // Each animation frame moves the window through positionUpdater, which
                        // keeps the top-left clamping of moveWindowTo only if it calls that
                        // method.
                        animator.addUpdateListener(this.positionUpdater);
                        animator.addListener(this.animatorListener);
                        // Both snap directions take 300 ms, whatever the distance.
                        animator.setDuration(300L);
                        animator.start();
                        break;
                    }
                    break;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                final float rawX2 = motionEvent.getRawX();
                final float rawY2 = motionEvent.getRawY();
                // While the state is CLOSE, moves are ignored, so a hidden icon cannot be dragged.
                if (this.controller.dockState.getValue() == DockState.CLOSE) {
                    return false;
                }
                // The side follows the finger's raw x against half of PluginUtils.screenWidth().
                // On a 1080 px wide screen, x 600 gives the right side and x 500 the left.
                this.onLeftSide = (PluginUtils.screenWidth() / 2 > rawX2);
                // Deltas are rounded differences from the previous sample, added to the window's
                // current offsets. From (100, 200), a move of (10.6, -3.2) targets (111, 197).
                final int dx = MathKt.roundToInt(rawX2 - this.lastX);
                final int dy = MathKt.roundToInt(rawY2 - this.lastY);
                final Window window2 = this.getWindow();
                if (window2 != null) {
                    moveWindowTo(window2.getAttributes().x + dx, window2.getAttributes().y + dy);
                }
                // The exact raw values are stored, but each step rounds its own delta, so
                // sample-to-sample moves under half a pixel shift the window by nothing.
                this.lastX = rawX2;
                this.lastY = rawY2;
                break;
        }
        // Every action that reaches here reports the event as unconsumed.
        return false;
    }

    @Override
    public final void onDetached() {
        // Cancels the child jobs of ownerContext's coroutine context while leaving the parent job
        // itself running.
        JobKt.cancelChildren(this.ownerContext.getCoroutineContext(), null);
    }

    @Override
    public final void show() {
        // rootLayout is null until onCreate has run, hence the check before invalidating it after
        // the dialog is shown.
        super.show();
        final RelativeLayout rootLayout = this.rootLayout;
        if (rootLayout != null) {
            rootLayout.invalidate();
        }
    }

    /** Shows the panel, or shrinks the icon to the arrow tab of its side, or hides it. */
    public final void onIconStateChanged(DockState state) {
        // Before onCreate the views do not exist, so state changes that arrive earlier are dropped
        // and not replayed.
        if (this.rootLayout == null) return;
        // CLOSE uses INVISIBLE rather than GONE, so the root keeps its size while nothing is
        // drawn.
        this.rootLayout.setVisibility(state == DockState.CLOSE ? View.INVISIBLE : View.VISIBLE);
        this.panel.setVisibility(state == DockState.SHOW ? View.VISIBLE : View.GONE);
        // SHRINK shows only the tab on the current side. For example, SHRINK with onLeftSide false
        // shows just the "<" tab, and SHOW hides both tabs.
        this.leftArrow.setVisibility(state == DockState.SHRINK && this.onLeftSide ? View.VISIBLE : View.GONE);
        this.rightArrow.setVisibility(state == DockState.SHRINK && !this.onLeftSide ? View.VISIBLE : View.GONE);
    }

    public final void moveWindowTo(final int x, final int y) {
        final Window window = this.getWindow();
        if (window != null) {
            final WindowManager.LayoutParams attributes = window.getAttributes();
            // Negative offsets are clamped to 0 so the window cannot pass the top or left edge;
            // (-15, 40) becomes (0, 40).
            attributes.x = ((x < 0) ? 0 : x);
            attributes.y = ((y < 0) ? 0 : y);
            window.setAttributes(attributes);
        }
    }

    // Rethrows a checked exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
