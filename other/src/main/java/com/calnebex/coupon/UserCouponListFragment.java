/*
 * Shows one tab of the user's coupons as a paged list with pull-to-refresh, 10 rows per page,
 * where the status tab comes from the fragment arguments. initData builds the adapter and asks the
 * presenter for the first page. The presenter answers through findUserCoupons or showLoadFailMsg,
 * which replace or append rows, set the load-more state and advance pageNo. A swipe refresh resets
 * pageNo to 0 and sends the same request again. On the status-0 tab the first page also pushes
 * per-tab counts to the host UserCouponListActivity, and tapping a coupon's use button checks
 * account type and real-name state before opening a web recharge page that carries the coupon.
 */
package com.calnebex.coupon;

import android.animation.Animator;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.gson.Gson;
import com.calnebex.R;
import com.calnebex.adapter.CouponListAdapter;
import com.calnebex.adapter.CouponListLoadMoreView;
import com.calnebex.api.Api;
import com.calnebex.baselibrary.toast.ToastUtils;
import com.calnebex.bean.FindUserCouponsBean;
import com.calnebex.bean.Result;
import com.calnebex.bean.UpgradeBean;
import com.calnebex.bean.WebPayCoupon;
import com.calnebex.databinding.FragmentUserCouponListBinding;
import com.calnebex.myapplication.MyApplication;
import com.calnebex.realname.RealNameListActivity;
import com.calnebex.utils.SPUtils;
import com.calnebex.utils.UserInforUtils;
import com.calnebex.utils.Utils;
import com.calnebex.view.BaseLazyFragment;
import com.calnebex.webview.WebPayActivity;

import java.util.ArrayList;
import java.util.List;

import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

/**
 * 优惠券列表
 */
