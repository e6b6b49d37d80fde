/*
 * Shows the user's coupons in four tabbed pages and offers a dialog for claiming pending activity
 * coupons in one step. initData wires the tabs to the pager and asks the presenter for claimable
 * coupons; the presenter answers through getActivityCouponList, which reveals a banner that opens
 * the claim dialog. Claiming posts the collected activity ids, and getGrantCouponSuc then turns
 * the same dialog into a list of granted coupons. Tapping a granted coupon of type 2 or 3 passes
 * account-type and real-name checks before opening the web recharge page with the coupon encoded
 * in the URL. The couponReady flag and the couponLayer/couponReceiveAdapter fields are shared
 * between the dialog builder and the grant callback.
 */
package com.calnebex.coupon;

import android.animation.Animator;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.calnebex.R;
import com.calnebex.adapter.CouponDialogListAdapter;
import com.calnebex.adapter.CouponFragmentAdapter;
import com.calnebex.api.Api;
import com.calnebex.baselibrary.toast.ToastUtils;
import com.calnebex.baselibrary.utils.DisplayUtil;
import com.calnebex.bean.FindUserCouponsBean;
import com.calnebex.bean.WebPayCoupon;
import com.calnebex.databinding.ActivityUserCouponListBinding;
import com.calnebex.myapplication.MyApplication;
import com.calnebex.realname.RealNameListActivity;
import com.calnebex.utils.ResUtil;
import com.calnebex.utils.SPUtils;
import com.calnebex.utils.UserInforUtils;
import com.calnebex.utils.Utils;
import com.calnebex.view.BaseActivity;
import com.calnebex.webview.WebPayActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

/**
 * 我的优惠券
 */
public class UserCouponListActivity extends BaseActivity<UserCouponListModel, UserCouponListView, UserCouponListPresenter> implements UserCouponListView {
    private ActivityUserCouponListBinding binding;
    /**
     * Tab labels in display order; their index matches the page index the pager adapter receives,
     * and setStateCouponNum and setTabSelected look labels up by that same index.
     */
    private String[] titles = {"全部", "代金券", "满减券", "满赠券"};
    private List<String> mTitles;
    private CouponFragmentAdapter adapter;
    private CouponDialogListAdapter couponReceiveAdapter;
    /**
     * Claimable coupons from the last getActivityCouponList call; the banner click listener reads
     * this field when it fires, not the list captured at registration.
     */
    private List<FindUserCouponsBean.ResultBean.CouponVoListBean> couponReceiveList;
    /**
     * Claim dialog built by registerUserDialog; getGrantCouponSuc looks views up in it, so it must
     * have been shown before a grant result arrives.
     */
    private Layer couponLayer;
    // 是否领取成功
    private boolean couponReady = false;


    @Override
    public View getLayoutId() {
        // The binding is created here, so every later method that touches binding depends on the
        // base class calling getLayoutId first.
        binding = ActivityUserCouponListBinding.inflate(LayoutInflater.from(this));
        return binding.getRoot();
    }

