/*
 * Acts as an in-layout dialog: a full-screen RelativeLayout added to a given ViewGroup, with an
 * inflated content view centred inside it. show attaches it, takes focus for the back key and
 * fades and slides it in; dismiss fades and slides it out and removes it from the parent once
 * alpha reaches zero. setContentView must run before getView or addOnClickListener, which look up
 * child views in a cache and bind per-id click listeners that receive the dialog itself.
 */
package com.module.qdpdesktop.commom.utils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.module.qdpdesktop.R;

public class MimicryDialog extends RelativeLayout implements View.OnKeyListener {

    private static final String TAG = "MimicryDialog";
    private View content;
    private SparseArray<android.view.View> mViewCaches = null;
    /**
     * Despite its name, this flag controls dismissal by tapping the backdrop around the content.
     */
    private boolean mInterceptKeyEvent = true;
    private boolean mCancelableOnKeyBack = true;
    private SparseArray<OnClickListener> mOnClickListeners = null;
    private DismissListener dismissListener;


    public MimicryDialog(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnKeyListener(this);
        // Making the backdrop clickable keeps taps from reaching the views underneath the dialog.
        setClickable(true);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mInterceptKeyEvent)
                    dismiss();
            }
        });
    }

    public MimicryDialog(Context context) {
        this(context, null);
    }

    public MimicryDialog(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MimicryDialog setContentView(int layout) {
        // Replacing the content drops the view cache, because cached ids refer to views of the old
        // layout.
        if (content != null) {
            if (mViewCaches != null) {
                mViewCaches.clear();
            }
            mViewCaches = null;
            removeView(content);
        }
        content = LayoutInflater.from(getContext()).inflate(layout, null);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_IN_PARENT);
        addView(content, params);
        // A clickable content view consumes its own taps, so taps inside it do not reach the
        // backdrop listener and dismiss the dialog.
        content.setClickable(true);
        return this;
    }

    public <V extends View> V getView(int id) {

        if (content == null) {
            throw new NullPointerException("ContentView is Null");
        }
        if (mViewCaches == null) {
            mViewCaches = new SparseArray<>();
        }
        // Caches the lookup result even when findViewById returns null, so a missing id is looked
        // up only once.
        if (mViewCaches.indexOfKey(id) < 0) {
            View view = content.findViewById(id);
            mViewCaches.put(id, view);
            return (V) view;
        }
        return (V) mViewCaches.get(id);
    }

    public MimicryDialog backgroundColorInt(int color) {
        setBackgroundColor(color);
        return this;
    }

    public static MimicryDialog dialog(Context context) {
        return new MimicryDialog(context);
    }

    public MimicryDialog cancelableOnTouchOutside(boolean cancelable) {
        mInterceptKeyEvent = cancelable;
        return this;
    }

    public MimicryDialog cancelableOnClickKeyBack(boolean cancelable) {
        mCancelableOnKeyBack = cancelable;
        return this;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    // The back key is consumed on every press, even when it may not dismiss, so it
                    // never reaches the host screen while the dialog has focus.
                    if (mCancelableOnKeyBack) {
                        dismiss();
                    }
                    return true;
            }
        }
        return false;
    }

    public void dismiss() {
        startAnimator(false);
    }

    /**
     * Focus is requested after attaching because onKey only receives key events while this view
     * holds focus.
     */
    public void show(ViewGroup vg) {
        vg.addView(this, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setFocusable(true);
        setFocusableInTouchMode(true);
        requestFocus();
        startAnimator(true);
    }

    private void clear() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
    }

    private void startAnimator(final boolean isShow) {
        float currentAlpha, nextAlpha;
        if (isShow) {
            currentAlpha = 0f;
            nextAlpha = 1f;
            setVisibility(View.VISIBLE);
        } else {
            currentAlpha = 1f;
            nextAlpha = 0f;
            // Making the backdrop transparent first leaves only the content visible during the
            // fade-out.
            backgroundColorInt(getContext().getResources().getColor(R.color.transparent));
        }
        final float end = nextAlpha;
        ObjectAnimator alpha = ObjectAnimator.ofFloat(this, "alpha", currentAlpha, nextAlpha);

        float translationY = content.getTranslationY();
        // The slide runs on the dialog itself, using the content's offset as its base: showing
        // goes from base + 150 to base, dismissing from base to base + 150, so it rises in and
        // sinks out.
        ObjectAnimator translationUp = ObjectAnimator.ofFloat(this, "translationY", translationY + 150 * nextAlpha, translationY + 150 * currentAlpha);

        AnimatorSet set = new AnimatorSet();
        set.play(alpha).with(translationUp);
        alpha.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float currentValue = (float) valueAnimator.getAnimatedValue();
                // Only a fade-out that reaches exactly zero detaches the view, so a fade-in never
                // removes it.
                if (end == 0 && currentValue == 0.0f) {
                    setVisibility(View.GONE);
                    if (dismissListener != null) {
                        dismissListener.onDismissed();
                    }
                    // Removal happens after the dismiss listener runs, so the listener still sees
                    // the dialog attached to its parent.
                    clear();
                }
            }
        });
        set.setDuration(250);
        set.start();
    }

    public MimicryDialog addOnClickListener(OnClickListener listener, int... ids) {
        if (mOnClickListeners == null) {
            mOnClickListeners = new SparseArray<>();
        }
        if (ids != null) {
            for (int id : ids) {
                // The first listener registered for an id is kept; later calls for the same id are
                // ignored.
                if (mOnClickListeners.indexOfKey(id) < 0) {
                    mOnClickListeners.put(id, listener);
                }
            }
        }
        // Rebinds every stored listener on each call, so ids added earlier are set again.
        bindClickListeners();
        return this;
    }

    //点击事件绑定
    private void bindClickListeners() {
        if (content == null)
            throw new NullPointerException("dialog == null");
        if (mOnClickListeners == null) return;

        for (int i = 0; i < mOnClickListeners.size(); i++) {
            int id = mOnClickListeners.keyAt(i);
            final OnClickListener listener = mOnClickListeners.valueAt(i);
            // Ids with no matching view in the content are skipped instead of failing.
            View viewById = getView(id);
            if (viewById == null) {
                continue;
            }
            viewById.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(MimicryDialog.this, v);
                }
            });
        }
    }

    public interface OnClickListener {
        void onClick(MimicryDialog dialog, View view);
    }

    /**
     * Holds a single listener; a later call replaces the earlier one.
     */
    public void addDismissListener(DismissListener listener) {
        this.dismissListener = listener;
    }

    public interface DismissListener {
        void onDismissed();
    }
}
