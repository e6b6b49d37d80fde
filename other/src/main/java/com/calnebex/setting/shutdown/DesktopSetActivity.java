/*
 * Screen for choosing whether cloud desktops keep running or shut down automatically after an idle
 * timeout, and which timeout to use. initUI reads the saved policy and timeout, then wires three
 * rows. One row turns shutdown off directly, and the other two lead to a confirmation dialog,
 * either with the current timeout or with one picked from a bottom list. Confirmed choices go
 * through setShutdown to the presenter, and the fields, stored values and UI change only in
 * setShutdownSuccess.
 */
package com.calnebex.setting.shutdown;

import android.animation.Animator;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.melrarix.Model;
import com.calnebex.R;
import com.calnebex.adapter.SelectShutdownTimeAdapter;
import com.calnebex.databinding.ActivityDesktopSettingBinding;
import com.calnebex.utils.TimerUtils;
import com.calnebex.utils.UserInforUtils;
import com.calnebex.utils.Utils;
import com.calnebex.view.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

/**
 * Acts as its own view and lifecycle owner for the presenter, supplied through the BaseActivity
 * hooks below.
 */
public class DesktopSetActivity extends BaseActivity<Model, DesktopSetView, DesktopSetPresenter> implements DesktopSetView {
    private ActivityDesktopSettingBinding binding;
    
    @Override
    public View getLayoutId() {
        // The binding is kept in a field because initUI and the state-updating methods read its
        // views later.
        binding = ActivityDesktopSettingBinding.inflate(LayoutInflater.from(this));
        return binding.getRoot();
    }
    
    @Override
    public void initData() {
    
    }
    
    @Override
    public DesktopSetView createView() {
        return this;
    }
    
    @Override
    public DesktopSetPresenter createPresenter() {
        return new DesktopSetPresenter();
    }
    
    @Override
    public LifecycleOwner createLifecycle() {
        return this;
    }
    
    @Override
    public void initUI() {
        View headView = binding.getRoot().findViewById(R.id.desktop_set_head);
        View back = headView.findViewById(R.id.img_head_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) headView.findViewById(R.id.head_title)).setText("云桌面设置");
        
