/*
 * Shows the signed-in user's cloud desktops as either a swipeable pager or a refreshable list, and
 * sends every desktop action (connect, start, stop, restart, delete, renew, cloud disk) through
 * the presenter, whose callbacks come back into the overridden view methods here. Startup runs
 * initView → checkLoginState, which picks the logged-in or logged-out layout and, when a token
 * exists, starts the list fetch and the socket key request; setWebSockKey → initSocket then opens
 * the socket, and its messages reach onSocketMsg on the main thread. mVirtualId and
 * mCurrentMultipleItem are shared state: a user action sets them, and later presenter callbacks,
 * stop dialogs and activity results read them. mWebSocketFailure and the mHandler heartbeat tie
 * the socket lifecycle to refresh, network and onStart events. The same fragment also runs the
 * coupon, real-name and notification dialogs.
 */
package com.calnebex.fragment.cloudmvp

import android.animation.Animator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.Base64
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.freerdp.freerdpcore.presentation.SessionActivity
import com.freerdp.freerdpcore.utils.SPUtil
import com.google.gson.Gson
import com.module.qdpdesktop.nvstream.ConnectionQdpBean
import com.module.qdpdesktop.ui.QJCloudDesktops
import com.calnebex.MainActivity
import com.calnebex.R
import com.calnebex.adapter.CloudDesktopListAdapter
import com.calnebex.adapter.CloudDesktopPagerAdapter
import com.calnebex.adapter.CouponDialogListAdapter
import com.calnebex.adapter.HourListAdapter
import com.calnebex.adapter.MultipleItem
import com.calnebex.adapter.SpaceItemDecoration
import com.calnebex.api.Api
import com.calnebex.baselibrary.rxbus.RxBus2
import com.calnebex.baselibrary.rxbus.WebSocketEvent
import com.calnebex.baselibrary.toast.ToastUtils
import com.calnebex.baselibrary.utils.AESUtils
import com.calnebex.baselibrary.utils.DisplayUtil
import com.calnebex.bean.FindUserCouponsBean
import com.calnebex.bean.GetUserVirtualBean
import com.calnebex.bean.HourDataBean
import com.calnebex.bean.MlDataBean
import com.calnebex.bean.PromptBean
import com.calnebex.bean.RaysyncServerBean
import com.calnebex.bean.RdpDateBean
import com.calnebex.bean.RealNameTokenBean
import com.calnebex.bean.RegionDataBean
import com.calnebex.bean.Result
import com.calnebex.bean.ServerIdBean
import com.calnebex.bean.UpgradeBean
import com.calnebex.bean.UserVirtualsBean
import com.calnebex.bean.WebPayCoupon
import com.calnebex.common.ui.DialogUtils
import com.calnebex.contactus.ContactUsActivity
import com.calnebex.coupon.UserCouponListActivity
import com.calnebex.databinding.ClouddesktopFragmentBinding
import com.calnebex.databinding.DesktopMoreLayoutBinding
import com.calnebex.databinding.ViewDataDiskNoDataBinding
import com.calnebex.desktopnotification.DesktopNotificationActivity
import com.calnebex.devicemanage.DeviceManageActivity
import com.calnebex.login.LoginActivity
import com.calnebex.myapplication.Constant
import com.calnebex.myapplication.MyApplication
import com.calnebex.raysync.RaysyncListActivity
import com.calnebex.raysync.RaysyncLocalDatabase
import com.calnebex.raysync.bean.RequestRaysyncServer
import com.calnebex.realname.RealNameListActivity
import com.calnebex.rxbus.CloudEvent
import com.calnebex.rxbus.NetworkChangeEvent
import com.calnebex.utils.GetNetIPUtils
import com.calnebex.utils.PermissionsUtils
import com.calnebex.utils.PopuUtils
import com.calnebex.utils.SPUtils
import com.calnebex.utils.ThreadPoolUtils
import com.calnebex.utils.TimerUtils
import com.calnebex.utils.UserInforUtils
import com.calnebex.utils.Utils
import com.calnebex.utils.enterVirtualHelper
import com.calnebex.utils.getColorExt
import com.calnebex.utils.getDrawable
import com.calnebex.utils.isNoEmpty
import com.calnebex.utils.isVisible
import com.calnebex.utils.setVisible
import com.calnebex.view.BaseLazyFragment
import com.calnebex.webview.WebPayActivity
import com.rayvision.core.log.QJL
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.umeng.analytics.MobclickAgent

import io.reactivex.functions.Consumer

import java.io.IOException
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit

import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

import org.json.JSONException
import org.json.JSONObject

import per.goweii.anylayer.AnimatorHelper
import per.goweii.anylayer.AnyLayer
import per.goweii.anylayer.DialogLayer
import per.goweii.anylayer.Layer

/**
 * Acts as the MVP view (createView returns this) and as the click listener that the data-bound
 * layouts call through setView(this). The no-argument constructor is what the framework uses when
 * it recreates the fragment; the activity constructor only pre-fills mActivity, which onAttach
 * overwrites anyway.
 */
