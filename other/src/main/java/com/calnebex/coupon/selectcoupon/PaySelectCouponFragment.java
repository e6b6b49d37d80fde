/*
 * One tab of the coupon picker: a swipe-refresh list of either usable or unusable coupons, chosen
 * by the arguments given to newInstance. It fetches nothing itself. The host
 * PaySelectCouponActivity pushes data in through setCouponData or stops the spinner with
 * hideRefresh, and pull-to-refresh asks the host to reload. In the usable list, a tap marks the
 * item selected and ends the host activity with that coupon as the result.
 */
package com.calnebex.coupon.selectcoupon;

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
import com.melrarix.BaseMvpPresenter;
import com.melrarix.IView;
import com.melrarix.Model;
import com.calnebex.R;
import com.calnebex.adapter.CouponListAdapter;
import com.calnebex.bean.FindUserCouponsBean;
import com.calnebex.bean.Result;
import com.calnebex.bean.UpgradeBean;
import com.calnebex.databinding.FragmentUserCouponListBinding;
import com.calnebex.utils.Utils;
import com.calnebex.view.BaseLazyFragment;

import java.util.ArrayList;
import java.util.List;

//选择优惠券
public class PaySelectCouponFragment extends BaseLazyFragment implements SwipeRefreshLayout.OnRefreshListener {

    private FragmentUserCouponListBinding binding;
    private CouponListAdapter adapter;

    /**
     * True for the unusable tab. The adapter draws its items in that mode, and the tab takes no
     * taps.
     */
    private boolean isNotWork;
    /**
     * Id of the coupon the caller already chose, or 0 for none. The matching item is preselected
     * when data arrives.
     */
    private long couponId;


    public static PaySelectCouponFragment newInstance(boolean isNotWork, long couponId) {
        PaySelectCouponFragment fragment = new PaySelectCouponFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isNotWork", isNotWork);
        bundle.putLong("couponId", couponId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View view) {
        // The arguments are set only by newInstance, so getArguments is expected to be non-null
        // here.
        isNotWork = getArguments().getBoolean("isNotWork");
        couponId = getArguments().getLong("couponId", 0);
        binding.swipeRefresh.setColorSchemeResources(R.color.colorAccent);
        binding.swipeRefresh.setOnRefreshListener(this);

        adapter = new CouponListAdapter(new ArrayList<>(), isNotWork);
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.view_coupon_empty, null);
        adapter.setEmptyView(emptyView);

        if (Utils.isPad(getActivity())) {
            GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
            binding.recContent.setLayoutManager(manager);
        } else {
            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            binding.recContent.setLayoutManager(manager);
        }

        binding.recContent.setAdapter(adapter);
        binding.swipeRefresh.setRefreshing(false);

        // Only the usable list reacts to taps.
        if (!isNotWork) {
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    PaySelectCouponFragment.this.adapter.setSelectPosition(position);
                    PaySelectCouponFragment.this.adapter.notifyDataSetChanged();

                    Intent intent = new Intent();
                    // The tapped item is cast to Parcelable and returned to the caller under the
                    // key SelectCoupon.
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

    public void setCouponData(List<FindUserCouponsBean.ResultBean.CouponVoListBean> couponData) {
        // Uses binding and adapter, so it must run after initView. A null list only stops the
        // spinner and keeps the old items.
        binding.swipeRefresh.setRefreshing(false);
        if(couponData != null ){
            adapter.setList(couponData);
            // Preselection runs only on the usable tab and only for a nonzero id. For example,
            // couponId 42 matching the item at index 2 selects index 2. The first match wins, and
            // no match selects nothing here.
            if(couponId !=0 && !isNotWork){
                for(int i = 0;i<couponData.size();i++){
                    FindUserCouponsBean.ResultBean.CouponVoListBean data = couponData.get(i);
                    if(couponId == data.getId()){
                        adapter.setSelectPosition(i);
                        adapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Casts the host to PaySelectCouponActivity, so this fragment works only inside that screen;
     * the reload refreshes both tabs.
     */
    @Override
    public void onRefresh() {
        ((PaySelectCouponActivity) getActivity()).refreshData();
    }
    /**
     * Called by the host when the reload returns no data.
     */
    public void hideRefresh(){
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
     * There is no presenter, because all loading goes through the host activity's presenter.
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
