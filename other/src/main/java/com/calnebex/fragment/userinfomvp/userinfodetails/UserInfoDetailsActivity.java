/*
 * Shows the signed-in user's profile using values read through UserInforUtils, and sends profile
 * edits to the server through the presenter. initData subscribes to bus events so that an Event
 * with code 0 closes the screen, and initUI fills the header and detail rows and wires the name
 * row. Tapping the name row opens InputOccupationActivity for a result, and a non-empty returned
 * name replaces the label and posts a PayEvent. Edits from the choice dialog or the date picker
 * are packed with the stored login token into a JSON body by updateUserInfo. The presenter then
 * answers with updateUserInfo(result, type, map), showToast or showLoadFailMsg.
 */
package com.calnebex.fragment.userinfomvp.userinfodetails;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.calnebex.R;
import com.calnebex.baselibrary.rxbus.Event;
import com.calnebex.baselibrary.rxbus.RxBus2;
import com.calnebex.bean.Result;
import com.calnebex.databinding.ActivityUserinfoDetailsBinding;
import com.calnebex.inputoccupation.InputOccupationActivity;
import com.calnebex.rxbus.PayEvent;
import com.calnebex.utils.ErrorCodeUtils;
import com.calnebex.utils.PopuUtils;
import com.calnebex.utils.SPUtils;
import com.calnebex.utils.TimerUtils;
import com.calnebex.utils.UserInforUtils;
import com.calnebex.utils.Utils;
import com.calnebex.view.BaseActivity;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import per.goweii.anylayer.Layer;

/**
 * Serves as both the MVP view handed back by createView and the click listener for the name row.
 */
public class UserInfoDetailsActivity extends BaseActivity<UserInfoDetailsModel, UserInfoDetailsView, UserInfoDetailsPresenterImp> implements UserInfoDetailsView, View.OnClickListener {

    private ActivityUserinfoDetailsBinding binding;
    private TimePickerView pvTime;

    /**
     * These type codes travel to the presenter with each request and come back unchanged; only 1
     * (SELECT_TYPE) changes the label and stored value in the success callback.
     */
    private final int SELECT_TYPE = 1;//更改账号类型
    private final int SELECT_SEX = 2;//更改性别
    private final int SELECT_AGE = 3;//选择年龄
    /**
     * Request code matched in onActivityResult to recognise the name input screen's reply.
     */
    private final int INPUT_OCCUPATION = 1000;//输入用户名

    @Override
    public View getLayoutId() {
        // The binding field is assigned here and read by every later method, so this must run
        // before initUI or setDetailsData.
        binding = ActivityUserinfoDetailsBinding.inflate(LayoutInflater.from(this));
        return binding.getRoot();
    }

    @Override
    public void finish() {
        // The pending transition is set right after finish so that register_close replaces the
        // default exit animation.
        super.finish();
        //退场动画
        overridePendingTransition(0, R.anim.register_close);
    }

    @Override
    public void initData() {
        initRx2Bus();
    }

    private void initRx2Bus() {
        // Passes this activity as owner of the subscription; an Event whose code is 0 closes the
        // screen, and other codes are ignored.
        RxBus2.getInstance()
                .toObservable(this, Event.class)
                .subscribe(event -> {
                    if (event.getCode() == 0) {
                        finish();
                    }
                });
    }

