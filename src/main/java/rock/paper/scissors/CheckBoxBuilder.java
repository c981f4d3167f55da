package rock.paper.scissors;

import android.graphics.Color;
import android.graphics.drawable.InsetDrawable;
import android.widget.CheckBox;

import androidx.core.widget.CompoundButtonCompat;

import kotlin.jvm.functions.Function0;

/** Builds a dialog's view, when first asked, for its context (kind 8: the update prompt's "不再提示" box). */
public final class CheckBoxBuilder implements Function0<Object> {
    public final HostContext context;
    public final int kind;

    public CheckBoxBuilder(HostContext context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Only kind 8 is built; any other kind throws.
        if (kind != 8) {
            throw new IllegalArgumentException("kind " + kind);
        }
        CheckBox checkBox = new CheckBox(context);
        checkBox.setText("不再提示");
        // 12f is in sp, setTextSize's default unit.
        checkBox.setTextSize(12f);
        checkBox.setTextColor(Color.parseColor("#999999"));
        checkBox.setBackgroundColor(Color.WHITE);
        // The box lines up with the message text, 24dp in from the card's edge.
        checkBox.setButtonDrawable(new InsetDrawable(CompoundButtonCompat.getButtonDrawable(checkBox),
                DimenUtil.dp(context, 20f), 0, 0, 0));
        return checkBox;
    }
}
