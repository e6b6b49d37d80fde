/*
 * Lazily loaded fragment listing paged order records of one order type over a date range from
 * startDate to nowDate. initData builds the adapter and requests page 1. The presenter hands each
 * response to getUserOrderInfoBean, which replaces the list when the page begins at 0, appends
 * otherwise, and advances pageNo. Swipe-to-refresh and selectPosition both reset pageNo to 1 and
 * refetch through onRefresh. While that refresh is outstanding, refreshPending drops responses for
 * later pages. Failures go through showLoadFailMsg, which lets load-more be retried.
 */
package com.calnebex.order.ConsumerDetails;

import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.melrarix.Model;
import com.calnebex.R;
import com.calnebex.adapter.ConsumerDetailsAdapter;
import com.calnebex.bean.Result;
import com.calnebex.bean.UpgradeBean;
import com.calnebex.bean.UserOrderInfoBean;
import com.calnebex.databinding.FragmentConsumerDetailsListBinding;
import com.calnebex.utils.TimerUtils;
import com.calnebex.utils.Utils;
import com.calnebex.view.BaseLazyFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ConsumerDetailsListFragment extends BaseLazyFragment<Model, ConsumerDetailsListView, ConsumerDetailsListPresenter> implements ConsumerDetailsListView, SwipeRefreshLayout.OnRefreshListener {
    private FragmentConsumerDetailsListBinding binding;
    /**
     * Next page to request, counting from 1. Incremented after each accepted response and reset to
     * 1 by onRefresh.
     */
    private int pageNo = 1;
    /**
     * Page size sent to the server. It is also the threshold for detecting the last page.
     */
    private int pageSize = 10;
    /**
     * Set by onRefresh until a response arrives. While set, pages after the first are ignored.
     */
    private boolean refreshPending = false;
    /**
     * Taken from the ORDER_TYPE argument, defaulting to 1. Type 3 hides amounts in the list, and
     * the value is forwarded to the detail screen.
     */
    private int type = 1;
    private ConsumerDetailsAdapter adapter;
    /**
     * End of the query range, set to the current time in initData and again on each refresh.
     */
    private String nowDate;
    /**
     * Start of the query range. It defaults to one week back and is replaced by selectPosition.
     */
    private String startDate;

    @Override
    protected View getLayoutView() {
        binding = FragmentConsumerDetailsListBinding.inflate(LayoutInflater.from(getContext()));
        return binding.getRoot();
    }

    @Override
    protected void initView(View mView) {
        binding.swipeRefresh.setColorSchemeResources(R.color.colorAccent);
        binding.swipeRefresh.setOnRefreshListener(this);
    }

    @Override
    protected void initData() {
        if(getArguments()!=null){
            type = getArguments().getInt("ORDER_TYPE");
        }
        adapter = new ConsumerDetailsAdapter(new ArrayList<>());
        if(type == 3){
            adapter.isShowAmount(false);
        }
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.view_order_empty, null);
        adapter.setEmptyView(emptyView);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        binding.recContent.setLayoutManager(manager);
        binding.recContent.setAdapter(adapter);
        nowDate = TimerUtils.stampToHTime(Calendar.getInstance().getTimeInMillis());
        // A start already set by selectPosition before initData ran is kept rather than reset to
        // one week.
        if(startDate==null){
            startDate = getWeekDate();
        }

        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Requests the page at pageNo with the current range. Each accepted response
                // advances pageNo.
                presenter.getUserOrderInfoList(pageNo,pageSize,type,startDate,nowDate);
            }
        });
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                UserOrderInfoBean.UserOrderInfo userOrderInfo = (UserOrderInfoBean.UserOrderInfo)adapter.getItem(position);
                // Passes this list's type so the detail screen shows or hides its payment rows
                // accordingly.
                ConsumerDetailsActivity.goConsumerDetailsActivity(getActivity(),userOrderInfo,type);
            }
        });

        // The spinner is turned on by hand, because setRefreshing(true) does not invoke onRefresh.
        binding.swipeRefresh.setRefreshing(true);
        presenter.getUserOrderInfoList(pageNo,pageSize,type,startDate,nowDate);
    }

    @Override
    public ConsumerDetailsListPresenter createPresenter() {
        return new ConsumerDetailsListPresenter();
    }

    @Override
    public ConsumerDetailsListView createView() {
        return this;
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
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showData(Result bookBean) {

    }

    @Override
    public void setUpgrade(UpgradeBean msg) {

    }

    @Override
    public void showToast(String info) {
        Utils.ToastUtils(info);
    }

    @Override
    public void showLoadFailMsg(Throwable mes) {
        // Stops the spinner and re-enables load-more, which onRefresh disabled, then marks the
        // load failed so scrolling can retry. refreshPending is not cleared here.
        binding.swipeRefresh.setRefreshing(false);
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        Utils.ToastUtils(mes.getMessage());
        adapter.getLoadMoreModule().loadMoreFail();
    }

    @Override
    public void getUserOrderInfoBean(UserOrderInfoBean userOrderInfoBean) {
        // A later page that was requested before the refresh belongs to the old list.
        if(refreshPending&&userOrderInfoBean!=null&&userOrderInfoBean.getResult()!=null
                &&userOrderInfoBean.getPage().getBegin()!=0){
            return;
        }
        refreshPending = false;
        binding.swipeRefresh.setRefreshing(false);
        if(userOrderInfoBean!=null&&userOrderInfoBean.getResult()!=null){
            List<UserOrderInfoBean.UserOrderInfo> userOrderInfoList = userOrderInfoBean.getResult();
            adapter.getLoadMoreModule().setEnableLoadMore(true);
            // A page beginning at offset 0 replaces the list, and any other page is appended. This
            // reads getPage() without a null check.
            if(userOrderInfoBean.getPage().getBegin()==0){
                adapter.setList(userOrderInfoList);
            }else {
                adapter.addData(userOrderInfoBean.getResult());
            }
            // With pageSize 10, a page of 7 items calls loadMoreEnd and stops further loading. A
            // page of 10 calls loadMoreComplete, and the next scroll requests pageNo.
            if(userOrderInfoList.size()<pageSize){
                adapter.getLoadMoreModule().loadMoreEnd();
            }else {
                adapter.getLoadMoreModule().loadMoreComplete();
            }
            // pageNo counts accepted responses. It is not derived from the page's begin offset.
            pageNo++;
        }else {
            // Null data or a null result marks the load as failed, with load-more left enabled for
            // a retry.
            adapter.getLoadMoreModule().setEnableLoadMore(true);
            adapter.getLoadMoreModule().loadMoreFail();
        }
    }

    @Override
    public void onRefresh() {
        pageNo = 1;
        // Disabling load-more keeps a scroll from requesting pages of the old list while the new
        // first page is pending. Moving nowDate makes the range end at the moment of refresh.
        refreshPending = true;
        nowDate = TimerUtils.stampToHTime(Calendar.getInstance().getTimeInMillis());
        // The null checks let onRefresh run before initData has built the adapter or before the
        // presenter exists.
        if(adapter!=null){
            adapter.getLoadMoreModule().setEnableLoadMore(false);
        }
        if(presenter!=null){
            presenter.getUserOrderInfoList(pageNo,pageSize,type,startDate,nowDate);
        }
    }

    /**
     * Maps 0 to one week back, 1 to one month back and 2 to three months back. Any other value
     * keeps the previous start but still refreshes. binding must already be inflated.
     */
    public void selectPosition(int position){
        if(position==0){
            startDate = getWeekDate();
        }else if(position==1){
            startDate = getMonthDate(1);
        }else if(position==2){
            startDate = getMonthDate(3);
        }
        binding.swipeRefresh.setRefreshing(true);
        onRefresh();
    }

    /**
     * Subtracts seven days from now, keeping the time of day, and formats the result with
     * stampToHTime.
     */
    private String getWeekDate(){
        Date d = new Date();
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        c.add(Calendar.DATE,-7);
        return TimerUtils.stampToHTime(c.getTimeInMillis());
    }

    /**
     * Calendar.add on MONTH clamps the day, so the 31st minus one month lands on the last day of a
     * shorter month.
     */
    private String getMonthDate(int befor){
        Date d = new Date();
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        c.add(Calendar.MONTH,-befor);
        return TimerUtils.stampToHTime(c.getTimeInMillis());
    }
}
