package rock.paper.scissors;

/** Hides the window's system bars again once the keyboard or a focus change has shown them. */
public final class HideSystemBarsTask implements Runnable {
    public final WindowHolder holder;

    public HideSystemBarsTask(WindowHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        FullScreenDialog.hideSystemBars(holder.window);
    }

    public void cancel() {
        // Removes only this instance's pending posts; a run that has already started isn't
        // stopped.
        MainThreadHandler.handler.removeCallbacks(this);
    }
}
