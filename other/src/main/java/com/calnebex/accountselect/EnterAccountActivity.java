/*
 * Collects an enterprise account's details (company name, industry, contact name and usage scene)
 * and sends them through the presenter as customer type 2, then sends the user on to the next
 * screen. initData builds the fixed industry list and masks the stored phone number. onClick
 * drives the tile selection, the industry picker and submission. The picker and the tile handlers
 * write the selectText, industry and usageScene fields, and upLoad checks them before it builds
 * the request. When the presenter reports success through setTypeSuccess, the customer type is
 * saved locally and backActivity chooses the next screen from the LOGIN_COME_FROM extra and the
 * stored account type.
 */
package com.calnebex.accountselect;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.calnebex.MainActivity;
import com.calnebex.R;
import com.calnebex.activitiespackage.ActivitiesPackageActivity;
import com.calnebex.baselibrary.rxbus.Event;
import com.calnebex.baselibrary.rxbus.RxBus2;
import com.calnebex.bean.CustomerTypeRequest;
import com.calnebex.bean.WheelText;
import com.calnebex.databinding.ActivityEnterAccountInforBinding;
import com.calnebex.product.purchase.ProductPurchaseActivity;
import com.calnebex.setting.changephone.ChangePhoneActivity;
import com.calnebex.utils.ErrorCodeUtils;
import com.calnebex.utils.PopuUtils;
import com.calnebex.utils.SPUtils;
import com.calnebex.utils.Utils;
import com.calnebex.view.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import per.goweii.anylayer.Layer;

import qiu.niorgai.StatusBarCompat;

public class EnterAccountActivity extends BaseActivity<AccountSelectModel, AccountSelectView, AccountSelectPresenter> implements View.OnClickListener, AccountSelectView {

    private ActivityEnterAccountInforBinding binding;
    //使用场景
    private int usageScene = -1;
    /**
     * Item last confirmed in the industry picker; it is also used to preselect that item when the
     * picker reopens.
     */
    private WheelText selectText;
    /**
     * Fixed list filled in initData; its order defines the industry numbers, because industry
     * stores the picker position in this list.
     */
    private List<WheelText> WheelTexts;//行业

    /**
     * Position in WheelTexts of the confirmed industry, e.g. 0 for "教育行业" or 10 for "其他"; this
     * index is what the request carries.
     */
    private int industry = -1;//行业选择,-1，默认未选择其中一项

    @Override
    public View getLayoutId() {
        binding = ActivityEnterAccountInforBinding.inflate(LayoutInflater.from(this));
        binding.setView(this);
        return binding.getRoot();
    }

    @Override
    public void initData() {
        // Order matters: each entry's position is the industry value submitted, so inserting or
        // reordering entries changes the numbers sent.
        WheelTexts = new ArrayList<>();
        WheelTexts.add(new WheelText("教育行业"));
        WheelTexts.add(new WheelText("影视传媒行业"));
        WheelTexts.add(new WheelText("医疗行业"));
        WheelTexts.add(new WheelText("金融行业"));
        WheelTexts.add(new WheelText("政府行业"));
        WheelTexts.add(new WheelText("汽车行业"));
        WheelTexts.add(new WheelText("IT互联网/高新技术行业"));
        WheelTexts.add(new WheelText("通讯行业"));
        WheelTexts.add(new WheelText("旅游行业"));
        WheelTexts.add(new WheelText("新能源/电力化工行业"));
        WheelTexts.add(new WheelText("其他"));
        String user_phone = SPUtils.getString(this, "USER_PHONE", "");
        // Masks the 4th to 7th characters, e.g. 13812345678 becomes 138****5678. Values shorter
        // than 11 characters are skipped, and the view keeps its layout text.
        if (!TextUtils.isEmpty(user_phone) && user_phone.length() >= 11) {//手机号脱敏
            user_phone = user_phone.substring(0, 3) + "****" + user_phone.substring(7);
            binding.tvUserPhone.setTextColor(getResources().getColor(R.color.c_1c2028));
            binding.tvUserPhone.setText(user_phone);
        }
        binding.tvBind.setActivated(true);
    }


