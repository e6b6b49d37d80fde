/*
 * Shows a modal permission-explanation dialog through AnyLayer, using the shared dialog_common
 * layout with a zoom-and-fade animation. It holds no state, and each call builds a new layer.
 */
package com.module.qdpdesktop.ui;

import android.animation.Animator;
import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.calnebex.R;

import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

public class DialogUtils {
    /**
     * Explains why a permission is asked for. Yes runs onAgree, no runs onRefuse; either closes the
     * dialog, which the back key and outside touches cannot.
     */
    public static void showPermissionMsgDialog(Activity activity, String msg, View.OnClickListener onAgree,
                                               View.OnClickListener onRefuse) {
        // Both listeners are called without a null check, so callers must pass both.
        Layer layer = AnyLayer.dialog(activity)
                .contentView(R.layout.dialog_common)
                .backgroundResource(R.drawable.bg_20)
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(View target) {
                        return AnimatorHelper.createZoomAlphaInAnim(target);
                    }

                    @Override
                    public Animator createOutAnimator(View target) {
                        return AnimatorHelper.createZoomAlphaOutAnim(target);
                    }
                })
                .onClick((l, v) -> {
                    // The dialog is dismissed before the callback runs.
                    l.dismiss();
                    onAgree.onClick(v);
                }, R.id.fl_dialog_yes)
                .onClick((l, v) -> {
                    l.dismiss();
                    onRefuse.onClick(v);
                }, R.id.fl_dialog_no);
        // Title and message are set after show. The title is always the fixed permission string,
        // and only the content varies with msg.
        layer.show();
        ((TextView) layer.getView(R.id.tv_dialog_title)).setText(R.string.permission_msg_title);
        ((TextView) layer.getView(R.id.tv_dialog_content)).setText(msg);
    }
}
