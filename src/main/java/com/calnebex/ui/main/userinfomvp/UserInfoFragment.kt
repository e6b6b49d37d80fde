/*
 * Renders the account screen in a logged-out or a logged-in layout, chosen by whether a stored
 * token is empty, and fills it from MVP presenter callbacks. Three presenter results arrive
 * through UserInfoView callbacks: upgrade info, user info and single-sign-on user info. initData
 * and the pull-to-refresh listener start these requests through freshData. The refresh spinner
 * stops in successData only once both userInfoSuc and upgradeInfoSuc are true, or at once on any
 * error or toast callback. A login change made elsewhere is flagged by changeLoginState and
 * applied on the next onResume. Every view access goes through the lateinit binding, so
 * getLayoutView must have run before any of it.
 */
package com.calnebex.ui.main.userinfomvp

import android.Manifest
import android.animation.Animator
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.hjq.toast.Toaster
import com.sylelio.baselibrary.rxbus.Event
import com.sylelio.baselibrary.rxbus.RxBus2
import com.sylelio.baselibrary.rxbus.SocketEvent
import com.sylelio.baselibrary.toast.ToastUtils
import com.sylelio.utils.QJL
import com.sylelio.utils.QJUtils
import com.sylelio.utils.ThreadPoolUtils
import com.calnebex.MyApplication
import com.calnebex.R
import com.calnebex.api.Api
import com.calnebex.bean.NoticeUnread
import com.calnebex.bean.PageNotification
import com.calnebex.bean.RealNameTokenBean
import com.calnebex.bean.RequestNotification
import com.calnebex.bean.Result
import com.calnebex.bean.SSOUserInfoBean
import com.calnebex.bean.UpgradeBean
import com.calnebex.bean.UserInfoBean
import com.calnebex.databinding.UserinfoFragmentBinding
import com.calnebex.retrofitHelper.RequestBodyHelper
import com.calnebex.retrofitHelper.kotlinnet.QJYApi
import com.calnebex.retrofitHelper.kotlinnet.RepoNetwork
import com.calnebex.rxbus.CloudEvent
import com.calnebex.rxbus.PayEvent
import com.calnebex.ui.accountselect.LoginInvitationCodeActivity
import com.calnebex.ui.contactus.ContactUsActivity
import com.calnebex.ui.coupon.UserCouponListActivity
import com.calnebex.ui.exchangecode.ExchangeCodeActivity
import com.calnebex.ui.feedback.FeedBackActivity
import com.calnebex.ui.login.LoginActivity
import com.calnebex.ui.main.MainActivity
import com.calnebex.ui.main.userinfomvp.userinfodetails.UserInfoDetailsActivity
import com.calnebex.ui.notification.NotificationActivity
import com.calnebex.ui.notification.NotificationUtils
import com.calnebex.ui.order.ConsumerDetails.ConsumerDetailsListActivity
import com.calnebex.ui.order.OrderManagerActivity
import com.calnebex.ui.paymanage.WebPayActivity
import com.calnebex.ui.qrcode.QRScanActivity
import com.calnebex.ui.raysync.RaysyncListActivity
import com.calnebex.ui.realname.RealNameListActivity
import com.calnebex.ui.setting.AccountSecurityActivity
import com.calnebex.ui.setting.SettingActivity
import com.calnebex.ui.setting.bindemail.BindEmailActivity
import com.calnebex.utils.ErrorCodeUtils
import com.calnebex.utils.NumberUtils
import com.calnebex.utils.PermissionsUtils
import com.calnebex.utils.SPUtils
import com.calnebex.utils.UserInforUtils
import com.calnebex.utils.getColorExt
import com.calnebex.utils.setVisible
import com.calnebex.utils.toJson
import com.calnebex.view.BaseMvpFragment
import com.rayvision.core.log.L
import com.umeng.analytics.MobclickAgent
import java.util.Locale
import kotlinx.coroutines.launch
import okhttp3.RequestBody
import org.jsoup.Jsoup
import per.goweii.anylayer.AnyLayer
import per.goweii.anylayer.Layer
import per.goweii.anylayer.utils.AnimatorHelper

/**
 * 使用MVP框架
 * 我的
 */
