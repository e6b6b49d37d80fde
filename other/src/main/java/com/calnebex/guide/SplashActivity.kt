/*
 * Runs a three-page first-launch guide built on a ViewPager, with dot indicators and a go-next
 * button that appears only on the last page. Skip and go-next both store "install" = true, open
 * MainActivity and close this screen. Before the pages are built, initData may show a permission
 * prompt and, when a system property matches, force some media preferences on. Presenter callbacks
 * send the user to MainActivity or LoginActivity, and bus error codes close the screen. The
 * binding set up in getLayoutId and the one reused dialog layer are the state shared between
 * methods.
 */
package com.calnebex.guide

import android.animation.Animator
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner
import androidx.viewpager.widget.ViewPager

import com.chezi008.libguide.GuidePageAdapter
import com.calnebex.MainActivity
import com.calnebex.R
import com.calnebex.baselibrary.rxbus.RxBus2
import com.calnebex.bean.UserInfoBean
import com.calnebex.databinding.ItemSplashActivityBinding
import com.calnebex.databinding.SplashActivityBinding
import com.calnebex.errorcode.ErrorCode
import com.calnebex.login.LoginActivity
import com.calnebex.utils.ResUtil
import com.calnebex.utils.SPUtils
import com.calnebex.utils.Utils
import com.calnebex.view.BaseActivity

import io.reactivex.functions.Consumer

import per.goweii.anylayer.AnimatorHelper
import per.goweii.anylayer.AnyLayer
import per.goweii.anylayer.Layer

import qiu.niorgai.StatusBarCompat

