/*
 * Runs an account-deregistration flow inside one activity, with three panels: a notice screen with
 * an agreement toggle, a reason screen with radio options and an optional free-text reason, and a
 * success panel. The notice text and greeting come from an AcceptWriteOffBean passed as an intent
 * extra. Confirming opens a dialog whose yes button builds a parameter map from that bean, a
 * stored token and cancelReason, then hands it to the presenter. The presenter calls back
 * writeOffSuccess or writeOffError to show the success panel or an error dialog. The flags
 * isShowDeregisterReason and isWriteOffSuccess decide what both the header back arrow and system
 * back do.
 */
package com.calnebex.ui.setting.writeoff

import android.animation.Animator
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.addCallback
import androidx.lifecycle.LifecycleOwner

import com.hjq.toast.Toaster
import com.sylelio.baselibrary.rxbus.Event
import com.sylelio.baselibrary.rxbus.RxBus2
import com.sylelio.melrarix.Model
import com.calnebex.MyApplication
import com.calnebex.R
import com.calnebex.bean.AcceptWriteOffBean
import com.calnebex.databinding.ActivityUserWriteOffBinding
import com.calnebex.rxbus.CloudEvent
import com.calnebex.ui.main.MainActivity
import com.calnebex.utils.getColorExt
import com.calnebex.utils.isVisible
import com.calnebex.utils.setVisible
import com.calnebex.utils.SPUtils
import com.calnebex.view.BaseActivity

import per.goweii.anylayer.AnimatorHelper
import per.goweii.anylayer.AnyLayer
import per.goweii.anylayer.Layer

class UserWriteOffActivity : BaseActivity<Model, UserWriteOffView, UserWriteOffPresenter>(), UserWriteOffView {
    private lateinit var binding: ActivityUserWriteOffBinding
    /**
     * Mirrors the agreement checkbox icon; goNext is enabled only while this is true, and goNext's
     * handler checks it again.
     */
    private var isAgree: Boolean = false
    /**
     * Read once in initMsgView; supplies the greeting values and the phone and pToken sent with
     * the deregistration request.
     */
    private var writeOffBean: AcceptWriteOffBean? = null
    /**
     * True only between a goNext tap and either backToShowMsg or writeOffSuccess; both back
     * handlers test it before isWriteOffSuccess.
     */
    private var isShowDeregisterReason: Boolean = false //显示注销原因界面
    private var isWriteOffSuccess: Boolean = false //是否注销成功

    /**
     * Stays empty until a radio button is checked; after that, radio changes and every edit of
     * etContent overwrite it.
     */
    private var cancelReason: String = ""

    override fun getLayoutId(): View {
        binding = ActivityUserWriteOffBinding.inflate(LayoutInflater.from(this))
        return binding.root
    }

    /**
     * The callback is enabled, so system back never falls through to the default behaviour and
     * each branch must navigate or finish explicitly.
     */
    override fun initData() {
        onBackPressedDispatcher.addCallback {
            if (isShowDeregisterReason) { //显示注销原因界面
                backToShowMsg()
            } else if (isWriteOffSuccess) { //成功就退出登录
                // After a successful deregistration, back does not just close the screen; it
                // clears the login data and restarts MainActivity.
                loginOutSuccess()
            } else finish()


        }


    }

