/*
 * Lists the user's package purchase records page by page, with pull-to-refresh, load-more and a
 * status filter, and opens PackageRecordDetailsActivity for a tapped record. Each request goes to
 * the presenter as payRechargeList with the current page number, page size 10 and status. Results
 * return in getPayRechargeList, which replaces or appends rows and advances pageNo. onRefresh,
 * onResume and selectStatus all restart from page 0, and load-more stays switched off until the
 * response arrives, so a scroll cannot ask for a later page in the meantime.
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
import com.calnebex.adapter.PackageRecordAdapter;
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

public class PackageRecordFragment extends BaseLazyFragment<OrderRecordModel, OrderRecordView, OrderRecordPresenterImp> implements OrderRecordView, SwipeRefreshLayout.OnRefreshListener {
    private FragmentOrderRecordBinding binding;
    /**
     * Next page to request; reset to 0 on refresh and incremented once per successful response.
     */
    private int pageNo = 0;
    /**
     * Status filter sent with each request; changed through selectStatus.
     */
    private int status = 0;
    private final int pageSize = 10;
    private PackageRecordAdapter adapter;

    @Override
    protected void initData() {
        adapter = new PackageRecordAdapter(new ArrayList<>(), UserInforUtils.getAccountType(getContext()));
        View empty = LayoutInflater.from(getActivity()).inflate(R.layout.view_order_empty, null);
        TextView tvNoData = (TextView) empty.findViewById(R.id.tv_no_data);
        tvNoData.setText("暂无购买（充值）记录");
        adapter.setEmptyView(empty);
        binding.tvOrderTips.setVisibility(View.VISIBLE);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        binding.recContent.setLayoutManager(manager);
        binding.recContent.setAdapter(adapter);
        // Load-more asks for the page in pageNo, which getPayRechargeList has already moved past
        // the last page received.
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                presenter.payRechargeList(pageNo, pageSize, 1, status);
            }
        });
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), PackageRecordDetailsActivity.class);
                // Passes the clicked record under the key that PackageRecordDetailsActivity reads
                // it from.
                intent.putExtra("UserVirtual", PackageRecordFragment.this.adapter.getItem(position));
                getActivity().startActivity(intent);
            }
        });
        binding.swipeRefresh.setRefreshing(true);
        presenter.payRechargeList(pageNo, pageSize, 1, status);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 0 each time the fragment resumes, for example after returning from the
        // details screen where an order may have been paid or cancelled.
        binding.swipeRefresh.setRefreshing(true);
        onRefresh();
    }

    @Override
    protected void initView(View view) {
        binding.swipeRefresh.setColorSchemeResources(R.color.colorAccent);
        binding.swipeRefresh.setOnRefreshListener(this);
    }

    @Override
    protected View getLayoutView() {
        binding = FragmentOrderRecordBinding.inflate(LayoutInflater.from(getActivity()));
        return binding.getRoot();
    }

    @Override
    public OrderRecordModel createModel() {
        return new OrderRecordModelImp();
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
    public OrderRecordView createView() {
        return this;
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showToast(String info) {
        Toaster.show(info);
    }

    @Override
    public void showLoadFailMsg(Throwable t) {
        binding.swipeRefresh.setRefreshing(false);
        // Load-more is re-enabled and marked failed so the user can retry from the footer.
        if (adapter == null) return;
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        Toaster.show(t.getMessage());
        adapter.getLoadMoreModule().loadMoreFail();
    }

    @Override
    public void getPayRechargeList(PayRechargeBean bean) {
        binding.swipeRefresh.setRefreshing(false);
        // A page not shown yet has no list; its first showing loads it (initData).
        if (adapter == null) return;
        if (bean != null && bean.getResult() != null) {
            List<PayRechargeBean.ResultBean> result = bean.getResult();
            adapter.getLoadMoreModule().setEnableLoadMore(true);
            // A page beginning at 0 replaces the list, and any other page is appended. Fewer rows
            // than pageSize, such as 7 of 10, marks the end so that no further load-more is
            // triggered.
            if (bean.getPage().getBegin() == 0) {
                adapter.setList(result);
            } else {
                adapter.addData(result);
            }
            if (result.size() < pageSize) {
                adapter.getLoadMoreModule().loadMoreEnd();
            } else {
                adapter.getLoadMoreModule().loadMoreComplete();
            }
            // Advanced after each successful page so the next load-more asks for the following
            // one.
            pageNo++;
        } else {
            // A null body or null result list counts as a failed load; pageNo is left unchanged,
            // so a retry asks for the same page again.
            adapter.getLoadMoreModule().setEnableLoadMore(true);
            adapter.getLoadMoreModule().loadMoreFail();
        }
    }

    @Override
    public void getCustomerBuyInfo(CustomerBuyInfoBean bean) {
    }

    @Override
    public void getSelectCZInfo(SelectCZInfoBean czInforBean) {

    }

    @Override
    public void getDiskOrder(DiskOrderBean diskOrderBean) {

    }

    @Override
    public void getOrderProductRecord(ProductRecordBean productRecordBean) {

    }

    @Override
    public void showData(Result bookBean) {

    }

    @Override
    public void setUpgrade(UpgradeBean msg) {

    }

    /**
     * Switches the status filter and reloads from the first page.
     */
    public void selectStatus(int status) {
        this.status = status;
        binding.swipeRefresh.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Load-more is disabled during the refresh and is re-enabled by the response or failure
        // handler.
        pageNo = 0;
        if (adapter != null) {
            adapter.getLoadMoreModule().setEnableLoadMore(false);
        }
        if (presenter != null) {
            presenter.payRechargeList(pageNo, pageSize, 1, status);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adapter != null) {
            // Stops the timers the adapter runs for its rows when the fragment is destroyed.
            adapter.cancelAllTimers();
        }
    }
}
