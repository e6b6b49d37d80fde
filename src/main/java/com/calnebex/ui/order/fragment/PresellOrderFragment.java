/*
 * Lists presell order records page by page, with pull-to-refresh and automatic load-more, filtered
 * by a status value. Every request goes through OrderRecordPresenterImp.getOrderProductRecord
 * using the shared pageNo, pageSize and status fields. getOrderProductRecord receives each page,
 * replaces or extends the adapter list and advances pageNo, while onRefresh and selectStatus reset
 * pageNo to 0. Tapping a row opens PresellOrderDetailsActivity for that record's id. The class is
 * marked deprecated, and most OrderRecordView callbacks are left empty.
 */
package com.calnebex.ui.order.fragment;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.hjq.toast.Toaster;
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
import com.calnebex.view.BaseLazyFragment;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class PresellOrderFragment extends BaseLazyFragment<OrderRecordModel, OrderRecordView, OrderRecordPresenterImp> implements OrderRecordView, SwipeRefreshLayout.OnRefreshListener {
    private FragmentOrderRecordBinding binding;
    private PresellOrderAdapter adapter;
    /**
     * Sent as the page size with each request; also the threshold for deciding that the last page
     * was reached.
     */
    private final int pageSize = 10;
    /**
     * Index of the next page to request; it advances only after a successful page and is reset to
     * 0 by onRefresh.
     */
    private int pageNo = 0;
    /**
     * Status filter sent with every request; it changes only through selectStatus.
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
        // Inflated without a parent so that the adapter can attach it as its own empty-state view.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_order_empty, null);
        adapter.setEmptyView(view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        binding.recContent.setLayoutManager(linearLayoutManager);
        binding.recContent.setAdapter(adapter);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Uses the current pageNo, which getOrderProductRecord has already advanced past
                // the last page received.
                presenter.getOrderProductRecord(pageNo, pageSize, status);
            }
        });
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                ProductRecordBean.Result r = PresellOrderFragment.this.adapter.getItem(position);
                // The record's id is passed as the order id of the details screen.
                PresellOrderDetailsActivity.goPresellOrderDetailsActivity(getContext(), r.getId());
            }
        });

        binding.swipeRefresh.setRefreshing(true);
        presenter.getOrderProductRecord(pageNo, pageSize, status);
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.swipeRefresh.setRefreshing(true);
        // Reloads from the first page on every resume, so data changed while the details screen
        // was open is shown on return.
        onRefresh();
    }

    @Override
    protected void initView(View rootView) {
        binding.swipeRefresh.setColorSchemeResources(R.color.colorAccent);
        binding.swipeRefresh.setOnRefreshListener(this);
    }

    @Override
    public OrderRecordModel createModel() {
        return new OrderRecordModelImp();
    }

    @Override
    public LifecycleOwner createLifecycle() {
        return this;
    }

    @Override
    public OrderRecordPresenterImp createPresenter() {
        return new OrderRecordPresenterImp();
    }

    @Override
    public void showToast(String msg) {
        Toaster.show(msg);
    }

    @Override
    public void showLoadFailMsg(Throwable e) {
        // Load-more is re-enabled before loadMoreFail so the adapter can show its retry state;
        // pageNo is unchanged, so a retry requests the same page.
        binding.swipeRefresh.setRefreshing(false);
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        Toaster.show(e.getMessage());
        adapter.getLoadMoreModule().loadMoreFail();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public OrderRecordView createView() {
        return this;
    }

    @Override
    public void getOrderProductRecord(ProductRecordBean bean) {
        binding.swipeRefresh.setRefreshing(false);
        if (bean != null && bean.getResult() != null) {
            List<ProductRecordBean.Result> result = bean.getResult();
            adapter.getLoadMoreModule().setEnableLoadMore(true);
            // Whether to replace or append follows the page offset reported by the server, not the
            // local pageNo.
            if (bean.getPage().getBegin() == 0) {
                adapter.setList(result);
            } else {
                adapter.addData(result);
            }
            // A short page marks the end. With pageSize 10, a page of 7 rows stops further
            // load-more, while a full page of 10 lets the next scroll request pageNo + 1.
            if (result.size() < pageSize) {
                adapter.getLoadMoreModule().loadMoreEnd();
            } else {
                adapter.getLoadMoreModule().loadMoreComplete();
            }
            pageNo++;
        } else {
            // A null body or a null result list counts as a failed load, and pageNo stays where it
            // was.
            adapter.getLoadMoreModule().setEnableLoadMore(true);
            adapter.getLoadMoreModule().loadMoreFail();
        }
    }

    @Override
    public void getCustomerBuyInfo(CustomerBuyInfoBean customerBuyInfoBean) {

    }

    @Override
    public void getDiskOrder(DiskOrderBean bean) {

    }

    @Override
    public void showData(Result bookBean) {

    }

    @Override
    public void setUpgrade(UpgradeBean msg) {

    }

    @Override
    public void getSelectCZInfo(SelectCZInfoBean czInforBean) {

    }

    @Override
    public void getPayRechargeList(PayRechargeBean payRechargeBean) {

    }

    /**
     * Changing the filter restarts from page 0, so rows of the previous status are replaced by the
     * response whose begin is 0.
     */
    public void selectStatus(int status) {
        this.status = status;
        binding.swipeRefresh.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        pageNo = 0;
        if (adapter != null) {
            // Load-more is disabled while the first page reloads, so a scroll cannot request an
            // old page number at the same time; getOrderProductRecord or showLoadFailMsg enables
            // it again.
            adapter.getLoadMoreModule().setEnableLoadMore(false);
        }
        // Skipped when no presenter exists; a spinner started by the caller then keeps running.
        if (presenter != null) {
            presenter.getOrderProductRecord(pageNo, pageSize, status);
        }
    }
}
