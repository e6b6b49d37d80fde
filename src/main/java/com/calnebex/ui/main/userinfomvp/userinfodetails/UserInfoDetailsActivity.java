/*
 * Shows the signed-in user's profile and sends edits to the server. On setup it fills the fields
 * from values stored through UserInforUtils, listens on RxBus2 for a close event and asks the
 * presenter for user info. An edit builds a parameter map, which updateUserInfo turns into a JSON
 * body carrying the saved token; it then shows a loading layer and passes the body to the
 * presenter. The presenter answers through the view callbacks and hides the layer. A type code
 * travels with each edit so the callback knows which field changed, and name edits go through
 * InputOccupationActivity and come back in onActivityResult.
 */
package com.calnebex.ui.main.userinfomvp.userinfodetails;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.hjq.toast.Toaster;
import com.sylelio.baselibrary.rxbus.Event;
import com.sylelio.baselibrary.rxbus.RxBus2;
import com.sylelio.utils.QJUtils;
import com.calnebex.R;
import com.calnebex.bean.Result;
import com.calnebex.databinding.ActivityUserinfoDetailsBinding;
import com.calnebex.rxbus.PayEvent;
import com.calnebex.ui.inputoccupation.InputOccupationActivity;
import com.calnebex.utils.ErrorCodeUtils;
import com.calnebex.utils.PopuUtils;
import com.calnebex.utils.SPUtils;
import com.calnebex.utils.TimerUtils;
import com.calnebex.utils.UserInforUtils;
import com.calnebex.view.BaseActivity;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import per.goweii.anylayer.Layer;

public class UserInfoDetailsActivity extends BaseActivity<UserInfoDetailsModel, UserInfoDetailsView, UserInfoDetailsPresenterImp> implements UserInfoDetailsView, View.OnClickListener {

    private ActivityUserinfoDetailsBinding binding;
    /**
     * Age date picker, built on first use in selectAge and reused after that.
     */
    private TimePickerView pvTime;
    /**
     * Edit type codes are passed to updateUserInfo and returned in the view callback, where only 1
     * (customer type) changes the screen. INPUT_OCCUPATION is the request code that
     * onActivityResult matches for the name editor.
     */
    private final int SELECT_TYPE = 1, SELECT_SEX = 2, SELECT_AGE = 3, INPUT_OCCUPATION = 1000;

    @Override
    public View getLayoutId() {
        // Assigns binding here. initUI and every method that touches views read this field, so
        // this must run before them.
        binding = ActivityUserinfoDetailsBinding.inflate(LayoutInflater.from(this));
        return binding.getRoot();
    }

    @Override
    public void finish() {
        super.finish();
        // Applied after super.finish(): no enter animation for the screen underneath, and
        // register_close for this one. The header back button and the bus close event both call
        // finish, so both get this animation.
        overridePendingTransition(0, R.anim.register_close);
    }

    @Override
    public void initData() {
        // Registers the bus listener, then starts the user info request through the presenter.
        initRx2Bus();
        presenter.getUserInfo();
    }

    private void initRx2Bus() {
        RxBus2.getInstance().toObservable(this, Event.class)
                .subscribe(event -> {
                    // Any Event with code 0 posted on RxBus2 closes this screen; other codes are
                    // ignored.
                    if (event.getCode() == 0) {
                        finish();
                    }
                });
    }

    @Override
    public void initUI(Bundle savedInstanceState) {
        // The header is a nested layout, so its back button and title are looked up inside it by
        // id.
        View headView = binding.getRoot().findViewById(R.id.userinfo_details_head);
        View headViewBack = headView.findViewById(R.id.img_head_back);
        headViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView headTitle = headView.findViewById(R.id.head_title);
        headTitle.setText("个人资料");
        setDetailsData();
        setOnClick();
    }

    private void setOnClick() {
        // Only the name row is clickable; onClick sends it to the name editor.
        binding.llUserName.setOnClickListener(this);
    }


