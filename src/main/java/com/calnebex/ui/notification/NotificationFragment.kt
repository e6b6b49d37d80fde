package com.calnebex.ui.notification

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.androidkun.xtablayout.XTabLayout
import com.sylelio.baselibrary.rxbus.RxBus2
import com.sylelio.baselibrary.rxbus.SocketEvent
import com.sylelio.baselibrary.toast.ToastUtils
import com.sylelio.utils.QJUtils
import com.sylelio.utils.ResUtil
import com.calnebex.MyApplication
import com.calnebex.R
import com.calnebex.adapter.ListDecoration
import com.calnebex.api.Api
import com.calnebex.basemvvm.adapter.BaseRecyclerAdapter
import com.calnebex.basemvvm.adapter.listener.OnItemClickListener
import com.calnebex.bean.Notification
import com.calnebex.databinding.FragmentNotifycationBinding
import com.calnebex.databinding.ItemNotificationBinding
import com.calnebex.databinding.ItemNotificationTabBinding
import com.calnebex.ui.paymanage.WebPayActivity
import com.calnebex.utils.PermissionsUtils
import com.calnebex.utils.SPUtils
import com.calnebex.utils.setVisible
import com.calnebex.view.BaseVMFragment
import com.rayvision.core.log.L
import kotlinx.coroutines.launch
import org.jsoup.Jsoup

