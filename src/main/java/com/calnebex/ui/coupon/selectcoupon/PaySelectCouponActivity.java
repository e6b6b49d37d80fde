/*
 * Shows a two-page picker that lets the user choose one coupon of a given type for a payment and
 * hands the choice back to the calling screen. initUI reads the type, price and preselected coupon
 * id from the launching intent, builds the pager and tabs, then asks the presenter for coupons.
 * The presenter's answer arrives in getCouponsInfo, which pushes the usable and unusable lists
 * into the cached fragments and adds counts to the tab titles. Tapping a usable coupon returns it
 * from the fragment. "Not use" returns an empty result, and back closes without a result.
 */
package com.calnebex.ui.coupon.selectcoupon;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.sylelio.melrarix.Model;
import com.calnebex.R;
import com.calnebex.adapter.BaseFragmentAdapter;
import com.calnebex.adapter.BaseFragmentFactory;
import com.calnebex.bean.CouponsInfoBean;
import com.calnebex.databinding.ActivityPaySelectCouponBinding;
import com.calnebex.view.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class PaySelectCouponActivity extends BaseActivity<Model, PaySelectCouponView, PaySelectCouponPresenter> implements BaseFragmentFactory, PaySelectCouponView {
    public static final String SELECT_COUPON_TYPE = "SELECT_COUPON_TYPE";
    public static final String SELECT_COUPON_ID = "SELECT_COUPON_ID";
    public static final String SELECT_PAY_PRICE = "SELECT_PAY_PRICE";
    public static final int SELECT_FULL_COUPON = 3; // 满赠券
    public static final int SELECT_DISCOUNT_COUPON = 2; // 满减券

    private ActivityPaySelectCouponBinding binding;
    private List<String> mTitles;
    private BaseFragmentAdapter adapter;
    /**
     * Caches page fragments by position. getCouponsInfo reads entries 0 and 1 directly, so it
     * relies on the adapter having already asked for both pages through getFragment.
     */
    private final HashMap<Integer, PaySelectCouponFragment> mSavedFragment = new HashMap<>();
    private int selectType;
    private String payPrice;
    private long couponId;

    /**
     * Index 0 titles the usable page and index 1 the unusable page, matching the order in which
     * getFragment builds the fragments.
     */
    private final String[] couponTitles = {"可用满赠券", "不可用满赠券"};
    private final String[] discountTitles = {"可用满减券", "不可用满减券"};

    /**
     * The coupon type doubles as the request code, so a caller that starts both coupon types can
     * tell in onActivityResult which picker answered.
     */
    public static void goPaySelectCouponActivity(Activity activity, int selectType, String price, long selectId) {
        Intent intent = new Intent(activity, PaySelectCouponActivity.class);
        intent.putExtra(SELECT_COUPON_TYPE, selectType);
        intent.putExtra(SELECT_PAY_PRICE, price);
        intent.putExtra(SELECT_COUPON_ID, selectId);
        activity.startActivityForResult(intent, selectType);
    }

    @Override
    public View getLayoutId() {
        binding = ActivityPaySelectCouponBinding.inflate(LayoutInflater.from(this));
        return binding.getRoot();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initUI(Bundle savedInstanceState) {
        // The default is 1, and any value other than SELECT_FULL_COUPON, such as 2 or a missing
        // extra, takes the discount branch below.
        selectType = getIntent().getIntExtra(SELECT_COUPON_TYPE, 1);
        payPrice = getIntent().getStringExtra(SELECT_PAY_PRICE);
        // A value of 0 means nothing is preselected, and the fragment skips its search for a
        // selected coupon in that case.
        couponId = getIntent().getLongExtra(SELECT_COUPON_ID, 0);
        mTitles = new ArrayList<>();
        TextView textView = binding.getRoot().findViewById(R.id.pay_select_coupon_head).findViewById(R.id.head_title);
        if (selectType == SELECT_FULL_COUPON) {
            mTitles.addAll(Arrays.asList(couponTitles));
            textView.setText("满赠券");
        } else {
            mTitles.addAll(Arrays.asList(discountTitles));
            textView.setText("满减券");
        }

        adapter = new BaseFragmentAdapter(getSupportFragmentManager(), mTitles, this);
        binding.viewpager.setAdapter(adapter);
        binding.tablayout.setupWithViewPager(binding.viewpager);
        // Tabs are created by setupWithViewPager, and each one gets the item_text_tab view here.
        // setTabText and setTabSelected later look up tv_name inside that view, so they depend on
        // this loop having run.
        for (int i = 0; i < mTitles.size(); i++) {
            XTabLayout.Tab tab = binding.tablayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(R.layout.item_text_tab);
                TextView tv = tab.getCustomView().findViewById(R.id.tv_name);
                tv.setText(mTitles.get(i));
            }
        }

        binding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setTabSelected(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // With two pages, a limit of 1 keeps the other page's fragment alive, so setCouponData can
        // reach both fragments whichever page is showing.
        binding.viewpager.setOffscreenPageLimit(1);

        binding.getRoot().findViewById(R.id.pay_select_coupon_head).findViewById(R.id.img_head_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Returns RESULT_OK with no SelectCoupon extra, which tells the caller to clear any
        // coupon. The back button instead finishes with no result set.
        binding.tvNotUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        // The listener above only reacts to page changes, so the first tab is bolded here before
        // any swipe.
        setTabSelected(0);
        refreshData();
    }

    /**
     * Called once from initUI and again from a fragment's pull-to-refresh. The type is sent as
     * text, for example 3 becomes "3", and the price is passed through unchanged from the intent.
     */
    public void refreshData() {
        presenter.getCouponsInfo(String.valueOf(selectType), payPrice);
    }

    @Override
    public PaySelectCouponPresenter createPresenter() {
        return new PaySelectCouponPresenter();
    }

    @Override
    public PaySelectCouponView createView() {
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
    public Fragment getFragment(int position) {
        // Returns the cached fragment if one exists, so a second request for the same position
        // reuses that instance instead of building a new one.
        PaySelectCouponFragment fragment = mSavedFragment.get(position);
        if (fragment == null) {
            switch (position) {
                case 0:
                    // Only the usable page gets the preselected id. The unusable page gets 0, so
                    // it never marks a coupon as selected.
                    fragment = PaySelectCouponFragment.newInstance(false,couponId);
                    break;
                case 1:
                    fragment = PaySelectCouponFragment.newInstance(true,0);
                    break;
            }
        }
        mSavedFragment.put(position, fragment);
        return fragment;
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showLoadFailMsg(Throwable e) {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void getCouponsInfo(CouponsInfoBean couponsInfoBean) {
        if (couponsInfoBean != null) {
            // A null bean only stops both refresh spinners. Otherwise each page gets its list, and
            // the fragment decides what to do with a null list.
            mSavedFragment.get(0).setCouponData(couponsInfoBean.getCanList());
            mSavedFragment.get(1).setCouponData(couponsInfoBean.getNotList());
            if (couponsInfoBean.getCanList() != null && couponsInfoBean.getCanList().size() > 0) {
                // Counts are built from the base title in mTitles, so repeated refreshes replace
                // the count instead of stacking it. For example, 3 usable coupons show as the
                // first title followed by "(3)". An empty or null list leaves the tab text as it
                // was.
                setTabText(0, mTitles.get(0) + "(" + couponsInfoBean.getCanList().size() + ")");
            }
            if (couponsInfoBean.getNotList() != null && couponsInfoBean.getNotList().size() > 0) {
                setTabText(1, mTitles.get(1) + "(" + couponsInfoBean.getNotList().size() + ")");
            }
        } else {
            mSavedFragment.get(0).hideRefresh();
            mSavedFragment.get(1).hideRefresh();
        }
    }

    private void setTabText(int position, String title) {
        XTabLayout.Tab tab = binding.tablayout.getTabAt(position);
        View view = tab.getCustomView();
        TextView tv = view.findViewById(R.id.tv_name);
        tv.setText(title);
    }

    /**
     * Bolds the selected tab's label with fake-bold paint and un-bolds the other one. Position 0
     * bolds the first tab, and any other position bolds the second. invalidate forces a redraw
     * because a paint change alone does not trigger one.
     */
    private void setTabSelected(int position) {
        if (position == 0) {
            XTabLayout.Tab tab0 = binding.tablayout.getTabAt(0);
            View view0 = tab0.getCustomView();
            TextView tv0 = view0.findViewById(R.id.tv_name);
            tv0.getPaint().setFakeBoldText(true);
            tv0.invalidate();
            XTabLayout.Tab tab1 = binding.tablayout.getTabAt(1);
            View view1 = tab1.getCustomView();
            TextView tv1 = view1.findViewById(R.id.tv_name);
            tv1.getPaint().setFakeBoldText(false);
            tv1.invalidate();
        } else {
            XTabLayout.Tab tab0 = binding.tablayout.getTabAt(0);
            View view0 = tab0.getCustomView();
            TextView tv0 = view0.findViewById(R.id.tv_name);
            tv0.getPaint().setFakeBoldText(false);
            tv0.invalidate();
            XTabLayout.Tab tab1 = binding.tablayout.getTabAt(1);
            View view1 = tab1.getCustomView();
            TextView tv1 = view1.findViewById(R.id.tv_name);
            tv1.getPaint().setFakeBoldText(true);
            tv1.invalidate();
        }
    }
}
