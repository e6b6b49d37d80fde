/*
 * Gives session activities a shared frame. initStreamSession sets full screen, the stream size and
 * the capture policy, and all dialogs come from one private dialog() builder. closeSessionActivity
 * is the exit used by every dialog here, and it hands the launching intent back as the result.
 * Subclasses supply reStartConnect, which the error dialog calls after putting up the progress
 * dialog. The progress dialog and the error layer live in fields, so repeated calls reuse or
 * replace them rather than stacking.
 */
package com.module.qdpdesktop.ui;

import android.animation.Animator;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.calnebex.R;
import com.module.qdpdesktop.commom.ui.DesktopLoadingDialog;
import com.zalbero.sdk.cn.config.RayConfig;

import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.DialogLayer;
import per.goweii.anylayer.Layer;

/**
 * Base of the stream session screens: stream resolution, progress and error dialogs, the
 * disconnect/shutdown confirmation and the result returned when the session closes.
 */
public abstract class QJBaseDeskActivity extends AppCompatActivity {
    /**
     * Copied into RayConfig only when initStreamSession runs, so a subclass must change these
     * before that call.
     */
    protected int REFERENCE_WIDTH_RES = 1920;
    protected int REFERENCE_HEIGHT_RES = 1080;
    /**
     * Built once on first use and reused for the activity's life.
     */
    private DesktopLoadingDialog progressDialog;
    /**
     * Holds at most one error dialog; a new one replaces it.
     */
    private Layer errorLayer;

    public abstract void reStartConnect();

    /**
     * Result codes: 1 disconnect, 2 shutdown, 10 disk renewal (with Disk_Id), 100 after an error.
     */
    public void closeSessionActivity(int state, Intent intent) {
        // The result is set before finish so the caller receives it; this class's own calls pass
        // the launching intent.
        setResult(state, intent);
        finish();
    }

    /**
     * Full screen, the stream size from the reference resolution and the screen-capture policy
     * passed by ConnectHelper (allowed when absent).
     */
    protected void initStreamSession() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Immersive sticky lets bars that were swiped in hide again on their own, while the layout
        // ignores them.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        RayConfig.videoWidth = REFERENCE_WIDTH_RES;
        RayConfig.videoHeight = REFERENCE_HEIGHT_RES;
        setScreenCapture(getIntent().getBooleanExtra("screenCaptureActive", true));
    }

    /**
     * Screenshots and recordings of the session are blocked unless the desktop's policy allows them.
     */
    public void setScreenCapture(boolean allowed) {
        if (allowed) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    /**
     * Hides the local mouse pointer again after a guide showed it.
     */
    public void setHideMouse() {
        RayConfig.isHideMouse = true;
    }

    public void hideSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Uses the decor view's token, so it hides the keyboard whichever view has focus.
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    /**
     * The reconnect dialog; its button ends the session with code 1.
     */
    public void buildProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new DesktopLoadingDialog();
            progressDialog.setCancelable(false);
            progressDialog.setActionButtonListener(v -> closeSessionActivity(1, getIntent()));
        }
        // The isAdded check keeps repeated calls from showing the dialog twice.
        if (!progressDialog.isAdded()) {
            progressDialog.show(this);
        }
    }

    public void cancelProgressDialog() {
        // Does nothing when the dialog was never built or is not showing.
        if (progressDialog != null && progressDialog.isAdded()) {
            progressDialog.dismissAllowingStateLoss();
        }
    }

    public void showErrorAnyLayer(String title, String msg, boolean isFinish) {
        // Reconnect is off here, so unless isFinish is set the button only closes the dialog.
        showErrorAnyLayer(title, msg, "确定", isFinish, false);
    }

    /**
     * One-button dialog. isFinish ends the session with code 100; isReConnect connects again.
     */
    public void showErrorAnyLayer(String title, String msg, String buttonName, boolean isFinish, boolean isReConnect) {
        // Closing the previous error dialog first keeps only one on screen.
        hideErrorAnyLayer();
        errorLayer = dialog().onClick((layer, v) -> {
            layer.dismiss();
            // isFinish wins when both flags are set; with neither, the button only closes the
            // dialog.
            if (isFinish) {
                closeSessionActivity(100, getIntent());
            } else if (isReConnect) {
                // The progress dialog is shown before reconnecting, so it is up during the
                // attempt.
                buildProgressDialog();
                reStartConnect();
            }
        }, R.id.fl_dialog_yes);
        errorLayer.show();
        ((TextView) errorLayer.getView(R.id.tv_dialog_title)).setText(title);
        ((TextView) errorLayer.getView(R.id.tv_dialog_content)).setText(msg);
        ((TextView) errorLayer.getView(R.id.tv_dialog_yes)).setText(buttonName);
        // Hiding the no button and its divider turns the two-button layout into one button.
        errorLayer.getView(R.id.fl_dialog_no).setVisibility(View.GONE);
        errorLayer.getView(R.id.view_line).setVisibility(View.GONE);
    }

    public void hideErrorAnyLayer() {
        if (errorLayer != null && errorLayer.isShow()) {
            errorLayer.dismiss();
        }
        errorLayer = null;
    }

    /**
     * Asks before ending the session: 1 disconnects (the desktop keeps running), 2 shuts it down.
     */
    public void showDialogView(int state) {
        // The no button just dismisses; yes dismisses and ends the session with state as the
        // result code. Any state other than 1 gets the shutdown texts.
        Layer layer = dialog().onClickToDismiss(R.id.fl_dialog_no)
                .onClick((l, v) -> {
                    l.dismiss();
                    closeSessionActivity(state, getIntent());
                }, R.id.fl_dialog_yes);
        layer.show();
        ((TextView) layer.getView(R.id.tv_dialog_title)).setText(state == 1 ? "确定断开连接吗?" : "确定要关机吗？");
        ((TextView) layer.getView(R.id.tv_dialog_content)).setText(state == 1
                ? "断开连接后您的桌面程序仍会运行，下次进入直接点击连接?" : "关机后您的所有进程将会结束，请确认您的资料已经保存 ");
    }

    private DialogLayer dialog() {
        // Shared by every dialog here: the dialog_common layout, the dialog_bg color behind it, no
        // closing by back key or outside touch, and bottom slide-fade animations.
        return AnyLayer.dialog(this)
                .contentView(R.layout.dialog_common)
                .backgroundColorInt(getResources().getColor(R.color.dialog_bg))
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(View target) {
                        return AnimatorHelper.createBottomAlphaInAnim(target);
                    }

                    @Override
                    public Animator createOutAnimator(View target) {
                        return AnimatorHelper.createBottomAlphaOutAnim(target);
                    }
                });
    }
}
