// Stand-in for AnyLayer 3.x: the base type of a layer and its listener interfaces.
package per.goweii.anylayer;

import android.animation.Animator;
import android.view.View;

public abstract class Layer {
    public abstract void show();

    public abstract void dismiss(boolean withAnim);

    public void dismiss() {
        dismiss(true);
    }

    public abstract boolean isShow();

    public abstract <V extends View> V getView(int id);

    public abstract void onDetach();

    public abstract Layer onDismissListener(OnDismissListener listener);

    public abstract Layer cancelableOnKeyBack(boolean cancelable);

    public interface AnimatorCreator {
        Animator createInAnimator(View target);

        Animator createOutAnimator(View target);
    }

    public interface OnClickListener {
        void onClick(Layer layer, View v);
    }

    public interface DataBinder {
        void bindData(Layer layer);
    }

    public interface OnDismissListener {
        void onDismissing(Layer layer);

        void onDismissed(Layer layer);
    }
}
