/*
 * Scans QR codes with the camera and, for login codes, checks the code with the server before
 * opening the login confirmation screen. The camera runs from onStart to onStop. A successful
 * decode vibrates, cuts out the code after the login marker, stores it in codeQR and passes it to
 * the presenter. The presenter's answer arrives in getQRReport, which opens QRLoginActivity with
 * that code, shows an expiry dialog, or shows the server label and resumes scanning. The activity
 * serves as its own view and lifecycle owner for the model-view-presenter base class.
 */
package com.calnebex.qrcode;

import android.animation.Animator;
import android.content.Intent;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import cn.bingoogolapple.qrcode.core.BarcodeType;
import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.calnebex.R;
import com.calnebex.bean.SSOResult;
import com.calnebex.databinding.ActivityQrScanBinding;
import com.calnebex.qrcode.qrlogin.QRLoginActivity;
import com.calnebex.qrcode.qrlogin.QRLoginModel;
import com.calnebex.qrcode.qrlogin.QRLoginModelImp;
import com.calnebex.qrcode.qrlogin.QRLoginPresenter;
import com.calnebex.qrcode.qrlogin.QRLoginView;
import com.calnebex.utils.ErrorCodeUtils;
import com.calnebex.utils.Utils;
import com.calnebex.view.BaseActivity;
import com.rayvision.core.log.QJL;

import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

import qiu.niorgai.StatusBarCompat;

/**
 * @function: 二维码扫描页面
 */
public class QRScanActivity extends BaseActivity<QRLoginModel, QRLoginView, QRLoginPresenter> implements QRLoginView,
        QRCodeView.Delegate {
    private ActivityQrScanBinding binding;
    //二维码解码
    private String codeQR;


    @Override
    public View getLayoutId() {
        binding = ActivityQrScanBinding.inflate(LayoutInflater.from(this));
        return binding.getRoot();
    }

    @Override
    public void initUI() {
        StatusBarCompat.translucentStatusBar(this, true);
        StatusBarCompat.changeToLightStatusBar(this);
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.zxingview.setDelegate(this);
        binding.zxingview.changeToScanQRCodeStyle();
        //只识别二维码
        binding.zxingview.setType(BarcodeType.ONLY_QR_CODE, null);
        //不显示提示文字
        binding.zxingview.getScanBoxView().setTipText("");
    }

    @Override
    public void initData() {

    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        QJL.e(TAG, "扫描结果 result:" + result);
        // Within this class, scanning restarts only through the startSpot calls in the error
        // dialog and in the fallback branch of getQRReport.
        vibrate();
        //判定是否为登录二维码
        if (!TextUtils.isEmpty(result) && result.contains("qj_login_code//")
                && result.length() > result.indexOf("qj_login_code//") + 15) {
            // "qj_login_code//" is 15 characters, so this drops everything up to and including the
            // marker. The length check keeps the remaining code non-empty.
            codeQR = result.substring(result.indexOf("qj_login_code//") + 15);
            // A loading layer is shown while the presenter handles the code.
            if (presenter != null) {
                showProgress();
                presenter.getQRReport(codeQR, 4);
            }
        } else {
            // Any result without the marker, or with nothing after it, ends up here; an empty
            // result does too.
            spotErrorDialog("二维码类型不支持，请扫描正确的二维码");
        }
    }

    /**
     * 判断二码状态失败的对话框
     */
    private void spotErrorDialog(String msg) {
        // Builds a dialog from the shared pop-up layout that fades in and out from the bottom.
        // Touching outside does not close it. Tapping confirm dismisses it and restarts spotting.
        Layer layer = AnyLayer.dialog(this)
                .contentView(R.layout.pop_up_unified)
                .backgroundColorInt(getResources().getColor(R.color.dialog_bg))
                .cancelableOnTouchOutside(false)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(View content) {
                        return AnimatorHelper.createBottomAlphaInAnim(content);
                    }

                    @Override
                    public Animator createOutAnimator(View content) {
                        return AnimatorHelper.createBottomAlphaOutAnim(content);
                    }
                })
                .onClick((layer1, v) -> {
                    int id = v.getId();
                    layer1.dismiss();

                    if (id == R.id.fl_dialog_yes) {
                        binding.zxingview.startSpot();
                    }
                }, R.id.fl_dialog_yes);
        layer.show();
        // The cancel button is hidden, so the dialog offers a single confirm action; title,
        // message and button text are set on the shared layout.
        TextView tv_content = (TextView) layer.getView(R.id.tv_dialog_content);
        TextView tv_confirm = (TextView) layer.getView(R.id.tv_dialog_yes);
        View fl_dialog_no = layer.getView(R.id.fl_dialog_no);
        TextView tv_title = (TextView) layer.getView(R.id.tv_dialog_title);
        fl_dialog_no.setVisibility(View.GONE);
        tv_content.setText(msg);
        tv_confirm.setText("知道了");
        tv_title.setText("提示");
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        // The tip text starts empty (set in initUI), so the darkness hint is appended when dark
        // and cut off again when light. The contains checks stop it being added twice or removed
        // when absent. Example: "" becomes the hint when dark, and substring(0, 0) restores ""
        // when light.
        String tipText = binding.zxingview.getScanBoxView().getTipText();
        String ambientBrightnessTip = "\n环境过暗，请打开闪光灯";
        if (isDark) {
            if (!tipText.contains(ambientBrightnessTip)) {
                binding.zxingview.getScanBoxView().setTipText(tipText + ambientBrightnessTip);
            }
        } else {
            if (tipText.contains(ambientBrightnessTip)) {
                tipText = tipText.substring(0, tipText.indexOf(ambientBrightnessTip));
                binding.zxingview.getScanBoxView().setTipText(tipText);
            }
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        QJL.e(TAG, "打开相机出错");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Camera and spotting start on every onStart, and the camera stops in onStop, so coming
        // back from QRLoginActivity restarts scanning.
        binding.zxingview.startCamera();
        binding.zxingview.startSpotAndShowRect();
    }

    @Override
    protected void onStop() {
        binding.zxingview.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // The scanner view is released before the base class tears the activity down.
        binding.zxingview.onDestroy();
        super.onDestroy();
    }

    @Override
    public void getQRReportError(int status) {

    }

    @Override
    public void getQRReport(SSOResult result, int status) {
        // On success the code stored in codeQR goes to QRLoginActivity under the "qr_code" extra.
        // Scanning is not restarted here, because onStart does that when the user comes back. The
        // result and its code must be non-null.
        if (result.getCode().equals("Common.Success")) {
            QJL.e(TAG, "code : " + codeQR);
            Intent intent = new Intent(QRScanActivity.this, QRLoginActivity.class);
            intent.putExtra("qr_code", codeQR);
            startActivity(intent);
        } else if (result.getCode().equals("QR.Status.Expired")) {
            spotErrorDialog("二维码已失效，请刷新二维码重新扫描");
        } else {
            // Any other code shows the server's label and resumes spotting at once instead of
            // showing a dialog.
            showToast(result.getLabel());
            binding.zxingview.startSpot();
        }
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
    public QRLoginView createView() {
        // The activity acts as its own view, so presenter callbacks reach the methods in this
        // class.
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
        ErrorCodeUtils.getErrorCodeUtils(e);
    }

    @Override
    public LifecycleOwner createLifecycle() {
        return this;
    }
}
