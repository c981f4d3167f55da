package rock.paper.scissors;

import android.content.DialogInterface;
import android.widget.RelativeLayout;

public final class ModDialog extends FullScreenDialog2 {
    public DialogCallback showListener;
    public final LazyValue presenter;
    public DialogCallback topSlide;
    public DialogCallback bottomSlide;

    public ModDialog(HostActivity context) {
        super(context);
        // The binding is built once, on first use; getBinding and showLayout share that same
        // instance.
        this.presenter = KotlinSupport.lazy(new CheckBoxBuilder(context, 5));
        this.topSlide = new DialogActionCallback(this, 1);
        this.bottomSlide = new DialogActionCallback(this, 2);
    }

    @Override // rock.paper.scissors.FullScreenDialog2
    public final LoadingOverlayBase getBinding() {
        return (ItemView) this.presenter.get();
    }

    @Override
    public final void onShow(DialogInterface it) {
        super.onShow(it);
        DialogCallback listener = this.showListener;
        // The show listener is optional; without one, showing only runs the base behavior.
        if (listener != null) {
            ModDialog modDialog = this;
            listener.onEvent(modDialog);
        }
    }

    @Override // rock.paper.scissors.FullScreenDialog2
    public final void showLayout() {
        this.layoutFlag = false;
        ItemView it = (ItemView) this.presenter.get();
        RequestListener itemThemeView = it.firstPanel;
        itemThemeView.prepareAsFirst();
        ((RelativeLayout) itemThemeView.root).setOnTouchListener(new PanelTouchListener(itemThemeView, this, 0));
        RequestListener it2 = it.secondPanel;
        it2.prepareAsSecond();
        ((RelativeLayout) it2.root).setOnTouchListener(new PanelTouchListener(it2, this, 1));
    }
}
