/*
 * Runs the real-name identity check screen. It collects a name and an 18-character ID number,
 * sends them with the device meta info to the presenter, and receives a certifyId back through
 * faceAuth. It then starts the ZIMFacade face verification with that id and, on a pass, asks the
 * presenter to confirm the result. faceAuthInfo finally swaps the input panel for a success or
 * failure panel. getLayoutId must run before initUI, because the binding it creates is used by
 * every other method.
 */
package com.calnebex.realname;

import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.alipay.face.api.ZIMCallback;
import com.alipay.face.api.ZIMFacade;
import com.alipay.face.api.ZIMFacadeBuilder;
import com.alipay.face.api.ZIMResponse;
import com.calnebex.R;
import com.calnebex.baselibrary.rxbus.RxBus2;
import com.calnebex.baselibrary.toast.ToastUtils;
import com.calnebex.bean.RealFaceInfoBean;
import com.calnebex.bean.RealNameTokenBean;
import com.calnebex.databinding.ActivityNameAuthenticationBinding;
import com.calnebex.rxbus.PayEvent;
import com.calnebex.utils.ErrorCodeUtils;
import com.calnebex.utils.Utils;
import com.calnebex.view.BaseActivity;

import java.util.HashMap;

public class NameAuthenticationActivity extends BaseActivity<NameAuthenticationModel, NameAuthenticationView, NameAuthenticationPresenter> implements NameAuthenticationView {

    /**
     * Created in getLayoutId; initUI and the callbacks dereference it, so they depend on the
     * layout having been inflated first.
     */
    private ActivityNameAuthenticationBinding binding;
    /**
     * Holds the certifyId of the verification in progress, so the asynchronous ZIMFacade callback
     * can pass it on to presenter.faceAuthInfo.
     */
    private String mCertifyId;

    @Override
    public void initData() {

    }

    @Override
    public View getLayoutId() {
        binding = ActivityNameAuthenticationBinding.inflate(LayoutInflater.from(this));
        return binding.getRoot();
    }

