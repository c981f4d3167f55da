/*
 * Builds a 12dp icon centered inside a RelativeLayout and lets callers give that container one of
 * two rounded-rectangle backgrounds. The constructor sizes the icon and adds it to the container,
 * so both fields are ready once it returns. Each background method replaces whatever background
 * the container had before.
 */
package rock.paper.scissors;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import kotlin.jvm.internal.Intrinsics;

public final class CenteredIconView {
    public final HostContext context;
    public final ImageView icon;
    public final RelativeLayout container;

    public CenteredIconView(HostContext context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        ImageView icon = new ImageView(context);
        Context iconContext = icon.getContext();
        Intrinsics.checkNotNullExpressionValue(iconContext, "context");
        // Both sides come from the same 12dp value, so the icon is square in pixels on any screen
        // density.
        int width = ApiClient.dpToPx(iconContext, 12.0f);
        int height = ApiClient.dpToPx(iconContext, 12.0f);
        icon.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
        ((RelativeLayout.LayoutParams) icon.getLayoutParams()).addRule(RelativeLayout.CENTER_IN_PARENT);
        this.icon = icon;
        RelativeLayout container = new RelativeLayout(context);
        // The icon's layout params are set first, so the container lays it out centered.
        container.addView(icon);
        this.container = container;
    }

    public final void applyGrayBackground() {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setColor(Color.parseColor("#FFEEEEEE"));
        float r = ApiClient.dpToPxRadius(this.context, 20.0f);
        // Eight values give an x and y radius for each of the four corners, so every corner is
        // rounded by 20dp.
        shape.setCornerRadii(new float[]{r, r, r, r, r, r, r, r});
        Drawable backgroundDrawable = shape.mutate();
        this.container.setBackground(backgroundDrawable);
    }

    public final void applyOutlinedBackground() {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setColor(Color.parseColor("#FFFFFFFF"));
        HostContext context = this.context;
        float r = ApiClient.dpToPxRadius(context, 20.0f);
        // The 1dp border reuses the gray fill of applyGrayBackground, so the outlined style draws
        // that gray only as an edge on white.
        shape.setStroke(ApiClient.dpToPx(context, 1.0f), Color.parseColor("#FFEEEEEE"));
        shape.setCornerRadii(new float[]{r, r, r, r, r, r, r, r});
        Drawable backgroundDrawable = shape.mutate();
        this.container.setBackground(backgroundDrawable);
    }
}