    @Override
    public void initData() {
        mTitles = new ArrayList<>();
        mTitles.addAll(Arrays.asList(titles));

        // The pager adapter receives the same title list, so it creates one page per title.
        adapter = new CouponFragmentAdapter(getSupportFragmentManager(), mTitles);
        binding.viewpager.setAdapter(adapter);

        //关联ViewPager
        binding.tablayout.setupWithViewPager(binding.viewpager);
        //绑定自定义视图
        for (int i = 0; i < mTitles.size(); i++) {
            XTabLayout.Tab tabAt = binding.tablayout.getTabAt(i);
            if (tabAt != null) {
                tabAt.setCustomView(R.layout.item_text_tab);//自定义item布局
                TextView tvTitle = (TextView) tabAt.getCustomView().findViewById(R.id.tv_name);
                tvTitle.setText(mTitles.get(i));
            }
        }
        // With four pages, a limit of 3 keeps every page alive from any position, so switching
        // tabs does not rebuild fragments.
        binding.viewpager.setOffscreenPageLimit(3);
        binding.getRoot().findViewById(R.id.user_coupon_list_head).findViewById(R.id.img_head_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                //ViewPager页面选中时修改界面
                setTabSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
        });
        // Styles the first tab directly because the page-change listener is only called on later
        // selection changes, not for the page shown at start.
        setTabSelected(0);
        if (presenter != null) {
            // Requests claimable coupons; the answer comes back through getActivityCouponList.
            presenter.getActivityCouponList();
        }
    }

    @Override
    public void initUI() {
        TextView head_title = binding.getRoot().findViewById(R.id.user_coupon_list_head).findViewById(R.id.head_title);
        head_title.setText("优惠券");
        ImageView iv_right = binding.getRoot().findViewById(R.id.user_coupon_list_head).findViewById(R.id.iv_right);
        iv_right.setImageDrawable(getResources().getDrawable(R.mipmap.navigation_bar_icon_guide));
        iv_right.setVisibility(View.VISIBLE);
        // The right-hand header icon opens the coupon-type explanation dialog.
        iv_right.setOnClickListener(v -> showTipsDialog());
    }

    private void showTipsDialog() {
        // Dismissable by the back key or the confirm frame, but not by touching outside; the
        // background is blurred at scale 0.2.
        Layer tipsLayer = AnyLayer.dialog(UserCouponListActivity.this)
                .contentView(R.layout.pop_coupon_tips)
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(true)
                .backgroundDrawable(ResUtil.getDrawable(R.drawable.bg_20))
                .backgroundBlurScale(0.2f)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(@NonNull View content) {
                        return AnimatorHelper.createBottomAlphaInAnim(content);
                    }

                    @Override
                    public Animator createOutAnimator(@NonNull View content) {
                        return AnimatorHelper.createBottomAlphaOutAnim(content);
                    }
                })
                .onClickToDismiss(R.id.fl_dialog_yes);
        // Views are looked up after show(), once the dialog's content view has been inflated.
        tipsLayer.show();
        TextView voucher = tipsLayer.getView(R.id.voucher);
        TextView full_discount_coupons = tipsLayer.getView(R.id.full_discount_coupons);
        TextView full_of_coupons = tipsLayer.getView(R.id.full_of_coupons);
        setMsgTitleBold(voucher, getString(R.string.voucher_msg));
        setMsgTitleBold(full_discount_coupons, getString(R.string.full_discount_coupons_msg));
        setMsgTitleBold(full_of_coupons, getString(R.string.full_of_coupons_msg));
    }

    /**
     * Bolds the first three characters of content as a title prefix; content shorter than three
     * characters makes setSpan throw an IndexOutOfBoundsException.
     */
    private void setMsgTitleBold(TextView voucher, String content) {
        SpannableString spannableString = new SpannableString(content);
        StyleSpan span = new StyleSpan(Typeface.BOLD);
        spannableString.setSpan(span, 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        voucher.setText(spannableString);
    }

    /**
     * Appends a count to a tab label, e.g. position 1 with 5 items shows the label at index 1
     * followed by "(5)"; position must be within 0..3 and its tab must already have the custom
     * view.
     */
    public void setStateCouponNum(int position, int itemCount) {
        XTabLayout.Tab tabAt = binding.tablayout.getTabAt(position);
        TextView textView = (TextView) tabAt.getCustomView().findViewById(R.id.tv_name);
        textView.setText(mTitles.get(position) + "(" + itemCount + ")");
    }

    /**
     * Keeps exactly one tab highlighted: the selected one gets fake bold and colour c_09bd72, all
     * others are reset to normal weight and c_5e6471.
     */
    private void setTabSelected(int selectPosition) {
        TextView textView;
        for (int i = 0; i < mTitles.size(); i++) {
            XTabLayout.Tab tabAt = binding.tablayout.getTabAt(i);
            textView = (TextView) tabAt.getCustomView().findViewById(R.id.tv_name);
            if (selectPosition == i) {
                textView.getPaint().setFakeBoldText(true);
                textView.setTextColor(getResources().getColor(R.color.c_09bd72));
            } else {
                textView.getPaint().setFakeBoldText(false);
                textView.setTextColor(getResources().getColor(R.color.c_5e6471));
            }
            // setFakeBoldText changes only the Paint, which the view does not notice by itself, so
            // the view is invalidated to redraw.
            textView.invalidate();
        }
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
    public void showToast(String msg) {
        Utils.ToastUtils(msg);
    }

    @Override
    public void showProgress() {
        showLoadingLayer(true);
    }

    @Override
    public void hideProgress() {
        showLoadingLayer(false);
    }

    @Override
    public void showLoadFailMsg(Throwable e) {
        // Shows the throwable's message text as the toast.
        Utils.ToastUtils(e.getMessage());
    }

    @Override
    public void findUserCoupons(FindUserCouponsBean resultBean) {

    }

    @Override
    public void getActivityCouponList(List<FindUserCouponsBean.ResultBean.CouponVoListBean> couponVoList) {
        if (couponVoList != null && couponVoList.size() > 0) {
            binding.rlCouponReceive.setVisibility(View.VISIBLE);
            String subNum = couponVoList.size() + "张";
            int prefixLen = 2;
            // The span colours just the count: with 3 coupons subNum is "3张" (length 2), the
            // two-character prefix puts it at 2..4, and the span covers exactly that range.
            SpannableString spanString = new SpannableString("您有" + subNum + "优惠券待领取");
            ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.c_11c784));
            spanString.setSpan(span, prefixLen, subNum.length() + prefixLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.tvCouponReceive.setText(spanString);
            couponReceiveList = couponVoList;
            // The listener reads the couponReceiveList field when clicked, so it opens the dialog
            // for the most recently delivered list.
            binding.rlCouponReceive.setOnClickListener(v -> registerUserDialog(couponReceiveList, couponReceiveList.size()));
        } else {
            binding.rlCouponReceive.setVisibility(View.GONE);
        }
    }

    /**
     * Builds and shows the claim dialog for result; a size of zero returns without showing
     * anything.
     */
    private void registerUserDialog(List<FindUserCouponsBean.ResultBean.CouponVoListBean> result, int couponListSize) {
        if (couponListSize == 0) {
            return;
        }
        // Resets the flag so items in a freshly opened dialog cannot start a recharge before the
        // grant succeeds.
        couponReady = false;
        // Neither outside touches nor the back key close this dialog; only the close icon or an
        // item leading to recharge does.
        couponLayer = AnyLayer.dialog(this)
                .contentView(R.layout.layout_register_user_activity)
                .backgroundColorInt(getResources().getColor(R.color.dialog_bg))
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(@NonNull View content) {
                        return AnimatorHelper.createBottomAlphaInAnim(content);
                    }

                    @Override
                    public Animator createOutAnimator(@NonNull View content) {
                        return AnimatorHelper.createBottomAlphaOutAnim(content);
                    }
                })
                .onClickToDismiss(R.id.iv_close)
                .onClick((dialog, c_coupon_back) -> {
                    if (c_coupon_back.getId() == R.id.tv_receive_coupon) {
                        if (presenter != null) {
                            // A HashSet drops duplicate activity operation ids, so coupons sharing
                            // an activity are requested once; its order is not defined.
                            Set<Object> ids = new HashSet<>();
                            for (FindUserCouponsBean.ResultBean.CouponVoListBean resultBean : result) {
                                ids.add(resultBean.getActivityOperationId());
                            }
                            // The body is the set's toString form, a bracketed, comma-separated
                            // list such as "[11, 12]", sent with a JSON content type.
                            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), ids.toString());
                            // The loading layer is shown before the grant request; the result
                            // arrives in getGrantCouponSuc.
                            showProgress();
                            presenter.getGrantCoupons(requestBody);
                        }
                    }
                }, R.id.tv_receive_coupon);
        couponLayer.show();
        // On tablets the dialog content is fixed at 380 by 480 dp rather than using the layout's
        // own size.
        if (Utils.isPad(this)) {
            RelativeLayout comment_small_layout = couponLayer.getView(R.id.ll_content);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) comment_small_layout.getLayoutParams();
            layoutParams.width = DisplayUtil.dip2px(this, 380);
            layoutParams.height = DisplayUtil.dip2px(this, 480);
            comment_small_layout.setLayoutParams(layoutParams);
        }
        couponLayer.getView(R.id.tv_second_title).setVisibility(View.GONE);
        ((TextView) couponLayer.getView(R.id.tv_receive_coupon)).setText("一键领取");
        TextView tvActivityTitle = couponLayer.getView(R.id.tv_activity_title);
        String subNum = couponListSize + "张";
        int prefixLen = 2;
        int suffixLen = 2;
        SpannableString spanString = new SpannableString("您有" + subNum + "优惠券待领取");
        ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.c_11c784));
        // The end index is subNum.length() + 2, which equals the prefix start plus the count's
        // length only because the prefix and suffix lengths are both 2; e.g. "4张" gives 2..4.
        spanString.setSpan(span, prefixLen, subNum.length() + suffixLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvActivityTitle.setText(spanString);
        RecyclerView rec_coupon = couponLayer.getView(R.id.rec_coupon);
        rec_coupon.setLayoutManager(new LinearLayoutManager(this));
        // The adapter owns this list until the grant callback replaces its data with the granted
        // coupons.
        couponReceiveAdapter = new CouponDialogListAdapter(R.layout.view_dialog_item_coupon_layout, result);
        rec_coupon.setAdapter(couponReceiveAdapter);
        couponReceiveAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Ignores clicks until getGrantCouponSuc sets couponReady, so unclaimed coupons
                // never open recharge.
                if (!couponReady) {
                    return;
                }
                FindUserCouponsBean.ResultBean.CouponVoListBean couponVoListBean = (FindUserCouponsBean.ResultBean.CouponVoListBean) adapter.getData().get(position);
                // Only coupon types 2 and 3 lead to recharge; other types do nothing when tapped.
                if (couponVoListBean.getCouponType() == 2 || couponVoListBean.getCouponType() == 3) {
                    // 跳转充值页面
                    goWebPay(couponVoListBean);
                    // The dialog is dismissed even when goWebPay only showed a toast or the
                    // real-name dialog instead of navigating.
                    couponLayer.dismiss();
                }
            }
        });
    }

    /**
     * Opens the recharge page only for accounts whose type is not 3 and whose real-name state is
     * 2; type 3 gets a toast, and an unverified account gets the real-name dialog.
     */
    private void goWebPay(FindUserCouponsBean.ResultBean.CouponVoListBean couponVoListBean) {
        if (UserInforUtils.getAccountType(UserCouponListActivity.this) == 3) {
            ToastUtils.show("当前账号不支持充值，请联系主账号操作");
        } else {
            if (!checkRealName()) {
                getRealName();
            } else {
                if (couponVoListBean.getCouponType() == 2 || couponVoListBean.getCouponType() == 3) {
                    // The token comes from shared preferences and falls back to an empty string,
                    // which is appended to the URL as is.
                    String accessToken = SPUtils.getString(MyApplication.mContext, "SPUTILS_TOKEN", "");
                    WebPayCoupon webPayCoupon = new WebPayCoupon(couponVoListBean.getId(), couponVoListBean.getCouponType(), couponVoListBean.getTotalValue(), couponVoListBean.getCode());
                    Gson gson = new Gson();
                    // The coupon is serialised to JSON, Base64-encoded on one line with NO_WRAP,
                    // then URI-encoded because Base64 output can contain '+', '/' and '=', which
                    // have meaning in a query string.
                    String base64 = Uri.encode(Base64.encodeToString(gson.toJson(webPayCoupon).getBytes(), Base64.NO_WRAP));
                    WebPayActivity.goWebPayActivity(UserCouponListActivity.this, Api.IsWebHead() + Api.IsCalneBex() + "billing/app/recharge?state=" + base64 + "&token=" + accessToken);
                }
            }
        }
    }

    //根据用户实名认证状态去判断能否充值
    private boolean checkRealName() {
        // Real-name state 2 is the only value that allows recharge; any other value returns false.
        int realState = UserInforUtils.getRealState(this);
        return realState == 2;
    }

    /**
     * Shows the real-name prompt; its text and buttons depend on whether the account type is 3.
     */
    public void getRealName() {
        Layer layerDialog = AnyLayer.dialog(UserCouponListActivity.this)
                .contentView(R.layout.pop_real_name)
                .backgroundColorInt(getResources().getColor(R.color.dialog_bg))
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(@NonNull View content) {
                        return AnimatorHelper.createBottomAlphaInAnim(content);
                    }

                    @Override
                    public Animator createOutAnimator(@NonNull View content) {
                        return AnimatorHelper.createBottomAlphaOutAnim(content);
                    }
                })
                .onClickToDismiss(R.id.fl_dialog_no)
                .onClick((dialog, c_coupon_back) -> {
                    // The confirm button opens RealNameListActivity only for account types other
                    // than 3 and only while a presenter exists, but it always dismisses the
                    // dialog.
                    int accountType = UserInforUtils.getAccountType(this);
                    if (presenter != null) {
                        if (accountType != 3) {//子账号没有实名认证.
                            startActivity(new Intent(UserCouponListActivity.this, RealNameListActivity.class));
                        }
                    }
                    dialog.dismiss();
                }, R.id.fl_dialog_yes);
        layerDialog.show();
        TextView tv_dialog_content = layerDialog.getView(R.id.tv_dialog_content);
        TextView tv_dialog_yes = layerDialog.getView(R.id.tv_dialog_yes);
        int accountType = UserInforUtils.getAccountType(this);
        // For account type 3 the cancel frame is hidden, so the confirm button, which then only
        // dismisses, is the single way out.
        if (accountType == 3) {//子账号没有实名认证.
            tv_dialog_content.setText(getResources().getString(R.string.real_name_dialog_sub_msg));
            FrameLayout fl_dialog_no = layerDialog.getView(R.id.fl_dialog_no);
            fl_dialog_no.setVisibility(View.GONE);
            tv_dialog_yes.setText(getResources().getString(R.string.real_name_dialog_sub_yes));
        } else {
            tv_dialog_content.setText(getResources().getString(R.string.real_name_dialog_msg));
            tv_dialog_yes.setText(getResources().getString(R.string.real_name_dialog_yes));
        }
    }

    /**
     * Handles the grant result; on a non-empty result it turns the claim dialog into a list of
     * granted coupons and refreshes the first page.
     */
    @Override
    public void getGrantCouponSuc(List<FindUserCouponsBean.ResultBean.CouponVoListBean> resultBean) {
        if (resultBean != null && resultBean.size() > 0) {
            // The banner is hidden because the pending coupons have now been claimed.
            binding.rlCouponReceive.setVisibility(View.GONE);
            couponReceiveAdapter.setReceived(true);
            couponReceiveAdapter.setShowUse(true);
            // setNewInstance swaps in the granted list, so item positions in the click listener
            // now index the granted coupons.
            couponReceiveAdapter.setNewInstance(resultBean);
            couponReceiveAdapter.notifyDataSetChanged();
            // Enables item clicks that lead to recharge.
            couponReady = true;
            TextView tvActivityTitle = couponLayer.getView(R.id.tv_activity_title);
            String subNum = resultBean.size() + "张";
            int prefixLen = 5;
            int suffixLen = 5;
            SpannableString spanString = new SpannableString("恭喜您获得" + subNum + "优惠券");
            ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.c_11c784));
            // The prefix before the count is five characters, so with "2张" the span runs 5..7,
            // covering just the count.
            spanString.setSpan(span, prefixLen, subNum.length() + suffixLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvActivityTitle.setText(spanString);
            showToast("领取成功");
            // Page 0 is the first tab; it is cast to UserCouponListFragment and refreshed so the
            // new coupons appear.
            UserCouponListFragment fragment = (UserCouponListFragment) adapter.getItem(0);
            fragment.onRefresh();
        }
        // The claim button is disabled and relabelled even when the result is null or empty, so a
        // failed grant cannot be retried from the same dialog.
        TextView tv_receive_coupon = couponLayer.getView(R.id.tv_receive_coupon);
        tv_receive_coupon.setBackground(getResources().getDrawable(R.drawable.coupon_receive_coupon_un_btu));
        tv_receive_coupon.setClickable(false);
        tv_receive_coupon.setText("已领取");
    }

    @Override
    public LifecycleOwner createLifecycle() {
        return this;
    }

    @Override
    public UserCouponListView createView() {
        return this;
    }
}
