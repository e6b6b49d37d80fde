/*
 * Manages bottom-sliding AnyLayer dialogs from one shared instance. It keeps two slots: layer for
 * dialogs built from a callback, and dialogLayer for a plain layout dialog. Each hide method
 * dismisses its own slot and clears it. The callback supplies the context, layout, gravity, data
 * binding and click handling for the given ids.
 */
package com.calnebex.utils;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;

import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.DialogLayer;
import per.goweii.anylayer.Layer;

/**
 * Bottom dialogs: one custom layer (ShowDialog / showBottomDialog) and one list layer (showBottom).
 */
public class PopuUtils {
    /**
     * One slide-in and slide-out from the bottom, used by every dialog here.
     */
    private static final Layer.AnimatorCreator BOTTOM_ANIM = new Layer.AnimatorCreator() {
        @Override
        public Animator createInAnimator(View content) {
            return AnimatorHelper.createBottomInAnim(content);
        }

        @Override
        public Animator createOutAnimator(View content) {
            return AnimatorHelper.createBottomOutAnim(content);
        }
    };
    private static PopuUtils instance;
    private DialogLayer layer;
    private DialogLayer dialogLayer;

    /**
     * Lazily created single instance, so every caller shares both layer slots.
     */
    public static synchronized PopuUtils getInstance() {
        if (instance == null) instance = new PopuUtils();
        return instance;
    }

    public interface ResultCallback {
        /**
         * ShowDialog reads these three defaults; showBottomDialog uses none of them and takes its
         * view and activity directly.
         */
        default Context getActivity() {
            return null;
        }

        default int getLayoutId() {
            return 0;
        }

        default int getGravity() {
            return Gravity.BOTTOM;
        }

        void bindData(Layer layer);

        /** Clicks on the ids passed with the callback. */
        void onClickListener(View view);
    }

    /** Shows the callback's layout; while it shows, a second call closes it. */
    public void ShowDialog(ResultCallback callback, int... ids) {
        if (layer != null && layer.isShow()) {
            layer.dismiss();
            return;
        }
        // The slot is overwritten here; any earlier layer in it was not showing, because a showing
        // one returned above.
        layer = bottom(AnyLayer.dialog(callback.getActivity()).contentView(callback.getLayoutId()).gravity(callback.getGravity()), callback, ids);
        layer.show();
    }

    /** Shows a ready view at the bottom; hideBottomLayer closes it. */
    public void showBottomDialog(View contentView, Activity activity, ResultCallback callback, int... ids) {
        // Any dialog already in the slot is dismissed first, so only one callback dialog shows at
        // a time.
        hideDialogCustom();
        layer = bottom(AnyLayer.dialog(activity).contentView(contentView).gravity(Gravity.BOTTOM), callback, ids);
        layer.show();
    }

    private DialogLayer bottom(DialogLayer dialog, ResultCallback callback, int... ids) {
        // The back key does not close these dialogs; clicks on the given ids reach the callback
        // with the clicked view.
        return dialog.contentAnimator(BOTTOM_ANIM)
                .bindData(callback::bindData)
                .onClick((l, v) -> callback.onClickListener(v), ids)
                .cancelableOnKeyBack(false);
    }

    /** A bottom dialog of layoutId, shown at once only when show is true. */
    public DialogLayer showBottom(Activity activity, int layoutId, boolean show) {
        dialogLayer = AnyLayer.dialog(activity).contentView(layoutId).gravity(Gravity.BOTTOM)
                .contentAnimator(BOTTOM_ANIM);
        // When show is false the caller shows the returned layer later, and hideDialog can still
        // find it in the slot.
        if (show) dialogLayer.show();
        return dialogLayer;
    }

    public void hideDialog() {
        if (dialogLayer != null && dialogLayer.isShow()) dialogLayer.dismiss();
        // The slot is cleared even when the layer was not showing.
        dialogLayer = null;
    }

    public void hideDialogCustom() {
        if (layer != null && layer.isShow()) layer.dismiss();
        layer = null;
    }

    public void hideBottomLayer() {
        hideDialogCustom();
    }

    /** Closes both layers. */
    public void release() {
        hideDialogCustom();
        hideDialog();
    }
}
