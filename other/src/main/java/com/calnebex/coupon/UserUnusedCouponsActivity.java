/*
 * Shows the user's expired-coupon list in a RecyclerView that is a 3-column grid on tablets and a
 * single column elsewhere, loading it page by page from the server through
 * UserUnusedCouponsPresenter. initData asks for page 0, the adapter's auto load-more asks for each
 * later page, and pull-to-refresh starts again from page 0. The presenter answers through
 * findUnusedCoupons or showLoadFailMsg. pageNo is the one piece of state that the request side and
 * those callbacks share.
 */
package com.calnebex.coupon;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.melrarix.Model;
import com.calnebex.R;
import com.calnebex.adapter.UnusedCouponsAdapter;
import com.calnebex.bean.UserUnusedCouponsBean;
import com.calnebex.databinding.ActivityUserUnusedCouponsBinding;
import com.calnebex.utils.Utils;
import com.calnebex.view.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户优惠卷失效卷页面
 **/
public class UserUnusedCouponsActivity extends BaseActivity<Model,UserUnusedCouponsView,UserUnusedCouponsPresenter>
        implements UserUnusedCouponsView, SwipeRefreshLayout.OnRefreshListener {

    private ActivityUserUnusedCouponsBinding binding;
    private UnusedCouponsAdapter adapter;
    /**
     * Index of the next page to request. It advances only after a page arrives, so a failed load
     * asks for the same page again.
     */
    private int pageNo=0;
    private int pageSize=10;

    @Override
    public View getLayoutId() {
        binding= ActivityUserUnusedCouponsBinding.inflate(LayoutInflater.from(this));
        return binding.getRoot();
    }

    @Override
    public void initData() {
        adapter=new UnusedCouponsAdapter(new ArrayList<>());
        View view = LayoutInflater.from(this).inflate(R.layout.view_coupon_empty, null);
        adapter.setEmptyView(view);
        if (Utils.isPad(this)){
            GridLayoutManager manager = new GridLayoutManager(this, 3);
            binding.recContent.setLayoutManager(manager);
        }else {
            LinearLayoutManager manager = new LinearLayoutManager(this);
            binding.recContent.setLayoutManager(manager);
        }
        binding.recContent.setAdapter(adapter);
        // Fires when the user scrolls near the end of the list and requests pageNo, which
        // findUnusedCoupons has already moved past the last page received.
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                presenter.findUnusedCoupons(pageNo, pageSize);
            }
        });
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        View footView = LayoutInflater.from(this).inflate(R.layout.view_foot_user_unused_coupons, null);
        adapter.addFooterView(footView);
        // The spinner for the first load is switched on by hand, because setRefreshing does not
        // call onRefresh.
        binding.swipeRefresh.setRefreshing(true);
        presenter.findUnusedCoupons(pageNo, pageSize);
    }

    @Override
    public void initUI() {
        binding.getRoot().findViewById(R.id.user_unused_coupons_head)
                .findViewById(R.id.img_head_back)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        ((TextView)binding.getRoot().findViewById(R.id.user_unused_coupons_head)
                .findViewById(R.id.head_title)).setText("失效券");
        binding.swipeRefresh.setColorSchemeResources(R.color.colorAccent);
        binding.swipeRefresh.setOnRefreshListener(this);
    }

    @Override
    public UserUnusedCouponsPresenter createPresenter() {
        return new UserUnusedCouponsPresenter();
    }

    @Override
    public void showLoadFailMsg(Throwable t) {
        binding.swipeRefresh.setRefreshing(false);
        // Re-enables load-more and marks it failed so loading can be tried again; pageNo is left
        // unchanged.
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        Utils.ToastUtils(t.getMessage());
        adapter.getLoadMoreModule().loadMoreFail();
    }

    @Override
    public void findUnusedCoupons(UserUnusedCouponsBean bean) {
        binding.swipeRefresh.setRefreshing(false);
        if (bean == null || bean.getResult()==null ||bean.getResult()==null) {
            adapter.getLoadMoreModule().setEnableLoadMore(true);
            adapter.getLoadMoreModule().loadMoreFail();
            return;
        }
        List<UserUnusedCouponsBean.ResultBean> list = bean.getResult();
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        // The server's page begin decides between replacing and appending: begin 0 (a first load
        // or a refresh) replaces the list, and any other value adds to it.
        if (bean.getPage().getBegin()==0) {
            adapter.setList(list);
        } else {
            adapter.addData(list);
        }
        // A short page means there is no more data. With pageSize 10, a page of 7 items ends
        // loading, while a page of exactly 10 lets another load-more fire.
        if (list.size() < pageSize) {
            adapter.getLoadMoreModule().loadMoreEnd();
        } else {
            adapter.getLoadMoreModule().loadMoreComplete();
        }
        // Counts the page just shown: after page 0 arrives, pageNo becomes 1 for the next
        // load-more.
        pageNo++;

    }

    @Override
    public void onRefresh() {
        pageNo=0;
        // Load-more is switched off during a refresh so it cannot request a page while the list is
        // being reset; both callbacks switch it back on.
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        presenter.findUnusedCoupons(pageNo,pageSize);
    }

    @Override
    public LifecycleOwner createLifecycle() {
        return this;
    }

    @Override
    public Model createModel() {
        // There is no model, because the presenter builds its own Retrofit client for each
        // request.
        return null;
    }

    @Override
    public UserUnusedCouponsView createView() {
        return this;
    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void showToast(String info) {

    }
}
