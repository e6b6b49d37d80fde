/*
 * Collects enterprise details (enterprise name, industry, contact name and usage scene) and
 * submits them as customer type 2 through the shared AccountSelectPresenter. initData builds the
 * industry list and shows a masked phone number, and initUI wires the length counters. onClick
 * records the usage scene, opens the industry wheel picker or runs validation. The picker writes
 * selectText and industry, which upLoad checks together with the other fields before building an
 * EnterpriseInfo request. On success the type is stored locally and backActivity routes either to
 * phone binding or to the main screen.
 */
package com.calnebex.ui.accountselect;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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

import com.github.gzuliyujiang.wheelview.contract.WheelFormatter;
import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.hjq.toast.Toaster;
import com.sylelio.baselibrary.rxbus.Event;
import com.sylelio.baselibrary.rxbus.RxBus2;
import com.sylelio.utils.QJUtils;
import com.calnebex.R;
import com.calnebex.bean.CustomerTypeRequest;
import com.calnebex.bean.WheelText;
import com.calnebex.databinding.ActivityEnterAccountInforBinding;
import com.calnebex.ui.main.MainActivity;
import com.calnebex.ui.setting.changephone.ChangePhoneActivity;
import com.calnebex.utils.ErrorCodeUtils;
import com.calnebex.utils.PopuUtils;
import com.calnebex.utils.SPUtils;
import com.calnebex.view.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import per.goweii.anylayer.Layer;

import qiu.niorgai.StatusBarCompat;

public class EnterAccountActivity extends BaseActivity<AccountSelectModel, AccountSelectView, AccountSelectPresenter> implements AccountSelectView, View.OnClickListener {

    private ActivityEnterAccountInforBinding binding;
    /**
     * Eleven industry labels are filled in by initData; a label's list position, 0 to 10, becomes
     * the industry code sent to the server.
     */
    private List<WheelText> WheelTexts;
    /**
     * Label last confirmed in the picker; it stays null until the first confirm and is reused as
     * the wheel's preselected item.
     */
    private WheelText selectText;
    /**
     * Usage scene code: -1 until a card is chosen, then 1, 2, 3 or 0 depending on the tapped card.
     */
    private int usageScene = -1;
    /**
     * Index of the confirmed industry in WheelTexts; -1 until the picker is confirmed.
     */
    private int industry = -1;

    /**
     * The launch origin is kept only in the intent and is read back in backActivity.
     */
    public static void goEnterAccount(Context context, int from) {
        Intent intent = new Intent(context, EnterAccountActivity.class);
        intent.putExtra("LOGIN_COME_FROM", from);
        context.startActivity(intent);
    }

    @Override
    public View getLayoutId() {
        binding = ActivityEnterAccountInforBinding.inflate(LayoutInflater.from(this));
        binding.setView(this);
        return binding.getRoot();
    }

    @Override
    public void initData() {
        // Order matters here: the picker reports a position in this list, so reordering or
        // inserting labels changes the codes that are sent.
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
        String userPhone = SPUtils.getString(this, "USER_PHONE", "");
        // Masks characters 4 to 7, so 12345678901 becomes 123****8901; a shorter or empty value
        // leaves the placeholder text unchanged.
        if (!TextUtils.isEmpty(userPhone) && userPhone.length() >= 11) {
            String phone = userPhone.substring(0, 3) + "****" + userPhone.substring(7);
            binding.tvUserPhone.setTextColor(getResources().getColor(R.color.c_1c2028));
            binding.tvUserPhone.setText(phone);
        }
        // The submit button is always shown as active; validation happens in upLoad rather than by
        // disabling it.
        binding.tvBind.setActivated(true);

    }

