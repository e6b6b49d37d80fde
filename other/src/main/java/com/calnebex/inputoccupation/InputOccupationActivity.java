/*
 * Lets the user edit their user name. The edit field is prefilled from the stored name, a live
 * counter shows the length, and the submit button is enabled only for longer input. Tapping submit
 * trims the text, rejects it if empty, shows the loading layer and asks the presenter to update
 * the name. On success, updateNameSuc saves the name under "USER_NAME" and returns it to the
 * caller as the "username" extra with RESULT_OK. A second path posts a JSON profile update tagged
 * with code 4 and stores "operation" when it succeeds. The activity serves as its own view and
 * lifecycle owner, with a new model and presenter from the factory methods.
 */
package com.calnebex.inputoccupation;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.calnebex.R;
import com.calnebex.bean.Result;
import com.calnebex.databinding.ActivityInputOccupationBinding;
import com.calnebex.fragment.userinfomvp.userinfodetails.UserInfoDetailsModel;
import com.calnebex.fragment.userinfomvp.userinfodetails.UserInfoDetailsModelImp;
import com.calnebex.fragment.userinfomvp.userinfodetails.UserInfoDetailsPresenterImp;
import com.calnebex.fragment.userinfomvp.userinfodetails.UserInfoDetailsView;
import com.calnebex.utils.ErrorCodeUtils;
import com.calnebex.utils.SPUtils;
import com.calnebex.utils.UserInforUtils;
import com.calnebex.utils.Utils;
import com.calnebex.view.BaseActivity;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @desc: 输入用户名
 */
public class InputOccupationActivity extends BaseActivity<UserInfoDetailsModel, UserInfoDetailsView, UserInfoDetailsPresenterImp> implements UserInfoDetailsView {
    /**
     * Assigned in getLayoutId; initUI and every callback dereference it, so getLayoutId has to run
     * before them.
     */
    private ActivityInputOccupationBinding binding;
    /**
     * Request tag passed to presenter.updateUserInfo and compared in the callback to tell which
     * update finished; 4 is the only tag handled.
     */
    private final int SELECT_OPERATION = 4;
    private TextView rightTextView;

    @Override
    public View getLayoutId() {
        binding = ActivityInputOccupationBinding.inflate(LayoutInflater.from(this));
        return binding.getRoot();
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initUI() {
        //head为标题栏
        binding.getRoot().findViewById(R.id.userinfo_details_head).findViewById(R.id.img_head_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ((TextView) binding.getRoot().findViewById(R.id.userinfo_details_head).findViewById(R.id.head_title)).setText("用户名");
        binding.tvBind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming turns "  ab  " into "ab". Whitespace-only input like "  " still enables
                // the button, because the watcher counts untrimmed length, but here it becomes
                // empty and only the toast appears.
                String name = binding.edEnterName.getText().toString().trim();

                if (TextUtils.isEmpty(name)) {
                    Utils.ToastUtils("用户名不能为空");
                    return;
                } else {
                    // When presenter is null, a tap does nothing and no loading layer is shown.
                    if (presenter != null) {
                        showLoading();
                        presenter.getSSOUpdateUsername(name);
                    }
                }

            }
        });

        binding.edEnterName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing "abc" shows "3/20".
                binding.tvEnterpriseLength.setText(s.length() + "/20");
                // The button is enabled only while the text has two or more characters, e.g. "ab".
                binding.tvBind.setEnabled(s.length() > 1);
                // Activated follows the same rule as enabled, so both states always change
                // together.
                binding.tvBind.setActivated(s.length() > 1);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        String userName = UserInforUtils.getUserName(this);
        if (!TextUtils.isEmpty(userName)) {
            // setText fires the TextWatcher registered above, so the counter and button state
            // already match the prefilled name; setSelection puts the cursor at its end.
            binding.edEnterName.setText(userName);
            binding.edEnterName.setSelection(userName.length());
        }


    }


    /**
     * @param map 提交用户的基本详情
     */
    private void updateUserInfo(HashMap<String, Object> map) {
        // Copies each map entry into the JSON object and adds the stored token, defaulting to "".
        // If a JSONException occurs, it is printed and the request is still sent with the entries
        // added so far. The map itself goes to the presenter so the callback can read "operation"
        // from it.
        JSONObject jsonParams = new JSONObject();
        try {
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                jsonParams.put(entry.getKey(), entry.getValue());
            }
            jsonParams.put("token", SPUtils.getString(this, "SPUTILS_TOKEN", ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        showLoading();
        // The body is the JSON text sent with an application/json UTF-8 content type.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), jsonParams.toString());
        presenter.updateUserInfo(requestBody, SELECT_OPERATION, map);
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
    public LifecycleOwner createLifecycle() {
        return InputOccupationActivity.this;
    }

    @Override
    public UserInfoDetailsView createView() {
        return InputOccupationActivity.this;
    }

    @Override
    public void showProgress() {
    }


    @Override
    public void hideProgress() {
        // Clears the loading layer that showLoading sets; showProgress is empty, so only this
        // screen's own showLoading calls display the layer.
        showLoadingLayer(false);
    }

    private void showLoading() {
        showLoadingLayer(true);
    }

    @Override
    public void updateUserInfo(Result result, int info, HashMap<String, Object> map) {
        // Only tag 4 is handled. The cast needs "operation" to be a String or null, and a missing
        // key stores null.
        if (SELECT_OPERATION == info) {
            SPUtils.putString(this, "USER_OPERATION", (String) map.get("operation"));
            Utils.ToastUtils("职业修改成功");
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void updateNameSuc() {
        showToast("修改成功");
        // The name is read again from the field, so the saved and returned value is whatever the
        // field holds when success arrives.
        String user_name = binding.edEnterName.getText().toString().trim();
        SPUtils.putString(this, "USER_NAME", user_name);
        Intent nameIntent = new Intent();
        nameIntent.putExtra("username", user_name);
        // The caller receives the new name in the "username" extra of the result intent.
        setResult(RESULT_OK, nameIntent);
        finish();
    }


    @Override
    public void showToast(String info) {
        Utils.ToastUtils(info);
    }


    @Override
    public void showLoadFailMsg(Throwable t) {
        // rightTextView is never bound in this screen
        if (rightTextView != null) {
            rightTextView.setEnabled(true);
        }
        ErrorCodeUtils.getErrorCodeUtils(t);
    }
}
