/*
 * Gives the upgrade-info layer its AnyLayer animators, a bottom-alpha fade in on show and the
 * matching fade out on dismiss.
 */
package com.calnebex.ui.main.userinfomvp

import android.animation.Animator
import android.view.View

import per.goweii.anylayer.AnimatorHelper
import per.goweii.anylayer.Layer

class UpgradeInfoLayerAnimatorCreator : Layer.AnimatorCreator {

    //进入动画
    override fun createInAnimator(content: View): Animator {
        return AnimatorHelper.createBottomAlphaInAnim(content)
    }

    //退出动画
    override fun createOutAnimator(content: View): Animator {
        // The dismiss animator is made for the content view passed in.
        return AnimatorHelper.createBottomAlphaOutAnim(content)
    }

}
