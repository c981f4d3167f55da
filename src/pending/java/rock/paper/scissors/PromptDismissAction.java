package rock.paper.scissors;

public final class PromptDismissAction extends ProviderBase implements WalkOrder {

    public final int actionType;
    public final PromptDialog dialog;

    public PromptDismissAction(PromptDialog creator, int actionType) {
        super(1);
        this.actionType = actionType;
        dialog = creator;
    }

    /**
     * Every branch runs performAction on the argument and returns the unit value. Behaviour
     * differs only inside performAction.
     */
    @Override
    public final Object invoke(Object promptingInfo) {
        UnitValue state = UnitValue.INSTANCE;
        switch (actionType) {
            case 0:
                performAction((PromptDialog) promptingInfo);
                return state;
            case 1:
                performAction((PromptDialog) promptingInfo);
                return state;
            default:
                performAction((PromptDialog) promptingInfo);
                return state;
        }
    }

    /**
     * Action 0 launches PromptCoroutine in the dialog's scope. All other actions dismiss the
     * dialog this instance holds, not the argument, which is checked only for null.
     */
    public final void performAction(PromptDialog value) {
        switch (actionType) {
            case 0:
                RuntimeUtils.checkParameterNotNull(value, "prompting");
                RuntimeUtils.launchCoroutine(
                        dialog.scope,
                        0,
                        new PromptCoroutine(null),
                        3);
                return;
            case 1:
                RuntimeUtils.checkParameterNotNull(value, "it");
                dialog.dismiss();
                return;
            default:
                RuntimeUtils.checkParameterNotNull(value, "it");
                dialog.dismiss();
                return;
        }
    }
}
