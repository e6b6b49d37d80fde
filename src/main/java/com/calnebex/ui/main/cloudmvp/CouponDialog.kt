/*
 * Shows a dialog listing coupons waiting to be claimed, and claims all of them with one request.
 * The caller fills the shared data list through setData before showing the dialog. onViewCreated
 * then builds the count text and the list adapter from that same list. The claim button posts the
 * ids of every listed coupon and reports progress through the optional loading listener. onStart
 * sizes the window each time the dialog becomes visible.
 */
package com.calnebex.ui.main.cloudmvp

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.hjq.toast.Toaster
import com.sylelio.utils.QJUtils
import com.sylelio.utils.ResUtil
import com.calnebex.R
import com.calnebex.adapter.CouponDialogListAdapter
import com.calnebex.bean.FindUserCouponsBean.ResultBean.CouponVoListBean
import com.calnebex.click.OnLoadingListener
import com.calnebex.databinding.DialogCouponBinding
import com.calnebex.retrofitHelper.kotlinnet.QJCApi
import com.calnebex.retrofitHelper.kotlinnet.RepoNetwork
import kotlinx.coroutines.launch
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 领取优惠券对话框
 */
class CouponDialog : DialogFragment() {
    lateinit var binding: DialogCouponBinding
    private lateinit var couponReceiveAdapter: CouponDialogListAdapter
    @JvmField
    var loadingListener: OnLoadingListener? = null
    fun setLoadingListener(l: OnLoadingListener?) { loadingListener = l }

    /**
     * The adapter is given this same list instance, so it must be filled before the view is
     * created. Calling setData after that changes the list, but the adapter is not notified.
     */
    val data = mutableListOf<CouponVoListBean>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DialogCouponBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.couponCount.text = "您有 ${data.size.toString() + "张"} 优惠券待领取"
        binding.recCoupon.layoutManager = LinearLayoutManager(context)
        couponReceiveAdapter =
            CouponDialogListAdapter(R.layout.view_dialog_item_coupon_layout, data)
        binding.recCoupon.adapter = couponReceiveAdapter
        binding.ivClose.setOnClickListener { dismiss() }
        binding.tvReceiveCoupon.setOnClickListener {
            lifecycleScope.launch {
                // A set drops repeated ids. Its toString gives bracketed text that becomes the
                // request body: for example, ids 5, 7, 5 become "[5, 7]".
                val couponIds = mutableSetOf<Long>()
                data.forEach { bean ->
                    couponIds.add(bean.activityOperationId)
                }
                loadingListener?.onLoading(true, false)
                val requestBody = couponIds.toString().toRequestBody(QJUtils.getMediaType())
                runCatching {
                    RepoNetwork.getService(QJCApi::class.java).getGrantCoupons(requestBody)
                }.onSuccess {
                    if (it.code == 200) {
                        Toaster.show("优惠券领取成功")
                    }
                    loadingListener?.onLoading(false, true)
                    dismiss()
                }.onFailure {
                    Toaster.show("优惠券领取失败")
                    loadingListener?.onLoading(false, false)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        if (window != null) {
            window.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // On tablets, a fixed 380 by 480 dp window replaces the full-width layout set just
            // above.
            if (QJUtils.isPad()) {
                window.setLayout(ResUtil.dp2px(380), ResUtil.dp2px(480))
            }
            window.setGravity(Gravity.CENTER)
            // The window background is transparent, so only the layout's own background is drawn.
            window.setBackgroundDrawableResource(android.R.color.transparent)
        }
        dialog?.setCanceledOnTouchOutside(false)
    }

    fun show(parentFragmentManager: FragmentManager) {
        show(parentFragmentManager, "CouponDialog")
    }

    fun setData(couponBean: List<CouponVoListBean>) {
        data.clear()
        data.addAll(couponBean)
    }

}
