/*
 * Drives the bottom "more" menu for one desktop item. bindData fills the menu from the desktop
 * bean and decides which actions are shown, and onClickListener sends a tapped row to the owning
 * fragment. The bean, list holder and fragment are captured at construction, and PopuUtils builds
 * the layer from the activity, layout id and bottom gravity returned here.
 */
package com.calnebex.ui.main.cloudmvp

import android.content.Context
import android.view.Gravity
import android.view.View
import com.calnebex.R
import com.calnebex.bean.UserVirtualsBean
import com.calnebex.common.ui.DialogUtils
import com.calnebex.databinding.DesktopMoreLayoutBinding
import com.calnebex.utils.PopuUtils
import com.calnebex.utils.TimerUtils
import com.calnebex.utils.UserInforUtils
import com.calnebex.utils.setVisible
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.toast.Toaster
import per.goweii.anylayer.Layer

/** 桌面"更多"底部菜单：重启、续费、云盘、管理、删除 */
class VirtualMoreCallback(
    private val binding: DesktopMoreLayoutBinding,
    private val bean: UserVirtualsBean.UserVirtual,
    private val holder: BaseViewHolder,
    private val fragment: CloudDesktopFragment
) : PopuUtils.ResultCallback {

    override fun getActivity(): Context = fragment.requireActivity()

    override fun getLayoutId(): Int = R.layout.desktop_more_layout

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun bindData(layer: Layer) {
        binding.topView.setContent(bean, holder, true)
        // The renew row shows only when isCanRenew accepts this desktop, and the disk row shows
        // only when the fragment reports disk support for its region.
        binding.renewLayout.setVisible(UserInforUtils.isCanRenew(bean))
        binding.diskLayout.setVisible(fragment.checkRegionCloudDisk(bean.regionId))
        // 关机(4)时：类型2到期前、类型3-5未到期且有剩余时长时不可删除；其它状态仅类型1可删除
        if (bean.virtualStatus == 4) {
            val notExpired = TimerUtils.dateToStamp(bean.effectEndTime) - System.currentTimeMillis() > 0
            when (bean.virtualType) {
                2 -> holder.setGone(R.id.delete_layout, notExpired)
                // Example: type 3 with a future end time and remainingTime 0 keeps delete visible.
                // Types outside 2 to 5 in status 4 match no branch and keep their current
                // visibility.
                3, 4, 5 -> holder.setGone(R.id.delete_layout, notExpired && bean.remainingTime > 0)
            }
        } else {
            holder.setGone(R.id.delete_layout, bean.virtualType != 1)
        }
    }

    override fun onClickListener(view: View) {
        when (view.id) {
            R.id.disk_layout -> fragment.getReadWritePermission(bean.regionId, bean.regionName)
            R.id.renew_layout -> fragment.goDesktopRenew(bean)
            R.id.manage_layout -> fragment.goDeviceManageActivity(bean)
            R.id.delete_layout -> {
                // A type-1 desktop that is not in status 4 gets a notice instead. Every other case
                // opens the confirmation, with the desktop name in the message.
                if (bean.virtualType == 1 && bean.virtualStatus != 4) {
                    DialogUtils.showCommonMsgDialog(
                        fragment.activity, "当前云桌面处于开机状态，请先关机后再进行删除操作。", "提示",
                        null, null, fragment.getString(R.string.sure)
                    )
                } else {
                    fragment.showDeleteVirtualDialog(
                        bean.virtualId, "当前机器\"" + bean.virtualName + "\"删除后桌面及相关数据无法恢复！确定要删除吗？"
                    )
                }
            }
            R.id.restart_layout -> {
                // Restart is offered only in status 1; any other status shows a toast and calls
                // nothing.
                if (bean.virtualStatus == 1) {
                    fragment.showOperateVirtualDialog(bean.virtualId, bean.virtualType, 3)
                } else {
                    Toaster.show("当前机器未开机，不可重启")
                }
            }
        }
        // This runs after every branch, including ids not matched above, so any tap closes the
        // bottom menu.
        PopuUtils.getInstance().hideBottomLayer()
    }
}
