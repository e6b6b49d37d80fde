/*
 * Shows the signed-in user's cloud desktops as either a paged carousel or a scrolling list, and
 * drives the user actions on them: connect, power on and off, restart, rebuild, delete, renew, add
 * and search. Loading runs one way: getUserVirtual asks the view model, whose LiveData result goes
 * to setUserVirtual, is cached, and is drawn by setListData. The presenter answers power, coupon,
 * banner, region and real-name requests through the CloudView callbacks below. RxBus events and
 * socket messages trigger fresh loads, and a self-reposting one-minute runnable redraws the list
 * while any desktop has a scheduled shutdown open. getLayoutView must inflate mBinding before
 * initView and initData use it, and checkLoginState decides whether any loading happens at all.
 */
package com.calnebex.ui.main.cloudmvp

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Parcelable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexboxLayout
import com.hjq.toast.Toaster
import com.sylelio.baselibrary.rxbus.RxBus2
import com.sylelio.baselibrary.rxbus.SocketEvent
import com.sylelio.baselibrary.rxbus.WebSocketEvent
import com.sylelio.utils.MmkvCache
import com.sylelio.utils.QJL
import com.sylelio.utils.QJUtils
import com.sylelio.utils.ResUtil
import com.sylelio.utils.ThreadPoolUtils
import com.calnebex.MyApplication
import com.calnebex.R
import com.calnebex.adapter.CloudDesktopListAdapter
import com.calnebex.adapter.CloudDesktopPagerAdapter
import com.calnebex.adapter.CouponDialogListAdapter
import com.calnebex.adapter.HourListAdapter
import com.calnebex.adapter.MultipleItem
import com.calnebex.adapter.SpaceItemDecoration
import com.calnebex.api.Api
import com.calnebex.basemvvm.adapter.BaseRecyclerAdapter
import com.calnebex.basemvvm.adapter.listener.OnItemClickListener
import com.calnebex.bean.Banner
import com.calnebex.bean.FindUserCouponsBean
import com.calnebex.bean.HourDataBean
import com.calnebex.bean.PromptBean
import com.calnebex.bean.RaysyncServerBean
import com.calnebex.bean.RealNameTokenBean
import com.calnebex.bean.RegionDataBean
import com.calnebex.bean.Result
import com.calnebex.bean.ServerIdBean
import com.calnebex.bean.UpgradeBean
import com.calnebex.bean.UserVirtualsBean
import com.calnebex.click.OnLoadingListener
import com.calnebex.databinding.ClouddesktopFragmentBinding
import com.calnebex.databinding.DesktopMoreLayoutBinding
import com.calnebex.databinding.ItemBannerBinding
import com.calnebex.databinding.ViewDataDiskNoDataBinding
import com.calnebex.dialog.CommonDialog
import com.calnebex.rxbus.CloudEvent
import com.calnebex.rxbus.NetworkChangeEvent
import com.calnebex.ui.contactus.ContactUsActivity
import com.calnebex.ui.devicemanage.DeviceManageActivity
import com.calnebex.ui.login.LoginActivity
import com.calnebex.ui.main.MainActivity
import com.calnebex.ui.paymanage.WebPayActivity
import com.calnebex.ui.raysync.RaysyncListActivity
import com.calnebex.ui.raysync.RaysyncLocalDatabase
import com.calnebex.ui.realname.RealNameListActivity
import com.calnebex.utils.Constant
import com.calnebex.utils.GetNetIPUtils
import com.calnebex.utils.PermissionsUtils
import com.calnebex.utils.PopuUtils
import com.calnebex.utils.RealNameUtils
import com.calnebex.utils.SPUtils
import com.calnebex.utils.ShutdownUtils
import com.calnebex.utils.TimerUtils
import com.calnebex.utils.UserInforUtils
import com.calnebex.utils.getColorExt
import com.calnebex.utils.isNoEmpty
import com.calnebex.utils.isVisible
import com.calnebex.utils.setVisible
import com.calnebex.view.BaseMvpFragment
import com.calnebex.websocket.WebSocketUtils
import com.rayvision.core.log.L
import com.umeng.analytics.MobclickAgent
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import kotlinx.coroutines.launch
import okhttp3.RequestBody
import org.json.JSONException
import org.json.JSONObject
import per.goweii.anylayer.AnyLayer
import per.goweii.anylayer.DialogLayer
import per.goweii.anylayer.Layer

class CloudDesktopFragment() : BaseMvpFragment<CloudModel, CloudView, CloudPresenterImp>(), CloudView, View.OnClickListener {
    /**
     * Empty-state view handed to the list adapter. It is inflated once in initView and kept for
     * the fragment's lifetime, and setEmptyViewData rewrites its image and texts for the
     * logged-out, empty and no-search-result states.
     */
    private lateinit var mListEmptyView: ViewDataDiskNoDataBinding
    private lateinit var mBinding: ClouddesktopFragmentBinding
    /**
     * Bottom sheet for picking an hourly product. setHourData creates it lazily and reuses it on
     * later calls, and onDestroyView dismisses and releases it.
     */
    private var mDialogLayer: DialogLayer? = null
    /**
     * Set only by checkLoginState, from whether a token is stored. getUserVirtual, freshData and
     * onResume do nothing while it is false.
     */
    private var isLoginState = false
    private val mPageSize = 200
    private var mHasRaySyncServer = true
    /**
     * The sentinel -100 means no product has been picked. setHourData resets it each time the
     * sheet opens, and the confirm button refuses to submit until a row click replaces it.
     */
    private var productId = -100
    /**
     * Set when a connection screen returns result code 2. The next onResume consumes it to show
     * the shutdown prompt, then clears it.
     */
    private var isShoutDown = false
    /**
     * The user's preferred layout, persisted as userChooseViewPager with a default of true.
     * setListData shows the pager only when this is true and there is at least one desktop.
     */
    private var isShowViewPager = false
    private var mDesktopPager2Adapter: CloudDesktopPagerAdapter? = null
    private var mDesktopListAdapter: CloudDesktopListAdapter? = null
    /**
     * Mirrors the "don't ask again" checkbox of the operate dialog. It is loaded from
     * SHOW_EXIT_DIALOG plus the operate type, and toggled in place while the dialog is open.
     */
    private var isNotShowDialog = false
    /**
     * Page counter, reset to 1 on every refreshing load. Loads with isRefresh false leave it
     * unchanged.
     */
    private var mPage = 1
    /**
     * Only regions that report cloud-disk support are kept (see setRegionData), so lookups here
     * find nothing for any other region.
     */
    private var mRegionData: MutableList<RegionDataBean> = mutableListOf() //地域

    /**
     * The full, unfiltered desktop list from the last load. Searches filter a copy of it and the
     * shutdown runnable redraws from it, so search results must never replace it.
     */
    private var userVirtual: MutableList<UserVirtualsBean.UserVirtual> = mutableListOf()
    /**
     * Region the list was last loaded for. It is -1 until read from UserInforUtils, and the
     * changeRegionId event compares against it to skip reloading the same region.
     */
    private var mRegionId: Long = -1
    /**
     * Set from a product row click or from the desktop being started. It is sent as the Name
     * attribute of the add and start analytics events.
     */
    private var mProductName: String? = null // 加云台名称
    /**
     * Lets onResume skip a reload on the first resume, because checkLoginState, called from
     * initData, already started one.
     */
    private var isFirstOnResume = true

    //优惠券
    private var couponReady = false
    private var couponLayer: Layer? = null
    private var couponReceiveAdapter: CouponDialogListAdapter? = null
    private var isShowCouponLayer = false
    /**
     * Desktop whose power action is in progress. connectDesktop and turnOn set it; stopInfo,
     * showDialogView and showOperateVirtualDialog read it to pick dialog text and the type-10
     * path.
     */
    private var mCurrentMultipleItem: MultipleItem? = null
    /**
     * History chips show at most MAX_HISTORY_ROWS times MAX_TAGS_PER_ROW entries, 2 × 3 = 6, which
     * matches the six entries performSearch keeps.
     */
    private val MAX_HISTORY_ROWS = 2
    private val MAX_TAGS_PER_ROW = 3

    /**
     * setEmptyViewData reads this to show the no-result image and text instead of the add-desktop
     * prompt.
     */
    private var isSearching = false  // 标记是否在搜索状态
    /**
     * setUserVirtual shows the success toast once for this flag and clears it, so only
     * user-started reloads announce themselves.
     */
    private var isActive = false  // 标记是否为手动刷新

    /**
     * 获取viewModel
     */
    private val mViewModel: CloudDesktopViewModel by viewModels()

    // 搜索历史
    private val searchHistory = mutableListOf<String>()


    /**
     * Lets the host build the fragment with its activity already set. initView overwrites
     * mActivity with the attached activity anyway.
     */
    constructor(activity: FragmentActivity) : this() {
        mActivity = activity
    }

    /**
     * Redraws the full list, then re-arms itself every 60 s while at least one desktop has its
     * scheduled shutdown open, so per-card shutdown state stays current. Once none is open it
     * draws once and stops. Both branches draw the same list; only the re-arming differs.
     */
    private val shutdownRunnable = Runnable {
        val userVirtual = this.userVirtual.filter {
            ShutdownUtils.isOpenShutdown(it).isOpen
        }
        if (userVirtual.isEmpty()) {
            setListData(this.userVirtual)
        } else {
            setListData(this.userVirtual)
            startLooper()
        }
    }

    /**
     * Posts one run 60 000 ms (one minute) ahead. Only the runnable itself and the list observer
     * schedule it, and the observer removes pending runs first, so at most one run is ever
     * pending.
     */
    private fun startLooper() {
        handler.postDelayed(shutdownRunnable, 60000)
    }

