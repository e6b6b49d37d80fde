/*
 * Collects a name, phone number and agent type for an agent application and hands them to
 * ApplyAgentPresenter, which posts them and reports back through the ApplyAgentView callbacks this
 * activity implements. The submit handler validates the input in order, shows the loading layer,
 * then calls the presenter. The presenter hides the layer, and on a 200 result it calls
 * getUserApply here, which toasts and closes the screen. The agentType field is the only state
 * shared between the radio listeners and the submit handler.
 */
package com.calnebex.inviteactivity.agent;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import com.sylelio.melrarix.Model;
import com.calnebex.R;
import com.calnebex.bean.Result;
import com.calnebex.databinding.ActivityApplyAgentBinding;
import com.calnebex.databinding.ActivityLandscapeApplyAgentBinding;
import com.calnebex.utils.PhoneUtils;
import com.calnebex.utils.Utils;
import com.sylelio.utils.QJUtils;
import com.calnebex.view.BaseActivity;

import java.util.HashMap;
import java.util.Map;

public class ApplyAgentActivity extends BaseActivity<Model, ApplyAgentView, ApplyAgentPresenter> implements ApplyAgentView {
    /**
     * Held as the base ViewBinding type because it may be either of two generated layouts, so
     * views are looked up by ID on the root; both layouts must declare every ID used in initUI or
     * those lookups return null.
     */
    private ViewBinding binding;
    private RadioButton radioCompany, radioPerson;
    private TextView tvSubmit;
    private EditText etInputName, etInputPhone;
    /**
     * Value sent as "type": the company radio sets 2 and the person radio sets 1, and the initial
     * 2 is what gets sent if neither radio reports a check.
     */
    private int agentType = 2;

    @Override
    public View getLayoutId() {
        LayoutInflater inflater = LayoutInflater.from(this);
        if (QJUtils.isPad())
            binding = ActivityLandscapeApplyAgentBinding.inflate(inflater);
        else
            binding = ActivityApplyAgentBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void initUI(Bundle savedInstanceState) {
        radioCompany = binding.getRoot().findViewById(R.id.radio_company);
        radioPerson = binding.getRoot().findViewById(R.id.radio_person);
        tvSubmit = binding.getRoot().findViewById(R.id.tv_submit);
        etInputName = binding.getRoot().findViewById(R.id.et_input_name);
        etInputPhone = binding.getRoot().findViewById(R.id.et_input_phone);

        binding.getRoot().findViewById(R.id.agent_head).findViewById(R.id.img_head_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ((TextView) binding.getRoot().findViewById(R.id.agent_head).findViewById(R.id.head_title)).setText("申请代理");

        // Both listeners act only on the checked event, so agentType holds whichever radio was
        // checked last, and unchecking a radio leaves it unchanged.
        radioCompany.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    agentType = 2;
                }
            }
        });

        radioPerson.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    agentType = 1;
                }
            }
        });

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String name = etInputName.getText().toString();
                String phone = etInputPhone.getText().toString();
                // Checks run in this order and stop at the first failure with a toast: empty name,
                // name rejected by PhoneUtils.checkAgentName, empty phone, then phone rejected by
                // PhoneUtils.isMobileCode; the text is sent untrimmed.
                if (TextUtils.isEmpty(name)) {
                    Utils.ToastUtils("请输入姓名");
                    return;
                }
                if (!PhoneUtils.checkAgentName(name)) {
                    Utils.ToastUtils("姓名输入不合规，请重新输入");
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    Utils.ToastUtils("请输入手机号");
                    return;
                }
                if (!PhoneUtils.isMobileCode(phone)) {
                    Utils.ToastUtils("请输入正确的手机号");
                    return;
                }
                // The loading layer is shown before the request, and the presenter's onNext or
                // onError hides it.
                showProgress();
                Map<String, Object> map = new HashMap<>();
                map.put("name", name);
                map.put("phone", phone);
                map.put("type", agentType);
                if (presenter != null)
                    presenter.getUserApply(map);
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public Model createModel() {
        // An empty anonymous Model, since the presenter's shown code calls no model methods.
        return new Model() {
        };
    }

    @Override
    public ApplyAgentPresenter createPresenter() {
        return new ApplyAgentPresenter();
    }

    @Override
    public void getUserApply(Result result) {
        Utils.ToastUtils("信息提交成功！商务经理稍后将联系您");
        finish();
    }

    @Override
    public LifecycleOwner createLifecycle() {
        return this;
    }

    @Override
    public void showToast(String info) {
        Utils.ToastUtils(info);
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
    public void showLoadFailMsg(Throwable e) {
        Utils.ToastUtils(e.getMessage());
    }

    @Override
    public ApplyAgentView createView() {
        return this;
    }
}
