package rock.paper.scissors;

import android.content.Context;

import java.util.Iterator;

/**
 * Builds a step for a value chosen by type; obj must be the class each case casts to, or a
 * ClassCastException follows.
 */
public final class NextStepFactory implements StepFactory {
    /**
     * Fixed per factory; it picks the branch in create, and so what obj must be.
     */
    public final int type;
    public final Context context;

    public NextStepFactory(Context context, int type) {
        this.type = type;
        this.context = context;
    }

    @Override
    public final LoadStep create(Object obj) {
        LoadStep step;
        int i = this.type;
        Context context = this.context;
        // Any type outside 0 to 3 takes the default branch and treats obj as a String.
        switch (i) {
            case 0:
                // Cases 0 and 2 return a GuardedStep directly, so the interceptors never wrap it.
                CertificationResult cached = (CertificationResult) obj;
                step = new GuardedStep(context, 4, cached);
                break;
            case 1:
                Boolean bool = (Boolean) obj;
                LoadStep archiveStep = new CertificationLoader(context, 2);
                // Each interceptor receives the previous one's result, so registration order
                // shapes the final step.
                Iterator it = InterceptorRegistry.interceptors.iterator();
                while (it.hasNext()) {
                    archiveStep = ( (Interceptor) it.next()).intercept(archiveStep);
                }
                // The Boolean is attached after the interceptors run, so they only see the bare
                // CertificationLoader step.
                step = new MappedStep(archiveStep, new BooleanValue(bool));
                break;
            case 2:
                VerificationResult verificationResult = (VerificationResult) obj;
                step = new GuardedStep(context, 5, verificationResult);
                break;
            case 3:
                CertificationState ageGroup = (CertificationState) obj;
                // Here and in the default branch the interceptors wrap the finished step, unlike
                // case 1.
                LoadStep verificationStep = new VerificationStep(context, ageGroup, 0);
                Iterator it2 = InterceptorRegistry.interceptors.iterator();
                while (it2.hasNext()) {
                    verificationStep = ( (Interceptor) it2.next()).intercept(verificationStep);
                }
                step = verificationStep;
                break;
            default:
                String str = (String) obj;
                TimeSourceTask timeSourceTask = new TimeSourceTask(0, str);
                PlayTimeRulesCache rulesCache = new PlayTimeRulesCache(context);
                LoadStep stepWrapper = new StepWrapper(timeSourceTask, rulesCache);
                // With no interceptors registered, the StepWrapper is returned as built.
                Iterator it3 = InterceptorRegistry.interceptors.iterator();
                while (it3.hasNext()) {
                    stepWrapper = ( (Interceptor) it3.next()).intercept(stepWrapper);
                }
                step = stepWrapper;
                break;
        }
        return step;
    }
}