    private void setDetailsData() {
        // Expects a non-empty user name, because substring(0, 1) needs at least one character. The
        // badge shows that character upper-cased, so "alice" gives "A".
        String userName = UserInforUtils.getUserName(this);
        binding.userinfoDetailsName.setText(userName);
        binding.tvMeTag.setText(userName.substring(0, 1).toUpperCase());
        binding.userinfoDetailsPhone.setText(UserInforUtils.getUserPhone(this));
        binding.userinfoDetailsId.setText(String.valueOf(UserInforUtils.getUserId(this)));
        String userMail = UserInforUtils.getUserEmail(this);
        // With no stored email, shows a grey placeholder instead of leaving the field blank.
        if (TextUtils.isEmpty(userMail)) {
            binding.userinfoDetailsEmail.setText("暂未绑定");
            int color = getResources().getColor(R.color.c_b4bccc);
            binding.userinfoDetailsEmail.setTextColor(color);
        } else {
            binding.userinfoDetailsEmail.setText(userMail);
        }
        int accountType;
        // Customer type 1 is personal and hides the company row. Any other value is treated as
        // enterprise and refined by account type: 2 shows the main-account label, 3 the
        // sub-account label, and anything else keeps the plain enterprise label. For example,
        // customer type 2 with account type 3 shows user_type_enterprise_son and keeps the company
        // row visible.
        if (UserInforUtils.getCustomerType(this) == 1) {
            String trim = getString(R.string.user_type_personal);
            binding.userinfoDetailsUsertype.setText(trim);
            binding.llUserCompany.setVisibility(View.GONE);
        } else {
            accountType = UserInforUtils.getAccountType(this);
            String trim = getString(R.string.user_type_enterprise);
            binding.userinfoDetailsUsertype.setText(trim);
            if (accountType == 2) {
                trim = getString(R.string.user_type_enterprise_main);
                binding.userinfoDetailsUsertype.setText(trim);
            } else if (accountType == 3) {
                trim = getString(R.string.user_type_enterprise_son);
                binding.userinfoDetailsUsertype.setText(trim);
            }
            binding.llUserCompany.setVisibility(View.VISIBLE);
        }

        // An empty company name falls back to a placeholder rather than a blank field.
        if (!TextUtils.isEmpty(UserInforUtils.getCompanyName(this))) {
            binding.userinfoCompany.setText(UserInforUtils.getCompanyName(this));
        } else {
            binding.userinfoCompany.setText("无");
        }
    }

    @Override
    public UserInfoDetailsPresenterImp createPresenter() {
        return new UserInfoDetailsPresenterImp();
    }

    @Override
    public UserInfoDetailsModel createModel() {
        return new UserInfoDetailsModelImp();
    }

    /**
     * The activity serves as its own view and as the lifecycle owner handed to the presenter.
     */
    @Override
    public UserInfoDetailsActivity createView() {
        return this;
    }

    @Override
    public LifecycleOwner createLifecycle() {
        return this;
    }

    @Override
    public void showToast(String msg) {
        Toaster.show(msg);
    }

    @Override
    public void updateNameSuc() {

    }

    @Override
    public void hideProgress() {
        showLoadingLayer(false);
    }

    @Override
    public void showProgress() {

    }

    private void showLoading() {
        showLoadingLayer(true);
    }

    @Override
    public void showLoadFailMsg(Throwable e) {
        // Hands the error to ErrorCodeUtils, then closes the loading layer in case it is still
        // open.
        ErrorCodeUtils.getErrorCodeUtils(e);
        showLoadingLayer(false);
    }

