/*
 * Lets the user pick a coupon for a payment, showing the usable and unusable coupons of one type
 * in two tabs. Callers start it through goPaySelectCouponActivity with the coupon type, the price
 * and the currently chosen coupon id. initUI reads these, builds the tabs and asks
 * PaySelectCouponPresenter for both lists in a single request, and getCouponsInfo feeds the cached
 * tab fragments. The result goes back to the caller either from a fragment, when a usable coupon
 * is tapped, or from the not-use button, with no coupon attached.
 */
package com.calnebex.coupon.selectcoupon;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.melrarix.Model;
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
    public static final String SELECT_PAY_PRICE = "SELECT_PAY_PRICE";
    public static final String SELECT_COUPON_ID = "SELECT_COUPON_ID";
    /**
     * Coupon types, also used as request codes. Any other type value is shown as the discount
     * variety.
     */
    public static final int SELECT_FULL_COUPON = 3;
    public static final int SELECT_DISCOUNT_COUPON = 2;

    private ActivityPaySelectCouponBinding binding;
    private BaseFragmentAdapter adapter;
    /**
     * Fragments keyed by tab position and filled by getFragment. getCouponsInfo reads positions 0
     * and 1 from this map, so both must have been created first.
     */
    private HashMap<Integer, PaySelectCouponFragment> mSavedFragment = new HashMap<>();
    private String[] couponTitles = {"可用满赠券", "不可用满赠券"};
    private String[] discountTitles = {"可用满减券", "不可用满减券"};
    private List<String> mTitles;
    private int selectType;
    private String payPrice;
    private long couponId;

    @Override
    public View getLayoutId() {
        binding = ActivityPaySelectCouponBinding.inflate(LayoutInflater.from(this));
        return binding.getRoot();
    }


    /**
     * The request code equals selectType, so the caller's onActivityResult can tell a full-gift
     * pick (3) from a discount pick (2).
     */
    public static void goPaySelectCouponActivity(Activity context, int selectType, String payPrice, long couponId) {
        Intent intent = new Intent(context, PaySelectCouponActivity.class);
        intent.putExtra(SELECT_COUPON_TYPE, selectType);
        intent.putExtra(SELECT_PAY_PRICE, payPrice);
        intent.putExtra(SELECT_COUPON_ID, couponId);
        context.startActivityForResult(intent, selectType);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initUI() {
        // A missing type defaults to 1, which falls into the discount branch below.
        selectType = getIntent().getIntExtra(SELECT_COUPON_TYPE, 1);
        payPrice = getIntent().getStringExtra(SELECT_PAY_PRICE);
        couponId = getIntent().getLongExtra(SELECT_COUPON_ID, 0);
        mTitles = new ArrayList<>();
        TextView title = binding.getRoot().findViewById(R.id.pay_select_coupon_head)
                .findViewById(R.id.head_title);
        if (selectType == SELECT_FULL_COUPON) {
            mTitles.addAll(Arrays.asList(couponTitles));
            title.setText("满赠券");
        } else {
            mTitles.addAll(Arrays.asList(discountTitles));
            title.setText("满减券");
        }

        adapter = new BaseFragmentAdapter(getSupportFragmentManager(), mTitles, this);
        binding.viewpager.setAdapter(adapter);

        binding.tablayout.setupWithViewPager(binding.viewpager);
        // Gives each tab a custom text layout so that setTabText and setTabSelected can reach its
        // tv_name.
        for (int i = 0; i < mTitles.size(); i++) {
            XTabLayout.Tab tab = binding.tablayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(R.layout.item_text_tab);
                TextView tv_name = tab.getCustomView().findViewById(R.id.tv_name);
                tv_name.setText(mTitles.get(i));
            }
        }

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


        // With two pages, a limit of 1 keeps both fragments created, so both sit in mSavedFragment
        // when getCouponsInfo runs.
        binding.viewpager.setOffscreenPageLimit(1);

        binding.getRoot().findViewById(R.id.pay_select_coupon_head)
                .findViewById(R.id.img_head_back)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        binding.tvNotUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing with RESULT_OK and no SelectCoupon extra tells the caller that no
                // coupon is to be used.
                Intent intent = new Intent();
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        setTabSelected(0);
        refreshData();
    }

    /**
     * Also called from the fragments' pull-to-refresh. A single request reloads both tabs.
     */
    public void refreshData() {
        presenter.getCouponsInfo(String.valueOf(selectType), payPrice);
    }

    @Override
    public PaySelectCouponPresenter createPresenter() {
        return new PaySelectCouponPresenter();
    }

    @Override
    public Fragment getFragment(int position) {
        // Returns the cached fragment if there is one. Otherwise the usable tab gets couponId for
        // preselection, and the unusable tab gets the not-usable flag and 0. Any position other
        // than 0 or 1 caches and returns null.
        PaySelectCouponFragment fragment = mSavedFragment.get(position);
        if (fragment == null) {
            if (position == 0) {
                fragment = PaySelectCouponFragment.newInstance(false, couponId);
            } else if (position == 1) {
                fragment = PaySelectCouponFragment.newInstance(true, 0);
            }
        }
        mSavedFragment.put(position, fragment);
        return fragment;
    }

    @Override
    public void getCouponsInfo(CouponsInfoBean couponsInfoBean) {
        // A null bean only stops both refresh spinners, and the lists keep their previous
        // contents.
        if (couponsInfoBean != null) {
            mSavedFragment.get(0).setCouponData(couponsInfoBean.getCanList());
            mSavedFragment.get(1).setCouponData(couponsInfoBean.getNotList());

            // A count is appended only to a non-empty list: four usable full-gift coupons make the
            // first tab read 可用满赠券(4), while an empty list leaves the plain title.
            if (couponsInfoBean.getCanList() != null && couponsInfoBean.getCanList().size() > 0) {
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

    private void setTabText(int position, String text) {
        TextView mTvName = binding.tablayout.getTabAt(position).getCustomView().findViewById(R.id.tv_name);
        mTvName.setText(text);
    }


    /**
     * 设置选中TabLayout Font样式
     */
    private void setTabSelected(int position) {
        // Bolds the selected tab's label with fake bold and clears the bold on the other one. Any
        // position other than 0 bolds the second tab, so this assumes exactly two tabs.
        if (position == 0) {
            TextView tv_name = binding.tablayout.getTabAt(0).getCustomView().findViewById(R.id.tv_name);
            tv_name.getPaint().setFakeBoldText(true);
            tv_name.invalidate();
            tv_name = binding.tablayout.getTabAt(1).getCustomView().findViewById(R.id.tv_name);
            tv_name.getPaint().setFakeBoldText(false);
            tv_name.invalidate();
        } else {
            TextView tv_name = binding.tablayout.getTabAt(0).getCustomView().findViewById(R.id.tv_name);
            tv_name.getPaint().setFakeBoldText(false);
            tv_name.invalidate();
            tv_name = binding.tablayout.getTabAt(1).getCustomView().findViewById(R.id.tv_name);
            tv_name.getPaint().setFakeBoldText(true);
            tv_name.invalidate();
        }
    }

    @Override
    public LifecycleOwner createLifecycle() {
        return this;
    }

    @Override
    public Model createModel() {
        // There is no model, because the presenter creates its Retrofit client for each request.
        return null;
    }

    @Override
    public PaySelectCouponView createView() {
        return this;
    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showLoadFailMsg(Throwable t) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void showToast(String info) {

    }
}