    /**
     * Wires every outside trigger for reloading: CloudEvent pay states from other screens, socket
     * events, and the view model's list and loading LiveData. The RxBus streams are bound to this
     * fragment through toObservable(this, ...). The LiveData observers use viewLifecycleOwner, so
     * this must run once the view exists, as it does from initData.
     */
    private fun initRxBus() {
        val subscribe = RxBus2.getInstance().toObservable(this, CloudEvent::class.java)
        subscribe.subscribe {
            // Pay state "1" reloads from page 1, so a change made on the payment side shows up in
            // the list.
            if (it.getPayState() == "1" && presenter != null) {
                getUserVirtual(true)
            }
            if ("logout" == it.getPayState()) {
                //退出登录时先把开机提示设置不显示
                Constant.isShowPushMsg = false
                WebSocketUtils.closeConnect("logout")
            }
            if ("changeRegionId" == it.getPayState() && presenter != null) {
                val regionId = it.getRegionId()
                // Non-positive ids and the region already shown are ignored. For example,
                // switching from region 3 to 3 does nothing, while 3 to 5 stores the new name, id
                // and net name before reloading. getUserVirtual then reads the new id back from
                // UserInforUtils.
                if (regionId > 0 && regionId != mRegionId) {
                    val regionName = it.getRegionName()
                    mRegionId = regionId
                    UserInforUtils.putRegionName(mActivity, regionName)
                    UserInforUtils.putRegionId(mActivity, mRegionId)
                    UserInforUtils.putRegionNetName(mActivity, it.getNetName())
                    getUserVirtual(true)
                }
            }
        }

        RxBus2.getInstance().toObservable(this, NetworkChangeEvent::class.java).subscribe { }
        //socket监听
        RxBus2.getInstance().toObservable(this, SocketEvent::class.java).subscribe() {
            // virtualRefresh always reloads. virtual reloads only when the event's desktop is in
            // the current list, then separately relays power values for the desktop stored as
            // current.
            if (it.type == "virtualRefresh") {
                getUserVirtual(true)
            } else if (it.type == "virtual") {
                val list = getUserVirtualData(userVirtual)
                if (list.isNotEmpty()) {
                    for (item in list) {
                        // The scan stops at the first item of type 2. getUserVirtualData only
                        // builds type 1 items, so here the whole list is searched.
                        if (item.itemType == 2) break
                        if (item.getUserVirtualBean()?.getVirtualId() == it.virtualId) {
                            // 修改当前云台状态
                            getUserVirtual(true)
                            break
                        }
                    }
                }
                // Values 4 and 3 for the desktop that connectDesktop or turnOn stored as
                // mVirtualId are re-posted as WebSocketEvent 4 and 5 respectively. Events for any
                // other desktop are not relayed.
                val isStop = it.value == 4
                val isStart = it.value == 3
                val isCurrent = it.virtualId == mViewModel.mVirtualId
                if (isStop && isCurrent) {
                    RxBus2.getInstance().post(WebSocketEvent(4))
                }
                if (isStart && isCurrent) {
                    RxBus2.getInstance().post(WebSocketEvent(5))
                }
            }
        }
        //观察云桌面列表数据
        mViewModel.userVirtualLiveData.observe(viewLifecycleOwner) {
            // Null results are ignored. Each list is cached under userDesktopListCache, and the
            // shutdown runnable is restarted: the pending run is removed before posting, so two
            // one-minute chains never overlap.
            it ?: return@observe
            setUserVirtual(it)
            MmkvCache.putObj("userDesktopListCache", it)
            handler.removeCallbacks(shutdownRunnable)
            handler.post(shutdownRunnable)
        }
        //观察加载对话框
        mViewModel.isShowLoading.observe(viewLifecycleOwner) {
            showLoadingLayer(it)
        }
    }

    /**
     * Dispatches clicks for the header buttons and the empty-state row. Add and add-row clicks
     * share goAddCloudDesktop, which also routes logged-out users to login.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.add_cloud, R.id.ll_add_cloud_desktop -> {
                goAddCloudDesktop()
            }

            // Manual refresh shows the loading layer, reconnects the socket and marks the load as
            // user-started, so setUserVirtual toasts when it succeeds.
            R.id.refresh_list -> {
                if (presenter != null) {
                    showProgress()
                    WebSocketUtils.connected()
                    isActive = true
                    getUserVirtual(true)
                }
            }

            // Flips and persists the preferred layout, then reloads. setListData decides the
            // layout actually shown, which stays the list while there are no desktops.
            R.id.switch_list_mode -> {
                isShowViewPager = !isShowViewPager
                SPUtils.putBoolean(mActivity, "userChooseViewPager", isShowViewPager)
                setSwitchListMode(isShowViewPager)
                showProgress()
                getUserVirtual(true)
            }

            R.id.banner_close -> {
                mBinding.bannerClose.setVisible(false)
                mBinding.bannerPage.setVisible(false)
                mBinding.bannerIndicator.setVisible(false)
            }

            // Opens the search overlay with an empty box. Results are applied only when
            // performSearch runs, from the enter key, the search icon or a history chip.
            R.id.search -> {
                if (presenter != null) {
                    mBinding.searchEdit.setText("")
                    mBinding.flSearchContainer.setVisible(true)
                }
            }

            R.id.iv_clear -> {
                mBinding.searchEdit.setText("")
            }

            R.id.iv_delete_history -> {
                SearchHistoryManager.clearHistory(requireContext())
                updateSearchHistoryView()
            }
        }
    }

    /**
     * Filters the full list by case-insensitive substring match on id or name. For example, query
     * "12" keeps a desktop with id 5120 and one named "Lab12". An empty query matches every
     * desktop, so it restores the whole list and leaves search mode. The filter never changes
     * userVirtual itself.
     */
    private fun performSearch(query: String, isSaveHistory: Boolean) {
        val newData = userVirtual.filter { user ->
            "${user.getVirtualId()}".contains(query, true) || user.getVirtualName()
                .contains(query, true)
        }
        hideSoftKeyboard()
        if (query.isEmpty()) {
            isSearching = false
            // 退出搜索状态，恢复原始数据
            setEmptyViewData(false)
            setListData(newData)
            return
        }
        // Search mode must be set before setEmptyViewData, so the empty view shows the no-result
        // picture and text when nothing matches.
        isSearching = true
        setEmptyViewData(true)
        setListData(newData)
        //搜索到了显示处理，没搜索到也应该显示，所以不能统一放到下面
        if (isSaveHistory) {
            // History holds at most six unique queries, newest first. A new query goes to the head
            // and the seventh entry is dropped: [a,b,c,d,e,f] plus g gives [g,a,b,c,d,e]. A
            // repeated query only moves to the head, so the size does not change.
            val isExist = searchHistory.contains(query)
            if (!isExist) {
                searchHistory.add(0, query)  // 插到列表头部（最新在最前）
                if (searchHistory.size > 6) { // 若超过 6 个
                    searchHistory.removeAt(6)
                }
                SearchHistoryManager.saveHistory(
                    context?.applicationContext,
                    searchHistory
                )
                // The rebuild reloads searchHistory from storage, so the in-memory list always
                // ends equal to what was saved.
                updateSearchHistoryView()
            } else {
                // 重复记录，放到最前面
                searchHistory.remove(query)
                searchHistory.add(0, query)
                SearchHistoryManager.saveHistory(
                    context?.applicationContext,
                    searchHistory
                )
                updateSearchHistoryView()
            }
        }
    }

    /**
     * Hides the keyboard using the search box's window token. requireContext means the fragment
     * must be attached when this is called.
     */
    private fun hideSoftKeyboard() {
        val imm =
            requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(mBinding.searchEdit.windowToken, 0)
    }


    /**
     * Sets only the mode icon; setListData decides which container is visible.
     */
    private fun setSwitchListMode(isPager: Boolean) {
        if (isPager) {
            mBinding.switchListMode.setImageResource(R.mipmap.switch_pager_mode)
        } else {
            mBinding.switchListMode.setImageResource(R.mipmap.switch_list_mode)
        }
    }

    /**
     * Logged-out users go to login. Logged-in sub-accounts (account type 3) get a toast and stop
     * there. Other accounts must pass the real-name check before the product page opens in
     * WebPayActivity, with the stored token appended to the URL.
     */
    private fun goAddCloudDesktop() {
        if (isLoginState) {
            if (UserInforUtils.getAccountType(mActivity) == 3) {
                //当前为子账号，请前往主账号添加
                Toaster.show("当前账号不支持添加，请联系主账号操作")
                return
            }

            //========前置实名认证提示========================================
            checkRealName {
                // The token is read at click time, when the check passes, so the page gets the
                // current stored session.
                val token = SPUtils.getString(mActivity, "SPUTILS_TOKEN", "")
                val webUrl = Api.IsWebHead()+Api.IsCalneBex() + "product/client&token=$token"
                mActivity?.let { WebPayActivity.goWebPayActivity(it, webUrl) }
            }
        } else {
            startActivity(Intent(mActivity, LoginActivity::class.java))
        }
    }

    /** Runs [onRealNamed] once the fetched (or, offline, cached) real-name state is verified; otherwise shows the real-name dialog. */
    private fun checkRealName(onRealNamed: () -> Unit) {
        RealNameUtils.ensureRealName(this, object : RealNameUtils.ResultCallback {
            override fun onResult(isRealNamed: Boolean) = if (isRealNamed) onRealNamed() else getRealName()
        })
    }

    /**
     * Lets the host re-run the login check. It has no effect until getLayoutView has inflated
     * mBinding.
     */
    fun changeLoginState() {
        checkLoginState()
    }