    @Override
    public void updateUserInfo(Result result, int type, HashMap<String, Object> params) {
        Toaster.show("修改成功");
        // Only a customer-type change (type 1) updates the label and the stored value; sex and age
        // edits just show the toast. params is the map that was sent, so for type 1 it holds an
        // Integer under customerType, which the cast unboxes. For example, sending customerType 2
        // shows the enterprise label and stores 2 under USER_CUSTOMER_TYPE.
        if (type == 1) {
            int customerType = (int) params.get("customerType");
            String trim = customerType == 1 ? getString(R.string.user_type_personal) : getString(R.string.user_type_enterprise);
            binding.userinfoDetailsUsertype.setText(trim);
            SPUtils.putInt(this, "USER_CUSTOMER_TYPE", (int) params.get("customerType"));
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Starts InputOccupationActivity for a result under INPUT_OCCUPATION.
        if (id == R.id.ll_user_name) {
            Intent i = new Intent(this, InputOccupationActivity.class);
            startActivityForResult(i, INPUT_OCCUPATION);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only when the name editor returns RESULT_OK with data; a blank username extra
        // changes nothing. A non-empty name is shown, and a PayEvent("1") is posted on RxBus2 for
        // other listeners.
        if (requestCode == INPUT_OCCUPATION && resultCode == RESULT_OK && data != null) {
            String username = data.getStringExtra("username");
            if (!TextUtils.isEmpty(username)) {
                binding.userinfoDetailsName.setText(username);
                RxBus2.getInstance().post(new PayEvent("1"));
            }
        }
    }

    /**
     * Shows a bottom sheet with two choices: customer type (personal or enterprise) when type is
     * SELECT_TYPE, otherwise sex (man or woman). Picking the value already stored closes the sheet
     * without a request. Otherwise the code 1 or 2 is sent under customerType or sex, with the
     * same type code. For example, with stored customer type 2, tapping the first option sends
     * {customerType: 1} as type 1.
     */
    private void showSelectDialog(int type) {
        PopuUtils.ResultCallback callback = new PopuUtils.ResultCallback() {
            @Override
            public Context getActivity() {
                return UserInfoDetailsActivity.this;
            }

            @Override
            public void bindData(Layer layer) {
                TextView tvTypeOne = layer.getView(R.id.tv_type_one);
                TextView tvTypeTwo = layer.getView(R.id.tv_type_two);
                if (type == SELECT_TYPE) {
                    tvTypeOne.setText(getString(R.string.user_type_personal));
                    tvTypeTwo.setText(getString(R.string.user_type_enterprise));
                } else {
                    tvTypeOne.setText(getString(R.string.user_sex_man));
                    tvTypeTwo.setText(getString(R.string.user_sex_woman));
                }
            }

            @Override
            public int getLayoutId() {
                return R.layout.layout_user_select_type;
            }

            @Override
            public int getGravity() {
                return Gravity.BOTTOM;
            }

            @Override
            public void onClickListener(View v) {
                int id1 = v.getId();
                HashMap<String, Object> params = new HashMap<>();
                if (id1 == R.id.tv_type_one) {
                    // The sheet is hidden before the no-change check, so it closes whether or not
                    // a request follows.
                    PopuUtils.getInstance().hideDialogCustom();
                    if (type == SELECT_TYPE) {
                        if (UserInforUtils.getCustomerType(UserInfoDetailsActivity.this) == 1) {
                            return;
                        }
                        params.put("customerType", 1);
                    } else {
                        if (UserInforUtils.getSex(UserInfoDetailsActivity.this) == 1) {
                            return;
                        }
                        params.put("sex", 1);//1男  2女
                    }

                    updateUserInfo(params, type);
                } else if (id1 == R.id.tv_type_two) {
                    PopuUtils.getInstance().hideDialogCustom();
                    if (type == SELECT_TYPE) {
                        if (UserInforUtils.getCustomerType(UserInfoDetailsActivity.this) == 2) {
                            return;
                        }
                        params.put("customerType", 2);
                    } else {
                        if (UserInforUtils.getSex(UserInfoDetailsActivity.this) == 2) {
                            return;
                        }
                        params.put("sex", 2);
                    }
                    updateUserInfo(params, type);
                } else if (id1 == R.id.tv_type_cancel) {
                    PopuUtils.getInstance().hideDialogCustom();
                }
            }
        };
        // The three option ids passed here are the ones onClickListener checks.
        PopuUtils.getInstance().ShowDialog(callback, R.id.ll_type, R.id.tv_type_one, R.id.tv_type_two, R.id.tv_type_cancel);
    }

    /**
     * Toggles the age picker. It is built once, with a range from 1 January 1850 to the current
     * date and only year, month and day columns. After that it is dismissed if showing, or reset
     * to 1 January 1990 and shown. Calendar months start at 0, so set(1990, 0, 1) means January.
     */
    private void selectAge() {
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.set(1990, 0, 1);
        if (pvTime == null) {
            Calendar startDate = Calendar.getInstance();
            Calendar endDate = Calendar.getInstance();
            startDate.set(1850, 0, 1);
            pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    HashMap<String, Object> params = new HashMap<>();
                    // The chosen date becomes an age. If it matches the stored age, nothing is
                    // sent; otherwise {age: n} goes out as type 3 (SELECT_AGE).
                    int age = TimerUtils.getAge(date);
                    if (UserInforUtils.getAge(UserInfoDetailsActivity.this) == age) {
                        return;
                    }
                    params.put("age", age);
                    updateUserInfo(params, 3);
                }
            }).setType(new boolean[]{true, true, true, false, false, false})
                    .setCancelText(getResources().getString(R.string.cancel))//取消按钮文字
                    .setSubmitText(getResources().getString(R.string.select_sure))//确认按钮文字
                    .setContentTextSize(18)//滚轮文字大小
                    .setTitleSize(20)//标题文字大小
                    .setTitleText(getResources().getString(R.string.select_date))//标题文字
                    .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                    .isCyclic(false)//是否循环滚动
                    .setTitleColor(getResources().getColor(R.color.color_66))//标题文字颜色
                    .setTitleBgColor(getResources().getColor(R.color.white))//标题背景颜色
                    .setSubmitColor(getResources().getColor(R.color.colorAccent))//确定按钮文字颜色
                    .setCancelColor(getResources().getColor(R.color.color_33))//取消按钮文字颜色
                    .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                    .setRangDate(startDate, endDate)//起始终止年月日设定
                    .setLabel("年", "月", "日", "", "", "")
                    .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                    .isDialog(false)//是否显示为对话框样式
                    .build();
        }

        if (pvTime.isShowing()) {
            pvTime.dismiss();
        } else {
            // Reset on every show so the wheel starts at 1990 instead of the last pick.
            pvTime.setDate(selectedDate);
            pvTime.show();
        }
    }

    /**
     * Builds the JSON request from the edit map plus the stored token under SPUTILS_TOKEN, which
     * defaults to an empty string. A JSONException is only printed, so the request still goes out
     * with whatever entries were added. The loading layer opens before sending and the presenter
     * closes it when the call ends. The original map is passed along so the success callback can
     * read the sent values.
     */
    private void updateUserInfo(HashMap<String, Object> params, int type) {
        JSONObject jsonObject = new JSONObject();
        try {
            Iterator<Map.Entry<String, Object>> iterator = params.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, Object> entry = iterator.next();
                jsonObject.put(entry.getKey(), entry.getValue());
            }
            jsonObject.put("token", SPUtils.getString(this, "SPUTILS_TOKEN", ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        showLoading();
        RequestBody body = RequestBody.create(QJUtils.getMediaType(), jsonObject.toString());
        presenter.updateUserInfo(body, type, params);
    }

}