        binding.llDesktopOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only when shutdown is currently on. The request switches it off and sends
                // 10 as the timeout, which setShutdownSuccess then stores as the new stopTimeOut.
                if (stopStrategy == 1) {
                    setShutdown(0, 10);
                }
            }
        });
        binding.llDesktopShutdown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only when shutdown is off, asking the user to confirm turning it on with
                // the current timeout.
                if (stopStrategy == 0) {
                    showSetShutdownDialog(stopTimeOut);
                }
            }
        });
        binding.rlShutdownTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShutdownTime();
            }
        });
        
        // Both values come from storage written by setShutdownSuccess. A stored timeout of 0 is
        // treated as unset and replaced by 10, so the label and the picker still have a value.
        stopStrategy = UserInforUtils.getStopStrategy(this);
        stopTimeOut = UserInforUtils.getStopTimeOut(this);
        if (stopTimeOut == 0) {
            stopTimeOut = 10;
        }
        binding.tvShutdownTime.setText(TimerUtils.minutesTime(stopTimeOut));
        // A strategy of 1 selects the shutdown row and reveals the timeout row; any other value
        // shows the keep-running state.
        setStopState(stopStrategy == 1);
    }
    
    //关机方案,0不关机，1关机
    private int stopStrategy;
    //关机时间
    private int stopTimeOut;
    /**
     * Built once in showShutdownTime and reused each later time the picker is opened.
     */
    private Layer shutdownTimeLayer;
    /**
     * Created lazily the first time the picker binds its list.
     */
    private SelectShutdownTimeAdapter shutdownTimeAdapter;
    
    /**
     * Fixed choices offered in the picker, in the same unit as stopTimeOut, and formatted for
     * display by TimerUtils.minutesTime.
     */
    private void initAdapter() {
        List<Integer> data = new ArrayList<>();
        data.add(1);
        data.add(2);
        data.add(3);
        data.add(4);
        data.add(5);
        data.add(10);
        data.add(15);
        data.add(30);
        data.add(45);
        data.add(60);
        data.add(90);
        data.add(120);
        data.add(150);
        data.add(180);
        data.add(210);
        data.add(240);
        shutdownTimeAdapter = new SelectShutdownTimeAdapter(R.layout.item_shutdown_time, data);
        shutdownTimeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Picking a value does not save it. The click highlights the row, opens the
                // confirmation dialog with that value, then closes the picker, and the policy
                // changes only if that dialog is confirmed.
                int time = (int) adapter.getData().get(position);
                ((SelectShutdownTimeAdapter) adapter).setSelectPosition(position);
                showSetShutdownDialog(time);
                shutdownTimeLayer.dismiss();
            }
        });
    }
    
    private void setStopState(boolean isShutDown) {
        if (isShutDown) {
            binding.ivDesktopOpen.setImageDrawable(getDrawable(R.mipmap.qj_desktop_set_normal));
            binding.ivDesktopShutdown.setImageDrawable(getDrawable(R.mipmap.qj_desktop_set_select));
            binding.rlShutdownTime.setVisibility(View.VISIBLE);
        } else {
            binding.ivDesktopOpen.setImageDrawable(getDrawable(R.mipmap.qj_desktop_set_select));
            binding.ivDesktopShutdown.setImageDrawable(getDrawable(R.mipmap.qj_desktop_set_normal));
            binding.rlShutdownTime.setVisibility(View.GONE);
        }
    }
    
    private void showShutdownTime() {
        // The picker cannot be closed by tapping outside or pressing back; only the views listed
        // in onClickToDismiss close it.
        if (shutdownTimeLayer == null) {
            shutdownTimeLayer = AnyLayer.dialog(this)
                    .contentView(R.layout.popup_bottom_shutdown_time)
                    .backgroundColorInt(getResources().getColor(R.color.dialog_bg))
                    .gravity(Gravity.BOTTOM)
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
                    })
                    .bindData(new Layer.DataBinder() {
                        @Override
                        public void bindData(Layer layer) {
                            if (shutdownTimeAdapter == null) {
                                initAdapter();
                            }
                            RecyclerView recyclerView = layer.getView(R.id.rec_time);
                            recyclerView.setLayoutManager(new LinearLayoutManager(DesktopSetActivity.this));
                            recyclerView.setAdapter(shutdownTimeAdapter);
                            // Highlights the saved timeout if it is one of the listed values. For
                            // example, a stored 7 gives -1 and leaves the highlight as it was.
                            int position = shutdownTimeAdapter.getData().indexOf(stopTimeOut);
                            if (position!=-1){
                                shutdownTimeAdapter.setSelectPosition(position);
                            }
                        }
                    })
                    .onClickToDismiss(new int[]{R.id.iv_back, R.id.rl_bg});
        }
        shutdownTimeLayer.show();
    }
    
    /**
     * Confirmation dialog for enabling shutdown with timeOut. The cancel button only dismisses it,
     * while the confirm button sends status 1 with that timeout and closes the dialog. The texts
     * of the generic layout are filled in after show().
     */
    public void showSetShutdownDialog(int timeOut) {
        Layer anyLayer = AnyLayer.dialog(this)
                .contentView(R.layout.pop_up_unified)
                .backgroundColorInt(getResources().getColor(R.color.dialog_bg))
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(View target) {
                        return AnimatorHelper.createBottomAlphaInAnim(target);
                    }
                    
                    @Override
                    public Animator createOutAnimator(View target) {
                        return AnimatorHelper.createBottomAlphaOutAnim(target);
                    }
                })
                .onClickToDismiss(new int[]{R.id.fl_dialog_no})
                .onClick((layer, v) -> {
                    setShutdown(1,timeOut);
                    layer.dismiss();
                }, R.id.fl_dialog_yes);
        anyLayer.show();
        TextView tv_dialog_content = anyLayer.getView(R.id.tv_dialog_content);
        TextView tv_dialog_title = anyLayer.getView(R.id.tv_dialog_title);
        TextView tv_dialog_yes = anyLayer.getView(R.id.tv_dialog_yes);
        TextView tv_dialog_no = anyLayer.getView(R.id.tv_dialog_no);
        tv_dialog_no.setTextColor(getResources().getColor(R.color.c_848685));
        tv_dialog_yes.setText("确认");
        tv_dialog_content.setText("设置后，所有云桌面开机后" + TimerUtils.minutesTime(timeOut) + "未登入，将自动执行关机");
        tv_dialog_title.setText("确定设置云桌面自动关机吗？");
        
    }
    
    /**
     * Shows the loading layer and hands the request to the presenter; with no presenter nothing
     * happens. Local state stays unchanged until setShutdownSuccess runs.
     */
    private void setShutdown(int status, int timeOut) {
        if (presenter != null) {
            showProgress();
            presenter.setDesktopShutdown(status, timeOut);
        }
    }
    
    /**
     * Success callback from the presenter. It stores the new policy and timeout so the next initUI
     * starts from them, then refreshes the time label and the row icons.
     */
    @Override
    public void setShutdownSuccess(int status, int timeOut) {
        stopStrategy = status;
        stopTimeOut = timeOut;
        UserInforUtils.putStopStrategy(this, stopStrategy);
        UserInforUtils.putStopTimeOut(this, stopTimeOut);
        binding.tvShutdownTime.setText(TimerUtils.minutesTime(stopTimeOut));
        setStopState(stopStrategy == 1);
    }
    
    @Override
    public Model createModel() {
        // Returns an empty anonymous Model; this screen adds nothing to it.
        return new Model() {};
    }
    
    @Override
    public void showToast(String msg) {
        Utils.ToastUtils(msg);
    }
    
    @Override
    public void showProgress() {
        showLoadingLayer(true);
    }
    
    @Override
    public void hideProgress() {
        showLoadingLayer(false);
    }
    
    /**
     * Every failure shows the same fixed message, and the throwable's details are not displayed.
     */
    @Override
    public void showLoadFailMsg(Throwable throwable) {
        Utils.ToastUtils("自动关机策略设置失败，请稍后重试");
    }
}