    /**
     * The token stored under SPUTILS_TOKEN is the only login signal. With no token, the screen is
     * reset to the logged-out state: refresh disabled, notification hidden, list cleared and the
     * pager preference ignored. With a token, the saved layout preference is restored and an empty
     * list is shown until data arrives. Then the desktop load starts, the socket reconnects, and
     * prompts and banners are requested.
     */
    private fun checkLoginState() {
        val token = SPUtils.getString(mActivity, "SPUTILS_TOKEN", "")
        if (!::mBinding.isInitialized) {
            return
        }
        if (TextUtils.isEmpty(token)) {
            isLoginState = false
            mBinding.refreshList.visibility = View.INVISIBLE
            mBinding.smartRefreshLayout.setEnableRefresh(false)
            mBinding.cloudDesktopNotification.hide()
            isShowViewPager = false
            // The empty view must be switched before the list is cleared, so the cleared list
            // shows the login prompt rather than the add prompt.
            setEmptyViewData(false)
            // userVirtual is cleared too; otherwise a later search or shutdown tick would redraw
            // the previous account's desktops.
            userVirtual.clear()
            setListData(listOf())
            setSwitchListMode(isShowViewPager)
            mBinding.marqueeListView.setVisible(false)
        } else {
            isLoginState = true
            setEmptyViewData(true)
            isShowViewPager = SPUtils.getBoolean(mActivity, "userChooseViewPager", true)
            setListData(listOf())
            setSwitchListMode(isShowViewPager)
            mBinding.refreshList.visibility = View.VISIBLE
            mBinding.smartRefreshLayout.setEnableRefresh(true)
            freshData()
            WebSocketUtils.connected()
            presenter?.getPromptList()
            presenter?.getBannerList()
        }
    }

    /**
     * isLogin picks the image, with the logo shown when logged out. isSearching overrides the text
     * and hides the add row, so during a search the add row is hidden whatever isLogin is.
     */
    private fun setEmptyViewData(isLogin: Boolean) {
        if (isLogin) {
            if (isSearching) {
                mListEmptyView.ivNoData.setImageResource(R.mipmap.qj_search_no_data)
            } else {
                mListEmptyView.ivNoData.setImageResource(R.mipmap.qj_data_disk_no_data)
            }
        } else {
            mListEmptyView.ivNoData.setImageResource(R.mipmap.qj_logo_horizontal)
        }
        if (isSearching) {
            mListEmptyView.tvNoData.text = "很抱歉，没有搜索到结果"
            mListEmptyView.llAddCloudDesktop.setVisible(false)
        } else {
            mListEmptyView.llAddCloudDesktop.setVisible(true)
            mListEmptyView.imgAdd.setVisible(isLogin)
            // Logged out, the add row reads 去登录 with no plus icon. Its click, handled in onClick
            // for ll_add_cloud_desktop, still goes through goAddCloudDesktop, which sends the user
            // to login.
            mListEmptyView.tvAddText.text = if (isLogin) getString(R.string.add_cloud) else "去登录"
            mListEmptyView.tvNoData.text =
                if (isLogin) getString(R.string.cloud_des) else getString(R.string.cloud_desktop_login_msg)
        }
    }

    /**
     * Runs the login-time loads. The activity coupon request is made only until a coupon dialog
     * has been shown once (flag QJ_GET_ACTIVITY_COUPON). It also loads the desktop list and starts
     * a background refresh of the public IP, stored as GET_NET_IP. The RaysyncLocalDatabase
     * getInstance result is discarded; only the call itself happens here.
     */
    private fun freshData() {
        if (presenter != null && isLoginState) {

            RaysyncLocalDatabase.getInstance(MyApplication.getContext())

            if (!SPUtils.getBoolean(mActivity, "QJ_GET_ACTIVITY_COUPON", false)) {
                presenter.getActivityCouponList()
            }
            getUserVirtual(true)

            mRegionId = UserInforUtils.getRegionId(mActivity)
            // The IP lookup runs on the thread pool instead of the main thread, and SPUtils is
            // written from that worker thread.
            ThreadPoolUtils.execute {
                //重新获取IP
                val ipString = GetNetIPUtils.GetNetIp()
                SPUtils.putString(mActivity, "GET_NET_IP", ipString)
            }
        }
    }

    /**
     * Feeds the notice texts to the marquee. A null or empty list hides it; a non-empty list does
     * not change its visibility here.
     */
    override fun setPromptList(data: List<PromptBean>?) {
        if (data.isNoEmpty()) {
            val list = data!!.map {
                it.getNoticeContent()
            }
            mBinding.marqueeListView.setContent(list)
        } else {
            mBinding.marqueeListView.setVisible(false)
        }
    }

    /**
     * Keeps only enabled banners for the current device class, and hides the whole banner block
     * when none remain. The adapter is created once and reused, and the indicator dots are rebuilt
     * to the new count on every call.
     */
    override fun setBanner(data: List<Banner>?) {
        L.i(TAG, "setBanner ${data?.size}")
        val banner = data?.filter {
            // 非平板取平台 6，平板取平台 8
            (it.platforms == 6 && !QJUtils.isPad() || (it.platforms == 8 && QJUtils.isPad()))
                    && it.status
        }
        if (banner.isNullOrEmpty()) {
            mBinding.bannerClose.setVisible(false)
            mBinding.bannerPage.setVisible(false)
            mBinding.bannerIndicator.setVisible(false)
            return
        }
        mBinding.bannerPage.setVisible(true)
        mBinding.bannerClose.setVisible(true)
        if (bannerAdapter == null) initBannerPage()
        bannerAdapter?.setNewData(banner)
        initBannerIndicator(banner.size)
    }

    /**
     * Adds one dot per banner, with 2 dp side margins, and marks the first as selected to match
     * the pager's starting page.
     */
    private fun initBannerIndicator(count: Int) {
        mBinding.bannerIndicator.setVisible(true)
        mBinding.bannerIndicator.removeAllViews()
        val mo = ResUtil.dp2px(2)
        for (i in 0 until count) {
            val imageView = ImageView(mActivity)
            val params =
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            params.setMargins(mo, 0, mo, 0)
            imageView.layoutParams = params
            imageView.setImageResource(R.drawable.bg_indicator_selector)
            mBinding.bannerIndicator.addView(imageView)
        }
        changeCurrentIndicator(0)
    }

    /**
     * Marks only the dot at selectedPosition; an index outside 0 until childCount leaves every dot
     * unselected.
     */
    private fun changeCurrentIndicator(selectedPosition: Int) {
        val count = mBinding.bannerIndicator.childCount
        for (i in 0 until count) {
            val imageView: ImageView = mBinding.bannerIndicator.getChildAt(i) as ImageView
            val resId = if (i == selectedPosition) {
                R.drawable.bg_banner_indicator_selected
            } else {
                R.drawable.bg_banner_indicator_unselected
            }
            imageView.setImageResource(resId)
        }
    }

    private var bannerAdapter: BaseRecyclerAdapter<Banner, ItemBannerBinding>? = null

