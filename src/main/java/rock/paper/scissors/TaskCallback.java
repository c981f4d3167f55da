/*
 * Adapts one CertificationRunner to the error and result callback interfaces, with kind choosing
 * how each event is handled. onError passes failures on to the runner's controller. In onResult,
 * kind 1 treats the result as a certification check that may retry, show a minor prompt, show a
 * fast-certification prompt or status text, or hand the source on. Kinds 3 and 5 pass the result
 * to CertificationRunner.dispatchState, and any other kind expects a Boolean. It reads and writes
 * the runner's attempt, loading, paused and ready fields and the controller's dialog fields, so it
 * shares that mutable state with the runner.
 */
package rock.paper.scissors;

public final class TaskCallback implements ErrorListener, ResultCallback {
    public final int kind;
    public final CertificationRunner owner;

    /**
     * Stores runner and kind without checks, so any int is accepted and unknown kinds fall to the
     * default branches.
     */
    public TaskCallback(CertificationRunner runner, int i) {
        this.kind = i;
        this.owner = runner;
    }

    @Override // rock.paper.scissors.ErrorListener
    public final void onError(Throwable th) {
        // kind picks which flow this callback serves; kinds 2 and 4 and the default all forward
        // the error to the controller.
        int i = this.kind;
        CertificationRunner runner = this.owner;
        switch (i) {
            case 2:
                th.getMessage();
                // Only kind 2 also sets paused before the controller sees the error.
                runner.paused = true;
                runner.controller.onError(runner, th);
                return;
            case 4:
                runner.controller.onError(runner, th);
                return;
            default:
                runner.controller.onError(runner, th);
                return;
        }
    }

    @Override // rock.paper.scissors.ResultCallback
    public final void onResult(Object obj) {
        int i = this.kind;
        CertificationRunner runner = this.owner;
        switch (i) {
            case 1:
                // Kind 1 expects a CertificationResult; any other object type throws
                // ClassCastException here.
                CertificationResult checkResult = (CertificationResult) obj;
                CertificationSource localResult = checkResult.source;
                localResult.name();
                CertificationState backResult = checkResult.state;
                backResult.name();
                CertificationState haloInterrupt = CertificationState.HALO_INTERRUPT;
                // A HALO_INTERRUPT is retried once: only while attempt is 0, attempt is then bumped
                // so a second interrupt falls through to the prompts.
                if (backResult == haloInterrupt) {
                    int i2 = runner.attempt;
                    if (i2 == 0) {
                        runner.loading = false;
                        runner.attempt = i2 + 1;
                        // Attempt is bumped and loading cleared either way, but the retry is only
                        // posted to the shared handler, to run runner.scheduler after 5000 ms,
                        // when ready is set.
                        if (runner.ready) {
                            CertificationSdkState.handler.postDelayed(runner.scheduler, 5000L);
                            return;
                        }
                        return;
                    }
                }
                // Any result other than a first-time interrupt pauses the runner before any prompt
                // is chosen.
                runner.paused = true;
                CertificationState certificating = CertificationState.CERTIFICATING;
                CertificationController promptHost2 = runner.controller;
                if (backResult == certificating) {
                    // Once the controller is dismissed, no dialog is shown and the result is
                    // dropped.
                    if (!promptHost2.dismissed) {
                        // The minor prompt dialog is created lazily and then reused, with its
                        // callback cleared and ageType set to 2 for this case.
                        if (promptHost2.dialog == null) {
                            promptHost2.dialog = new MinorPromptDialog(promptHost2.context);
                        }
                        MinorPromptDialog minorPromptDialog2 = promptHost2.dialog;
                        minorPromptDialog2.callback = null;
                        minorPromptDialog2.ageType = 2;
                        // refreshState runs only on an already created dialog, so a reused dialog
                        // picks up the new ageType.
                        if (minorPromptDialog2.created) {
                            minorPromptDialog2.refreshState();
                        }
                        promptHost2.dialog.show();
                        return;
                    }
                    return;
                }
                CertificationSource fastQuery = CertificationSource.FAST_QUERY;
                CertificationState minor = CertificationState.MINOR;
                // A second HALO_INTERRUPT, with attempt already nonzero, takes this prompt path,
                // and so does any FAST_QUERY source whatever its state.
                if (localResult == fastQuery || backResult == haloInterrupt || backResult == CertificationState.NULL || backResult == CertificationState.HALO_NOT_INSTALL || backResult == CertificationState.HALO_NOT_SUPPORTED) {
                    if (!promptHost2.dismissed) {
                        // Only a FAST_QUERY source can reach here with MINOR or ADULT, and those
                        // states get the fast-certification prompt with a VmFactory built from
                        // controller, runner and state.
                        if (backResult == minor || backResult == CertificationState.ADULT) {
                            if (promptHost2.fastCertificationPrompt == null) {
                                promptHost2.fastCertificationPrompt = new FastCertificationPromptDialog(promptHost2.context);
                            }
                            FastCertificationPromptDialog fastPromptDialog = promptHost2.fastCertificationPrompt;
                            fastPromptDialog.scheduler = new VmFactory(promptHost2, runner, backResult, 10);
                            fastPromptDialog.show();
                            return;
                        }
                        String str;
                        // Each remaining state maps to a fixed text shown through setContent;
                        // states without their own label, such as HALO_INTERRUPT and NULL, get the
                        // default text.
                        switch (backResult) {
                            case HALO_NOT_INSTALL:
                                str = "未安装助手";
                                break;
                            case HALO_NOT_SUPPORTED:
                                str = "助手版本过低";
                                break;
                            case UNNAMED:
                                str = "助手未实名";
                                break;
                            default:
                                str = "无法获取";
                                break;
                        }
                        promptHost2.setContent(runner, str);
                        return;
                    }
                    return;
                }
                // Reached only for a non-FAST_QUERY source whose state is not CERTIFICATING,
                // HALO_INTERRUPT, NULL, HALO_NOT_INSTALL or HALO_NOT_SUPPORTED.
                CertificationSource currentLocalResult = checkResult.source;
                // Only a MINOR result goes back to the runner; every other result goes to the
                // prompt host.
                if (backResult == minor) {
                    runner.checkPlayTime(currentLocalResult);
                    return;
                } else {
                    promptHost2.onAdult(currentLocalResult);
                    return;
                }
            case 3:
            case 5:
                CertificationRunner.dispatchState(runner, (CertificationResult) obj);
                return;
            default:
                // Remaining kinds expect a Boolean: null throws on unboxing, true does nothing,
                // and false shows the minor prompt with ageType 1.
                Boolean bool = (Boolean) obj;
                if (!bool.booleanValue()) {
                    CertificationController promptHost = runner.controller;
                    if (!promptHost.dismissed) {
                        if (promptHost.dialog == null) {
                            promptHost.dialog = new MinorPromptDialog(promptHost.context);
                        }
                        MinorPromptDialog minorPromptDialog = promptHost.dialog;
                        minorPromptDialog.callback = null;
                        minorPromptDialog.ageType = 1;
                        if (minorPromptDialog.created) {
                            minorPromptDialog.refreshState();
                        }
                        promptHost.dialog.show();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
