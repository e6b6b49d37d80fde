/*
 * Shows and changes the desktop auto-shutdown setting: on or off, plus an idle timeout in minutes.
 * initUI loads the stored strategy and timeout from UserInforUtils and draws them with
 * setStopState. Tapping the "open" row turns shutdown off straight away. Turning it on, or picking
 * a time from the bottom sheet, first opens a confirmation dialog. Each change goes through
 * setShutdown to DesktopSetPresenter. The fields and storage change only when the presenter calls
 * setShutdownSuccess after the server accepts the change, so the screen shows confirmed state.
 */
package com.calnebex.ui.setting.shutdown;

import android.animation.Animator;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.toast.Toaster;
import com.sylelio.melrarix.Model;
import com.calnebex.R;
import com.calnebex.adapter.SelectShutdownTimeAdapter;
import com.calnebex.databinding.ActivityDesktopSettingBinding;
import com.calnebex.utils.TimerUtils;
import com.calnebex.utils.UserInforUtils;
import com.calnebex.view.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

public class DesktopSetActivity extends BaseActivity<Model, DesktopSetView, DesktopSetPresenter> implements DesktopSetView {
    /**
     * Assigned in getLayoutId; every other method reaches its views through this binding.
     */
    private ActivityDesktopSettingBinding binding;
    private SelectShutdownTimeAdapter shutdownTimeAdapter;
    private Layer shutdownTimeLayer;
    /**
     * 1 means auto-shutdown is on, which shows the time row; 0 means it is off.
     */
    private int stopStrategy;
    /**
     * Idle timeout in minutes, shown through TimerUtils.minutesTime and used as the preselected
     * value in the time sheet.
     */
    private int stopTimeOut;

    @Override
    public View getLayoutId() {
        LayoutInflater inflater = LayoutInflater.from(this);
        binding = ActivityDesktopSettingBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public DesktopSetView createView() {
        return this;
    }

    @Override
    public void setShutdownSuccess(int status, int timeOut) {
        // Runs only after the server returns code 200. It stores the confirmed values in the
        // fields and UserInforUtils, records when the change was made, then redraws.
        stopStrategy = status;
        stopTimeOut = timeOut;
        UserInforUtils.putStopStrategy(status);
        UserInforUtils.putStopTimeOut(stopTimeOut);
        UserInforUtils.putStopStrategyTime(TimerUtils.stampToTime(System.currentTimeMillis()));

        binding.tvShutdownTime.setText(TimerUtils.minutesTime(stopTimeOut));
        setStopState(stopStrategy==1);
    }

    @Override
    public void initUI(Bundle savedInstanceState) {
        binding.getRoot().findViewById(R.id.desktop_set_head).findViewById(R.id.img_head_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) binding.getRoot().findViewById(R.id.desktop_set_head).findViewById(R.id.head_title)).setText("云桌面设置");
        binding.llDesktopOpen.setOnClickListener(view -> {
            // Acts only when shutdown is currently on. It turns it off with no confirmation and
            // sends a timeout of 10, the same default initUI uses.
            if (stopStrategy==1){
                setShutdown(0,10);
            }
        });
        binding.llDesktopShutdown.setOnClickListener(view -> {
            // Enabling always asks for confirmation first, offering the current timeout.
            if (stopStrategy==0){
                showSetShutdownDialog(stopTimeOut);
            }
        });
        binding.rlShutdownTime.setOnClickListener(view -> {
            showShutdownTime();
        });
        // A stored timeout of 0 counts as unset and becomes 10, so the label and dialog never show
        // zero minutes.
        stopStrategy = UserInforUtils.getStopStrategy();
        stopTimeOut = UserInforUtils.getStopTimeOut();
        if (stopTimeOut==0){
            stopTimeOut = 10;
        }
        binding.tvShutdownTime.setText(TimerUtils.minutesTime(stopTimeOut));
        setStopState(stopStrategy==1);
    }

    @Override
    public void initData() {

    }

    /**
     * Built once, the first time the time sheet binds. Choosing an entry marks it selected, opens
     * the confirmation for that many minutes and closes the sheet. For example, tapping position 6
     * gives 15, so the dialog offers 15 minutes.
     */
    private void initAdapter() {
        List<Integer> integerList = new ArrayList<>();
        integerList.add(1);
        integerList.add(2);
        integerList.add(3);
        integerList.add(4);
        integerList.add(5);
        integerList.add(10);
        integerList.add(15);
        integerList.add(30);
        integerList.add(45);
        integerList.add(60);
        integerList.add(90);
        integerList.add(120);
        integerList.add(150);
        integerList.add(180);
        integerList.add(210);
        integerList.add(240);
        shutdownTimeAdapter = new SelectShutdownTimeAdapter(R.layout.item_shutdown_time,integerList);
        shutdownTimeAdapter.setOnItemClickListener((adapter, view, position) -> {
            // getData holds the Integer minute values added above, so the cast unboxes the chosen
            // entry.
            int time = (int) adapter.getData().get(position);
            ((SelectShutdownTimeAdapter)adapter).setSelectPosition(position);
            showSetShutdownDialog(time);
            // shutdownTimeLayer is already set here, because this adapter is only created inside
            // that layer's bindData.
            shutdownTimeLayer.dismiss();
        });
    }

    @Override
    public DesktopSetPresenter createPresenter() {
        return new DesktopSetPresenter();
    }

    @Override
    public Model createModel() {
        return new Model() {
        };
    }

