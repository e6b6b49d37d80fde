/*
 * A dialog fragment for a title, an optional message and sure/cancel buttons, backed by view
 * binding. show() stores the texts in fields and then shows the fragment. onCreateView reads those
 * fields when the view is built, so they must be set before it is shown.
 */
package com.calnebex.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity

import com.sylelio.view.BaseDialogFragment
import com.calnebex.baselibrary.databinding.DialogCommonBinding
import com.calnebex.utils.setVisible

class CommonDialog : BaseDialogFragment() {
    lateinit var binding: DialogCommonBinding
    //标题
    var mTitle: String? = null
    //内容
    var mMsg: String? = null
    //是否显示取消按钮
    var mIsShowCancel = true
    //确定按钮的文字
    var mSureMsg:String? = "好的"
    //取消按钮的文字
    var mCancelMsg:String? = "取消"
    //回调
    @JvmField
    var mListener: OnDialogClickListener? = null
    fun setMListener(l: OnDialogClickListener?) { mListener = l }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogCommonBinding.inflate(inflater, container, false)
        binding.apply {
            // A null title leaves the layout's default title; the title view is never hidden.
            mTitle?.let { tvDialogTitle.text = it }
            // A null or empty message hides the content view entirely.
            if (mMsg.isNullOrEmpty()) tvDialogContent.visibility = View.GONE else {
                tvDialogContent.visibility = View.VISIBLE
                tvDialogContent.text = mMsg
            }
            // Both buttons dismiss first and then call the listener, which may be null.
            flDialogNo.setOnClickListener {
                this@CommonDialog.dismiss()
                mListener?.onCancel()
            }
            flDialogYes.setOnClickListener {
                this@CommonDialog.dismiss()
                mListener?.onSure()
            }
            // With mIsShowCancel false, the cancel button is hidden and onCancel cannot fire from
            // it.
            flDialogNo.setVisible(mIsShowCancel)
            mSureMsg?.let { tvDialogYes.text = it}
            mCancelMsg?.let { tvDialogNo.text = it}

        }

        return binding.root
    }

    fun show(
        title: String,
        msg: String = "",
        isShowCancel: Boolean = true,
        sureText:String = "好的",
        cancelText:String = "取消",
        activity: FragmentActivity
    ) {
        mTitle = title
        mMsg = msg
        mIsShowCancel = isShowCancel
        mSureMsg = sureText
        mCancelMsg = cancelText
        // The fields are set before this call, since onCreateView reads them only when the
        // fragment's view is created.
        show(activity)
    }

    interface OnDialogClickListener {
        fun onSure()
        fun onCancel()
    }
}
