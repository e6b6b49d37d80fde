/*
 * Fragment showing a paged, pull-to-refresh list of recharge records filtered by a status value.
 * It acts as its own view and lifecycle owner for OrderRecordPresenterImp, requesting pages of 20
 * through payRechargeList and replacing or appending adapter data in getPayRechargeList. pageNo is
 * shared state: onRefresh, initData and onResume reset it to 0, and each successful page response
 * increments it. Tapping a row opens RechargeRecordDetailsActivity with that record.
 */
package com.calnebex.ui.order.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.hjq.toast.Toaster;
import com.calnebex.R;
import com.calnebex.adapter.RechargeRecordAdapter;
import com.calnebex.bean.CustomerBuyInfoBean;
import com.calnebex.bean.DiskOrderBean;
import com.calnebex.bean.PayRechargeBean;
import com.calnebex.bean.ProductRecordBean;
import com.calnebex.bean.Result;
import com.calnebex.bean.SelectCZInfoBean;
import com.calnebex.bean.UpgradeBean;
import com.calnebex.databinding.FragmentOrderRecordBinding;
import com.calnebex.utils.UserInforUtils;
import com.calnebex.view.BaseLazyFragment;

import java.util.ArrayList;
import java.util.List;

public class RechargeRecordFragment extends BaseLazyFragment<OrderRecordModel, OrderRecordView, OrderRecordPresenterImp>
        implements OrderRecordView, SwipeRefreshLayout.OnRefreshListener {

    private FragmentOrderRecordBinding binding;
    private RechargeRecordAdapter adapter;
    //页大小
    private final int pageSize = 20;
    //页码
    private int pageNo = 0;
    //支付状态
    private int status = 0;


    @Override
    protected View getLayoutView() {
        binding = FragmentOrderRecordBinding.inflate(LayoutInflater.from(getActivity()));
        return binding.getRoot();
    }

    @Override
    protected void initView(View getLayoutView) {
        binding.swipeRefresh.setColorSchemeResources(R.color.colorAccent);
        binding.swipeRefresh.setOnRefreshListener(this);
    }


    @Override
    protected void initData() {
        // The adapter takes the account type at creation; it stays null until initData runs, which
        // is why the response handlers check it.
        adapter = new RechargeRecordAdapter(new ArrayList<>(), UserInforUtils.getAccountType(getContext()));
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.view_order_empty, null);
        TextView tvNoData = inflate.findViewById(R.id.tv_no_data);
        tvNoData.setText("暂无购买（充值）记录");
        adapter.setEmptyView(inflate);

        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity());
        binding.recContent.setLayoutManager(mLinearLayoutManager);
        binding.recContent.setAdapter(adapter);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more asks for pageNo, already advanced by the last successful response;
                // after two full pages it requests page 2.
                presenter.payRechargeList(pageNo,pageSize,2,status);
            }
        });
        adapter.getLoadMoreModule().setAutoLoadMore(true);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent=new Intent(getActivity(), RechargeRecordDetailsActivity.class);
                // The qualified this is needed because the listener's adapter parameter shadows
                // the field; the clicked record is passed as the CZInfoBean extra.
                intent.putExtra("CZInfoBean",RechargeRecordFragment.this.adapter.getItem(position));
                getActivity().startActivity(intent);
            }
        });

        binding.swipeRefresh.setRefreshing(true);
        pageNo = 0;
        presenter.payRechargeList(pageNo,pageSize,2,status);

    }

    @Override
    public void onResume() {
        super.onResume();
        binding.swipeRefresh.setRefreshing(true);
        pageNo = 0;
        presenter.payRechargeList(pageNo,pageSize,2,status);

    }

    @Override
    public OrderRecordModel createModel() {
        return new OrderRecordModelImp();
    }

    @Override
    public OrderRecordView createView() {
        return this;
    }

    @Override
    public OrderRecordPresenterImp createPresenter() {
        return new OrderRecordPresenterImp();
    }

    @Override
    public LifecycleOwner createLifecycle() {
        return this;
    }

    @Override
    public void showToast(String info) {
        Toaster.show(info);
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showLoadFailMsg(Throwable t) {
        binding.swipeRefresh.setRefreshing(false);
        if (adapter == null) return;
        // Load-more is re-enabled because onRefresh disables it; loadMoreFail lets the user retry,
        // and since pageNo was not advanced, the retry asks for the same page.
        adapter.getLoadMoreModule().setEnableLoadMore(true);

        Toaster.show(t.getMessage());
        adapter.getLoadMoreModule().loadMoreFail();
    }

    @Override
    public void setUpgrade(UpgradeBean msg) {
    }

    @Override
    public void showData(Result bookBean) {
    }

    @Override
    public void getPayRechargeList(PayRechargeBean bean) {
        binding.swipeRefresh.setRefreshing(false);
        // A page not shown yet has no list; its first showing loads it (initData).
        if (adapter == null) return;
        // A missing body or result list counts as a failed load and leaves pageNo unchanged.
        if (bean == null || bean.getResult() == null) {
            adapter.getLoadMoreModule().setEnableLoadMore(true);
            adapter.getLoadMoreModule().loadMoreFail();
        } else {
            List<PayRechargeBean.ResultBean> list = bean.getResult();

            adapter.getLoadMoreModule().setEnableLoadMore(true);
            // The server's page begin decides between replacing and appending: begin 0 replaces
            // the list so a refresh drops old rows, and any other value appends.
            if (bean.getPage().getBegin() == 0) {
                adapter.setList(list);
            } else {
                adapter.addData(list);
            }
            // A short page marks the end: with pageSize 20, a page of 7 rows calls loadMoreEnd,
            // while exactly 20 rows keeps load-more active until a later short page arrives.
            if (list.size() < pageSize) {
                adapter.getLoadMoreModule().loadMoreEnd();
            } else {
                adapter.getLoadMoreModule().loadMoreComplete();
            }
            pageNo++;
        }
    }

    @Override
    public void getDiskOrder(DiskOrderBean diskOrderBean) {

    }

    @Override
    public void getOrderProductRecord(ProductRecordBean productRecordBean) {

    }

    @Override
    public void getSelectCZInfo(SelectCZInfoBean bean) {

    }

    @Override
    public void getCustomerBuyInfo(CustomerBuyInfoBean customerBuyInfoBean) {

    }


    public void selectStatus(int i) {
        // The new status applies to every later request, including load-more.
        this.status=i;
        binding.swipeRefresh.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        pageNo = 0;
        // Load-more is disabled while page 0 is fetched, so scrolling cannot request another page
        // against the reset pageNo; the response or failure handler re-enables it.
        if (adapter != null) adapter.getLoadMoreModule().setEnableLoadMore(false);
        presenter.payRechargeList(pageNo,pageSize,2,status);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adapter != null) {
            // Timers held by the adapter are cancelled so they stop once the fragment is gone.
            adapter.cancelAllTimers();
        }
    }

}