    @Override
    public void initUI(Bundle savedInstanceState) {
        QJUtils.setTextBold(binding.tvTitle);
        QJUtils.setTextBold(binding.tvSubTitle);
        QJUtils.setTextBold(binding.tvUseScene);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.c_d9f5f8));
        StatusBarCompat.changeToLightStatusBar(this);
        binding.edEnterName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter updates on each edit, so 12 typed characters show 12/50; it only
                // displays the length and does not cut the input.
                binding.tvEnterpriseLength.setText(s.length() + "/50");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.edUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The same kind of counter, shown against 20 for the contact name.
                binding.tvNameLength.setText(s.length() + "/20");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_bind:
                upLoad();
                break;
            case R.id.rl_official:
                // Each scene card first resets all four cards, then highlights itself, so only one
                // scene appears selected.
                initType();
                selectView(binding.rlOfficial, binding.tvOfficial, binding.ivOfficial);
                usageScene = 1;
                break;
            case R.id.rl_education:
                initType();
                selectView(binding.rlEducation, binding.tvEducation, binding.ivEducation);
                usageScene = 2;
                break;
            case R.id.rl_agent:
                initType();
                selectView(binding.rlAgent, binding.tvAgent, binding.ivAgent);
                usageScene = 3;
                break;
            case R.id.rl_other:
                initType();
                selectView(binding.rlOther, binding.tvOther, binding.ivOther);
                // The last card maps to 0, not 4.
                usageScene = 0;
                break;
            case R.id.rl_industry:
                // Hides the soft keyboard, then waits 200 ms before opening the picker, which lets
                // the keyboard close before the bottom dialog appears.
                showOrHide();
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showBottomPicker();
                    }
                }, 200);
                break;
            default:
                break;
        }
    }

    /**
     * Hides the keyboard for the focused view; when nothing has focus, requireNonNull throws and
     * the exception is swallowed, so the call is just skipped.
     */
    private void showOrHide() {
        try {
            InputMethodManager imgr = (InputMethodManager) Objects.requireNonNull(getSystemService(Context.INPUT_METHOD_SERVICE));
            imgr.hideSoftInputFromWindow(Objects.requireNonNull(getCurrentFocus()).getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (NullPointerException e) {
        }
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure with a toast: an
     * enterprise name of at least 4 characters, a confirmed industry, a non-empty contact name,
     * then a usage scene. The request is sent only when all of them pass.
     */
    private void upLoad() {
        if (presenter != null) {
            String userName = binding.edUserName.getText().toString();
            String enterName = binding.edEnterName.getText().toString();
            // Length counts chars, so "ABC" fails and "ABCD" passes; whitespace is not trimmed and
            // counts too.
            if (TextUtils.isEmpty(enterName) || enterName.length() < 4) {
                Toaster.show("企业名称至少为4个字符");
                return;
            }
            // Both values must be set; the picker's confirm writes them together.
            if (selectText == null || industry == -1) {
                Toaster.show("请选择企业所属行业");
                return;
            }
            if (TextUtils.isEmpty(userName) || userName.isEmpty()) {
                Toaster.show("企业联系人姓名至少为1个字符");
                return;
            }
            if (usageScene == -1) {
                Toaster.show("请选择云桌面使用场景");
                return;
            }
            // EnterpriseInfo carries the industry index and the scene code as ints, and the
            // request uses customer type 2.
            CustomerTypeRequest.EnterpriseInfo enterpriseInfo = new CustomerTypeRequest.EnterpriseInfo(enterName, userName, industry, usageScene);
            // The user id falls back to 0 when nothing is stored.
            long userId = SPUtils.getLong(this, "SPUTILS_USER_ID", 0L);
            CustomerTypeRequest request = new CustomerTypeRequest(userId, 2, enterpriseInfo);
            if (presenter != null) {
                // The presenter hides this loading layer on both a result and an error.
                showProgress();
                presenter.setCustomerType(request);
            }
        }
    }

    /**
     * Puts all four scene cards into their unselected look before one is highlighted.
     */
    private void initType() {
        setDefaultView(binding.rlEducation, binding.tvEducation, binding.ivEducation);
        setDefaultView(binding.rlOfficial, binding.tvOfficial, binding.ivOfficial);
        setDefaultView(binding.rlAgent, binding.tvAgent, binding.ivAgent);
        setDefaultView(binding.rlOther, binding.tvOther, binding.ivOther);
    }

    /**
     * Unselected look: neutral background and text colour, with the check icon hidden.
     */
    private void setDefaultView(RelativeLayout relativeLayout, TextView textView, ImageView imageView) {
        relativeLayout.setBackgroundResource(R.drawable.shape_rectangle_8_fff_solid_e5e8f0);
        textView.setTextColor(getResources().getColor(R.color.c_5e6471));
        imageView.setVisibility(View.GONE);
    }

    /**
     * Selected look: tinted background, accent text colour and a visible check icon, the reverse
     * of setDefaultView.
     */
    private void selectView(RelativeLayout relativeLayout, TextView textView, ImageView imageView) {
        relativeLayout.setBackgroundResource(R.drawable.shape_rectangle_8_f3fcf6_solid_09bd72);
        textView.setTextColor(getResources().getColor(R.color.c_09bd72));
        imageView.setVisibility(View.VISIBLE);
    }


    /**
     * Opens a bottom dialog through PopuUtils with the wheel picker layout, passing three view ids
     * along with the callback; onClickListener treats only tv_bottom_define as confirm.
     */
    private void showBottomPicker() {
            PopuUtils.getInstance().ShowDialog(new PopuUtils.ResultCallback() {
                // Kept from bindData so that onClickListener can read the wheel's current item.
                WheelView wheelLayout;

                @Override
                public Context getActivity() {
                    return EnterAccountActivity.this;
                }

                @Override
                public void bindData(Layer layer) {
                    QJUtils.setTextBold((TextView) layer.getView(R.id.tv_picker_title));
                    TextView tv_bottom_define = layer.getView(R.id.tv_bottom_define);
                    tv_bottom_define.setActivated(true);
                    wheelLayout = layer.getView(R.id.wheel_view);
                    // The wheel receives WheelText objects, and the formatter below turns each one
                    // into its label text.
                    wheelLayout.setData(WheelTexts);
                    wheelLayout.setFormatter(new WheelFormatter() {
                        @Override
                        public String formatItem(Object itemValue) {
                            WheelText wheelText = (WheelText) itemValue;
                            return String.valueOf(wheelText.getText());
                        }
                    });
                    // Reopening the picker starts on the label confirmed last time.
                    if (selectText != null) {
                        wheelLayout.setDefaultValue(selectText);
                    }
                }

                @Override
                public void onClickListener(View v) {
                    if (v.getId() == R.id.tv_bottom_define) {
                        // Confirm copies the wheel's item and its position together, so selectText
                        // and industry stay in step; confirming the third label, for example,
                        // stores industry 2.
                        selectText = (WheelText) wheelLayout.getCurrentItem();
                        industry = wheelLayout.getCurrentPosition();
                        binding.tvIndustry.setTextColor(getResources().getColor(R.color.c_1c2028));
                        binding.tvIndustry.setText(selectText.getText());
                    }
                    // Every click that reaches here closes the dialog; a click other than confirm
                    // leaves the previous choice untouched.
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

    @Override
    public void setTypeSuccess() {
        // Stores the enterprise type 2 locally before routing away.
        SPUtils.putInt(this, "USER_CUSTOMER_TYPE", 2);
        Toaster.show("账号信息已完善");
        backActivity();
    }

    private void backActivity() {
        // Read back from this screen's intent with a default of 0, because it was never copied
        // into a field.
        int loginComeFrom = getIntent().getIntExtra("LOGIN_COME_FROM", 0);
        int userRoleCode = SPUtils.getInt(this, "ACCOUNT_TYPE", 0);
        String userPhone = SPUtils.getString(this, "USER_PHONE", "");
        // Account type 3 with no stored phone goes to ChangePhoneActivity with FROM_PAGE 1 and the
        // original origin; every other case goes to MainActivity.
        if (userRoleCode == 3 && TextUtils.isEmpty(userPhone)) {
            Intent intent = new Intent(this, ChangePhoneActivity.class);
            intent.putExtra("FROM_PAGE", 1);
            intent.putExtra("LOGIN_COME_FROM", loginComeFrom);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, MainActivity.class);
            // CLEAR_TOP removes the screens above an existing MainActivity. The origin is set to 1
            // here instead of being passed through, and an Event with code 200 is posted on the
            // bus.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("LOGIN_COME_FROM", 1);
            startActivity(intent);
            RxBus2.getInstance().post(new Event(200));
        }
        // This screen finishes in both branches.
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
    public void showToast(String string) {
        Toaster.show(string);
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
