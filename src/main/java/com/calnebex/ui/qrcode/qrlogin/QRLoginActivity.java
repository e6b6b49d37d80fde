/*
 * Lets the user confirm or cancel a login started by scanning a QR code, using the code from the
 * "qr_code" intent extra. The confirm button, the cancel button and both back paths each show the
 * loading layer and ask the presenter to report the code with status 1 (confirm) or 2 (cancel).
 * The presenter calls back getQRReport or getQRReportError with that same status. The activity
 * then opens MainActivity, closes itself, or shows an error dialog or toast. The isBack flag, set
 * only by the back path, decides between closing and opening MainActivity after a cancel report.
 */
package com.calnebex.ui.qrcode.qrlogin;

import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.hjq.toast.Toaster;
import com.sylelio.baselibrary.toast.ToastUtils;
import com.calnebex.R;
import com.calnebex.bean.SSOResult;
import com.calnebex.databinding.ActivityQrLoginBinding;
import com.calnebex.ui.main.MainActivity;
import com.calnebex.utils.ErrorCodeUtils;
import com.calnebex.view.BaseActivity;

import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

public class QRLoginActivity extends BaseActivity<QRLoginModel, QRLoginView, QRLoginPresenter> implements QRLoginView {
    private ActivityQrLoginBinding binding;
    private String code;
    /**
     * True once the user has left by back. It is never cleared, so any later status-2 result
     * finishes the page instead of opening MainActivity.
     */
    boolean isBack=false;
    @Override
    public View getLayoutId() {
        binding = ActivityQrLoginBinding.inflate(LayoutInflater.from(this));
        return binding.getRoot();
    }

    @Override
    public void initUI(Bundle savedInstanceState) {
        // The header's back arrow goes through onBack, so leaving this way still reports a cancel
        // rather than just finishing.
        binding.getRoot().findViewById(R.id.qr_login_head).findViewById(R.id.img_head_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBack();
            }
        });
        TextView view = (TextView) binding.getRoot().findViewById(R.id.qr_login_head).findViewById(R.id.head_title);
        view.setText("二维码登录");
        code = getIntent().getStringExtra("qr_code");
        // Progress is shown only when a presenter exists, because the presenter's callback is what
        // hides it again.
        binding.tvConfirm.setOnClickListener(v->{
            if (presenter!=null){
                showProgress();
                presenter.getQRReport(code,1);
            }
        });
        // Cancel from the button leaves isBack false, so the status-2 result opens MainActivity
        // rather than returning to the previous page.
        binding.tvCancel.setOnClickListener(v->{
            if (presenter!=null){
                showProgress();
                presenter.getQRReport(code,2);
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void onBackPressed() {
        // System back is routed to onBack and super.onBackPressed is never called, so the page
        // closes only after the cancel report comes back.
        onBack();
    }

    // Reports a cancel (status 2) before leaving the page
    private void onBack() {
        if (presenter!=null){
            showProgress();
            isBack = true;
            presenter.getQRReport(code,2);
        }
    }

    @Override
    public void getQRReport(SSOResult recodeUrl, int confirm) {
        // Example: a confirm that returns "Common.Success" shows a toast and opens MainActivity;
        // "QR.Status.Expired" shows the dialog and keeps this page open; any other code toasts the
        // server's label.
        if (confirm==1){
            if (recodeUrl.getCode().equals("Common.Success")){
                ToastUtils.show("扫码登陆成功");
                goMainActivity();
            }else if (recodeUrl.getCode().equals("QR.Status.Expired")){
                spotErrorDialog("二维码已失效，请刷新二维码重新扫描");
            }else {
                showToast(recodeUrl.getLabel());
            }
        }else if(isBack){
            finish();
        }else {
            goMainActivity();
        }
    }

    @Override
    public void getQRReportError(int confirm) {
        // A failed confirm keeps the page open so the user can try again; the presenter has
        // already hidden progress and shown the error.
        if (confirm==1){
        }else if(isBack){
            finish();
        }else {
            goMainActivity();
        }
    }

    public void goMainActivity() {
        Intent intent=new Intent(this, MainActivity.class);
        //关闭其他activity，只保留主页
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // This activity does not call finish itself; with CLEAR_TOP it is removed only when a
        // MainActivity instance already sits below it in the task.
        startActivity(intent);
    }

    /**
     * Shows a dialog with one button that cannot be dismissed by touching outside; the no button
     * is hidden and the yes button only dismisses it.
     */
    private void spotErrorDialog(String content) {
        // 自定义 Layer 的 DSL 写法
        Layer tv = AnyLayer.dialog(this)
                .contentView(R.layout.dialog_common) // 自定义 Layer 的布局
                .backgroundColorInt(getResources().getColor(R.color.dialog_bg)) // 自定义背景色
                .cancelableOnTouchOutside(false)//点击外部是否可以取消
                .contentAnimator(new Layer.AnimatorCreator() { // 自定义动画
                    @Override
                    public Animator createInAnimator(View content) {
                        return AnimatorHelper.createBottomAlphaInAnim(content);
                    }

                    @Override
                    public Animator createOutAnimator(View content) {
                        return AnimatorHelper.createBottomAlphaOutAnim(content);
                    }
                })
                .onClick((layer, v) -> {
                    // No case does anything, so every registered click falls through to dismiss.
                    switch (v.getId()) {
                        case R.id.fl_dialog_yes:
                        default:
                            break;
                    }
                    layer.dismiss();

                }, R.id.fl_dialog_yes);
        tv.show();
        // 查找自定义 Layer 中的控件
        TextView dialog_content = (TextView) tv.getView(R.id.tv_dialog_content);
        TextView dialog_yes = (TextView) tv.getView(R.id.tv_dialog_yes);
        View dialog_view = (View) tv.getView(R.id.fl_dialog_no);
        dialog_view.setVisibility(View.GONE);//取消
        TextView dialog_title = (TextView) tv.getView(R.id.tv_dialog_title);
        dialog_content.setText(content);//内容
        dialog_yes.setText("知道了");//确定
        dialog_title.setText("提示");//标题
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
    public void showLoadFailMsg(Throwable throwable) {
        ErrorCodeUtils.getErrorCodeUtils(throwable);
    }

    @Override
    public LifecycleOwner createLifecycle() {
        return this;
    }

    @Override
    public QRLoginView createView() {
        return this;
    }
}
