/*
 * Listens to an animator on behalf of a FloatingIconDialog. When the animation ends, it launches a
 * ShrinkTask coroutine in the dialog's ownerContext. The other three callbacks only reject a null
 * animator.
 */
package rock.paper.scissors;

import android.animation.Animator;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/** Adapter class to handle only the animation end events */
public final class AnimationEndListener implements Animator.AnimatorListener {

        /**
         * The dialog whose ownerContext launches the job and whose shrinkJob field receives the
         * handle; it is fixed at construction.
         */
        public final FloatingIconDialog target;
        public AnimationEndListener(FloatingIconDialog target) {
            this.target = target;
        }


        @Override
        public void onAnimationStart(Animator animation) {
            Intrinsics.checkNotNullParameter(animation, "animation");
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            Intrinsics.checkNotNullParameter(animation, "animation");
            FloatingIconDialog dialog = this.target;
            // Starts the dialog's job when the animation finishes and stores the handle in
            // shrinkJob, replacing any earlier handle.
            dialog.shrinkJob = BuildersKt.launch(dialog.ownerContext, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShrinkTask(dialog));
        }

        /**
         * Android calls onAnimationEnd after onAnimationCancel, so a cancelled animation still
         * launches the task.
         */
        @Override
        public void onAnimationCancel(Animator animation) {
            Intrinsics.checkNotNullParameter(animation, "animation");
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
            Intrinsics.checkNotNullParameter(animation, "animation");
        }
    }
