/*
 * Lets the user confirm or cancel a scanned QR login. The code from the launching intent goes to
 * the presenter with status 1 on confirm, or status 2 on cancel or back, and the presenter's
 * callback then picks the next screen. The isBack flag is set only on the back path, and it makes
 * a status-2 reply finish this screen instead of opening MainActivity. A progress layer is shown
 * before each request, and the presenter hides it when a reply or error arrives.
 */
package com.calnebex.qrcode.qrlogin;

import android.animation.Animator;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.calnebex.MainActivity;
import com.calnebex.R;
import com.calnebex.baselibrary.toast.ToastUtils;
import com.calnebex.bean.SSOResult;
import com.calnebex.databinding.ActivityQrLoginBinding;
import com.calnebex.utils.ErrorCodeUtils;
import com.calnebex.utils.Utils;
import com.calnebex.view.BaseActivity;

import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

public class QRLoginActivity extends BaseActivity<QRLoginModel,QRLoginView,QRLoginPresenter> implements QRLoginView {

    /**
     * QR code string read from the "qr_code" intent extra in initUI. It is null if the extra is
     * absent, and it is passed unchanged to every report request.
     */
    private String code;

    private ActivityQrLoginBinding binding;

    /**
     * Set to true only by onBack. When a status-2 reply or error arrives, true means finish this
     * activity and false means open MainActivity.
     */
    boolean isBack = false;

    @Nullable
    @Override
    public View getLayoutId() {
        binding = ActivityQrLoginBinding.inflate(LayoutInflater.from(this));
        return binding.getRoot();
    }

    @Override
    public void initUI() {
        // The header's back arrow goes through onBackPressed, so it sends the same cancel request
        // as the system back key.
        binding.getRoot().findViewById(R.id.qr_login_head).findViewById(R.id.img_head_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        ((TextView)binding.getRoot().findViewById(R.id.qr_login_head).findViewById(R.id.head_title)).setText("二维码登录");

        code=getIntent().getStringExtra("qr_code");

        binding.tvConfirm.setOnClickListener(view -> {
            // A request is sent only once the presenter exists. Without one, the tap does nothing
            // and no progress is shown.
            if (presenter != null) {
                showProgress();
                presenter.getQRReport(code, 1);
            }
        });

        binding.tvCancel.setOnClickListener(view -> {
            if (presenter != null) {
                showProgress();
                presenter.getQRReport(code, 2);
            }
        });
    }

    @Override
    public void initData() {

    }

    /**
     * The superclass is not called here. The activity closes only after the cancel request replies
     * or fails, through finish in the callbacks below.
     */
    @Override
    public void onBackPressed() {
        onBack();
    }

    private void onBack() {
        if (presenter != null) {
            showProgress();
            isBack = true;
            presenter.getQRReport(code, 2);
        }
    }

    //扫码登录回调
    @Override
    public void getQRReport(SSOResult result, int status) {
        // Status is the value that was sent. For 1, the server code decides: "Common.Success"
        // opens MainActivity, "QR.Status.Expired" shows the dialog, and any other code toasts its
        // label. For 2, the result body is ignored and the screen leaves by the isBack rule.
        if (status == 1) {
            if (result.getCode().equals("Common.Success")) {
                ToastUtils.show("扫码登陆成功");
                goMainActivity();
            } else if (result.getCode().equals("QR.Status.Expired")) {
                spotErrorDialog("二维码已失效，请刷新二维码重新扫描");
            } else {
                showToast(result.getLabel());
            }
        } else {
            if (isBack) {
                finish();
            } else {
                goMainActivity();
            }
        }
    }

    //扫码登录异常
    @Override
    public void getQRReportError(int status) {
        // A failed confirm (status 1) keeps the user here to retry, since the presenter has
        // already hidden progress and reported the error. A failed cancel still leaves by the
        // isBack rule.
        if (status != 1) {
            if (isBack) {
                finish();
            } else {
                goMainActivity();
            }
        }
    }

    public void goMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP removes the activities stacked above an existing MainActivity in the task,
        // this one included, so back does not return to this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void spotErrorDialog(String msg){
        // Builds a modal dialog from the shared pop_up_unified layout. Touches outside do not
        // close it, and only the yes button is wired, to dismiss it.
        Layer layer = AnyLayer.dialog(QRLoginActivity.this)
                .contentView(R.layout.pop_up_unified)
                .backgroundColorInt(getResources().getColor(R.color.dialog_bg))
                .cancelableOnTouchOutside(false)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(@NonNull View target) {
                        return AnimatorHelper.createBottomAlphaInAnim(target);
                    }

                    @Override
                    public Animator createOutAnimator(@NonNull View target) {
                        return AnimatorHelper.createBottomAlphaOutAnim(target);
                    }
                })
                .onClick((layer1, v) -> {
                    switch (v.getId()) {
                        case R.id.fl_dialog_yes:
                            layer1.dismiss();
                            break;
                    }
                }, R.id.fl_dialog_yes);
        // The texts are filled in after show(). The no-button container is hidden, so a single
        // acknowledge button remains.
        layer.show();
        TextView view = (TextView) layer.getView(R.id.tv_dialog_content);
        TextView view1 = (TextView) layer.getView(R.id.tv_dialog_yes);
        View view2 = layer.getView(R.id.fl_dialog_no);
        view2.setVisibility(View.GONE);
        TextView view5 = (TextView) layer.getView(R.id.tv_dialog_title);
        view.setText(msg);
        view1.setText("知道了");
        view5.setText("提示");
    }

    @Override
    public QRLoginModel createModel() {
        return new QRLoginModelImp();
    }

    @Override
    public QRLoginPresenter createPresenter() {
        return new QRLoginPresenter();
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
        // Errors go to the shared ErrorCodeUtils handler, and this activity adds no handling of
        // its own.
        ErrorCodeUtils.getErrorCodeUtils(e);
    }

    @Override
    public LifecycleOwner createLifecycle() {
        // The activity itself is handed to the presenter layer as the lifecycle owner.
        return this;
    }

    @Override
    public QRLoginView createView() {
        return this;
    }
}
