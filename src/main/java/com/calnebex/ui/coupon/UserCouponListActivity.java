/*
 * Shows the user's coupons as four tabs in a ViewPager whose pages come from
 * CouponFragmentAdapter, and serves as the view for a UserCouponListPresenter. initData builds the
 * tabs with custom title views and ties page changes to the highlight in setTabSelected. It then
 * asks the presenter for coupons waiting to be claimed; the reply arrives in
 * getActivityCouponList, which shows a banner that opens a claim dialog. Page fragments call back
 * into setStateCouponNum to put counts in the tab titles. After a claim, the dialog's listener
 * reloads the banner and the current page.
 */
package com.calnebex.ui.coupon;

import android.animation.Animator;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.google.gson.Gson;
import com.hjq.toast.Toaster;
import com.sylelio.baselibrary.toast.ToastUtils;
import com.calnebex.MyApplication;
import com.calnebex.R;
import com.calnebex.adapter.CouponFragmentAdapter;
import com.calnebex.api.Api;
import com.calnebex.bean.FindUserCouponsBean;
import com.calnebex.bean.WebPayCoupon;
import com.calnebex.databinding.ActivityUserCouponListBinding;
import com.calnebex.ui.main.cloudmvp.CouponDialog;
import com.calnebex.ui.paymanage.WebPayActivity;
import com.calnebex.ui.realname.RealNameListActivity;
import com.calnebex.utils.SPUtils;
import com.calnebex.utils.UserInforUtils;
import com.calnebex.view.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

public class UserCouponListActivity extends BaseActivity<UserCouponListModel, UserCouponListView, UserCouponListPresenter> implements UserCouponListView {

    /**
     * Inflated in getLayoutId. Every later view lookup goes through it, so getLayoutId must have
     * run before initUI and initData.
     */
    private ActivityUserCouponListBinding binding;
    /**
     * Tab titles in page order. Index 0 is the combined tab, and indexes 1 to 3 match the order in
     * which the fragment passes counts to setStateCouponNum.
     */
    private final String[] titles = {"全部", "代金券", "满减券", "满赠券"};

    /**
     * Copy of titles that the adapter, setTabSelected and setStateCouponNum all index by tab
     * position, so its order must match the pages.
     */
    private List<String> mTitles;
    private CouponFragmentAdapter adapter;
    /**
     * Last non-empty list from getActivityCouponList, kept so a banner tap opens the dialog with
     * the latest list.
     */
    private List<FindUserCouponsBean.ResultBean.CouponVoListBean> couponReceiveList;

    @Override
    public View getLayoutId() {
        // The binding root becomes the content view, so views are reached through binding rather
        // than by id on the window.
        binding = ActivityUserCouponListBinding.inflate(LayoutInflater.from(this));
        return binding.getRoot();
    }

    @Override
    public void initData() {
        mTitles = new ArrayList<>();
        mTitles.addAll(Arrays.asList(titles));
        adapter = new CouponFragmentAdapter(getSupportFragmentManager(), mTitles);
        //给ViewPager设置适配器
        binding.viewpager.setAdapter(adapter);
        //将TabLayout和ViewPager关联起来。
        binding.tablayout.setupWithViewPager(binding.viewpager);
        // The tabs exist only after setupWithViewPager, so custom title views are attached here.
        // Later tab code calls getCustomView without a null check, so every tab needs one.
        for (int i = 0; i < mTitles.size(); i++) {
            XTabLayout.Tab tab = binding.tablayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(R.layout.item_text_tab);
                TextView name = tab.getCustomView().findViewById(R.id.tv_name);
                name.setText(mTitles.get(i));
            }
        }
        // With four pages, a limit of 3 keeps every other page alive, so switching tabs does not
        // recreate fragments and each page keeps its loaded list.
        binding.viewpager.setOffscreenPageLimit(3);

