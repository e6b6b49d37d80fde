/*
 * One page of the coupon list: a swipe-to-refresh RecyclerView filled page by page from the
 * presenter's findUserCoupons for the status passed to newInstance. initData reads the status,
 * builds the adapter, empty view and load-more hook, then requests page pageNo. Each reply lands
 * in findUserCoupons, which replaces or appends rows and advances pageNo, while onRefresh resets
 * pageNo to zero. The status-0 page also pushes per-type counts into its host
 * UserCouponListActivity's tab titles on its first page. Tapping a coupon's use button runs
 * account, real-name and coupon-type checks before opening the web recharge page.
 */
package com.calnebex.ui.coupon;

import android.animation.Animator;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.gson.Gson;
import com.hjq.toast.Toaster;
import com.sylelio.baselibrary.toast.ToastUtils;
import com.sylelio.utils.QJUtils;
import com.calnebex.MyApplication;
import com.calnebex.R;
import com.calnebex.adapter.CouponListAdapter;
import com.calnebex.adapter.CouponListLoadMoreView;
import com.calnebex.api.Api;
import com.calnebex.bean.FindUserCouponsBean;
import com.calnebex.bean.Result;
import com.calnebex.bean.UpgradeBean;
import com.calnebex.bean.WebPayCoupon;
import com.calnebex.databinding.FragmentUserCouponListBinding;
import com.calnebex.ui.paymanage.WebPayActivity;
import com.calnebex.ui.realname.RealNameListActivity;
import com.calnebex.utils.SPUtils;
import com.calnebex.utils.UserInforUtils;
import com.calnebex.view.BaseLazyFragment;

import java.util.ArrayList;
import java.util.List;

import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

