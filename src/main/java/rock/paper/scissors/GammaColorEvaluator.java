/*
 * Animates between two packed ARGB int colors. Each channel is decoded to the range 0..1, and red,
 * green and blue are raised to the power 2.2 before a linear blend by fraction, then raised to
 * 1/2.2 before repacking. Alpha is blended without the power curve. The evaluator keeps no state,
 * so the one shared INSTANCE can serve every caller.
 */
package rock.paper.scissors;

import android.animation.TypeEvaluator;

public final class GammaColorEvaluator implements TypeEvaluator {
    public static final GammaColorEvaluator INSTANCE = new GammaColorEvaluator();

    @Override
    public final Object evaluate(float fraction, Object startValue, Object endValue) {
        // Both values must be Integer colors, and the casts unbox them.
        int startInt = (int) startValue;
        float startA = ((startInt >> 24) & 0xff) / 255.0f;
        float startR = (float) Math.pow(((startInt >> 16) & 0xff) / 255.0f,2.2);
        float startG = (float) Math.pow(((startInt >>  8) & 0xff) / 255.0f,2.2);
        float startB = (float) Math.pow(((startInt      ) & 0xff) / 255.0f,2.2);

        int endInt = (int) endValue;
        float endA = ((endInt >> 24) & 0xff) / 255.0f;
        float endR = (float) Math.pow(((endInt >> 16) & 0xff) / 255.0f,2.2);
        float endG = (float) Math.pow(((endInt >>  8) & 0xff) / 255.0f,2.2);
        float endB = (float) Math.pow(((endInt      ) & 0xff) / 255.0f,2.2);

        // interpolate in linear space, then convert back to sRGB
        startR = (float) Math.pow((endR - startR) * fraction + startR,0.45454545454545453);
        startG = (float) Math.pow((endG - startG) * fraction + startG,0.45454545454545453);
        startB = (float) Math.pow((endB - startB) * fraction + startB,0.45454545454545453);

        startA = (endA - startA) * fraction + startA;

        // scale to the [0..255] range
        startA = Math.round(startA * 255.0f);
        startR = Math.round(startR * 255.0f);
        startG = Math.round(startG * 255.0f);
        startB = Math.round(startB * 255.0f);

        // Alpha goes into the top byte, so an alpha of 255 makes the packed int negative.
        return (Math.round(startA) << 24) | (Math.round(startR) << 16)
                | (Math.round(startG) << 8) | Math.round(startB);
    }
}