class UserInfoFragment : BaseMvpFragment<UserInfoModel, UserInfoView, UserInfoPresenterImp>,
    UserInfoView {
    /**
     * Holds the last result delivered to getUpgradeInfo. It stays null until the first callback,
     * and the version row uses that null to decide whether to request upgrade info again with the
     * manual flag set.
     */
    private var upgradeBean: UpgradeBean? = null
    /**
     * Set only by checkLoginState, from whether the stored token is empty. Almost every click
     * handler, freshData's user requests and onResume branch on it.
     */
    private var isLoginState = false
    /**
     * Pending flag raised by changeLoginState and consumed once by onResume, which then
     * re-evaluates login state and refetches.
     */
    private var isChangeLoginState = false
    /**
     * Becomes true once the user closes the bind-email banner. setUserInfo then keeps the banner
     * hidden for the rest of this fragment instance.
     */
    private var mIsUserHideActivityView = false
    /**
     * Reset to false by freshData before the upgrade request and set to true in getUpgradeInfo,
     * even when the bean is null.
     */
    private var upgradeInfoSuc = false
    /**
     * Reset to false by freshData only when logged in, and set to true at the end of setUserInfo.
     * successData needs both this and upgradeInfoSuc to be true.
     */
    private var userInfoSuc = false

    /**
     * Created in getLayoutView. Reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var inflate: UserinfoFragmentBinding

    /**
     * Stores the host activity up front, so initView and getLayoutView skip their fallback to
     * activity.
     */
    constructor(activity: FragmentActivity) {
        this.mActivity = activity
    }

    /**
     * Android recreates fragments through a no-argument constructor. mActivity then stays null
     * until initView or getLayoutView copies activity into it.
     */
    constructor() {}

    /**
     * checkLoginState must run first, because freshData reads isLoginState to decide whether to
     * request user and SSO info at all.
     */
    override fun initData() {
        checkLoginState()
        freshData()
        initRxBus()
    }

    override fun initView(view: View) {
        if (mActivity == null) {
            mActivity = activity
        }

        // The header image has two roles: logged in, it opens the QR scanner after a permission
        // check; logged out, it goes to login.
        inflate.imgHeadBack.setOnClickListener {
            if (isLoginState) {
                checkQrCodePermission()
            } else {
                goLogin()
            }
        }

        inflate.ivRight.setOnClickListener {
            if (isLoginState) {
                val intent = Intent(mActivity, SettingActivity::class.java)
                mActivity!!.startActivity(intent)
            } else {
                goLogin()
            }
        }

        // Pull-to-refresh is enabled or disabled later by checkLoginState; here only its
        // background and listener are configured.
        inflate.smartrefreshlayout.setBackgroundColor(getColorExt(R.color.c_f0f1f5))

        // 禁掉 SmartRefresh 的越界回弹效果
        inflate.smartrefreshlayout.setEnableOverScrollBounce(false)

        //刷新的监听
        inflate.smartrefreshlayout.setOnRefreshListener {
            // A refresh refetches the profile data and also the unread notification badge, which
            // freshData does not cover.
            if (presenter != null) {
                freshData()
                refreshNoticeUnReadCount()
            }
        }
        // Shows the locally installed version name, formatted through the R.string.v resource.
        inflate.userinfoVersion.text =
            getString(R.string.v, QJUtils.getLocalVersionName(mActivity))
        setOnClick()
    }

    /**
     * 校验二维码权限
     */
    private fun checkQrCodePermission() {
        // The scanner opens directly only when both CAMERA and MANAGE_EXTERNAL_STORAGE are held.
        // Otherwise an explanation dialog is shown first, and its confirm button triggers the
        // request with a QrCodePermissionResult callback bound to this fragment.
        if (PermissionsUtils.hasPermissions(
                mActivity!!,
                Manifest.permission.CAMERA,
                Manifest.permission.MANAGE_EXTERNAL_STORAGE,
            )
        ) {
            val intent = Intent(mActivity, QRScanActivity::class.java)
            mActivity!!.startActivity(intent)
        } else {
            val authorization = getString(R.string.qrcode_permission_msg)
            showPermissionDialog(authorization) {
                PermissionsUtils.cameraPermissions(mActivity!!, QrCodePermissionResult(this))
            }
        }
    }

    /**
     * 展示权限弹窗
     *
     * @param msg 不同权限展示信息不同
     */
    private fun showPermissionDialog(msg: String, clickListener: View.OnClickListener) {
        // Builds a two-button dialog. The no button just dismisses it; the yes button runs
        // clickListener with the clicked view and then dismisses. The message and title views are
        // filled only after show().
        val layerManager = AnyLayer.dialog(mActivity)
            .contentView(R.layout.dialog_common)
            .backgroundResource(R.drawable.bg_20)
            .backgroundBlurScale(0.2f)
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
                clickListener.onClick(view)
                layer.dismiss()
            }, R.id.fl_dialog_yes)
        layerManager.show()
        val content = layerManager.getView<TextView>(R.id.tv_dialog_content)
        val title = layerManager.getView<TextView>(R.id.tv_dialog_title)
        content.text = msg
        title.setText(R.string.permission_msg_title)
    }

    /**
     * 获取数据
     */
    fun freshData() {
        // The upgrade check is requested whether or not the user is logged in, with the manual
        // flag false so that no dialog follows. User and SSO info are requested only when logged
        // in. Each success flag is cleared just before its own request.
        if (presenter != null) {
            upgradeInfoSuc = false
            presenter.getUpgradeInfo(
                false,
                QJUtils.getLocalVersionName(mActivity)
            )
            if (!isLoginState) {
                return
            }
            userInfoSuc = false
            presenter.getUserInfo()
            presenter.getSSOUserInfo()
        }
    }

    /**
     * Runs on lifecycleScope, so the work is cancelled with the fragment. It first calls
     * mainRecordPull, which is only logged. It then fetches mail records with
     * PageNotification(200, 1).
     */
    private fun refreshNoticeUnReadCount() {
        lifecycleScope.launch {
            try {
                val recordPull = RepoNetwork.getService(QJYApi::class.java).mainRecordPull()
                L.i(TAG, "mainRecordPull:$recordPull")

                //弹窗
                val query = RequestNotification(page = PageNotification(200, 1))
                val json = query.toJson()
                // A failure of getMailRecord alone is swallowed into null, which skips the popup
                // but still requests the unread count. Any exception outside runCatching, for
                // example from mainRecordPull, jumps to the catch block and skips the count
                // request.
                val mailResult = runCatching {
                    RepoNetwork.getService(QJYApi::class.java)
                        .getMailRecord(RequestBodyHelper.makeRequestBody(json))
                }.getOrNull()

                // Only a response code of 200 is used. Unread items keep read == false. Each
                // item's noticeContent is replaced in place by its Jsoup plain text, so HTML tags
                // never reach the system notification.
                if (mailResult != null && mailResult.code == 200) {
                    val mail = mailResult.data
                    val filterNotification =
                        (mail?.result ?: emptyList()).filter { !it.read }
                    //过滤html标签
                    filterNotification.forEach {
                        val parse = Jsoup.parse(it.noticeContent)
                        it.noticeContent = parse.text()
                    }
                    NotificationUtils.showNotification(filterNotification)
                }

                // Fire-and-forget request; the result comes back through
                // setNotificationUnReadCount.
                presenter.getNotificationUnReadCount()
            } catch (e: Exception) {
                L.e(TAG, "refreshNoticeUnReadCount $e")
            }
        }

    }

    /**
     * Only raises a flag; nothing is redrawn until onResume runs.
     */
    fun changeLoginState() {
        isChangeLoginState = true
    }

    /**
     * Both requests must have reported before the spinner stops. For example, if user info arrives
     * first, the spinner keeps turning until getUpgradeInfo also sets its flag.
     */
    private fun successData() {
        if (this.userInfoSuc && this.upgradeInfoSuc) {
            if (inflate.smartrefreshlayout.isRefreshing) {
                inflate.smartrefreshlayout.finishRefresh()
            }
        }
    }

    /**
     * 根据登录状态刷新页面展示
     */
    private fun checkLoginState() {
        //登录状态
        val isLogin = TextUtils.isEmpty(SPUtils.getString(activity, "SPUTILS_TOKEN", ""))
        // isLogin is true when the stored token is empty, so despite its name this branch builds
        // the logged-out layout: refresh disabled, account-only rows hidden, placeholder name and
        // avatar, badges cleared. Recharge and buy-package stay visible, and their clicks redirect
        // to login.
        if (isLogin) {
            this.isLoginState = false
            inflate.tvRealNameState.text = ""
            //禁掉下拉刷新
            inflate.smartrefreshlayout.setEnableRefresh(false)
            inflate.bindEmailLayout.visibility = View.GONE
            inflate.llRealName.visibility = View.GONE
            inflate.rlInvitationCode.visibility = View.GONE
            inflate.rlRealName.visibility = View.GONE
            inflate.rlExchangeCode.visibility = View.GONE
            inflate.rlPay.visibility = View.VISIBLE
            inflate.rlBuyPackage.visibility = View.VISIBLE
            inflate.userinfoName.setTextColor(getColorExt(R.color.black))
            inflate.userinfoName.text = "登录/注册"
            QJUtils.setTextBold(inflate.userinfoName, true)
            inflate.tvLoginout.visibility = View.GONE
            // 隐藏余额优惠券布局
            inflate.cvBalanceCoupon.visibility = View.GONE
            inflate.imgMeHead.setImageResource(R.mipmap.me_user_head_not_login)
            inflate.tvMeTag.text = ""
            inflate.ivAccountType.visibility = View.GONE
            inflate.notify.setVisible(false)
            inflate.redDot.text = ""
            inflate.redDot.setVisible(false)
        } else {
            // The logged-in branch only toggles shared rows. Avatar, name, balance, real-name
            // state and the account-type icon are filled later by setUserInfo and getSSOUserInfo.
            this.isLoginState = true
            inflate.smartrefreshlayout.setEnableRefresh(true)
            inflate.userinfoName.setTextColor(getColorExt(R.color.color_33))
            QJUtils.setTextBold(inflate.userinfoName, false)
            inflate.tvLoginout.setTextColor(getColorExt(R.color.color_FD4439))
            inflate.tvLoginout.text = resources.getString(R.string.withdraw_account)
            inflate.tvLoginout.visibility = View.VISIBLE
            inflate.cvBalanceCoupon.visibility = View.VISIBLE
            inflate.rlInvitationCode.visibility = View.VISIBLE
            inflate.rlRealName.visibility = View.VISIBLE
            inflate.rlExchangeCode.visibility = View.VISIBLE
            inflate.notify.setVisible(true)
        }

    }

    /**
     * 页面点击事件
     */
    private fun setOnClick() {
        //退出账号
        inflate.tvLoginout.setOnClickListener {
            // Logged in, this shows a confirmation before logging out. Logged out, the same row
            // acts as a login entry, although checkLoginState also hides it in that state.
            if (isLoginState) {
                showLoginOut()
            } else {
                goLogin()
            }
        }
        //个人信息
        inflate.userinfoDetails.setOnClickListener {
            if (isLoginState) {
                startActivity(Intent(mActivity, UserInfoDetailsActivity::class.java))
            } else {
                goLogin()
            }
        }
        //充值
        inflate.rlPay.setOnClickListener {
            if (isLoginState) {
                // The analytics event is sent before any eligibility check, so blocked attempts
                // are counted too.
                MobclickAgent.onEvent(context, "QJ_event_clickrecharge")
                //子账号不支持充值
                if (UserInforUtils.getAccountType(context) == 3) {
                    ToastUtils.show("当前账号不支持充值，请联系主账号操作")
                    return@setOnClickListener
                }
                //未实名认证，先去实名认证
                if (!checkRealName()) {
                    getShowRealNameDialog()
                    return@setOnClickListener
                }
                val url =
                    "${Api.IsWebHead()}${Api.IsCalneBex()}billing/app/recharge&token=" + SPUtils.getString(
                        MyApplication.mContext,
                        "SPUTILS_TOKEN",
                        ""
                    )
                // Nothing happens if mActivity is null at click time.
                mActivity?.let { WebPayActivity.goWebPayActivity(it, url) }
            } else {
                goLogin()
            }
        }
        //添加套餐
        inflate.rlBuyPackage.setOnClickListener {
            if (isLoginState) {
                addCloudDesktop()
            } else {
                goLogin()
            }
        }
        //消费明细
        inflate.rlConsumptionDetails.setOnClickListener {
            if (isLoginState) {
                startActivity(Intent(activity, ConsumerDetailsListActivity::class.java))
            } else {
                goLogin()
            }
        }
        //订单管理
        inflate.rlOrderManagement.setOnClickListener {
            if (isLoginState) {
                startActivity(Intent(activity, OrderManagerActivity::class.java))
            } else {
                goLogin()
            }
        }
        //版本更新
        inflate.rlVersion.setOnClickListener {
            // With a cached bean whose versionNo is non-empty and compareAppVersion(remote, local)
            // <= 0, the "already latest" dialog is shown. Any other cached case, including an
            // empty versionNo, hands over to MainActivity.checkUpgradeInfo. Without a cached bean,
            // the request is sent with jump = true and getUpgradeInfo makes the same decision when
            // it arrives.
            if (upgradeBean != null) {
                val curVersionName = QJUtils.getLocalVersionName(mActivity)
                if (!TextUtils.isEmpty(upgradeBean!!.versionNo)) {
                    if (QJUtils.compareAppVersion(
                            upgradeBean!!.versionNo,
                            curVersionName
                        ) <= 0
                    ) {
                        showUpgradeInfoDialog(upgradeBean!!)
                        return@setOnClickListener
                    }
                }
                if (mActivity is MainActivity) {
                    (mActivity as MainActivity).checkUpgradeInfo()
                }
            } else {
                presenter.getUpgradeInfo(
                    true,
                    QJUtils.getLocalVersionName(mActivity)
                )
            }
        }
        //我的优惠券
        inflate.rlUserCoupon.setOnClickListener {
            // Logged out, this click does nothing at all. Logged in, it hides the coupon red dot
            // locally before opening the list; setUserInfo may show the dot again from the
            // server's read flag.
            if (isLoginState) {
                inflate.ivCouponRedSpot.visibility = View.INVISIBLE
                startActivity(Intent(activity, UserCouponListActivity::class.java))
            }
        }
        //意见反馈
        inflate.rlFeedback.setOnClickListener {
            if (isLoginState) {
                startActivity(Intent(activity, FeedBackActivity::class.java))
            } else {
                goLogin()
            }
        }
        //联系客服
        inflate.rlCustomerService.setOnClickListener {
            if (isLoginState) {
                startActivity(Intent(activity, ContactUsActivity::class.java))
            } else {
                goLogin()
            }
        }
        //实名认证 点击条目或实名认证按钮都可以进行跳转
        inflate.rlRealName.setOnClickListener {
            if (isLoginState) {
                goRealName()
            } else {
                goLogin()
            }
        }
        // The banner variant of the real-name entry has no login redirect, so a logged-out click
        // is ignored.
        inflate.llRealName.setOnClickListener {
            if (isLoginState) {
                goRealName()
            }
        }

        //兑换码
        inflate.rlExchangeCode.setOnClickListener {
            if (isLoginState) {
                startActivity(Intent(activity, ExchangeCodeActivity::class.java))
            } else {
                goLogin()
            }
        }
        //邀请码
        inflate.rlInvitationCode.setOnClickListener {
            if (isLoginState) {
                // 879 is passed to goLoginInvitationCode unchanged.
                LoginInvitationCodeActivity.goLoginInvitationCode(activity, 879)
            } else {
                goLogin()
            }
        }
        //网盘文件
        inflate.rlRaysyncList.visibility =
            if (QJUtils.isSupportRaySync()) View.VISIBLE else View.GONE
        inflate.rlRaysyncList.setOnClickListener {
            if (isLoginState) {
                getReadWritePermission()
            } else {
                goLogin()
            }
        }

        //隐藏绑定邮箱布局
        inflate.userBindEmailClose.setOnClickListener {
            // Besides hiding the banner, this records the choice so the next setUserInfo does not
            // bring it back.
            inflate.bindEmailLayout.visibility = View.GONE
            mIsUserHideActivityView = true
        }

        // No login check here, but checkLoginState hides this view while logged out.
        inflate.notify.setOnClickListener {
            startActivity(Intent(activity, NotificationActivity::class.java))
        }
    }

    /**
     * 添加云桌面
     */
    private fun addCloudDesktop() {
        // Applies the same account-type and real-name gating as recharge, then opens the product
        // page with the token appended. childCheckNumber also reaches it, and these checks still
        // apply on that path.
        if (UserInforUtils.getAccountType(context) == 3) {
            ToastUtils.show("当前账号不支持添加，请联系主账号操作")
            return
        }
        //未实名认证，先去实名认证
        if (!checkRealName()) {
            getShowRealNameDialog()
            return
        }

        val url =
            "${Api.IsWebHead()}${Api.IsCalneBex()}product/client&token=" + SPUtils.getString(
                MyApplication.mContext,
                "SPUTILS_TOKEN",
                ""
            )
        mActivity?.let { WebPayActivity.goWebPayActivity(it, url) }
    }



    /**
     * 获取读写权限
     * 动态获取存储权限，用于上传、下载及管理网盘文件
     */
    private fun getReadWritePermission() {
        // Only MANAGE_EXTERNAL_STORAGE is checked. When it is held, the list opens with -1 and an
        // empty string as arguments. Otherwise a dialog explains the need first and requests the
        // permission with a ReadWritePermissionResult callback.
        if (PermissionsUtils.hasPermissions(
                mActivity!!,
                Manifest.permission.MANAGE_EXTERNAL_STORAGE,
            )
        ) {
            RaysyncListActivity.goRaysyncList(mActivity, -1, "")
        } else {
            showPermissionDialog("需要申请存储权限，用于上传、下载及管理网盘文件") {
                PermissionsUtils.requestPermissions(
                    mActivity!!, android.Manifest.permission.MANAGE_EXTERNAL_STORAGE,
                    ReadWritePermissionResult(this)
                )
            }
        }
    }

    /**
     * A pending login change is applied first, so the rest of this method reads an up-to-date
     * isLoginState.
     */
    override fun onResume() {
        super.onResume()
        if (isChangeLoginState) {
            isChangeLoginState = false
            checkLoginState()
            freshData()
        }

        if (!isLoginState) {
            return
        }

        // When the stored phone and email are both set and the bind banner is still showing, the
        // user has just bound them elsewhere. The banner is hidden, and autoRefresh triggers the
        // refresh listener and so a full refetch.
        val email = UserInforUtils.getUserEmail(context)
        val phone = UserInforUtils.getUserPhone(context)
        if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(email)) {
            if (inflate.bindEmailLayout.visibility == View.VISIBLE) {
                inflate.bindEmailLayout.visibility = View.GONE
                inflate.smartrefreshlayout.autoRefresh()
            }
        }
        // The unread badge is refreshed on every resume while logged in.
        refreshNoticeUnReadCount()
    }

    /**
     * 初始化监听事件
     */
    private fun initRxBus() {
        // A payment event refetches user and SSO info without checking login state and without
        // resetting userInfoSuc. This subscription is tied to the fragment, while the socket one
        // is tied to the view lifecycle owner.
        RxBus2.getInstance().toObservable(this, PayEvent::class.java)
            .subscribe {
                if (presenter != null) {
                    presenter.getUserInfo()
                    presenter.getSSOUserInfo()
                }
            }

        RxBus2.getInstance().toObservable(viewLifecycleOwner, SocketEvent::class.java)
            .subscribe { event: SocketEvent? ->
                if (event != null && event.type == "notification") {
                    L.i(TAG, "receiver TYPE_NOTIFICATION")
                    if (isLoginState) {
                        presenter?.getNotificationUnReadCount()
                    }
                }
            }
    }

    /**
     * 检测是否实名认证
     *
     * @return true认证成功
     */
    private fun checkRealName(): Boolean {
        // Only state 2 counts as verified. Every other value, including pending states 1 and 4,
        // makes callers show the verification dialog.
        return UserInforUtils.getRealState(context) == 2 //0:未实名认证 1:认证审核中 2:认证成功 3:认证失败 4:资料已填写待审 5:实名审核未通过
    }

    /**
     * Also serves as a fallback that fills mActivity, because this may run before initView. The
     * binding is inflated with the activity's LayoutInflater.
     */
    override fun getLayoutView(): View {
        if (mActivity == null) {
            mActivity = activity
        }
        inflate = UserinfoFragmentBinding.inflate(LayoutInflater.from(mActivity))
        return inflate.root
    }


    /**
     * Ends any running refresh directly, without waiting for the success flags.
     */
    override fun showToast(info: String) {
        Toaster.show(info)
        if (inflate.smartrefreshlayout.isRefreshing) {
            inflate.smartrefreshlayout.finishRefresh()
        }
    }

    /**
     * 开启进度条
     */
    override fun showProgress() {
        showLoadingLayer(true)
    }

    /**
     * 关闭进度条
     */
    override fun hideProgress() {
        showLoadingLayer(false)
    }

    /**
     * 请求失败
     *
     * @param t 请求失败原因
     */
    override fun showLoadFailMsg(t: Throwable) {
        // Error reporting is left to ErrorCodeUtils. The spinner stops even if the other request
        // is still pending, so one failure ends the refresh.
        ErrorCodeUtils.getErrorCodeUtils(t)
        if (inflate.smartrefreshlayout.isRefreshing) {
            inflate.smartrefreshlayout.finishRefresh()
        }
    }

    /**
     * 展示统一门户用户信息
     *
     * @param userInfoBean 用户信息
     */
    override fun getSSOUserInfo(userInfoBean: SSOUserInfoBean?) {
        // A null bean is ignored. Otherwise the name is stored under "USER_NAME" and overwrites
        // the displayed name, including the logged-out placeholder text.
        if (userInfoBean != null) {
            val userName = userInfoBean.userName
            SPUtils.putString(context, "USER_NAME", userName)
            inflate.userinfoName.text = userName
        }
    }

    override fun setNotificationUnReadCount(data: NoticeUnread?) {
        // Missing categories count as 0. For example, 50 + 40 + 20 = 110 shows "99+", and a total
        // of 0 hides the dot while its text is set to "0".
        val announcement = data?.announcement?.unRead ?: 0
        val sys = data?.sys?.unRead ?: 0
        val marketing = data?.marketing?.unRead ?: 0
        val noticeCount = announcement + sys + marketing

        inflate.redDot.setVisible(noticeCount > 0)
        inflate.redDot.text = if (noticeCount > 99) "99+" else "$noticeCount"
    }

    /**
     * 获取用户信息
     *
     * @param userInfo 用户信息
     */
    override fun setUserInfo(userInfo: UserInfoBean) {
        //设置用户头像
        inflate.imgMeHead.setImageResource(R.mipmap.me_user_head_login)

        // The avatar tag is the first character of userName, upper-cased with Locale.ROOT, so
        // "alice" gives "A". An empty name leaves the previous tag in place.
        if (!TextUtils.isEmpty(userInfo.userName)) {
            inflate.tvMeTag.text = userInfo.userName.substring(0, 1).uppercase(Locale.ROOT)
        }
        //设置余额
        val userInfoBalance: String =
            NumberUtils.getPoint2Number(userInfo.balance).toString()
        // The balance is formatted by NumberUtils.getPoint2Number, then setSizedif shrinks the
        // part from the decimal point on.
        setSizedif(userInfoBalance, inflate.userinfoBalance)
        //设置优惠券
        inflate.userinfoCoupon.text = userInfo.couponNum.toString()
        QJUtils.setTextBold(inflate.userinfoBalance)
        QJUtils.setTextBold(inflate.userinfoCoupon)

        // Only read == 0 shows the coupon dot; any other value hides it.
        if (userInfo.read == 0) {
            //未读，显示红点
            inflate.ivCouponRedSpot.visibility = View.VISIBLE
        } else {
            //已读，隐藏红点
            inflate.ivCouponRedSpot.visibility = View.INVISIBLE
        }
        //存储用户信息
        UserInforUtils.saveUserInfor(context, userInfo, false)
        // accountType is read back from UserInforUtils after saveUserInfor, not taken from
        // userInfo directly. The later branches all use this value.
        val accountType = UserInforUtils.getAccountType(context)
        // llRealName and viewTop always change together. The banner shows for state 0, for states
        // 3 and 5 and for unknown values. It hides for states 1 and 4, which share an orange color
        // with separate labels, and for state 2.
        when (userInfo.realState) {
            0 -> {
                inflate.tvRealNameState.setTextColor(getColorExt(R.color.c_b4bccc))
                inflate.tvRealNameState.text = "去认证"
                inflate.llRealName.visibility = View.VISIBLE
                inflate.viewTop.visibility = View.VISIBLE
            }

            1, 4 -> {
                inflate.tvRealNameState.setTextColor(getColorExt(R.color.c_ff7d00))
                inflate.tvRealNameState.text = if (userInfo.realState == 1) "审核中" else "待审核"
                inflate.llRealName.visibility = View.GONE
                inflate.viewTop.visibility = View.GONE
            }

            2 -> {
                inflate.tvRealNameState.setTextColor(getColorExt(R.color.colorAccent))
                inflate.tvRealNameState.text = "认证成功"
                inflate.llRealName.visibility = View.GONE
                inflate.viewTop.visibility = View.GONE
            }

            3, 5 -> {
                inflate.tvRealNameState.setTextColor(getColorExt(R.color.c_e54545))
                inflate.tvRealNameState.text = if (userInfo.realState == 3) "认证失败" else "审核不通过"
                inflate.llRealName.visibility = View.VISIBLE
                inflate.viewTop.visibility = View.VISIBLE
            }

            else -> {
                inflate.tvRealNameState.setTextColor(getColorExt(R.color.c_b4bccc))
                inflate.tvRealNameState.text = "去认证"
                inflate.llRealName.visibility = View.VISIBLE
                inflate.viewTop.visibility = View.VISIBLE
            }
        }
        // Runs after the state switch, so for these users the real-name banner is hidden whatever
        // realState is.
        if (userInfo.isCmcc) {
            //中国移动的用户隐藏实名认证
            inflate.llRealName.visibility = View.GONE
            inflate.viewTop.visibility = View.GONE
        }

        // Type 3 hides recharge, exchange code and the real-name row. Its bind banner appears when
        // phone or email is missing, the state is 2 and the user has not closed it. Other types
        // need only a missing email for the banner, and they re-show exchange code and real-name.
        if (accountType == 3) {
            //子账号 隐藏充值按钮
            inflate.rlPay.visibility = View.GONE

            if (TextUtils.isEmpty(userInfo.phone) || TextUtils.isEmpty(userInfo.email)) {
                //已实名且用户未手动关闭时，展示绑定手机邮箱提示
                if (userInfo.realState == 2 && !mIsUserHideActivityView) {
                    inflate.bindEmailLayout.visibility = View.VISIBLE
                    inflate.tvActivityTitle.text = "绑定手机号和邮箱，可及时获取平台重要信息"
                    // The banner's click target is reassigned on every call, so it always matches
                    // the branch that last showed it.
                    inflate.bindEmailLayout.setOnClickListener {
                        startActivity(
                            Intent(
                                activity,
                                AccountSecurityActivity::class.java,
                            ),
                        )
                    }
                } else {
                    inflate.bindEmailLayout.visibility = View.GONE
                }
            } else {
                inflate.bindEmailLayout.visibility = View.GONE
            }

            inflate.rlExchangeCode.visibility = View.GONE
            inflate.rlRealName.visibility = View.GONE
        } else {
            //非子账号
            if (TextUtils.isEmpty(userInfo.email) && userInfo.realState == 2 && !mIsUserHideActivityView) {

                inflate.bindEmailLayout.visibility = View.VISIBLE
                inflate.tvActivityTitle.text = "绑定邮箱，可及时获取平台重要信息"
                inflate.bindEmailLayout.setOnClickListener {
                    startActivity(
                        Intent(
                            activity, BindEmailActivity::class.java
                        )
                    )
                }
            } else {
                inflate.bindEmailLayout.visibility = View.GONE
            }

            inflate.rlExchangeCode.visibility = View.VISIBLE
            inflate.rlRealName.visibility = View.VISIBLE
        }

        //设置账号类型
        inflate.ivAccountType.visibility = View.VISIBLE
        // Only account type 1 offers the invitation-code row. Types 2 and 3 and unknown types hide
        // it, and each type gets its own icon.
        when (accountType) {
            1 -> {
                inflate.ivAccountType.setImageResource(R.mipmap.qj_type_individual_user)
                inflate.rlInvitationCode.visibility = View.VISIBLE
            }
            2 -> {
                inflate.ivAccountType.setImageResource(R.mipmap.qj_type_enterprise_user)
                inflate.rlInvitationCode.visibility = View.GONE
            }
            3 -> {
                inflate.ivAccountType.setImageResource(R.mipmap.qj_type_enterprise_son)
                inflate.rlInvitationCode.visibility = View.GONE
            }
            else -> {
                inflate.ivAccountType.setImageResource(R.mipmap.qj_type_not_confirmed_user)
                inflate.rlInvitationCode.visibility = View.GONE
            }
        }
        this.userInfoSuc = true
        successData()
    }

    /**
     * 获取升级信息
     *
     * @param upgradeBean bean
     * @param jump        是否手动检测
     */
    override fun getUpgradeInfo(upgradeBean: UpgradeBean?, jump: Boolean) {
        // The bean is cached for the version row's click. The red spot shows only when the remote
        // version compares newer, meaning the result is greater than 0.
        if (upgradeBean != null) {
            this.upgradeBean = upgradeBean
            val curVersionName = QJUtils.getLocalVersionName(mActivity)
            val code = QJUtils.compareAppVersion(upgradeBean.versionNo, curVersionName)
            if (code <= 0) {
                inflate.tvRedSpot.visibility = View.INVISIBLE
            } else {
                inflate.tvRedSpot.visibility = View.VISIBLE
            }
            // jump is true only for requests made from the version row, so the automatic check
            // never opens a dialog.
            if (jump) {
                if (QJUtils.compareAppVersion(upgradeBean.versionNo, curVersionName) <= 0) {
                    showUpgradeInfoDialog(upgradeBean)
                } else {
                    if (mActivity is MainActivity) {
                        (mActivity as MainActivity).checkUpgradeInfo()
                    }
                }
            }
        }
        // Set even when upgradeBean is null, so a failed or empty check cannot block the refresh
        // spinner from stopping.
        this.upgradeInfoSuc = true
        successData()
    }

    /**
     * 已是最新版本时，展示版本提示框
     *
     * @param upgradeBean 升级版本信息
     */
    private fun showUpgradeInfoDialog(upgradeBean: UpgradeBean) {
        // A single-button variant of the common dialog: the no button is hidden and yes only
        // dismisses. Missing resources or null views are caught and printed instead of crashing.
        try {
            val layerManager = AnyLayer.dialog(
                mActivity
            )
                .contentView(R.layout.dialog_common)
                .backgroundResource(R.drawable.bg_20)
                .backgroundBlurScale(0.2f)
                .contentAnimator(object : Layer.AnimatorCreator {
                    override fun createInAnimator(target: View): Animator {
                        return AnimatorHelper.createZoomAlphaInAnim(target)
                    }

                    override fun createOutAnimator(target: View): Animator {
                        return AnimatorHelper.createZoomAlphaOutAnim(target)
                    }
                })
                .onClick({ layer, _ -> layer.dismiss() }, R.id.fl_dialog_yes)
            layerManager.show()
            val content = layerManager.getView<TextView>(R.id.tv_dialog_content)
            layerManager.getView<View>(R.id.fl_dialog_no).visibility = View.GONE
            val title = layerManager.getView<TextView>(R.id.tv_dialog_title)
            content.text = getString(R.string.current_is_latest_version, upgradeBean.versionNo)
            title.text = "版本更新"
        } catch (e: Resources.NotFoundException) {
            e.printStackTrace()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }

    /**
     * 退出账号
     */
    override fun loginOutSuccess() {
        // Clears the token, user id and login info, and resets the stop timeout, strategy and
        // strategy time. It posts a CloudEvent("logout") and an Event(0) for other subscribers,
        // then calls the host's getLogout. The cast requires the host activity to be MainActivity.
        SPUtils.remove(mActivity, "SPUTILS_TOKEN")
        SPUtils.remove(mActivity, "SPUTILS_USER_ID")
        SPUtils.remove(mActivity, "LOGIN_INFO")
        UserInforUtils.putStopTimeOut(0)
        UserInforUtils.putStopStrategy(0)
        UserInforUtils.putStopStrategyTime("")
        RxBus2.getInstance().post(CloudEvent("logout"))
        RxBus2.getInstance().post(Event(0))

        if (activity != null) {
            (activity as MainActivity).getLogout()
        }
        // With the token now removed, this re-renders the logged-out layout.
        checkLoginState()
    }

    /**
     * 获取实名认证的信息
     *
     * @param realNameTokenBean 实名认证的链接信息
     */
    override fun getRealNameToken(realNameTokenBean: RealNameTokenBean?) {
        // Builds the URL from Api.IsCalneBex() plus "authenticate?token=" and the returned token.
        // It opens a browser chooser only if some activity can handle ACTION_VIEW for that URL;
        // otherwise it shows a toast. A null bean does nothing.
        if (realNameTokenBean != null) {
            val url = Api.IsCalneBex() + "authenticate?token=" + realNameTokenBean.token
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse(url)
            if (intent.resolveActivity(
                    mActivity!!.packageManager
                ) != null
            ) { //查看是否有可打开链接的浏览器
                mActivity!!.startActivity(Intent.createChooser(intent, "请选择浏览器"))
            } else {
                Toaster.show("链接错误或无浏览器")
            }
        }
    }

    override fun showData(bookBean: Result<*>?) {

    }

    override fun getInviteState(result: String) {

    }

    override fun setUpgrade(msg: UpgradeBean) {

    }

    /**
     * A positive answer goes through addCloudDesktop, which still applies its own account-type and
     * real-name checks.
     */
    override fun childCheckNumber(hasNumber: Boolean) {
        if (hasNumber) {
            addCloudDesktop()
        } else {
            ToastUtils.show("您的账号暂无权限添加云桌面，请联系贵公司管理员在其【官网-个人中心-子账号管理】中为您分配权限")
        }
    }

    /**
     * 实名认证 弹窗
     */
    private fun getShowRealNameDialog() {
        // The dialog cannot be dismissed by touching outside or pressing back. The confirm button
        // opens RealNameListActivity only for account types other than 3; for type 3 it just
        // dismisses.
        val layerManager = AnyLayer.dialog(
            activity
        )
            .contentView(R.layout.pop_real_name)
            .backgroundColorRes(R.color.dialog_bg)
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
            .onClick(
                { layer, view ->
                    val accountType = UserInforUtils.getAccountType(context)

                    if (presenter != null) {
                        if (accountType != 3) {
                            // 非子账号的主账号去实名认证
                            startActivity(
                                Intent(
                                    activity,
                                    RealNameListActivity::class.java,
                                )
                            )
                        }
                    }
                    layer.dismiss()
                }, R.id.fl_dialog_yes
            )
        layerManager.show()
        val content = layerManager.getView<TextView>(R.id.tv_dialog_content)
        // Despite the name, this view is the confirm button's label, and its text is set per
        // account type.
        val title = layerManager.getView<TextView>(R.id.tv_dialog_yes)
        // Type 3 gets the sub-account message and loses the no button, so the single button simply
        // closes the dialog.
        if (UserInforUtils.getAccountType(context) == 3) {
            //子账号提示去找主账号实名
            content.text = resources.getString(R.string.real_name_dialog_sub_msg)
            layerManager.getView<FrameLayout>(R.id.fl_dialog_no).visibility = View.GONE
            title.text = resources.getString(R.string.real_name_dialog_sub_yes)
        } else {
            content.text = resources.getString(R.string.real_name_dialog_msg)
            title.text = resources.getString(R.string.real_name_dialog_yes)
        }
    }

    //去实名
    private fun goRealName() {
        val accountType = UserInforUtils.getAccountType(context)

        // Type 3 users who are not verified get a toast. Verified type 3 users get no response.
        // All other types open the verification list.
        if (accountType == 3 && UserInforUtils.getRealState(context) != 2) {
            //子账号展示提示文字，不跳转
            Toaster.show(resources.getString(R.string.real_name_dialog_sub_msg))
        } else if (accountType != 3) {
            //非子账号展示实名认证选择框
            startActivity(
                Intent(
                    activity,
                    RealNameListActivity::class.java,
                )
            )
        }
    }

    //跳转实名，Android 11 及以上先申请读取手机状态权限
    private fun goRealNameListActivity() {
        // On API 30 and above, READ_PHONE_STATE is requested through XXPermissions, and the list
        // opens only when all permissions are granted. A partial grant or a denial shows the same
        // toast. Below API 30 the list opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            XXPermissions.with(this)
                .permission("android.permission.READ_PHONE_STATE")
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: List<String>, all: Boolean) {
                        if (all) {
                            val intent = Intent(
                                this@UserInfoFragment.activity,
                                RealNameListActivity::class.java,
                            )
                            this@UserInfoFragment.startActivity(intent)
                        } else {
                            Toaster.show("获取权限失败，请前往应用管理->权限管理中打开相关权限，否则功能无法正常运行！")
                        }
                    }

                    override fun onDenied(permissions: List<String>, never: Boolean) {
                        Toaster.show("获取权限失败，请前往应用管理->权限管理中打开相关权限，否则功能无法正常运行！")
                    }
                })
        } else {
            startActivity(Intent(activity, RealNameListActivity::class.java))
        }
    }

    /**
     * 初始化 MVP 流程
     *
     * @return 返回 Model
     */
    override fun createModel(): UserInfoModel {
        // The model factory returns a fresh UserInfoModelImp.
        return UserInfoModelImp()
    }

    /**
     * 初始化 MVP 流程
     *
     * @return 返回 createView
     */
    override fun createView(): UserInfoView {
        // The fragment itself is the MVP view, so presenter results arrive at the override methods
        // above.
        return this
    }

    /**
     * 初始化 MVP 流程
     *
     * @return 返回 UserInfoPresenterImp
     */
    override fun createPresenter(): UserInfoPresenterImp {
        return UserInfoPresenterImp()
    }

    /**
     * 初始化 MVP 流程
     *
     * @return 返回 LifecycleOwner
     */
    override fun createLifecycle(): LifecycleOwner {
        // The fragment is also the lifecycle owner that the MVP setup receives.
        return this
    }

    /**
     * 跳转登录界面
     */
    private fun goLogin() {
        // Opens LoginActivity. Many click handlers use this as their logged-out branch.
        startActivity(Intent(activity, LoginActivity::class.java))
    }

    /**
     * 显示退出登录弹框
     */
    private fun showLoginOut() {
        try {
            // Confirm dismisses first. It then sends the stored token as the logout request body
            // with QJUtils.getMediaType(), and starts the local logout at once through
            // makeLoginOut without waiting for the server's reply. Both steps are skipped when
            // presenter is null.
            val layerManager = AnyLayer.dialog(activity)
                .contentView(R.layout.dialog_common)
                .backgroundResource(R.drawable.bg_20)
                .backgroundBlurScale(0.2f)
                .contentAnimator(object : Layer.AnimatorCreator {
                    override fun createInAnimator(target: View): Animator {
                        return AnimatorHelper.createZoomAlphaInAnim(target)
                    }

                    override fun createOutAnimator(target: View): Animator {
                        return AnimatorHelper.createZoomAlphaOutAnim(target)
                    }
                })
                .onClickToDismiss(R.id.fl_dialog_no)
                .onClick({ layer, _ ->
                    layer.dismiss()
                    try {
                        if (presenter != null) {
                            // 请求接口
                            val token =
                                SPUtils.getString(MyApplication.mContext, "SPUTILS_TOKEN", "")
                            val body = RequestBody.create(QJUtils.getMediaType(), token)
                            presenter.loginOut(body)
                            makeLoginOut()
                        }
                    } catch (e: NullPointerException) {
                        QJL.e(TAG, "==== showLoginOut ====", e)
                    }
                }, R.id.fl_dialog_yes)
            layerManager.show()

            val content = layerManager.getView<TextView>(R.id.tv_dialog_content)
            val title = layerManager.getView<TextView>(R.id.tv_dialog_title)
            content.text = "是否确认退出登录?"
            title.text = "是否退出"

        } catch (e: Resources.NotFoundException) {
            e.printStackTrace()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }

    /**
     * 退出登录
     */
    private fun makeLoginOut() {
        // Local logout runs on a 500 ms delay from ThreadPoolUtils.postDelayed, with the loading
        // layer shown meanwhile. It clears the session through loginOutSuccess and then cancels
        // shown notifications.
        showProgress()
        ThreadPoolUtils.postDelayed({
            hideProgress()
            QJL.e(TAG, "==== makeLoginOut ====")
            loginOutSuccess()
            NotificationUtils.cancelNotification()
        }, 500)
    }

    /**
     * 设置textview的小数点和后面字符为设置字体
     *
     * @param msg      需要展示的信息
     * @param textView textview
     */
    private fun setSizedif(msg: String, textView: TextView) {
        // Only the first "." is used, and the span covers from the point to the end at 75% of the
        // current text size. For example, "12.50" at 40 px puts ".50" at 30 px; text without a
        // point is set unchanged.
        val index = msg.indexOf(".")
        val msp = SpannableString(msg)
        if (index != -1) {
            msp.setSpan(
                AbsoluteSizeSpan((textView.textSize * 0.75).toInt()),
                index,
                msg.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        textView.text = msp
    }
}
