/*
 * Lets the user change their user name: the field is prefilled from stored user info, a counter
 * tracks its length, and the submit button is enabled from two characters up. Submitting sends the
 * trimmed name through the presenter and shows a loading layer. On success the name is stored in
 * preferences, returned to the caller and the screen closes. A second path sends a JSON body
 * tagged SELECT_OPERATION and stores the returned "operation" value. Any bus Event with code 0
 * also closes the screen.
 */
package com.calnebex.ui.inputoccupation;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.hjq.toast.Toaster;
import com.sylelio.baselibrary.rxbus.Event;
import com.sylelio.baselibrary.rxbus.RxBus2;
import com.sylelio.utils.QJUtils;
import com.calnebex.R;
import com.calnebex.bean.Result;
import com.calnebex.databinding.ActivityInputOccupationBinding;
import com.calnebex.ui.main.userinfomvp.userinfodetails.UserInfoDetailsModel;
import com.calnebex.ui.main.userinfomvp.userinfodetails.UserInfoDetailsModelImp;
import com.calnebex.ui.main.userinfomvp.userinfodetails.UserInfoDetailsPresenterImp;
import com.calnebex.ui.main.userinfomvp.userinfodetails.UserInfoDetailsView;
import com.calnebex.utils.ErrorCodeUtils;
import com.calnebex.utils.SPUtils;
import com.calnebex.utils.UserInforUtils;
import com.calnebex.view.BaseActivity;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改用户名
 */
public class InputOccupationActivity extends BaseActivity<UserInfoDetailsModel, UserInfoDetailsView, UserInfoDetailsPresenterImp> implements UserInfoDetailsView {

    /**
     * Set in getLayoutId, so that must run before initUI and every later method that reads the
     * views.
     */
    private ActivityInputOccupationBinding binding;
    /**
     * Only read in showLoadFailMsg, which re-enables it when it is not null.
     */
    private TextView rightTextView;

    /**
     * Request code passed to presenter.updateUserInfo; the updateUserInfo callback acts only when
     * the same code comes back.
     */
    private final int SELECT_OPERATION = 4;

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
        initRx2Bus();
    }

    private void initRx2Bus() {

        // Events with any code other than 0 are ignored.
        RxBus2.getInstance().toObservable(this, Event.class).subscribe(event -> {
            if (event.getCode() == 0) {
                finish();
            }
        });
    }

    @Override
    public void initUI(Bundle savedInstanceState) {

        View headView = binding.getRoot().findViewById(R.id.userinfo_details_head);
        headView.findViewById(R.id.img_head_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        TextView head_title = headView.findViewById(R.id.head_title);
        head_title.setText("用户名");

        binding.tvBind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming turns a name of only spaces into "", so it gets the empty-name toast
                // instead of being sent.
                String userName = binding.edEnterName.getText().toString().trim();
                if (TextUtils.isEmpty(userName)) {
                    Toaster.show("用户名不能为空");
                    return;
                }
                // With no presenter nothing is sent and no loading layer is shown.
                if (null != presenter) {
                    // The loading layer stays up until hideProgress is called.
                    showLoading();
                    presenter.getSSOUpdateUsername(userName);
                }
            }
        });

        binding.edEnterName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Counts the untrimmed text, so "ab " shows "3/20".
                binding.tvEnterpriseLength.setText(charSequence.length() + "/20");
                // Enables the button from 2 characters up and disables it below that; the empty
                // check in the click handler still blocks blank names.
                binding.tvBind.setEnabled(charSequence.length() > 1);
                // Activated mirrors enabled so the button's look follows its state: 0 or 1
                // characters off, 2 or more on.
                binding.tvBind.setActivated(charSequence.length() > 1);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // The listener is added before this prefill, so setText also updates the counter and the
        // button; setSelection puts the cursor after the last character.
        String userName = UserInforUtils.getUserName(this);
        if (!TextUtils.isEmpty(userName)) {
            binding.edEnterName.setText(userName);
            binding.edEnterName.setSelection(userName.length());
        }

    }


    private void updateUserInfo(HashMap<String, Object> hashMap) {
        JSONObject jsonObject = new JSONObject();
        try {
            for (Map.Entry<String, Object> entry : hashMap.entrySet()) {
                jsonObject.put(entry.getKey(), entry.getValue());
            }
            // Added after the map entries, so it replaces any "token" key in the map; the stored
            // token defaults to "".
            jsonObject.put("token", SPUtils.getString(this, "SPUTILS_TOKEN", ""));
        } catch (JSONException e) {
            // On a JSON error the request is still sent with whatever keys were added before the
            // failure.
            e.printStackTrace();
        }
        showLoading();
        RequestBody requestBody = RequestBody.create(QJUtils.getMediaType(), jsonObject.toString());
        // The map goes along with the request so the callback can read "operation" from it.
        presenter.updateUserInfo(requestBody, SELECT_OPERATION, hashMap);
    }

    @Override
    public UserInfoDetailsModel createModel() {
        return new UserInfoDetailsModelImp();
    }

    @Override
    public UserInfoDetailsPresenterImp createPresenter() {
        return new UserInfoDetailsPresenterImp();
    }

    private void showLoading() {
        showLoadingLayer(true);
    }

    /**
     * Does nothing; loading is shown by showLoading before each request instead.
     */
    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
        showLoadingLayer(false);
    }

    @Override
    public void showToast(String msg) {
        Toaster.show(msg);
    }

    @Override
    public void showLoadFailMsg(Throwable e) {
        if (rightTextView != null) {
            rightTextView.setEnabled(true);
        }
        // The error is handed to ErrorCodeUtils; the loading layer is not hidden here.
        ErrorCodeUtils.getErrorCodeUtils(e);
    }

    @Override
    public LifecycleOwner createLifecycle() {
        return this;
    }

    @Override
    public void updateUserInfo(Result result, int code, HashMap<String, Object> hashMap) {
        if (SELECT_OPERATION == code) {
            // The "operation" value must be a String or the cast throws; a missing key stores
            // null.
            SPUtils.putString(this, "USER_OPERATION", (String)hashMap.get("operation")  );
            Toaster.show("职业修改成功");
            // Returns RESULT_OK with no data, unlike updateNameSuc.
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void updateNameSuc() {
        showToast("修改成功");
        // Reads the field again at success time, trimmed the same way as the submitted value.
        String newName = binding.edEnterName.getText().toString().trim();
        SPUtils.putString(this, "USER_NAME", newName);
        Intent intent = new Intent();
        // The caller reads the new name from the "username" extra.
        intent.putExtra("username", newName);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public UserInfoDetailsView createView() {
        return this;
    }
}