    @Override
    public void initUI() {
        Utils.setTextBold(binding.tvTitle);
        Utils.setTextBold(binding.tvSubTitle);
        Utils.setTextBold(binding.tvUseScene);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.c_d9f5f8));
        StatusBarCompat.changeToLightStatusBar(this);//把状态栏字体颜色改成深色
        //监听企业名称的长度，不超过50个字符，
        binding.edEnterName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter only shows the current length, e.g. 12 characters shows "12/50";
                // this watcher does not trim or reject longer input.
                binding.tvEnterpriseLength.setText(s.length() + "/50");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //监听姓名的长度，不超过20个字符

        binding.edUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.tvNameLength.setText(s.length() + "/20");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Each scene tile first resets all four tiles with initType so that only one appears
        // selected, then highlights itself and stores its scene code.
        switch (v.getId()) {
            case R.id.rl_industry://选择企业行业
                showOrHide();
                // Hides the keyboard first, then opens the picker 200 ms later through a Handler
                // on the current thread; the picker reads WheelTexts and selectText when it opens.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showBottomPicker();
                    }
                }, 200);
                break;
            case R.id.rl_education://教育客户，2
                initType();
                selectView(binding.rlEducation, binding.tvEducation, binding.ivEducation);
                usageScene = 2;
                break;
            case R.id.rl_official://企业官方云，1
                initType();
                selectView(binding.rlOfficial, binding.tvOfficial, binding.ivOfficial);
                usageScene = 1;
                break;
            case R.id.rl_agent://代理商，3
                initType();
                selectView(binding.rlAgent, binding.tvAgent, binding.ivAgent);
                usageScene = 3;
                break;
            case R.id.rl_other://其他，0
                initType();
                selectView(binding.rlOther, binding.tvOther, binding.ivOther);
                usageScene = 0;
                break;
            case R.id.tv_bind://提交企业信息
                upLoad();
                break;
        }
    }

    //隐藏键盘
    private void showOrHide() {
        // Both requireNonNull calls throw NullPointerException when the service or a focused view
        // is missing. The catch turns that into a no-op, so the picker still opens when nothing
        // has focus.
        try {
            //隐藏键盘
            View focus;
            InputMethodManager imm = (InputMethodManager) Objects.requireNonNull(this.getSystemService(Context.INPUT_METHOD_SERVICE));
            focus = Objects.requireNonNull(this.getCurrentFocus());
            imm.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (NullPointerException e) {
        }
    }

    private void upLoad() {
        // Without a presenter the submission is dropped silently, before any field is checked.
        if (presenter == null) return;
        String name = binding.edUserName.getText().toString();
        String enterpriseName = binding.edEnterName.getText().toString();
        // Checks run in screen order and stop at the first failure with a toast: a company name of
        // at least 4 characters, a confirmed industry, a non-empty contact name, then a usage
        // scene.
        if (TextUtils.isEmpty(enterpriseName) || enterpriseName.length() < 4) {
            Utils.ToastUtils("企业名称至少为4个字符");
            return;
        }
        // Both fields are set together when the picker is confirmed, so either one being unset
        // means the picker was never confirmed.
        if (selectText == null||industry==-1) {
            Utils.ToastUtils("请选择企业所属行业");
            return;
        }
        if (TextUtils.isEmpty(name) || name.isEmpty()) {
            Utils.ToastUtils("企业联系人姓名至少为1个字符");
            return;
        }
        if (usageScene == -1) {
            Utils.ToastUtils("请选择云桌面使用场景");
            return;
        }
        CustomerTypeRequest.EnterpriseInfo enterpriseInfo = new CustomerTypeRequest.EnterpriseInfo(enterpriseName, name, industry, usageScene);

        // Falls back to 0 when no user id is stored, and the request is still sent with that id.
        long id = SPUtils.getLong(this, "SPUTILS_USER_ID", 0);
        // The value 2 is the customer type for this enterprise form; setTypeSuccess saves the same
        // value once the presenter reports success.
        CustomerTypeRequest request = new CustomerTypeRequest(id, 2, enterpriseInfo);
        if (presenter != null) {
            showProgress();
            presenter.setCustomerType(request);
        }

    }

    //设置默认状态
    private void initType() {
        // Resets all four tiles to the unselected background, grey text and hidden check icon, so
        // that selectView can then highlight exactly one.
        setDefaultView(binding.rlEducation, binding.tvEducation, binding.ivEducation);
        setDefaultView(binding.rlOfficial, binding.tvOfficial, binding.ivOfficial);
        setDefaultView(binding.rlAgent, binding.tvAgent, binding.ivAgent);
        setDefaultView(binding.rlOther, binding.tvOther, binding.ivOther);
    }

    private void setDefaultView(RelativeLayout rl, TextView tv, ImageView iv) {
        rl.setBackground(getResources().getDrawable(R.drawable.shape_rectangle_8_fff_solid_e5e8f0));
        tv.setTextColor(getResources().getColor(R.color.c_5e6471));
        iv.setVisibility(View.GONE);
    }

    //选中状态
    private void selectView(RelativeLayout rl, TextView tv, ImageView iv) {
        // A green background, green text and a visible check icon mark the chosen tile;
        // setDefaultView undoes exactly these three changes.
        rl.setBackground(getResources().getDrawable(R.drawable.shape_rectangle_8_f3fcf6_solid_09bd72));
        tv.setTextColor(getResources().getColor(R.color.c_09bd72));
        iv.setVisibility(View.VISIBLE);
    }

    //初始化行业选择选择
    private void showBottomPicker() {
        // The three ids after the callback belong to the picker layout. onClickListener below
        // saves a selection only for tv_bottom_define and closes the dialog for any view it
        // receives.
        PopuUtils.getInstance().ShowDialog(new PopuUtils.ResultCallback() {

            // Kept in the callback so that onClickListener reads the current item from the same
            // wheel that bindData filled.
            WheelView wheelLayout;

            @Override
            public Context getActivity() {
                return EnterAccountActivity.this;
            }

            @Override
            public void bindData(Layer layer) {
                Utils.setTextBold(layer.getView(R.id.tv_picker_title));
                TextView tv = layer.getView(R.id.tv_bottom_define);
                tv.setActivated(true);
                wheelLayout = layer.getView(R.id.wheel_view);
                wheelLayout.setData(WheelTexts);
                wheelLayout.setFormatter(new com.github.gzuliyujiang.wheelview.contract.WheelFormatter() {
                    @Override
                    public String formatItem(Object item) {
                        return String.valueOf(((WheelText) item).getText());
                    }
                });
                // When the picker reopens, it starts on the industry confirmed before instead of
                // the first entry.
                if (selectText != null) wheelLayout.setDefaultValue(selectText);//设置默认选项
            }

            @Override
            public void onClickListener(View view) {
                if (view.getId() == R.id.tv_bottom_define) {
                    selectText = wheelLayout.getCurrentItem();
                    // The position is taken as the industry number, e.g. confirming "金融行业" gives
                    // 3.
                    industry = wheelLayout.getCurrentPosition();
                    binding.tvIndustry.setTextColor(getResources().getColor(R.color.c_1c2028));
                    binding.tvIndustry.setText(selectText.getText());
                }
                PopuUtils.getInstance().hideDialogCustom();
            }

            @Override
            public int getGravity() {
                return Gravity.BOTTOM;
            }

            @Override
            public int getLayoutId() {
                return R.layout.popup_bottom_close_wheel_picker;
            }
        }, R.id.rl_bg, R.id.iv_bottom_cancel, R.id.tv_bottom_define);
    }

    /**
     * 跳转填写企业账号信息的页面
     */
    public static void goEnterAccount(Context context, int loginComeFrom) {
        // The origin code passed here is read back in backActivity to pick the destination after
        // success.
        Intent intent = new Intent(context, EnterAccountActivity.class);
        intent.putExtra("LOGIN_COME_FROM", loginComeFrom);
        context.startActivity(intent);
    }


    @Override
    public void setTypeSuccess() {
        // Saved so that later screens treat this account as customer type 2;
        // LoginInvitationCodeActivity reads this key when it builds its own request.
        SPUtils.putInt(this, "USER_CUSTOMER_TYPE", 2);
        Utils.ToastUtils("账号信息已完善");
        backActivity();
    }


    /**
     * 完善企业信息后，跳转到来源页面或首页
     * 若未绑定手机号，跳转到绑定手机号页面
     */
    private void backActivity() {
        // Origin code from goEnterAccount, or 0 when absent: 2 returns to
        // ActivitiesPackageActivity, 3 to ProductPurchaseActivity, and any other value goes to
        // MainActivity.
        int mJumpCode = getIntent().getIntExtra("LOGIN_COME_FROM", 0);
        int account_type = SPUtils.getInt(this, "ACCOUNT_TYPE", 0);
        String account_phone = SPUtils.getString(this, "USER_PHONE", "");
        //账号类型为3且没有手机号时，先绑定手机号
        if (account_type == 3 && TextUtils.isEmpty(account_phone)) {
            // An account of type 3 with no stored phone goes to phone binding first. This branch
            // forwards the original origin code rather than 1.
            Intent intent = new Intent(this, ChangePhoneActivity.class);
            intent.putExtra("FROM_PAGE", 1);
            intent.putExtra("LOGIN_COME_FROM", mJumpCode);//进入界面的code码，如果不为零，则需要从绑定手机号页面跳到该跳转的界面
            startActivity(intent);
        } else {
            Intent intent;
            if (mJumpCode == 2) {
                intent = new Intent(this, ActivitiesPackageActivity.class);
                // CLEAR_TOP with SINGLE_TOP reuses an existing instance of the target and removes
                // the screens above it in the task.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            } else if (mJumpCode == 3) {
                intent = new Intent(this, ProductPurchaseActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            } else {
                intent = new Intent(this, MainActivity.class);
                // setFlags replaces the intent's flags rather than adding to them; unlike the
                // other two targets, SINGLE_TOP is not set here.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
            intent.putExtra("LOGIN_COME_FROM", 1);//进入界面的code码，如果不为零，则需要从绑定手机号页面跳到该跳转的界面
            startActivity(intent);
            // Event 200 is posted only on this branch, after the next screen is started; the
            // phone-binding branch posts nothing.
            RxBus2.getInstance().post(new Event(200));
        }
        // Runs after both branches, so this screen is closed whichever destination was started.
        finish();
    }

    @Override
    public AccountSelectModel createModel() {
        return new AccountSelectModelImp();
    }

    @Override
    public AccountSelectPresenter createPresenter() {
        return new AccountSelectPresenter();
    }

    @Override
    public void showToast(String msg) {
        Utils.ToastUtils(msg);
    }

    @Override
    public void showProgress() {
        showLoadingLayer(true);
    }

    @Override
    public void hideProgress() {
        showLoadingLayer(false);
    }

    @Override
    public void showLoadFailMsg(Throwable throwable) {
        // Errors are handed to ErrorCodeUtils; the loading layer is not hidden in this method.
        ErrorCodeUtils.getErrorCodeUtils(throwable);
    }

    @Override
    public LifecycleOwner createLifecycle() {
        return this;
    }

    @Override
    public AccountSelectView createView() {
        return this;
    }

}