class SplashActivity : BaseActivity<GuideModel, GuideView, GuidePresenterImp>(), GuideView {
    /**
     * Built on the first call to showGetNotificationDialog and reused after that, so
     * onConfigurationChanged can find and re-show the same dialog.
     */
    private var layerAgreement: Layer? = null
    /**
     * Assigned in getLayoutId; every later access to the views depends on that call having already
     * run.
     */
    private lateinit var binding: SplashActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The status bar is made transparent with light-mode icons, and the window background
        // draws the splash image behind the content.
        StatusBarCompat.setStatusBarColor(this, ResUtil.getColor(R.color.transparent))
        StatusBarCompat.changeToLightStatusBar(this)
        window.setBackgroundDrawableResource(R.drawable.bg_splash)
    }

    override fun getLayoutId(): View {
        binding = SplashActivityBinding.inflate(LayoutInflater.from(this))
        return binding.root
    }

    override fun initData() {
        if (binding.imgLogo.visibility == View.VISIBLE) binding.imgLogo.visibility = View.GONE
        // The prompt appears only when this device check passes and at least one of the two
        // permissions is off. If both are already granted, nothing is shown.
        if (Utils.isLenovo() && (!Utils.isNotificationEnabled(this) || !Utils.isDrawOverlaysEnabled(this))) {
            showGetNotificationDialog()
        }
        // When the property read through Utils.getPrivateApi equals this literal, the writes below
        // run on every launch and overwrite any values the user chose earlier.
        if ("IVAOS" == Utils.getPrivateApi(
                "ro.config.intellyva.os",
                ""
            )
        ) {//if os is IVAOS
            SPUtils.putBoolean(this, "open_video", true)
            SPUtils.putBoolean(this, "open_audio", true)
            SPUtils.putBoolean(this, "control_switch", true)
            // Fixed values for the local camera: 30 frames per second and a bit setting of 8000.
            SPUtils.putInt(this, "CAMERA_LOCAL_FPS", 30)
            SPUtils.putInt(this, "CAMERA_LOCAL_BITS", 8000)
        }

        initView()//初始化指示图标
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // An open dialog is dismissed (false is passed to dismiss) and shown again, so it is laid
        // out afresh for the new configuration. A hidden or never-built dialog is left alone.
        if (layerAgreement != null) {
            if (layerAgreement?.isShow == true) {
                layerAgreement?.dismiss(false)
                layerAgreement?.show()
            }
        }
    }

    // 提示开启通知权限与悬浮窗权限
    private fun showGetNotificationDialog() {
        // The layer is configured only once. Later calls skip to show() and just refresh the
        // texts.
        if (layerAgreement == null) {
            // Touching outside and pressing back are both disabled, so only the two buttons close
            // this dialog.
            layerAgreement =
                AnyLayer.dialog(this).contentView(R.layout.pop_up_unified).cancelableOnTouchOutside(
                    false
                ).cancelableOnClickKeyBack(false).backgroundDrawable(
                    ResUtil.getDrawable(
                        R.drawable.bg_20
                    )
                ).backgroundBlurScale(0.2f).contentAnimator(object :
                    Layer.AnimatorCreator {
                    override fun createInAnimator(content: View): Animator {
                        return AnimatorHelper.createBottomAlphaInAnim(content)
                    }

                    override fun createOutAnimator(content: View): Animator {
                        return AnimatorHelper.createBottomAlphaOutAnim(content)
                    }
                }).onClick(
                    Layer.OnClickListener { layer, v ->
                        val id = v.id
                        // Either button dismisses the dialog. Only the yes button opens settings.
                        layer.dismiss()
                        if (id == R.id.fl_dialog_yes) {
                            // Notification permission takes priority. If both permissions are off,
                            // only the notification screen opens this time, and overlays are
                            // prompted on a later launch when notifications are then enabled.
                            if (!Utils.isNotificationEnabled(this@SplashActivity)) {
                                //通知权限
                                toOpenNotification()
                            } else {
                                //悬浮窗
                                toOpenDrawOverlays()
                            }
                        }
                    }, R.id.fl_dialog_yes, R.id.fl_dialog_no



                )
        }
        layerAgreement?.show()
        // The views are looked up after show(). Each cast needs the id to exist in pop_up_unified,
        // or it throws.
        val tvContent = layerAgreement?.getView(R.id.tv_dialog_content) as TextView
        val tvTitle = layerAgreement?.getView(R.id.tv_dialog_title) as TextView
        val tvCancel = layerAgreement?.getView(R.id.tv_dialog_no) as TextView
        val tvSure = layerAgreement?.getView(R.id.tv_dialog_yes) as TextView
        tvCancel.text = "暂不授权"
        tvSure.text = "去授权"
        tvTitle.text = "权限获取"
        // Example: notifications on and overlays off fails both earlier tests and falls to the
        // last branch, which shows the overlay-only text.
        if (!Utils.isNotificationEnabled(this) && !Utils.isDrawOverlaysEnabled(this)) {
            tvContent.text =
                "检测到未开启通知权限与悬浮窗权限，会影响部分功能体验，请开启通知权限与悬浮窗权限以便获取更好的应用体验"
        } else if (!Utils.isNotificationEnabled(this@SplashActivity)) {
            tvContent.text =
                "检测到未开启通知权限，会影响部分功能体验，请开启通知权限以便获取更好的应用体验"
        } else {
            tvContent.text =
                "检测到未开启悬浮窗权限，会影响部分功能体验，请开启悬浮窗权限以便获取更好的应用体验"
        }
    }

    /**
     * 开启悬浮窗通知权限
     */
    private fun toOpenDrawOverlays() {
        val intent = Intent()
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Opens this app's details page in system settings, found through the "package" URI for
        // packageName.
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        intent.data =
            Uri.fromParts("package", packageName, null)
        startActivity(intent)
    }

    /**
     * 开启通知
     */
    private fun toOpenNotification() {
        val intent = Intent()
        // Branches by API level. Level 26 and above opens app details. Levels 21 to 25 open the
        // notification settings with the package and uid extras. Level 19 opens app details with
        // the DEFAULT category. Level 20, like older levels, reaches the final else and also opens
        // app details.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
            intent.data =
                Uri.fromParts("package", packageName, null)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            intent.putExtra("app_package", packageName)
            intent.putExtra("app_uid", applicationInfo.uid)
        } else if (Build.VERSION.SDK_INT == 19) {
            intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
            intent.addCategory("android.intent.category.DEFAULT")
            intent.data =
                Uri.parse("package:$packageName")
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            if (Build.VERSION.SDK_INT >= 9) {
                intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                intent.data =
                    Uri.fromParts("package", packageName, null)
            } else if (Build.VERSION.SDK_INT <= 8) {
                intent.action = Intent.ACTION_VIEW
                intent.setClassName(
                    "com.android.settings",
                    "com.android.setting.InstalledAppDetails"
                )
                intent.putExtra(
                    "com.android.settings.ApplicationPkgName",
                    packageName
                )
            }
        }
        startActivity(intent)
    }

    override fun initUI() {
        // Only the error-code bus subscription is set up here; the pages themselves are built from
        // initData.
        initRxBus()
    }

    private fun initView() {
        // init viewList
        val viewList: MutableList<View> = ArrayList()
        // Each page inflates its own copy of the item layout, because a View can belong to only
        // one parent and the pager keeps all three.
        val binding1 = ItemSplashActivityBinding.inflate(layoutInflater)
        binding1.imageCenter.setImageResource(R.mipmap.item_splash_1)
        viewList.add(binding1.root)
        // Sets the first indicator up front, because the listener below reacts only to later page
        // changes.
        setPointImg(true, false, false)
        val binding2 = ItemSplashActivityBinding.inflate(layoutInflater)
        binding2.imageCenter.setImageResource(R.mipmap.item_splash_2)
        viewList.add(binding2.root)
        val binding3 = ItemSplashActivityBinding.inflate(layoutInflater)
        binding3.imageCenter.setImageResource(R.mipmap.item_splash_3)
        viewList.add(binding3.root)

        binding.mViewPager.adapter = GuidePageAdapter(viewList)
        binding.mViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                // Positions 0 to 2 match the three pages. Any other value leaves the indicators as
                // they are.
                when (position) {
                    0 -> setPointImg(true, false, false)
                    1 -> setPointImg(false, true, false)
                    2 -> setPointImg(false, false, true)
                    else -> {}
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        //适配pad设备
        if (Utils.isPad(this)) {
            // On pads, the go-next button is widened to 312 dp, converted to pixels.
            val layoutParams = binding.goNext.layoutParams
            layoutParams.width = ResUtil.dip2px(312)
            binding.goNext.layoutParams = layoutParams
        }
    }

    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        // Leaving through home closes the loading layer and finishes, so the next launch starts
        // the guide over.
        showLoadingLayer(false)
        finish()
    }

    /**
     * 设置指示器背景色
     *
     * @param isCheck1 指示器1是否选中
     * @param isCheck2
     * @param isCheck3
     */
    private fun setPointImg(isCheck1: Boolean, isCheck2: Boolean, isCheck3: Boolean) {
        // Each dot is set independently. go-next is visible only when the third dot is checked.
        // Example: page 1 gives (false, true, false), so point2 is checked and go-next stays
        // invisible.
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
        }else{
            binding.point3.setBackgroundResource(R.mipmap.splash_uncheck)
        }
        // Both listeners are set again on every indicator update. Each one records "install" =
        // true before opening MainActivity, then finishes so this screen leaves the back stack.
        binding.goNext.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                //finish引导页并进入到MainActivity
                SPUtils.putBoolean(this@SplashActivity, "install", true)
                startActivity(Intent(this@SplashActivity, MainActivity::class.java))
                finish()
            }
        })
        binding.tvSkip.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                //finish引导页并进入到MainActivity
                SPUtils.putBoolean(this@SplashActivity, "install", true)
                startActivity(Intent(this@SplashActivity, MainActivity::class.java))
                finish()
            }
        })

    }

    /**
     * Supplies the model, presenter, view and lifecycle to BaseActivity. This activity serves as
     * its own view and lifecycle owner.
     */
    override fun createModel(): GuideModel {
        return GuideModelImp()
    }

    override fun createView(): GuideView {
        return this
    }

    override fun createPresenter(): GuidePresenterImp {
        return GuidePresenterImp()
    }

    override fun createLifecycle(): LifecycleOwner {
        return this
    }

    override fun showToast(info: String) {
        // The message text is ignored. Any toast from the presenter sends the user to
        // LoginActivity and closes this screen.
        startActivity(Intent(this, LoginActivity::class.java))
        finish()
    }

    /**
     * Left empty, so nothing is shown when progress starts.
     */
    override fun showProgress() {
    }

    override fun hideProgress() {
        // Only closes the loading layer, using the same call as onUserLeaveHint.
        showLoadingLayer(false)
    }

    override fun showLoadFailMsg(t: Throwable) {
        // A load failure is handled the same way as showToast: the user goes to login.
        startActivity(Intent(this, LoginActivity::class.java))
        finish()
    }

    /**
     * 订阅错误消息id
     */
    private fun initRxBus() {
        // Passes this activity along with the event type. JSON and network errors close the screen
        // without opening another one. Other codes, and null, fall through to the empty branch.
        RxBus2.getInstance()
                .toObservable(this, ErrorCode::class.java )
                .subscribe(object : Consumer<ErrorCode?> {
                    @Throws(Exception::class)
                    override fun accept(messageEvent: ErrorCode?) {
                        when (messageEvent) {
                            ErrorCode.JSON_EXCEPTION -> finish()
                            ErrorCode.NETWORK_EXCEPTION -> finish()
                            else -> {}
                        }
                    }
                })
    }

    override fun isHasLogin(userInfo: UserInfoBean) {
        // A logged-in user bypasses the guide and goes straight to MainActivity. Unlike skip and
        // go-next, this path does not write "install".
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }
}
