/*
 * Shows the transfer lists as two pages in a ViewPager: task type 1 at index 0 and task type 2 at
 * index 1. Two tab labels and a header multi-select mode are forwarded to the fragment on the
 * current page. On each resume, if the socket service is not both running and logged in, the
 * presenter is asked for server details for mRegionId. Its getRaysyncServer callback stores the
 * account, then starts the service or posts a "Login" request on RxBus2. A successful "getLogin"
 * event then reposts every complete pending task from the local Room database as an upload or
 * download request.
 */
package com.calnebex.raysync;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.calnebex.R;
import com.calnebex.baselibrary.rxbus.RxBus2;
import com.calnebex.baselibrary.toast.ToastUtils;
import com.calnebex.bean.CloudDiskCapacityBean;
import com.calnebex.bean.RaysyncServerBean;
import com.calnebex.bean.RegionDataBean;
import com.calnebex.databinding.ActivityRaysyncTransferBinding;
import com.calnebex.myapplication.MyApplication;
import com.calnebex.raysync.bean.RaysyncLocalDBBean;
import com.calnebex.raysync.bean.RequestRaysyncServer;
import com.calnebex.utils.ErrorCodeUtils;
import com.calnebex.utils.UserInforUtils;
import com.calnebex.utils.Utils;
import com.calnebex.view.BaseActivity;
import com.rayvision.core.log.QJL;

import java.util.ArrayList;
import java.util.List;

public class RaysyncTransferActivity extends BaseActivity<RaysyncListModel, RaysyncListView, RaysyncListPresenter> implements RaysyncListView {

    /**
     * Pages indexed by ViewPager position. instantiateItem overwrites each entry with the fragment
     * the manager actually attached, so after recreation these point at the restored fragments,
     * not the ones built in initUI.
     */
    private List<RaysyncTransferFragment> mList;
    private ActivityRaysyncTransferBinding binding;
    /**
     * Region passed to presenter.getRaysyncServer on every resume where login is not ready.
     */
    private long mRegionId;

    @Override
    public View getLayoutId() {
        // binding is created only here, and initUI dereferences it throughout, so getLayoutId must
        // run before initUI.
        binding = ActivityRaysyncTransferBinding.inflate(LayoutInflater.from(this));
        return binding.getRoot();
    }

    @Override
    public void initData() {
        initRx2Bus();
        // Read as an int extra and widened to long; a missing extra yields -1.
        mRegionId = getIntent().getIntExtra("REGION_ID", -1);
    }

