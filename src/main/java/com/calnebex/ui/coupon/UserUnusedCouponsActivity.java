/*
 * Screen that shows a paged coupon list with swipe-to-refresh and automatic load-more. initData
 * sets up the adapter and layout and then requests page pageNo. Each successful reply replaces or
 * appends the adapter's data and advances pageNo. Refresh resets pageNo to 0 and disables
 * load-more until a reply arrives. The presenter makes the network call and calls back through
 * findUnusedCoupons or showLoadFailMsg.
 */
package com.calnebex.ui.coupon;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.hjq.toast.Toaster;
import com.sylelio.melrarix.Model;
import com.sylelio.utils.QJUtils;
import com.calnebex.R;
import com.calnebex.adapter.UnusedCouponsAdapter;
import com.calnebex.bean.UserUnusedCouponsBean;
import com.calnebex.databinding.ActivityUserUnusedCouponsBinding;
import com.calnebex.view.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class UserUnusedCouponsActivity extends BaseActivity<Model,UserUnusedCouponsView,UserUnusedCouponsPresenter>
        implements UserUnusedCouponsView, SwipeRefreshLayout.OnRefreshListener {
    private ActivityUserUnusedCouponsBinding binding;
    /**
     * Next page index to request. It starts at 0, rises after each delivered page and is reset to
     * 0 by onRefresh.
     */
    private int pageNo=0;
    /**
     * Also the last-page test: a reply with fewer items than this ends load-more.
     */
    private final int pageSize=10;
    private UnusedCouponsAdapter adapter;
    @Override
    public View getLayoutId() {
        binding=ActivityUserUnusedCouponsBinding.inflate(LayoutInflater.from(this));
        return binding.getRoot();
    }

    @Override
    public void initData() {
        adapter=new UnusedCouponsAdapter(new ArrayList<>());
        View emptyView = LayoutInflater.from(this).inflate(R.layout.view_coupon_empty, null);
        adapter.setEmptyView(emptyView);
        // Tablets get a three-column grid and other devices a single-column list. The same adapter
        // serves both.
        if (QJUtils.isPad()) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
            binding.recContent.setLayoutManager(gridLayoutManager);
        }else {
            LinearLayoutManager layoutManager=new LinearLayoutManager(this);
            binding.recContent.setLayoutManager(layoutManager);
        }
        binding.recContent.setAdapter(adapter);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Asks for the current pageNo, which findUnusedCoupons has already moved past the
                // last page it loaded.
                presenter.findUnusedCoupons(pageNo,pageSize);
            }
        });
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        View loadMore = LayoutInflater.from(this).inflate(R.layout.view_foot_user_unused_coupons, null);
        adapter.addFooterView(loadMore);
        binding.swipeRefresh.setRefreshing(true);
        presenter.findUnusedCoupons(pageNo,pageSize);
    }

    @Override
    public LifecycleOwner createLifecycle() {
        return this;
    }

    @Override
    public Model createModel() {
        // No model is supplied, because UserUnusedCouponsPresenter builds its own RetrofitHelper
        // and never reads model.
        return null;
    }

    @Override
    public UserUnusedCouponsView createView() {
        return this;
    }

    @Override
    public void initUI(Bundle savedInstanceState) {
        View viewById = binding.getRoot().findViewById(R.id.user_unused_coupons_head);
        viewById.findViewById(R.id.img_head_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView head_title=viewById.findViewById(R.id.head_title);
        head_title.setText("失效券");
        binding.swipeRefresh.setColorSchemeResources(R.color.colorAccent);
        binding.swipeRefresh.setOnRefreshListener(this);
    }

    @Override
    public UserUnusedCouponsPresenter createPresenter() {
        return new UserUnusedCouponsPresenter();
    }

    @Override
    public void showToast(String info) {

    }

    @Override
    public void showLoadFailMsg(Throwable t) {
        binding.swipeRefresh.setRefreshing(false);
        // Re-enables load-more, which a refresh may have turned off, and marks the load as failed.
        // pageNo is left unchanged, so the next attempt asks for the same page.
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        Toaster.show(t.getMessage());
        adapter.getLoadMoreModule().loadMoreFail();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void findUnusedCoupons(UserUnusedCouponsBean userUnusedCouponsBean) {
        binding.swipeRefresh.setRefreshing(false);
        // A missing bean or result list is handled like an error: load-more is marked failed and
        // pageNo does not advance.
        if (userUnusedCouponsBean==null||userUnusedCouponsBean.getResult()==null||userUnusedCouponsBean.getResult()==null){
            adapter.getLoadMoreModule().setEnableLoadMore(true);
            adapter.getLoadMoreModule().loadMoreFail();
            return;
        }
        List<UserUnusedCouponsBean.ResultBean> list = userUnusedCouponsBean.getResult();
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        // A reply whose page begin is 0 replaces the whole list, as after a refresh; any other
        // begin appends. With pageSize 10, a 10-item reply calls loadMoreComplete and moves pageNo
        // from 0 to 1, while a 4-item reply calls loadMoreEnd.
        if (userUnusedCouponsBean.getPage().getBegin()==0){
            adapter.setList(list);
        }else {
            adapter.addData(list);
        }
        // a short page means there is nothing more to load
        if (list.size()<pageSize){
            adapter.getLoadMoreModule().loadMoreEnd();
        }else {
            adapter.getLoadMoreModule().loadMoreComplete();
        }
        pageNo++;
    }

    @Override
    public void onRefresh() {
        pageNo=0;
        // Turning load-more off during a refresh stops a scroll-triggered request for an old page
        // from competing with the reload of page 0.
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        presenter.findUnusedCoupons(pageNo,pageSize);
    }
}
