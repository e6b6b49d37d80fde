/*
 * Runs a two-step account cancellation screen. It first shows a notice built from the parcelable
 * passed in the intent and waits for the user to tick an agreement, then shows a list of reasons,
 * and finally asks for confirmation in a dialog before handing a request map to the presenter. Two
 * flags track the stage: isShowDeregisterReason is set while the reason page is showing, and
 * isWriteOffSuccess is set once the presenter reports success. The header back arrow and the back
 * key check these flags in the same order. cancelReason is written by both the radio group
 * listener and the text watcher, and is read when the dialog's yes button is pressed. After
 * success, leaving the screen calls loginOutSuccess, which clears the stored login data, posts
 * logout events and returns to MainActivity.
 */
package com.calnebex.setting.writeoff

import android.animation.Animator
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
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

import androidx.lifecycle.LifecycleOwner

import com.melrarix.Model
import com.calnebex.MainActivity
import com.calnebex.R
import com.calnebex.baselibrary.rxbus.Event
import com.calnebex.baselibrary.rxbus.RxBus2
import com.calnebex.bean.AcceptWriteOffBean
import com.calnebex.databinding.ActivityUserWriteOffBinding
import com.calnebex.myapplication.MyApplication
import com.calnebex.rxbus.CloudEvent
import com.calnebex.utils.getColorExt
import com.calnebex.utils.isVisible
import com.calnebex.utils.setVisible
import com.calnebex.utils.SPUtils
import com.calnebex.utils.Utils
import com.calnebex.view.BaseActivity

import per.goweii.anylayer.AnimatorHelper
import per.goweii.anylayer.AnyLayer
import per.goweii.anylayer.Layer

class UserWriteOffActivity : BaseActivity<Model, UserWriteOffView, UserWriteOffPresenter>(), UserWriteOffView {
    private lateinit var binding: ActivityUserWriteOffBinding
    /**
     * Flipped by the agreement row. The goNext handler returns early while this is false, so the
     * reason page opens only after agreement.
     */
    private var isAgree = false
    /**
     * Set by goNext and cleared by backToShowMsg and writeOffSuccess. While it is true, back
     * navigation returns to the notice page instead of leaving the screen.
     */
    private var isShowDeregisterReason = false
    /**
     * Set only in writeOffSuccess. After that, back navigation logs the user out instead of
     * finishing the activity.
     */
    private var isWriteOffSuccess = false
    /**
     * Read from the intent in initMsgView. It supplies userName and days for the greeting, and
     * phone and pToken for the cancellation request.
     */
    private var writeOffBean: AcceptWriteOffBean? = null
    /**
     * Whichever listener wrote last wins: selecting a radio button sets it to that button's label,
     * or to the typed text for radio_5, and every edit of etContent overwrites it.
     */
    private var cancelReason = ""