    @Override
    public void initUI() {
        // The shared header layout is reached through the root view rather than the binding; its
        // back arrow simply closes the screen.
        binding.getRoot().findViewById(R.id.name_authentication_head).findViewById(R.id.img_head_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ((TextView) binding.getRoot().findViewById(R.id.name_authentication_head).findViewById(R.id.head_title)).setText("实名认证");
        // Both fields re-run checkMsgReady on every edit, so the next button follows whatever the
        // user types.
        setStatus(binding.edName);
        setStatus(binding.edId);
        // setRawInputType changes only the keyboard shown, not the key listener, so a numeric
        // keypad appears while characters other than digits are still accepted.
        binding.edId.setInputType(InputType.TYPE_CLASS_TEXT);
        binding.edId.setRawInputType(InputType.TYPE_CLASS_NUMBER);
        // The empty checks here back up checkMsgReady, which already keeps the button disabled
        // until the ID is exactly 18 characters long.
        binding.btnNext.setOnClickListener(v -> {
            String name = binding.edName.getText().toString();
            String id = binding.edId.getText().toString();
            if (TextUtils.isEmpty(name)) {
                ToastUtils.show("请填写身份证上的姓名");
                return;
            }
            if (TextUtils.isEmpty(id)) {
                ToastUtils.show("请填写18位身份证号码");
                return;
            }
            // The loading layer is shown only when a request is actually sent; the presenter's
            // callbacks hide it again.
            if (presenter != null) {
                showProgress();
                // The device meta info from the SDK travels with the name and ID under the
                // server's expected keys.
                String metaInfos = ZIMFacade.getMetaInfos(getApplication().getApplicationContext());
                HashMap<String, Object> params = new HashMap<>();
                params.put("reallyName", name);
                params.put("idCard", id);
                params.put("metaInfo", metaInfos);
                presenter.faceAuth(params);
            }
        });
    }


    private void setStatus(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                checkMsgReady();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Enables the button only for a non-empty name and an ID of exactly 18 characters, so a 17- or
     * 19-character ID leaves it disabled.
     */
    private void checkMsgReady() {
        String name = binding.edName.getText().toString();
        String id = binding.edId.getText().toString();
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(id) || id.length() != 18) {
            binding.btnNext.setEnabled(false);
            binding.btnNext.setActivated(false);
        } else {
            binding.btnNext.setEnabled(true);
            binding.btnNext.setActivated(true);
        }
    }

    @Override
    public NameAuthenticationModel createModel() {
        return new NameAuthenticationModelImp();
    }

    @Override
    public NameAuthenticationPresenter createPresenter() {
        return new NameAuthenticationPresenter();
    }

    @Override
    public void showToast(String message) {
        Utils.ToastUtils(message);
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
        ErrorCodeUtils.getErrorCodeUtils(e);
    }

    @Override
    public LifecycleOwner createLifecycle() {
        return this;
    }

    @Override
    public NameAuthenticationView createView() {
        return this;
    }

    /**
     * Called by the presenter once the server returns a certifyId; an empty id starts nothing, and
     * the loading layer has already been hidden.
     */
    @Override
    public void faceAuth(String certifyId) {
        if (!TextUtils.isEmpty(certifyId)) {
            mCertifyId = certifyId;
            HashMap<String, String> mExtParams = new HashMap<>();
            // The orientation passed to the SDK is landscape on a pad and portrait otherwise.
            if (Utils.isPad(this)) {
                mExtParams.put("ext_params_key_screen_orientation", "ext_params_val_screen_land");
            } else {
                mExtParams.put("ext_params_key_screen_orientation", "ext_params_val_screen_port");
            }
            // The callback returns true in every branch; only a passing code leads on to the
            // server-side confirmation.
            ZIMFacadeBuilder.create(this).verify(certifyId, true, mExtParams, new ZIMCallback() {
                @Override
                public boolean response(ZIMResponse response) {
                    // 1000: verification passed, 1003: cancelled by the user
                    if (response != null && 1000 == response.code) {
                        if (presenter != null) {
                            showProgress();
                            presenter.faceAuthInfo(mCertifyId);
                        }
                    } else if (response != null && 1003 == response.code) {
                        ToastUtils.show("取消人脸认证操作");
                    } else {
                        // Any code other than a pass or a user cancel, including a null response,
                        // goes straight to the failure panel without contacting the server.
                        faceAuthInfo(false);

                    }
                    return true;
                }
            });
        }
    }

    /**
     * Either outcome hides the input panel and enables the reset button, which is then rewired for
     * the new state.
     */
    @Override
    public void faceAuthInfo(boolean state) {
        binding.llInput.setVisibility(View.GONE);
        binding.llSuccess.setVisibility(View.VISIBLE);
        binding.btnReset.setEnabled(true);
        binding.btnReset.setActivated(true);
        if (state) {
            binding.ivReset.setImageResource(R.mipmap.qj_password_reset_success);
            binding.tvReset.setText("实名认证成功");

            binding.tvFail.setVisibility(View.GONE);
            binding.btnReset.setText("返回");
            // On success, returning posts a PayEvent with "3" on RxBus2 and sets the REAL_NAME
            // result code before closing, so listeners and the caller both learn of the change.
            binding.btnReset.setOnClickListener(v -> {
                RxBus2.getInstance().post(new PayEvent("3"));
                setResult(RealNameListActivity.REAL_NAME);
                finish();
            });

        } else {
            binding.ivReset.setImageResource(R.mipmap.qj_authentication_fail);
            binding.tvReset.setText("实名认证失败");
            binding.tvFail.setVisibility(View.VISIBLE);
            binding.btnReset.setText("重试");
            // Retry restores the input panel and clears both fields; the final checkMsgReady
            // leaves the next button disabled because both fields are now empty.
            binding.btnReset.setOnClickListener(v -> {
                binding.llSuccess.setVisibility(View.GONE);
                binding.llInput.setVisibility(View.VISIBLE);
                binding.edId.setText("");
                binding.edName.setText("");
                checkMsgReady();
            });
        }
    }

    @Override
    public void getFaceInfo(RealFaceInfoBean realFaceInfoBean) {

    }

    @Override
    public void getRealNameToken(RealNameTokenBean realNameToken, int faceType) {

    }
}
