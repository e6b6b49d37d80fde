/*
 * Hosts a two-page tabbed pager for adding a cloud desktop, where both pages are
 * AddCloudDesktopFragment instances built with the argument 1 or 2. getLayoutId inflates the view
 * binding that initUI then reads, so initUI assumes getLayoutId has already run. The pager adapter
 * caches each page's fragment by position in mSavedFragment. For account type 3 the pager opens on
 * the second page, and an overlay view catches taps near the centre of the first tab and shows a
 * toast instead. The activity also stores a selected product type id behind a getter and setter.
 */
package com.calnebex.adddesktop;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.sylelio.melrarix.BaseMvpPresenter;
import com.sylelio.melrarix.IView;
import com.sylelio.melrarix.Model;
import com.calnebex.R;
import com.sylelio.baselibrary.toast.ToastUtils;
import com.sylelio.baselibrary.utils.DisplayUtil;
import com.calnebex.databinding.ActivityAddCloudDesktopBinding;
import com.calnebex.utils.UserInforUtils;
import com.calnebex.view.BaseActivity;

import java.util.HashMap;

public class AddCloudDesktopActivity extends BaseActivity {

    /**
     * Assigned in getLayoutId, and null before that call; initUI reads it without a null check.
     */
    private ActivityAddCloudDesktopBinding binding;
    /**
     * The array length sets the page count, and each index gives the title of the page at that
     * position.
     */
    private String[] titles = {"套餐机", "计时机"};
    /**
     * Maps pager position to the fragment created for it, so getItem hands back the same instance
     * for a position on later calls.
     */
    private HashMap<Integer, Fragment> mSavedFragment = new HashMap<>();

    @Override
    public View getLayoutId() {
        binding = ActivityAddCloudDesktopBinding.inflate(LayoutInflater.from(this));
        return binding.getRoot();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initUI(Bundle savedInstanceState) {
        View add_desktop_head = binding.getRoot().findViewById(R.id.add_desktop_head);
        ImageView img_head_back = add_desktop_head.findViewById(R.id.img_head_back);
        img_head_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView headTitle = add_desktop_head.findViewById(R.id.head_title);
        headTitle.setText("添加云桌面");

        binding.viewpager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public Fragment getItem(int position) {
                // getCount limits positions to 0 and 1, so the switch covers every page the pager
                // asks for.
                Fragment fragment = mSavedFragment.get(position);
                if (fragment == null) {
                    switch (position) {
                        case 0:
                            // Page 0 gets argument 1 and page 1 gets argument 2.
                            fragment = new AddCloudDesktopFragment(1);
                            break;
                        case 1:
                            fragment = new AddCloudDesktopFragment(2);
                            break;
                    }
                    mSavedFragment.put(position, fragment);
                }
                return fragment;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // The tabs take their labels from getPageTitle, which reads titles.
        binding.tablayout.setupWithViewPager(binding.viewpager);
        if (UserInforUtils.getAccountType(this) == 3) {
            binding.viewpager.setScanScroll(false);
            // Account type 3 opens on the second page, so the first tab is not shown at the start.
            binding.viewpager.setCurrentItem(1);
            // The overlay must be visible and clickable to receive the touches that the listener
            // below checks.
            binding.viewTab.setVisibility(View.VISIBLE);
            binding.viewTab.setClickable(true);
            binding.viewTab.setOnTouchListener(new View.OnTouchListener() {
                // Set on press, so a release only counts if this view also saw the matching press.
                boolean isDown = false;

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            isDown = true;
                            break;
                        case MotionEvent.ACTION_UP:
                            if (isDown) {
                                float x = event.getX();
                                // With two equal tabs, a quarter of the width is the centre of the
                                // first tab. Example: width 1080 px gives 270; if dip2px turns 50
                                // into 150 px, releases between 120 and 420 px show the toast.
                                float textWidth = binding.viewTab.getWidth()/4f;
                                if (x>= textWidth - DisplayUtil.dip2px(AddCloudDesktopActivity.this, 50)
                                    && x<=textWidth + DisplayUtil.dip2px(AddCloudDesktopActivity.this, 50)){
                                    ToastUtils.show("子账号不能购买套餐机，请联系主账号操作");
                                    // Consumes the release so the blocked first tab gets no tap.
                                    return true;
                                }

                            }
                            break;
                    }
                    // Presses, other actions and releases outside the band are not consumed here.
                    return false;
                }
            });
        }
    }

    @Override
    public LifecycleOwner createLifecycle() {
        return this;
    }

    @Override
    public IView createView() {
        // Returns null, as do createPresenter and createModel; this activity makes no network
        // calls of its own.
        return null;
    }

    @Override
    public BaseMvpPresenter createPresenter() {
        return null;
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
    public void showLoadFailMsg(Throwable t) {

    }

    @Override
    public void showToast(String info) {

    }

    /**
     * Holds 0 until setSelectProductTypeId is called.
     */
    private long selectProductTypeId = 0;

    public long getSelectProductTypeId() {
        return selectProductTypeId;
    }

    public void setSelectProductTypeId(long selectProductTypeId) {
        this.selectProductTypeId = selectProductTypeId;
    }
}