    companion object {
        const val WRITE_OFF_BEAN = "writeOffBean"
        /**
         * The bean travels as an intent extra and is read back with getParcelableExtra. A null
         * bean opens the screen without the greeting lines.
         */
        fun goUserWriteOffActivity(context: Context, writeOffBean: AcceptWriteOffBean?) {
            val intent = Intent(context, UserWriteOffActivity::class.java)
            intent.putExtra(WRITE_OFF_BEAN, writeOffBean)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): View {
        binding = ActivityUserWriteOffBinding.inflate(LayoutInflater.from(this))
        return binding.root
    }

    override fun initUI() {
        binding.writeOffHead.imgHeadBack.setOnClickListener {
            if (isShowDeregisterReason) {
                backToShowMsg()
            } else {
                if (isWriteOffSuccess) {
                    loginOutSuccess()
                } else {
                    finish()
                }
            }
        }
        binding.writeOffHead.headTitle.text = "注销账号"
        initMsgView()
        // Both buttons start disabled. The agreement toggle enables goNext, and the first radio
        // selection enables confirmWriteOff.
        binding.goNext.isEnabled = false
        binding.confirmWriteOff.isEnabled = false
        // 切换是否同意协议
        binding.llUserAgreement.setOnClickListener {
            if (isAgree) {
                binding.ivUserAgreement.setImageResource(R.mipmap.user_agreement_check_un)
                binding.goNext.isEnabled = false
                binding.goNext.isActivated = false
            } else {
                // 同意用户协议
                binding.ivUserAgreement.setImageResource(R.mipmap.user_agreement_check_en)
                binding.goNext.isEnabled = true
                binding.goNext.isActivated = true
            }
            // The flag is flipped after the UI update, so the branch above tests the old value.
            // For example, the first tap sees false, shows the checked icon and enables goNext.
            isAgree = !isAgree
        }
        // 下一步
        binding.goNext.setOnClickListener {
            if (!isAgree) {
                return@setOnClickListener
            }
            isShowDeregisterReason = true
            setVisible(binding.writeOffMsgLayout, false)
            setVisible(binding.deregisterReasonLayout, true)
            setVisible(binding.goNextLayout, false)
            binding.writeOffHead.headTitle.text = "请选择注销原因"
        }
        // 取消注销
        binding.cancelWriteOff.setOnClickListener {
            finish()
        }
        // 选择注销原因
        binding.radioGroup.clearCheck()
        binding.radioGroup.setOnCheckedChangeListener { _, id ->
            binding.confirmWriteOff.isEnabled = true
            binding.confirmWriteOff.isActivated = true
            // 其他原因显示编辑框
            setVisible(binding.inputReason, id == R.id.radio_5)
            val radioButton: RadioButton = findViewById(id)
            // cancelReason is shared with the text watcher. Picking the last option sets it to the
            // typed text, any other option to that button's label.
            cancelReason = if (id == R.id.radio_5) binding.etContent.text.toString() else radioButton.text.toString()
        }
        // 确认注销
        binding.confirmWriteOff.setOnClickListener {
            // 输入框内容是否合理
            if (isVisible(binding.inputReason)) {
                // This length rule applies only while the free-text box is visible, which means
                // radio_5 is selected. For example, "abc" (3 characters) shows the toast and
                // stops, while 4 characters go on to the dialog.
                if (binding.etContent.text.toString().length < 4) {
                    showToast("其他原因描述至少为4个字符")
                    return@setOnClickListener
                }
            }
            showWriteOffTips()
        }
        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // Shows the current character count, so typing "hello" sets tvContent to "5".
                val size = s.toString().length.toString() + ""
                binding.tvContent.text = size
                cancelReason = s.toString()
            }

        })
    }

    /**
     * Returns from the reason page to the notice page. The checked reason and any typed text are
     * left in place, so cancelReason keeps its value.
     */
    private fun backToShowMsg() {
        setVisible(binding.writeOffMsgLayout, true)
        setVisible(binding.deregisterReasonLayout, false)
        setVisible(binding.goNextLayout, true)
        binding.writeOffHead.headTitle.text = "注销账号"
        isShowDeregisterReason = false
    }

    override fun initData() {
    }

    private fun initMsgView() {
        writeOffBean = intent.getParcelableExtra(WRITE_OFF_BEAN)
        if (writeOffBean != null) {
            val userName = "尊敬的 ${writeOffBean!!.userName}"
            val userNameSpan = SpannableString(userName)
            // Offset 4 is the length of the prefix "尊敬的 " (three characters plus a space), so the
            // colour covers exactly the user name. For example, the name "Ann" colours indices 4
            // to 7.
            userNameSpan.setSpan(
                ForegroundColorSpan(getColorExt(R.color.colorAccent)),
                4, writeOffBean!!.userName.length + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.tvUserName.text = userNameSpan
            binding.tvUserName.typeface = Typeface.defaultFromStyle(Typeface.BOLD)

            val userLoginDays = "这是您使用示例盒的第 ${writeOffBean!!.days} 天"
            val userLoginSpan = SpannableString(userLoginDays)
            // The prefix before the number is 11 characters long, so the span covers only the
            // digits of days. For example, 120 colours indices 11 to 14.
            userLoginSpan.setSpan(
                ForegroundColorSpan(getColorExt(R.color.colorAccent)),
                11, writeOffBean!!.days.toString().length + 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.tvUserLoginDays.text = userLoginSpan
        }
        binding.tvOffTitle.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        val one = resources.getString(R.string.write_off_msg_one)
        val spanOne = SpannableString(one)
        // Bolds the last 10 characters. The resource text must be at least 10 characters long, or
        // the start index goes negative; the same holds for 15 characters in the next string.
        spanOne.setSpan(
            StyleSpan(Typeface.BOLD),
            one.length - 10,
            one.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvOffOne.text = spanOne

        val two = resources.getString(R.string.write_off_msg_two)
        val spanTwo = SpannableString(two)
        spanTwo.setSpan(
            StyleSpan(Typeface.BOLD),
            two.length - 15,
            two.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvOffTwo.text = spanTwo

        val three = resources.getString(R.string.write_off_msg_three)
        val spanThree = SpannableString(three)
        spanThree.setSpan(StyleSpan(Typeface.BOLD), 0, three.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvOffThree.text = spanThree

        val four = resources.getString(R.string.write_off_msg_four)
        val spanFour = SpannableString(four)
        // Fixed offsets again: this bolds from index 4 to the end. The spans that follow bold the
        // first 9 and the first 18 characters, so those resources must be at least that long.
        spanFour.setSpan(StyleSpan(Typeface.BOLD), 4, four.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvOffFour.text = spanFour

        val five = resources.getString(R.string.write_off_msg_five)
        val spanFive = SpannableString(five)
        spanFive.setSpan(StyleSpan(Typeface.BOLD), 0, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvOffFive.text = spanFive

        val six = resources.getString(R.string.write_off_msg_six)
        val spanSix = SpannableString(six)
        // This message is shown without any span.
        binding.tvOffSix.text = spanSix

        val seven = resources.getString(R.string.write_off_msg_seven)
        val spanSeven = SpannableString(seven)
        spanSeven.setSpan(StyleSpan(Typeface.BOLD), 0, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvOffSeven.text = spanSeven
    }

    override fun createPresenter(): UserWriteOffPresenter {
        return UserWriteOffPresenter()
    }

    override fun createModel(): Model {
        // Returns an empty Model, because this screen has no model members of its own.
        return object : Model {

        }
    }

    override fun createView(): UserWriteOffView {
        return this
    }

    override fun createLifecycle(): LifecycleOwner {
        return this
    }

    override fun showToast(info: String) {
        Utils.ToastUtils(info)
    }

    override fun showProgress() {
        showLoadingLayer(true)
    }

    override fun hideProgress() {
        showLoadingLayer(false)
    }

    override fun showLoadFailMsg(t: Throwable) {
        Utils.ToastUtils(t.message)
    }

    /**
     * Hides the back arrow and reveals the success panel, whose button logs the user out. Setting
     * the flags makes the back key do the same instead of returning to the reason page.
     */
    override fun writeOffSuccess() {
        isWriteOffSuccess = true
        isShowDeregisterReason = false
        binding.writeOffHead.headTitle.text = ""
        setVisible(binding.writeOffHead.imgHeadBack, false)
        binding.llWriteOffSuc.visibility = View.VISIBLE
        binding.tvWriteOffSuc.setOnClickListener {
            loginOutSuccess()
        }
    }

    override fun writeOffError() {
        showWriteOffError()
    }

    /**
     * 注销提示
     */
    private fun showWriteOffTips() {
        // Confirmation dialog. Tapping outside does not close it, the no button only dismisses it,
        // and only the yes button sends the request.
        val layer1 = AnyLayer.dialog(this)
            .contentView(R.layout.pop_up_unified)
            .backgroundColorInt(getColorExt(R.color.dialog_bg))
            .cancelableOnTouchOutside(false)
            .contentAnimator(object : Layer.AnimatorCreator {
                override fun createInAnimator(target: View): Animator {
                    return AnimatorHelper.createBottomAlphaInAnim(target)
                }

                override fun createOutAnimator(target: View): Animator {
                    return AnimatorHelper.createBottomAlphaOutAnim(target)
                }

            })
            .onClick(object : Layer.OnClickListener {
                override fun onClick(layer: Layer, v: View?) {
                    // If the presenter is null, no request is sent, but the dialog is still
                    // dismissed.
                    presenter?.let {
                        showProgress()
                        val hashMap = HashMap<String, String>()
                        hashMap["phone"] = writeOffBean!!.phone
                        hashMap["phoneToken"] = writeOffBean!!.pToken
                        // The SSO token comes from shared preferences and defaults to "" when it
                        // is missing.
                        hashMap["rsAuthToken"] = SPUtils.getString(MyApplication.mContext, "SSO_TOKEN", "")
                        hashMap["cancelReason"] = cancelReason
                        it.userWriteOff(hashMap)
                    }
                    layer.dismiss()
                }

            }, R.id.tv_dialog_yes)
            .onClickToDismiss(R.id.tv_dialog_no)
        // The title and message are filled after show(), through the layer's getView, on the
        // shared pop_up_unified layout.
        layer1.show()
        layer1.apply {
            val contentText = getView<TextView>(R.id.tv_dialog_content)
            val title = getView<TextView>(R.id.tv_dialog_title)
            title.text = "注销账号"
            contentText.text =
                this@UserWriteOffActivity.resources.getString(R.string.write_off_tips_msg)
        }
    }

    private fun showWriteOffError() {
        // Reuses the generic pop_up_content layout. It injects the error message view, hides the
        // no button and relabels yes, so one button closes the dialog.
        val layer1 = AnyLayer.dialog(this)
            .contentView(R.layout.pop_up_content)
            .backgroundColorInt(getColorExt(R.color.dialog_bg))
            .cancelableOnTouchOutside(false)
            .contentAnimator(object : Layer.AnimatorCreator {
                override fun createInAnimator(target: View): Animator {
                    return AnimatorHelper.createBottomAlphaInAnim(target)
                }

                override fun createOutAnimator(target: View): Animator {
                    return AnimatorHelper.createBottomAlphaOutAnim(target)
                }

            })
            .onClickToDismiss(R.id.tv_dialog_yes)
        layer1.show()
        layer1.apply {
            val rlContent = this.getView<RelativeLayout>(R.id.rl_content)
            val view = LayoutInflater.from(this@UserWriteOffActivity)
                .inflate(R.layout.ll_write_off_error_msg, rlContent, false) as LinearLayout
            rlContent.addView(view)
            val tvNo = this.getView<View>(R.id.tv_dialog_no)
            tvNo.visibility = View.GONE
            val tvYes = this.getView<View>(R.id.tv_dialog_yes) as TextView
            tvYes.text = "知道了"
        }
    }

    /**
     * Removes three login keys and the stored user info, then posts the logout and numbered events
     * on RxBus2. Setting flags replaces any earlier ones before NEW_TASK is added; CLEAR_TOP drops
     * the activities above an existing MainActivity, this screen included.
     */
    override fun loginOutSuccess() {
        SPUtils.remove(this@UserWriteOffActivity, "SPUTILS_TOKEN")
        SPUtils.remove(this@UserWriteOffActivity, "SPUTILS_USER_ID")
        SPUtils.remove(this@UserWriteOffActivity, "LOGIN_INFO")
        SPUtils.removeUserInfor(this@UserWriteOffActivity)
        RxBus2.getInstance().post(CloudEvent("logout"))
        RxBus2.getInstance().post(Event(0))
        RxBus2.getInstance().post(Event(1001))
        val intent = Intent(this@UserWriteOffActivity, MainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    /**
     * Uses the same order of checks as the header back arrow, so the reason page takes priority
     * over the success state.
     */
    override fun onBackPressed() {
        if (isShowDeregisterReason) {
            backToShowMsg()
            return
        }
        if (isWriteOffSuccess) {
            loginOutSuccess()
            return
        }
        super.onBackPressed()
    }
}
