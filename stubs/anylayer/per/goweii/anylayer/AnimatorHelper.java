// Stand-in for AnyLayer 3.x: the enter and exit animators the app picks for its layers.
package per.goweii.anylayer;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;

public class AnimatorHelper {
    private interface Step {
        void apply(View v, float f);
    }

    private static Animator make(View v, boolean in, Step step) {
        ValueAnimator a = in ? ValueAnimator.ofFloat(0f, 1f) : ValueAnimator.ofFloat(1f, 0f);
        a.setDuration(220);
        a.addUpdateListener(x -> step.apply(v, (float) x.getAnimatedValue()));
        return a;
    }

    private static void zoom(View v, float scale, float alpha) {
        v.setScaleX(scale);
        v.setScaleY(scale);
        v.setAlpha(alpha);
    }

    private static Animator bottom(View v, boolean in, boolean alpha) {
        return make(v, in, (t, f) -> {
            t.setTranslationY((1 - f) * t.getHeight());
            if (alpha) t.setAlpha(f);
        });
    }

    private static Animator top(View v, boolean in) {
        return make(v, in, (t, f) -> t.setTranslationY((f - 1) * t.getHeight()));
    }

    private static Animator zoomAlpha(View v, boolean in) {
        return make(v, in, (t, f) -> zoom(t, 0.8f + 0.2f * f, f));
    }

    private static Animator delayedZoom(View v, boolean in, float px, float py) {
        return make(v, in, (t, f) -> {
            t.setPivotX(px * t.getWidth());
            t.setPivotY(py * t.getHeight());
            zoom(t, f, f);
        });
    }

    public static Animator createBottomAlphaInAnim(View target) {
        return bottom(target, true, true);
    }

    public static Animator createBottomAlphaOutAnim(View target) {
        return bottom(target, false, true);
    }

    public static Animator createBottomInAnim(View target) {
        return bottom(target, true, false);
    }

    public static Animator createBottomOutAnim(View target) {
        return bottom(target, false, false);
    }

    public static Animator createTopInAnim(View target) {
        return top(target, true);
    }

    public static Animator createTopOutAnim(View target) {
        return top(target, false);
    }

    public static Animator createZoomAlphaInAnim(View target) {
        return zoomAlpha(target, true);
    }

    public static Animator createZoomAlphaOutAnim(View target) {
        return zoomAlpha(target, false);
    }

    public static Animator createDelayedZoomInAnim(View target, float pivotX, float pivotY) {
        return delayedZoom(target, true, pivotX, pivotY);
    }

    public static Animator createDelayedZoomOutAnim(View target, float pivotX, float pivotY) {
        return delayedZoom(target, false, pivotX, pivotY);
    }
}