public class UserCouponListFragment extends BaseLazyFragment<UserCouponListModel, UserCouponListView, UserCouponListPresenter> implements UserCouponListView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Bundle key that newInstance writes the status tab under and initData reads it back from.
     */
    public static final String COUPON_STATUS = "COUPON_STATUS";

    private FragmentUserCouponListBinding binding;
    private CouponListAdapter adapter;
    /**
     * Next page index to request. It starts at 0, onRefresh resets it, and it rises by one only
     * after a page arrives in findUserCoupons, so a failed load asks for the same page again.
     */
    private int pageNo = 0;
    private int pageSize = 10;
    /**
     * Status tab, sent to the presenter as the request type. It stays 0 when there are no
     * arguments, and tab 0 is the only one that reports per-type counts to the host activity.
     */
    private int status = 0;

    /**
     * Factory that puts the status into the fragment arguments, so initData can read it even after
     * the fragment is re-created.
     */
    public static UserCouponListFragment newInstance(int status) {
        UserCouponListFragment fragment = new UserCouponListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(COUPON_STATUS, status);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Wires up the list and fires the first request. addEmptyView must run after the adapter is
     * created, because it attaches the empty view to that adapter.
     */
    @Override
    protected void initData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            status = arguments.getInt(COUPON_STATUS);
        }
        // Starts with an empty list, so the empty view shows until the first page arrives.
        adapter = new CouponListAdapter(new ArrayList<>(), false);
        adapter.setShowNew(true);
        addEmptyView();
        // Tablets get a three-column grid and phones a single column; both use the same adapter.
        if (Utils.isPad(getActivity())) {
            GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
            binding.recContent.setLayoutManager(layoutManager);
        } else {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            binding.recContent.setLayoutManager(layoutManager);
        }
        binding.recContent.setAdapter(adapter);
        adapter.getLoadMoreModule().setLoadMoreView(new CouponListLoadMoreView(getActivity()));
        // Load-more asks for the current pageNo, which findUserCoupons has already moved past the
        // last page received.
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                presenter.findUserCoupons(pageNo, pageSize, status);
            }
        });
        // Load-more fires by itself when the list is scrolled to its end.
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        // Shows the spinner for the first load; findUserCoupons or showLoadFailMsg turns it off.
        binding.swipeRefresh.setRefreshing(true);
        presenter.findUserCoupons(pageNo, pageSize, status);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The row bean is read before the branch, so both the use button and the rule
                // toggle act on the tapped row.
                FindUserCouponsBean.ResultBean.CouponVoListBean bean = adapter.getData().get(position);
                int id = view.getId();
                if (id == R.id.tv_coupon_use) {
                    //充值
                    goWebPay(bean);
                } else if (id == R.id.ll_rule) {
                    // Flips the row's rule flag in place and redraws only that row.
                    adapter.getData().get(position).setShowRule(!bean.isShowRule());
                    adapter.notifyItemChanged(position);
                }
            }
        });
    }

    /**
     * The checks run in order. Account type 3 is refused with a toast first. A missing real-name
     * verification opens the dialog next. Only then is a coupon of type 2 or 3 sent to the
     * recharge page; other coupon types do nothing here.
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
            // The auth token comes from shared preferences. It is an empty string when none is
            // stored, and it goes into the URL as it is.
            String token = SPUtils.getString(MyApplication.mContext, "SPUTILS_TOKEN", "");
            WebPayCoupon webPayCoupon = new WebPayCoupon(couponBean.getId(),
                    couponBean.getCouponType(), couponBean.getTotalValue(), couponBean.getCode());
            String json = new Gson().toJson(webPayCoupon);
            // The coupon JSON is Base64-encoded without line breaks and then URL-escaped, because
            // Base64 output can contain '+', '/' and '=', which would otherwise break the query
            // string.
            String state = Uri.encode(Base64.encodeToString(json.getBytes(), Base64.NO_WRAP));
            // Api.IsWebHead() and Api.IsCalneBex() are joined ahead of the recharge path, with
            // state and token added as query parameters.
            String url = Api.IsWebHead() + Api.IsCalneBex() +
                    "billing/app/recharge?state=" + state + "&token=" + token;
            WebPayActivity.goWebPayActivity(getActivity(), url);
        }
    }

    // 是否实名认证
    private boolean checkRealName() {
        // Only real-name state 2 counts as verified; any other code makes goWebPay open the
        // dialog.
        int code = UserInforUtils.getRealState(getContext());
        return code == 2;
    }

    // 实名认证
    public void getRealName() {
        // Modal dialog that ignores outside taps and the back key, so the user has to pick a
        // button; the no button only dismisses it.
        Layer layer = AnyLayer.dialog(getContext()).contentView(R.layout.pop_real_name)
                .backgroundColorInt(getResources().getColor(R.color.dialog_bg))
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(View content) {
                        return AnimatorHelper.createBottomAlphaInAnim(content);
                    }

                    @Override
                    public Animator createOutAnimator(View content) {
                        return AnimatorHelper.createBottomAlphaOutAnim(content);
                    }
                })
                .onClickToDismiss(new int[]{R.id.fl_dialog_no})
                .onClick((layer1, v) -> {
                    // The yes button opens the real-name list only for accounts other than type 3,
                    // and only while the presenter exists. The dialog closes in either case.
                    int accountType = UserInforUtils.getAccountType(getContext());
                    if (presenter != null && accountType != 3) {
                        startActivity(new Intent(getContext(), RealNameListActivity.class));
                    }
                    layer1.dismiss();
                }, R.id.fl_dialog_yes);

        layer.show();

        TextView tvContent = (TextView) layer.getView(R.id.tv_dialog_content);
        TextView tvSure = (TextView) layer.getView(R.id.tv_dialog_yes);
        // Account type 3 sees a different message and only the confirm button, which for that type
        // just closes the dialog.
        if (UserInforUtils.getAccountType(getContext()) == 3) {
            tvContent.setText(getResources().getString(R.string.real_name_dialog_sub_msg));
            ((FrameLayout) layer.getView(R.id.fl_dialog_no)).setVisibility(View.GONE);
            tvSure.setText(getResources().getString(R.string.real_name_dialog_sub_yes));
        } else {
            tvContent.setText(getResources().getString(R.string.real_name_dialog_msg));
            tvSure.setText(getResources().getString(R.string.real_name_dialog_yes));
        }
    }


    /**
     * Builds the view shown when the adapter holds no coupons. Its link opens
     * UserUnusedCouponsActivity.
     */
    private void addEmptyView() {
        //添加空布局
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.view_coupon_empty, null);
        TextView tv_see_invalid_coupon = rootView.findViewById(R.id.tv_see_invalid_coupon);
        tv_see_invalid_coupon.setVisibility(View.VISIBLE);
        tv_see_invalid_coupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //查看已失效优惠券
                Intent intent = new Intent(getActivity(), UserUnusedCouponsActivity.class);
                getActivity().startActivity(intent);
            }
        });
        adapter.setEmptyView(rootView);
    }

    @Override
    protected void initView(View rootView) {
        // A pull-to-refresh calls back into onRefresh on this fragment.
        binding.swipeRefresh.setColorSchemeResources(R.color.colorAccent);
        binding.swipeRefresh.setOnRefreshListener(this);
    }

    @Override
    protected View getLayoutView() {
        // The layout comes from view binding. initView, initData and the response callbacks all
        // use binding.swipeRefresh through it.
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

    /**
     * The swipe-refresh spinner serves as the progress indicator, so these presenter hooks do
     * nothing.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showToast(String msg) {
        com.calnebex.utils.Utils.ToastUtils(msg);
    }

    @Override
    public void showLoadFailMsg(Throwable ex) {
        // On failure this stops the spinner and re-enables load-more, which onRefresh may have
        // turned off. It then toasts the error message and marks load-more failed, so the user can
        // retry the same pageNo.
        binding.swipeRefresh.setRefreshing(false);
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        com.calnebex.utils.Utils.ToastUtils(ex.getMessage());
        adapter.getLoadMoreModule().loadMoreFail();
    }

    @Override
    public void showData(Result result) {

    }

    @Override
    public void setUpgrade(UpgradeBean msg) {

    }

    @Override
    public void findUserCoupons(FindUserCouponsBean bean) {
        //获取各状态优惠券的数量
        if (status == 0 && pageNo == 0) {
            // Counts are pushed only for the first page of status 0. With counts 2, 1 and 4 for
            // the three types, tab 0 gets 7 and tabs 1 to 3 get 2, 1 and 4. A missing count map
            // sets all four tabs to zero. The casts require the host to be UserCouponListActivity.
            if (bean != null && bean.getResult() != null && bean.getResult().getCountMap() != null) {
                FindUserCouponsBean.ResultBean.CountMapBean countMapBean = bean.getResult().getCountMap();
                int useableNum = countMapBean.getInsteadNum(); // 代金
                int unUseNum = countMapBean.getReduceNum(); // 减免
                int voiceBindNum = countMapBean.getIncreaseNum(); // 加送
                ((UserCouponListActivity) getActivity()).setStateCouponNum(0, (useableNum + unUseNum + voiceBindNum));//未使用
                ((UserCouponListActivity) getActivity()).setStateCouponNum(1, useableNum);//代金
                ((UserCouponListActivity) getActivity()).setStateCouponNum(2, unUseNum);//减免
                ((UserCouponListActivity) getActivity()).setStateCouponNum(3, voiceBindNum);//加送
            } else {
                ((UserCouponListActivity) getActivity()).setStateCouponNum(0, 0);//未使用
                ((UserCouponListActivity) getActivity()).setStateCouponNum(1, 0);//代金
                ((UserCouponListActivity) getActivity()).setStateCouponNum(2, 0);//减免
                ((UserCouponListActivity) getActivity()).setStateCouponNum(3, 0);//加送
            }
        }
        // The spinner stops on every response, including the empty or malformed ones handled next.
        binding.swipeRefresh.setRefreshing(false);
        // A missing result or list is handled like a failed load: load-more is re-enabled and
        // marked failed, and pageNo is not advanced.
        if (bean == null || bean.getResult() == null || bean.getResult().getCouponVoList() == null) {
            adapter.getLoadMoreModule().setEnableLoadMore(true);
            adapter.getLoadMoreModule().loadMoreFail();
            return;
        }
        List<FindUserCouponsBean.ResultBean.CouponVoListBean> couponList = bean.getResult().getCouponVoList();
        adapter.getLoadMoreModule().setEnableLoadMore(true);

        // The server's page begin offset, not pageNo, decides whether to replace or append. A
        // begin of 0 replaces the whole list, so a refresh drops old rows.
        if (bean.getPage().getBegin() == 0) {
            adapter.setList(couponList);
        } else {
            adapter.addData(couponList);
        }
        // A short page ends paging. With pageSize 10, a page of 7 rows calls loadMoreEnd. A page
        // of exactly 10 calls loadMoreComplete and allows one more request, even if that next page
        // comes back empty.
        if (couponList.size() < pageSize) {
            adapter.getLoadMoreModule().loadMoreEnd();
        } else {
            adapter.getLoadMoreModule().loadMoreComplete();
        }
        // Advanced only after a page is handled, so the next load-more asks for the following
        // page.
        pageNo++;
    }

    @Override
    public void getActivityCouponList(List<FindUserCouponsBean.ResultBean.CouponVoListBean> couponList) {
    }

    @Override
    public void getGrantCouponSuc(List<FindUserCouponsBean.ResultBean.CouponVoListBean> couponList) {
    }

    @Override
    public void onRefresh() {
        // Restarts from the first page. Load-more stays disabled while the refresh runs, so the
        // two cannot request at the same time; the response handlers turn it back on.
        pageNo = 0;
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        presenter.findUserCoupons(pageNo, pageSize, status);
    }


    @Override
    public LifecycleOwner createLifecycle() {
        // The fragment serves as its own lifecycle owner and, in createView, as its own MVP view.
        return this;
    }

    @Override
    public UserCouponListView createView() {
        return this;
    }
}
