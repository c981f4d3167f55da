package rock.paper.scissors;

import android.content.Context;

import java.util.ArrayList;

/** Runs the certification check, then the play-time check, and hands each state to the controller. */
public final class CertificationRunner {
    public final Context appContext;

    public final CertificationController controller;

    /**
     * Slots for cancellable work: index 0 holds the startup chain and index 3 holds the play-time
     * check. A new request releases the old one in the same slot.
     */
    public final ReleasableItem[] requests;

    /**
     * Set once a startup chain is launched; startLoading does nothing more while it is true.
     */
    public boolean loading;

    public final RestartLoadingRunnable scheduler;
    /**
     * Handed to the final check step of each startup chain.
     */
    public int attempt;
    public boolean paused;

    public boolean ready;

    public CertificationRunner(Context context, CertificationController certificationController) {
        this.appContext = context;
        this.controller = certificationController;

        this.requests = new ReleasableItem[4];
        this.loading = false;
        this.paused = false;
        this.attempt = 0;
        this.ready = false;
        this.scheduler = new RestartLoadingRunnable(7, this);
    }

    /**
     * Routes one state: CERTIFICATING shows the waiting notice, MINOR starts a play-time check,
     * ADULT lets the player through.
     */
    public static void dispatchState(CertificationRunner runner, CertificationResult result) {
        // While certification is still in progress, it shows the minor prompt with age type 2 and
        // no callback, unless the user already dismissed it.
        if (result.state == CertificationState.CERTIFICATING) {
            CertificationController certificationController = runner.controller;
            // After dismissal no prompt appears, even while certification is still in progress.
            if (!certificationController.dismissed) {
                if (certificationController.dialog == null) {
                    certificationController.dialog = new MinorPromptDialog(certificationController.context);
                }
                MinorPromptDialog minorPromptDialog = certificationController.dialog;
                minorPromptDialog.callback = null;
                minorPromptDialog.ageType = 2;
                // If the views already exist, they are refreshed so the new age type shows on the
                // prompt.
                if (minorPromptDialog.created) {
                    minorPromptDialog.refreshState();
                }
                certificationController.dialog.show();
                return;
            }
            return;
        }
        CertificationSource certificationSource = result.source;
        // Minors trigger a play-time check. Adults are handed to the controller, and any other
        // state is ignored.
        if (result.state == CertificationState.MINOR) {
            runner.checkPlayTime(certificationSource);
        } else if (result.state == CertificationState.ADULT) {
            runner.controller.onAdult(certificationSource);
        }
    }

    public final void checkPlayTime(CertificationSource source) {
        // Built on the application context, so the chain holds no reference to the activity.
        Context applicationContext = this.appContext.getApplicationContext();
        // The source travels with the callback, so the minor's result still tells where it came
        // from.
        DeferredRunnable load = TimeSourceTask.createChain(applicationContext)
                .launch(new MinorPlayTimeCallback(this, source), null);
        // Releases the previous play-time check before the new one is stored, so only one stays
        // live.
        if (this.requests[3] != null) {
            ReleasableItem[] releasableItemArr = this.requests;
            ReleasableItem releasableItem = releasableItemArr[3];
            if (releasableItem != null) {
                releasableItem.release();
            }
        }
        this.requests[3] = load;
    }

    public final void startLoading() {
        // Calls made before the handler is ready are queued to run later and do nothing now.
        if (!CertificationSdkState.initialized) {
            // Queued without setting loading, so each early call adds the runner again.
            CertificationSdkState.pendingRunners.add(this);
            return;
        } else if (CertificationSdkState.stopped) {
            this.controller.getClass();
            return;
        } else if (!this.loading) {
            this.loading = true;
            Context applicationContext = this.appContext.getApplicationContext();
            // Read before building, so this chain keeps the attempt value of this start.
            int attempt = this.attempt;
            CertificationLoader certificationLoader = new CertificationLoader(applicationContext, 0);
            NextStepFactory stepFactory = new NextStepFactory(applicationContext, 0);
            // Loader then NextStepFactory form the inner chain that the interceptors wrap.
            LoadStep compositeTask = new ChainedStep(certificationLoader, stepFactory);
            // Each registered interceptor wraps the chain in registry order, so the last one runs
            // outermost.
            for (Interceptor interceptor : InterceptorRegistry.interceptors) {
                compositeTask = interceptor.intercept(compositeTask);
            }
            // The final check is added outside the interceptors, so none of them wraps it.
            FinalCheckStepFactory delayTask = new FinalCheckStepFactory(applicationContext, attempt);
            // An interceptor that returned null fails here, before the chain is launched.
            compositeTask.getClass();
            // The callbacks with codes 1 and 2 are kept as separate success and failure paths.
            DeferredRunnable load = new ChainedStep(compositeTask, delayTask).launch(new TaskCallback(this, 1), new TaskCallback(this, 2));
            // Releases any earlier startup chain in slot 0 before the new one replaces it.
            if (this.requests[0] != null) {
                ReleasableItem[] releasableItemArr = this.requests;
                ReleasableItem releasableItem = releasableItemArr[0];
                if (releasableItem != null) {
                    releasableItem.release();
                }
            }
            this.requests[0] = load;
        }
    }

}