    @Override
    public void initUI() {
        // The header is an included layout, so its back button and title are found by id under
        // userinfo_details_head rather than through binding fields.
        binding.getRoot().findViewById(R.id.userinfo_details_head).findViewById(R.id.img_head_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) binding.getRoot().findViewById(R.id.userinfo_details_head).findViewById(R.id.head_title)).setText("个人资料");
        setDetailsData();
        setOnClick();

    }

    private void setOnClick() {
        binding.llUserName.setOnClickListener(this);
    }

    private void setDetailsData() {
        String realName = UserInforUtils.getUserName(this);
        binding.userinfoDetailsName.setText(realName);
        // The round tag shows the name's first character upper-cased, so the name "alice" gives
        // "A".
        binding.tvMeTag.setText(realName.substring(0, 1).toUpperCase());

        binding.userinfoDetailsPhone.setText(UserInforUtils.getUserPhone(this));
        binding.userinfoDetailsId.setText(String.valueOf(UserInforUtils.getUserId(this)));

        String email = UserInforUtils.getUserEmail(this);
        // With no email stored, a placeholder text is shown in the c_b4bccc colour instead of an
        // address.
        if (TextUtils.isEmpty(email)) {
            binding.userinfoDetailsEmail.setText("暂未绑定");
            binding.userinfoDetailsEmail.setTextColor(getResources().getColor(R.color.c_b4bccc));
        } else {
            binding.userinfoDetailsEmail.setText(email);
        }

        // Customer type 1 shows the personal label and hides the company row; any other type shows
        // the enterprise label and the company row.
        if (UserInforUtils.getCustomerType(this) == 1) {
            binding.userinfoDetailsUsertype.setText(getString(R.string.user_type_personal));
            binding.llUserCompany.setVisibility(View.GONE);
        } else {
            int accountType = UserInforUtils.getAccountType(this);
            binding.userinfoDetailsUsertype.setText(getString(R.string.user_type_enterprise));
            // Account type 2 swaps in the enterprise_main label and 3 the enterprise_son label;
            // any other value keeps the plain enterprise label set just above.
            if (accountType == 2) {
                binding.userinfoDetailsUsertype.setText(getString(R.string.user_type_enterprise_main));
            } else if (accountType == 3) {
                binding.userinfoDetailsUsertype.setText(getString(R.string.user_type_enterprise_son));
            }
            binding.llUserCompany.setVisibility(View.VISIBLE);
        }

        // An empty or missing company name falls back to a fixed text, so the row never shows
        // blank.
        if (!TextUtils.isEmpty(UserInforUtils.getCompanyName(this))) {
            binding.userinfoCompany.setText(UserInforUtils.getCompanyName(this));
        } else {
            binding.userinfoCompany.setText("无");
        }
    }

    @Override
    public UserInfoDetailsModel createModel() {
        return new UserInfoDetailsModelImp();
    }

    @Override
    public UserInfoDetailsPresenterImp createPresenter() {
        return new UserInfoDetailsPresenterImp();
    }

    @Override
    public void showToast(String msg) {
        Utils.ToastUtils(msg);
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
        // The loading layer is shown only by showLoading, because showProgress does nothing, and
        // it is hidden here when the presenter reports back.
        showLoadingLayer(false);
    }

    private void showLoading() {
        showLoadingLayer(true);
    }

    @Override
    public void showLoadFailMsg(Throwable throwable) {
        // The throwable goes to ErrorCodeUtils first, then the loading layer is closed.
        ErrorCodeUtils.getErrorCodeUtils(throwable);
        showLoadingLayer(false);
    }

    @Override
    public void updateUserInfo(Result result, int type, HashMap<String, Object> hashMap) {
        // The presenter calls this only when the response code is 200, and passes back the same
        // type and map that were sent.
        Utils.ToastUtils("修改成功");
        if (type == 1) {
            // The label comes from the value sent, not from the response: 1 gives personal and any
            // other value gives enterprise, without the main or sub wording used in
            // setDetailsData. The new type is then written to shared preferences under
            // USER_CUSTOMER_TYPE.
            binding.userinfoDetailsUsertype.setText(getString((int) hashMap.get("customerType") == 1 ? R.string.user_type_personal : R.string.user_type_enterprise));
            SPUtils.putInt(this, "USER_CUSTOMER_TYPE", ((Integer) hashMap.get("customerType")));
        }
    }

    @Override
    public void updateNameSuc() {
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_user_name) {
            startActivityForResult(new Intent(this, InputOccupationActivity.class), INPUT_OCCUPATION);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to the name request with non-null data is handled; a missing or
        // empty username extra leaves the label as it was.
        if (requestCode == INPUT_OCCUPATION && resultCode == Activity.RESULT_OK && data != null) {
            String username = data.getStringExtra("username");
            if (!TextUtils.isEmpty(username)) {
                binding.userinfoDetailsName.setText(username);
                // After the label changes, a PayEvent carrying "1" is posted on the bus.
                RxBus2.getInstance().post(new PayEvent("1"));
            }
        }
    }

    /**
     * 显示底部选择弹窗
     *
     * @param type
     */
    private void showSelectDialog(int type) {
        // Opens a bottom dialog built from layout_user_select_type; the callback fills it and
        // handles taps on the ids passed after it.
        PopuUtils.getInstance().ShowDialog(new PopuUtils.ResultCallback() {
            @Override
            public Context getActivity() {
                return UserInfoDetailsActivity.this;
            }

            @Override
            public void bindData(Layer layer) {
                TextView t_one = layer.getView(R.id.tv_type_one);
                TextView t_two = layer.getView(R.id.tv_type_two);
                // SELECT_TYPE fills the two options with personal and enterprise labels, and any
                // other type fills them with the man and woman labels.
                if (type == SELECT_TYPE) {
                    t_one.setText(getString(R.string.user_type_personal));
                    t_two.setText(getString(R.string.user_type_enterprise));
                } else {
                    t_one.setText(getString(R.string.user_sex_man));
                    t_two.setText(getString(R.string.user_sex_woman));
                }
            }

            @Override
            public void onClickListener(View v) {
                int i = v.getId();
                HashMap<String, Object> hashMap = new HashMap<>();
                // Option one maps to value 1 and option two to value 2, for customerType or sex;
                // picking the value already stored returns after closing the dialog, so no request
                // is sent. For example, with stored sex 2, tapping option one sends {"sex":1} with
                // the given type.
                if (i == R.id.tv_type_one) {
                    PopuUtils.getInstance().hideDialogCustom();
                    if (type == SELECT_TYPE) {
                        if (UserInforUtils.getCustomerType(UserInfoDetailsActivity.this) == 1) {
                            return;
                        } else {
                            hashMap.put("customerType", 1);
                        }
                    } else {
                        if (UserInforUtils.getSex(UserInfoDetailsActivity.this) == 1) {
                            return;
                        } else {
                            hashMap.put("sex", 1);
                        }
                    }
                    updateUserInfo(hashMap, type);
                } else if (i == R.id.tv_type_two) {
                    PopuUtils.getInstance().hideDialogCustom();
                    if (type == SELECT_TYPE) {
                        if (UserInforUtils.getCustomerType(UserInfoDetailsActivity.this) == 2) {
                            return;
                        } else {
                            hashMap.put("customerType", 2);
                        }
                    } else {
                        if (UserInforUtils.getSex(UserInfoDetailsActivity.this) == 2) {
                            return;
                        } else {
                            hashMap.put("sex", 2);
                        }
                    }
                    updateUserInfo(hashMap, type);
                } else if (i == R.id.tv_type_cancel) {
                    PopuUtils.getInstance().hideDialogCustom();
                }
            }

            @Override
            public int getGravity() {
                return Gravity.BOTTOM;
            }

            @Override
            public int getLayoutId() {
                return R.layout.layout_user_select_type;
            }
        }, R.id.ll_type, R.id.tv_type_one, R.id.tv_type_two, R.id.tv_type_cancel);
    }

    /**
     * 年龄选择器
     */
    private void selectAge() {
        // The picker opens on 1 January 1990 each time (Calendar months start at 0), and the
        // selectable range runs from 1 January 1850 to the current date.
        Calendar DataNum = Calendar.getInstance();
        DataNum.set(1990, 0, 1);
        // The picker is built once and kept in pvTime, so later calls reuse it.
        if (pvTime == null) {
            Calendar Data1 = Calendar.getInstance();
            Calendar Data2 = Calendar.getInstance();
            Data1.set(1850, 0, 1);
            pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    HashMap<String, Object> hashMap = new HashMap<>();
                    // The age comes from the picked date; if it equals the stored age, no request
                    // is sent, otherwise it is sent as "age" with SELECT_AGE.
                    int age = TimerUtils.getAge(date);
                    if (UserInforUtils.getAge(UserInfoDetailsActivity.this) == age) {
                        return;
                    }
                    hashMap.put("age", age);
                    updateUserInfo(hashMap, SELECT_AGE);
                }
            })
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .setCancelText(getResources().getString(R.string.cancel))
                    .setSubmitText(getResources().getString(R.string.select_sure))
                    .setContentTextSize(18)
                    .setTitleSize(20)
                    .setTitleText(getResources().getString(R.string.select_date))
                    .setOutSideCancelable(false)
                    .isCyclic(false)
                    .setTitleColor(getResources().getColor(R.color.color_66))
                    .setTitleBgColor(getResources().getColor(R.color.white))
                    .setSubmitColor(getResources().getColor(R.color.colorAccent))
                    .setCancelColor(getResources().getColor(R.color.color_33))
                    .setDate(DataNum)
                    .setRangDate(Data1, Data2)
                    .setLabel("年", "月", "日", "", "", "")
                    .isCenterLabel(false)
                    .isDialog(false)
                    .build();
        }
        // Calling this while the picker is showing dismisses it; otherwise the picker is reset to
        // 1990 and shown.
        if (pvTime.isShowing()) {
            pvTime.dismiss();
        } else {
            pvTime.setDate(DataNum);
            pvTime.show();
        }
    }

    /**
     * 修改用户信息
     *
     * @param hashMap
     */
    private void updateUserInfo(HashMap<String, Object> hashMap, int type) {
        // Copies each map entry into a JSON object and adds the stored login token; a
        // JSONException is only printed, and the request still goes out with the fields put before
        // it.
        JSONObject jsonObject = new JSONObject();
        try {
            for (Map.Entry<String, Object> entry : hashMap.entrySet()) {
                jsonObject.put(entry.getKey(), (Object) entry.getValue());
            }
            jsonObject.put("token", (String) SPUtils.getString(this, "SPUTILS_TOKEN", ""));//登录token
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The loading layer shown here stays up until hideProgress or showLoadFailMsg runs.
        showLoading();
        // The body is posted as UTF-8 JSON, and the map and type go along so the success callback
        // can update the UI from the values sent.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), jsonObject.toString());
        presenter.updateUserInfo(body, type, hashMap);
    }

    @Override
    public LifecycleOwner createLifecycle() {
        // The activity itself is returned as the lifecycle owner the presenter uses for its
        // ON_DESTROY disposal.
        return this;
    }

    @Override
    public UserInfoDetailsActivity createView() {
        return this;
    }
}
