/*
 * Shows cloud desktops as ViewPager pages. instantiateItem inflates one page per item, binds it
 * through convert and wires a fixed set of child views to one click listener that receives the
 * page position. convert resets the notice, expiry and center-button views, picks the center icon
 * from virtualStatus, then lets CloudDesktopUtils.bindData call back to reveal expiry or notice
 * content. setList swaps the list contents and the offline flag. Because getItemPosition returns
 * POSITION_NONE, every page is destroyed and rebuilt on notifyDataSetChanged.
 */
package com.calnebex.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewpager.widget.PagerAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sylelio.utils.QJUtils
import com.calnebex.R
import com.calnebex.databinding.ItemCloudDesktopPagerBinding
import com.rayvision.core.log.L

/**
 * setList clears and refills this list in place, so a list handed in by the caller changes along
 * with it.
 */
class CloudDesktopPagerAdapter(var data: MutableList<MultipleItem>) : PagerAdapter() {

    private var childClickListener: CloudDesktopPagerAdapter.OnItemChildClickListener? = null
    private var isOffline: Boolean = false

    fun convert(holder: BaseViewHolder, item: MultipleItem) {
        val userVirtualBean = item.userVirtualBean
        // An item without a userVirtualBean leaves its inflated page unbound.
        if (userVirtualBean == null) {
            L.i(TAG, "data is null")
            return
        }
        // Start from a known state, with the notice and expiry views hidden and the center button
        // shown. The callbacks below undo this as needed.
        holder.setGone(R.id.notice_layout, true)
        holder.setGone(R.id.will_expired_layout, true)
        holder.setGone(R.id.center_connect_or_turn_on, false)

        // Any status other than 1 falls into the turn-on branch.
        if (userVirtualBean.virtualStatus == 1) {
            //进行中
            holder.setImageResource(R.id.center_connect_or_turn_on, R.mipmap.icon_connect_pager)
            holder.setGone(R.id.turn_off_on_bg, true)
        } else {
            //未进行中
            holder.setImageResource(R.id.center_connect_or_turn_on, R.mipmap.icon_turn_on_pager)
            holder.setGone(R.id.turn_off_on_bg, false)
        }
        CloudDesktopUtils.bindData(item, holder, object : CloudDesktopUtils.BindCallback {
            override fun showWillExpired() {
                showWillExpired(holder)
            }

            // Both expiry and notices hide the turn-on background, overriding the choice made from
            // virtualStatus above.
            override fun showExpired(releaseTimeString: String) {
                showExpired(holder, releaseTimeString)
                holder.setGone(R.id.turn_off_on_bg, true)
            }

            override fun showNoticeMsg(
                string: String,
                isShowLoading: Boolean,
                bgNotice: Int
            ) {
                // Pages ignore bgNotice.
                showNoticeMsg(holder, string, isShowLoading)
                holder.setGone(R.id.turn_off_on_bg, true)
            }
        }, isOffline)
    }

    fun showWillExpired(holder: BaseViewHolder) {
        holder.setGone(R.id.will_expired_layout, false)
    }

    fun showExpired(holder: BaseViewHolder, releaseTimeString: String) {
        holder.setGone(R.id.notice_layout, false)
        holder.setText(R.id.notice_msg, releaseTimeString)
        holder.setGone(R.id.center_connect_or_turn_on, true)
    }

    fun showNoticeMsg(
        holder: BaseViewHolder,
        string: String,
        isShowLoading: Boolean
    ) {
        holder.setGone(R.id.center_connect_or_turn_on, true)
        holder.setGone(R.id.notice_layout, false)
        holder.setText(R.id.notice_msg, string)
        holder.setGone(R.id.loading_img, !isShowLoading)
        // The loading image and the notice icon are toggled oppositely, so exactly one of them
        // shows.
        holder.setGone(R.id.notice_icon, isShowLoading)
    }

    override fun getCount(): Int {
        return data.size
    }

    /**
     * The page key is the root view itself, so a plain equality check matches a view to its page.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val itemCloudDesktopPagerBinding = ItemCloudDesktopPagerBinding.inflate(
            LayoutInflater.from(container.context), container, false
        )
        //载体
        val view = itemCloudDesktopPagerBinding.root
        val holder = BaseViewHolder(view)
        convert(holder, data[position])
        for (id in arrayOf(
            R.id.connect_or_renew,
            R.id.item_computer_status, R.id.turn_off_on, R.id.more, R.id.contact_us,
            R.id.center_connect_or_turn_on, R.id.will_expired_layout, R.id.virtual_rebuild
        )) {
            // The listener field is read at click time, so one set later still applies. The
            // position is captured here and stays correct because setList rebuilds every page.
            holder.getView<View>(id).setOnClickListener(object :
                View.OnClickListener {
                override fun onClick(v: View) {
                    childClickListener?.onItemChildClick(v, position)
                }
            })
        }
        if (!QJUtils.isPad()) {
            //非平板时调整卡片权重
            itemCloudDesktopPagerBinding.cardView.setLayoutParams((itemCloudDesktopPagerBinding.cardView.getLayoutParams() as LinearLayout.LayoutParams).apply {
                weight = 7f
            })
        }
        // The same root is returned as the page key that isViewFromObject compares against and
        // destroyItem removes.
        container.addView(itemCloudDesktopPagerBinding.getRoot())
        return itemCloudDesktopPagerBinding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    /**
     * The list is refilled before notifying, so the rebuilt pages see both the new items and the
     * new offline flag.
     */
    fun setList(userVirtualData: List<MultipleItem>, offline: Boolean) {
        this.data.clear()
        this.data.addAll(userVirtualData)
        isOffline = offline
        notifyDataSetChanged()
    }

    //点击事件
    fun setOnItemChildClickListener(clickListener: CloudDesktopPagerAdapter.OnItemChildClickListener) {
        this.childClickListener = clickListener
    }

    //返回POSITION_NONE，notifyDataSetChanged时刷新所有item
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

    /**
     * Declared as a fun interface so callers can pass a lambda. The position is the page index
     * captured when the page was built.
     */
    fun interface OnItemChildClickListener {
        // 子控件点击回调
        fun onItemChildClick(view: View, position: Int)
    }

    companion object {
        private const val TAG = "CloudDesktopPagerAdapter"
    }

}
