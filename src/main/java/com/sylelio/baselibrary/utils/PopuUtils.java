/*
 * Keeps one shared helper that toggles two AnyLayer layers: a dialog that slides in from the
 * bottom, built from a caller's callback, and a popup anchored below a given view. Each layer is
 * built on the first show call and cached in a field, so later calls reuse it and only flip it
 * between shown and dismissed. The hide methods dismiss and drop a showing layer and always clear
 * the shared instance, so the next getInstance call starts with no layers.
 */
package com.sylelio.baselibrary.utils;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.view.View;

import per.goweii.anylayer.Align;
import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.DialogLayer;
import per.goweii.anylayer.Layer;

public class PopuUtils {
    private static PopuUtils dialogUtils;
    private DialogLayer dialogLayer;

    /**
     * Lazily creates the shared instance, synchronized so concurrent first calls cannot create
     * two.
     */
    public synchronized static PopuUtils getInstance() {
        if (dialogUtils == null) {
            dialogUtils = new PopuUtils();
        }
        return dialogUtils;
    }

    public void hideDialog() {
        if (dialogLayer != null && dialogLayer.isShow()) {
            dialogLayer.dismiss();
            dialogLayer = null;
        }
        // Clearing the singleton makes a later getInstance return a new object, even when the
        // dialog was not showing and so was not nulled above.
        dialogUtils=null;
    }

    private Layer layer;
    public void hideDialogCustom(){
        if (layer != null && layer.isShow()) {
            layer.dismiss();
            layer = null;
        }
        dialogUtils=null;
    }

    /**
     * The callback and ids are read only when the layer is first built; on later calls they are
     * ignored and the call only toggles visibility. Clicks on views with the given ids go to
     * switchButton, and the back key does not close the dialog.
     */
    public void ShowDialog(ResultCallback callback,int animFlag,int... ids){
        if (layer==null){
            layer = AnyLayer.dialog(callback.getActivity())
                    .contentView(callback.getLayoutId())
                    .gravity(callback.getGravity())
                    .contentAnimator(new Layer.AnimatorCreator() {
                        @Override
                        public Animator createInAnimator(View content) {
                            return AnimatorHelper.createBottomInAnim(content);
                        }

                        @Override
                        public Animator createOutAnimator(View content) {
                            return AnimatorHelper.createBottomOutAnim(content);
                        }
                    })
                    .onClick((layer, v) -> callback.switchButton(v),ids)
                    .cancelableOnKeyBack(false);

        }
        if (layer.isShow()){
            layer.dismiss();
        }else {
            layer.show();
        }
    }

    public interface ResultCallback {
        void switchButton(View view);

        int getGravity();

        Activity getActivity();

        int getLayoutId();
    }

    /**
     * Shows banner below middleView, centered horizontally, with a blurred background and top
     * slide animations; touching outside closes it. Later calls toggle and return the cached
     * popup, ignoring new arguments.
     */
    public DialogLayer showBottom(Context context, View banner,View middleView){

        if (dialogLayer == null){
            dialogLayer=AnyLayer.popup(middleView)
                    .align(Align.Direction.VERTICAL,
                            Align.Horizontal.CENTER,
                            Align.Vertical.BELOW, true)
                    .outsideInterceptTouchEvent(true)
                    .backgroundBlurScale(0.2f)
                    .contentView(banner)
                    .cancelableOnTouchOutside(true)
                    .contentAnimator(new Layer.AnimatorCreator() {
                        @Override
                        public Animator createInAnimator(View content) {
                            return AnimatorHelper.createTopInAnim(content);
                        }

                        @Override
                        public Animator createOutAnimator(View content) {
                            return AnimatorHelper.createTopOutAnim(content);                        }
                    });
        }

        if (dialogLayer.isShow()){
            dialogLayer.dismiss();
        }else{
            dialogLayer.show();
        }


        return dialogLayer;

    }





}