    /**
     * Creates the banner adapter and links page changes to the dots. A click opens the banner's
     * jumpUrl behind the web head with &token= appended, and does nothing when the URL is null or
     * empty.
     */
    private fun initBannerPage() {
        bannerAdapter = BaseRecyclerAdapter(R.layout.item_banner)
        mBinding.bannerClose.setVisible(true)
        mBinding.bannerPage.adapter = bannerAdapter
        mBinding.bannerPage.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                changeCurrentIndicator(position)
            }
        })

        bannerAdapter?.setOnItemListener(object : OnItemClickListener<Banner> {
            override fun onItemClick(data: Banner?, position: Int) {
                super.onItemClick(data, position)
                if (data?.jumpUrl.isNullOrEmpty()) return
                val token = SPUtils.getString(MyApplication.mContext, "SPUTILS_TOKEN", "")
                val token1 = "&token=$token"
                val bannerUrl = Api.IsWebHead() + data?.jumpUrl + token1
                mActivity?.let { WebPayActivity.goWebPayActivity(it, bannerUrl) }
            }
        })
    }

    /**
     * Single entry point for reloading the list. It does nothing while logged out, re-reads the
     * region id, asks the view model for desktops (delivered through userVirtualLiveData) and asks
     * the presenter for region data.
     */
    private fun getUserVirtual(isRefresh: Boolean) {
        if (!isLoginState) return
        if (isRefresh) {
            mPage = 1
        }
        mRegionId = UserInforUtils.getRegionId(mActivity)
        if (presenter != null) {
            mViewModel.getUserVirtual()
            presenter?.getRegionData()
        }
    }

    override fun createModel(): CloudModel = CloudModelImp()

    override fun createView(): CloudView = this

    override fun createPresenter(): CloudPresenterImp = CloudPresenterImp()

    override fun createLifecycle(): LifecycleOwner = this

    override fun showProgress() {
        showLoadingLayer(true)
    }

    /**
     * Also ends a pull-to-refresh in progress, so the refresh header stops spinning once the
     * presenter reports completion.
     */
    override fun hideProgress() {
        if (mBinding.smartRefreshLayout.isRefreshing) {
            mBinding.smartRefreshLayout.finishRefresh()
        }
        showLoadingLayer(false)
    }

    /**
     * Shows the error message and closes the loading layer. Unlike hideProgress, it does not
     * finish a pull-to-refresh.
     */
    override fun showLoadFailMsg(t: Throwable) {
        Toaster.show(t.message)
        showLoadingLayer(false)
    }

    override fun showData(bookBean: Result<*>) {

    }

    /**
     * Opens the product sheet with the region's hourly products, or with a tappable no-product
     * notice when the list is empty. A row click records the product id and name. Confirm posts
     * userId, productId and the current regionId to addVirtual, but refuses while productId is
     * still -100. With an empty list, confirm just closes the sheet.
     */
    override fun setHourData(hourData: List<HourDataBean>?) {
        productId = -100
        if (mDialogLayer == null) {
            mDialogLayer = PopuUtils.getInstance().showBottom(mActivity, R.layout.popu_add_cloud, false)
        }
        mDialogLayer!!.show()
        val mHourDataList: MutableList<HourDataBean>
        if (hourData.isNoEmpty()) {
            mHourDataList = hourData as MutableList<HourDataBean>
            val tvNoData = mDialogLayer!!.getView<View>(R.id.tv_pop_no_data)
            tvNoData.visibility = View.GONE
        } else {
            mHourDataList = mutableListOf()
            val tvNoData = mDialogLayer!!.getView<TextView>(R.id.tv_pop_no_data)
            tvNoData.visibility = View.VISIBLE
            // The span makes 购买套餐 tappable and leads to goAddCloudDesktop. LinkMovementMethod is
            // required, or the ClickableSpan never receives taps.
            val span = getSpannableString()
            tvNoData.text = span
            tvNoData.movementMethod = LinkMovementMethod.getInstance()
        }
        val adapter = HourListAdapter(mHourDataList)
        val manager = LinearLayoutManager(MyApplication.mContext)
        val popuAddRv = mDialogLayer!!.getView<RecyclerView>(R.id.popu_add_rv)
        mDialogLayer!!.onClickToDismiss(R.id.popu_add_tv_cancel)
        popuAddRv.layoutManager = manager
        popuAddRv.adapter = adapter
        val sure = mDialogLayer!!.getView<View>(R.id.popu_add_tv_sure)
        sure.setOnClickListener {
            if (!hourData.isNullOrEmpty()) {
                if (productId == -100) {
                    Toaster.show("请先选择相应产品")
                    return@setOnClickListener
                }
                if (presenter != null) {
                    val jsonObject = JSONObject()
                    try {
                        jsonObject.put("userId", SPUtils.getLong(MyApplication.mContext, "SPUTILS_USER_ID", 0L))
                        jsonObject.put("productId", productId)
                        // The region id is re-read at submit time, so a region change made while
                        // the sheet was open is sent.
                        mRegionId = UserInforUtils.getRegionId(mActivity)
                        jsonObject.put("regionId", mRegionId)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    val body = RequestBody.create(QJUtils.getMediaType(), jsonObject.toString())
                    presenter.addVirtual(body)
                }
                mDialogLayer!!.dismiss()
            } else {
                mDialogLayer!!.dismiss()
            }
        }
        adapter.setOnItemClickListener { _, _, position ->
            adapter.setClicks(position)
            productId = adapter.data[position].getProductId()
            mProductName = adapter.data[position].getProductName()
        }
    }

    /**
     * The range 14 to 18, end exclusive, covers exactly the four characters 购买套餐. The nine
     * characters before the newline take indices 0 to 8, the newline is 9, 立即去 is 10 to 12 and the
     * space is 13. Any change to the text means recounting these offsets.
     */
    private fun getSpannableString(): SpannableString {
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                goAddCloudDesktop()
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
                ds.color = getColorExt(R.color.colorAccent)
                ds.clearShadowLayer()
            }
        }
        val spannableString = SpannableString("该区域暂无按量配置\n立即去 购买套餐 或切换区域")
        spannableString.setSpan(clickableSpan, 14, 18, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }

    /**
     * Applies one loaded page: it ends pull-to-refresh, toasts once for a manual refresh, then
     * replaces userVirtual when the page begins at offset 0 and appends otherwise. For example,
     * begin 0 with 8 items gives 8; a following page with begin 8 and 4 items gives 12. An empty
     * result always clears the list, even for a later page.
     */
    private fun setUserVirtual(data: UserVirtualsBean) {
        if (mBinding.smartRefreshLayout.isRefreshing) {
            mBinding.smartRefreshLayout.finishRefresh()
        }
        if (isActive) {
            Toaster.show("刷新成功")
            isActive = false
        }
        val userVirtuals = data.getResult()
        if (userVirtuals.isNullOrEmpty()) {
            userVirtual.clear()
            setListData(listOf())
        } else {
            if (data.getPage().getBegin() == 0) {
                userVirtual.clear()
                userVirtual.addAll(userVirtuals)
            } else {
                userVirtual.addAll(userVirtuals)
            }
            setListData(userVirtual)
        }
    }

    /**
     * Any server change triggers a full reload from page 1.
     */
    override fun setServer(s: ServerIdBean) {
        getUserVirtual(true)
    }

    override fun setUpgrade(msg: UpgradeBean) {

    }

    /**
     * Reports the add with the product name chosen in the sheet, then reloads so the new desktop
     * appears.
     */
    override fun addVirtual(result: Result<*>) {
        Toaster.show("添加计时机成功")
        val map = HashMap<String, String?>()
        map["Name"] = mProductName
        MobclickAgent.onEvent(mActivity, "QJ_event_add", map)
        getUserVirtual(true)
    }

    /**
     * Start and stop results reload the list only while WebSocketUtils reports a socket failure.
     * Otherwise the socket's virtual event is left to trigger the reload.
     */
    override fun startVirtual(result: Result<*>) {
        val map = HashMap<String, String?>()
        map["Name"] = mProductName
        MobclickAgent.onEvent(mActivity, "QJ_event_start", map)
        QJL.e(TAG, "-local startVirtual success ---")
        if (WebSocketUtils.mWebSocketFailure) {
            getUserVirtual(true)
        }
    }

    override fun stopVirtual(result: Result<*>) {
        QJL.e(TAG, "-local stopVirtual success ---")
        if (WebSocketUtils.mWebSocketFailure) {
            getUserVirtual(true)
        }
    }

    override fun restartVirtual(result: Result<*>) {

    }

    /**
     * After the deleting toast, this behaves like a manual refresh: loading layer, socket
     * reconnect, and the refresh toast when the list arrives.
     */
    override fun setDelete() {
        Toaster.show("云桌面删除中")
        showProgress()
        WebSocketUtils.connected()
        isActive = true
        getUserVirtual(true)
    }

    /**
     * Sent with type 0 after returning from the connection screen; the matching result callback
     * reloads the list.
     */
    private fun uploadConnectRecord(virtualId: Long) {
        if (presenter != null) {
            presenter.uploadConnectRecord(virtualId, 0)
        }
    }

    /**
     * Only type 0 results schedule a reload, 1000 ms later on the fragment's handler.
     */
    override fun uploadConnectRecordResult(virtualId: Long, type: Int) {
        if (type == 0) {
            handler.postDelayed({
                getUserVirtual(true)
            }, 1000)
        }
    }

    /**
     * Reads minute from the result data, formats it with TimerUtils.stempToHour and shows the
     * shutdown confirmation. Malformed data only prints the JSON error, and no dialog appears.
     */
    override fun setStopVirtualInfo(result: Result<*>, virtualId: Long) {
        try {
            val jsonObject = JSONObject(result.getData().toString())
            val minute = jsonObject.getDouble("minute")
            showDialogView(TimerUtils.stempToHour(minute), virtualId)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Replaces the region cache with the non-null regions that support cloud disk. A null or empty
     * response leaves the cache empty.
     */
    override fun setRegionData(regionData: List<RegionDataBean?>?) {
        mRegionData.clear()
        if (regionData.isNoEmpty()) {
            for (bean in regionData!!) {
                if (bean != null && bean.isSupportCloudDisk()) {
                    mRegionData.add(bean)
                }
            }
        }
    }

    /**
     * 检查当前的区域是否支持云盘，CPU 架构不支持时直接返回 false
     */
    fun checkRegionCloudDisk(regionId: Long): Boolean {
        if (!QJUtils.isSupportRaySync()) {
            QJL.e(TAG, "checkRegionCloudDisk: arm64 not support", QJUtils.getCPUAbi())
            return false
        }
        // Because mRegionData holds only cloud-disk regions, a found id returns true. Any other
        // id, including -1 or an empty cache, returns false.
        if (mRegionData.isNotEmpty()) {
            mRegionData.forEach {
                if (it.getId() == regionId) {//有则返回是否支持
                    return it.isSupportCloudDisk()
                }
            }
        }
        return false
    }

    /**
     * Shows the blocking real-name prompt, which cannot be dismissed by an outside tap or back.
     * Main accounts get a choice, and yes opens RealNameListActivity. Sub-accounts (type 3) see a
     * single button with different text, and yes only closes the dialog.
     */
    override fun getRealName() {
        val layer = AnyLayer.dialog(mActivity!!)
            .contentView(R.layout.pop_real_name)
            .backgroundColorInt(getColorExt(R.color.dialog_bg))
            .cancelableOnTouchOutside(false)
            .cancelableOnClickKeyBack(false)
            .contentAnimator(RealNameAnimatorCreator())
            .onClickToDismiss(R.id.fl_dialog_no)
            .onClick({ layer: Layer, view: View? ->
                val accountType = UserInforUtils.getAccountType(mActivity)
                if (presenter != null && accountType != 3) {
                    startActivity(Intent(mActivity, RealNameListActivity::class.java))
                }
                layer.dismiss()
            }, R.id.fl_dialog_yes)
        layer.show()
        val tvDialogContent = layer.getView<TextView>(R.id.tv_dialog_content)
        val tvYes = layer.getView<TextView>(R.id.tv_dialog_yes)
        if (UserInforUtils.getAccountType(mActivity) == 3) {
            //子账号只弹一个框
            tvDialogContent.text = resources.getString(R.string.real_name_dialog_sub_msg)
            layer.getView<View>(R.id.fl_dialog_no).visibility = View.GONE
            tvYes.text = resources.getString(R.string.real_name_dialog_sub_yes)
        } else {
            tvDialogContent.text = resources.getString(R.string.real_name_dialog_msg)
            tvYes.text = resources.getString(R.string.real_name_dialog_yes)
        }
    }

    /**
     * Opens the web verification page with the returned token through a browser chooser. A null
     * bean does nothing. When no app can handle the link, a toast is shown instead of calling
     * startActivity.
     */
    override fun getRealNameToken(realNameTokenBean: RealNameTokenBean?) {
        realNameTokenBean ?: return
        val token = realNameTokenBean.getToken()
        val realNameActivity = Api.IsCalneBex() + "authenticate?token=$token"
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.data = Uri.parse(realNameActivity)
        if (intent.resolveActivity(mActivity!!.packageManager) != null) {
            mActivity!!.startActivity(Intent.createChooser(intent, "请选择浏览器"))
        } else {
            Toaster.show("链接错误或无浏览器")
        }
    }

    /**
     * Shows the activity coupon dialog, and the stored flag stops freshData from requesting the
     * list again. The dialog's loading callback drives this fragment's loading layer. An empty
     * list leaves the flag unset, so the list is requested again on the next load.
     */
    override fun getActivityCouponList(couponBean: List<FindUserCouponsBean.ResultBean.CouponVoListBean>?) {
        if (!couponBean.isNullOrEmpty()) {
            val dialog = CouponDialog()
            dialog.setData(couponBean)
            dialog.show(parentFragmentManager)
            dialog.setLoadingListener(object : OnLoadingListener {
                override fun onLoading(showLoading: Boolean, isSuccess: Boolean) {
                    showLoadingLayer(showLoading)
                }
            })
            SPUtils.putBoolean(mActivity, "QJ_GET_ACTIVITY_COUPON", true)
        }
    }

    /**
     * 领取优惠券成功 返回
     */
    override fun getGrantCouponSuc(list: List<FindUserCouponsBean.ResultBean.CouponVoListBean?>?) {
        // Toasts only when at least one coupon came back.
        if (list.isNoEmpty()) {
            showToast("优惠券领取成功")
        }
    }

    override fun showToast(info: String?) {
        Toaster.show(info)
    }

    override fun virtualRebuild(result: Result<*>) {
        showToast(result.getMessage())
        getUserVirtual(true)
    }

    /**
     * Stores the returned account, password and domain name through UserInforUtils and marks the
     * server as present. A null bean changes nothing, including the flag.
     */
    override fun getRaysyncServer(raysyncServerBean: RaysyncServerBean?) {
        raysyncServerBean?.let {
            mHasRaySyncServer = true
            UserInforUtils.putRaysyncAccount(mActivity, it.getAccount())
            UserInforUtils.putRaysyncPassword(mActivity, it.getAdPassword())
            UserInforUtils.putRaysyncDomainName(mActivity, it.getDomainName())
        }
    }

    override fun hideRaysyncServer() {
        mHasRaySyncServer = false
    }

    /**
     * Sub-accounts with a quota go through the normal add flow; without one they get the
     * permission toast.
     */
    override fun childCheckNumber(hasNumber: Boolean) {
        if (hasNumber) {
            goAddCloudDesktop()
        } else {
            Toaster.show("您的账号暂无权限添加云桌面，请联系贵公司管理员在其【官网-个人中心-子账号管理】中为您分配权限")
        }
    }

    override fun getCDInitInfo(initState: Boolean, jump: Boolean) {
        mHasRaySyncServer = true
    }

    /**
     * Tells the user that a desktop is needed before cloud disk can be used. Yes runs the add flow
     * and closes the dialog; no only closes it.
     */
    override fun showCloudDiskDialog() {
        val layer = AnyLayer.dialog(mActivity!!)
            .contentView(R.layout.dialog_common)
            .backgroundColorInt(getColorExt(R.color.dialog_bg))
            .contentAnimator(CloudDiskDialogAnimator())
            .onClickToDismiss(R.id.tv_dialog_no)
            .onClick({ layer: Layer, _: View? ->
                goAddCloudDesktop()
                layer.dismiss()
            }, R.id.tv_dialog_yes)
        layer.show()
        layer.getView<TextView>(R.id.tv_dialog_content).text =
            "请先添加桌面后才能使用云盘功能哦！"
        layer.getView<TextView>(R.id.tv_dialog_yes).text = "添加云桌面"
        layer.getView<TextView>(R.id.tv_dialog_no).text = "关闭"

        layer.getView<TextView>(R.id.tv_dialog_title).text = "提示"
    }

    /**
     * Opens the cloud disk list for the region only after MANAGE_EXTERNAL_STORAGE is granted. A
     * refusal just shows a toast, whatever the never flag says.
     */
    fun getReadWritePermission(regionId: Long, regionName: String) {
        PermissionsUtils.requestPermissions(mActivity!!, Manifest.permission.MANAGE_EXTERNAL_STORAGE,
            object : PermissionsUtils.Result {
                override fun success() {
                    RaysyncListActivity.goRaysyncList(mActivity, regionId, regionName)
                }

                override fun fail(never: Boolean) {
                    Toaster.show("请开启文件访问权限，否则会影响云盘使用")
                }
            })
    }

    /**
     * 关机确认提示
     *
     * @param minute
     */
    private fun showDialogView(minute: String, virtualId: Long) {
        val layer = AnyLayer.dialog(mActivity!!)
            .contentView(R.layout.dialog_common)
            .backgroundColorInt(getColorExt(R.color.dialog_bg))
            .cancelableOnTouchOutside(false)
            .cancelableOnClickKeyBack(false)
            .contentAnimator(DialogViewAnimator())
            .onClickToDismiss(R.id.fl_dialog_no)
            .onClick({ layer: Layer, view: View? ->
                layer.dismiss()
                if (presenter != null) {
                    try {
                        val jsonObject = JSONObject()
                        jsonObject.put("virtualId", virtualId)
                        val body = RequestBody.create(QJUtils.getMediaType(), jsonObject.toString())
                        presenter.stopVirtual(body)
                        QJL.e(TAG, "-local id:$virtualId 用户触发关机 ---")
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }, R.id.fl_dialog_yes)
        layer.show()
        val tvDialogContent = layer.getView<TextView>(R.id.tv_dialog_content)
        val tvDialogTitle = layer.getView<TextView>(R.id.tv_dialog_title)
        // mCurrentMultipleItem must already be set by connectDesktop or turnOn, or the !! throws.
        // Type 1 desktops get a generic title and the billed duration. Other desktops get a title
        // naming the desktop and a start-aligned warning.
        val multipleItem = mCurrentMultipleItem
        tvDialogTitle.text = if (multipleItem!!.getUserVirtualBean().getVirtualType() == 1) {
            "关机提示"
        } else {
            "确定要将" + multipleItem.getUserVirtualBean().getVirtualName() + "关机吗"
        }
        if (multipleItem.getUserVirtualBean().getVirtualType() == 1) {
            tvDialogContent.text = """
            关机前请保存好桌面数据，未结算费用将在下一次整点扣除
            总时长: $minute
            """.trimIndent()
        } else {
            tvDialogContent.text = "关机后您的桌面内进程将全部中断，请确定您的桌面文件已经及时保存。"
            tvDialogContent.gravity = Gravity.START
        }
    }

    /**
     * Builds the disk renewal URL. The whole query "?id=<diskId>" is URL-encoded, so id 42 becomes
     * %3Fid%3D42, and &token= is appended after it unencoded. UTF-8 is a required charset on Java
     * platforms, so the RuntimeException branch is not expected to run.
     */
    private fun goDiskRenew(diskId: Long) {
        val token = SPUtils.getString(mActivity, "SPUTILS_TOKEN", "")
        var realDeviceWebActivity = Api.IsWebHead()+Api.IsCalneBex() + "billing/app/hdd-renewal"
        val token1 = "?id=$diskId"
        try {
            val encode = URLEncoder.encode(token1, "UTF-8")
            realDeviceWebActivity += encode
            realDeviceWebActivity += "&token=$token"
            mActivity?.let { WebPayActivity.goWebPayActivity(it, realDeviceWebActivity) }
        } catch (e: UnsupportedEncodingException) {
            throw RuntimeException(e)
        }
    }

    /**
     * Wraps virtualId in a JSON body for the presenter, passing the id alongside so
     * setStopVirtualInfo receives it for the shutdown confirmation.
     */
    private fun getStopVirtualInfo(virtualId: Long) {
        if (presenter != null) {
            try {
                val jsonObject = JSONObject()
                jsonObject.put("virtualId", virtualId)
                val body = RequestBody.create(QJUtils.getMediaType(), jsonObject.toString())
                presenter.getStopVirtualInfo(body, virtualId)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Draws a list in one of two containers. The pager is used only when the pager preference is
     * on and the list is non-empty. Otherwise the list adapter shows it, with the empty view and
     * load-more marked as ended. Adapters are created on first use. The mode icon and switch
     * button follow what is actually shown: zero desktops in pager mode show the list icon and
     * hide the switch button.
     */
    private fun setListData(userVirtual: List<UserVirtualsBean.UserVirtual>) {
        val multipleItems = getUserVirtualData(userVirtual)
        if (isShowViewPager && userVirtual.isNotEmpty()) {
            if (mDesktopPager2Adapter == null) {
                initViewPager()
            }
            mDesktopPager2Adapter?.setList(multipleItems, mViewModel.isOffline)
            // Detaches the empty view from the list adapter while the pager is in use; the list
            // container is hidden below.
            mDesktopListAdapter?.removeEmptyView()
        } else {
            if (mDesktopListAdapter == null) {
                initListView()
            }
            mDesktopListAdapter?.setList(multipleItems, mViewModel.isOffline)
            mDesktopListAdapter?.setEmptyView(mListEmptyView.root)
            mDesktopListAdapter?.loadMoreModule?.loadMoreEnd()
        }
        if (userVirtual.isNotEmpty() && isShowViewPager) {
            mBinding.viewPager.setVisible(true)
            mBinding.smartRefreshLayout.setVisible(false)
            setSwitchListMode(true)
        } else {
            mBinding.viewPager.setVisible(false)
            mBinding.smartRefreshLayout.setVisible(true)
            setSwitchListMode(false)
        }
        mBinding.switchListMode.setVisible(multipleItems.isNoEmpty())
    }

    /**
     * Wraps each desktop as item type 1; empty input gives an empty list.
     */
    private fun getUserVirtualData(userVirtual: List<UserVirtualsBean.UserVirtual>): List<MultipleItem> {
        if (userVirtual.isNotEmpty()) {
            return userVirtual.map {
                MultipleItem(1, it)
            }
        }
        return mutableListOf()
    }

    /**
     * 扣费说明
     */
    private fun deductionInstructionsDialog() {
        // Single-button billing notice. It returns without showing anything when the fragment has
        // no activity.
        if (mActivity == null) return
        val layer = AnyLayer.dialog(mActivity!!)
            .contentView(R.layout.dialog_common)
            .backgroundColorInt(getColorExt(R.color.dialog_bg))
            .cancelableOnTouchOutside(false)
            .contentAnimator(DeductionAnimator())
            .onClickToDismiss(R.id.fl_dialog_yes)
        layer.show()
        val tvDialogContent = layer.getView<TextView>(R.id.tv_dialog_content)
        layer.getView<View>(R.id.fl_dialog_no).visibility = View.GONE
        val tvDialogTitle = layer.getView<TextView>(R.id.tv_dialog_title)
        tvDialogContent.text = "只有关机后桌面才会停止扣费，请在结束使用后及时关机。"
        tvDialogTitle.text = "扣费说明"
    }

    /**
     * Handles returns from the connection and disk screens. Request code 1 reports a connect
     * record for the last connected desktop. Independently, result code 2 defers a shutdown prompt
     * to onResume, code 5 toasts that the connection dropped, and code 10 with a non-zero Disk_Id
     * starts disk renewal for main accounts only.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        L.i(TAG, "onActivityResult resultCode = $resultCode")
        if (requestCode == 1) {//连接页面返回后上报连接记录
            if (mViewModel.mVirtualId != 0L) {
                uploadConnectRecord(mViewModel.mVirtualId)
            }
        }
        if (resultCode == 2) {
            isShoutDown = true //先判断是否需要关机
        } else if (resultCode == 5) {
            //连接断开 显示不同的提示
            Toaster.show("连接已断开")
        } else if (resultCode == 10 && data != null) {//云盘续费
            val diskId = data.getLongExtra("Disk_Id", 0)
            if (diskId != 0L) {
                if (UserInforUtils.getAccountType(mActivity) == 3) {
                    Toaster.show(resources.getString(R.string.cloud_disk_sub_account_not_renew))
                } else {
                    goDiskRenewChange(diskId)
                }
            }
        }
    }

    /**
     * Pager mode refreshes every page. List mode refreshes the row at the desktop's index in
     * userVirtual, which lines up with the adapter rows only while no search filter is applied.
     */
    private fun notifyItem(find: UserVirtualsBean.UserVirtual) {
        if (isShowViewPager) {
            mDesktopPager2Adapter?.notifyDataSetChanged()
        } else {
            mDesktopListAdapter?.notifyItemChanged(userVirtual.indexOf(find))
        }
    }

    /**
     * Disk renewal also requires real-name verification first.
     */
    private fun goDiskRenewChange(diskId: Long) {
        checkRealName { goDiskRenew(diskId) }
    }

    /**
     * Runs only when logged in. A pending shutdown from a returned connection screen is prompted
     * before the reload, and the reload is skipped on the first resume because checkLoginState
     * already loaded the list. The host must be MainActivity, since mActivity is cast to it to
     * restart its connection timer.
     */
    override fun onResume() {
        super.onResume()
        if (!isLoginState) return
        //从连接页面返回后需要关机时弹出关机对话框
        if (isShoutDown) {
            stopInfo()
            isShoutDown = false
        }
        if (!isFirstOnResume) {
            getUserVirtual(true)
        }
        isFirstOnResume = false
        //开启连接定时器
        if (mActivity != null) {
            (mActivity as MainActivity).startTimeDelayHandler()
        }
    }

    /**
     * Stops push prompts, closes the socket and cancels the shutdown ticker, so no pending run
     * touches the destroyed fragment.
     */
    override fun onDestroy() {
        Constant.isShowPushMsg = false
        WebSocketUtils.closeConnect("onDestroy")
        handler.removeCallbacks(shutdownRunnable)
        super.onDestroy()
    }

    /**
     * Always asks with operate type 2, shutdown, using the current item's desktop type. With no
     * item recorded it falls back to type 2, which gives the text without the billing note.
     */
    private fun stopInfo() {
        if (mCurrentMultipleItem != null) {
            showOperateVirtualDialog(
                mViewModel.mVirtualId, mCurrentMultipleItem!!.getUserVirtualBean().getVirtualType(), 2
            )
        } else {
            showOperateVirtualDialog(mViewModel.mVirtualId, 2, 2)
        }
    }

    /**
     * Allows push prompts while the fragment is started; logout and onDestroy turn them off again.
     */
    override fun onStart() {
        super.onStart()
        Constant.isShowPushMsg = true
    }

    /**
     * Drops the view-bound dialog and adapters, so the next view gets fresh ones from setListData
     * and setBanner. mListEmptyView is kept and reused.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (mDialogLayer != null) {
            mDialogLayer!!.dismiss()
            mDialogLayer = null
        }
        mDesktopPager2Adapter = null
        mDesktopListAdapter = null
        bannerAdapter = null
        PopuUtils.getInstance().release()
    }

    /**
     * Subscriptions and observers are registered before checkLoginState starts the first load.
     */
    override fun initData() {
        L.i(TAG, "=== initData ===")
        initRxBus()
        checkLoginState()
    }

    /**
     * Relies on mBinding from getLayoutView. Without a host activity it returns early, skipping
     * search setup and the empty view.
     */
    override fun initView(view: View) {
        L.i(TAG, "==== initView ====")
        mActivity = activity
        if (mActivity == null) {
            return
        }
        mBinding.tvPageName.paint.isFakeBoldText = true
        mRegionId = UserInforUtils.getRegionId(mActivity)
        isShowViewPager = SPUtils.getBoolean(mActivity, "userChooseViewPager", true)
        initSocketNotification()

        // The empty view is inflated once per fragment instance, so a recreated view reuses the
        // same binding.
        if (!::mListEmptyView.isInitialized) {
            mListEmptyView = ViewDataDiskNoDataBinding.inflate(layoutInflater)
            mListEmptyView.setView(this)
        }
        initSearchView()
    }

    /**
     * Enter, on key down only so one press searches once, and the search icon both run a saved
     * search and close the overlay. Tapping the dimmed area outside the panel closes it and
     * restores the full list without saving. The panel and the input consume their clicks, so taps
     * inside never reach the overlay.
     */
    private fun initSearchView() {
        mBinding.searchEdit.setOnKeyListener { _, keyCode, event ->

            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {
                mBinding.flSearchContainer.setVisible(false)
                val query = mBinding.searchEdit.text.toString()
                performSearch(query, true)
                true
            } else {
                false
            }
        }
        mBinding.ivSearch2.setOnClickListener {
            mBinding.flSearchContainer.setVisible(false)
            val query = mBinding.searchEdit.text.toString()
            performSearch(query, true)
        }
        mBinding.flSearchContainer.setOnClickListener {
            mBinding.flSearchContainer.setVisible(false)
            performSearch("", false)
        }
        mBinding.clHistoryContainer.setOnClickListener {
            // 阻止点击事件传递到父布局
        }
        mBinding.llInput.setOnClickListener {
            // 阻止点击事件传递到父布局
        }
        // 初始加载历史记录
        updateSearchHistoryView()
    }

    /**
     * Rebuilds the history chips from storage and replaces searchHistory, so every history change
     * ends here. With no history it shows the empty text and hides the clear icon. Each chip is a
     * FrameLayout holding the label; 20 dp of right padding leaves room for a 16 dp delete icon
     * pinned to the top end and pulled 2 dp outward.
     */
    private fun updateSearchHistoryView() {
        val context = requireContext()
        val history = SearchHistoryManager.getHistory(context)
        searchHistory.clear()
        searchHistory.addAll(history)
        mBinding.flexboxHistory.removeAllViews()
        if (searchHistory.isEmpty()) {
            mBinding.tvNoHistory.visibility = View.VISIBLE
            mBinding.ivDeleteHistory.visibility = View.GONE
            return
        }
        mBinding.ivDeleteHistory.visibility = View.VISIBLE
        mBinding.tvNoHistory.visibility = View.GONE
        val historyItems = searchHistory.take(MAX_HISTORY_ROWS * MAX_TAGS_PER_ROW)
        for (item in historyItems) {
            // 创建容器
            val container = FrameLayout(requireContext()).apply {
                layoutParams = FlexboxLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(
                        0,
                        0,
                        resources.getDimensionPixelSize(R.dimen.dp_8),
                        resources.getDimensionPixelSize(R.dimen.dp_8)
                    )
                }
            }
            // 创建标签 TextView
            val textView = TextView(requireContext()).apply {
                text = item
                setTextColor(ContextCompat.getColor(requireContext(), R.color.color_66))
                textSize = 12f
                setPadding(
                    resources.getDimensionPixelSize(R.dimen.dp_12),
                    resources.getDimensionPixelSize(R.dimen.dp_6),
                    resources.getDimensionPixelSize(R.dimen.dp_20), // 预留删除按钮空间
                    resources.getDimensionPixelSize(R.dimen.dp_6)
                )
                background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_history_tag)
                layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // Tapping a chip fills the box with the cursor at the end and runs a saved search,
                // which moves that entry to the front.
                setOnClickListener {
                    mBinding.searchEdit.setText(item)
                    mBinding.searchEdit.setSelection(item.length)
                    mBinding.flSearchContainer.setVisible(false)
                    performSearch(item, true)
                    hideSoftKeyboard()
                }
            }

            // 创建删除按钮
            val deleteButton = ImageView(requireContext()).apply {
                setImageResource(R.mipmap.close)
                layoutParams = FrameLayout.LayoutParams(
                    resources.getDimensionPixelSize(R.dimen.dp_16),
                    resources.getDimensionPixelSize(R.dimen.dp_16)
                ).apply {
                    gravity = Gravity.TOP or Gravity.END
                    setMargins(0, -resources.getDimensionPixelSize(R.dimen.dp_2), -resources.getDimensionPixelSize(R.dimen.dp_2), 0)
                }
                setOnClickListener {
                    // Disabled at once, so a second tap cannot act on a chip that the rebuild is
                    // about to discard.
                    it.isClickable = false
                    searchHistory.remove(item)
                    SearchHistoryManager.saveHistory(requireContext(), searchHistory)
                    updateSearchHistoryView()
                    hideSoftKeyboard()
                }
            }
            // 组装视图
            container.addView(textView)
            container.addView(deleteButton)
            mBinding.flexboxHistory.addView(container)
        }
    }

    /**
     * Creates the pager adapter with a 10 dp page margin and five off-screen pages. On tablets
     * each side is padded by 10% of the root width, for example 100 px for a 1000 px root. Child
     * clicks resolve the desktop from the adapter's own data and go through onItemClick.
     */
    private fun initViewPager() {
        mDesktopPager2Adapter = CloudDesktopPagerAdapter(ArrayList())
        mBinding.viewPager.adapter = mDesktopPager2Adapter
        val r = ResUtil.dp2px(10)
        mBinding.viewPager.setPageMargin(r)
        mBinding.viewPager.setOffscreenPageLimit(5)
        if (QJUtils.isPad()) {
            val mPadding = mBinding.root.getWidth() * 0.10
            val leftPadding = mPadding.toInt()
            mBinding.viewPager.setPadding(leftPadding, 0, leftPadding, 0)
        }
        mDesktopPager2Adapter!!.setOnItemChildClickListener { view: View, position: Int ->
            val list = mDesktopPager2Adapter!!.data
            val userVirtualBean = list[position].getUserVirtualBean()
            onItemClick(view, position, userVirtualBean!!, list)
        }
    }

    /**
     * Sets up the list with pull-to-refresh, a 10 dp top gap per item, and auto load-more that
     * requests a non-refreshing load. Child clicks read the adapter's current data, so positions
     * match the filtered list shown during a search.
     */
    private fun initListView() {
        mBinding.smartRefreshLayout.setEnableOverScrollBounce(true)
        mBinding.smartRefreshLayout.setOnRefreshListener {
            if (presenter != null) {
                isActive = true
                getUserVirtual(true)
                WebSocketUtils.connected()
            }
        }
        mDesktopListAdapter = CloudDesktopListAdapter(ArrayList())
        mBinding.cloudDesktopRv.layoutManager = LinearLayoutManager(mActivity)
        val paddingTop = ResUtil.dp2px(10)
        val itemDecoration = SpaceItemDecoration(0, paddingTop, 0, 0)
        mBinding.cloudDesktopRv.addItemDecoration(itemDecoration)
        mBinding.cloudDesktopRv.adapter = mDesktopListAdapter
        mDesktopListAdapter!!.loadMoreModule.setOnLoadMoreListener {
            if (presenter != null) getUserVirtual(false)
        }
        mDesktopListAdapter!!.loadMoreModule.isAutoLoadMore = true
        mDesktopListAdapter!!.setOnItemChildClickListener { _: BaseQuickAdapter<*, *>?, view: View, position: Int ->
            val list = mDesktopListAdapter!!.data
            val userVirtualBean = list[position].getUserVirtualBean()
            onItemClick(view, position, userVirtualBean!!, list)
        }
    }

    /**
     * Routes a card's child click. The main button acts on its current label: connect text
     * connects, the turn_off string goes through turnOn, renew text opens renewal, and any other
     * label connects. Status clicks are ignored for desktops in states 16 and 17.
     */
    private fun onItemClick(
        view: View,
        position: Int,
        userVirtual: UserVirtualsBean.UserVirtual,
        multipleItems: List<MultipleItem>
    ) {
        when (view.id) {
            R.id.connect_or_renew -> {
                val connectMsg = view.findViewById<TextView>(R.id.connect_msg)!!
                if (TextUtils.equals(connectMsg.text, getString(R.string.connect_desktop))) {
                    connectDesktop(userVirtual, multipleItems, position)
                } else if (TextUtils.equals(connectMsg.text, getString(R.string.turn_off))) {
                    turnOn(userVirtual, multipleItems, position)
                } else if (TextUtils.equals(connectMsg.text, getString(R.string.renew))) {
                    goDesktopRenew(userVirtual)
                } else {
                    connectDesktop(userVirtual, multipleItems, position)
                }
            }

            R.id.center_connect_or_turn_on -> {
                if (userVirtual.getVirtualStatus() == 1) {//已开机
                    connectDesktop(userVirtual, multipleItems, position)
                } else {//未开机
                    turnOn(userVirtual, multipleItems, position)
                }
            }

            R.id.more -> {
                showVirtualMore(userVirtual)
            }

            R.id.will_expired_layout -> {
                goDesktopRenew(userVirtual)
            }
            R.id.contact_us -> {
                startActivity(Intent(mActivity, ContactUsActivity::class.java))
            }
            R.id.item_computer_status -> {
                val userVirtualBean = multipleItems[position].getUserVirtualBean()
                val virtualStatus = userVirtualBean.getVirtualStatus()
                if (virtualStatus != 16 && virtualStatus != 17) {
                    goDeviceManageActivity(userVirtualBean)
                }
            }
            R.id.turn_off_on -> {
                turnOn(userVirtual, multipleItems, position)
            }
            R.id.virtual_rebuild -> {
                if (presenter != null) {
                    presenter.virtualRebuild(userVirtual.getVirtualId())
                    showProgress()
                }
            }
        }
    }

    /**
     * Refuses while the desktop is restarting (status 5) and on double clicks. Otherwise it
     * records the desktop as current in the view model and in mCurrentMultipleItem; the socket
     * relay, onActivityResult and the shutdown dialogs read these later. It launches the
     * connection coroutine only for protocol 3 or 4, and other protocols get a toast.
     */
    private fun connectDesktop(
        userVirtual: UserVirtualsBean.UserVirtual,
        multipleItems: List<MultipleItem>,
        position: Int
    ) {
        if (presenter != null) {
            if (userVirtual.getVirtualStatus() == 5) {
                Toaster.show("桌面正在重启中，请稍等")
            } else {
                if (isDoubleClick()) {
                    return
                }
                val jsonObject = JSONObject()
                mViewModel.mVirtualId = userVirtual.getVirtualId()
                mViewModel.currentUserVirtual = userVirtual
                jsonObject.put("virtualId", mViewModel.mVirtualId)
                mCurrentMultipleItem = multipleItems[position]

                val protocl1 = userVirtual.getProtocl()
                if (protocl1 == 3 || protocl1 == 4) {
                    lifecycleScope.launch {
                        connectDesktopCoroutine(userVirtual, this@CloudDesktopFragment)
                    }
                } else {
                    Toaster.show("当前版本不支持连接此协议桌面")
                }
            }
        }
    }

    /**
     * Acts on status. Status 1 records the desktop as current, including
     * WebSocketUtils.mVirtualId, and goes to the shutdown prompt. Status 4 sends startVirtual with
     * the loading layer shown and keeps the product name for the start analytics event. Statuses 2
     * and 5, and any other value, only show a toast.
     */
    private fun turnOn(
        userVirtual: UserVirtualsBean.UserVirtual,
        multipleItems: List<MultipleItem>,
        position: Int
    ) {
        if (presenter != null) {
            val status = userVirtual.getVirtualStatus()
            when (status) {
                1 -> {// 已开机，执行关机
                    mCurrentMultipleItem = multipleItems[position]
                    mViewModel.mVirtualId = userVirtual.getVirtualId()
                    WebSocketUtils.mVirtualId = mViewModel.mVirtualId
                    mViewModel.currentUserVirtual = userVirtual
                    stopInfo()
                }
                2 -> {
                    Toaster.show("正在开机中,请稍后")
                }
                4 -> {//已关机，执行开机
                    val virtualId = userVirtual.getVirtualId()
                    // 构建要发送的JSON数据
                    val jsonObject = JSONObject()
                    try {
                        jsonObject.put("virtualId", virtualId)
                    } catch (e: JSONException) {
                        QJL.e(TAG, "server_status jsonObject error")
                    }
                    mProductName = userVirtual.getProName()
                    mCurrentMultipleItem = multipleItems[position]
                    val body = RequestBody.create(QJUtils.getMediaType(), jsonObject.toString())
                    showLoadingLayer(true)
                    presenter.startVirtual(body)
                    QJL.e(TAG, "-local id:$virtualId 用户触发开机 ---")
                }
                5 -> {//正在重启
                    Toaster.show("桌面正在重启中")
                }
                else -> {
                    Toaster.show("正在关机中,请稍后")
                }
            }
        }
    }

    /**
     * The close button collapses the notification only while it is showing.
     */
    private fun initSocketNotification() {
        // 关闭按钮点击事件
        mBinding.cloudDesktopNotification.setNotificationCloseClick {
            if (mBinding.cloudDesktopNotification.isShow()) {
                mBinding.cloudDesktopNotification.collapseAnimation()
            }
        }
    }

    /**
     * Passes the desktop, its product config and the modify-name strategy flag to the device
     * screen; both objects are cast to Parcelable for the extras.
     */
    internal fun goDeviceManageActivity(userVirtualBean: UserVirtualsBean.UserVirtual) {
        val intent = Intent(mActivity, DeviceManageActivity::class.java)
        intent.putExtra("UserVirtualBean", userVirtualBean as Parcelable)
        intent.putExtra("ProductConfig", userVirtualBean.getProductConfig() as Parcelable)
        intent.putExtra("modifyDesktopName", userVirtualBean.getStrategy().isModifyDesktopName())
        startActivity(intent)
    }

    /**
     * Renewal is refused when the product has supportFee 0, for type 1 desktops, and for
     * sub-accounts. Every other desktop must pass the real-name check before the renewal page
     * opens.
     */
    internal fun goDesktopRenew(userVirtualBean: UserVirtualsBean.UserVirtual) {
        if (userVirtualBean.getSupportFee() == 0) {
            Toaster.show("该产品暂不支持续费")
            return
        }
        if (userVirtualBean.getVirtualType() == 1) {
            Toaster.show("该产品暂不支持续费")
            return
        }
        if (UserInforUtils.getAccountType(mActivity) == 3) {
            Toaster.show("子账号如需续费，请联系主账号操作")
            return
        }
        checkRealName { openDesktopRenewal(userVirtualBean) }
    }

    /**
     * As in goDiskRenew, the whole query with productId, id and pricingMode is URL-encoded into
     * one segment, so ?productId=7&id=9 becomes %3FproductId%3D7%26id%3D9. &token= is appended
     * after it unencoded.
     */
    private fun openDesktopRenewal(userVirtualBean: UserVirtualsBean.UserVirtual) {
        val token = SPUtils.getString(mActivity, "SPUTILS_TOKEN", "")
        var realDeviceWebActivity = Api.IsWebHead()+Api.IsCalneBex() + "billing/app/renewal"
        val token1 = "?productId=" + userVirtualBean.getProductId() + "&id=" + userVirtualBean.getVirtualId() + "&pricingMode=" + userVirtualBean.getPricingMode()
        try {
            val encode = URLEncoder.encode(token1, "UTF-8")
            realDeviceWebActivity += encode
            realDeviceWebActivity += "&token=$token"
            mActivity?.let { WebPayActivity.goWebPayActivity(it, realDeviceWebActivity) }
        } catch (e: UnsupportedEncodingException) {
            throw RuntimeException(e)
        }
    }

    /**
     * Opens the bottom menu for a desktop, with VirtualMoreCallback receiving clicks on the listed
     * ids. Desktops in states 16 and 17 get no menu.
     */
    private fun showVirtualMore(userVirtualBean: UserVirtualsBean.UserVirtual) {
        val virtualStatus = userVirtualBean.getVirtualStatus()
        if (virtualStatus == 16 || virtualStatus == 17) {
            return//正在创建=16  正在删除=17
        }
        val viewBinding = DesktopMoreLayoutBinding.inflate(layoutInflater,)
        val viewHolder = BaseViewHolder(viewBinding.root)
        PopuUtils.getInstance().showBottomDialog(
            viewBinding.root,
            mActivity!!,
            VirtualMoreCallback(viewBinding, userVirtualBean, viewHolder, this),
            R.id.restart_layout,
            R.id.renew_layout,
            R.id.disk_layout,
            R.id.manage_layout,
            R.id.delete_layout,
            R.id.close,
            R.id.ll_bg
        )
    }

    /**
     * Confirms a shutdown (2) or a restart (3). Type-10 desktops being shut down get their own
     * dialog. If the user earlier ticked don't-ask for this operate type, the action runs at once.
     * The tick is saved only on confirm: tick then yes stores true under SHOW_EXIT_DIALOG2, so the
     * next shutdown skips the dialog, while tick then cancel stores nothing.
     */
    internal fun showOperateVirtualDialog(virtualId: Long, virtualType: Int, operateType: Int) {
        if (operateType == 2 && mCurrentMultipleItem?.getUserVirtualBean()?.getType() == 10) {//type 为 10 的桌面关机弹窗
            showType10ShutdownDialog(virtualId)
            return
        }

        isNotShowDialog = SPUtils.getBoolean(context, "SHOW_EXIT_DIALOG${operateType}", false)
        if (isNotShowDialog) {
            operateVirtual(operateType, virtualId)
            return
        }

        val layer = AnyLayer.dialog(context!!)
            .contentView(R.layout.pop_up_disconnect)
            .backgroundColorInt(getColorExt(R.color.dialog_bg))
            .cancelableOnTouchOutside(true)
            .cancelableOnClickKeyBack(true)
            .contentAnimator(OperateVirtualAnimator())
            .onClickToDismiss(R.id.fl_dialog_no)
            .onClick({ layer: Layer, view: View ->
                val id = view.id
                val ivAgree = layer.getView<ImageView>(R.id.iv_agree)
                when (id) {
                    R.id.ll_agree -> {
                        // The icon shows the new state, so it is chosen from the old value just
                        // before the flip.
                        if (isNotShowDialog) {
                            ivAgree.setImageResource(R.mipmap.user_agreement_check_un)
                        } else {
                            ivAgree.setImageResource(R.mipmap.user_agreement_check_en)
                        }
                        isNotShowDialog = !isNotShowDialog
                    }

                    R.id.fl_dialog_yes -> {
                        SPUtils.putBoolean(context, "SHOW_EXIT_DIALOG${operateType}", isNotShowDialog)
                        layer.dismiss()
                        operateVirtual(operateType, virtualId)
                    }
                }
            }, R.id.fl_dialog_yes, R.id.ll_agree)
        layer.show()
        val tvDialogContent = layer.getView<TextView>(R.id.tv_dialog_content)
        val tvDialogTitle = layer.getView<TextView>(R.id.tv_dialog_title)

        when (operateType) {
            2 -> {
                tvDialogTitle.text = "确定要关机吗？"
                if (virtualType == 1) {
                    tvDialogContent.text = "关机后您的所有进程将会结束，请确认您的资料已经保存，未结算费用将在下一次整点计算。"
                } else {
                    tvDialogContent.text = "关机后您的所有进程将会结束，请确认您的资料已经保存。"
                }
            }

            3 -> {
                tvDialogTitle.text = "确定重启吗？"
                if (virtualType == 1) {
                    tvDialogContent.text = "重启后您的所有进程将会结束，请确认您的资料已经保存，未结算费用将在下一次整点计算。"
                } else {
                    tvDialogContent.text = "重启后您的所有进程将会结束，请确认您的资料已经保存。"
                }
            }

            else -> {}
        }
    }

    /**
     * type 为 10 的桌面关机弹窗
     */
    private fun showType10ShutdownDialog(virtualId: Long) {
        // Needs the host activity. Confirm always performs a shutdown, and cancel does nothing.
        val activity = mActivity ?: return
        val dialog = CommonDialog()
        dialog.mListener = object : CommonDialog.OnDialogClickListener {
            override fun onSure() {
                operateVirtual(2,virtualId)
            }

            override fun onCancel() {

            }
        }
        dialog.show(
            "关机提示",
            "用户数据不会被保存，请问是否关机？",
            sureText = "确定关机",
            cancelText = "取消",
            activity = activity
        )
    }

    /**
     * Performs a confirmed action without further prompts. Type 2 posts a stop request, type 3
     * restarts with the loading layer shown, and any other value does nothing.
     */
    private fun operateVirtual(operateType: Int, virtualId: Long) {
        when (operateType) {
            2 -> {//关机
                if (presenter != null) {
                    try {
                        val jsonObject = JSONObject()
                        jsonObject.put("virtualId", virtualId)
                        val body = RequestBody.create(QJUtils.getMediaType(), jsonObject.toString())
                        presenter.stopVirtual(body)
                        L.i(TAG, "-local id:$virtualId 用户触发关机 ---")
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }

            3 -> {
                if (presenter != null) {
                    presenter.restartVirtual(virtualId)
                    showProgress()
                }
            }
        }
    }

    /**
     * Shows the caller's message with a confirm button that deletes the desktop. Resource and
     * null-pointer errors while building the dialog are printed and swallowed, and no dialog
     * appears then.
     */
    internal fun showDeleteVirtualDialog(virtualId: Long, msg: String) {
        try {
            if (mActivity == null) return
            val layer = AnyLayer.dialog(mActivity!!)
                .contentView(R.layout.dialog_common)
                .backgroundColorInt(getColorExt(R.color.dialog_bg))
                .contentAnimator(DeleteVirtualAnimator())
                .onClickToDismiss(R.id.fl_dialog_no)
                .onClick({ layer: Layer, _: View? ->
                    layer.dismiss()
                    deleteVirtual(virtualId)
                }, R.id.fl_dialog_yes)
            layer.show()
            val tvDialogContent = layer.getView<TextView>(R.id.tv_dialog_content)
            val tvDialogTitle = layer.getView<TextView>(R.id.tv_dialog_title)
            val tvYes = layer.getView<TextView>(R.id.tv_dialog_yes)
            tvDialogContent.text = msg
            tvYes.text = "确定删除"
            tvDialogTitle.text = "提示"
        } catch (e: Resources.NotFoundException) {
            e.printStackTrace()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }

    /**
     * 删除云台接口
     */
    private fun deleteVirtual(virtualId: Long) {
        // Shows the loading layer before posting the JSON body with virtualId; a JSON error is
        // only printed and the request is still sent.
        if (presenter != null) {
            val jsonObject = JSONObject()
            try {
                jsonObject.put("virtualId", virtualId)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            showLoadingLayer(true)
            val body = RequestBody.create(QJUtils.getMediaType(), jsonObject.toString())
            presenter.deleteVirtual(body)
        }
    }

    /**
     * Inflates from mActivity and binds the view's lifecycle owner, so LiveData-bound layout
     * fields follow the view rather than the fragment. initView and every other mBinding user rely
     * on this having run.
     */
    override fun getLayoutView(): View {
        mBinding = ClouddesktopFragmentBinding.inflate(LayoutInflater.from(mActivity))
        mBinding.setView(this)
        mBinding.setLifecycleOwner(this@CloudDesktopFragment.viewLifecycleOwner)
        return mBinding.root
    }

    /**
     * 外部通知用户触摸状态
     */
    fun onUserTouch(isDown: Boolean) {
        // Returns early until the view is inflated. Touches reach the marquee only while it is
        // visible.
        if (!::mBinding.isInitialized) {
            return
        }
        if (mBinding.marqueeListView.isVisible()) {
            mBinding.marqueeListView.onUserTouch(isDown)
        }
    }

    companion object {
        const val LOGIN_INFO = "LOGIN_INFO"
    }
}
