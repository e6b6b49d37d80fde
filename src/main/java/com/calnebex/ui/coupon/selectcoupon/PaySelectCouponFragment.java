/*
 * Shows one page of the coupon picker as a pull-to-refresh list of coupons. newInstance stores
 * whether the page holds unusable coupons and which coupon id is preselected, and initView reads
 * them back when the view is set up. The host activity feeds coupon lists in through setCouponData
 * and stops the spinner with hideRefresh. A pull-to-refresh calls back into the activity to fetch
 * again. On the usable page, tapping an item returns that coupon as the activity result and closes
 * the activity.
 */
package com.calnebex.ui.coupon.selectcoupon;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.sylelio.melrarix.BaseMvpPresenter;
import com.sylelio.melrarix.IView;
import com.sylelio.melrarix.Model;
import com.sylelio.utils.QJUtils;
import com.calnebex.R;
import com.calnebex.adapter.CouponListAdapter;
import com.calnebex.bean.FindUserCouponsBean;
import com.calnebex.bean.Result;
import com.calnebex.bean.UpgradeBean;
import com.calnebex.databinding.FragmentUserCouponListBinding;
import com.calnebex.view.BaseLazyFragment;

import java.util.ArrayList;
import java.util.List;

public class PaySelectCouponFragment extends BaseLazyFragment implements SwipeRefreshLayout.OnRefreshListener {

    private FragmentUserCouponListBinding binding;
    private CouponListAdapter adapter;
    private boolean isNotWork;
    private long couponId;

    public static PaySelectCouponFragment newInstance(boolean isNotWork,long couponId) {
        PaySelectCouponFragment fragment = new PaySelectCouponFragment();

        Bundle bundle = new Bundle();
        bundle.putBoolean("isNotWork", isNotWork);
        bundle.putLong("couponId",couponId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        // Arguments are always set by newInstance, so the fragment must be created through that
        // factory.
        isNotWork = getArguments().getBoolean("isNotWork");
        couponId = getArguments().getLong("couponId",0);

        binding.swipeRefresh.setColorSchemeResources(R.color.colorAccent);
        binding.swipeRefresh.setOnRefreshListener(this);

        // The adapter also gets the unusable flag, so it can draw the two pages differently.
        adapter = new CouponListAdapter(new ArrayList<>(), isNotWork);

        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.view_coupon_empty, null);
        adapter.setEmptyView(emptyView);

        // Tablets show three coupons per row in a grid, while phones show a single-column list.
        if (QJUtils.isPad()) {
            GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3); //第一个参数是上下文，第二个参数是每行显示几个
            binding.recContent.setLayoutManager(layoutManager);
        } else {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            binding.recContent.setLayoutManager(layoutManager);
        }
        binding.recContent.setAdapter(adapter);

        binding.swipeRefresh.setRefreshing(false);

        // Only the usable page reacts to taps, so unusable coupons can never be returned.
        if (!isNotWork) {
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    PaySelectCouponFragment.this.adapter.setSelectPosition(position);
                    PaySelectCouponFragment.this.adapter.notifyDataSetChanged();
                    Intent intent = new Intent();
                    // The coupon is put in the intent as a Parcelable under "SelectCoupon", so the
                    // list items must be Parcelable for this cast to succeed.
                    intent.putExtra("SelectCoupon", (Parcelable) PaySelectCouponFragment.this.adapter.getData().get(position));
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                }
            });
        }
    }

    @Override
    protected View getLayoutView() {
        binding = FragmentUserCouponListBinding.inflate(LayoutInflater.from(getActivity()));
        return binding.getRoot();
    }

    @Override
    protected void initData() {

    }

    /**
     * Replaces the list and, on the usable page with a preselected id, marks the first matching
     * coupon. For example, with couponId 42 and coupons whose ids are 7 and 42, position 1 is
     * selected. A null list stops the spinner but keeps the old items.
     */
    public void setCouponData(List<FindUserCouponsBean.ResultBean.CouponVoListBean> couponList) {
        binding.swipeRefresh.setRefreshing(false);
        if (couponList != null) {
            adapter.setList(couponList);
            if(couponId!=0&&!isNotWork){
                for(int i=0;i<couponList.size();i++){ //判断是否有选中的优惠券
                    FindUserCouponsBean.ResultBean.CouponVoListBean bean=couponList.get(i);
                    if(couponId==bean.getId()) {
                        adapter.setSelectPosition(i);
                        adapter.notifyDataSetChanged();
                        return;
                    }
                }
            }
        }
    }


    /**
     * Casts the host to PaySelectCouponActivity, so this fragment only works inside that activity,
     * which refetches both pages at once.
     */
    @Override
    public void onRefresh() {
        ((PaySelectCouponActivity) getActivity()).refreshData();
    }

    public void hideRefresh() {
        binding.swipeRefresh.setRefreshing(false);
    }

    @Override
    public LifecycleOwner createLifecycle() {
        return this;
    }

    @Override
    public Model createModel() {
        return null;
    }

    /**
     * The fragment has no presenter or view of its own, because all data comes through the host
     * activity.
     */
    @Override
    public BaseMvpPresenter createPresenter() {
        return null;
    }

    @Override
    public IView createView() {
        return null;
    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void setUpgrade(UpgradeBean msg) {

    }

    @Override
    public void showData(Result bookBean) {

    }

    @Override
    public void showLoadFailMsg(Throwable t) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void showToast(String info) {

    }
}
