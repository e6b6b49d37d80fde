/*
 * Scans a QR code with the camera and checks a login code with the server before opening the
 * confirmation screen. The scanner view calls onScanQRCodeSuccess, which takes the code after the
 * "qj_login_code//" marker, keeps it in codeQR and asks the presenter for its report. The
 * presenter answers through getQRReport. That method opens QRLoginActivity with the same code,
 * shows an expiry dialog, or shows a toast and resumes scanning. The camera runs from onStart to
 * onStop, and confirming an error dialog restarts scanning.
 */
package com.calnebex.ui.qrcode;

import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import cn.bingoogolapple.qrcode.core.BarcodeType;
import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.hjq.toast.Toaster;
import com.sylelio.utils.QJL;
import com.calnebex.R;
import com.calnebex.bean.SSOResult;
import com.calnebex.databinding.ActivityQrScanBinding;
import com.calnebex.ui.qrcode.qrlogin.QRLoginActivity;
import com.calnebex.ui.qrcode.qrlogin.QRLoginModel;
import com.calnebex.ui.qrcode.qrlogin.QRLoginModelImp;
import com.calnebex.ui.qrcode.qrlogin.QRLoginPresenter;
import com.calnebex.ui.qrcode.qrlogin.QRLoginView;
import com.calnebex.utils.ErrorCodeUtils;
import com.calnebex.view.BaseActivity;

import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

import qiu.niorgai.StatusBarCompat;

/**
 * 扫一扫
 */
public class QRScanActivity extends BaseActivity<QRLoginModel, QRLoginView, QRLoginPresenter> implements QRLoginView, QRCodeView.Delegate {

    /**
     * Assigned in getLayoutId and read by every other method that touches the views, so
     * getLayoutId has to run first.
     */
    private ActivityQrScanBinding binding;
    /**
     * Holds the login code from the last accepted scan. getQRReport forwards it to
     * QRLoginActivity, so it must stay unchanged until the report arrives.
     */
    private String codeQR;

    @Override
    public View getLayoutId() {
        binding = ActivityQrScanBinding.inflate(LayoutInflater.from(this));
        return binding.getRoot();
    }

    @Override
    public void initUI(Bundle savedInstanceState) {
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
        // Decoding is limited to QR codes. The empty tip text lets
        // onCameraAmbientBrightnessChanged add and remove its dark-scene hint without leftovers.
        binding.zxingview.setType(BarcodeType.ONLY_QR_CODE, null);
        binding.zxingview.getScanBoxView().setTipText("");
    }

    @Override
    public void initData() {

    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // A 200 ms vibration confirms that a code was read.
        vibrator.vibrate(200);
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        QJL.e(TAG, "扫描结果 result:" + result);
        vibrate();
        // 截掉 "qj_login_code//" 前缀（15个字符）得到登录码
        if (!TextUtils.isEmpty(result) && result.contains("qj_login_code//")
                && result.length() > result.indexOf("qj_login_code//") + 15) {
            // Everything after the marker becomes the code, e.g.
            // "qj_login_code//ab12" gives "ab12". The length check keeps it non-empty. It is kept
            // in a field because getQRReport passes it on later.
            codeQR = result.substring(result.indexOf("qj_login_code//") + 15);
            // Without a presenter the code is stored, but no request is sent and no progress is
            // shown.
            if (null != presenter) {
                showProgress();
                presenter.getQRReport(codeQR, 4);
            }
        } else {
            // Text without the marker, or with nothing after it, ends up here. Scanning resumes
            // only after the user confirms the dialog.
            spotErrorDialog("二维码类型不支持，请扫描正确的二维码");
        }
    }

    private void spotErrorDialog(String msg) {
        // Builds a modal prompt from the shared dialog_common layout. Touching outside the dialog
        // does not close it.
        Layer dialog = AnyLayer.dialog(this).contentView(R.layout.dialog_common)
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
                }).onClick((layer, v) -> {
                    int viewId = v.getId();
                    layer.dismiss();
                    // Only the confirm button is registered. Confirming dismisses the dialog and
                    // restarts QR detection so the user can scan again.
                    if (viewId == R.id.fl_dialog_yes) {
                        binding.zxingview.startSpot();
                    }
                }, R.id.fl_dialog_yes);

        dialog.show();
        TextView tvContent = (TextView) dialog.getView(R.id.tv_dialog_content);
        TextView tvYes = (TextView) dialog.getView(R.id.tv_dialog_yes);
        // The "no" button is hidden, which leaves a single confirm action.
        dialog.getView(R.id.fl_dialog_no).setVisibility(View.GONE);
        TextView tvTitle = (TextView) dialog.getView(R.id.tv_dialog_title);
        tvContent.setText(msg);
        tvYes.setText("知道了");
        tvTitle.setText("提示");
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        // Adds the dark-scene hint when the scene is dark and removes it when light returns. The
        // contains checks stop the hint from being appended again on each repeated callback, e.g.
        // an empty tip becomes the hint and later returns to empty.
        String tipText = binding.zxingview.getScanBoxView().getTipText();
        if (isDark) {
            if (!tipText.contains("\n环境过暗，请打开闪光灯")) {
                binding.zxingview.getScanBoxView().setTipText(tipText + "\n环境过暗，请打开闪光灯");
            }
        } else {
            if (tipText.contains("\n环境过暗，请打开闪光灯")) {
                // Keeps only the text before the hint, so any earlier tip text is restored.
                tipText = tipText.substring(0, tipText.indexOf("\n环境过暗，请打开闪光灯"));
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
        // The camera opens each time the activity becomes visible and is released in onStop, so it
        // is not held while another screen is on top.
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
        // Lets the scanner view release its own resources before the activity is torn down.
        binding.zxingview.onDestroy();
        super.onDestroy();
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
    public void showLoadFailMsg(Throwable t) {
        // Load errors go to ErrorCodeUtils, and this screen shows nothing for them itself.
        ErrorCodeUtils.getErrorCodeUtils(t);
    }

    /**
     * This factory and the ones below supply the lifecycle owner, model, view and presenter that
     * BaseActivity wires together. The activity itself serves as the view and the lifecycle owner.
     */
    @Override
    public LifecycleOwner createLifecycle() {
        return this;
    }

    @Override
    public QRLoginModel createModel() {
        return new QRLoginModelImp();
    }

    @Override
    public QRLoginView createView() {
        return this;
    }

    @Override
    public QRLoginPresenter createPresenter() {
        return new QRLoginPresenter();
    }

    @Override
    public void getQRReport(SSOResult info, int status) {
        // On success the confirmation screen opens with the code kept from the scan. An expired
        // code shows a dialog whose confirm restarts scanning. Any other result shows its label in
        // a toast and restarts scanning at once.
        if (info.getCode().equals("Common.Success")) {
            QJL.e(TAG, "code : " + codeQR);
            Intent intent = new Intent(this, QRLoginActivity.class);
            intent.putExtra("qr_code", codeQR);
            startActivity(intent);
        } else if (info.getCode().equals("QR.Status.Expired")) {
            spotErrorDialog("二维码已失效，请刷新二维码重新扫描");
        } else {
            showToast(info.getLabel());
            binding.zxingview.startSpot();
        }
    }

    @Override
    public void getQRReportError(int status) {

    }
}
