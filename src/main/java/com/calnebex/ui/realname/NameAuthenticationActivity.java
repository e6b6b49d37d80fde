/*
 * Collects a name and an ID number, enables the next button only when both are filled and the
 * number is 18 characters, then asks the presenter to start face authentication along with the
 * SDK's device meta info. When the presenter returns a certifyId through faceAuth, the activity
 * runs ZIMFacade verify. On code 1000 it asks the presenter to query the result, which comes back
 * as faceAuthInfo and swaps the input panel for a result panel. That panel's button either posts a
 * PayEvent, sets a result and finishes, or clears the form for a retry.
 */
package com.calnebex.ui.realname;

import android.os.Bundle;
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
import com.hjq.toast.Toaster;
import com.sylelio.baselibrary.rxbus.RxBus2;
import com.sylelio.baselibrary.toast.ToastUtils;
import com.sylelio.utils.QJUtils;
import com.calnebex.R;
import com.calnebex.bean.RealFaceInfoBean;
import com.calnebex.bean.RealNameTokenBean;
import com.calnebex.databinding.ActivityNameAuthenticationBinding;
import com.calnebex.rxbus.PayEvent;
import com.calnebex.utils.ErrorCodeUtils;
import com.calnebex.view.BaseActivity;

import java.util.HashMap;

/**
 * 实名认证
 */
public class NameAuthenticationActivity extends BaseActivity<NameAuthenticationModel, NameAuthenticationView, NameAuthenticationPresenter> implements NameAuthenticationView {
    /**
     * Inflated in getLayoutId, and every later method reads its views through it, so it is null
     * until getLayoutId has run.
     */
    private ActivityNameAuthenticationBinding binding;
    /**
     * Keeps the certifyId from the latest faceAuth callback so the verify callback can ask the
     * presenter for the result.
     */
    private String mCertifyId;

    @Override
    public View getLayoutId() {
        binding = ActivityNameAuthenticationBinding.inflate(LayoutInflater.from(this));
        return binding.getRoot();
    }

    @Override
    public void initUI(Bundle savedInstanceState) {
        // The back button and the title live inside an included header layout, so they are looked
        // up through it rather than through the binding.
        View headLayout = binding.getRoot().findViewById(R.id.name_authentication_head);
        View head_back = headLayout.findViewById(R.id.img_head_back);
        head_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView head_title = (TextView) headLayout.findViewById(R.id.head_title);
        head_title.setText("实名认证");

        // Both fields re-run checkMsgReady on every change, so the next button's state always
        // follows the current text.
        setStatus(binding.edName);
        setStatus(binding.edId);

        // setInputType installs a text key listener, and setRawInputType then changes only the
        // type the keyboard sees, so a numeric keyboard is requested while typed characters are
        // not limited to digits.
        binding.edId.setInputType(InputType.TYPE_CLASS_TEXT);
        binding.edId.setRawInputType(InputType.TYPE_CLASS_NUMBER);
        binding.btnNext.setOnClickListener(view -> {
            String name = binding.edName.getText().toString();
            String number = binding.edId.getText().toString();
            // Only emptiness is checked here; the 18-character length rule is enforced solely
            // through the button state in checkMsgReady.
            if (TextUtils.isEmpty(name)) {
                ToastUtils.show("请填写身份证上的姓名");
                return;
            }
            if (TextUtils.isEmpty(number)) {
                ToastUtils.show("请填写18位身份证号码");
                return;
            }
            //实名认证
            if (presenter != null) {
                // The presenter hides this progress layer when the request succeeds or fails.
                showProgress();

                // The meta info from the face SDK is sent with the name and number under the keys
                // reallyName, idCard and metaInfo, and the presenter turns the map into the
                // request body.
                String metaInfos = ZIMFacade.getMetaInfos(getApplication().getApplicationContext());
                HashMap<String, Object> hash = new HashMap<>();
                hash.put("reallyName", name);
                hash.put("idCard", number);
                hash.put("metaInfo", metaInfos);
                presenter.faceAuth(hash);
            }
        });

    }

