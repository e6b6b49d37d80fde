// Stand-in for AnyLayer 3.x's utils.AnimatorHelper: the same animators as per.goweii.anylayer.AnimatorHelper.
package per.goweii.anylayer.utils;

import android.animation.Animator;
import android.view.View;

public class AnimatorHelper {
    public static Animator createZoomAlphaInAnim(View target) {
        return per.goweii.anylayer.AnimatorHelper.createZoomAlphaInAnim(target);
    }

    public static Animator createZoomAlphaOutAnim(View target) {
        return per.goweii.anylayer.AnimatorHelper.createZoomAlphaOutAnim(target);
    }
}
