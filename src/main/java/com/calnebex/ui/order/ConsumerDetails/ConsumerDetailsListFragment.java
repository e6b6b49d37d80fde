/*
 * Shows a paged, pull-to-refresh list of one type of the user's order records, for a date range
 * ending now, fetched through ConsumerDetailsListPresenter. initData builds the adapter and asks
 * for the first page. onRefresh, selectPosition and the load-more listener ask again with the
 * current pageNo. Replies arrive in getUserOrderInfoBean or showLoadFailMsg, which replace or
 * append rows and advance pageNo.
 */
package com.calnebex.ui.order.ConsumerDetails;

import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.hjq.toast.Toaster;
import com.sylelio.melrarix.Model;
import com.calnebex.R;
import com.calnebex.adapter.ConsumerDetailsAdapter;
import com.calnebex.bean.Result;
import com.calnebex.bean.UpgradeBean;
import com.calnebex.bean.UserOrderInfoBean;
import com.calnebex.databinding.FragmentConsumerDetailsListBinding;
import com.calnebex.utils.TimerUtils;
import com.calnebex.view.BaseLazyFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ConsumerDetailsListFragment extends BaseLazyFragment<Model, ConsumerDetailsListView, ConsumerDetailsListPresenter> implements ConsumerDetailsListView, SwipeRefreshLayout.OnRefreshListener {

    private FragmentConsumerDetailsListBinding binding;
    /**
     * Rows requested per page; a reply shorter than this is taken as the last page.
     */
    private final int pageSize = 10;
    /**
     * Next page to request, starting at 1; onRefresh resets it, and each reply that carries a
     * result list raises it by one.
     */
    private int pageNo = 1;
    private ConsumerDetailsAdapter adapter;
    /**
     * Order type from the ORDER_TYPE argument, sent with every request; type 3 hides amounts in
     * the rows.
     */
    private int type = 1;
    private String startDate;
    private String nowDate;
    /**
     * Set when a refresh starts while a load-more request is in flight, so that late reply is
     * dropped instead of being appended to the refreshed list.
     */
    private boolean skipStaleLoadMore;

    @Override
    protected View getLayoutView() {
        binding = FragmentConsumerDetailsListBinding.inflate(LayoutInflater.from(getContext()));
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        if (getArguments() != null) {
            type = getArguments().getInt("ORDER_TYPE");
        }
        adapter = new ConsumerDetailsAdapter(new ArrayList<>());
        if (type==3){
            adapter.isShowAmount(false);
        }
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.view_order_empty, null);
        adapter.setEmptyView(emptyView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.recContent.setLayoutManager(layoutManager);
        binding.recContent.setAdapter(adapter);
        Calendar calendar = Calendar.getInstance();
        nowDate = TimerUtils.stampToHTime(calendar.getTimeInMillis());
        // Keeps a range already chosen through selectPosition; otherwise the range defaults to the
        // last seven days.
        if (startDate == null) {
            startDate = getWeekDate();
        }
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // pageNo was already raised by the previous reply, so the first load-more after
                // page 1 asks for page 2.
                presenter.getUserOrderInfoList(pageNo, pageSize, type, startDate, nowDate);
            }
        });
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                ConsumerDetailsActivity.goConsumerDetailsActivity(getActivity(), ConsumerDetailsListFragment.this.adapter.getItem(position),type);
            }
        });
        // getUserOrderInfoBean or showLoadFailMsg turns this spinner off.
        binding.swipeRefresh.setRefreshing(true);
        presenter.getUserOrderInfoList(pageNo, pageSize, type, startDate, nowDate);

    }

    @Override
    protected void initView(View mContentView) {
        binding.swipeRefresh.setColorSchemeResources(R.color.colorAccent);
        binding.swipeRefresh.setOnRefreshListener(this);
    }

    @Override
    public void onRefresh() {
        pageNo = 1;
        Calendar calendar = Calendar.getInstance();
        nowDate = TimerUtils.stampToHTime(calendar.getTimeInMillis());
        if (adapter != null) {
            // Load-more stays off until the refresh reply or failure arrives, so the footer cannot
            // ask for a page of the old list; the null checks cover calls made before the adapter
            // or presenter is set.
            skipStaleLoadMore = adapter.getLoadMoreModule().isLoading();
            adapter.getLoadMoreModule().setEnableLoadMore(false);
        }
        if (presenter != null) {
            presenter.getUserOrderInfoList(pageNo, pageSize, type, startDate, nowDate);
        }
    }

    /**
     * Index 0 is the last week, 1 the last month and 2 the last three months; any other index
     * keeps the start date but still reloads from page 1.
     */
    public void selectPosition(int selectPosition) {
        if (selectPosition == 0) {
            startDate = getWeekDate();
        } else if (selectPosition == 1) {
            startDate = getMonthDate(1);
        } else if (selectPosition == 2) {
            startDate = getMonthDate(3);
        }
        binding.swipeRefresh.setRefreshing(true);
        onRefresh();
    }

    private String getWeekDate() {
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DATE, -7);
        return TimerUtils.stampToHTime(calendar.getTimeInMillis());
    }

    private String getMonthDate(int befor) {
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar clamps the day when the target month is shorter, so one month back from the
        // 31st lands on that month's last day.
        calendar.add(Calendar.MONTH, -befor);
        return TimerUtils.stampToHTime(calendar.getTimeInMillis());
    }

    @Override
    public ConsumerDetailsListPresenter createPresenter() {
        return new ConsumerDetailsListPresenter();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public LifecycleOwner createLifecycle() {
        return this;
    }

    @Override
    public Model createModel() {
        return null;
    }

    @Override
    public ConsumerDetailsListView createView() {
        return this;
    }

    @Override
    public void setUpgrade(UpgradeBean msg) {

    }

    @Override
    public void showData(Result bookBean) {

    }

    @Override
    public void showToast(String msg) {
        Toaster.show(msg);
    }

    @Override
    public void showLoadFailMsg(Throwable e) {
        // No reply follows a failure, so the stale flag is cleared and load-more is switched back
        // on; pageNo is unchanged, so a retry asks for the same page.
        skipStaleLoadMore = false;
        binding.swipeRefresh.setRefreshing(false);
        if (adapter == null) return;
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        Toaster.show(e.getMessage());
        adapter.getLoadMoreModule().loadMoreFail();
    }

    @Override
    public void getUserOrderInfoBean(UserOrderInfoBean userOrderInfoBean) {
        // A load-more reply that was pending when a refresh started belongs to the old list.
        if (skipStaleLoadMore && userOrderInfoBean != null && userOrderInfoBean.getResult() != null
                && userOrderInfoBean.getPage().getBegin() != 0) {
            // Only one stale reply is dropped, and the spinner keeps running for the refresh reply
            // still to come.
            skipStaleLoadMore = false;
            return;
        }
        binding.swipeRefresh.setRefreshing(false);
        // A page not shown yet has no list; its first showing loads it (initData).
        if (adapter == null) return;
        if (userOrderInfoBean != null && userOrderInfoBean.getResult() != null) {
            List<UserOrderInfoBean.UserOrderInfo> result = userOrderInfoBean.getResult();
            adapter.getLoadMoreModule().setEnableLoadMore(true);
            // A page beginning at offset 0 is the first page and replaces the rows; any later page
            // is appended.
            if (userOrderInfoBean.getPage().getBegin() == 0) {
                adapter.setList(result);
            } else {
                adapter.addData(userOrderInfoBean.getResult());
            }
            // With pageSize 10, a reply of 7 rows ends paging, while a reply of 10 keeps the
            // footer ready for another request.
            if (result.size() < pageSize) {
                adapter.getLoadMoreModule().loadMoreEnd();
            } else {
                adapter.getLoadMoreModule().loadMoreComplete();
            }
            pageNo++;
        } else {
            // A missing body or result list, including a non-200 reply with no data, counts as a
            // failed load the user can retry.
            adapter.getLoadMoreModule().setEnableLoadMore(true);
            adapter.getLoadMoreModule().loadMoreFail();
        }
    }
}