    override fun initUI(savedInstanceState: Bundle?) {
        // These branches mirror the back callback in initData, so a change to one must be made in
        // both.
        binding.writeOffHead.imgHeadBack.setOnClickListener {
            if (isShowDeregisterReason) { //显示注销原因界面
                backToShowMsg()
            } else if (isWriteOffSuccess) { //成功就退出登录
                loginOutSuccess()
            } else {
                finish()
            }
        }
        binding.writeOffHead.headTitle.text = "注销账号"
        initMsgView()
        binding.apply {
            // Both action buttons start disabled: the agreement toggle enables goNext, and the
            // first radio check enables confirmWriteOff.
            goNext.isEnabled = false
            confirmWriteOff.isEnabled = false
            llUserAgreement.setOnClickListener {
                if (isAgree) {
                    ivUserAgreement.setImageResource(R.mipmap.user_agreement_check_un)
                    goNext.isEnabled = false
                    goNext.isActivated = false
                } else {
                    ivUserAgreement.setImageResource(R.mipmap.user_agreement_check_en)
                    goNext.isEnabled = true
                    goNext.isActivated = true
                }
                // The flip happens after the branch, so the branch reads the old state: false
                // shows the checked icon and enables goNext, then isAgree becomes true.
                isAgree = !isAgree
            }
            goNext.setOnClickListener {
                if (!isAgree) return@setOnClickListener
                isShowDeregisterReason = true
                binding.writeOffMsgLayout.setVisible(false)
                binding.deregisterReasonLayout.setVisible(true)
                binding.goNextLayout.setVisible(false)
                binding.writeOffHead.headTitle.text = "请选择注销原因"
            }
            cancelWriteOff.setOnClickListener {
                finish()
            }
            // Cleared before the listener is attached, so the handler never receives checkedId -1
            // from this call.
            radioGroup.clearCheck()
            radioGroup.setOnCheckedChangeListener { _, checkedId ->
                binding.confirmWriteOff.isEnabled = true
                confirmWriteOff.isActivated = true
                // The free-text box appears only for radio_5 and hides again when another option
                // is chosen; any typed text stays in etContent.
                binding.inputReason.setVisible(checkedId == R.id.radio_5)
                // cancelReason holds the chosen button's label, or the typed text when radio_5 is
                // chosen.
                cancelReason = if (checkedId == R.id.radio_5) binding.etContent.text.toString() else (findViewById<RadioButton>(checkedId))!!.text.toString()
            }
            confirmWriteOff.setOnClickListener {
                // Only the free-text option is length-checked; for example, "abc" has length 3, so
                // a toast is shown and no dialog opens.
                if (binding.inputReason.isVisible()) {
                    if (binding.etContent.text.toString().length < 4) {
                        showToast("其他原因描述至少为4个字符")
                        return@setOnClickListener
                    }
                }
                showWriteOffTips()

            }
            etContent.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }

                // Shows the live character count, so "hello" displays "5". It also overwrites
                // cancelReason, which is why radio_5 reads etContent at check time and typing
                // afterwards keeps the reason current.
                override fun afterTextChanged(s: Editable) {
                    binding.tvContent.text = (s.toString().length).toString()
                    cancelReason = s.toString()
                }

            })

        }

    }

    /**
     * Returns to the notice screen without clearing the radio choice or typed text, so going
     * forward again shows the earlier selection.
     */
    private fun backToShowMsg() {
        binding.writeOffMsgLayout.setVisible(true)
        binding.deregisterReasonLayout.setVisible(false)
        binding.goNextLayout.setVisible(true)
        binding.writeOffHead.headTitle.text = "注销账号"
        isShowDeregisterReason = false
    }

    private fun initMsgView() {
        writeOffBean = intent.getParcelableExtra<AcceptWriteOffBean>("writeOffBean")

        writeOffBean?.let {
            var nameMsg = "尊敬的 ${it.userName}"
            var userNameMsg = SpannableString(nameMsg)
            val nameValueSpan = ForegroundColorSpan(getColorExt(R.color.colorAccent))
            // Offset 4 skips the three-character salutation and its space; with userName "Li" the
            // colour spans characters 4 to 6.
            userNameMsg.setSpan(nameValueSpan, 4, 4 + it.userName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.tvUserName.text = userNameMsg
            binding.tvUserName.typeface = Typeface.defaultFromStyle(Typeface.BOLD)

            var dayMsg = "这是您使用青椒云的第 ${it.days} 天"
            var dayMsgSpan = SpannableString(dayMsg)
            val dayValueSpan = ForegroundColorSpan(getColorExt(R.color.colorAccent))
            // Offset 11 is the length of the text before the day count; with days 120 the colour
            // covers characters 11 to 14.
            dayMsgSpan.setSpan(dayValueSpan, 11, 11 + it.days.toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.tvUserLoginDays.text = dayMsgSpan
        }
        binding.tvOffTitle.typeface = Typeface.defaultFromStyle(Typeface.BOLD)

        var oneMsg = resources.getString(R.string.write_off_msg_one)
        var oneMsgSpan = SpannableString(oneMsg)
        // Bolds the last 10 characters; the resource must be at least 10 characters long, or
        // setSpan gets a negative start and throws.
        oneMsgSpan.setSpan(StyleSpan(Typeface.BOLD), oneMsg.length - 10, oneMsg.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvOffOne.text = oneMsgSpan

        var twoMsg = resources.getString(R.string.write_off_msg_two)
        var twoMsgSpan = SpannableString(twoMsg)
        // Bolds the last 15 characters, which requires a string of at least 15 characters.
        twoMsgSpan.setSpan(StyleSpan(Typeface.BOLD), twoMsg.length - 15, twoMsg.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvOffTwo.text = twoMsgSpan

        var threeMsg = resources.getString(R.string.write_off_msg_three)
        var threeMsgSpan = SpannableString(threeMsg)
        threeMsgSpan.setSpan(StyleSpan(Typeface.BOLD), 0, threeMsg.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvOffThree.text = threeMsgSpan

        var fourMsg = resources.getString(R.string.write_off_msg_four)
        var fourMsgSpan = SpannableString(fourMsg)
        // Bold runs from index 4 to the end, so the string needs at least 4 characters.
        fourMsgSpan.setSpan(StyleSpan(Typeface.BOLD), 4, fourMsg.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvOffFour.text = fourMsgSpan

        var fiveMsg = resources.getString(R.string.write_off_msg_five)
        var fiveMsgSpan = SpannableString(fiveMsg)
        // Bolds the first 9 characters; a shorter string would make setSpan throw.
        fiveMsgSpan.setSpan(StyleSpan(Typeface.BOLD), 0, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvOffFive.text = fiveMsgSpan

        var sixMsg = resources.getString(R.string.write_off_msg_six)
        var sixMsgSpan = SpannableString(sixMsg)
        // Six is the only notice line shown without any styling.
        binding.tvOffSix.text = sixMsgSpan

        var sevenMsg = resources.getString(R.string.write_off_msg_seven)
        var sevenMsgSpan = SpannableString(sevenMsg)
        // Bolds the first 18 characters, which requires a string of at least 18 characters.
        sevenMsgSpan.setSpan(StyleSpan(Typeface.BOLD), 0, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvOffSeven.text = sevenMsgSpan
    }

    /**
     * 注销提醒
     */
    private fun showWriteOffTips() {
        // Touching outside does not dismiss this dialog. tv_dialog_no only dismisses it, and
        // tv_dialog_yes runs the request handler below.
        var contextView = AnyLayer.dialog(this).contentView(R.layout.dialog_common).backgroundColorInt(getColorExt(R.color.dialog_bg)).cancelableOnTouchOutside(false).contentAnimator(object : Layer.AnimatorCreator {
            override fun createInAnimator(content: View): Animator {
                return AnimatorHelper.createBottomAlphaInAnim(content)
            }

            override fun createOutAnimator(content: View): Animator {
                return AnimatorHelper.createBottomAlphaOutAnim(content)

            }
        }).onClickToDismiss(intArrayOf(R.id.tv_dialog_no)).onClick({ layer, view ->
            if (presenter != null) {
                // The loading layer is shown here, before the request; the presenter's callbacks
                // report the outcome.
                showProgress()
                var parameters = HashMap<String, Any>()
                parameters["phone"] = writeOffBean!!.phone
                parameters["phoneToken"] = writeOffBean!!.pToken
                // The SSO_TOKEN preference is sent as rsAuthToken and defaults to an empty string
                // when absent.
                var token = SPUtils.getString(MyApplication.mContext, "SSO_TOKEN", "")
                parameters["rsAuthToken"] = token!!
                parameters["cancelReason"] = cancelReason

                presenter.userWriteOff(parameters)
            }

            // The dialog closes as soon as the request is handed off; the result arrives later
            // through writeOffSuccess or writeOffError.
            layer.dismiss()
        }, R.id.tv_dialog_yes)

        contextView.show()
        // The title and body text are set on the layer's views after show().
        val tvContent = contextView.getView<TextView>(R.id.tv_dialog_content)
        val tvTitle = contextView.getView<TextView>(R.id.tv_dialog_title)
        tvTitle.setText("注销账号")

        tvContent.setText(resources.getString(R.string.write_off_tips_msg))
    }

    /**
     * 注销失败提醒
     */
    private fun showWriteOffError() {
        // Reuses the generic pop-up layout. The no button is hidden and the yes button only
        // dismisses, so the user stays on the reason screen and can confirm again.
        var contextView = AnyLayer.dialog(this).contentView(R.layout.pop_up_content).backgroundColorInt(getColorExt(R.color.dialog_bg)).cancelableOnTouchOutside(false).contentAnimator(object : Layer.AnimatorCreator {
            override fun createInAnimator(content: View): Animator {
                return AnimatorHelper.createBottomAlphaInAnim(content)
            }

            override fun createOutAnimator(content: View): Animator {
                return AnimatorHelper.createBottomAlphaOutAnim(content)

            }
        }).onClickToDismiss(intArrayOf(R.id.tv_dialog_yes))

        contextView.show()

        val addView = contextView.getView<RelativeLayout>(R.id.rl_content)

        // Inflated with the container as parent but not attached, so it gets that parent's layout
        // params; the next line adds it explicitly.
        val jsonView = LayoutInflater.from(this).inflate(R.layout.ll_write_off_error_msg, addView, false) as LinearLayout


        addView.addView(jsonView)
        contextView.getView<View>(R.id.tv_dialog_no).visibility = View.GONE
        contextView.getView<TextView>(R.id.tv_dialog_yes).text = "知道了"
    }

    override fun createModel(): Model {
        // The presenter is given an empty Model; it supplies no members of its own.
        return object : Model {}
    }

    override fun createView(): UserWriteOffView {
        return this
    }

    override fun createPresenter(): UserWriteOffPresenter {
        return UserWriteOffPresenter()
    }

    override fun createLifecycle(): LifecycleOwner {
        return this
    }

    override fun showToast(info: String) {
        Toaster.show(info)
    }

    override fun showProgress() {
        // Progress callbacks from the presenter map directly onto the base activity's loading
        // layer.
        showLoadingLayer(true)
    }

    override fun hideProgress() {
        showLoadingLayer(false)
    }

    override fun showLoadFailMsg(t: Throwable) {
        // The toast shows the throwable's message, which can be null.
        Toaster.show(t.message)
    }

    override fun writeOffSuccess() {
        // Clearing isShowDeregisterReason routes back presses to loginOutSuccess. Hiding the
        // header arrow leaves system back and tvWriteOffSuc as the only ways out.
        isWriteOffSuccess = true
        isShowDeregisterReason = false
        binding.writeOffHead.headTitle.text = ""
        binding.writeOffHead.imgHeadBack.setVisible(false)

        binding.llWriteOffSuc.visibility = View.VISIBLE
        binding.tvWriteOffSuc.setOnClickListener {
            loginOutSuccess()
        }
    }

    override fun writeOffError() {
        showWriteOffError()
    }

    /**
     * Removes the stored login keys and user info, then broadcasts logout on RxBus2. It restarts
     * MainActivity with CLEAR_TOP and NEW_TASK but never calls finish() itself.
     */
    override fun loginOutSuccess() {
        SPUtils.remove(this, "SPUTILS_TOKEN")
        SPUtils.remove(this, "SPUTILS_USER_ID")
        SPUtils.remove(this, "LOGIN_INFO")
        SPUtils.removeUserInfor(this)

        // 通知其他界面已退出登录
        RxBus2.getInstance().post(CloudEvent("logout"))
        RxBus2.getInstance().post(Event(0))
        RxBus2.getInstance().post(Event(1001))

        val intent = Intent(this, MainActivity::class.java)
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    companion object {
        /**
         * This constant holds the same key as the literal used in goUserWriteOffActivity and
         * initMsgView.
         */
        const val WRITE_OFF_BEAN = "writeOffBean"

        /**
         * The bean may be null; the screen then opens without the greeting and day-count lines.
         */
        fun goUserWriteOffActivity(context: Context, writeOffBean: AcceptWriteOffBean?) {
            var intent = Intent(context, UserWriteOffActivity::class.java)
            intent.putExtra("writeOffBean", writeOffBean)
            context.startActivity(intent)
        }

    }


}
