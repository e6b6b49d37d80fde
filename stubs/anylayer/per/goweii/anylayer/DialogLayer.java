// Stand-in for AnyLayer 3.x: a dialog or popup shown as a full-window layer over the activity's decor view.
package per.goweii.anylayer;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class DialogLayer extends Layer {
    private final Context context;
    private final View anchor;
    private final FrameLayout container;
    private final SparseArray<OnClickListener> clicks = new SparseArray<>();
    private final List<OnDismissListener> dismissListeners = new ArrayList<>();
    private View content;
    private int gravity = -1;
    private boolean touchOutside = true, keyBack = true, showing;
    private AnimatorCreator animatorCreator;
    private DataBinder binder;

    DialogLayer(Context context, View anchor) {
        this.context = context;
        this.anchor = anchor;
        container = new FrameLayout(context) {
            @Override
            public boolean dispatchKeyEvent(KeyEvent event) {
                if (super.dispatchKeyEvent(event)) return true;
                if (event.getKeyCode() != KeyEvent.KEYCODE_BACK) return false;
                if (event.getAction() == KeyEvent.ACTION_UP && keyBack) dismiss();
                return true;
            }
        };
        container.setFocusableInTouchMode(true);
        container.setOnClickListener(v -> {
            if (touchOutside) dismiss();
        });
    }

    public DialogLayer contentView(int layoutId) {
        return contentView(LayoutInflater.from(context).inflate(layoutId, container, false));
    }

    public DialogLayer contentView(View view) {
        if (content != null) container.removeView(content);
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        FrameLayout.LayoutParams flp = lp instanceof FrameLayout.LayoutParams ? (FrameLayout.LayoutParams) lp
                : lp instanceof ViewGroup.MarginLayoutParams ? new FrameLayout.LayoutParams((ViewGroup.MarginLayoutParams) lp)
                : lp != null ? new FrameLayout.LayoutParams(lp) : new FrameLayout.LayoutParams(-2, -2);
        view.setClickable(true);
        content = view;
        container.addView(view, flp);
        return this;
    }

    public DialogLayer gravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public DialogLayer cancelableOnTouchOutside(boolean cancelable) {
        touchOutside = cancelable;
        return this;
    }

    public DialogLayer cancelableOnClickKeyBack(boolean cancelable) {
        keyBack = cancelable;
        return this;
    }

    @Override
    public DialogLayer cancelableOnKeyBack(boolean cancelable) {
        keyBack = cancelable;
        return this;
    }

    public DialogLayer backgroundColorInt(int color) {
        container.setBackgroundColor(color);
        return this;
    }

    public DialogLayer backgroundColorRes(int colorRes) {
        return backgroundColorInt(context.getResources().getColor(colorRes, context.getTheme()));
    }

    public DialogLayer backgroundResource(int resId) {
        container.setBackgroundResource(resId);
        return this;
    }

    public DialogLayer backgroundDrawable(android.graphics.drawable.Drawable d) {
        container.setBackground(d);
        return this;
    }

    /**
     * The scale is ignored here and the background is never blurred, whereas in AnyLayer it sets
     * how far the background snapshot is scaled down before blurring.
     */
    public DialogLayer backgroundBlurScale(float scale) {
        return this;
    }

    /**
     * This is ignored in this stub, so the full-window container always takes touches outside the
     * content; in AnyLayer, passing false lets those touches reach the views beneath.
     */
    public DialogLayer outsideInterceptTouchEvent(boolean intercept) {
        return this;
    }

    /**
     * This is ignored in this stub, and show always puts a popup below its anchor, centred on it
     * and kept inside the decor view; AnyLayer instead places it on the side and with the
     * alignment given here.
     */
    public DialogLayer align(Align.Direction direction, Align.Horizontal horizontal, Align.Vertical vertical, boolean inside) {
        return this;
    }

    public DialogLayer contentAnimator(AnimatorCreator creator) {
        animatorCreator = creator;
        return this;
    }

    public DialogLayer onClick(OnClickListener listener, int... ids) {
        for (int id : ids) clicks.put(id, listener);
        return this;
    }

    public DialogLayer onClickToDismiss() {
        return this;
    }

    public DialogLayer onClickToDismiss(int id, int... ids) {
        return onClickToDismiss(ids).onClickToDismiss(new int[]{id});
    }

    public DialogLayer onClickToDismiss(int[] ids) {
        return onClick((layer, v) -> layer.dismiss(), ids);
    }

    public DialogLayer bindData(DataBinder binder) {
        this.binder = binder;
        return this;
    }

    @Override
    public DialogLayer onDismissListener(OnDismissListener listener) {
        dismissListeners.add(listener);
        return this;
    }

    @Override
    public void show() {
        if (showing) return;
        Activity activity = activity(context);
        if (activity == null || content == null) return;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) content.getLayoutParams();
        if (anchor != null) {
            int[] at = new int[2];
            anchor.getLocationInWindow(at);
            content.measure(ViewGroup.getChildMeasureSpec(View.MeasureSpec.makeMeasureSpec(decor.getWidth(), View.MeasureSpec.AT_MOST), 0, lp.width),
                    ViewGroup.getChildMeasureSpec(View.MeasureSpec.makeMeasureSpec(decor.getHeight(), View.MeasureSpec.AT_MOST), 0, lp.height));
            int w = content.getMeasuredWidth();
            lp.gravity = Gravity.TOP | Gravity.START;
            lp.leftMargin = Math.max(0, Math.min(at[0] + (anchor.getWidth() - w) / 2, decor.getWidth() - w));
            lp.topMargin = at[1] + anchor.getHeight();
        } else if (gravity != -1 || lp.gravity == -1) {
            lp.gravity = gravity == -1 ? Gravity.CENTER : gravity;
        }
        if (container.getParent() instanceof ViewGroup) ((ViewGroup) container.getParent()).removeView(container);
        decor.addView(container, new FrameLayout.LayoutParams(-1, -1));
        showing = true;
        for (int i = 0; i < clicks.size(); i++) {
            View v = content.findViewById(clicks.keyAt(i));
            OnClickListener l = clicks.valueAt(i);
            if (v != null) v.setOnClickListener(x -> l.onClick(this, x));
        }
        if (binder != null) binder.bindData(this);
        container.requestFocus();
        if (animatorCreator != null) {
            Animator in = animatorCreator.createInAnimator(content);
            if (in != null) in.start();
        }
    }

    @Override
    public void dismiss(boolean withAnim) {
        if (!showing) return;
        showing = false;
        for (OnDismissListener l : new ArrayList<>(dismissListeners)) l.onDismissing(this);
        onDetach();
        for (OnDismissListener l : new ArrayList<>(dismissListeners)) l.onDismissed(this);
    }

    @Override
    public boolean isShow() {
        return showing;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        return content == null ? null : (V) content.findViewById(id);
    }

    @Override
    public void onDetach() {
        if (container.getParent() instanceof ViewGroup) ((ViewGroup) container.getParent()).removeView(container);
    }

    private static Activity activity(Context c) {
        while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
        return c instanceof Activity ? (Activity) c : null;
    }
}
