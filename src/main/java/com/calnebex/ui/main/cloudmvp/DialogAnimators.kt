/*
 * Builds the zoom-and-fade enter and exit animations for the cloud desktop page's dialog layers.
 * One open base creates both animators through AnimatorHelper.
 */
package com.calnebex.ui.main.cloudmvp

import android.animation.Animator
import android.view.View
import per.goweii.anylayer.AnimatorHelper
import per.goweii.anylayer.Layer

/** 云桌面页各弹窗的缩放+渐变进出场动画 */
open class ZoomAlphaAnimator : Layer.AnimatorCreator {
    override fun createInAnimator(target: View): Animator = AnimatorHelper.createZoomAlphaInAnim(target)
    override fun createOutAnimator(target: View): Animator = AnimatorHelper.createZoomAlphaOutAnim(target)
}

/**
 * Each subclass has an empty body, so every dialog using one of these animators animates the same
 * way as the base.
 */
class OperateVirtualAnimator : ZoomAlphaAnimator()
class DialogViewAnimator : ZoomAlphaAnimator()
class DeductionAnimator : ZoomAlphaAnimator()
class DeleteVirtualAnimator : ZoomAlphaAnimator()
class CloudDiskDialogAnimator : ZoomAlphaAnimator()
class RealNameAnimatorCreator : ZoomAlphaAnimator()