public class UserCouponListFragment extends BaseLazyFragment<UserCouponListModel, UserCouponListView, UserCouponListPresenter> implements UserCouponListView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Argument key under which newInstance stores the status.
     */
    public static final String COUPON_STATUS = "COUPON_STATUS";

    private CouponListAdapter adapter;
    private FragmentUserCouponListBinding binding;

    /**
     * Rows asked for per request. A reply shorter than this ends load-more.
     */
    private final int pageSize = 10;
    /**
     * Index of the next page to request. It starts at 0, goes up by one after each reply with a
     * list, and onRefresh sets it back to 0.
     */
    private int pageNo = 0;
    /**
     * Status filter sent with every request. It stays 0 when the fragment has no arguments.
     */
    private int status = 0;

    public UserCouponListFragment() {
    }

    /**
     * The status travels in the arguments Bundle, which Android restores when it recreates the
     * fragment through the empty constructor.
     */
    public static UserCouponListFragment newInstance(int status) {
        UserCouponListFragment fragment = new UserCouponListFragment();
        Bundle args = new Bundle();
        args.putInt(COUPON_STATUS, status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        if (getArguments() != null) {
            status = getArguments().getInt(COUPON_STATUS);
        }

        adapter = new CouponListAdapter(new ArrayList<>(), false);
        adapter.setShowNew(true);
        // Called after the adapter exists, because addEmptyView hands its view to the adapter.
        addEmptyView();
        // Tablets get a three-column grid; other devices get a single list.
        if (QJUtils.isPad()) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
            binding.recContent.setLayoutManager(gridLayoutManager);
        } else {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            binding.recContent.setLayoutManager(linearLayoutManager);
        }
        binding.recContent.setAdapter(adapter);
        adapter.getLoadMoreModule().setLoadMoreView(new CouponListLoadMoreView(getActivity()));
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more asks for the page at the current pageNo with the same size and status
                // as the first load.
                presenter.findUserCoupons(pageNo, pageSize, status);
            }
        });
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        // The spinner is shown for the first load and cleared by findUserCoupons or
        // showLoadFailMsg.
        binding.swipeRefresh.setRefreshing(true);
        presenter.findUserCoupons(pageNo, pageSize, status);

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
                FindUserCouponsBean.ResultBean.CouponVoListBean couponVoListBean = adapter.getData().get(i);

                int vid = view.getId();
                // The use button starts the recharge flow; the rule area toggles the row's rule
                // text.
                if (vid == R.id.tv_coupon_use) {
                    goWebPay(couponVoListBean);

                } else if (vid == R.id.ll_rule) {
                    adapter.getData().get(i).setShowRule(!couponVoListBean.isShowRule());
                    // Only the tapped row is rebound, so the rest of the list keeps its state.
                    adapter.notifyItemChanged(i);

                }
            }
        });
    }

    /**
     * Account type 3 is stopped with a toast, and a real state other than 2 opens the real-name
     * dialog. Only coupon types 2 and 3 open the recharge page.
     */
    private void goWebPay(FindUserCouponsBean.ResultBean.CouponVoListBean couponBean) {
        if (UserInforUtils.getAccountType(getContext()) == 3) {
            ToastUtils.show("当前账号不支持充值，请联系主账号操作");
            return;
        }
        if (!checkRealName()) {
            getRealName();
            return;
        }

        if (couponBean.getCouponType() == 2 || couponBean.getCouponType() == 3) {
            String token = SPUtils.getString(MyApplication.mContext, "SPUTILS_TOKEN", "");
            WebPayCoupon webPayCoupon = new WebPayCoupon(couponBean.getId(), couponBean.getCouponType(),
                    couponBean.getTotalValue(), couponBean.getCode(), couponBean.getThresholdValue());
            // The JSON is Base64-encoded on one line and then URL-encoded, because Base64 output
            // may contain '+', '/' and '='.
            String state = Uri.encode(Base64.encodeToString(new Gson().toJson(webPayCoupon).getBytes(), Base64.NO_WRAP));

            String url = Api.IsWebHead() + Api.IsCalneBex()
                    + "billing/app/recharge?state=" + state
                    + "&token=" + token;
            WebPayActivity.goWebPayActivity(getActivity(), url);
        }

    }

    private boolean checkRealName() {
        int realState = UserInforUtils.getRealState(getContext());
        return realState == 2;
    }

    public void getRealName() {
        // Back and outside taps are both disabled. The no button dismisses, and the yes callback
        // decides what happens.
        Layer layer = AnyLayer.dialog(getContext())
                .contentView(R.layout.pop_real_name)
                .backgroundColorInt(getResources().getColor(R.color.dialog_bg))
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(@NonNull View target) {
                        return AnimatorHelper.createBottomAlphaInAnim(target);
                    }

                    @Override
                    public Animator createOutAnimator(@NonNull View target) {
                        return AnimatorHelper.createBottomAlphaOutAnim(target);
                    }
                })
                .onClickToDismiss(R.id.fl_dialog_no)
                .onClick((layer1, v) -> {
                    // Read at click time. A type-3 account only closes the dialog; others open
                    // RealNameListActivity first.
                    int type = UserInforUtils.getAccountType(getContext());
                    if (presenter != null) {
                        if (type != 3) {
                            startActivity(new Intent(getContext(), RealNameListActivity.class));
                        }
                    }
                    layer1.dismiss();
                }, R.id.fl_dialog_yes);
        layer.show();
        TextView msg = layer.getView(R.id.tv_dialog_content);
        TextView yesBtn = layer.getView(R.id.tv_dialog_yes);
        int type = UserInforUtils.getAccountType(getContext());
        // For type 3 the no button is hidden and other texts are shown, so yes is the only way to
        // close.
        if (type == 3) {
            msg.setText(getResources().getString(R.string.real_name_dialog_sub_msg));
            FrameLayout fl_dialog_no = layer.getView(R.id.fl_dialog_no);
            fl_dialog_no.setVisibility(View.GONE);
            yesBtn.setText(getResources().getString(R.string.real_name_dialog_sub_yes));
        } else {
            msg.setText(getResources().getString(R.string.real_name_dialog_msg));
            yesBtn.setText(getResources().getString(R.string.real_name_dialog_yes));
        }
    }

    /**
     * Shown by the adapter when the list is empty. Its link opens UserUnusedCouponsActivity.
     */
    private void addEmptyView() {
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.view_coupon_empty, null);
        TextView tvSee = emptyView.findViewById(R.id.tv_see_invalid_coupon);
        tvSee.setVisibility(View.VISIBLE);
        tvSee.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), UserUnusedCouponsActivity.class);
            getActivity().startActivity(intent);
        });
        adapter.setEmptyView(emptyView);
    }

    @Override
    protected void initView(View view) {
        binding.swipeRefresh.setColorSchemeResources(R.color.colorAccent);
        // A pull gesture calls onRefresh on this fragment.
        binding.swipeRefresh.setOnRefreshListener(this);
    }

    @Override
    protected View getLayoutView() {
        binding = FragmentUserCouponListBinding.inflate(LayoutInflater.from(getActivity()));
        return binding.getRoot();
    }

    @Override
    public UserCouponListModel createModel() {
        return new UserCouponListModelImp();
    }

    @Override
    public UserCouponListPresenter createPresenter() {
        return new UserCouponListPresenter();
    }

    @Override
    public void showToast(String info) {
        Toaster.show(info);
    }

    /**
     * Left empty, because the swipe spinner and the load-more footer already show loading.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * Stops the spinner and turns load-more back on, since onRefresh turned it off. The error
     * message is shown and the footer is marked as failed.
     */
    @Override
    public void showLoadFailMsg(Throwable t) {
        binding.swipeRefresh.setRefreshing(false);
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        Toaster.show(t.getMessage());
        adapter.getLoadMoreModule().loadMoreFail();
    }

    @Override
    public UserCouponListView createView() {
        return this;
    }

    /**
     * Handles one page reply, first updating tab counts and then the list.
     */
    @Override
    public void findUserCoupons(FindUserCouponsBean userCoupons) {
        // Only the status-0 page, on its first page, writes the counts. The cast requires the host
        // to be a UserCouponListActivity.
        if (status == 0 && pageNo == 0) {
            if(userCoupons.getResult() != null && userCoupons.getResult().getCountMap() != null){
                // Example: reduce 2, increase 1, instead 3 gives "全部(6)", "代金券(3)", "满减券(2)" and
                // "满赠券(1)".
                FindUserCouponsBean.ResultBean.CountMapBean countMap = userCoupons.getResult().getCountMap();

                int reduceNum = countMap.getReduceNum();//满减
                int increaseNum = countMap.getIncreaseNum();//满增
                int insteadNum = countMap.getInsteadNum();//代金

                ((UserCouponListActivity) getActivity()).setStateCouponNum(0, insteadNum + reduceNum + increaseNum);
                ((UserCouponListActivity) getActivity()).setStateCouponNum(1, insteadNum);
                ((UserCouponListActivity) getActivity()).setStateCouponNum(2, reduceNum);
                ((UserCouponListActivity) getActivity()).setStateCouponNum(3, increaseNum);

            }else {
                ((UserCouponListActivity) getActivity()).setStateCouponNum(0, 0);
                ((UserCouponListActivity) getActivity()).setStateCouponNum(1, 0);
                ((UserCouponListActivity) getActivity()).setStateCouponNum(2, 0);
                ((UserCouponListActivity) getActivity()).setStateCouponNum(3, 0);
            }
        }


        // The spinner stops for every reply, whether it carries rows or not.
        binding.swipeRefresh.setRefreshing(false);
        if (userCoupons != null && userCoupons.getResult() != null
                && userCoupons.getResult().getCouponVoList() != null) {
            List<FindUserCouponsBean.ResultBean.CouponVoListBean> list = userCoupons.getResult().getCouponVoList();
            adapter.getLoadMoreModule().setEnableLoadMore(true);
            // The server's page begin, not the local pageNo, decides whether to replace the rows
            // (begin 0) or append them.
            if (userCoupons.getPage().getBegin() == 0) {
                adapter.setList(list);
            } else {
                adapter.addData(list);
            }
            // With a page size of 10, a reply of 10 rows keeps load-more open, while 7 rows ends
            // it so no further page is requested.
            if (list.size() < pageSize) {
                adapter.getLoadMoreModule().loadMoreEnd();
            } else {
                adapter.getLoadMoreModule().loadMoreComplete();
            }
            // The counter only advances when a list arrived, so a failed reply asks for the same
            // page again on retry.
            pageNo++;
        } else {
            // A reply without a list re-enables load-more and marks it as failed.
            adapter.getLoadMoreModule().setEnableLoadMore(true);
            adapter.getLoadMoreModule().loadMoreFail();
        }
    }

    @Override
    public void onRefresh() {
        // pageNo returns to 0 and load-more is turned off while the first page reloads;
        // findUserCoupons or showLoadFailMsg turns it back on.
        pageNo = 0;
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        presenter.findUserCoupons(pageNo, pageSize, status);
    }

    @Override
    public LifecycleOwner createLifecycle() {
        return this;
    }

    /**
     * Left empty, as this page has no use for upgrade data.
     */
    @Override
    public void setUpgrade(UpgradeBean msg) {

    }

    @Override
    public void showData(Result bookBean) {

    }

    /**
     * Left empty, because the claim banner is handled by the host activity.
     */
    @Override
    public void getActivityCouponList(List<FindUserCouponsBean.ResultBean.CouponVoListBean> couponBean) {

    }

}
