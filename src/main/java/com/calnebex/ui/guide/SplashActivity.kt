/*
 * Runs a first-launch guide screen: a three-page ViewPager whose dot indicators and enter button
 * follow the selected page, plus an optional permission dialog on some devices. The activity
 * serves as its own GuideView, model and lifecycle owner, so presenter callbacks arrive here.
 * isHasLogin opens MainActivity, while showToast and showLoadFailMsg send the user to
 * LoginActivity. Leaving the guide through the enter or skip button stores the "install" flag and
 * opens MainActivity. binding is assigned in getLayoutId, so that call must come before initData
 * and every helper that reads it.
 */
package com.calnebex.ui.guide

import android.animation.Animator
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager.widget.ViewPager
import com.chezi008.libguide.GuidePageAdapter
import com.sylelio.baselibrary.rxbus.RxBus2
import com.sylelio.utils.QJUtils
import com.sylelio.utils.ResUtil
import com.calnebex.R
import com.calnebex.bean.UserInfoBean
import com.calnebex.databinding.ItemSplashActivityBinding
import com.calnebex.databinding.SplashActivityBinding
import com.calnebex.errorcode.ErrorCode
import com.calnebex.ui.login.LoginActivity
import com.calnebex.ui.main.MainActivity
import com.calnebex.utils.SPUtils
import com.calnebex.view.BaseActivity
import com.rayvision.core.log.L
import per.goweii.anylayer.AnimatorHelper
import per.goweii.anylayer.AnyLayer
import per.goweii.anylayer.Layer
import qiu.niorgai.StatusBarCompat

class SplashActivity : BaseActivity<GuideModel, GuideView, GuidePresenterImp>(), GuideView {

    /**
     * Assigned only in getLayoutId; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: SplashActivityBinding
    /**
     * Built once by showGetNotificationDialog and reused, so its click handler and animators are
     * set up a single time.
     */
    private var layerAgreement: Layer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //设置状态栏透明
        StatusBarCompat.setStatusBarColor(this, ResUtil.getColor(R.color.transparent))
        //设置状态栏为亮色模式
        StatusBarCompat.changeToLightStatusBar(this)