        View rootView = binding.getRoot();
        rootView.findViewById(R.id.user_coupon_list_head).findViewById(R.id.img_head_back).setOnClickListener(view -> {
            finish();
        });
        //当页码选择改变的监听
        binding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                setTabSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // onPageSelected does not fire for the starting page, so the first tab is highlighted by
        // hand.
        setTabSelected(0);
        // Requests the coupons waiting to be claimed; the answer comes back through
        // getActivityCouponList.
        if (presenter != null) {
            presenter.getActivityCouponList();
        }
    }

    @Override
    public void initUI(Bundle savedInstanceState) {
        View rootView = binding.getRoot();
        TextView headTitle = rootView.findViewById(R.id.user_coupon_list_head).findViewById(R.id.head_title);
        headTitle.setText("优惠券");
        ImageView ivRight = rootView.findViewById(R.id.user_coupon_list_head).findViewById(R.id.iv_right);
        ivRight.setImageResource(R.mipmap.navigation_bar_icon_guide);
        ivRight.setVisibility(View.VISIBLE);
        // The guide icon in the header opens the coupon-type explanation dialog.
        ivRight.setOnClickListener(v -> {
            showTipsDialog();
        });
    }

    private void showTipsDialog() {
        // Outside taps are ignored, so this dialog closes only through the yes button or the back
        // key.
        Layer layer = AnyLayer.dialog(this)
                .contentView(R.layout.pop_coupon_tips)
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(true)
                .backgroundResource(R.drawable.bg_20)
                .backgroundBlurScale(0.2f)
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
                .onClickToDismiss(R.id.fl_dialog_yes);
        layer.show();

        // Each of the three explanations gets its leading title bolded, after the layer is shown.
        setMsgTitleBold(layer.getView(R.id.voucher), getString(R.string.voucher_msg));
        setMsgTitleBold(layer.getView(R.id.full_discount_coupons), getString(R.string.full_discount_coupons_msg));
        setMsgTitleBold(layer.getView(R.id.full_of_coupons), getString(R.string.full_of_coupons_msg));

    }

    /**
     * Bolds the first three characters of text as a title. The string must hold at least three
     * characters for setSpan to accept the range.
     */
    private void setMsgTitleBold(TextView textView, String text) {
        Spannable spannableString = new SpannableString(text);
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        spannableString.setSpan(boldSpan, 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }

    /**
     * Rebuilds the label from the base title each time, so repeated calls don't stack counts. For
     * example, position 1 with 4 gives "代金券(4)". The tab at position must already have its custom
     * view.
     */
    public void setStateCouponNum(int position, int couponNum) {
        TextView name = binding.tablayout.getTabAt(position).getCustomView().findViewById(R.id.tv_name);
        name.setText(mTitles.get(position) + "(" + couponNum + ")");
    }

    /**
     * Turns the tab at position green and fake-bold and resets all the others to grey and regular.
     * invalidate redraws each label, because changing its paint alone does not.
     */
    private void setTabSelected(int position) {
        for (int i = 0; i < mTitles.size(); i++) {
            TextView name = binding.tablayout.getTabAt(i).getCustomView().findViewById(R.id.tv_name);
            if (position == i) {
                name.getPaint().setFakeBoldText(true);
                name.setTextColor(getResources().getColor(R.color.c_09bd72));
            } else {
                name.getPaint().setFakeBoldText(false);
                name.setTextColor(getResources().getColor(R.color.c_5e6471));
            }
            name.invalidate();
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
    public void showToast(String info) {
        Toaster.show(info);
    }

    @Override
    public void showProgress() {
        // Progress maps onto the base activity's loading layer, shown or hidden.
        showLoadingLayer(true);
    }

    @Override
    public void hideProgress() {
        showLoadingLayer(false);
    }

    @Override
    public LifecycleOwner createLifecycle() {
        // The activity itself is the lifecycle owner handed to the presenter.
        return this;
    }

    @Override
    public void showLoadFailMsg(Throwable t) {
        Toaster.show(t.getMessage());
    }

    @Override
    public UserCouponListView createView() {
        return this;
    }

    /**
     * Left empty here, because coupon pages are loaded and shown by the fragments.
     */
    @Override
    public void findUserCoupons(FindUserCouponsBean userCoupons) {

    }

    /**
     * For a non-empty list, shows the claim banner; null or empty hides it.
     */
    @Override
    public void getActivityCouponList(List<FindUserCouponsBean.ResultBean.CouponVoListBean> couponBean) {
        if (couponBean != null && !couponBean.isEmpty()) {
            binding.rlCouponReceive.setVisibility(View.VISIBLE);
            // "您有" is two characters, so the count part starts at index 2. For 5 coupons, "5张" has
            // length 2 and indexes 2 to 4 are colored; for 12, "12张" spans 2 to 5.
            String couponNumStr = couponBean.size() + "张";
            Spannable spannableString = new SpannableString("您有" + couponNumStr + "优惠券待领取");
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c_11c784)), 2,
                    couponNumStr.length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            binding.tvCouponReceive.setText(spannableString);
            // Stored in a field so the click listener below reads whatever list arrived last.
            couponReceiveList = couponBean;

            binding.rlCouponReceive.setOnClickListener(view -> {
                registerUserDialog(couponReceiveList, couponReceiveList.size());
            });
        } else {
            binding.rlCouponReceive.setVisibility(View.GONE);
        }
    }

    /**
     * Opens CouponDialog over the given coupons. A num of 0 returns without showing anything.
     */
    private void registerUserDialog(List<FindUserCouponsBean.ResultBean.CouponVoListBean> couponBean, int num) {
        if (num == 0)
            return;
        CouponDialog couponDialog = new CouponDialog();
        couponDialog.setData(couponBean);
        couponDialog.show(getSupportFragmentManager());
        // The dialog reports loading through isLoading, which drives the loading layer.
        // needRefresh triggers a new banner request and a reload of the page currently visible.
        couponDialog.setLoadingListener((isLoading, needRefresh) -> {
            showLoadingLayer(isLoading);
            if (needRefresh) {
                presenter.getActivityCouponList();
                int position = binding.viewpager.getCurrentItem();
                // Only a UserCouponListFragment page is refreshed; any other fragment type is left
                // as is.
                Fragment fragment = adapter.getItem(position);
                if (fragment instanceof UserCouponListFragment) {
                    ((UserCouponListFragment) fragment).onRefresh();
                }
            }
        });
    }

    /**
     * Recharge flow. Account type 3 is stopped with a toast, and a real state other than 2 opens
     * the real-name dialog instead. Only coupon types 2 and 3 lead to the web page; other types do
     * nothing.
     */
    private void goWebPay(FindUserCouponsBean.ResultBean.CouponVoListBean couponBean) {
        if (UserInforUtils.getAccountType(this) == 3) {
            ToastUtils.show("当前账号不支持充值，请联系主账号操作");
            return;
        }
        if (!checkRealName()) {
            getRealName();
            return;
        }
        if (couponBean.getCouponType() == 2 || couponBean.getCouponType() == 3) {
            // The login token is read from preferences and defaults to an empty string when
            // absent.
            String token = SPUtils.getString(MyApplication.mContext, "SPUTILS_TOKEN", "");
            WebPayCoupon webPayCoupon = new WebPayCoupon(couponBean.getId(), couponBean.getCouponType(),
                    couponBean.getTotalValue(), couponBean.getCode(), couponBean.getThresholdValue());
            // The coupon is turned into JSON, then single-line Base64, then URL-encoded. Base64
            // may contain '+', '/' and '=', which carry meaning in a query string.
            String state = Uri.encode(Base64.encodeToString(new Gson().toJson(webPayCoupon).getBytes(), Base64.NO_WRAP));

            String url = Api.IsWebHead() + Api.IsCalneBex()
                    + "billing/app/recharge?state=" + state
                    + "&token=" + token;
            WebPayActivity.goWebPayActivity(this, url);
        }
    }

    /**
     * Only real state 2 counts as verified here.
     */
    private boolean checkRealName() {
        int realState = UserInforUtils.getRealState(this);
        return realState == 2;
    }

    public void getRealName() {
        // Neither back nor outside taps close this dialog. The no button dismisses it, and the yes
        // button is handled in the click callback below.
        Layer layer = AnyLayer.dialog(this)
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
                    // The account type is read again at click time. A type-3 account just closes
                    // the dialog; others open RealNameListActivity first.
                    int type = UserInforUtils.getAccountType(this);
                    if (presenter != null) {
                        if (type != 3) {
                            startActivity(new Intent(this, RealNameListActivity.class));
                        }
                    }
                    layer1.dismiss();
                }, R.id.fl_dialog_yes);
        layer.show();
        TextView msg = layer.getView(R.id.tv_dialog_content);
        TextView yesidTv = layer.getView(R.id.tv_dialog_yes);
        int type = UserInforUtils.getAccountType(this);
        // For account type 3 the no button is hidden and other texts are shown, which leaves yes
        // as the only way out.
        if (type == 3) {
            msg.setText(getResources().getString(R.string.real_name_dialog_sub_msg));
            FrameLayout fl_dialog_no = layer.getView(R.id.fl_dialog_no);
            fl_dialog_no.setVisibility(View.GONE);
            yesidTv.setText(getResources().getString(R.string.real_name_dialog_sub_yes));
        } else {
            msg.setText(getResources().getString(R.string.real_name_dialog_msg));
            yesidTv.setText(getResources().getString(R.string.real_name_dialog_yes));
        }
    }

}