class CloudDesktopFragment() :
    BaseLazyFragment<CloudModel, CloudView, CloudPresenterImp>(), CloudView, View.OnClickListener {

    companion object {
        /**
         * Preference key that findUserCoupons sets to true through the remote-desktop library's
         * SPUtil, separate from the app's own SPUtils store.
         */
        const val LOGIN_INFO = "LOGIN_INFO"
        /**
         * Message.what used only by mHandler for the heartbeat loop; initSocket and closeConnect
         * remove it by this id.
         */
        private const val WEB_SOCKET_HEART_BEAT = 10011

        private const val SOCKET_TAG = "WebSocketTag"
        /**
         * 15 000 ms is used twice: as the delay between heartbeat ticks and as the minimum gap
         * since sendTime before another frame is sent.
         */
        private const val HEART_BEAT_RATE = 15 * 1000L
    }


    //每页加载数量
    private val mPageSize = 200

    /**
     * Inflated lazily by setEmptyViewData. setListData and searchEmptyView read it without
     * checking, so setEmptyViewData must run first, as checkLoginState does; otherwise Kotlin
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mListEmptyView: ViewDataDiskNoDataBinding


    private var mHasRaySyncServer = true
    private lateinit var mBinding: ClouddesktopFragmentBinding
    /**
     * Id of the desktop the user last chose to connect or stop. Connection callbacks,
     * onActivityResult, getStopInfo and socket messages whose body matches it all read it; 0 means
     * none has been chosen yet.
     */
    private var mVirtualId: Long = 0
    /**
     * Assigned only in onOpen; cleared by onClosed when it is still the same socket, or by
     * closeConnect.
     */
    var mWebSocket: WebSocket? = null
    private var mDialogLayer: DialogLayer? = null

    /**
     * Starts false, so the first connection comes from checkLoginState and not from onStart or a
     * network event.
     */
    var mWebSocketFailure: Boolean = false
    /**
     * Set by the refresh button or pull-to-refresh, so that the next setUserVirtual shows a single
     * success toast and resets it.
     */
    private var isActive = false
    /**
     * Page number sent in GetUserVirtualBean; getUserVirtual(true) resets it to 1, and load-more
     * calls keep the current value.
     */
    private var mPage = 1
    /**
     * -100 means no product has been chosen in the hourly-product dialog; setHourData resets it
     * each time the dialog opens, and the confirm button refuses to submit while it is still -100.
     */
    private var productId = -100
    /**
     * Accumulated desktop records. setUserVirtual replaces the list when the page begins at 0 and
     * appends otherwise; onSocketMsg scans it to decide whether a message concerns a listed
     * desktop.
     */
    private var userVirtual: MutableList<UserVirtualsBean.ResultBean> = ArrayList()
    /**
     * Mirrors setUserVisibleHint; onSocketMsg toasts userKey messages only while this is true.
     */
    private var mIsVisibleToUser = false
    /**
     * Desktop item last used for connect, start or stop. Its virtualType selects the stop-dialog
     * text in showDialogView and getStopInfo, and is passed to the QDP activity as VIRTUAL_TYPE.
     */
    private var mCurrentMultipleItem: MultipleItem? = null
    /**
     * Starts at -1 and is re-read from UserInforUtils before each fetch. A changeRegionId event
     * overwrites it only with a positive id that differs from the current one.
     */
    private var mRegionId: Long = -1L
    /**
     * Created on first use by setListData through initViewPager, so the pager is only set up if
     * pager mode is ever shown with data.
     */
    private var mDesktopPager2Adapter: CloudDesktopPagerAdapter? = null
    /**
     * Created on first use by setListData through initListView, which also installs the
     * pull-to-refresh and load-more listeners.
     */
    private var mDesktopListAdapter: CloudDesktopListAdapter? = null
    /**
     * Set when a session activity returns result code 2; onResume then opens the stop dialog
     * through getStopInfo and clears the flag.
     */
    private var isShoutDown: Boolean = false
    //websocket心跳
    private val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == WEB_SOCKET_HEART_BEAT) {
                // sendTime starts at 0, so the first tick always sends. Example: a tick at t=30
                // 000 with sendTime=20 000 gives a gap of 10 000 < 15 000, so nothing is sent and
                // the next tick comes at t=45 000.
                if (System.currentTimeMillis() - sendTime >= HEART_BEAT_RATE) {
                    mWebSocket?.send("")
                    sendTime = System.currentTimeMillis()
                }
                // Reschedules itself on every tick, whether or not the socket exists; the loop
                // ends only through removeMessages in closeConnect or initSocket.
                sendEmptyMessageDelayed(WEB_SOCKET_HEART_BEAT, HEART_BEAT_RATE)
            }
        }
    }
    /**
     * Set by checkLoginState from the presence of the stored token. freshData, freshVirtualData,
     * getUserVirtual and getWebSocketKey all return early while it is false.
     */
    private var isLoginState: Boolean = false
    /**
     * Working copy of the "don't ask again" checkbox in showOperateVirtualDialog, loaded from the
     * SHOW_EXIT_DIALOG<op> preference each time that dialog is requested.
     */
    private var isNotShowDialog: Boolean = false
    /**
     * Filled by setRegionData with only the regions whose isSupportCloudDisk is true;
     * checkRegionCloudDisk looks regions up here by id.
     */
    private var mRegionData: MutableList<RegionDataBean> = ArrayList()
    private var mProductName: String? = null
    /**
     * Time of the last heartbeat frame, compared against HEART_BEAT_RATE in mHandler.
     */
    var sendTime: Long = 0
    /**
     * Pager mode when true. Restored from the userChooseViewPager preference (default true) and
     * forced to false on logout.
     */
    private var isShowViewPager = false
    /**
     * The one coupon dialog instance. registerUserDialog will not build a second one while it is
     * showing, and getGrantCouponSuc updates its views.
     */
    private var couponLayer: Layer? = null
    /**
     * Created in registerUserDialog. getGrantCouponSuc uses it directly, so a grant result before
     * any coupon dialog has been built would throw.
     */
    private lateinit var couponReceiveAdapter: CouponDialogListAdapter


    /**
     * Written by the secondary constructor, by onAttach and again in initView. Many calls cast it
     * to MainActivity, so those paths need that host.
     */
    var mActivity: Activity? = null

    /**
     * Only pre-fills mActivity before attachment.
     */
    constructor(activity: Activity) : this() {
        this.mActivity = activity
    }

    /**
     * The cast assumes the host context is an Activity; any other context would throw
     * ClassCastException here.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mActivity = context as Activity
    }


    /**
     * Subscribes to two bus streams, bound to this fragment as owner. CloudEvent.payState chooses
     * the action: "1" refreshes, "logout" tears down the socket, "shoutdown" opens the stop
     * dialog, and "changeRegionId" stores the new region and refetches.
     */
    private fun initRxBus() {
        RxBus2.getInstance().toObservable(this, CloudEvent::class.java)
            .subscribe(object : Consumer<CloudEvent> {
                override fun accept(cloudEvent: CloudEvent) {
                    if (cloudEvent.payState == "1") {
                        //刷新主页面
                        if (null != presenter) {
                            // Reloads the desktop list and prompt list; freshVirtualData itself
                            // returns early when logged out.
                            freshVirtualData()
                        }
                    }

                    if ("logout" == cloudEvent.payState) {
                        Constant.isShowPushMsg = false
                        // closeConnect also schedules a key request one second later, and that
                        // request only goes ahead if isLoginState is still true at that moment.
                        closeConnect()
                    }

                    //关机
                    if ("shoutdown" == cloudEvent.payState) {
                        QJL.e("shoutdown")
                        // Uses whatever mVirtualId and mCurrentMultipleItem were last set by a
                        // user action.
                        getStopInfo()
                    }

                    if ("changeRegionId" == cloudEvent.payState) {
                        if (null != presenter) {
                            //会出现获取regionId为0的情况，这里过滤掉
                            val regionId: Long = cloudEvent.regionId
                            // Example: an event with regionId 0 is ignored, as is one repeating
                            // the current mRegionId of 12; an event with 15 stores name, id and
                            // net name, then refetches.
                            if (regionId > 0 && regionId != mRegionId) {
                                val name = cloudEvent.regionName
                                mRegionId = regionId
                                UserInforUtils.putRegionName(mActivity, name)
                                UserInforUtils.putRegionId(mActivity, mRegionId)
                                UserInforUtils.putRegionNetName(mActivity, cloudEvent.netName)
                                freshVirtualData()
                            }
                        }
                    }

                }
            })

        // Reconnects only when the network comes back and the previous socket had failed or
        // closed; a healthy socket is left untouched.
        RxBus2.getInstance().toObservable(this, NetworkChangeEvent::class.java)
            .subscribe(object : Consumer<NetworkChangeEvent> {
                override fun accept(networkChangeEvent: NetworkChangeEvent) {
                    if (networkChangeEvent.isHasNetwork && mWebSocketFailure) {
                        QJL.e(TAG, SOCKET_TAG)
                        getWebSocketKey()
                    }

                }
            })

    }

    /**
     * Receives clicks from the main binding and from the empty-view binding, which both get this
     * as their view handler.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.add_cloud, R.id.ll_add_cloud_desktop -> {
                goAddCloudDesktop()
            }
            R.id.refresh_list -> {
                if (presenter == null) {
                    return
                }
                // The loading layer is cleared later by hideProgress or showLoadFailMsg once the
                // presenter answers.
                showProgress()
                // Requests a new socket key only when the old socket is down, so refreshing never
                // opens a second connection.
                if (mWebSocketFailure) {
                    getWebSocketKey()
                }
                isActive = true
                getUserVirtual(true)
            }
            R.id.switch_list_mode -> {
                // The choice is saved before reloading. setListData still sets the icon from what
                // it actually shows, so pager mode with an empty list displays the list icon.
                isShowViewPager = !isShowViewPager
                SPUtils.putBoolean(mActivity, "userChooseViewPager", isShowViewPager)
                setSwitchListMode(isShowViewPager)
                showProgress()
                getUserVirtual(true)
            }
        }
    }

    /**
     * true shows the pager-mode icon, false the list-mode icon; this only changes the button
     * image, not the visible layout.
     */
    private fun setSwitchListMode(switch: Boolean) {
        if (switch) {
            mBinding.switchListMode.setImageResource(R.mipmap.switch_pager_mode)
        } else {
            mBinding.switchListMode.setImageResource(R.mipmap.switch_list_mode)
        }
    }

    //跳转到web页面购买并添加桌面
    private fun goAddCloudDesktop() {
        // The checks run in order: not logged in goes to the login screen, account type 3
        // (sub-account) is refused, a failed real-name check opens getRealName, and only then is
        // the purchase page opened.
        if (isLoginState) {
            if (UserInforUtils.getAccountType(mActivity) == 3) {
                Utils.ToastUtils("当前账号不支持添加，请联系主账号操作")
                return
            }

            if(!checkRealName()){
                getRealName()
                return
            }

            val token = SPUtils.getString(mActivity, "SPUTILS_TOKEN", "")
            // The token is appended as a raw "&token=" parameter to the web product page.
            val webUrl =
                Api.IsWebHead() + Api.IsCalneBex() + "product/client&token=$token"
            WebPayActivity.goWebPayActivity(mActivity, webUrl)
        } else {
            //去登录
            startActivity(Intent(mActivity, LoginActivity::class.java))
        }
    }

    /**
     * Only real-name state 2 passes. Every other stored value, including a missing one, sends
     * callers to the getRealName dialog.
     */
    private fun checkRealName(): Boolean {
        return UserInforUtils.getRealState(context) == 2
    }

    /**
     * Public entry point so the host can re-evaluate login after the token changes.
     */
    fun changeLoginState() {
        checkLoginState()
    }

    /**
     * Decides the whole screen state from whether a token is stored. Both branches first reset the
     * list to empty, so stale desktops from a previous account never stay visible.
     */
    private fun checkLoginState() {
        val token = SPUtils.getString(mActivity, "SPUTILS_TOKEN", "")
        if (TextUtils.isEmpty(token)) {
            isLoginState = false

            mBinding.refreshList.visibility = View.INVISIBLE
            mBinding.smartRefreshLayout.setEnableRefresh(false)
            //退出账号，隐藏socket通知
            mBinding.cloudDesktopNotification.hide()

            isShowViewPager = false
            //清理userVirtual,更新空数据布局
            setEmptyViewData(false)
            userVirtual.clear()
            setListData(ArrayList())
            setSwitchListMode(isShowViewPager)

            setVisible(mBinding.marqueeListView, false)

        } else {
            isLoginState = true
            setEmptyViewData(true)
            // Restores the user's last layout choice, defaulting to pager mode.
            isShowViewPager = SPUtils.getBoolean(mActivity, "userChooseViewPager", true)

            // Shows the empty placeholder until setUserVirtual delivers the first page.
            setListData(ArrayList())
            setSwitchListMode(isShowViewPager)
            mBinding.refreshList.visibility = View.VISIBLE
            mBinding.smartRefreshLayout.setEnableRefresh(true)
            // freshData loads data and getWebSocketKey starts the socket; both rely on
            // isLoginState having just been set to true.
            freshData()
            getWebSocketKey()
        }
    }

    /**
     * Switches the shared empty view between the logged-in "add desktop" look and the logged-out
     * "go to login" look. The add button stays visible in both cases; only its plus icon follows
     * isLogin.
     */
    private fun setEmptyViewData(isLogin: Boolean) {
        if (!::mListEmptyView.isInitialized) {
            // Inflated only once. Binding this as its view handler routes ll_add_cloud_desktop
            // clicks to onClick → goAddCloudDesktop, which sends logged-out users to login.
            mListEmptyView = ViewDataDiskNoDataBinding.inflate(layoutInflater)
            mListEmptyView.setView(this)
        }

        if (isLogin) {
            mListEmptyView.ivNoData.setImageResource(R.mipmap.qj_data_disk_no_data)
        } else {
            mListEmptyView.ivNoData.setImageResource(R.mipmap.qj_logo_horizontal)
        }

        setVisible(mListEmptyView.llAddCloudDesktop,true)
        setVisible(mListEmptyView.imgAdd,isLogin)
        mListEmptyView.tvAddText.text = if (!isLogin) "去登录" else getString(R.string.add_cloud)
        mListEmptyView.tvNoData.text =
            getString(if (!isLogin) R.string.cloud_desktop_login_msg else R.string.cloud_des)
    }

    /**
     * Full reload used at init and login: it asks for activity coupons once per install flag,
     * reloads desktops and prompts, re-reads the region, and refreshes the public IP in the
     * background.
     */
    private fun freshData() {
        if (null != presenter) {
            if(!isLoginState){
                return
            }
            // Only the instance lookup is made here; its return value is not kept.
            RaysyncLocalDatabase.getInstance(MyApplication.getContext())
            //获取活动优惠券
            val hasGetActivityCoupon =
                SPUtils.getBoolean(mActivity, "QJ_GET_ACTIVITY_COUPON", false)
            if (!hasGetActivityCoupon) {
                presenter!!.getActivityCouponList()
            }
            //获取数据
            freshVirtualData()
            //获取regionId
            mRegionId = UserInforUtils.getRegionId(mActivity)
            // The network lookup runs on the pool thread, not the UI thread; its result is stored
            // as GET_NET_IP for other screens to read.
            ThreadPoolUtils.getInstance().execute { //查询外网IP
                val netIp = GetNetIPUtils.GetNetIp()
                SPUtils.putString(mActivity, "GET_NET_IP", netIp)
            }
        }

    }

    /**
     * Public refresh used by bus events, onResume, pull-to-refresh and rebuild. It always resets
     * to page 1 and also reloads the marquee prompts.
     */
    fun freshVirtualData() {
        if(!isLoginState){
            return
        }
        getUserVirtual(true)
        if (null != presenter) {
            presenter!!.getPromptList()
        }
        QJL.i(TAG, "freshVirtualData", QJL.getMethodNames())
    }

    /**
     * Feeds the content of each prompt into the marquee. A null or empty list hides the marquee,
     * and nothing here makes it visible again.
     */
    override fun setPromptList(data: MutableList<PromptBean>?) {
        if (isNoEmpty(data)) {
            val listMsg = data!!.map {
                it.content
            }.toList()
            mBinding.marqueeListView.setContent(listMsg)
        } else {
            setVisible(mBinding.marqueeListView, false)
        }
    }

    /**
     * @param regionId
     * @param jump 为true时显示加载框
     * @param isChange 是否是地区切换而调用
     */
    private fun getCDInitInfo(regionId: Long, jump: Boolean, isChange: Boolean) {
        if (null != presenter) {
            presenter!!.getCDInitInfo(regionId, jump)
            if (jump) {
                showProgress()
            }
        }
        if (isChange) {
            val requestRaysyncServer = RequestRaysyncServer("change_region", "")
            RxBus2.getInstance().post(requestRaysyncServer)
        }
    }

    /**
     * Builds the paged request body from mPage and mPageSize (200) and also triggers region data,
     * so setRegionData runs after every list fetch.
     */
    private fun getUserVirtual(isRefresh: Boolean) {
        if(!isLoginState){
            return
        }
        if(isRefresh){
            mPage = 1
        }
        // Re-reads the region on every fetch, so a region stored elsewhere is picked up without a
        // bus event.
        mRegionId = UserInforUtils.getRegionId(mActivity)
        if (null != presenter) {
            val getUserVirtualBean = GetUserVirtualBean(mPage, mPageSize)
            val gson = Gson()
            val body = RequestBody.create(
                MediaType.parse("application/json;charset=UTF-8"),
                gson.toJson(getUserVirtualBean)
            )
            presenter?.getUserVirtual(body)
            presenter?.getRegionData()
        }
    }


    /**
     * Factory methods the base MVP fragment calls to wire model, view, presenter and lifecycle
     * owner; here the view and lifecycle owner are this fragment.
     */
    override fun createModel(): CloudModel {
        return CloudModelImp()
    }


    override fun createView(): CloudView {
        return this
    }


    override fun createPresenter(): CloudPresenterImp {
        return CloudPresenterImp()
    }


    override fun createLifecycle(): LifecycleOwner {
        return this
    }


    override fun showData(bookBean: Result<*>?) {
    }


    /**
     * Any presenter request started after this leaves the loading layer up until hideProgress or
     * showLoadFailMsg.
     */
    override fun showProgress() {
        super.showLoadingLayer(true)
    }

    /**
     * Also stops the pull-to-refresh spinner, because list refreshes end through this same
     * callback.
     */
    override fun hideProgress() {
        if (mBinding.smartRefreshLayout.isRefreshing) {
            mBinding.smartRefreshLayout.finishRefresh()
        }
        super.showLoadingLayer(false)
    }


    /**
     * Shows the error text as a toast and removes the loading layer.
     */
    override fun showLoadFailMsg(throwable: Throwable) {
        Utils.ToastUtils(throwable.message)
        super.showLoadingLayer(false)
    }


    /**
     * Opens the hourly-product bottom sheet. The chosen item sets productId and mProductName;
     * confirm posts addVirtual with userId, productId and the current region.
     */
    override fun setHourData(hourData: List<HourDataBean>?) {
        productId = -100

        // The layer is built once and reused on later calls; onDestroyView dismisses it and sets
        // it to null.
        if (null == mDialogLayer) {
            mDialogLayer =
                PopuUtils.getInstance().showBottom(mActivity, R.layout.popu_add_cloud, false)
        }

        mDialogLayer!!.show()
        var list: List<HourDataBean>
        // An empty region shows clickable hint text that leads to the purchase page; a new adapter
        // on an empty list keeps the RecyclerView blank.
        if (hourData == null || hourData.isEmpty()) {
            //当前地域为空,显示占位文字
            list = ArrayList()
            val tvNoData = mDialogLayer!!.getView<TextView>(R.id.tv_pop_no_data)
            tvNoData.setVisibility(View.VISIBLE)
            tvNoData.text = getSpannableString()
            tvNoData.setMovementMethod(LinkMovementMethod.getInstance())
        } else {
            mDialogLayer!!.getView<View>(R.id.tv_pop_no_data).setVisibility(View.GONE)
            list = hourData
        }

        val adapter = HourListAdapter(list)
        val linearLayoutManager = LinearLayoutManager(MyApplication.mContext)
        val recyclerView = mDialogLayer!!.getView<RecyclerView>(R.id.popu_add_rv)
        mDialogLayer!!.onClickToDismiss(R.id.popu_add_tv_cancel)
        recyclerView.setLayoutManager(linearLayoutManager)
        recyclerView.setAdapter(adapter)
        // The listener is replaced each time the dialog opens, so it always checks against the
        // latest hourData.
        mDialogLayer!!.getView<View>(R.id.popu_add_tv_sure).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(view: View) {
                if (hourData == null || hourData.isEmpty()) {
                    mDialogLayer!!.dismiss()
                    return
                }

                if (productId == -100) {
                    Utils.ToastUtils("请先选择相应产品")
                    return
                }

                if (null != presenter) {
                    val jsonObject = JSONObject()
                    try {
                        jsonObject.put(
                            "userId",
                            SPUtils.getLong(
                                MyApplication.mContext,
                                "SPUTILS_USER_ID",
                                0
                            )
                        )
                        jsonObject.put("productId", productId)
                        // The region is read at confirm time, not at open time, so the request
                        // uses the region stored when the user presses confirm.
                        mRegionId = UserInforUtils.getRegionId(mActivity)
                        jsonObject.put("regionId", mRegionId)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    val body = RequestBody.create(
                        MediaType.parse("application/json;charset=UTF-8"),
                        jsonObject.toString()
                    )
                    presenter!!.addVirtual(body)
                }
                mDialogLayer!!.dismiss()
            }
        })
        // setClicks marks the row; the chosen productName is later used as the analytics label in
        // addVirtual.
        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
                adapter.setClicks(i)
                productId = (adapter.data[i] as HourDataBean).productId
                mProductName = (adapter.data[i] as HourDataBean).productName
            }
        })
    }

    /**
     * Makes the "buy a package" part of the hint clickable, without underline and in the accent
     * color.
     */
    private fun getSpannableString(): SpannableString {
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {

                goAddCloudDesktop()
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false //去除下划线
                ds.color = getColorExt(R.color.colorAccent) //字体颜色
                ds.clearShadowLayer()
            }
        }
        val string = "该区域暂无按量配置\n立即去 购买套餐 或切换区域"
        val spanString = SpannableString(string)
        // The indices count characters: the first line has 9, the newline is index 9, the next
        // three characters and a space take 10–13, so 14 up to 18 (exclusive) covers exactly the
        // four-character purchase phrase. Any change to the text needs new indices.
        spanString.setSpan(clickableSpan, 14, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spanString
    }

    /**
     * Merges a page into userVirtual. Example: a response with page.begin=0 and 3 records replaces
     * the list with those 3; a later page with begin=200 and 2 records gives 5. A null or empty
     * result clears everything.
     */
    override fun setUserVirtual(data: UserVirtualsBean) {
        if (mBinding.smartRefreshLayout.isRefreshing) {
            mBinding.smartRefreshLayout.finishRefresh()
        }


        if (isActive) {
            Utils.ToastUtils("刷新成功")
            isActive = false
        }

        val result = data.result
        if (result.isNullOrEmpty()) {
            userVirtual.clear()
            setListData(ArrayList())
        } else {
            val page = data.page
            if (page.begin == 0) {
                userVirtual.clear()
                userVirtual.addAll(result)
            } else {
                userVirtual.addAll(result)
            }

            setListData(userVirtual)
        }

    }

    /**
     * Any server-id result just triggers a fresh first page.
     */
    override fun setServer(s: ServerIdBean?) {
        getUserVirtual(true)
    }

    /**
     * Records an analytics event labelled with the product chosen in the hourly dialog, then
     * reloads the list.
     */
    override fun addVirtual(result: Result<*>?) {
        Utils.ToastUtils("添加计时机成功")
        val t: MutableMap<String, String?> =
            HashMap()
        t["Name"] = mProductName
        MobclickAgent.onEvent(
            mActivity,
            "QJ_event_add",
            t
        )
        getUserVirtual(true)
    }

    /**
     * Reloads only when the socket is down; while it is up, onSocketMsg reloads the list when a
     * status message names a listed desktop.
     */
    override fun startVirtual(result: Result<*>?) {
        val t: MutableMap<String, String?> =
            HashMap()
        t["Name"] = mProductName
        MobclickAgent.onEvent(
            mActivity,
            "QJ_event_start",
            t
        )
        QJL.e(TAG, "-local startVirtual success ---")
        if (mWebSocketFailure) {
            getUserVirtual(true)
        }
    }

    /**
     * Same rule as startVirtual: a direct reload is needed only when socket messages cannot
     * arrive.
     */
    override fun stopVirtual(result: Result<*>?) {
        QJL.e(TAG, "-local stopVirtual success ---")
        if (mWebSocketFailure) {
            getUserVirtual(true)
        }
    }

    /**
     * Sends the stored user id (0 if absent) as a string; the presenter answers through
     * setWebSockKey.
     */
    private fun getWebSocketKey() {
        QJL.i(SOCKET_TAG, "getWebSocketKey")
        if (!isLoginState) {
            return
        }
        if (null != presenter) {
            presenter!!.getWebSockKey(
                "" + SPUtils.getLong(
                    MyApplication.mContext,
                    "SPUTILS_USER_ID",
                    0
                ).toString()
            )
        }
    }

    /**
     * The key returned by the server is appended to the socket base URL. Any failure while
     * building or opening the socket is only logged, and mWebSocketFailure stays unchanged.
     */
    override fun setWebSockKey(result: Result<*>) {
        try {
            //建立websocket连接
            val url = Api.BASEURL_WEBSOCKET + result.data
            initSocket(url)
        } catch (e: Exception) {
            QJL.e(TAG, "initSocket e:" + e.message)
            e.printStackTrace()
        }
    }


    /**
     * Shows only a "deleting" toast; this callback does not reload the list.
     */
    override fun setDelete() {
        Utils.ToastUtils("云桌面删除中")
    }

    /**
     * Pairs with the desktop through the helper; the loading layer from connectDesktop is hidden
     * on success and on failure alike.
     */
    override fun setConnectionML(mlDataBean: MlDataBean?) {
        val enterVirtualHelper = enterVirtualHelper(mActivity)

        enterVirtualHelper.doPair(object : enterVirtualHelper.ResultCallback {
            override fun onSuccess() {
                showLoadingLayer(false)
            }

            override fun onFail(msg: String?) {
                showLoadingLayer(false)
            }
        }, mlDataBean)
    }

    /**
     * Request code 1 makes onActivityResult upload the disconnect record for mVirtualId when the
     * session ends.
     */
    override fun setConnectionRDP(mlDataBean: RdpDateBean) {
        PopuUtils.getInstance().hideDialogCustom()
        val intent = Intent(mActivity, SessionActivity::class.java)
        val bundle = Bundle()
        bundle.putString("conRef", "refStr")
        intent.putExtras(bundle)
        intent.putExtra("hostname", mlDataBean.hostname)
        intent.putExtra("password", mlDataBean.password)
        intent.putExtra("port", mlDataBean.port)
        intent.putExtra("VirtualId", mVirtualId)
        startActivityForResult(intent, 1)
    }

    /**
     * access_type 1 uses the random access token: it is decrypted and user and passwd are blanked.
     * Any other type decrypts passwd and blanks access_random, so the activity receives exactly
     * one credential. Both use the fixed key and IV strings given here.
     */
    override fun setConnectionQDP(connectionQDP: ConnectionQdpBean, isModifyResolution: Boolean) {
        try {
            //解密处理

            if (connectionQDP.access_type == 1) {
                connectionQDP.access_random = AESUtils.decrypt(
                    connectionQDP.access_random, "AES_KEY_PLACEHOLDER",
                    "AES_IV_PLACEHOLDER"
                )
                connectionQDP.passwd = ""
                connectionQDP.user = ""
            } else {
                connectionQDP.passwd =
                    AESUtils.decrypt(
                        connectionQDP.passwd,
                        "AES_KEY_PLACEHOLDER",
                        "AES_IV_PLACEHOLDER"
                    )
                connectionQDP.access_random = ""
            }
            val intent = Intent(mActivity, QJCloudDesktops::class.java)
            intent.putExtra("ConnectionQdpBean", connectionQDP)
            intent.putExtra("VirtualId", mVirtualId)
            intent.putExtra("UserId", UserInforUtils.getUserId(mActivity))
            intent.putExtra("isModifyResolution", isModifyResolution)

            // Passed only when a list item was recorded; a connect always records one in
            // connectDesktop.
            if (null != mCurrentMultipleItem) {
                intent.putExtra("VIRTUAL_TYPE", mCurrentMultipleItem!!.userVirtualBean.virtualType)
            }

            // The online record (1) goes up before launch; request code 1 makes onActivityResult
            // send the matching offline record (0).
            uploadConnectRecord(mVirtualId, 1)
            startActivityForResult(intent, 1)

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * 上报连接记录
     *
     * @param virtualId 云桌面id
     * @param operation 操作 1上线 0下线
     */
    private fun uploadConnectRecord(virtualId: Long, operation: Int) {
        // Skipped when no presenter is attached.
        if (null != presenter) {
            presenter!!.uploadConnectRecord(virtualId, operation)
        }
    }

    /**
     * result.data is parsed as JSON text holding a "minute" number, formatted by
     * TimerUtils.stempToHour and shown in the stop dialog; malformed data shows nothing.
     */
    override fun setStopVirtualInfo(result: Result<*>, virtualId: Long) {
        try {
            val jsonObject = JSONObject(result.data.toString())
            val minute = jsonObject.getDouble("minute")
            val allTime: String = TimerUtils.stempToHour(minute)
            showDialogView(allTime, virtualId)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * result.data appears to be a map rendered with toString, so it is rewritten into JSON text.
     * Example: "{login=false, a=1}" becomes {"login":"false", "a":"1"}, and getBoolean accepts the
     * quoted "false". A value containing '=', ',' or braces breaks the rewrite and ends in the
     * caught JSONException.
     */
    override fun getLoginInfo(result: Result<*>) {
        if (result.code == 200) {
            val data = result.data.toString()
            var regexString: String =
                data.replace("{", "{\"").replace(",\\s+".toRegex(), "\", \"")
                    .replace("=", "\":\"")
                    .replace("}", "\"}")
            try {
                val jsonObject = JSONObject(regexString)
                if (jsonObject.has("login")) {
                    val login = jsonObject.getBoolean("login")
                    // Only a false login flag triggers the coupon lookup; the arguments are passed
                    // to the presenter unchanged.
                    if (!login) {
                        if (null != presenter) {
                            presenter!!.findUserCoupons(0, 3, 0)
                        }
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }


    /**
     * The badge count is the sum of the three countMap numbers. A sum of 0 makes
     * registerUserDialog return without showing anything, but LOGIN_INFO is still stored.
     */
    override fun findUserCoupons(userCoupons: FindUserCouponsBean) {
        //登录成功后获取用户优惠券
        val insteadNum = userCoupons.result.countMap.insteadNum
        val reduceNum = userCoupons.result.countMap.reduceNum
        val increaseNum = userCoupons.result.countMap.increaseNum
        SPUtil.putBoolean(mActivity, LOGIN_INFO, true)
        registerUserDialog(
            userCoupons.result.couponVoList,
            insteadNum.plus(reduceNum).plus(increaseNum)
        )
    }

    /**
     * Keeps only regions supporting cloud disk and appends them to what is already stored; null
     * elements would fail the !! check.
     */
    override fun setRegionData(regionData: MutableList<RegionDataBean?>?) {
        if (!regionData.isNullOrEmpty()) {
            for (bean in regionData) {
                if (bean!!.isSupportCloudDisk) {
                    mRegionData.add(bean)
                }
            }
        }


    }

    /**
     * Returns false on CPU ABIs where the transfer feature is unsupported, when no regions are
     * loaded, or when the id is not found; otherwise it returns the region's own flag.
     */
    private fun checkRegionCloudDisk(regionId: Long): Boolean {
        if(!Utils.isSupportRaySync()){
            //arm64不支持该功能
            QJL.e(TAG, "checkRegionCloudDisk: arm64 not support", Utils.getCPUAbi())
            return false
        }
        if (mRegionData.isNotEmpty()) {
            for (bean in mRegionData) {
                if (bean.id == regionId) {
                    return bean.isSupportCloudDisk
                }
            }

        }
        return false
    }

    /**
     * Modal dialog that cannot be closed by touch or back. Account type 3 gets different text and
     * no "no" button, and its "yes" only dismisses, because the activity is opened only for other
     * account types.
     */
    override fun getRealName() {
        val layer = AnyLayer.dialog(mActivity)
            .contentView(R.layout.pop_real_name)
            .backgroundColorInt(getColorExt(R.color.dialog_bg))
            .cancelableOnTouchOutside(false)
            .cancelableOnClickKeyBack(false)
            .contentAnimator(object : Layer.AnimatorCreator {
                override fun createInAnimator(target: View): Animator {
                    return AnimatorHelper.createZoomAlphaInAnim(target)
                }

                override fun createOutAnimator(target: View): Animator {
                    return AnimatorHelper.createZoomAlphaOutAnim(target)
                }
            })
            .onClickToDismiss(R.id.fl_dialog_no)
            .onClick({ layer, view ->
                val accountType = UserInforUtils.getAccountType(mActivity)
                if (null != presenter && accountType != 3) {
                    val intent = Intent(mActivity, RealNameListActivity::class.java)
                    startActivity(intent)
                }
                layer.dismiss()
            }, R.id.fl_dialog_yes)

        layer.show()
        val tvDialogContent: TextView = layer.getView(R.id.tv_dialog_content)
        val tvYes: TextView = layer.getView(R.id.tv_dialog_yes)
        if (UserInforUtils.getAccountType(mActivity) == 3) {
            tvDialogContent.text = resources.getString(R.string.real_name_dialog_sub_msg)
            layer.getView<FrameLayout>(R.id.fl_dialog_no).visibility = View.GONE
            tvYes.text = resources.getString(R.string.real_name_dialog_sub_yes)
        } else {
            tvDialogContent.text = resources.getString(R.string.real_name_dialog_msg)
            tvYes.text = resources.getString(R.string.real_name_dialog_yes)
        }
    }

    /**
     * Opens the authentication page in a browser chosen by the user; a null bean does nothing.
     */
    override fun getRealNameToken(realNameTokenBean: RealNameTokenBean?) {
        if (null != realNameTokenBean) {
            val url =
                Api.IsCalneBex() + "authenticate?token=" + realNameTokenBean.token
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse(url)
            // resolveActivity guards against ActivityNotFoundException when no browser is
            // installed.
            if (intent.resolveActivity(mActivity!!.packageManager) != null) {//有浏览器
                mActivity!!.startActivity(Intent.createChooser(intent, "请选择浏览器"))
            } else {//没有应用可以打开
                Utils.ToastUtils("链接错误或无浏览器")
            }
        }
    }

    /**
     * Shows the coupon dialog with the list size as its count, then sets the flag so freshData
     * stops requesting activity coupons.
     */
    override fun getActivityCouponList(
        couponBean: MutableList<FindUserCouponsBean.ResultBean.CouponVoListBean>?
    ) {
        if (!couponBean.isNullOrEmpty()) {
            registerUserDialog(couponBean, couponBean.size)
            SPUtils.putBoolean(mActivity, "QJ_GET_ACTIVITY_COUPON", true)
        }
    }

    /**
     * 领取成功
     */
    override fun getGrantCouponSuc(list: MutableList<FindUserCouponsBean.ResultBean.CouponVoListBean>?) {
        if (isNoEmpty(list)) {
            couponReceiveAdapter.setReceived(true)
            couponReceiveAdapter.setShowUse(true)
            //更新列表数据
            couponReceiveAdapter.setNewInstance(list)
            couponReceiveAdapter.notifyDataSetChanged()
            couponReady = true
            val tvCouponTitle: TextView = couponLayer!!.getView(R.id.tv_activity_title)
            val couponNumber = list?.size.toString() + "张"
            val string = SpannableString("恭喜您获得" + couponNumber + "优惠券")
            // The prefix before the count is 5 characters, so the color span starts at 5. Example:
            // 3 coupons give "3张" (length 2) and a span of 5 to 7.
            string.setSpan(
                ForegroundColorSpan(getColorExt(R.color.c_11c784)),
                5,
                couponNumber.length + 5,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            tvCouponTitle.text = string
            showToast("领取成功")
        }
        val receiveCoupon: TextView = couponLayer!!.getView(R.id.tv_receive_coupon)
        receiveCoupon.setBackground(getDrawable(this, R.drawable.coupon_receive_coupon_un_btu))
        receiveCoupon.isClickable = false
        receiveCoupon.text = "已领取"
    }

    override fun showToast(info: String?) {
        Utils.ToastUtils(info)
    }

    /**
     * Shows the server message and refreshes from page 1.
     */
    override fun virtualRebuild(result: Result<*>) {
        showToast(result.message)
        freshVirtualData()
    }

    /**
     * Stores the returned transfer account, password and domain through UserInforUtils; a null
     * bean leaves the stored values as they are.
     */
    override fun getRaysyncServer(raysyncServerBean: RaysyncServerBean?) {
        if (null != raysyncServerBean) {
            mHasRaySyncServer = true
            UserInforUtils.putRaysyncAccount(mActivity, raysyncServerBean.account)
            UserInforUtils.putRaysyncPassword(mActivity, raysyncServerBean.adPassword)
            UserInforUtils.putRaysyncDomainName(mActivity, raysyncServerBean.domainName)
        }
    }

    override fun hideRaysyncServer() {
        mHasRaySyncServer = false
    }

    /**
     * A positive quota check reuses the normal add flow with all its login and real-name checks.
     */
    override fun childCheckNumber(hasNumber: Boolean) {
        if(hasNumber){
            goAddCloudDesktop()
        }else{
            ToastUtils.show("您的账号暂无权限添加云桌面，请联系贵公司管理员在其【官网-个人中心-子账号管理】中为您分配权限")
        }

    }

    override fun getCDInitInfo(initState: Boolean, jump: Boolean) {
        mHasRaySyncServer = true
    }

    /**
     * Prompt shown when cloud disk is opened without any desktop; "yes" goes through
     * goAddCloudDesktop.
     */
    override fun showCloudDiskDialog() {
        val layer = AnyLayer.dialog(mActivity)
            .contentView(R.layout.pop_up_unified)
            .backgroundColorInt(getColorExt(R.color.dialog_bg))
            .contentAnimator(object : Layer.AnimatorCreator {
                override fun createInAnimator(target: View): Animator {
                    return AnimatorHelper.createZoomAlphaInAnim(target)
                }

                override fun createOutAnimator(target: View): Animator {
                    return AnimatorHelper.createZoomAlphaOutAnim(target)
                }
            })
            .onClickToDismiss(R.id.tv_dialog_no)
            .onClick({ layer, view ->
                goAddCloudDesktop()
                layer.dismiss()
            }, R.id.tv_dialog_yes)

        layer.show()

        val tvDialogContent: TextView = layer.getView(R.id.tv_dialog_content)
        tvDialogContent.text = "请先添加桌面后才能使用云盘功能哦！"
        val tvYes: TextView = layer.getView(R.id.tv_dialog_yes)
        tvYes.text = "添加云桌面"

        val tvNo: TextView = layer.getView(R.id.tv_dialog_no)
        tvNo.text = "关闭"
        val tvTitle: TextView = layer.getView(R.id.tv_dialog_title)
        tvTitle.text = "提示"
    }

    /**
     * The cloud-disk file list opens only after PermissionsUtils reports the file permission as
     * granted; a refusal shows a toast.
     */
    private fun getReadWritePermission(regionId: Long, regionName: String) {
        PermissionsUtils.requestPermissions(mActivity, object : PermissionsUtils.Result {
            override fun success() {
                RaysyncListActivity.goRaysyncList(mActivity, regionId, regionName)
            }

            override fun fail() {
                ToastUtils.show("请开启文件访问权限，否则会影响云盘使用")
            }

        })
    }

    /**
     * Builds the coupon dialog fresh each time, unless size is 0 or a previous dialog is still
     * showing. couponReady is reset to false so items cannot be tapped until getGrantCouponSuc
     * runs.
     */
    private fun registerUserDialog(
        list: MutableList<FindUserCouponsBean.ResultBean.CouponVoListBean>,
        size: Int
    ) {
        Log.e(TAG, "=========   registerUserDialog")
        if (size == 0) {
            return
        }
        if (couponLayer != null) {
            if (couponLayer!!.isShow) {
                return
            }
        }
        couponReady = false
        couponLayer = AnyLayer.dialog(mActivity)
            .contentView(R.layout.layout_register_user_activity)
            .backgroundColorInt(getColorExt(R.color.dialog_bg))
            .cancelableOnTouchOutside(false)
            .cancelableOnClickKeyBack(false)
            .contentAnimator(object : Layer.AnimatorCreator {
                override fun createInAnimator(target: View): Animator {
                    return AnimatorHelper.createZoomAlphaInAnim(target)
                }

                override fun createOutAnimator(target: View): Animator {
                    return AnimatorHelper.createZoomAlphaOutAnim(target)
                }
            })
            .onClickToDismiss(
                R.id.iv_close
            ).onClick(
                { layer, view ->
                    if (view.id == R.id.tv_receive_coupon) {
                        //获取优惠券id
                        if (null != presenter) {
                            // A HashSet removes duplicate activity ids, and its toString gives the
                            // body. Example: ids 12, 12 and 15 give "[12, 15]" (set order is not
                            // guaranteed).
                            val activityIds = HashSet<Any?>()
                            for (couponVoList in list) {
                                activityIds.add(couponVoList.activityOperationId)
                            }
                            val body = RequestBody.create(
                                MediaType.parse("application/json;charset=UTF-8"),
                                activityIds.toString()
                            )
                            showProgress()
                            presenter!!.getGrantCoupons(body)
                        }
                    }

                }, R.id.tv_receive_coupon
            )
        couponLayer!!.show()
        // On tablets the content box is fixed at 380×480 dp.
        if (Utils.isPad(mActivity)) {
            val layoutParams: RelativeLayout.LayoutParams =
                couponLayer!!.getView<RelativeLayout>(R.id.ll_content).layoutParams as RelativeLayout.LayoutParams
            layoutParams.width = DisplayUtil.dip2px(mActivity, 380f)
            layoutParams.height = DisplayUtil.dip2px(mActivity, 480f)
            couponLayer!!.getView<RelativeLayout>(R.id.ll_content).layoutParams = layoutParams
        }
        val tvCouponTitle: TextView = couponLayer!!.getView(R.id.tv_activity_title)
        val receiveCoupon: TextView = couponLayer!!.getView(R.id.tv_receive_coupon)
        receiveCoupon.setText("一键领取")
        // The prefix before the count is 2 characters, so the span runs from 2 to 2 plus the count
        // length. Example: size 4 gives "4张" and a span of 2 to 4.
        val couponNumber = size.toString() + "张"
        couponLayer!!.getView<TextView>(R.id.tv_second_title).setOnClickListener {
            val intent = Intent(mActivity, UserCouponListActivity::class.java)
            startActivity(intent)
            couponLayer!!.dismiss()
        }
        val string = SpannableString("您有" + couponNumber + "优惠券待领取")
        string.setSpan(
            ForegroundColorSpan(getColorExt(R.color.c_11c784)),
            2, couponNumber.length + 2,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tvCouponTitle.text = string
        val recyclerView: RecyclerView = couponLayer!!.getView(R.id.rec_coupon)
        //创建默认的线性LayoutManager
        val mLayoutManager = LinearLayoutManager(mActivity)
        recyclerView.layoutManager = mLayoutManager
        couponReceiveAdapter = CouponDialogListAdapter(R.layout.view_dialog_item_coupon_layout, list)
        recyclerView.adapter = couponReceiveAdapter
        couponReceiveAdapter.setOnItemClickListener(object :
            com.chad.library.adapter.base.listener.OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // Taps are ignored until getGrantCouponSuc sets couponReady.
                if (!couponReady) {
                    return
                }
                val couponBean: FindUserCouponsBean.ResultBean.CouponVoListBean =
                    adapter.data[position] as FindUserCouponsBean.ResultBean.CouponVoListBean
                // Only coupon types 2 and 3 lead to the payment page; other types do nothing when
                // tapped.
                if (couponBean.couponType == 2 || couponBean.couponType == 3) {
                    goWebCouponPay(couponBean)
                    couponLayer!!.dismiss()
                }
            }
        })
    }

    /**
     * True only after a successful grant in the current coupon dialog.
     */
    private var couponReady = false
    /**
     * Sends the coupon to the recharge web page. After the sub-account and real-name checks,
     * WebPayCoupon is serialised with Gson, Base64-encoded with DEFAULT flags and placed in the
     * state parameter as is, followed by the token.
     */
    private fun goWebCouponPay(couponBean: FindUserCouponsBean.ResultBean.CouponVoListBean) {
        if (UserInforUtils.getAccountType(mActivity) == 3) {
            //子账号不支持充值
            ToastUtils.show("当前账号不支持充值，请联系主账号操作")
            return
        }
        if(!checkRealName()){
            getRealName()
            return
        }
        if (couponBean.couponType == 2 || couponBean.couponType == 3) {
            //跳转到web页面,将优惠券数据传递到h5
            val token =
                SPUtils.getString(MyApplication.mContext, "SPUTILS_TOKEN", "")
            val webPayCoupon = WebPayCoupon(
                couponBean.id,
                couponBean.couponType,
                couponBean.totalValue,
                couponBean.code
            )
            val result: String = Gson().toJson(webPayCoupon)
            val state = android.util.Base64.encodeToString(
                result.toByteArray(),
                Base64.DEFAULT
            )
            val compose1 = (Api.IsWebHead() + Api.IsCalneBex()
                    + "billing/app/recharge?state=" + state) + "&token=" + token

            WebPayActivity.goWebPayActivity(mActivity, compose1)
        }
    }

    /**
     * Stop confirmation for a timed desktop. mCurrentMultipleItem must be set before this runs
     * (the !! accesses); virtualType 1 shows the billing text with the formatted total time, and
     * other types show a generic warning aligned to the start.
     */
    private fun showDialogView(allTime: String, virtualId: Long) {
        val layer = AnyLayer.dialog(mActivity)
            .contentView(R.layout.pop_up_unified)
            .backgroundColorInt(getColorExt(R.color.dialog_bg))
            .cancelableOnTouchOutside(false)
            .cancelableOnClickKeyBack(false)
            .contentAnimator(object : Layer.AnimatorCreator {
                override fun createInAnimator(target: View): Animator {
                    return AnimatorHelper.createZoomAlphaInAnim(target)
                }

                override fun createOutAnimator(target: View): Animator {
                    return AnimatorHelper.createZoomAlphaOutAnim(target)
                }
            })
            .onClickToDismiss(R.id.fl_dialog_no)
            .onClick({ layer, view ->
                layer.dismiss()
                if (null != presenter) {
                    try {
                        val jsonObject = JSONObject()
                        jsonObject.put("virtualId", virtualId)
                        val body = RequestBody.create(
                            MediaType.parse("application/json;charset=UTF-8"),
                            jsonObject.toString()
                        )
                        presenter!!.stopVirtual(body)
                        QJL.e(TAG, "-local id:$virtualId 用户触发关机 ---")
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }, R.id.fl_dialog_yes)

        layer.show()

        val tvDialogContent: TextView = layer.getView(R.id.tv_dialog_content)
        val tvDialogTitle: TextView = layer.getView(R.id.tv_dialog_title)

        val title = if (mCurrentMultipleItem!!.userVirtualBean.virtualType == 1) {

            "关机提示"
        } else {
            "确定要将" + mCurrentMultipleItem!!.userVirtualBean.virtualName + "关机吗"
        }
        tvDialogTitle.text = title

        if (mCurrentMultipleItem!!.userVirtualBean.virtualType == 1) {
            val context = "关机前请保存好桌面数据，未结算费用将在下一次整点扣除\n" +
                    "总时长: $allTime"
            tvDialogContent.text = context
        } else {
            tvDialogContent.text =
                "关机后您的桌面内进程将全部中断，请确定您的桌面文件已经及时保存。"
            tvDialogContent.gravity = Gravity.START
        }

    }


    /**
     * Each call builds its own OkHttpClient. readTimeout 0 disables the read timeout, so a quiet
     * socket is not dropped between heartbeats.
     */
    @Throws(UnknownHostException::class, IOException::class)
    private fun initSocket(url: String) {
        val okClient = OkHttpClient.Builder().readTimeout(0, TimeUnit.MILLISECONDS).build()
        val request = Request.Builder()
            .url(url)
            .build()
        val webSocketListener = object : WebSocketListener() {
            // Runs on an OkHttp thread, not the main thread; these two fields are written there
            // and read on the main thread.
            override fun onOpen(webSocket: WebSocket, response: Response) {
                mWebSocket = webSocket
                mWebSocketFailure = false
                QJL.i(SOCKET_TAG, "onOpen")
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                //回到主线程处理消息
                mHandler.post { onSocketMsg(text) }
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                QJL.i(SOCKET_TAG, "onClosed")
                // The identity check stops a stale socket that closes after a newer one opened
                // from clearing the newer reference.
                if (mWebSocket === webSocket) {
                    mWebSocket = null
                    mWebSocketFailure = true
                }
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                // This flag drives reconnection. A returning network, onStart, the refresh button
                // and pull-to-refresh request a new key only while it is true. onClosed also sets
                // it for the current socket.
                mWebSocketFailure = true
                QJL.e(SOCKET_TAG, "onFailure " + t.message)
            }
        }
        okClient.newWebSocket(
            request,
            webSocketListener
        )
        // shutdown is called after newWebSocket has handed its connect work to the dispatcher;
        // under ExecutorService rules tasks already submitted still run, but this client accepts
        // no new ones.
        okClient.dispatcher().executorService().shutdown()
        // Clearing pending ticks first keeps repeated initSocket calls from stacking several
        // heartbeat loops.
        mHandler.removeMessages(WEB_SOCKET_HEART_BEAT)
        mHandler.sendEmptyMessageDelayed(WEB_SOCKET_HEART_BEAT, HEART_BEAT_RATE)
    }

    /**
     * socket消息处理
     */
    fun onSocketMsg(text: String) {
        try {
            var msgType: String = ""
            var msg: String = ""
            var url: String = ""
            var value: String = ""
            val jsonObject = JSONObject(text)
            val token = SPUtils.getString(MyApplication.mContext, "SPUTILS_TOKEN", "")
            if (jsonObject.has("type")) {
                msgType = jsonObject.getString("type")
                // The title comes from "name" or, failing that, from a title chosen by type. The
                // text is taken from content, then message, then body, whichever is found first.
                if (CloudDesktopHelper.isNeedNotification(msgType)) {
                    val title = if (jsonObject.has("name")) {
                        jsonObject.getString("name")
                    } else {
                        CloudDesktopHelper.getNotificationTitle(jsonObject.getString("type"))
                    }

                    if (jsonObject.has("content")) {
                        msg = jsonObject.getString("content")
                    } else if (jsonObject.has("message")) {
                        msg = jsonObject.getString("message")
                    } else if (jsonObject.has("body")) {
                        msg = jsonObject.getString("body")
                    }
                    if (jsonObject.has("url")) {
                        url = jsonObject.getString("url")
                    }
                    if (jsonObject.has("value")) {
                        value = jsonObject.getString("value")
                    }

                    showSocketNotification(title, msg, url, value)
                }
            }
            // The stored token is compared with userKey, so only messages for the logged-in user
            // are toasted, and only while the fragment is visible.
            if (jsonObject.has("userKey") && token == jsonObject.getString("userKey")) {
                QJL.i(SOCKET_TAG, "onMessageuserKeyff")
                if (jsonObject.has("message")) {
                    msg = jsonObject.getString("message")
                    if (!TextUtils.isEmpty(msg) && mIsVisibleToUser) {
                        Utils.ToastUtils(msg)
                    }
                }
            }

            if (jsonObject.has("type")) {
                msgType = jsonObject.getString("type")
                if ("fee_enough_fifteen" == msgType) {
                    // The bus event codes 1 to 5 are the contract with the event's listeners; this
                    // frame sends 1 for the fifteen-minute fee type.
                    RxBus2.getInstance().post(WebSocketEvent(1, "fee_enough"))
                }
                if ("hard_disk_overdue" == msgType) {
                    if ((mActivity as MainActivity).isPaused) {
                        if (jsonObject.has("value")) {
                            msg = jsonObject.getString("message")
                            // Reads diskId from the nested "value" object; a zero id posts
                            // nothing.
                            val regionName =
                                jsonObject.getJSONObject("value").getLong("diskId")
                            if (regionName != 0L) {
                                RxBus2.getInstance()
                                    .post(WebSocketEvent(2, msg, regionName))
                            }
                        }
                    }
                }

                if ("disk_today_stop" == msgType) {
                    if ((mActivity as MainActivity).isPaused) {
                        msg = jsonObject.getString("message")
                        RxBus2.getInstance().post(WebSocketEvent(3, msg))
                    }
                }

                // These types stop processing here, so even with value and body present they never
                // reach the list reload or events 4 and 5.
                if ("fee_enough_five" == msgType
                    || "fee_not_enough" == msgType
                    || "virtual_today_stop" == msgType
                    || "virtual_after_five_stop" == msgType
                ) {
                    return
                }
            }

            if (jsonObject.has("value") && jsonObject.has("body")) {
                // optLong also converts numeric strings; for example, body "12345" compares equal
                // to virtualId 12345, and a non-numeric body becomes 0.
                val regionName = jsonObject.optLong("body", 0)
                if (jsonObject.has("message")) {
                    if (!(mActivity as MainActivity).isPaused) {
                        msg = jsonObject.getString("message")
                        if (!TextUtils.isEmpty(msg)) {
                            Utils.ToastUtils(msg)
                        }
                    }
                }
                val data = getUserVirtualData(userVirtual)
                if (data.isNotEmpty()) {
                    val size = data.size

                    // getUserVirtualData only creates items of type 1, so the type-2 break never
                    // fires on this list and every record is checked. The first match reloads the
                    // list once.
                    for (i in 0 until size) {
                        if (data[i].itemType == 2) {
                            break
                        }
                        val bean = data[i].userVirtualBean
                        if (null != bean && bean.virtualId == regionName) {
                            getUserVirtual(true)
                            break
                        }
                    }
                }
                // value 4 posts event 4 and value 3 posts event 5, but only for the desktop in
                // mVirtualId and only while the host activity is paused.
                val value2 = jsonObject.optInt("value", 0)
                val open: Boolean = value2 == 4
                val close: Boolean = value2 == 3
                val isCurrentVirtualId: Boolean = regionName == mVirtualId
                //关机
                if (open && isCurrentVirtualId) {
                    if ((mActivity as MainActivity).isPaused) {
                        RxBus2.getInstance().post(WebSocketEvent(4))
                    }
                }
                if (close && isCurrentVirtualId) {
                    if ((mActivity as MainActivity).isPaused) {
                        RxBus2.getInstance().post(WebSocketEvent(5))
                    }
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Builds a debug string of the raw text and the current push flag.
     */
    fun getSocketLog(text: String): String {
        val strings = StringBuilder()
        strings.append("text=").append(text)
            .append(" isShowPush")
            .append(Constant.isShowPushMsg)
        return strings.toString()
    }

    /**
     * 显示socket通知栏消息
     */
    private fun showSocketNotification(
        title: String,
        content: String,
        url: String,
        value: String
    ) {
        mBinding.cloudDesktopNotification.expandAnimation()
        mBinding.cloudDesktopNotification.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (!TextUtils.isEmpty(url)) {
                    DesktopNotificationActivity.goActivity(mActivity, title, content, url)
                } else if ("余额不足提醒" == title) {
                    MobclickAgent.onEvent(
                        mActivity,
                        "QJ_event_clickrecharge"
                    )
                    if (UserInforUtils.getAccountType(mActivity) == 3) {
                        //子账号不支持充值
                        ToastUtils.show("当前账号不支持充值，请联系主账号操作")
                        return
                    }

                    val token =
                        (SPUtils.getString(
                            MyApplication.mContext,
                            "SPUTILS_TOKEN", ""
                        )
                                )

                    // 跳转h5页面，该处需要动态替换token
                    val compose =
                        Api.IsWebHead() + Api.IsCalneBex() + "billing/app/recharge&token=$token"
                    WebPayActivity.goWebPayActivity(mActivity, compose)

                }
            }
        })

        if ("数据盘续费" == title && !TextUtils.isEmpty(value)) {
            try {
                val jsonObject = JSONObject(value)
                mBinding.cloudDesktopNotification.isShowBtn(true)
                mBinding.cloudDesktopNotification.setNotificationMsg(
                    content
                            + "\n为了您的数据安全吗请及时续费或将云桌面关机。"
                )
                val tvOneBtn: TextView = mBinding.cloudDesktopNotification.getTvOneBtn()
                val tvTwoBtn: TextView = mBinding.cloudDesktopNotification.getTvTwoBtn()
                tvOneBtn.text = "关机"
                tvTwoBtn.text = "去续费"
                // A value missing virtualId or diskId throws JSONException, which the catch below
                // only prints.
                val virtualId = jsonObject.getLong("virtualId")
                val diskId = jsonObject.getLong("diskId")

                tvOneBtn.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        // Asks to stop (op 2) as a type-2 desktop, so the type-1 billing text is
                        // never shown from this button.
                        showOperateVirtualDialog((virtualId), 2, 2)
                        if (mBinding.cloudDesktopNotification.isShow) {
                            mBinding.cloudDesktopNotification.collapseAnimation()
                        }
                    }
                })
                tvTwoBtn.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        if (UserInforUtils.getAccountType(
                                    mActivity
                            ) == 3
                        ) {
                            //子账号不支持续费
                            ToastUtils.show(resources.getString(R.string.cloud_disk_sub_account_not_renew))
                            return
                        }
                        goDiskRenew(diskId)
                        if (mBinding.cloudDesktopNotification.isShow) {
                            mBinding.cloudDesktopNotification.collapseAnimation()
                        }
                    }
                })

            } catch (e: JSONException) {
                e.printStackTrace()
            }
        } else {
            mBinding.cloudDesktopNotification.setNotificationMsg(content)
            mBinding.cloudDesktopNotification.isShowBtn(false)
        }
    }


    /**
     * Opens disk renewal. The "?id=" query text goes through URLEncoder as a whole before being
     * appended, and the token follows unencoded.
     */
    private fun goDiskRenew(diskId: Long) {
        val token = SPUtils.getString(mActivity, "SPUTILS_TOKEN", "")
        val urlString = StringBuilder(
            (Api.IsWebHead() + Api.IsCalneBex() +
                    "billing/app/hdd-renewal")
        )
        val param = "?id=$diskId"
        try {
            urlString.append(URLEncoder.encode(param, "UTF-8"))
        } catch (e: UnsupportedEncodingException) {
            throw RuntimeException(e)
        }
        WebPayActivity.goWebPayActivity(mActivity, urlString.toString() + "&token=" + token)
    }


    /**
     * Stops the heartbeat and ends the current socket, then requests a new key one second later.
     * That request is only sent if isLoginState is still true by then.
     */
    fun closeConnect() {
        mHandler.removeMessages(WEB_SOCKET_HEART_BEAT)
        if (null != mWebSocket) {
            mWebSocket!!.cancel()
            mWebSocket!!.close(1000, null)
            mWebSocket = null
        }
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            getWebSocketKey()
        }, 1000)
    }

    /**
     * Requests the accumulated usage before stopping; the answer arrives in setStopVirtualInfo.
     */
    private fun getStopVirtualInfo(virtualId: Long) {
        if (null != presenter) {
            try {
                val jsonObject = JSONObject()
                jsonObject.put("virtualId", virtualId)
                val body = RequestBody.create(
                    MediaType.parse("application/json;charset=UTF-8"),
                    jsonObject.toString()
                )
                presenter!!.getStopVirtualInfo(body, virtualId)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Pager mode with data fills the pager and removes the list's empty view; otherwise the list
     * is filled, given the empty view and its load-more ended. Example: pager mode with zero
     * desktops shows the list and its placeholder, sets the list icon and hides the switch button.
     */
    private fun setListData(userVirtual: MutableList<UserVirtualsBean.ResultBean>) {
        QJL.i(TAG, "setListData userVirtual.size()", userVirtual.size)
        val data = getUserVirtualData(userVirtual)
        if (isShowViewPager && userVirtual.isNotEmpty()) {
            if (mDesktopPager2Adapter == null) {
                initViewPager()
            }
            mDesktopPager2Adapter!!.setList(data)
            mDesktopListAdapter?.removeEmptyView()
        } else {
            if (mDesktopListAdapter == null) {
                initListView()
            }
            mDesktopListAdapter!!.setList(data)
            mDesktopListAdapter?.setEmptyView(mListEmptyView.root)
            mDesktopListAdapter?.loadMoreModule?.loadMoreEnd()
        }

        if (userVirtual.isNotEmpty() && isShowViewPager) {
            setVisible(mBinding.viewPager, true)
            setVisible(mBinding.smartRefreshLayout, false)
            setSwitchListMode(true)
        } else {
            setVisible(mBinding.viewPager, false)
            setVisible(mBinding.smartRefreshLayout, true)
            setSwitchListMode(false)
        }
        setVisible(mBinding.switchListMode, data.isNotEmpty())
    }

    /**
     * Wraps every record as item type 1; an empty input gives a new empty list.
     */
    private fun getUserVirtualData(list: List<UserVirtualsBean.ResultBean>): MutableList<MultipleItem> {
        if (list.isNotEmpty()) {
            val mData: MutableList<MultipleItem> = ArrayList()
            for (i in list.indices) {
                mData.add(MultipleItem(1, list[i]))
            }
            return mData
        } else {
            return ArrayList()
        }
    }


    /**
     * Information-only dialog: the "no" button is hidden, "yes" closes it, and a missing host
     * activity shows nothing.
     */
    private fun deductionInstructionsDialog() {

        if (null == mActivity) {
            return
        }
        val layer = AnyLayer.dialog(mActivity)
            .contentView(R.layout.pop_up_unified)
            .backgroundColorInt(getColorExt(R.color.dialog_bg))
            .cancelableOnTouchOutside(false)
            .contentAnimator(object : Layer.AnimatorCreator {
                override fun createInAnimator(target: View): Animator {
                    return AnimatorHelper.createZoomAlphaInAnim(target)
                }

                override fun createOutAnimator(target: View): Animator {
                    return AnimatorHelper.createZoomAlphaOutAnim(target)
                }
            })
            .onClickToDismiss(
                R.id.fl_dialog_yes
            )
        layer.show()
        val tvDialogContent: TextView = layer.getView(R.id.tv_dialog_content)
        val noView = layer.getView<View>(R.id.fl_dialog_no)
        noView.visibility = View.GONE
        val tvDialogTitle: TextView = layer.getView(R.id.tv_dialog_title)
        tvDialogContent.text = "只有关机后桌面才会停止扣费，请在结束使用后及时关机。"
        tvDialogTitle.text = "扣费说明"
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        QJL.e("onActivityResult")
        if (requestCode == 1) {
            //关闭连接
            if (mVirtualId != 0L) {
                uploadConnectRecord(mVirtualId, 0)
            }
        }

        when (resultCode) {
            2 -> {
                isShoutDown = true
            }
            5 -> {
                Utils.ToastUtils("连接已断开")
            }
            10 -> {
                //去续费
                if (data != null) {
                    val diskId = data.getLongExtra("Disk_Id", 0)
                    if (diskId != 0L) {
                        if (UserInforUtils.getAccountType(
                                mActivity
                            ) == 3
                        ) {
                            //子账号不支持续费
                            ToastUtils.show(resources.getString(R.string.cloud_disk_sub_account_not_renew))
                            return
                        }
                        // Goes through the real-name check before opening the renewal page.
                        goDiskRenewChange(diskId)
                    }
                }
            }
        }
    }

    /**
     * Adds the real-name check in front of goDiskRenew.
     */
    private fun goDiskRenewChange(diskId: Long) {
        if(!checkRealName()){
            getRealName()
            return
        }
        goDiskRenew(diskId)
    }

    /**
     * Re-enables push handling and reconnects only when the socket is marked failed.
     */
    override fun onStart() {
        super.onStart()
        Constant.isShowPushMsg = true
        if (mWebSocketFailure) {
            getWebSocketKey()
        }
    }

    /**
     * When returning from a session that asked to stop, the stop dialog opens before the list
     * reloads. Every resume while logged in refreshes the data and restarts the host's timer
     * handler.
     */
    override fun onResume() {
        super.onResume()
        if (!isLoginState) {
            return
        }
        if (isShoutDown) {
            getStopInfo()
            isShoutDown = false
        }
        freshVirtualData()
        if (null != mActivity) {
            (mActivity as MainActivity).startTimeDelayHandler()
        }

    }


    /**
     * closeConnect also schedules a delayed key request, which proceeds only if isLoginState is
     * still true.
     */
    override fun onDestroy() {
        QJL.e(TAG, "====== fragment onDestroy =====")
        Constant.isShowPushMsg = false
        closeConnect()
        super.onDestroy()
    }

    /**
     * Uses the recorded item's desktop type for the dialog text and falls back to type 2 when no
     * item has been recorded.
     */
    private fun getStopInfo() {
        if (null != mCurrentMultipleItem) {
            showOperateVirtualDialog(
                mVirtualId,
                mCurrentMultipleItem!!.userVirtualBean.virtualType,
                2
            )
        } else {
            showOperateVirtualDialog(mVirtualId, 2, 2)
        }
    }


    @Deprecated("Deprecated in Java")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Stored for onSocketMsg's toast check.
        this.mIsVisibleToUser = isVisibleToUser
    }

    /**
     * Dismissing and dropping the hourly dialog makes setHourData build a new one for the next
     * view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (mDialogLayer != null) {
            mDialogLayer!!.dismiss()
            mDialogLayer = null
        }
        PopuUtils.getInstance().release()
    }


    /**
     * Subscribes to the bus and loads data; freshData does nothing until login state is known.
     */
    override fun initData() {
        QJL.e(TAG, "=== initData ===")
        initRxBus()
        freshData()
    }

    /**
     * mBinding is created here, so every method that touches the binding depends on this having
     * run.
     */
    override fun getLayoutView(): View {
        mBinding =
            ClouddesktopFragmentBinding.inflate(LayoutInflater.from(mActivity))
        mBinding.setView(this)
        mBinding.setLifecycleOwner(viewLifecycleOwner)
        return mBinding.root
    }


    /**
     * The order matters: the host reference, region and layout preference are read first, then
     * checkLoginState sets up list and socket, then the banner's close action is wired.
     */
    override fun initView(rootView: View) {
        QJL.i(TAG, "==== initView ====")
        mActivity = activity
        if (mActivity == null) {
            return
        }
        mBinding.tvPageName.paint.isFakeBoldText = true
        mRegionId = UserInforUtils.getRegionId(mActivity)
        //是否显示banner界面
        isShowViewPager = SPUtils.getBoolean(mActivity, "userChooseViewPager", true)
        checkLoginState()
        initSocketNotification()
    }

    /**
     * Sets up the pager with a 10 dp page margin and 5 offscreen pages. On tablets each side is
     * padded by 10% of the root width; for example a width of 2000 px gives 200 px on each side,
     * and a width of 0 before layout gives no padding.
     */
    private fun initViewPager() {
        mDesktopPager2Adapter = CloudDesktopPagerAdapter(ArrayList())
        mBinding.viewPager.adapter = mDesktopPager2Adapter
        val padding = DisplayUtil.dip2px(mActivity, 10f)
        mBinding.viewPager.pageMargin = padding
        mBinding.viewPager.offscreenPageLimit = 5

        if(Utils.isPad(mActivity)){
            val padding1 = (mBinding.root.width * 0.1).toInt()
            mBinding.viewPager.setPadding(padding1,0,padding1,0)
        }

        //加载子项点击事件
        mDesktopPager2Adapter!!.setOnItemChildClickListener(object :
            CloudDesktopPagerAdapter.OnItemChildClickListener {
            override fun onItemChildClick(view: View, position: Int) {
                val items = mDesktopPager2Adapter!!.data
                val bean: UserVirtualsBean.ResultBean = items[position].userVirtualBean
                onItemClick(view, position, bean, items)
            }

        })

    }

    /**
     * Pull-to-refresh reloads page 1 and reconnects a failed socket; load-more asks for more
     * without resetting mPage.
     */
    private fun initListView() {
        //开启OverScroll
        mBinding.smartRefreshLayout.setEnableOverScrollBounce(true)
        mBinding.smartRefreshLayout.setOnRefreshListener(object : OnRefreshListener {

            override fun onRefresh(refreshLayout: RefreshLayout) {
                if (null != presenter) {
                    isActive = true
                    freshVirtualData()
                    if (mWebSocketFailure) {
                        getWebSocketKey()
                    }
                }
            }
        })

        mDesktopListAdapter = CloudDesktopListAdapter(ArrayList())
        mBinding.cloudDesktopRv.layoutManager = LinearLayoutManager(mActivity)
        val padding = DisplayUtil.dip2px(mActivity, 10f)
        mBinding.cloudDesktopRv.addItemDecoration(SpaceItemDecoration(0, padding, 0, 0))
        mBinding.cloudDesktopRv.adapter = mDesktopListAdapter

        mDesktopListAdapter!!.loadMoreModule.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                if (null != presenter) {
                    getUserVirtual(false)
                }
            }
        })

        // Load-more fires automatically when the end is reached, but setListData calls loadMoreEnd
        // after every update.
        mDesktopListAdapter!!.loadMoreModule.isAutoLoadMore = true
        //加载子项点击事件
        mDesktopListAdapter!!.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<Any, BaseViewHolder>,
                view: View,
                position: Int
            ) {
                val items = mDesktopListAdapter!!.data
                val bean: UserVirtualsBean.ResultBean = items[position].userVirtualBean
                onItemClick(view, position, bean, items)
            }
        })
    }

    /**
     * Dispatches a tapped child view of a desktop card; the pager and list adapters both route
     * here with their own data.
     */
    private fun onItemClick(
        view: View,
        position: Int,
        bean: UserVirtualsBean.ResultBean,
        multipleItems: List<MultipleItem>
    ) {
        when (view.id) {
            R.id.center_connect_or_turn_on -> {
                if (bean.virtualStatus == 1) {
                    connectDesktop(bean, multipleItems, position)
                } else {
                    turnOnOrOff(bean, multipleItems, position)
                }
            }
            R.id.turn_off_on -> {
                turnOnOrOff(bean, multipleItems, position)
            }
            R.id.connect_or_renew -> {
                val connectMsg = view.findViewById<TextView>(R.id.connect_msg)
                // Chooses the action by the button's current label: connect, stop, or renewal for
                // any other text.
                if (TextUtils.equals(connectMsg.text, getString(R.string.connect_desktop))) {
                    connectDesktop(bean, multipleItems, position)
                } else if (TextUtils.equals(connectMsg.text, getString(R.string.turn_off))) {
                    turnOnOrOff(bean, multipleItems, position)
                } else {
                    goDesktopRenew(bean)
                }
            }
            R.id.contact_us -> {
                startActivity(Intent(mActivity, ContactUsActivity::class.java))
            }
            R.id.item_computer_status -> {
                val userVirtualBean = multipleItems[position].userVirtualBean
                val virtualStatus = userVirtualBean.virtualStatus
                // Statuses 16 and 17 block device management here, as they block the more menu in
                // showVirtualMore.
                if (virtualStatus != 16
                    && virtualStatus != 17
                ) {
                    goDeviceManageActivity(userVirtualBean)
                }
            }
            R.id.more -> {
                showVirtualMore(bean)
            }
            R.id.virtual_rebuild -> {
                if (presenter != null) {
                    presenter!!.virtualRebuild(bean.virtualId)
                    showProgress()
                }
            }
            R.id.will_expired_layout -> {
                //续费
                goDesktopRenew(bean)
            }

        }
    }

    /**
     * Stores mVirtualId and mCurrentMultipleItem before the request so the connection callbacks
     * find them. Protocol 1 uses pairing, 3 uses QDP with resolution change enabled, and any other
     * value uses RDP.
     */
    private fun connectDesktop(
        bean: UserVirtualsBean.ResultBean,
        multipleItems: List<MultipleItem>,
        position: Int
    ) {
        if (null != presenter) {
            //重启中
            if (bean.virtualStatus == 5) {
                Utils.ToastUtils("桌面正在重启中，请稍等")
                return
            }
            // Rapid repeat taps are dropped before any loading layer or request.
            if (isDoubleClick()) {
                return
            }
            showLoading()
            //进入后台,连接成功后跳转进入原生界面
            val jsonObject = JSONObject()
            try {
                mVirtualId = bean.virtualId
                jsonObject.put("virtualId", mVirtualId)
                mCurrentMultipleItem = multipleItems[position]

            } catch (e: JSONException) {
                QJL.e(TAG, "server_enter jsonObject error")
            }
            //获取连接实体
            val body = RequestBody.create(
                MediaType.parse("application/json;charset=UTF-8"),
                jsonObject.toString()
            )
            val protocol = bean.protocl
            when (protocol) {
                1 -> {
                    presenter!!.getConnectionML(body)
                }
                3 -> {
                    presenter!!.getConnectionQdp(body, true)
                }
                else -> {
                    presenter!!.getConnectionRDP(body)
                }
            }

        }
    }

    /**
     * Status 1 opens the stop dialog for this item, and status 4 starts the desktop and records
     * its product name for analytics. Statuses 2 and 5 show "starting" and "restarting" toasts,
     * and any other value shows "stopping".
     */
    private fun turnOnOrOff(
        bean: UserVirtualsBean.ResultBean,
        multipleItems: List<MultipleItem>,
        position: Int
    ) {
        if (null != presenter) {
            when (bean.virtualStatus) {
                1 -> {
                    mCurrentMultipleItem = multipleItems[position]
                    mVirtualId = bean.virtualId
                    getStopInfo()
                }
                4 -> {
                    //关机状态,执行开机
                    val virtualId: Long = bean.virtualId
                    val jsonObject = JSONObject()
                    try {
                        jsonObject.put("virtualId", virtualId)
                    } catch (e: JSONException) {
                        QJL.e(TAG, "server_status jsonObject error")
                    }
                    mProductName = bean.proName
                    mCurrentMultipleItem = multipleItems[position]
                    val body = RequestBody.create(
                        MediaType.parse("application/json;charset=UTF-8"),
                        jsonObject.toString()
                    )
                    showLoading()
                    presenter!!.startVirtual(body)
                    QJL.e(TAG, "-local id:" + virtualId + " 用户触发开机 ---")
                }
                2 -> {
                    //启动中
                    Utils.ToastUtils("正在开机中,请稍后")
                }
                5 -> {
                    Utils.ToastUtils("桌面正在重启中")
                }
                else -> {
                    Utils.ToastUtils("正在关机中,请稍后")
                }
            }
        }
    }

    /**
     * The close icon collapses the banner only if it is currently shown.
     */
    private fun initSocketNotification() {
        mBinding.cloudDesktopNotification.setNotificationCloseClick(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (mBinding.cloudDesktopNotification.isShow) {
                    mBinding.cloudDesktopNotification.collapseAnimation()
                }
            }

        })
    }


    private fun showLoading() {
        super.showLoadingLayer(true)
    }


    /**
     * Passes the whole record, its product config and the strategy flag for renaming the desktop.
     */
    private fun goDeviceManageActivity(bean: UserVirtualsBean.ResultBean) {
        val intent = Intent(mActivity, DeviceManageActivity::class.java)
        intent.putExtra("UserVirtualBean", bean)
        intent.putExtra("ProductConfig", bean.productConfig)
        intent.putExtra("modifyDesktopName", bean.strategy.isModifyDesktopName)
        startActivity(intent)
    }

    /**
     * Refuses when supportFee is 0 or the type is 1, and tells sub-accounts to use the main
     * account. Other users pass the real-name check before the renewal page opens with the encoded
     * productId, id and pricingMode query.
     */
    private fun goDesktopRenew(bean: UserVirtualsBean.ResultBean) {
        if (bean.supportFee == 0) {
            Utils.ToastUtils("该产品暂不支持续费")
            return
        }
        if (bean.virtualType == 1) {
            //计时机不支持续费
            Utils.ToastUtils("该产品暂不支持续费")
            return
        }
        if (UserInforUtils.getAccountType(mActivity) != 3) {
            if(!checkRealName()){
                getRealName()
                return
            }
            val token = SPUtils.getString(mActivity, "SPUTILS_TOKEN", "")
            val url = StringBuilder(
                (Api.IsWebHead() + Api.IsCalneBex()
                        + "billing/app/renewal")
            )
            val param = "?productId=" + bean.productId + "&id=" + bean.virtualId +
                    "&pricingMode=" + bean.pricingMode
            try {
                url.append(URLEncoder.encode(param, "UTF-8"))
            } catch (e: UnsupportedEncodingException) {
                throw RuntimeException(e)
            }
            WebPayActivity.goWebPayActivity(
                mActivity,
                url.toString() + "&token=" + token
            )
        } else {
            ToastUtils.show("子账号如需续费，请联系主账号操作")
        }
    }

    /**
     * Bottom menu for one desktop, not shown for statuses 16 and 17. Renew follows
     * Utils.isCanRenew, cloud disk follows the region check, and delete depends on status, type
     * and expiry; every handled tap closes the sheet afterwards.
     */
    private fun showVirtualMore(userVirtualBean: UserVirtualsBean.ResultBean) {
        val virtualStatus = userVirtualBean.virtualStatus
        if (virtualStatus != 16
            && virtualStatus != 17
        ) {
            val binding = DesktopMoreLayoutBinding.inflate(layoutInflater)
            val holder = BaseViewHolder(binding.root)

            PopuUtils.getInstance().showBottomDialog(
                binding.root,
                mActivity,
                object : PopuUtils.ResultCallback {
                    override fun bindData(layer: Layer) {
                        binding.topView.setContent(userVirtualBean, holder, true);

                        setVisible(binding.renewLayout, Utils.isCanRenew(userVirtualBean))
                        setVisible(binding.diskLayout, checkRegionCloudDisk(userVirtualBean.regionId))

                        if (userVirtualBean.virtualStatus == 4) {
                            val time = userVirtualBean.effectEndTime
                            val end: Long = TimerUtils.dateToStamp(time)
                            val current = System.currentTimeMillis()
                            // Example: an end time one hour ahead gives a positive difference, so
                            // isWillExpired is true and a type-2 desktop hides the delete entry.
                            val isWillExpired: Boolean = end - current > 0
                            when {
                                userVirtualBean.virtualType == 2 -> {
                                    holder.setGone(R.id.delete_layout, isWillExpired)
                                }
                                userVirtualBean.virtualType == 3
                                        || userVirtualBean.virtualType == 4
                                        || userVirtualBean.virtualType == 5 -> {
                                    if (isWillExpired && userVirtualBean.remainingTime > 0) {
                                        holder.setGone(R.id.delete_layout, true)
                                    } else {
                                        holder.setGone(R.id.delete_layout, false)
                                    }
                                }
                            }
                        } else {
                            // When not in status 4, only type 1 can be deleted from here, and the
                            // delete handler below still refuses it unless it is in status 4.
                            if (userVirtualBean.virtualType == 1) {
                                holder.setGone(R.id.delete_layout, false)
                            } else {
                                holder.setGone(R.id.delete_layout, true)
                            }
                        }


                    }

                    override fun onClickListener(view: View) {
                        when (view.id) {
                            //云盘
                            R.id.disk_layout -> {
                                getReadWritePermission(
                                    userVirtualBean.regionId,
                                    userVirtualBean.regionName
                                )
                            }
                            R.id.renew_layout -> {
                                goDesktopRenew(userVirtualBean)
                            }
                            R.id.manage_layout -> {
                                goDeviceManageActivity(userVirtualBean)
                            }
                            R.id.delete_layout -> {
                                if (userVirtualBean.virtualType == 1 && userVirtualBean.virtualStatus != 4) {
                                    DialogUtils.showCommonMsgDialog(
                                        mActivity,
                                        "当前云桌面处于开机状态，请先关机后再进行删除操作。",
                                        "提示",
                                        null,
                                        null,
                                        getString(R.string.sure)
                                    )
                                    return
                                }
                                val msg = "当前机器\"" + userVirtualBean.virtualName + "\"删除后桌面及相关数据无法恢复！确定要删除吗？"
                                showDeleteVirtualDialog(
                                    userVirtualBean.virtualId,
                                    msg
                                )
                            }
                            R.id.restart_layout -> {
                                if (userVirtualBean.virtualStatus == 1) {
                                    showOperateVirtualDialog(userVirtualBean.virtualId, userVirtualBean.virtualType, 3)
                                }else{
                                    ToastUtils.show("当前机器未开机，不可重启")
                                }

                            }
                        }
                        PopuUtils.getInstance().hideBottomLayer()
                    }
                },
                R.id.restart_layout,R.id.renew_layout,R.id.disk_layout, R.id.manage_layout,
                R.id.delete_layout,R.id.close,R.id.ll_bg
            )


        }
    }


    /**
     * op 3 means restart and op 2 means stop, and each keeps its own SHOW_EXIT_DIALOG<op>
     * preference. When that preference is true the action runs at once; otherwise the checkbox
     * toggles the field and confirm saves it before running the action.
     */
    private fun showOperateVirtualDialog(virtualId: Long, virtualType: Int, op: Int) {
        isNotShowDialog =
            SPUtils.getBoolean(context, "SHOW_EXIT_DIALOG" + op, false)

        if (isNotShowDialog) {
            operateVirtual(op, virtualId)
            return
        }

        val layer = AnyLayer.dialog(context)
            .contentView(R.layout.pop_up_disconnect)
            .backgroundColorInt(getColorExt(R.color.dialog_bg))
            .cancelableOnTouchOutside(true)
            .cancelableOnClickKeyBack(true)
            .contentAnimator(object : Layer.AnimatorCreator {
                override fun createInAnimator(target: View): Animator {
                    return AnimatorHelper.createZoomAlphaInAnim(target)
                }

                override fun createOutAnimator(target: View): Animator {
                    return AnimatorHelper.createZoomAlphaOutAnim(target)
                }
            })
            .onClickToDismiss(
                R.id.fl_dialog_no
            )
            .onClick({ layer, v ->
                val id: Int = v.id
                val agree: ImageView = layer.getView(R.id.iv_agree)
                if (id == R.id.fl_dialog_yes) {
                    // The checkbox state is saved only on confirm, so cancelling never sets "don't
                    // ask again".
                    SPUtils.putBoolean(context, "SHOW_EXIT_DIALOG" + op, isNotShowDialog)
                    layer.dismiss()
                    operateVirtual(op, virtualId)

                } else if (id == R.id.ll_agree) {
                    if (isNotShowDialog) {
                        agree.setImageResource(R.mipmap.user_agreement_check_un)
                    } else {
                        agree.setImageResource(R.mipmap.user_agreement_check_en)
                    }
                    isNotShowDialog = !isNotShowDialog
                }
            }, R.id.fl_dialog_yes, R.id.ll_agree)


        layer.show()
        val tvDialogContent: TextView = layer.getView(R.id.tv_dialog_content)
        val tvDialogTitle: TextView = layer.getView(R.id.tv_dialog_title)

        if (op == 3) {
            tvDialogTitle.text = "确定重启吗？"
            if (virtualType == 1) {
                tvDialogContent.text = "重启后您的所有进程将会结束，请确认您的资料已经保存，未结算费用将在下一次整点计算。"
            } else {
                tvDialogContent.text = "重启后您的所有进程将会结束，请确认您的资料已经保存。"
            }
        } else if (op == 2) {
            tvDialogTitle.text = "确定要关机吗？"
            if (virtualType == 1) {
                tvDialogContent.text = "关机后您的所有进程将会结束，请确认您的资料已经保存，未结算费用将在下一次整点计算。"
            } else {
                tvDialogContent.text = "关机后您的所有进程将会结束，请确认您的资料已经保存。"
            }
        }
    }

    /**
     * Any op other than 2 or 3 does nothing; restart shows progress after the request.
     */
    private fun operateVirtual(op: Int, virtualId: Long) {
        if (op == 3) {//重启操作
            if (null != presenter) {
                presenter!!.restartVirtual(virtualId)
                showProgress()
            }
        } else if (op == 2) {//关机操作
            if (null != presenter) {
                try {
                    val jsonObject = JSONObject()
                    jsonObject.put("virtualId", virtualId)
                    val body = RequestBody.create(
                        MediaType.parse("application/json;charset=UTF-8"),
                        jsonObject.toString()
                    )
                    presenter!!.stopVirtual(body)
                    QJL.e(TAG, "-local id:$virtualId 用户触发关机 ---")
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * 搜索的空白布局
     */
    private fun searchEmptyView() {
        mListEmptyView.llAddCloudDesktop.visibility = View.INVISIBLE
        mListEmptyView.ivNoData.setImageResource(R.mipmap.qj_search_no_data)
        setVisible(mListEmptyView.imgAdd, true)
        mListEmptyView.tvNoData.text = "很抱歉，没有搜索到结果"
    }


    /**
     * 删除产品
     */
    private fun showDeleteVirtualDialog(virtualId: Long, msg: String) {
        if (null == mActivity) {
            return
        }

        try {

            val layer = AnyLayer.dialog(mActivity)
                .contentView(R.layout.pop_up_unified)
                .backgroundColorInt(getColorExt(R.color.dialog_bg))
                .contentAnimator(object : Layer.AnimatorCreator {
                    override fun createInAnimator(target: View): Animator {
                        return AnimatorHelper.createZoomAlphaInAnim(target)
                    }

                    override fun createOutAnimator(target: View): Animator {
                        return AnimatorHelper.createZoomAlphaOutAnim(target)
                    }
                })
                .onClickToDismiss(
                    R.id.fl_dialog_no
                ).onClick(
                    { layer, view ->
                        layer.dismiss()
                        deleteVirtual(virtualId)
                    }, R.id.fl_dialog_yes
                )

            layer.show()

            val tvDialogContent: TextView? = layer.getView(R.id.tv_dialog_content)
            val tvDialogTitle: TextView? = layer.getView(R.id.tv_dialog_title)
            val tvDialogOkTitle: TextView? = layer.getView(R.id.tv_dialog_yes)
            tvDialogContent!!.text = msg
            tvDialogOkTitle!!.text = "确定删除"
            tvDialogTitle!!.text = "提示"

        } catch (e: Resources.NotFoundException) {
            e.printStackTrace()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }

    /**
     * 删除机器操作
     */
    private fun deleteVirtual(virtualId: Long) {
        if (null != presenter) {
            val jsonObject = JSONObject()
            try {
                jsonObject.put("virtualId", virtualId)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            showLoading()
            val body = RequestBody.create(
                MediaType.parse("application/json;charset=UTF-8"),
                jsonObject.toString()
            )
            presenter!!.deleteVirtual(body)
        }
    }


    override fun restartVirtual(result: Result<*>?) {

    }

    override fun setUpgrade(msg: UpgradeBean?) {

    }

    /**
     * Forwards touch state to the marquee only while it is visible.
     */
    fun onUserTouch(isDown: Boolean) {
        if (mBinding.marqueeListView.isVisible)
            mBinding.marqueeListView.onUserTouch(isDown)
    }

}
