/*
 * Shows and edits the management page for one cloud desktop passed in through the intent as a
 * UserVirtualsBean.UserVirtual plus an optional ProductConfig. initData fills every row from that
 * bean, then in one coroutine fetches the disconnect-shutdown strategy and, for types 3 to 5, the
 * duration-exhausted strategy. onResume refreshes the auto-renewal state. Clicks go through
 * onClick to the rename and password screens launched for a result, to bottom wheel pickers that
 * save choices, to web renewal or upgrade pages gated by a real-name check, and to the
 * auto-renewal toggle. The bean, autoRenewalStatus, shutdownTime and the cached picker selections
 * are state that these paths read and update.
 */
package com.calnebex.ui.devicemanage

import android.animation.Animator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.github.gzuliyujiang.wheelview.widget.WheelView
import com.hjq.toast.Toaster
import com.sylelio.baselibrary.toast.ToastUtils
import com.sylelio.melrarix.BaseMvpPresenter
import com.sylelio.melrarix.IView
import com.sylelio.melrarix.Model
import com.sylelio.utils.QJUtils
import com.calnebex.R
import com.calnebex.api.Api
import com.calnebex.basemvvm.BaseActivity2
import com.calnebex.bean.UserVirtualsBean
import com.calnebex.bean.WheelDownTime
import com.calnebex.databinding.ActivityDeviceManageBinding
import com.calnebex.dialog.CommonDialog
import com.calnebex.retrofitHelper.kotlinnet.QJYApi
import com.calnebex.retrofitHelper.kotlinnet.RepoNetwork
import com.calnebex.ui.clouddisk.disklist.CloudDiskListActivity
import com.calnebex.ui.contactus.ContactUsActivity
import com.calnebex.ui.devicemanage.devicechange.DeviceChangeActivity
import com.calnebex.ui.paymanage.WebPayActivity
import com.calnebex.ui.realname.RealNameListActivity
import com.calnebex.utils.PopuUtils
import com.calnebex.utils.RealNameUtils
import com.calnebex.utils.SPUtils
import com.calnebex.utils.TimerUtils
import com.calnebex.utils.UserInforUtils
import com.calnebex.utils.getColorExt
import com.calnebex.utils.toJson
import com.rayvision.core.log.L
import kotlinx.coroutines.launch
import okhttp3.RequestBody
import per.goweii.anylayer.AnyLayer
import per.goweii.anylayer.Layer
import per.goweii.anylayer.utils.AnimatorHelper
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.text.ParseException

/**
 * Implements View.OnClickListener so the management rows dispatch to onClick. The MVP factory
 * methods at the bottom return null, and the page calls the network directly through RepoNetwork
 * inside lifecycleScope.
 */
class DeviceManageActivity : BaseActivity2(), View.OnClickListener {

    /**
     * Assigned in getLayoutId, so that must run before initUI and initData touch any view.
     */
    lateinit var binding: ActivityDeviceManageBinding
    /**
     * Whether the name row is editable. It is read from the modifyDesktopName extra, defaulting to
     * true, and is checked both when hiding the edit icon and in the rl_desktop_name click.
     */
    private var isModifyName: Boolean = false
    /**
     * Registered in initData. Both goDeviceChangeActivity overloads launch through it, so a
     * returned Device_Name updates the name row.
     */
    private lateinit var launcher: ActivityResultLauncher<Intent>
    /**
     * Required extra: initData dereferences it with !!, so opening this page without
     * UserVirtualBean throws. Its virtualName and autoRenewal are updated in place as the user
     * changes them.
     */
    lateinit var userVirtualBean: UserVirtualsBean.UserVirtual
    private var virtualId: Long = 0

    /**
     * Disconnect-shutdown delay, formatted with TimerUtils.minutesTime. A value of 0 means keep
     * powered on and is shown as 保持开机.
     */
    var shutdownTime = 0
    /**
     * Last item confirmed in the shutdown picker. It stays null until the first confirm, after
     * which the picker reopens on it instead of on shutdownTime.
     */
    var selectShutdownTimeText: WheelDownTime? = null
    /**
     * Last confirmed label in the duration-exhausted picker. It is compared with the new pick so
     * that a save is skipped when nothing changed.
     */
    var selectTimeoutText: String? = null
    /**
     * A value of 1 selects the on-demand billing message in the account-type-3 dialog, and any
     * other value selects the auto-shutdown one. It is set from queryConvertStrategy.
     */
    private var timeoutStrategy = 0
    /**
     * Mirror of userVirtualBean.autoRenewal, kept by updateAutoRenewalText. A value of 1 makes the
     * auto-renewal click ask to close; anything else opens it.
     */
    private var autoRenewalStatus = 0

    /**
     * Shutdown choices in ascending order, 17 entries in all: 0 to 5, then 10, then 15, 30, 45 and
     * 60, then 90 to 240 in steps of 30. For example, the last loop gives 1*30+60 = 90 and 6*30+60
     * = 240, so no value repeats and lastOrNull finds at most one match.
     */
    private val timeList = mutableListOf<WheelDownTime>().apply {
        for (i in 0..5) add(WheelDownTime(i))
        add(WheelDownTime(10))
        for (i in 1..4) add(WheelDownTime(i * 15))
        for (i in 1..6) add(WheelDownTime(i * 30 + 60))
    }