        window.setBackgroundDrawableResource(R.drawable.bg_splash)
    }

    override fun createModel(): GuideModel {
        return GuideModelImp()
    }

    override fun createView(): GuideView {
        return this
    }

    override fun getLayoutId(): View {
        binding = SplashActivityBinding.inflate(LayoutInflater.from(this))
        return binding.root
    }

    override fun initData() {
        // Hides the logo so only the pager content shows on this screen.
        if (binding.imgLogo.visibility == View.VISIBLE) binding.imgLogo.visibility = View.GONE

        //判断通知权限与悬浮窗权限
        if (QJUtils.isLenovo() && !(QJUtils.isNotificationEnabled(this) && QJUtils.isDrawOverlaysEnabled(this))) {
            showGetNotificationDialog()
        }

        //IVAOS 系统默认开启音视频与控制开关
        if ("IVAOS" == QJUtils.getPrivateApi("ro.config.intellyva.os", "")) {
            L.i(TAG, "intellyva IVAOS")
            // These writes run on every pass through initData, so they replace any values the user
            // stored under these keys.
            SPUtils.putBoolean(this, "open_video", true)
            SPUtils.putBoolean(this, "open_audio", true)
            SPUtils.putBoolean(this, "control_switch", true)

            SPUtils.putInt(this, "CAMERA_LOCAL_FPS", 30)
            SPUtils.putInt(this, "CAMERA_LOCAL_BITS", 8000)
        }

        initView()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // A null layer means the dialog was never built, so there is nothing to refresh.
        layerAgreement?.apply {
            if (this.isShow) {//仅仅当 Layer 为显示状态时，刷新 View
                this.dismiss(false)
                this.show()
            }
        }
    }

    private fun showGetNotificationDialog() {
        // Reuses the existing layer when there is one; only the first call builds it.
        layerAgreement ?: let {
            layerAgreement = AnyLayer.dialog(this)
                .contentView(R.layout.dialog_common)
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .backgroundResource(R.drawable.bg_20)
                .backgroundBlurScale(0.2f)
                .contentAnimator(object : Layer.AnimatorCreator {
                    override fun createInAnimator(content: View): Animator {
                        return AnimatorHelper.createBottomAlphaInAnim(content)
                    }

                    override fun createOutAnimator(content: View): Animator {
                        return AnimatorHelper.createBottomAlphaOutAnim(content)
                    }
                })
                .onClick({ layer: Layer, view: View ->
                    val id = view.id
                    // Every click closes the dialog first. The no button needs no further
                    // handling.
                    layer.dismiss()
                    // Each tap of yes opens only one settings page. Notifications take priority;
                    // the overlay page is offered only once notifications are enabled.
                    if (id == R.id.fl_dialog_yes) {
                        if (!QJUtils.isNotificationEnabled(this)) {
                            toOpenNotification()
                        } else {
                            toOpenDrawOverlays()
                        }
                    }
                }, R.id.fl_dialog_yes, R.id.fl_dialog_no)
        }
        // Runs on every call, and the texts below are reapplied afterward, so a reused layer
        // always shows the current permission state.
        layerAgreement!!.show()
        val tvDialogContent = layerAgreement!!.getView<TextView>(R.id.tv_dialog_content)
        val tvDialogTitle = layerAgreement!!.getView<TextView>(R.id.tv_dialog_title)
        val tvDialogNo = layerAgreement!!.getView<TextView>(R.id.tv_dialog_no)
        val tvDialogYes = layerAgreement!!.getView<TextView>(R.id.tv_dialog_yes)
        tvDialogNo.text = "\u6682\u4e0d\u6388\u6743"
        tvDialogYes.text = "\u53bb\u6388\u6743"
        tvDialogTitle.text = "\u6743\u9650\u83b7\u53d6"

        // Picks the message by which permission is missing. Since the caller shows the dialog only
        // when at least one is off, the innermost else covers the case where only overlays are
        // disabled.
        if (!QJUtils.isNotificationEnabled(this) && !QJUtils.isDrawOverlaysEnabled(this)) {
            tvDialogContent.text = "\u68c0\u6d4b\u5230\u672a\u5f00\u542f\u901a\u77e5\u6743\u9650\u4e0e\u60ac\u6d6e\u7a97\u6743\u9650\uff0c\u4f1a\u5f71\u54cd\u90e8\u5206\u529f\u80fd\u4f53\u9a8c\uff0c\u8bf7\u5f00\u542f\u901a\u77e5\u6743\u9650\u4e0e\u60ac\u6d6e\u7a97\u6743\u9650\u4ee5\u4fbf\u83b7\u53d6\u66f4\u597d\u7684\u5e94\u7528\u4f53\u9a8c"
        } else {
            if (!QJUtils.isNotificationEnabled(this)) {
                tvDialogContent.text = "\u68c0\u6d4b\u5230\u672a\u5f00\u542f\u901a\u77e5\u6743\u9650\uff0c\u4f1a\u5f71\u54cd\u90e8\u5206\u529f\u80fd\u4f53\u9a8c\uff0c\u8bf7\u5f00\u542f\u901a\u77e5\u6743\u9650\u4ee5\u4fbf\u83b7\u53d6\u66f4\u597d\u7684\u5e94\u7528\u4f53\u9a8c"
            } else {
                tvDialogContent.text = "\u68c0\u6d4b\u5230\u672a\u5f00\u542f\u60ac\u6d6e\u7a97\u6743\u9650\uff0c\u4f1a\u5f71\u54cd\u90e8\u5206\u529f\u80fd\u4f53\u9a8c\uff0c\u8bf7\u5f00\u542f\u60ac\u6d6e\u7a97\u6743\u9650\u4ee5\u4fbf\u83b7\u53d6\u66f4\u597d\u7684\u5e94\u7528\u4f53\u9a8c"
            }
        }
    }

    private fun toOpenDrawOverlays() {
        val intent = Intent()
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Opens this app's details page in system settings, addressed by a package URI built from
        // packageName.
        intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
        intent.data = Uri.fromParts("package", packageName, null)
        startActivity(intent)
    }

    private fun toOpenNotification() {
        val intent = Intent()
        // From API 26 on, this also opens the app details page. Older releases use the
        // notification settings action, with the package name and uid passed as extras.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
            intent.data = Uri.fromParts("package", packageName, null)
        } else {
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            intent.putExtra("app_package", packageName)
            intent.putExtra("app_uid", applicationInfo.uid)
        }
        startActivity(intent);
    }

    override fun showProgress() {
    }

    override fun isHasLogin(userInfo: UserInfoBean) {
        // Finishing removes the guide from the back stack, so Back from MainActivity does not
        // return here.
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    override fun initUI(savedInstanceState: Bundle?) {
        initRxBus()
    }

    private fun initView() {
        //Guide_ViewPager
        val pages: MutableList<View> = ArrayList()

        val itemSplashActivityBinding1 = ItemSplashActivityBinding.inflate(layoutInflater)
        itemSplashActivityBinding1.imageCenter.setImageResource(R.mipmap.item_splash_1)
        pages.add(itemSplashActivityBinding1.root)
        // Sets the indicators for page 0 up front, because onPageSelected does not fire for the
        // initial page.
        setPointImg(true, false, false)

        val itemSplashActivityBinding2 = ItemSplashActivityBinding.inflate(layoutInflater)
        itemSplashActivityBinding2.imageCenter.setImageResource(R.mipmap.item_splash_2)
        pages.add(itemSplashActivityBinding2.root)

        val itemSplashActivityBinding3 = ItemSplashActivityBinding.inflate(layoutInflater)
        itemSplashActivityBinding3.imageCenter.setImageResource(R.mipmap.item_splash_3)
        pages.add(itemSplashActivityBinding3.root)

        binding.mViewPager.adapter = GuidePageAdapter(pages)
        binding.mViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Positions match the order pages were added. Any position other than 0 to 2 leaves
            // the indicators unchanged.
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> setPointImg(true, false, false)
                    1 -> setPointImg(false, true, false)
                    2 -> setPointImg(false, false, true)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        // Widens the enter button to 312 dp on tablets; other devices keep the layout width.
        if (QJUtils.isPad()) {
            val lp = binding.goNext.layoutParams
            lp.width = ResUtil.dp2px(312)
            binding.goNext.layoutParams = lp
        }
    }

    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        // Going to the background hides the loading layer and closes the guide, so reopening the
        // app starts a fresh activity.
        showLoadingLayer(false)
        finish()
    }

    /**
     * The three blocks run in order, so the last one decides goNext visibility. For example,
     * (false, false, true) leaves point3 checked, points 1 and 2 unchecked, and goNext VISIBLE.
     * Any call without isCheck3 leaves goNext INVISIBLE.
     */
    private fun setPointImg(isCheck1: Boolean, isCheck2: Boolean, isCheck3: Boolean) {
        if (isCheck1) {
            binding.goNext.visibility = View.INVISIBLE
            binding.point1.setBackgroundResource(R.mipmap.splash_check)
        } else {
            binding.point1.setBackgroundResource(R.mipmap.splash_uncheck)
        }
        if (isCheck2) {
            binding.goNext.visibility = View.INVISIBLE
            binding.point2.setBackgroundResource(R.mipmap.splash_check)
        } else {
            binding.point2.setBackgroundResource(R.mipmap.splash_uncheck)
        }
        if (isCheck3) {
            binding.goNext.visibility = View.VISIBLE
            binding.point3.setBackgroundResource(R.mipmap.splash_check)
        } else {
            binding.point3.setBackgroundResource(R.mipmap.splash_uncheck)
        }
        // Listeners are reassigned on every page change. Enter and skip behave the same: both mark
        // "install" true and move to MainActivity.
        binding.goNext.setOnClickListener {
            SPUtils.putBoolean(this, "install", true)
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
        binding.tvSkip.setOnClickListener {
            SPUtils.putBoolean(this, "install", true)
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
    }

    override fun createPresenter(): GuidePresenterImp {
        return GuidePresenterImp()
    }

    override fun createLifecycle(): LifecycleOwner {
        return this
    }

    override fun showToast(info: String) {
        // Any message from the presenter leads to login; the info text itself is not displayed.
        startActivity(Intent(this, LoginActivity::class.java))
        finish()
    }

    override fun hideProgress() {
        showLoadingLayer(false)
    }

    override fun showLoadFailMsg(t: Throwable) {
        startActivity(Intent(this, LoginActivity::class.java))
        finish()
    }

    private fun initRxBus() {
        // Passes the activity as the owner of the subscription. Network and JSON error codes close
        // the screen, and all other codes are ignored.
        RxBus2.getInstance().toObservable(this, ErrorCode::class.java).subscribe {
            when (it) {
                ErrorCode.NETWORK_EXCEPTION -> {
                    finish()
                }
                ErrorCode.JSON_EXCEPTION -> {
                    finish()
                }
                else -> {}
            }
        }
    }
}
