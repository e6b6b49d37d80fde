/*
 * Lists presale order records in a paged RecyclerView with pull-to-refresh, and opens
 * PresellOrderDetailsActivity for a tapped row. Every load goes through
 * OrderRecordPresenterImp.getOrderProductRecord using the shared pageNo, pageSize and status
 * fields. The getOrderProductRecord callback fills the adapter and advances pageNo, while
 * onRefresh and selectStatus reset it to page 0. Failures come back through showLoadFailMsg, which
 * stops the spinner and marks the load-more footer as failed.
 */
package com.calnebex.order.fragment;

import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.calnebex.R;
import com.calnebex.adapter.PresellOrderAdapter;
import com.calnebex.bean.CustomerBuyInfoBean;
import com.calnebex.bean.DiskOrderBean;
import com.calnebex.bean.PayRechargeBean;
import com.calnebex.bean.ProductRecordBean;
import com.calnebex.bean.Result;
import com.calnebex.bean.SelectCZInfoBean;
import com.calnebex.bean.UpgradeBean;
import com.calnebex.databinding.FragmentOrderRecordBinding;
import com.calnebex.utils.Utils;
import com.calnebex.view.BaseLazyFragment;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class PresellOrderFragment
        extends BaseLazyFragment<OrderRecordModel, OrderRecordView, OrderRecordPresenterImp>
        implements OrderRecordView, SwipeRefreshLayout.OnRefreshListener {

    private FragmentOrderRecordBinding binding;

    private PresellOrderAdapter adapter;

    /**
     * Holds the next page to request. onRefresh resets it to 0, and each successful page response
     * increments it.
     */
    private int pageNo = 0;
    private int pageSize = 10;
    /**
     * The filter sent with every request. It changes only through selectStatus.
     */
    private int status = 0;

    @Override
    protected View getLayoutView() {
        binding = FragmentOrderRecordBinding.inflate(LayoutInflater.from(getActivity()));
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        adapter = new PresellOrderAdapter(new ArrayList<>());
        // The adapter shows this view when the list has no rows.
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.view_order_empty, null);

        adapter.setEmptyView(emptyView);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        binding.recContent.setLayoutManager(llm);
        binding.recContent.setAdapter(adapter);

        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Requests whatever page pageNo points to at that moment, so it depends on
                // getOrderProductRecord having advanced pageNo after the previous page.
                presenter.getOrderProductRecord(pageNo, pageSize, status);
            }
        });
        adapter.getLoadMoreModule().setAutoLoadMore(true);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Uses the outer adapter field because the callback parameter of the same name
                // shadows it and has a wildcard type.
                ProductRecordBean.Result result = PresellOrderFragment.this.adapter.getItem(position);
                PresellOrderDetailsActivity.goPresellOrderDetailsActivity(getContext(), result.getId());
            }
        });


        binding.swipeRefresh.setRefreshing(true);
        // Initial request for page 0, with the spinner shown until the response arrives.
        presenter.getOrderProductRecord(pageNo, pageSize, status);
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.swipeRefresh.setRefreshing(true);
        // Reloads from page 0 each time the fragment resumes, replacing the list with the
        // response.
        onRefresh();
    }

    @Override
    protected void initView(View view) {
        binding.swipeRefresh.setColorSchemeResources(R.color.colorAccent);

        binding.swipeRefresh.setOnRefreshListener(this);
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
    public void showToast(String info) {
        Utils.ToastUtils(info);
    }

    @Override
    public void showLoadFailMsg(Throwable e) {
        binding.swipeRefresh.setRefreshing(false);
        // Load-more is re-enabled here because onRefresh turns it off while a refresh is running.
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        Utils.ToastUtils(e.getMessage());
        adapter.getLoadMoreModule().loadMoreFail();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void showData(Result bookBean) {

    }

    @Override
    public void getOrderProductRecord(ProductRecordBean productRecordBean) {
        binding.swipeRefresh.setRefreshing(false);
        if (productRecordBean != null && productRecordBean.getResult() != null) {

            List<ProductRecordBean.Result> results = productRecordBean.getResult();
            adapter.getLoadMoreModule().setEnableLoadMore(true);

            // The page begin reported in the response, not pageNo, decides between replacing and
            // appending. A begin of 0 replaces the whole list.
            if (productRecordBean.getPage().getBegin() == 0) {
                adapter.setList(results);
            } else {
                adapter.addData(results);
            }

            // A short page ends paging. With pageSize 10, a first page of 10 rows marks the load
            // complete and moves pageNo from 0 to 1; a following page of 4 rows shows the end
            // footer.
            if (results.size() < pageSize) {
                adapter.getLoadMoreModule().loadMoreEnd();
            } else {
                adapter.getLoadMoreModule().loadMoreComplete();
            }

            pageNo++;

        } else {

            // A null body or a null result list is treated as a failed load, so the footer offers
            // a retry.
            adapter.getLoadMoreModule().setEnableLoadMore(true);
            adapter.getLoadMoreModule().loadMoreFail();
        }

    }

    /**
     * Changes the filter and reloads from page 0, showing the spinner while the request runs.
     */
    public void selectStatus(int newStatus) {
        status = newStatus;
        binding.swipeRefresh.setRefreshing(true);
        onRefresh();
    }


    @Override
    public void setUpgrade(UpgradeBean msg) {

    }

    @Override
    public void getCustomerBuyInfo(CustomerBuyInfoBean customerBuyInfoBean) {

    }

    @Override
    public void getDiskOrder(DiskOrderBean diskOrderBean) {

    }

    @Override
    public void getPayRechargeList(PayRechargeBean payRechargeList) {

    }

    @Override
    public void getSelectCZInfo(SelectCZInfoBean selectCZInfoBean) {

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
    public void onRefresh() {
        pageNo = 0;
        if (adapter != null) {
            // Load-more is switched off during the refresh so a scroll cannot request a later page
            // at the same time. getOrderProductRecord or showLoadFailMsg turns it back on.
            adapter.getLoadMoreModule().setEnableLoadMore(false);
        }
        // Both null checks let this run before the adapter or presenter exists.
        if (presenter != null) {
            presenter.getOrderProductRecord(pageNo, pageSize, status);
        }
    }
}
