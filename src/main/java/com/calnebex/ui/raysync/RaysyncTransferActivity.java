/*
 * Hosts a two-page transfer list, with one RaysyncTransferFragment per task type, tab buttons, and
 * a header that switches into a selection mode whose state is pushed to the visible page. On every
 * resume it checks whether RaysyncSocketServer is running and logged in. If not, it asks the
 * presenter for account data using mRegionId. The getRaysyncServer view callback then stores that
 * data and either starts the service or posts a Login request on RxBus2. A getLogin response
 * arriving on the bus subscription made in initData triggers checkLoadTask, which reposts each
 * complete unfinished task from the local database as an upload or download request.
 */
package com.calnebex.ui.raysync;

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
import com.sylelio.baselibrary.rxbus.RxBus2;
import com.sylelio.baselibrary.toast.ToastUtils;
import com.sylelio.utils.QJL;
import com.sylelio.utils.QJUtils;
import com.calnebex.MyApplication;
import com.calnebex.R;
import com.calnebex.bean.CloudDiskCapacityBean;
import com.calnebex.bean.RaysyncServerBean;
import com.calnebex.bean.RegionDataBean;
import com.calnebex.databinding.ActivityRaysyncTransferBinding;
import com.calnebex.ui.raysync.bean.RaysyncLocalDBBean;
import com.calnebex.ui.raysync.bean.RequestRaysyncServer;
import com.calnebex.ui.raysync.bean.ResponseRaysyncServer;
import com.calnebex.utils.ErrorCodeUtils;
import com.calnebex.utils.UserInforUtils;
import com.calnebex.view.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class RaysyncTransferActivity extends BaseActivity<RaysyncListModel, RaysyncListView, RaysyncListPresenter> implements RaysyncListView {

    /**
     * Set in getLayoutId; every view access in initUI and setDiskSelectChange relies on it having
     * been inflated first.
     */
    private ActivityRaysyncTransferBinding binding;
    /**
     * Index 0 holds the task type 1 page and index 1 the task type 2 page; instantiateItem
     * overwrites entries so they point at the instances actually attached.
     */
    private List<RaysyncTransferFragment> mList;
    /**
     * Holds -1 when the starting intent carries no REGION_ID; it is the only argument passed to
     * presenter.getRaysyncServer.
     */
    private long mRegionId;


    @Override
    public View getLayoutId() {
        binding = ActivityRaysyncTransferBinding.inflate(LayoutInflater.from(this));
        return binding.getRoot();
    }

    @Override
    public void initData() {
        initRx2Bus();
        mRegionId = getIntent().getLongExtra("REGION_ID", -1);
    }

    @Override
    public void initUI(Bundle savedInstanceState) {
        binding.imgHeadBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.tvHeadTitle.setText("传输列表");
        binding.tvHeadTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    // The folder hint and file picker open only when isDoubleClick reports a
                    // repeated tap on the title; a single tap does nothing.
                    if(isDoubleClick()){
                        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/calnebex/download/";
                        ToastUtils.show("本地保存地址：" + path);
                        Uri uri = Uri.parse(path);
                        // Asks an app handling ACTION_GET_CONTENT to open at the download folder
                        // path, which is shown in a toast just before the picker starts.
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setDataAndType(uri, "file/*");
                        startActivity(intent);
                    }


            }
        });

        // The adding order fixes the page-to-type mapping: position 0 shows task type 1 and
        // position 1 shows task type 2, matching tvTab1 and tvTab2.
        mList = new ArrayList<>();
        mList.add(getRaysyncTransferFragment(1));
        mList.add(getRaysyncTransferFragment(2));

        // mList is updated with the instances the adapter actually shows, including restored ones,
        // so calls on mList reach the fragments on screen. checkFragment skips any instance whose
        // lifecycle is already destroyed.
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
                // After a restore, the superclass can return a fragment recreated by the
                // FragmentManager instead of calling getItem, so the list entry is replaced; the
                // cast requires every page to be a RaysyncTransferFragment.
                Object item = super.instantiateItem(container, position);
                mList.set(position, (RaysyncTransferFragment) item);
                return item;
            }
        });

        binding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Leaving a page drops its selection: selecting page 0 clears selection mode and
                // checked items on page 1, and vice versa, before the header returns to normal
                // mode.
                if(i==0){
                    setSelectTab(binding.tvTab1,binding.tvTab2);
                    if (checkFragment(mList.get(1))) {
                        mList.get(1).setAdapterSelect(false);
                        mList.get(1).setSelectState(false);
                    }
                }else{
                    setSelectTab(binding.tvTab2,binding.tvTab1);
                    if (checkFragment(mList.get(0))) {
                        mList.get(0).setAdapterSelect(false);
                        mList.get(0).setSelectState(false);
                    }
                }
                setDiskSelectChange(false);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // ViewPager fires onPageSelected only when the page actually changes, so the tab styling
        // is also applied here to cover a tap on the tab already shown.
        binding.tvTab1.setOnClickListener(view -> {
            binding.viewpager.setCurrentItem(0);
            setSelectTab(binding.tvTab1,binding.tvTab2);
        });
        binding.tvTab2.setOnClickListener(view -> {
            binding.viewpager.setCurrentItem(1);
            setSelectTab(binding.tvTab2,binding.tvTab1);
        });


        // Enters selection mode: the header swaps to cancel and select-all, and only the visible
        // page's adapter is switched to selectable.
        binding.tvHeadRight.setOnClickListener(view -> {
            setDiskSelectChange(true);
            int currentItem = binding.viewpager.getCurrentItem();
            if (checkFragment(mList.get(currentItem))) {
                mList.get(currentItem).setAdapterSelect(true);
            }
        });
        // Leaves selection mode on the visible page, turning off both its selectable adapter and
        // any checked items.
        binding.tvDiskCancel.setOnClickListener(view -> {
            setDiskSelectChange(false);
            int currentItem = binding.viewpager.getCurrentItem();
            if (checkFragment(mList.get(currentItem))) {
                mList.get(currentItem).setAdapterSelect(false);
                mList.get(currentItem).setSelectState(false);
            }
        });
        // Marks every item on the visible page as selected; the header stays in selection mode.
        binding.tvDiskSelectAll.setOnClickListener(view -> {
            int currentItem = binding.viewpager.getCurrentItem();
            if (checkFragment(mList.get(currentItem))) {
                mList.get(currentItem).setSelectState(true);
            }
        });

        // With only two pages, a limit of 2 keeps both fragments attached while swiping, so the
        // other page touched in onPageSelected is normally still alive.
        binding.viewpager.setOffscreenPageLimit(2);

    }

    /**
     * Returns true for any non-null fragment whose lifecycle is not DESTROYED, which includes
     * fragments that are only INITIALIZED or CREATED.
     */
    private boolean checkFragment(Fragment fragment) {
        if (fragment != null && fragment.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
            return true;
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this screen re-fetches account data whenever the
        // service has stopped or isRaysyncLogin is false.
        if (!checkRaysyncServerReadly()) {
            presenter.getRaysyncServer(mRegionId);
        }
    }

    /**
     * 判断后台服务是否开启成功，并且登陆成功
     */
    private boolean checkRaysyncServerReadly() {
        // The service is looked up by this fully qualified name string, which must stay in step
        // with the RaysyncSocketServer class; isRaysyncLogin is a static flag read directly from
        // that class.
        return QJUtils.isServiceRunning(this, "com.calnebex.ui.raysync.RaysyncSocketServer") && RaysyncSocketServer.isRaysyncLogin;
    }

    private void initRx2Bus() {
        // Only responses with msgType getLogin are handled. A true state reloads pending tasks, a
        // false one shows a retry toast, and any other message type is ignored.
        RxBus2.getInstance().toObservable(this, ResponseRaysyncServer.class)
                .subscribe(responseRaysyncServer -> {
                    if (responseRaysyncServer.getMsgType().equals("getLogin")) {
                        if (responseRaysyncServer.isState()) {
                            checkLoadTask();
                        }else{
                            ToastUtils.show("网盘获取失败，请稍后重试");
                        }
                    }
                });
    }

    /**
     * Passing the type through fragment arguments rather than a field lets a fragment recreated by
     * the FragmentManager still know whether it lists type 1 or type 2 tasks.
     */
    private RaysyncTransferFragment getRaysyncTransferFragment(int taskType){
        RaysyncTransferFragment fragment = new RaysyncTransferFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("TASK_TYPE", taskType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 从数据库中获取正在上传、下载的任务,并自动添加
     */
    private void checkLoadTask() {
        // Reads the tasks the DAO reports as loading; each row that passes the checks becomes one
        // bus message, so n qualifying rows post n requests.
        List<RaysyncLocalDBBean> loadingTask = RaysyncLocalDatabase.getInstance(MyApplication.getContext()).basicDataDao().getLoadingTask();
        for (RaysyncLocalDBBean taskBean : loadingTask) {
            //任务信息不完整不进行处理
            if (TextUtils.isEmpty(taskBean.getTaskName()) || TextUtils.isEmpty(taskBean.getDbFile()) ||
                    TextUtils.isEmpty(taskBean.getSourceFile()) || TextUtils.isEmpty(taskBean.getTargetFile()) || TextUtils.isEmpty(taskBean.getLocalPath()) || TextUtils.isEmpty(taskBean.getRemotePath()) || taskBean.getTaskState() == 0) {
                continue;
            }
            Gson gson = new Gson();
            RequestRaysyncServer requestRaysyncServer = null;
            // State 1 maps to upload, and any other non-zero value, such as 2, maps to download;
            // the whole row, uid included, is sent as Gson JSON, so the request carries every
            // stored progress field.
            if (taskBean.getTaskState() == 1) {
                requestRaysyncServer = new RequestRaysyncServer("upload", gson.toJson(taskBean));
            } else {
                requestRaysyncServer = new RequestRaysyncServer("download", gson.toJson(taskBean));
            }
            RxBus2.getInstance().post(requestRaysyncServer);
        }

    }

    /**
     * The first argument gets the selected background and text colour, and the second gets the
     * unselected ones; every caller passes both tabs, so exactly one tab looks selected.
     */
    private void setSelectTab(TextView tvSelect,TextView tvUnselect) {
        tvSelect.setBackgroundResource(R.drawable.shape_rectangle_5_fff);
        tvSelect.setTextColor(getResources().getColor(R.color.c_141618));
        tvUnselect.setBackgroundResource(R.drawable.shape_rectangle_5_e8ebf0);
        tvUnselect.setTextColor(getResources().getColor(R.color.c_84898f));
    }

    /**
     * 点击右上角 设置云盘头部选择信息变动
     */
    public void setDiskSelectChange(boolean select) {
        if (select) {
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

    /**
     * MVP wiring: this activity serves as both the view and the lifecycle owner for the presenter,
     * with RaysyncListModelImp as the model.
     */
    @Override
    public RaysyncListModel createModel() {
        return new RaysyncListModelImp();
    }

    @Override
    public RaysyncListPresenter createPresenter() {
        return new RaysyncListPresenter();
    }

    @Override
    public LifecycleOwner createLifecycle() {
        return this;
    }

    @Override
    public RaysyncListView createView() {
        return this;
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void showProgress() {
        showLoadingLayer(true);
    }

    @Override
    public void hideProgress() {
        showLoadingLayer(false);
    }

    /**
     * Converts the throwable into a message through ErrorCodeUtils and shows it as a toast.
     */
    @Override
    public void showLoadFailMsg(Throwable throwable) {
        ToastUtils.show(ErrorCodeUtils.getErrorCodeUtils(throwable));
    }

    @Override
    public void fixCloudDisk() {

    }

    /**
     * 获取网盘账号密码信息
     */
    @Override
    public void getRaysyncServer(RaysyncServerBean bean) {
        // A null bean is ignored, so nothing is started or posted until a later resume retries.
        if (bean != null) {
            // Account, password and domain are stored before either branch below runs, so both the
            // service start and the login request come after the values are saved.
            UserInforUtils.putRaysyncAccount(this, bean.getAccount());
            UserInforUtils.putRaysyncPassword(this, bean.getAdPassword());
            UserInforUtils.putRaysyncDomainName(this, bean.getDomainName());
            //判断服务是否开启
            if (!QJUtils.isServiceRunning(this, "com.calnebex.ui.raysync.RaysyncSocketServer")) {
                QJL.e(TAG, "===== init RaysyncSocketServer ====");
                startService(new Intent(this, RaysyncSocketServer.class));
            }else{
                QJL.e(TAG, "===== post RaysyncSocketServer ====");
                RequestRaysyncServer requestRaysyncServer = new RequestRaysyncServer("Login", "");
                RxBus2.getInstance().post(requestRaysyncServer);
            }
        }
    }

    @Override
    public void RaysyncServerFailed() {
    }

    @Override
    public void getCapacityInfo(CloudDiskCapacityBean bean) {
    }


    @Override
    public void setRegionData(List<RegionDataBean> list, boolean is) {
    }

}
