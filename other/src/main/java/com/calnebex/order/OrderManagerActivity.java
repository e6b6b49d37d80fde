/*
 * Hosts a two-tab order screen: a ViewPager filled by OrderFragmentAdapter with a recharge-record
 * page and a package-record page, linked to a TabLayout. The starting tab comes from an int intent
 * extra. Four status buttons share one styling routine: each click resets all four to the default
 * look, highlights the clicked one and pushes the same status index to both pages.
 */
package com.calnebex.order;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.melrarix.BaseMvpPresenter;
import com.melrarix.IView;
import com.melrarix.Model;
import com.calnebex.R;
import com.calnebex.adapter.OrderFragmentAdapter;
import com.calnebex.databinding.ActivityOrderManagerBinding;
import com.calnebex.order.fragment.PackageRecordFragment;
import com.calnebex.order.fragment.RechargeRecordFragment;
import com.calnebex.view.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OrderManagerActivity extends BaseActivity {
    /**
     * Intent extra key holding the index of the tab to open first.
     */
    public static final String ORDER_MANAGER = "ORDER_MANAGER";
    private OrderFragmentAdapter adapter;
    private List<String> mTitles;
    private String[] titles = {"充值记录", "购买记录"};
    private ActivityOrderManagerBinding binding;

    @Override
    public View getLayoutId() {
        // The binding is created here and read by initData, initUI and the click handlers, so
        // those depend on this having run first.
        binding = ActivityOrderManagerBinding.inflate(LayoutInflater.from(this));
        return binding.getRoot();
    }

    @Override
    public void initData() {
        // A missing extra gives 0, so the screen opens on the first tab.
        int intExtra = getIntent().getIntExtra(ORDER_MANAGER, 0);
        binding.viewpager.setCurrentItem(intExtra);
    }

    @Override
    public void initUI() {
        mTitles = new ArrayList<>();
        mTitles.addAll(Arrays.asList(titles));
        adapter = new OrderFragmentAdapter(getSupportFragmentManager(), mTitles, this);
        binding.viewpager.setAdapter(adapter);
        // Tabs are wired after the adapter is set, so the TabLayout builds one tab per page title.
        binding.tablayout.setupWithViewPager(binding.viewpager);
        // With only two pages, a limit of 1 keeps the page that is not shown alongside the one
        // that is.
        binding.viewpager.setOffscreenPageLimit(1);
        binding.getRoot().findViewById(R.id.order_manager_head).findViewById(R.id.img_head_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) (binding.getRoot().findViewById(R.id.order_manager_head).findViewById(R.id.head_title))).setText("订单管理");

        //全部
        binding.tvAllState.setOnClickListener(v -> {
            // Index 0 means all orders; 1 to 3 follow the paid, pending and cancelled codes that
            // OrderUtils.getPayType maps.
            initType();
            selectView(binding.tvAllState);
            setFragemntRefresh(0);
        });
        //已支付
        binding.tvPaidState.setOnClickListener(v -> {
            initType();
            selectView(binding.tvPaidState);
            setFragemntRefresh(1);
        });
        //待支付
        binding.tvPendingState.setOnClickListener(v -> {
            initType();
            selectView(binding.tvPendingState);
            setFragemntRefresh(2);

        });
        //取消支付
        binding.tvCancelState.setOnClickListener(v -> {
            initType();
            selectView(binding.tvCancelState);
            setFragemntRefresh(3);
        });
    }

    /**
     * Clears every status button to the unselected look before one is highlighted, so only one
     * appears selected at a time.
     */
    private void initType() {
        setDefaultView(binding.tvAllState);
        setDefaultView(binding.tvPaidState);
        setDefaultView(binding.tvPendingState);
        setDefaultView(binding.tvCancelState);
    }

    private void setDefaultView(TextView tv) {

        tv.setBackground(getResources().getDrawable(R.drawable.shape_rectangle_8_f7f8fa));
        tv.setTextColor(getResources().getColor(R.color.c_5e6471));
    }

    private void selectView(TextView tv) {
        tv.setBackground(getResources().getDrawable(R.drawable.shape_rectangle_8_e3f9ea));
        tv.setTextColor(getResources().getColor(R.color.c_09bd72));
    }

    /**
     * Both pages get the same index, so the chosen filter still holds when the user swipes between
     * tabs; the casts expect page 0 to be a RechargeRecordFragment and page 1 a
     * PackageRecordFragment.
     */
    private void setFragemntRefresh(int selectPosition) {
        ((RechargeRecordFragment) adapter.getItem(0)).selectStatus(selectPosition);
        ((PackageRecordFragment) adapter.getItem(1)).selectStatus(selectPosition);
    }

    /**
     * No MVP model, presenter, view or lifecycle owner is supplied; these factories return null
     * and the progress and message callbacks below do nothing.
     */
    @Override
    public LifecycleOwner createLifecycle() {
        return null;
    }

    @Override
    public Model createModel() {
        return null;
    }

    @Override
    public BaseMvpPresenter createPresenter() {
        return null;
    }

    @Override
    public IView createView() {
        return null;
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showToast(String info) {

    }

    @Override
    public void showLoadFailMsg(Throwable error) {

    }
}