    @Override
    public void showToast(String msg) {
        Toaster.show(msg);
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
        Toaster.show("自动关机策略设置失败，请稍后重试");
    }

    @Override
    public LifecycleOwner createLifecycle() {
        return this;
    }

    /**
     * When true, the shutdown icon is selected and the time row is visible. When false, the open
     * icon is selected and the time row is gone.
     */
    private void setStopState(boolean stop){
        if (stop){
            binding.ivDesktopOpen.setImageDrawable(getDrawable(R.mipmap.qj_desktop_set_normal));
            binding.ivDesktopShutdown.setImageDrawable(getDrawable(R.mipmap.qj_desktop_set_select));
            binding.rlShutdownTime.setVisibility(View.VISIBLE);
        }else {
            binding.ivDesktopOpen.setImageDrawable(getDrawable(R.mipmap.qj_desktop_set_select));
            binding.ivDesktopShutdown.setImageDrawable(getDrawable(R.mipmap.qj_desktop_set_normal));
            binding.rlShutdownTime.setVisibility(View.GONE);
        }
    }

    private void showShutdownTime() {
        // The sheet is built once and reused on later taps. It ignores outside touches and the
        // back key, so it closes only through iv_back, rl_bg or an item pick.
        if (shutdownTimeLayer == null) {
            shutdownTimeLayer = AnyLayer.dialog(this)
                    .contentView(R.layout.popup_bottom_shutdown_time)
                    .backgroundColorInt(getResources().getColor(R.color.dialog_bg))
                    .gravity(Gravity.BOTTOM)
                    .cancelableOnTouchOutside(false)
                    .cancelableOnClickKeyBack(false)
                    .contentAnimator(new Layer.AnimatorCreator() {
                        @NonNull
                        @Override
                        public Animator createInAnimator(@NonNull View target) {
                            return AnimatorHelper.createBottomAlphaInAnim(target);
                        }
                        @NonNull
                        @Override
                        public Animator createOutAnimator(@NonNull View target) {
                            return AnimatorHelper.createBottomAlphaOutAnim(target);
                        }
                    })
                    .bindData(new Layer.DataBinder() {
                        @Override
                        public void bindData(@NonNull Layer layer) {
                            // The adapter is created on the first bind and reused afterwards, so
                            // the marked selection persists between openings.
                            if (shutdownTimeAdapter == null) {
                                initAdapter();
                            }
                            RecyclerView rec_time = layer.getView(R.id.rec_time);
                            rec_time.setLayoutManager(new LinearLayoutManager(DesktopSetActivity.this));
                            rec_time.setAdapter(shutdownTimeAdapter);
                            // Highlight the currently saved timeout if it is one of the offered values
                            int index = shutdownTimeAdapter.getData().indexOf(stopTimeOut);
                            // A stored value that is not offered, such as 20, gives -1, and the
                            // previous highlight is left as it was.
                            if (index != -1){
                                shutdownTimeAdapter.setSelectPosition(index);
                            }
                        }
                    })
                    .onClickToDismiss(new int[]{R.id.iv_back, R.id.rl_bg});
        }
        shutdownTimeLayer.show();
    }

    /**
     * A new dialog is built on every call. Pressing yes sends strategy 1 with the given minutes
     * and closes the dialog, and pressing no only closes it. The fields stay unchanged until the
     * server confirms.
     */
    public void showSetShutdownDialog(int time){
        Layer contentLayer = AnyLayer.dialog(DesktopSetActivity.this)
                .contentView(R.layout.dialog_common)
                .backgroundColorInt(getResources().getColor(R.color.dialog_bg))
                .contentAnimator(new Layer.AnimatorCreator() {
                    @NonNull
                    @Override
                    public Animator createInAnimator(@NonNull View target) {
                        return AnimatorHelper.createBottomAlphaInAnim(target);
                    }

                    @NonNull
                    @Override
                    public Animator createOutAnimator(@NonNull View target) {
                        return AnimatorHelper.createBottomAlphaOutAnim(target);
                    }
                })
                .onClickToDismiss(new int[]{R.id.fl_dialog_no})
                .onClick((layer, v) -> {
                    setShutdown(1,time);
                    layer.dismiss();
                }, R.id.fl_dialog_yes);
        contentLayer.show();

        TextView tv_dialog_content = contentLayer.getView(R.id.tv_dialog_content);
        TextView tv_dialog_title = contentLayer.getView(R.id.tv_dialog_title);
        TextView tv_dialog_yes = contentLayer.getView(R.id.tv_dialog_yes);
        TextView tv_dialog_no = contentLayer.getView(R.id.tv_dialog_no);
        // The texts are set on the dialog_common views after show(), so this shared layout gets
        // the wording for the shutdown prompt.
        tv_dialog_no.setTextColor(getResources().getColor(R.color.c_848685));
        tv_dialog_yes.setText("确认");
        tv_dialog_content.setText("设置后，所有云桌面开机后"+TimerUtils.minutesTime(time)+"未登入，将自动执行关机");
        tv_dialog_title.setText("确定设置云桌面自动关机吗？");
    }

    private void setShutdown(int setShutDown,int time){
        // Without a presenter nothing is sent and no progress appears. Otherwise the progress
        // shown here is hidden by the presenter in onNext or onError.
        if (presenter != null){
            showProgress();
            presenter.setDesktopShutdown(setShutDown,time);
        }
    }

}