    /**
     * Inflates the binding and sets its view variable to this activity before returning the root,
     * so binding is ready for initUI and initData.
     */
    override fun getLayoutId(): View {
        binding = ActivityDeviceManageBinding.inflate(LayoutInflater.from(this))
        binding.view = this
        return binding.root
    }

    override fun initUI(savedInstanceState: Bundle?) {
        // The back arrow and the title live inside the device_manage_head include, so they are
        // looked up through it. The !! calls throw if either id is absent.
        binding.root.findViewById<View>(R.id.device_manage_head)!!
            .findViewById<View>(R.id.img_head_back)!!
            .setOnClickListener {
                finish()
            }
        val tvHeadTitle = binding.root.findViewById<View>(R.id.device_manage_head)!!
            .findViewById<TextView>(R.id.head_title)!!
        tvHeadTitle.text = "管理"
    }

    /**
     * The activity itself is handed to the base class as the lifecycle owner.
     */
    override fun createLifecycle(): LifecycleOwner {
        return this
    }


    /**
     * Reads the intent extras, fills the static rows and sets visibility by billing type and
     * state. It then starts one coroutine that loads the shutdown strategy followed by the
     * conversion strategy, and registers the result launcher for the change screen.
     */
    @SuppressLint("SetTextI18n")
    override fun initData() {
        userVirtualBean = intent.getParcelableExtra<UserVirtualsBean.UserVirtual>("UserVirtualBean")!!
        val config = intent.getParcelableExtra<UserVirtualsBean.ProductConfig>("ProductConfig")
        isModifyName =
            intent.getBooleanExtra("modifyDesktopName", true)
        virtualId = userVirtualBean.virtualId // 云桌面ID
        binding.tvDesktopId.text = virtualId.toString()
        binding.tvDesktopName.text = userVirtualBean.virtualName // 云桌面名称

        // 计时套餐不显示套餐续费
        if (userVirtualBean.virtualType == 1) {
            binding.rlPackageRenewal.visibility = View.GONE
        } else {
            binding.rlPackageRenewal.visibility = View.VISIBLE
        }

        // 自动续费入口
        setupAutoRenewalVisibility()
        // Row visibility comes from pricingMode and supportFee. The state text is seeded from the
        // bean and is later replaced by queryAutoRenewalConfig in onResume.
        updateAutoRenewalText(userVirtualBean.autoRenewal)

        // 计费类型{1:计时,2:包时,3、4:时段套餐,5:闲时套餐}
        binding.tvChargeType.text = getVirtualTypeName(userVirtualBean.virtualType)
        binding.tvRegionName.text = userVirtualBean.regionName

        val effectEndTime = userVirtualBean.effectEndTime
        val effectStartTime = userVirtualBean.effectStartTime

        // Both ends must be present because setExpirationDate cuts each string at its first space.
        // Otherwise the expiry row and its divider are hidden.
        if (TextUtils.isEmpty(effectEndTime) || TextUtils.isEmpty(effectStartTime)) {
            binding.rlExpirationDate.visibility = View.GONE
            binding.viewExpirationDate.visibility = View.GONE
        } else {
            binding.rlExpirationDate.visibility = View.VISIBLE
            binding.viewExpirationDate.visibility = View.VISIBLE
            setExpirationDate(effectStartTime, effectEndTime)
        }
        binding.tvDesktopType.text = userVirtualBean.proName // 云桌面类型

        // Without a ProductConfig extra, the CPU, SSD, GPU and memory rows keep their layout
        // defaults. An empty GPU name shows --.
        if (null != config) {
            val cpu = config.cpu
            binding.tvCpu.text = "${cpu}核"
            val ssd = config.ssd
            binding.tvSsd.text = "${ssd}G"

            val gpuName = config.getGpuName()

            if (!TextUtils.isEmpty(gpuName)) {
                binding.tvGpuName.text = gpuName
            } else {
                binding.tvGpuName.text = "--"
            }

            val memory = config.memory
            binding.tvMemory.text = "${memory}G"
        }

        //剩余时长
        val remainingTime = userVirtualBean.remainingTime

        // Remaining time is shown only for types 3 and 4, and TimerUtils.generateTime formats it
        // with a second argument of 0.
        if (userVirtualBean.virtualType == 3 || userVirtualBean.virtualType == 4) {
            binding.rlSurplusUseTime.visibility = View.VISIBLE
            binding.viewSurplusUseTime.visibility = View.VISIBLE
            binding.tvSurplusTime.text = TimerUtils.generateTime(remainingTime, 0)
        } else {
            binding.rlSurplusUseTime.visibility = View.GONE
            binding.viewSurplusUseTime.visibility = View.GONE
        }

        binding.llSetUp.visibility = View.VISIBLE
        //判断是否显示套餐升级
        if (userVirtualBean.virtualType == 1) {
            binding.rlUpgradePackage.visibility = View.VISIBLE
            binding.viewUpgradePackage.visibility = View.VISIBLE
        } else {
            // For types other than 1, upgrade visibility depends on the expiry. Type 2 shows it
            // only once expired. Types 3, 4 and 5 hide it only while they are unexpired and have
            // remainingTime above 0. Every other type hides it. For example, type 5 with
            // remainingTime 0 shows the row even before expiry. A ParseException from the end time
            // is rethrown unchecked, not handled here.
            try {
                //到期时间
                val endTimeMills = TimerUtils.dateToStamp(effectEndTime)
                val currTimeMills = System.currentTimeMillis()
                val effectEndDiffer = endTimeMills - currTimeMills
                if (userVirtualBean.virtualType == 2 && effectEndDiffer <= 0) {
                    binding.rlUpgradePackage.visibility = View.VISIBLE
                    binding.viewUpgradePackage.visibility = View.VISIBLE
                } else if (userVirtualBean.virtualType != 3 && userVirtualBean.virtualType != 4 && userVirtualBean.virtualType != 5) {
                    binding.rlUpgradePackage.visibility = View.GONE
                    binding.viewUpgradePackage.visibility = View.GONE
                } else {
                    if (effectEndDiffer > 0 && userVirtualBean.remainingTime > 0) {
                        binding.rlUpgradePackage.visibility = View.GONE
                        binding.viewUpgradePackage.visibility = View.GONE
                    } else {
                        binding.rlUpgradePackage.visibility = View.VISIBLE
                        binding.viewUpgradePackage.visibility = View.VISIBLE
                    }
                }
            } catch (e: ParseException) {
                throw RuntimeException(e)
            }
        } // 套餐升级
        // The real password is never displayed: the row shows fixed mask text and only opens the
        // change screen.
        binding.tvDesktopPassword.text = "****************" // 云桌面密码
        // The password row stays only when protocl is neither 1 nor 3 and virtualStatus is 1.
        if (userVirtualBean.protocl == 1 || userVirtualBean.protocl == 3 || userVirtualBean.virtualStatus != 1) {
            binding.rlDesktopPassword.visibility = View.GONE
        }

        // Both branches make the release-time row visible. A releaseTime of 0 shows --; otherwise
        // TimerUtils.stampToHTime formats it.
        if (userVirtualBean.virtualType == 1 && userVirtualBean.virtualStatus == 4) {
            binding.rlReleaseTime.visibility = View.VISIBLE
            val releaseTime = userVirtualBean.releaseTime
            if (releaseTime != 0L) {
                binding.tvReleaseTime.text = TimerUtils.stampToHTime(releaseTime)
            } else {
                binding.tvReleaseTime.text = "--"
            }
        } else {
            binding.rlReleaseTime.visibility = View.VISIBLE
            val releaseTime1 = userVirtualBean.releaseTime
            if (releaseTime1 != 0L) {
                binding.tvReleaseTime.text = TimerUtils.stampToHTime(releaseTime1)
            } else {
                binding.tvReleaseTime.text = "--"
            }
        }
        // Type 1 uses the timing release tip and every other type uses the package tip.
        // setCustomerService turns the last four characters into a link to ContactUsActivity.
        if (userVirtualBean.virtualType == 1) {
            binding.tvTipsMsg.text = setCustomerService(getString(R.string.desktop_timing_release_tip))
        } else {
            binding.tvTipsMsg.text = setCustomerService(getString(R.string.desktop_package_release_tips))
        }
        // LinkMovementMethod is needed for the ClickableSpan in the tip to receive taps.
        binding.tvTipsMsg.movementMethod = LinkMovementMethod.getInstance()

        // The about-device section stays only for protocl 3.
        if (userVirtualBean.protocl != 3) {
            binding.llAboutDevice.visibility = View.GONE
        }

        //绑定云盘
        if (userVirtualBean.mountedNumber > 0) {
            binding.rlBindDisk.visibility = View.VISIBLE
        } else {
            binding.rlBindDisk.visibility = View.GONE
        }

        // Hides the edit icon; onClick also ignores taps on the name row in this case.
        if (!isModifyName) {
            binding.ivDesktopName.visibility = View.GONE
        }
        // Runs the two queries in sequence on the lifecycle scope, so they end with the activity.
        // A failure of the first shows only a toast; the second still runs.
        lifecycleScope.launch {
            runCatching {
                // The loading layer is shown inside runCatching, so both the success branch and
                // the failure branch below hide it again.
                showLoadingLayer(true)
                RepoNetwork.getService(QJYApi::class.java).getStrategy(userVirtualBean.virtualId.toString())
            }.apply {
                if (this.isSuccess) {
                    val result = this.getOrThrow()
                    showLoadingLayer(false)
                    // The shutdown delay comes from whichever side was updated later: the locally
                    // saved stop-strategy time or the server's updateTime, each turned into
                    // milliseconds by TimerUtils.getDateTimeMills.
                    val date1 = UserInforUtils.getStopStrategyTime() ?: ""
                    val date2 = result.data?.updateTime ?: ""
                    val mills1 = TimerUtils.getDateTimeMills(date1)
                    val mills2 = TimerUtils.getDateTimeMills(date2)
                    // If both sides give 0, the row text is left as it is and the log is skipped.
                    // If the local time is greater, the locally saved timeout wins; otherwise the
                    // server's stopTimeOut is used, or 0 when it is absent. For example, local
                    // 5000 against server 3000 picks the local value, and equal non-zero times
                    // pick the server value.
                    val timeout = if (mills1 == mills2 && mills1 == 0L) return@apply
                    else if (mills1 > mills2) UserInforUtils.getStopTimeOut()
                    else result.data?.stopTimeOut ?: 0
                    shutdownTime = timeout
                    val msg = if (shutdownTime == 0) "保持开机" else TimerUtils.minutesTime(shutdownTime)
                    binding.shutdownTime.text = msg
                    L.i(TAG, "getStrategy:${result.data}")
                }
                exceptionOrNull()?.let {
                    showLoadingLayer(false)
                    Toaster.show("网络错误")
                    L.i(TAG, "getStrategy:${it.message}")
                }
            }
            // The conversion strategy applies only to types 3 to 5. Other types return here, and
            // the timeout row keeps its layout visibility.
            if (userVirtualBean.virtualType !in 3..5) {
                L.i(TAG, "virtualType = ${userVirtualBean.virtualType}")
                return@launch
            }
            // Posts a JSON body holding only virtualId. A failure of this request is ignored, with
            // no toast or log.
            runCatching {
                val strMap = HashMap<String, Any>()
                strMap["virtualId"] = userVirtualBean.virtualId
                val body: RequestBody = RequestBody.create(
                    QJUtils.getMediaType(),
                    strMap.toJson()
                )
                RepoNetwork.getService(QJYApi::class.java).queryConvertStrategy(body)
            }.apply {
                if (this.isSuccess) {
                    val result = this.getOrThrow()
                    val data = result.data ?: return@apply
                    L.i(TAG, "queryConvertStrategy:$data")
                    // Prices are stored and the timeout row is shown only when conversion is
                    // supported. A null price becomes 0, which also makes the timeout_tips click
                    // do nothing.
                    if (data.convertSupported == true) {
                        timeVirtualPrice = data.timeVirtualPrice?.toLong() ?: 0L
                        maxTimeVirtualPrice = data.maxConsumption?.toLong() ?: 0L
                        binding.timeoutLayout.visibility = View.VISIBLE
                        timeoutStrategy = data.type ?: 0
                        // Type 1 maps to on-demand billing, matching index 1 of the list in
                        // showTimeoutConvert. Any other value, including null, maps to auto
                        // shutdown.
                        binding.timeoutStrategy.text = if (data.type != null && data.type == 1) {
                            getString(R.string.automatic_on_demand_billing)
                        } else {
                            getString(R.string.auto_shutdown)
                        }
                    }
                }
            }
        }

        // Only RESULT_OK with a non-empty Device_Name updates the row and the bean, so the next
        // rename opens with the new name.
        launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data ?: return@registerForActivityResult
                val deviceName = data.getStringExtra("Device_Name")
                if (!TextUtils.isEmpty(deviceName)) {
                    binding.tvDesktopName.text = deviceName
                    userVirtualBean.virtualName = deviceName
                }
            }
        }
    }

    /**
     * Refreshes the auto-renewal state each time the page resumes. The isInitialized check keeps
     * this from reading userVirtualBean before initData has set it.
     */
    override fun onResume() {
        super.onResume()
        if (this::userVirtualBean.isInitialized && isAutoRenewalSupported()) {
            queryAutoRenewalConfig()
        }
    }

    /**
     * Maps virtualType to the label shown in the charge-type row. Unknown types give an empty
     * string.
     */
    private fun getVirtualTypeName(type: Int): String {
        return when (type) {
            1 -> "计时"
            2 -> "包时"
            3, 4 -> "时段套餐"
            5 -> "闲时套餐"
            else -> ""
        }
    }

    /**
     * Hourly price from queryConvertStrategy, used in both timeout dialogs. It stays 0 until that
     * query reports conversion support.
     */
    private var timeVirtualPrice = 0L
    private var maxTimeVirtualPrice = 0L

    /**
     * Keeps the part of each time before its first space and swaps dashes for dots, so start and
     * end values of the form yyyy-MM-dd HH:mm:ss become "yyyy.MM.dd - yyyy.MM.dd". The indexes
     * come from the parameters but are applied to the bean fields; initData passes those same
     * fields. Each string must contain a space.
     */
    private fun setExpirationDate(effectStartTime: String, effectEndTime: String) {
        val indexEnd = effectEndTime.indexOf(" ")
        val indexStart = effectStartTime.indexOf(" ")
        val expirationStart = userVirtualBean.effectStartTime
        val subStartTime = expirationStart.substring(0, indexStart)
        val tempStartTime = subStartTime.replace("-", ".")
        val expirationEnd = userVirtualBean.effectEndTime
        val subEndTime = expirationEnd.substring(0, indexEnd)
        val tempEndTime = subEndTime.replace("-", ".")
        val expirationTime = "$tempStartTime" + " - " + tempEndTime
        if (!TextUtils.isEmpty(expirationTime)) {
            binding.tvExpirationDate.text = expirationTime
        }
    }

    /**
     * Colours the last four characters of msg green with no underline and opens ContactUsActivity
     * when they are tapped. msg needs at least four characters. For a 30-character message, the
     * span covers indexes 26 up to 30.
     */
    private fun setCustomerService(msg: String): SpannableString {
        val spannedString = SpannableString(msg)
        spannedString.setSpan(object : ClickableSpan() {
            override fun onClick(view: View) {
                //客服中心
                val codeIntent = Intent(this@DeviceManageActivity, ContactUsActivity::class.java)
                startActivity(codeIntent)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false // 去掉下划线
                ds.color = getColorExt(R.color.c_09bd72)
            }
        }, msg.length - 4, msg.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannedString
    }

    /**
     * Dispatches row clicks. The rename and password rows go through the result launcher, and
     * upgrade and renewal pass through the real-name check. The shutdown and timeout rows show a
     * read-only dialog for account type 3 and an editable picker otherwise.
     */
    override fun onClick(v: View) {
        when (v.id) {
            //云桌面名称
            R.id.rl_desktop_name -> {
                if (!isModifyName) return
                goDeviceChangeActivity(
                    "DEVICE_CHANGE_TYPE_NAME",
                    userVirtualBean.virtualName
                )
            }
            //云桌面密码
            R.id.rl_desktop_password -> goDeviceChangeActivity(
                "DEVICE_CHANGE_TYPE_PASS"
            )

            R.id.rl_auto_renewal -> onAutoRenewalClick()
            // Upgrade goes to the change page with the bean's pricingMode. Renewal checks
            // supportFee here and again in openDesktopRenewChange.
            R.id.rl_upgrade_package -> goDesktopRenewChangeActivity(DESKTOP_CHANGE, userVirtualBean.pricingMode)

            R.id.rl_package_renewal -> {
                if (userVirtualBean.supportFee == 0) {
                    Toaster.show("该产品暂不支持续费")
                } else {
                    goDesktopRenewChangeActivity(DESKTOP_RENEWAL, userVirtualBean.pricingMode)
                }
            }
            //设备设置
            R.id.rl_device_setting -> startActivity(Intent(this, DeviceSettingActivity::class.java))
            //绑定云盘
            R.id.rl_bind_disk -> {
                val diskList = Intent(this, CloudDiskListActivity::class.java)
                // The cloud-disk list receives virtualId as DESKTOP_ID.
                diskList.putExtra("DESKTOP_ID", virtualId)
                startActivity(diskList)
            }

            R.id.shutdown_select -> {
                // Account type 3 only sees the current policy: 0 is described as always on, and
                // any other value by its formatted time.
                if (UserInforUtils.getAccountType(this) == 3) {
                    val pop = CommonDialog()
                    val message = if (shutdownTime == 0) {
                        "始终保持开机状态"
                    } else {
                        val time = TimerUtils.minutesTime(shutdownTime)
                        "${time}未进入，执行关机"
                    }
                    pop.show("断联定时关机", "您的所在的企业已为您设置了断连定时关机策略，云桌面开机后$message", false, "好的", activity = this)
                } else {
                    showTimeSelect()
                }
            }

            R.id.shutdown_time_tips -> {
                Toaster.show("策略生效后，该云桌面将在断开连接并达到设定时间后自动关机")
            }

            R.id.timeout_select -> {
                if (UserInforUtils.getAccountType(this) == 3) {
                    val pop = CommonDialog()
                    // The billing message embeds timeVirtualPrice, so it shows 0 if the conversion
                    // query did not supply a price.
                    val message = if (timeoutStrategy == 0) {
                        "您的所在的企业已为您设置了时长用尽策略，时长用尽时桌面自动关机"
                    } else {
                        "您的所在的企业已为您设置了时长用尽策略，套餐时长用尽时，自动按￥${timeVirtualPrice}/小时计费，通过余额扣除费用，月度消费￥199封顶"
                    }
                    pop.show("时长用尽策略", message, false, "知道啦", activity = this)
                } else {
                    showTimeoutConvert()
                }
            }

            R.id.timeout_tips -> {
                // Nothing is shown until queryConvertStrategy has set a non-zero price.
                if (timeVirtualPrice == 0L) return
                val pop = CommonDialog()
                pop.show("时长用尽策略", "若选择自动关机，当有效期内购买时长提前使用完时，云桌面将会自动关机；反之，当购买时长提前使用完时自动按￥${timeVirtualPrice}/小时计费，月度消费超过￥199将自动关机，请确保账号余额充足。", false, activity = this)
            }
        }
    }

    /**
     * 时长用尽策略
     */
    private fun showTimeoutConvert() {
        // Bottom wheel with two labels: index 0 is auto shutdown and index 1 is on-demand billing,
        // the same order that queryConvertStrategy uses for type. Confirming sends that index to
        // saveTimeoutConvert on the lifecycle scope. The background, cancel and confirm ids are
        // passed to PopuUtils as the clickable views.
        PopuUtils.getInstance().ShowDialog(object : PopuUtils.ResultCallback {
            lateinit var wheelLayout: WheelView

            override fun getActivity(): Context {
                return this@DeviceManageActivity
            }

            override fun getLayoutId(): Int {
                return R.layout.popup_bottom_close_wheel_picker
            }

            override fun getGravity(): Int {
                return Gravity.BOTTOM
            }

            override fun bindData(layer: Layer) {
                val title: TextView = layer.getView(R.id.tv_picker_title)
                title.text = "时长用尽策略"
                QJUtils.setTextBold(title)

                val tvSure: TextView = layer.getView(R.id.tv_bottom_define)
                tvSure.isActivated = true

                //初始化WheelView
                wheelLayout = layer.getView(R.id.wheel_view)
                val list = listOf(
                    getString(R.string.auto_shutdown),
                    getString(R.string.automatic_on_demand_billing)
                )
                wheelLayout.setData(list)
                // On the first open, the wheel starts at the label currently shown in the timeout
                // row, or with a null default if nothing matches. Later opens start at the last
                // confirmed label.
                if (selectTimeoutText == null) {
                    val index = list.firstOrNull { it == binding.timeoutStrategy.text }
                    wheelLayout.setDefaultValue(index)
                    selectTimeoutText = wheelLayout.currentItem as String?
                } else {
                    wheelLayout.setDefaultValue(selectTimeoutText)
                }
            }

            override fun onClickListener(view: View) {
                if (view.id == R.id.tv_bottom_define) {
                    // Confirming the same label again closes the dialog without a request or a
                    // loading layer.
                    val index = wheelLayout.getCurrentPosition()
                    val selectItem = wheelLayout.currentItem as String?
                    if (selectTimeoutText == selectItem) {
                        PopuUtils.getInstance().hideDialogCustom()
                        return
                    }
                    // The choice is cached before the save runs, so reopening the wheel starts at
                    // it.
                    selectTimeoutText = selectItem
                    showLoadingLayer(true)
                    lifecycleScope.launch {
                        saveTimeoutConvert(this@DeviceManageActivity, index)
                    }
                }
                // Reached by the cancel and background clicks and by a changed confirm; each of
                // these closes the dialog.
                PopuUtils.getInstance().hideDialogCustom()
            }
        }, R.id.rl_bg, R.id.iv_bottom_cancel, R.id.tv_bottom_define)
    }

    /**
     * 选择关机时间
     */
    private fun showTimeSelect() {
        // Bottom wheel over timeList, with each WheelDownTime shown through
        // TimerUtils.minutesTime. Confirming stores the chosen item and calls saveShutdownTime
        // with isOpen 0 for a 0 choice and 1 otherwise; for example, 30 gives isOpen 1.
        PopuUtils.getInstance().ShowDialog(object : PopuUtils.ResultCallback {
            var wheelLayout: WheelView? = null

            override fun getActivity(): Context {
                return this@DeviceManageActivity
            }

            override fun getLayoutId(): Int {
                return R.layout.popup_bottom_close_wheel_picker
            }

            override fun getGravity(): Int {
                return Gravity.BOTTOM
            }

            override fun bindData(layer: Layer) {
                val title: TextView = layer.getView(R.id.tv_picker_title)
                title.text = "请选择断连定时关机"
                QJUtils.setTextBold(title)

                val tvSure: TextView = layer.getView(R.id.tv_bottom_define)
                tvSure.isActivated = true
                wheelLayout = layer.getView(R.id.wheel_view)
                wheelLayout!!.setData(timeList)
                wheelLayout!!.setFormatter { item ->
                    val time = (item as WheelDownTime).time
                    TimerUtils.minutesTime(time)
                }
                // Until a choice is confirmed, the wheel starts at the entry equal to
                // shutdownTime. A value outside timeList finds no match and gives a null default.
                if (selectShutdownTimeText == null) {
                    val select = timeList.lastOrNull { it.time == shutdownTime }
                    wheelLayout!!.setDefaultValue(select)
                } else {
                    wheelLayout!!.setDefaultValue(selectShutdownTimeText)
                }
            }

            override fun onClickListener(view: View) {
                if (view.id == R.id.tv_bottom_define) {
                    // Unlike the timeout picker, this one saves even when the choice is unchanged.
                    selectShutdownTimeText = wheelLayout!!.currentItem as WheelDownTime?
                    var isOpen = 1
                    if (selectShutdownTimeText!!.time == 0) {
                        isOpen = 0
                    }
                    showLoadingLayer(true)
                    lifecycleScope.launch {
                        saveShutdownTime(
                            isOpen,
                            this@DeviceManageActivity
                        )
                    }
                }
                PopuUtils.getInstance().hideDialogCustom()
            }
        }, R.id.rl_bg, R.id.iv_bottom_cancel, R.id.tv_bottom_define)
    }

    /**
     * 修改信息
     *
     * @param changeType
     */
    private fun goDeviceChangeActivity(changeType: String) {
        // Used for the password change, so no current name is sent.
        val intent = Intent(this, DeviceChangeActivity::class.java)
        intent.putExtra("DEVICE_VIRTUAL_ID", virtualId)
        intent.putExtra("DEVICE_CHANGE_TYPE", changeType)
        launcher.launch(intent)
    }

    private fun goDeviceChangeActivity(changeType: String, virtualName: String) {
        // Used for renaming; the current name is sent as DEVICE_NAME.
        val intent = Intent(this, DeviceChangeActivity::class.java)
        intent.putExtra("DEVICE_VIRTUAL_ID", virtualId)
        intent.putExtra("DEVICE_CHANGE_TYPE", changeType)
        intent.putExtra("DEVICE_NAME", virtualName)
        launcher.launch(intent)
    }

    /**
     * 续费升级界面
     */
    private fun goDesktopRenewChangeActivity(changeType: Int, pricingMode: Int) {
        // Real-name state 2 (fetched afresh) is required before either web page opens; otherwise
        // the real-name dialog is shown.
        RealNameUtils.ensureRealName(this, object : RealNameUtils.ResultCallback {
            override fun onResult(isRealNamed: Boolean) =
                if (isRealNamed) openDesktopRenewChange(changeType, pricingMode) else goRealName()
        })
    }

    /**
     * Account type 3 only gets a toast naming the action. Otherwise, change requires a
     * virtualStatus other than 1 and renewal requires a supportFee other than 0 before the web
     * page opens.
     */
    private fun openDesktopRenewChange(changeType: Int, pricingMode: Int) {
        if (UserInforUtils.getAccountType(this) == 3) {
            //子账号跳转
            if (changeType == DESKTOP_CHANGE) {
                ToastUtils.show("子账号如需变更计费方式，请联系主账号操作")
            } else if (changeType == DESKTOP_RENEWAL) {
                ToastUtils.show("子账号如需续费，请联系主账号操作")
            }
        } else {
            //主账号跳转
            if ((changeType == DESKTOP_CHANGE) && userVirtualBean.virtualStatus == 1) {
                Toaster.show("该操作请在关机状态下操作!")
                return
            }

            if (changeType == DESKTOP_RENEWAL && userVirtualBean.supportFee == 0) {
                Toaster.show("该产品暂不支持续费")
                return
            }

            // The token is read from shared preferences, or is empty if absent, and is appended to
            // the URL.
            val spToken = SPUtils.getString(this, "SPUTILS_TOKEN", "")
            val url: String
            //套餐升级与续费区分
            if (changeType == DESKTOP_CHANGE) {
                url = Api.IsWebHead() + Api.IsCalneBex() + "billing/app/change"
            } else {
                url = Api.IsWebHead() + Api.IsCalneBex() + "billing/app/renewal"
            }
            // The whole query fragment, including its leading ?, is URL-encoded as one string, so
            // its ?, = and & become percent escapes. &token= is added afterwards without encoding.
            // For example, "?productId=7" encodes to "%3FproductId%3D7".
            val urlelment = "?productId=" + userVirtualBean.productId + "&id=" + userVirtualBean.virtualId + "&pricingMode=" + pricingMode
            try {
                val urlElement = URLEncoder.encode(urlelment, "UTF-8")
                val urlFinal = "$url$urlElement"
                val webUrl = "$urlFinal&token=$spToken"
                WebPayActivity.goWebPayActivity(this, webUrl)
            } catch (e: UnsupportedEncodingException) {
                throw RuntimeException(e)
            }
        }
    }

    // region 自动续费

    private fun isAutoRenewalSupported(): Boolean {
        // Only pricingMode 3 or 5 with a supportFee other than 0 qualifies. The same check drives
        // row visibility and the onResume query.
        val isBilling = userVirtualBean.pricingMode == 3 || userVirtualBean.pricingMode == 5
        return isBilling && userVirtualBean.supportFee != 0
    }

    private fun setupAutoRenewalVisibility() {
        val supported = isAutoRenewalSupported()
        binding.rlAutoRenewal.visibility = if (supported) View.VISIBLE else View.GONE
        binding.viewAutoRenewal.visibility = if (supported) View.VISIBLE else View.GONE
    }

    /**
     * The only place that changes the auto-renewal state: it updates autoRenewalStatus, the label
     * and its colour, and userVirtualBean.autoRenewal together. Only 1 counts as on.
     */
    private fun updateAutoRenewalText(status: Int) {
        autoRenewalStatus = status
        if (status == 1) {
            binding.tvAutoRenewalState.text = "已开启"
            binding.tvAutoRenewalState.setTextColor(getColorExt(R.color.c_09bd72))
        } else {
            binding.tvAutoRenewalState.text = "未开启"
            binding.tvAutoRenewalState.setTextColor(getColorExt(R.color.c_7c8392))
        }
        // 同步到userVirtualBean
        userVirtualBean.autoRenewal = status
    }

    /**
     * Fetches the current auto-renewal status without a loading layer or toast. A failed request
     * only logs, a reply with isResult false leaves the state unchanged, and a missing status
     * becomes 0.
     */
    private fun queryAutoRenewalConfig() {
        lifecycleScope.launch {
            runCatching {
                RepoNetwork.getService(QJYApi::class.java)
                    .getAutoRenewalConfig(userVirtualBean.virtualId)
            }.apply {
                if (isSuccess) {
                    val result = getOrThrow()
                    L.i(TAG, "getAutoRenewalConfig result=${result.isResult} data=${result.data} msg=${result.message}")
                    if (result.isResult) {
                        val status = result.data?.status ?: 0
                        updateAutoRenewalText(status)
                    }
                }
                exceptionOrNull()?.let {
                    L.i(TAG, "getAutoRenewalConfig fail:${it.message}")
                }
            }
        }
    }

    /**
     * Account type 3 and desktops with supportFee 0 only get a toast. When renewal is on, closing
     * needs confirmation in a dialog; when it is off, opening is sent at once.
     */
    private fun onAutoRenewalClick() {
        if (UserInforUtils.getAccountType(this) == 3) {
            Toaster.show("子账号如需操作自动续费，请联系主账号操作")
            return
        }
        if (userVirtualBean.supportFee == 0) {
            Toaster.show("该桌面不支持续费")
            return
        }
        if (autoRenewalStatus == 1) {
            // 开着 → 关闭，弹确认框
            val dialog = CommonDialog()
            dialog.mListener = object : CommonDialog.OnDialogClickListener {
                override fun onSure() {
                    closeAutoRenewal()
                }
                override fun onCancel() {}
            }
            dialog.show(
                "关闭自动续费",
                "关闭后，桌面到期前将不再自动扣款续期，确定要关闭吗？",
                sureText = "确定关闭",
                cancelText = "再想想",
                activity = this
            )
        } else {
            openAutoRenewal()
        }
    }

    /**
     * Sends virtualId with deductAdvanceDays 1. The state flips to on only when the reply has
     * isResult true; otherwise the server message, or a default text, is shown.
     */
    private fun openAutoRenewal() {
        lifecycleScope.launch {
            showLoadingLayer(true)
            runCatching {
                val strMap = HashMap<String, Any>()
                strMap["virtualId"] = userVirtualBean.virtualId
                strMap["deductAdvanceDays"] = 1
                val body: RequestBody = RequestBody.create(
                    QJUtils.getMediaType(),
                    strMap.toJson()
                )
                RepoNetwork.getService(QJYApi::class.java).setAutoRenewal(body)
            }.apply {
                if (isSuccess) {
                    val result = getOrThrow()
                    showLoadingLayer(false)
                    if (result.isResult) {
                        Toaster.show("已开启自动续费")
                        updateAutoRenewalText(1)
                    } else {
                        Toaster.show(result.message ?: "开启失败")
                    }
                }
                exceptionOrNull()?.let {
                    showLoadingLayer(false)
                    Toaster.show("网络错误")
                    L.i(TAG, "setAutoRenewal fail:${it.message}")
                }
            }
        }
    }

    /**
     * Closes renewal by virtualId. As in openAutoRenewal, the state changes only on isResult true,
     * and the loading layer is hidden on every path.
     */
    private fun closeAutoRenewal() {
        lifecycleScope.launch {
            showLoadingLayer(true)
            runCatching {
                RepoNetwork.getService(QJYApi::class.java).closeAutoRenewal(userVirtualBean.virtualId)
            }.apply {
                if (isSuccess) {
                    val result = getOrThrow()
                    showLoadingLayer(false)
                    if (result.isResult) {
                        Toaster.show("已关闭自动续费")
                        updateAutoRenewalText(0)
                    } else {
                        Toaster.show(result.message ?: "关闭失败")
                    }
                }
                exceptionOrNull()?.let {
                    showLoadingLayer(false)
                    Toaster.show("网络错误")
                    L.i(TAG, "closeAutoRenewal fail:${it.message}")
                }
            }
        }
    }

    // endregion

    private fun goRealName() {
        // Real-name prompt that cannot be dismissed by an outside touch or the back key. For
        // account type 3, the no button is hidden and the texts change. The yes click opens
        // RealNameListActivity only when presenter is non-null and the account type is not 3, then
        // dismisses the layer.
        val dialogLayer = AnyLayer.dialog(this)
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
            .onClick({ layer, _ ->
                val accountType = UserInforUtils.getAccountType(this)
                if (presenter != null && accountType != 3) {
                    startActivity(
                        Intent(
                            this@DeviceManageActivity,
                            RealNameListActivity::class.java
                        )
                    )
                }
                layer.dismiss()
            }, R.id.fl_dialog_yes)
        dialogLayer.show()
        dialogLayer.getView<TextView>(R.id.tv_dialog_content).apply {
            if (UserInforUtils.getAccountType(this@DeviceManageActivity) == 3) {
                text = resources.getString(R.string.real_name_dialog_sub_msg)
                dialogLayer.getView<FrameLayout>(R.id.fl_dialog_no).visibility = View.GONE
                dialogLayer.getView<TextView>(R.id.tv_dialog_yes).text = resources.getString(R.string.real_name_dialog_sub_yes)
            } else {
                text = resources.getString(R.string.real_name_dialog_msg)
                dialogLayer.getView<TextView>(R.id.tv_dialog_yes).text = resources.getString(R.string.real_name_dialog_yes)
            }
        }
    }

    /**
     * Change types for goDesktopRenewChangeActivity. DESKTOP_CHANGE opens billing/app/change and
     * DESKTOP_RENEWAL opens billing/app/renewal; they also select the account-type-3 toast.
     */
    companion object {
        private const val DESKTOP_CHANGE = 3
        private const val DESKTOP_RENEWAL = 4
    }

    /**
     * This page uses no MVP model, presenter or view, so these return null. Loading is shown
     * through showLoadingLayer rather than the empty progress hooks below.
     */
    override fun createModel(): Model? {
        return null
    }

    override fun createPresenter(): BaseMvpPresenter<*, *>? {
        return null
    }

    override fun createView(): IView? {
        return null
    }

    override fun showLoadFailMsg(t: Throwable) {
    }

    override fun showToast(info: String) {
    }

    override fun showProgress() {
    }

    override fun hideProgress() {
    }

}
