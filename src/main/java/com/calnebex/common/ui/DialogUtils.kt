/*
 * Shows a common yes/no message dialog through AnyLayer. It inflates one shared layout, wires both
 * buttons to run the caller's listener and then dismiss, and only then fills in any texts that
 * were given. The dialog cannot be closed by an outside tap or the back key, so the two buttons
 * are the only way out.
 */
package com.calnebex.common.ui

import android.animation.Animator
import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.sylelio.utils.QJL
import com.calnebex.R

import per.goweii.anylayer.AnimatorHelper
import per.goweii.anylayer.AnyLayer
import per.goweii.anylayer.Layer

object DialogUtils {
    const val TAG = "DialogUtils"

    fun showCommonMsgDialog(
        activity: Activity?,
        contextMsg: String?,//主体文字
        title: String? = null,//标题
        onSuccessClick: View.OnClickListener? = null,
        onFailClick: View.OnClickListener? = null,
        successMsg: String? = null,//成功的附加文字
        failMsg: String? = null//失败的附加文字
    ) {
        // With no activity, nothing is shown; the message and title are only logged.
        if (activity == null) {
            QJL.e(TAG, "activity is null $contextMsg, $title")
            return
        }
        AnyLayer.dialog(activity)
            .contentView(R.layout.dialog_common)
            .backgroundResource(R.drawable.bg_20)
            .cancelableOnTouchOutside(false)
            .cancelableOnClickKeyBack(false)
            .backgroundBlurScale(0.2f)//模糊比例
            .contentAnimator(object : Layer.AnimatorCreator {
                override fun createInAnimator(content: View): Animator {
                    return AnimatorHelper.createBottomAlphaInAnim(content)
                }

                override fun createOutAnimator(content: View): Animator {
                    return AnimatorHelper.createBottomAlphaOutAnim(content)
                }
            })
            .onClick({ layer, v ->
                onFailClick?.onClick(v)
                // The caller's listener runs before the layer is dismissed; a null listener just
                // closes the dialog.
                layer.dismiss()
            }, R.id.fl_dialog_no)
            .onClick({ layer, v ->
                onSuccessClick?.onClick(v)
                layer.dismiss()
            }, R.id.fl_dialog_yes)
            .apply {
                // Texts are filled in after show(), reading views from the shown layer; each null
                // or empty argument leaves the layout's own text unchanged.
                show()

                contextMsg.takeUnless { TextUtils.isEmpty(contextMsg) }?.let {
                    (getView(R.id.tv_dialog_content) as TextView).text = it
                }
                title.takeUnless { TextUtils.isEmpty(title) }?.let {
                    (getView(R.id.tv_dialog_title) as TextView).text = it
                }
                successMsg.takeUnless { TextUtils.isEmpty(successMsg) }?.let {
                    (getView(R.id.tv_dialog_yes) as TextView).text = it
                }
                failMsg.takeUnless { TextUtils.isEmpty(failMsg) }?.let {
                    (getView(R.id.tv_dialog_no) as TextView).text = it
                }
                (failMsg.takeUnless {
                    // The no button is only visible when failMsg has text. For example, failMsg
                    // "Cancel" shows it with that label, while null or "" hides it, so onFailClick
                    // can then never run.
                    TextUtils.isEmpty(failMsg)
                } != null).apply {
                    getView<View>(R.id.fl_dialog_no).visibility = if (this) View.VISIBLE else View.GONE
                }
            }

    }
}
