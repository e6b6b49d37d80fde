/*
 * Order management screen with two tabbed pages, recharge records and purchase records, plus four
 * status filter chips. Tapping a chip clears every chip back to the default style and highlights
 * the tapped one. It then sends the chip's index, 0 to 3, to both pages through
 * setFragemntRefresh. initData opens on the tab given by the ORDER_MANAGER extra.
 */
package com.calnebex.ui.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.sylelio.melrarix.BaseMvpPresenter;
import com.sylelio.melrarix.IView;
import com.sylelio.melrarix.Model;
import com.calnebex.R;
import com.calnebex.adapter.OrderFragmentAdapter;
import com.calnebex.databinding.ActivityOrderManagerBinding;
import com.calnebex.ui.order.fragment.PackageRecordFragment;
import com.calnebex.ui.order.fragment.RechargeRecordFragment;
import com.calnebex.view.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OrderManagerActivity extends BaseActivity {

    private ActivityOrderManagerBinding binding;

    /**
     * Position 0 is recharge records and position 1 is purchase records; setFragemntRefresh casts
     * the adapter items in that same order.
     */
    private final String[] titles = {"充值记录", "购买记录"};
    private List<String> mTitles;
    private OrderFragmentAdapter adapter;


    /**
     * Intent extra key holding the initial tab index; when it is absent the screen opens on tab 0.
     */
    public static final String ORDER_MANAGER = "ORDER_MANAGER";

    @Override
    public View getLayoutId() {
        binding = ActivityOrderManagerBinding.inflate(LayoutInflater.from(this));
        return binding.getRoot();
    }

    @Override
    public void initUI(Bundle savedInstanceState) {
        mTitles = new ArrayList<>();
        mTitles.addAll(Arrays.asList(titles));
        adapter = new OrderFragmentAdapter(getSupportFragmentManager(), mTitles, this);

        binding.viewpager.setAdapter(adapter);
        binding.tablayout.setupWithViewPager(binding.viewpager);
        // With two pages, a limit of 1 keeps the other page retained while one is shown.
        binding.viewpager.setOffscreenPageLimit(1);

        binding.getRoot().findViewById(R.id.order_manager_head).findViewById(R.id.img_head_back)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
        ((TextView) binding.getRoot().findViewById(R.id.order_manager_head).findViewById(R.id.head_title))
                .setText("订单管理");

        // Each chip first calls initType so that exactly one chip stays highlighted, then sends
        // its index. Indices 1, 2 and 3 line up with the paid, pending and cancelled codes of
        // OrderUtils.getPayType, and 0 is the all chip.
        binding.tvAllState.setOnClickListener(view -> {
            initType();
            selectView(binding.tvAllState);
            setFragemntRefresh(0);
        });

        binding.tvPaidState.setOnClickListener(view -> {
            initType();
            selectView(binding.tvPaidState);
            setFragemntRefresh(1);
        });

        binding.tvPendingState.setOnClickListener(view -> {
            initType();
            selectView(binding.tvPendingState);
            setFragemntRefresh(2);
        });

        binding.tvCancelState.setOnClickListener(view -> {
            initType();
            selectView(binding.tvCancelState);
            setFragemntRefresh(3);
        });
    }

    /**
     * Restores all four chips to the unselected background and text color.
     */
    private void initType() {
        setDefaultView(binding.tvAllState);
        setDefaultView(binding.tvPaidState);
        setDefaultView(binding.tvPendingState);
        setDefaultView(binding.tvCancelState);
    }

    private void setDefaultView(TextView textView) {
        textView.setBackgroundResource(R.drawable.shape_rectangle_8_f7f8fa);
        textView.setTextColor(getResources().getColor(R.color.c_5e6471));
    }

    /**
     * Applies the selected background and accent text color to one chip; initType must run first,
     * or earlier highlights remain.
     */
    private void selectView(TextView textView) {
        textView.setBackgroundResource(R.drawable.shape_rectangle_8_e3f9ea);
        textView.setTextColor(getResources().getColor(R.color.c_09bd72));
    }

    @Override
    public void initData() {
        // A missing extra gives 0, so the screen opens on recharge records.
        int intExtra = getIntent().getIntExtra(ORDER_MANAGER, 0);
        binding.viewpager.setCurrentItem(intExtra);
    }

    @Override
    public IView createView() {
        return null;
    }

    @Override
    public BaseMvpPresenter createPresenter() {
        return null;
    }

    @Override
    public Model createModel() {
        return null;
    }

    @Override
    public LifecycleOwner createLifecycle() {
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
    public void showLoadFailMsg(Throwable e) {

    }

    /**
     * Sends the same status index to both pages; the casts assume adapter item 0 is a
     * RechargeRecordFragment and item 1 is a PackageRecordFragment.
     */
    private void setFragemntRefresh(int selectPosition) {
        ((RechargeRecordFragment) adapter.getItem(0)).selectStatus(selectPosition);
        ((PackageRecordFragment) adapter.getItem(1)).selectStatus(selectPosition);
    }
}
