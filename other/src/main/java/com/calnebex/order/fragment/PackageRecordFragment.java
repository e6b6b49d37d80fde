/*
 * Shows the user's purchase and recharge records as a paged, swipe-to-refresh list filtered by a
 * status value, and opens PackageRecordDetailsActivity when a row is tapped. onRefresh and
 * selectStatus restart paging from page 0, while the adapter's load-more module asks for the next
 * page. getPayRechargeList replaces the list when the response starts at offset 0 and appends
 * otherwise, then ends paging when a page comes back short. onResume refreshes so that status
 * changes made on the details screen show up when the user returns.
 */
package com.calnebex.order.fragment;

import android.content.Intent;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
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
import com.calnebex.utils.Utils;
import com.calnebex.view.BaseLazyFragment;

import java.util.ArrayList;
import java.util.List;

public class PackageRecordFragment extends BaseLazyFragment<OrderRecordModel, OrderRecordView, OrderRecordPresenterImp> implements OrderRecordView, SwipeRefreshLayout.OnRefreshListener {


    private FragmentOrderRecordBinding binding;
    /**
     * Index of the next page to request: reset to 0 by onRefresh and advanced after each
     * successful response.
     */
    private int pageNo = 0;
    private int pageSize = 10;
    private PackageRecordAdapter adapter;
    /**
     * Filter sent as the last argument of every list request; changed only through selectStatus.
     */
    private int status = 0;


    @Override
    protected void initData() {
        // The adapter receives the account type, and onDestroy later asks it to cancel its timers.
        adapter = new PackageRecordAdapter(new ArrayList<>(), UserInforUtils.getAccountType(getContext()));
        View notDataView = LayoutInflater.from(getActivity()).inflate(R.layout.view_order_empty, null);
        TextView tvNoData = notDataView.findViewById(R.id.tv_no_data);
        tvNoData.setText("暂无购买（充值）记录");
        adapter.setEmptyView(notDataView);
        binding.tvOrderTips.setVisibility(View.VISIBLE);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        binding.recContent.setLayoutManager(manager);
        binding.recContent.setAdapter(adapter);


        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Requests whatever page pageNo currently points to, using the same size and
                // status filter as a refresh.
                presenter.payRechargeList(pageNo, pageSize, 1, status);
            }
        });
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), PackageRecordDetailsActivity.class);
                // The row object is passed as a Parcelable under the key the details activity
                // reads, so the details screen needs no second request.
                intent.putExtra("ResultBean", (Parcelable) PackageRecordFragment.this.adapter.getItem(position));
                getActivity().startActivity(intent);
            }
        });
        binding.swipeRefresh.setRefreshing(true);
        presenter.payRechargeList(pageNo, pageSize, 1, status);
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.swipeRefresh.setRefreshing(true);
        // Reloads from the first page on every return to this fragment, including coming back from
        // the details screen.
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
    public void showToast(String info) {
        Utils.ToastUtils(info);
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
    public void showLoadFailMsg(Throwable t) {
        binding.swipeRefresh.setRefreshing(false);
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        Utils.ToastUtils(t.getMessage());
        adapter.getLoadMoreModule().loadMoreFail();
    }

    @Override
    public void getDiskOrder(DiskOrderBean diskOrderBean) {

    }

    @Override
    public void setUpgrade(UpgradeBean msg) {

    }

    @Override
    public void getSelectCZInfo(SelectCZInfoBean czInforBean) {


    }

    @Override
    public void getOrderProductRecord(ProductRecordBean czInforBean) {

    }

    @Override
    public void getCustomerBuyInfo(CustomerBuyInfoBean bean) {
    }

    @Override
    public void getPayRechargeList(PayRechargeBean bean) {
        binding.swipeRefresh.setRefreshing(false);
        if (bean == null || bean.getResult() == null) {
            adapter.getLoadMoreModule().setEnableLoadMore(true);
            adapter.getLoadMoreModule().loadMoreFail();
            return;
        }
        List<PayRechargeBean.ResultBean> result = bean.getResult();
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        // The server's page offset decides replace or append, so a refresh reply (begin 0)
        // replaces rows from an earlier filter instead of adding to them.
        if (bean.getPage().getBegin() == 0) {
            adapter.setList(result);
        } else {
            adapter.addData(result);
        }

        // Example: with pageSize 10, a page of 7 rows calls loadMoreEnd and stops further
        // requests, while a full page of 10 leaves load-more active.
        if (result.size() < pageSize) {
            adapter.getLoadMoreModule().loadMoreEnd();
        } else {
            adapter.getLoadMoreModule().loadMoreComplete();
        }
        // After a refresh reply pageNo goes from 0 to 1, so the next load-more asks for the second
        // page.
        pageNo++;
    }

    /**
     * 按状态筛选并刷新订单列表
     */
    public void selectStatus(int status) {
        // Stores the filter first so the refresh below already sends the new status.
        this.status = status;
        binding.swipeRefresh.setRefreshing(true);
        onRefresh();

    }

    @Override
    public void onRefresh() {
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
        // Tells the adapter to cancel the timers it runs for its rows, since they would outlive
        // the fragment otherwise.
        super.onDestroy();
        if (adapter != null) {
            adapter.cancelAllTimers();
        }
    }

    @Override
    public LifecycleOwner createLifecycle() {
        return this;
    }

    @Override
    public OrderRecordView createView() {
        return this;
    }
}