    private void setStatus(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkMsgReady();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * For example, a name "A" with a 17-character number leaves the button disabled, while 18
     * characters enable it; length counts characters, so any 18 characters pass.
     */
    private void checkMsgReady() {
        String name = binding.edName.getText().toString();
        String number = binding.edId.getText().toString();
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(number) && number.length() == 18) {
            binding.btnNext.setEnabled(true);
            binding.btnNext.setActivated(true);
        } else {
            binding.btnNext.setEnabled(false);
            binding.btnNext.setActivated(false);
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
    public void initData() {

    }

    @Override
    public NameAuthenticationView createView() {
        return this;
    }

    @Override
    public LifecycleOwner createLifecycle() {
        return this;
    }

    @Override
    public void showToast(String info) {
        Toaster.show(info);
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
        // No progress handling is needed here because the presenter calls hideProgress after this.
        ErrorCodeUtils.getErrorCodeUtils(e);
    }

    @Override
    public void getFaceInfo(RealFaceInfoBean realFaceInfoBean) {

    }

    @Override
    public void faceAuth(String certifyId) {
        // A null or empty certifyId does nothing, so the input panel stays and no verify starts.
        if (!TextUtils.isEmpty(certifyId)) {
            mCertifyId = certifyId;
            HashMap<String, String> map = new HashMap<>();
            // Tablets, as judged by QJUtils.isPad, request landscape verification and all other
            // devices request portrait.
            if (QJUtils.isPad()) {
                map.put("ext_params_key_screen_orientation", "ext_params_val_screen_land");
            } else {
                map.put("ext_params_key_screen_orientation", "ext_params_val_screen_port");
            }
            ZIMFacade zimFacade = ZIMFacadeBuilder.create(this);
            zimFacade.verify(certifyId, true, map, new ZIMCallback() {
                @Override
                public boolean response(ZIMResponse response) {
                    // Code 1000 shows progress again and asks the server for the outcome, which
                    // returns through faceAuthInfo. Code 1003 only shows a toast and leaves the
                    // input panel. A null response or any other code goes straight to the failure
                    // panel without a server query.
                    if (null != response && 1000 == response.code) {//数字代表认证成功
                        if (presenter != null) {
                            showProgress();
                            presenter.faceAuthInfo(mCertifyId);
                        }
                    } else if (null != response && 1003 == response.code) {//用户取消认证
                        ToastUtils.show("取消人脸认证操作");
                    } else {
                        faceAuthInfo(false);
                    }
                    return true;
                }
            });
        }
    }

    /**
     * Both outcomes hide the input panel, show the result panel and enable the reset button; only
     * the icon, texts and click action differ.
     */
    @Override
    public void faceAuthInfo(boolean isSuccess) {
        binding.llInput.setVisibility(View.GONE);
        binding.llSuccess.setVisibility(View.VISIBLE);
        binding.btnReset.setEnabled(true);
        binding.btnReset.setActivated(true);
        if (isSuccess) {
            //认证成功
            binding.ivReset.setImageResource(R.mipmap.qj_password_reset_success);
            binding.tvReset.setText("实名认证成功");
            binding.tvFail.setVisibility(View.GONE);
            binding.btnReset.setText("返回");
            // On success, the button posts PayEvent("3") on RxBus2, sets the REAL_NAME result code
            // and closes the screen.
            binding.btnReset.setOnClickListener(view -> {
                RxBus2.getInstance().post(new PayEvent("3"));
                setResult(RealNameListActivity.REAL_NAME);
                finish();
            });
        } else {
            //认证失败
            binding.ivReset.setImageResource(R.mipmap.qj_authentication_fail);
            binding.tvReset.setText("实名认证失败");
            binding.tvFail.setVisibility(View.VISIBLE);
            binding.btnReset.setText("重试");
            // Retry returns to an empty form, and checkMsgReady then recomputes the next button
            // from the empty fields, which disables it.
            binding.btnReset.setOnClickListener(view -> {
                binding.llSuccess.setVisibility(View.GONE);
                binding.llInput.setVisibility(View.VISIBLE);
                binding.edId.setText("");
                binding.edName.setText("");
                checkMsgReady();
            });
        }
    }

    /**
     * Left empty, so a token delivered by the presenter does not change this screen.
     */
    @Override
    public void getRealNameToken(RealNameTokenBean realNameTokenBean, int infoType) {

    }
}