class NotificationFragment: BaseVMFragment<FragmentNotifycationBinding>(), View.OnClickListener {
    companion object {
        fun newInstance() = NotificationFragment()
    }
    override fun getLayoutID() = R.layout.fragment_notifycation
    private var selectTabPosition = 0
    private val viewModel: NotificationViewModel by viewModels()
    private val notificationAdapter = BaseRecyclerAdapter<Notification, ItemNotificationBinding>(R.layout.item_notification)
    private var listData: MutableList<Notification> = mutableListOf()
    override fun observe() {
        lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts on return. Each
            // emission redraws the empty state, the list and the dots.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.messageFlow.collect {
                        L.i(TAG, "messageFlow: $it")
                        if (it.isEmpty()) {
                            mBinding.emptyLayout.visibility = View.VISIBLE
                            mBinding.recyclerView.visibility = View.GONE
                        } else {
                            mBinding.emptyLayout.visibility = View.GONE
                            mBinding.recyclerView.visibility = View.VISIBLE
                        }
                        // The content is rewritten in place on each item, replacing HTML with its
                        // plain text, so the list and the adapter only ever see stripped text.
                        it.map { notification ->
                            notification.noticeContent = Jsoup.parse(notification.noticeContent).text()
                        }
                        listData = it.toMutableList()
                        (mActivity as NotificationActivity).checkIsGoDetail()
                        setListData()
                    }
                }
            }
        }
        viewModel.isShowLoading.observe(viewLifecycleOwner) {
            // A null value here throws.
            mActivity.showLoadingLayer(it!!)
        }
        // A "notification" socket event triggers a refetch, which comes back through messageFlow.
        // The subscription is tied to viewLifecycleOwner.
        RxBus2.getInstance().toObservable(viewLifecycleOwner, SocketEvent::class.java).subscribe { it ->
            if (it != null) {
                if (it.type == "notification") {
                    L.i(TAG, "receiver TYPE_NOTIFICATION")
                    viewModel.getMailRecord()
                }
            }
        }
    }

    private fun setListData() {
        // Tab 0 shows every type. Any other tab shows items whose noticeType equals its index, so
        // the order of titles in init must match the noticeType values.
        val data = listData.filter { it.noticeType == selectTabPosition || selectTabPosition == 0 }
        notificationAdapter.setNewData(data)
        refreshUnReadState()
    }

    private fun refreshUnReadState() {
        for (i in 0 until mBinding.tabLayout.tabCount) {
            mBinding.tabLayout.getTabAt(i)?.customView?.let { view ->
                DataBindingUtil.getBinding<ItemNotificationTabBinding>(view)?.let { binding ->
                    val b = listData.filter { it.noticeType == i || i == 0 }.any { !it.read }
                    binding.redDot.visibility = if (b) View.VISIBLE else View.GONE
                }
            }
        }
    }

    override fun init() {
        val titles = listOf<String>(getString(R.string.all),
            getString(R.string.sys_msg),
            getString(R.string.platform_msg),
            getString(R.string.event_msg))
        mBinding.tabLayout.setOnTabSelectedListener(object : XTabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: XTabLayout.Tab?) {

            }
            override fun onTabSelected(tab: XTabLayout.Tab?) {
                tab?.customView?.let { view ->
                    QJUtils.setTextBold(DataBindingUtil.getBinding<ItemNotificationTabBinding>(view)?.title, true)
                }
                // A null tab falls back to 0, the "all" filter.
                selectTabPosition = tab?.position ?: 0
                setListData()
            }

            override fun onTabUnselected(tab: XTabLayout.Tab?) {
                tab?.customView?.let { view ->
                    QJUtils.setTextBold(DataBindingUtil.getBinding<ItemNotificationTabBinding>(view)?.title, false)
                }
            }
        })
        for (title: String in titles) {
            val tab = mBinding.tabLayout.newTab()
            val inflate = ItemNotificationTabBinding.inflate(layoutInflater, mBinding.tabLayout, false)
            inflate.title.text = title
            tab.customView = inflate.root
            mBinding.tabLayout.addTab(tab)
        }
        mBinding.recyclerView.adapter = notificationAdapter
        mBinding.recyclerView.addItemDecoration(ListDecoration(0, ResUtil.dp2px(10), 0, 0))
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        notificationAdapter.setOnItemListener(object : OnItemClickListener<Notification> {
            override fun onItemClick(data: Notification, position: Int) {
                super.onItemClick(data, position)
                // A read request is sent only for unread items; the detail opens either way.
                if (!data.read) {
                    viewModel.readMessage(data.id, 2)
                }
                goDetail(data.id)
            }
        })
        viewModel.getMailRecord()
        // The banner starts hidden and appears only without permission. Close or a granted request
        // hides it.
        if (!NotificationUtils.hasNotificationPermission()) {
            mBinding.openPermissionNotice.setVisible(true)
        }
    }
    private fun goDetail(id: Int) {
        // Clears any system notification posted under the same id.
        NotificationUtils.cancelNotification(id)
        val token = SPUtils.getString(MyApplication.mContext, "SPUTILS_TOKEN", "")
        // With no saved token, an empty string is appended, e.g.
        // ".../h5/message-detail/42&token=".
        val url = Api.IsWebHead() + Api.IsCalneBex()  + "h5/message-detail/" + id + "&token=" + token
        WebPayActivity.goWebPayActivity(mContext, url)
    }
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.img_head_back -> mActivity.finish()

            R.id.clear_message_unread -> {
                val unreadList = listData.filter { !it.read }
                // The request is sent only when something is unread; otherwise the user gets a
                // toast.
                if (unreadList.isNotEmpty()) {
                    viewModel.readMessage(0, 1)
                } else {
                    ToastUtils.show(getString(R.string.no_unread_message))
                }
            }

            R.id.close -> mBinding.openPermissionNotice.setVisible(false)

            R.id.open_notification_permission -> {
                NotificationUtils.requestNotificationPermission(mActivity, null, object : PermissionsUtils.Result {
                    override fun success() {
                        mBinding.openPermissionNotice.setVisible(false)
                    }
                    override fun fail(never: Boolean) {
                        // Settings open only when the request cannot be shown again; any other
                        // failure leaves the banner as is.
                        if (never) {
                            NotificationUtils.startNotificationSettings(mActivity)
                        }
                    }
                })

            }
        }
    }

    fun goDetailAndRead(notificationId: Int) {
        // Unlike an item click, this sends the read request without checking the current read
        // state.
        viewModel.readMessage(notificationId, 2)
        goDetail(notificationId)
    }

}
