/*
 * Supplies enter and exit animators for a layer's content view by delegating to AnimatorHelper's
 * bottom-alpha builders, so any layer given this creator animates through them.
 */
package com.calnebex.ui.devicemanage

import android.animation.Animator
import android.view.View

import per.goweii.anylayer.AnimatorHelper
import per.goweii.anylayer.Layer

/**
 * 入场动画：ALPHA + 底部向上
 * 出场动画：ALPHA + 底部向下
 * 使用系统默认的插值器
 */
internal class BottomAlphaAnimatorCreator : Layer.AnimatorCreator {
        override fun createInAnimator(content: View): Animator {
            return AnimatorHelper.createBottomAlphaInAnim(content)
        }

        override fun createOutAnimator(content: View): Animator {
            return AnimatorHelper.createBottomAlphaOutAnim(content)
        }
    }