    @Override
    public void initUI() {
        binding.imgHeadBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.tvHeadTitle.setText("传输列表");
        binding.tvHeadTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only when isDoubleClick returns true does the title build the folder under the
                // external storage root ending in "/calnebex/download/", toast it, and start an
                // ACTION_GET_CONTENT chooser for that path.
                if (isDoubleClick()) {
                    //通过sd卡时app（存储路径）
                    String URL = Environment.getExternalStorageDirectory().getAbsolutePath() + "/calnebex/" +  "download/";
                    ToastUtils.show("本地保存地址：" + URL);
                    Uri uri = Uri.parse(URL);
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setDataAndType(uri, "file/*");
                    startActivity(intent);
                }
            }
        });
        mList = new ArrayList<>();

        mList.add(getRaysyncTransferFragment(1));
        mList.add(getRaysyncTransferFragment(2));
        // getItem returns the prebuilt instances from mList, so the adapter never constructs
        // fragments itself.
        binding.viewpager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mList.get(position);
            }

            @Override
            public int getCount() {
                return mList.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // super.instantiateItem can hand back a fragment restored from saved state instead
                // of mList's entry; writing it back keeps tab, cancel and select-all calls aimed
                // at the fragment actually on screen.
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                mList.set(position, (RaysyncTransferFragment) fragment);
                return fragment;
            }
        });

        binding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // With exactly two pages, any position other than 0 means page 1. The page just
                // left has its selection mode and selected items cleared, and the header is forced
                // out of multi-select, so a selection never carries across pages.
                if (position == 0) {
                    setSelectTab(binding.tvTab1, binding.tvTab2);
                    if (checkFragment(mList.get(1))) {
                        mList.get(1).setAdapterSelect(false);
                        mList.get(1).setSelectState(false);
                    }
                } else {
                    setSelectTab(binding.tvTab2, binding.tvTab1);
                    if (checkFragment(mList.get(0))) {
                        mList.get(0).setAdapterSelect(false);
                        mList.get(0).setSelectState(false);
                    }
                }
                setDiskSelectChange(false);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        binding.tvTab1.setOnClickListener(v -> {
            // setCurrentItem only fires onPageSelected when the page changes; the explicit
            // setSelectTab keeps the tab styling correct when the tapped tab is already current.
            binding.viewpager.setCurrentItem(0);
            setSelectTab(binding.tvTab1, binding.tvTab2);

        });
        binding.tvTab2.setOnClickListener(v -> {
            binding.viewpager.setCurrentItem(1);
            setSelectTab(binding.tvTab2, binding.tvTab1);
        });

        // Header switches to cancel/select-all, and only the current page's adapter enters
        // selection mode.
        binding.tvHeadRight.setOnClickListener(v -> {
            //开启多选
            setDiskSelectChange(true);
            int currentItem = binding.viewpager.getCurrentItem();
            if (checkFragment(mList.get(currentItem))) {
                mList.get(currentItem).setAdapterSelect(true);

            }
        });

        // Leaving multi-select clears both the adapter mode and the selected state of the current
        // page.
        binding.tvDiskCancel.setOnClickListener(v -> {
            //取消多选
            setDiskSelectChange(false);
            int currentItem = binding.viewpager.getCurrentItem();
            if (checkFragment(mList.get(currentItem))) {
                mList.get(currentItem).setAdapterSelect(false);
                mList.get(currentItem).setSelectState(false);
            }
        });

        // This button is visible only while setDiskSelectChange(true) is in effect, so select-all
        // applies within an active selection on the current page.
        binding.tvDiskSelectAll.setOnClickListener(v -> {
            int currentItem = binding.viewpager.getCurrentItem();
            if (checkFragment(mList.get(currentItem))) {
                mList.get(currentItem).setSelectState(true);
            }
        });
        // Keeps both pages attached while switching. checkFragment still guards every call in case
        // a page has been destroyed anyway.
        binding.viewpager.setOffscreenPageLimit(2);

    }
    /**
     * 检查该Fragment是否被销毁了
     * @param mFragment
     * @return
     */
    private boolean checkFragment(Fragment mFragment){
        // A page is usable only if it is non-null and its lifecycle has not reached DESTROYED; all
        // tab and header handlers skip calls into pages that fail this.
        return mFragment != null && mFragment.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED;
    }

    @Override
    protected void onResume() {
        super.onResume();
        //检查 登录网盘
        boolean isRaysyncLogin = checkRaysyncServerReadly();
        if (!isRaysyncLogin) {
            presenter.getRaysyncServer(mRegionId);
        }
    }

    private boolean checkRaysyncServerReadly() {
        // Matched by fully qualified class name string, so moving or renaming RaysyncSocketServer
        // makes this always false and forces a server fetch on every resume.
        boolean isServiceRunning = Utils.isServiceRunning(this, "com.calnebex.raysync.RaysyncSocketServer");
        if (isServiceRunning && RaysyncSocketServer.isRaysyncLogin) {
            return true;
        }
        return false;
    }

    private void initRx2Bus() {
        // Only "getLogin" messages are acted on; the "upload", "download" and "Login" requests
        // this class posts reach this subscriber too and are ignored here.
        RxBus2.getInstance().toObservable(this, RequestRaysyncServer.class)
                .subscribe(data -> {
                    if (data.getMsgType().equals("getLogin")) {
                        if (data.isState()) {
                            checkLoadTask();
                        } else {
                            ToastUtils.show("网盘获取失败，请稍后重试");
                        }
                    }
                });
    }

    /**
     * taskType travels in the arguments bundle under "TASK_TYPE", which the framework restores
     * with the fragment after recreation.
     */
    private RaysyncTransferFragment getRaysyncTransferFragment(int taskType) {
        RaysyncTransferFragment transferFragment = new RaysyncTransferFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("TASK_TYPE", taskType);
        transferFragment.setArguments(bundle);
        return transferFragment;
    }

    private void checkLoadTask() {
        List<RaysyncLocalDBBean> loadTask = RaysyncLocalDatabase.getInstance(MyApplication.getContext()).basicDataDao().getLoadingTask();
        //判断数据是否完整 全部正常，不为空。
        for (RaysyncLocalDBBean localDBBean : loadTask) {

            // A row is resumed only if all six name/path strings are non-null and non-empty and
            // taskState is nonzero; any other row is silently skipped.
            if (!TextUtils.isEmpty(localDBBean.getTaskName())
                    && !TextUtils.isEmpty(localDBBean.getDbFile())
                    && !TextUtils.isEmpty(localDBBean.getSourceFile())
                    && !TextUtils.isEmpty(localDBBean.getTargetFile())
                    && !TextUtils.isEmpty(localDBBean.getLocalPath())
                    && !TextUtils.isEmpty(localDBBean.getRemotePath())
                    && (localDBBean.getTaskState() != 0)) {
                Gson gson = new Gson();
                RequestRaysyncServer server;
                // State 1 becomes "upload"; any other nonzero state, e.g. 2, becomes "download".
                if (localDBBean.getTaskState() == 1) {
                    //上传
                    server = new RequestRaysyncServer("upload", gson.toJson(localDBBean));
                } else {
                    server = new RequestRaysyncServer("download", gson.toJson(localDBBean));
                }
                // The whole row is sent as its Gson JSON, and each qualifying row is posted as a
                // separate event.
                RxBus2.getInstance().post(server);
            }
        }
    }

    /**
     * First argument receives the selected background and text color, second the unselected ones.
     */
    private void setSelectTab(TextView selectText, TextView noSelectText) {
        selectText.setBackground(getResources().getDrawable(R.drawable.shape_rectangle_5_fff));
        selectText.setTextColor(getResources().getColor(R.color.c_141618));
        noSelectText.setBackground(getResources().getDrawable(R.drawable.shape_rectangle_5_e8ebf0));
        noSelectText.setTextColor(getResources().getColor(R.color.c_84898f));
    }

    /**
     * true hides back and header-right and shows cancel and select-all; false reverses all four,
     * so the two button pairs are never visible together.
     */
    public void setDiskSelectChange(boolean isSelecting) {
        if (isSelecting) {
            binding.imgHeadBack.setVisibility(View.GONE);
            binding.tvHeadRight.setVisibility(View.GONE);
            binding.tvDiskCancel.setVisibility(View.VISIBLE);
            binding.tvDiskSelectAll.setVisibility(View.VISIBLE);
        } else {
            binding.imgHeadBack.setVisibility(View.VISIBLE);
            binding.tvHeadRight.setVisibility(View.VISIBLE);
            binding.tvDiskCancel.setVisibility(View.GONE);
            binding.tvDiskSelectAll.setVisibility(View.GONE);
        }

    }

    @Override
    public RaysyncListModel createModel() {
        return new RaysyncListModelImp();
    }

    @Override
    public RaysyncListView createView() {
        return this;
    }

    @Override
    public RaysyncListPresenter createPresenter() {
        return new RaysyncListPresenter();
    }

    @Override
    public void showToast(String toast) {
        ToastUtils.show(toast);
    }

    @Override
    public void fixCloudDisk() {

    }

    @Override
    public void setRegionData(List<RegionDataBean> regionData, boolean isPublic) {

    }

    @Override
    public void getCapacityInfo(CloudDiskCapacityBean capacityInfo) {

    }

    @Override
    public LifecycleOwner createLifecycle() {
        return this;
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
        ToastUtils.show(ErrorCodeUtils.getErrorCodeUtils(e));
    }

    @Override
    public void getRaysyncServer(RaysyncServerBean raysyncServerBean) {
        // A null bean does nothing: no credentials are saved and the service is neither started
        // nor notified.
        if (raysyncServerBean != null) {
            UserInforUtils.putRaysyncAccount(this, raysyncServerBean.getAccount());
            UserInforUtils.putRaysyncPassword(this, raysyncServerBean.getAdPassword());
            UserInforUtils.putRaysyncDomainName(this, raysyncServerBean.getDomainName());
            // Credentials are stored before the service is either started or sent a "Login"
            // request with an empty payload. The resulting "getLogin" reply is handled in
            // initRx2Bus.
            boolean isServiceRunning = Utils.isServiceRunning(this, "com.calnebex.raysync.RaysyncSocketServer");
            if (!isServiceRunning) {
                QJL.e(TAG, "===== init RaysyncSocketServer ====");
                startService(new Intent(this, RaysyncSocketServer.class));
            } else {
                QJL.e(TAG, "===== post RaysyncSocketServer ====");
                RequestRaysyncServer server = new RequestRaysyncServer("Login", "");
                RxBus2.getInstance().post(server);
            }
        }
    }

    @Override
    public void RaysyncServerFailed() {

    }


}
