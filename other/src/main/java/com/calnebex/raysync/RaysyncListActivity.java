/*
 * Shows the user's cloud-disk listing for one region and drives folder navigation, search,
 * uploads, downloads, deletes and repair through a background socket service. Outgoing work is
 * posted as RequestRaysyncServer events on RxBus2. Results come back as ResponseRaysyncServer,
 * RemoveResponseBean, LoadResponseBean and NetworkChangeEvent subscriptions, while the presenter
 * delivers region, server credential, capacity and repair results through the view callbacks.
 * Startup runs region → server info → service start or login → list fetch, and the first list
 * response can also restart pending tasks from the local database. The current remote folder lives
 * in cloudPath, which list, delete, upload and download requests all read.
 */
package com.calnebex.raysync;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Environment;
import android.os.Handler;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.github.gzuliyujiang.wheelview.contract.WheelFormatter;
import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.style.BottomNavBarStyle;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.style.SelectMainStyle;
import com.luck.picture.lib.style.TitleBarStyle;
import com.luck.picture.lib.utils.DensityUtil;
import com.calnebex.R;
import com.calnebex.adapter.QJCloudDiskDataAdapter;
import com.calnebex.baselibrary.rxbus.RxBus2;
import com.calnebex.baselibrary.toast.ToastUtils;
import com.calnebex.baselibrary.utils.DisplayUtil;
import com.calnebex.bean.CloudDiskCapacityBean;
import com.calnebex.bean.RaysyncServerBean;
import com.calnebex.bean.RegionDataBean;
import com.calnebex.contactus.ContactUsActivity;
import com.calnebex.databinding.ActivityRaysyncListBinding;
import com.calnebex.myapplication.MyApplication;
import com.calnebex.raysync.bean.LoadResponseBean;
import com.calnebex.raysync.bean.RaysyncListData;
import com.calnebex.raysync.bean.RaysyncLocalDBBean;
import com.calnebex.raysync.bean.RaysyncRemoveBean;
import com.calnebex.raysync.bean.RemoveResponseBean;
import com.calnebex.raysync.bean.RequestRaysyncServer;
import com.calnebex.raysync.bean.ResponseRaysyncServer;
import com.calnebex.rxbus.NetworkChangeEvent;
import com.calnebex.utils.ErrorCodeUtils;
import com.calnebex.utils.FileUtil;
import com.calnebex.utils.GlideEngine;
import com.calnebex.utils.NetworkChangeReceiver;
import com.calnebex.utils.NumberUtils;
import com.calnebex.utils.PopuUtils;
import com.calnebex.utils.TimerUtils;
import com.calnebex.utils.UserInforUtils;
import com.calnebex.utils.Utils;
import com.calnebex.view.BaseActivity;
import com.rayvision.core.log.QJL;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.DialogLayer;
import per.goweii.anylayer.Layer;

/**
 * raysync 列表
 */
public class RaysyncListActivity extends BaseActivity<RaysyncListModel, RaysyncListView, RaysyncListPresenter> implements RaysyncListView, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Set once in getLayoutId; every view access in this class goes through it, so nothing may
     * touch it before the layout is inflated.
     */
    private ActivityRaysyncListBinding binding;
    /**
     * Remote folder being shown: "/" for the root, otherwise "/a/b" with no trailing slash.
     * addCloudPath and removeCloudPath keep this form, and setHeadTitle and the list, delete,
     * upload and download requests read it.
     */
    private String cloudPath = "/";
    private QJCloudDiskDataAdapter diskAdapter;
    /**
     * Unfiltered rows from the last getList response. Search builds a separate filtered list from
     * it, and clearing the query puts this same list back into the adapter.
     */
    private List<RaysyncListData.FileBean> mFileList;

    private int taskNumber = 0; // 正在执行中的任务数量
    /**
     * Bytes left, set to total minus used by getCapacityInfo. Upload selection subtracts each
     * accepted file here so one multi-file pick cannot overrun the quota before the next capacity
     * refresh.
     */
    private long surplusCapacity = 0;
    /**
     * Lets the first onResume skip the list fetch, because initData's region/server chain already
     * ends in one.
     */
    private boolean isFirstTime = true;
    /**
     * True only between onResume and onPause; upload responses refresh the list only while this is
     * set.
     */
    private boolean isFront = false;
    DialogLayer dialogLayer;
    /**
     * Intent extra keys; REGION_ID is also forwarded to the transfer screen.
     */
    public static final String REGION_ID = "REGION_ID";
    public static final String REGION_NAME = "REGION_NAME";
    public static final String INIT_STATE = "INIT_STATE";
    /**
     * Selected region id, or -1 when none has been chosen yet; the region picker uses -1 to skip
     * preselection.
     */
    private long mRegionId;
    /**
     * Number of checked rows, kept by setDiskSelectChange and setDiskSelectType; the download
     * button refuses more than 9.
     */
    private int selectNumber = 0;
    /**
     * Built lazily on first use by showCloudDiskNotEnough and then reused.
     */
    private Layer notEnoughLayer;
    /**
     * True from posting a "list" request until the "getList" response arrives, so repeated refresh
     * calls in between return early instead of stacking requests.
     */
    boolean isGetList = false;
    /**
     * One-shot latch: once checkLoadTask has been reached, later list responses never rerun the
     * pending-task restart.
     */
    private boolean isLoadTask = false;

    /**
     * Starts this screen for a given region; initData reads both extras back, and a missing
     * REGION_ID makes it fall back to the region list.
     */
    public static void goRaysyncList(Context context, long selectRegion, String regionName) {
        Intent intent = new Intent(context, RaysyncListActivity.class);
        intent.putExtra(REGION_ID, selectRegion);
        intent.putExtra(REGION_NAME, regionName);
        context.startActivity(intent);
    }


    @Override
    public View getLayoutId() {
        // Inflates the view binding and hands its root to the base activity as the content view.
        binding = ActivityRaysyncListBinding.inflate(LayoutInflater.from(this));
        return binding.getRoot();
    }

    @Override
    public void initData() {
        // Subscribes before any request is issued so the first service responses are not missed.
        initRx2Bus();
        // -1 is the default when no region id was passed in the intent.
        mRegionId = getIntent().getLongExtra(REGION_ID, -1);
        if (mRegionId != -1) {
            String regionName = getIntent().getStringExtra(REGION_NAME);
            binding.tvRegionName.setText(regionName);
            // The server-info request is posted 100 ms later and only runs if the presenter exists
            // at that moment.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (presenter != null) {
                        showProgress();
                        presenter.getRaysyncServer(mRegionId);
                    }
                }
            }, 100);
        } else {
            // Without a region id, the region list is fetched with no dialog, so setRegionData
            // picks the first region that supports the cloud disk.
            getRegionData(false);
        }
    }

    // 获取区域数据
    private void getRegionData(boolean show) {
        // The boolean is carried through the presenter back into setRegionData to choose between
        // showing the picker and auto-selecting.
        if (presenter != null) {
            showProgress();
            presenter.getRegionData(show);
        }
    }

    //  获取网盘列表
    private void getCloudDiskList(boolean progress) {
        // Checks run in a fixed order: network first, then service readiness, then the in-flight
        // guard; only when all pass is a new list request posted.
        if (!NetworkChangeReceiver.hasNetwork) {
            ToastUtils.show("当前网络异常，请检查后重试");
            hideProgress();
            return;
        }
        // When the service is not running or not logged in, server info is requested again; its
        // callback starts the service or posts "Login", and a successful "getLogin" response calls
        // back into this method.
        if (!checkRaysyncServerReadly()) {
            presenter.getRaysyncServer(mRegionId);
            return;
        }
        if (isGetList) {
            return;
        }
        // Set before posting; the "getList" handler clears it, which is the only place it is
        // reset.
        isGetList = true;
        RequestRaysyncServer raysyncServer = new RequestRaysyncServer("list", cloudPath);
        RxBus2.getInstance().post(raysyncServer);
        // Every list request also refreshes capacity, so surplusCapacity stays current for the
        // next upload check.
        getRaysyncCapacityInfo();
        // Callers pass false where another spinner (swipe refresh) or an earlier showProgress
        // already covers the wait.
        if (progress) {
            showProgress();
        }
    }

    private void getRaysyncCapacityInfo() {
        presenter.getRaysyncCapacityInfo(mRegionId);
    }


    // 获取本地数据库加载与下载任务数量
    public int getOtherTaskNumber() {
        // Counts tasks in the local database via the DAO; it is added to the service's in-flight
        // count when checking the task cap.
        RaysyncLocalDatabase instance = RaysyncLocalDatabase.getInstance(MyApplication.getContext());
        int number = instance.basicDataDao().getOtherTaskNumber();
        return number;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Later resumes, such as returning from the transfer or contact screen, refresh the
        // listing with the progress layer.
        if (!isFirstTime) {
            getCloudDiskList(true);
        } else {
            isFirstTime = false;
        }
        isFront = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing this stops upload responses from triggering list refreshes while the screen is
        // hidden.
        isFront = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    // 检查服务器连接
    private boolean checkRaysyncServerReadly() {
        // Ready only when the socket service is running, checked by its class name, and its static
        // login flag is set; both are needed before a list request can be served.
        boolean server = Utils.isServiceRunning(this, "com.calnebex.raysync.RaysyncSocketServer");
        if (server && RaysyncSocketServer.isRaysyncLogin) {
            return true;
        }
        return false;
    }

    private void initRx2Bus() {

        // Each subscription passes this activity as its first argument. This handler reacts to
        // "getList" (list data) and "getLogin" (login result).
        RxBus2.getInstance().toObservable(this, ResponseRaysyncServer.class).subscribe(responseRaysyncServer -> {
            String event = responseRaysyncServer.getMsgType();
            String data = responseRaysyncServer.getData();
            Gson gson = new Gson();
            QJL.e(TAG, "Response type ===" + event);
            if (event.equals("getList")) {
                // Clearing the guard and leaving selection mode come first, so a new list never
                // keeps checkmarks from the old one.
                isGetList = false;
                setDiskSelectChange(0);
                if (!TextUtils.isEmpty(data)) {
                    // Non-empty data is parsed as RaysyncListData; a null list inside it becomes
                    // an empty list so the adapter and search never see null.
                    RaysyncListData listData = gson.fromJson(data, RaysyncListData.class);
                    if (listData.getList() != null) {
                        mFileList = listData.getList();

                    } else {
                        mFileList = new ArrayList<>();
                    }
                    changEmptyText(getResources().getString(R.string.cloud_disk_no_data));
                } else {
                    // Empty data is treated as failure. Clearing the login flag makes the next
                    // getCloudDiskList go back through server info and login instead of posting
                    // "list" to a session that failed.
                    RaysyncSocketServer.isRaysyncLogin = false;
                    mFileList = new ArrayList<>();
                    ToastUtils.show(getResources().getString(R.string.cloud_disk_request_failed));
                    showLoadFailedView(getResources().getString(R.string.cloud_disk_refresh_failed), false);
                }
                // The adapter then holds mFileList itself, which is the list search filters and
                // restores.
                diskAdapter.setNewInstance(mFileList);
                // The response carries the service's running task count, which drives the header
                // badge.
                taskNumber = responseRaysyncServer.getNumber();
                checkTaskNumber();
                setHeadTitle();
                hideProgress();
                // Runs after taskNumber is updated because checkLoadTask only restarts tasks when
                // that count is zero or less.
                checkLoadTask();// 开启没来得及开启的任务
            } else if (event.equals("getLogin")) {
                // A successful login continues straight into the list fetch without another
                // progress layer, since one is already showing.
                if (responseRaysyncServer.isState()) {
                    getCloudDiskList(false);
                } else {
                    ToastUtils.show(getResources().getString(R.string.cloud_disk_request_failed));
                    showLoadFailedView(getResources().getString(R.string.cloud_disk_refresh_failed), false);
                    hideProgress();
                }
            }

        });
        RxBus2.getInstance().toObservable(this, RemoveResponseBean.class).subscribe(removeResponseBean -> {
            String type = removeResponseBean.getType();
            // A non-empty data string means the delete succeeded, and the folder is reloaded to
            // drop the removed rows.
            if (type.equals("remove_response")) {
                String data = removeResponseBean.getData();
                if (!TextUtils.isEmpty(data)) {
                    ToastUtils.show(getResources().getString(R.string.cloud_disk_delete_success));
                    getCloudDiskList(true);
                } else {
                    ToastUtils.show(getResources().getString(R.string.cloud_disk_request_failed));
                    hideProgress();
                }
            }
        });
        RxBus2.getInstance().toObservable(this, LoadResponseBean.class).subscribe(loadResponseBean -> {
            QJL.e(TAG, "== LoadResponseBean == ");
            // Only upload completions while in the foreground reload the list, since uploads
            // change the remote folder and downloads do not.
            if (loadResponseBean.getMsgType().equals("upload_response") && isFront) {// 上传响应
                getCloudDiskList(true);//刷新列表
            }

            // Every load event, upload or download, refreshes the badge from the service's count.
            taskNumber = RaysyncSocketServer.getLoadTaskNum();
            checkTaskNumber();
        });
        RxBus2.getInstance().toObservable(this, NetworkChangeEvent.class).subscribe(networkChangeEvent -> {
            // On loss of network the swipe spinner is stopped and the badge zeroed.
            if (!networkChangeEvent.isHasNetwork()) {
                if (binding.swipeRefresh.isRefreshing()) {
                    binding.swipeRefresh.setRefreshing(false);
                }
                taskNumber = 0;
                checkTaskNumber();
            }
            // Any network change, up or down, clears the login flag, so the next list request logs
            // in again first.
            RaysyncSocketServer.isRaysyncLogin = false;
        });

    }

    @Override
    public void initUI() {
        // 返回键
        binding.imgHeadBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At the root the header back button closes the screen; inside a folder it goes up
                // one level.
                if (cloudPath.equals("/")) {
                    finish();
                } else {
                    removeCloudPath();
                }
            }
        });
        // 设置标题
        setHeadTitle();
        binding.ivHeadRight.setVisibility(View.VISIBLE);
        binding.ivHeadRight.setImageResource(R.mipmap.qj_cloud_disk_up_down);
        // Opens the transfer screen for the same region id.
        binding.ivHeadRight.setOnClickListener(view -> {
            Intent intent = new Intent(this, RaysyncTransferActivity.class);
            intent.putExtra(REGION_ID, mRegionId);
            startActivity(intent);
        });
        binding.tvDiskRegion.setText("云盘修复");
        Utils.setTextBold(binding.tvDiskRegion);
        // 修复云盘
        binding.llDiskRegion.setOnClickListener(view -> {
            if (presenter != null) {
                showProgress();
                presenter.fixCloudDisk(mRegionId);
            }
        });
        binding.swipeRefresh.setColorSchemeResources(R.color.colorAccent);
        binding.swipeRefresh.setOnRefreshListener(this);

        // 取消
        binding.tvDiskCancel.setOnClickListener(v -> {
            // Unchecks every row first, then restores the normal header and panels.
            setDiskSelectType(false);
            setDiskSelectChange(0);
        });
        // 全选
        binding.tvDiskSelectAll.setOnClickListener(v -> {
            // Checks every row currently in the adapter, which is the filtered list while a search
            // is active.
            setDiskSelectType(true);
        });
        // 清空输入框
        binding.imgDeleteSearch.setOnClickListener(view -> {
            binding.edSearchInput.setText("");
        });
        binding.llCloudDiskUpload.setOnClickListener(v -> {
            showUploadMenu();
        });
        // 输入框点击
        binding.edSearchInput.setOnClickListener(v -> binding.edSearchInput.setCursorVisible(true));

        // The limit uses selectNumber, so "select all" on a folder with more than 9 rows is
        // refused as well.
        binding.llDiskDownload.setOnClickListener(v -> {
            // 下载
            if (selectNumber > 9) {
                ToastUtils.show("下载文件一次最多选择9项");

            } else {
                // Reads selection flags from the adapter's current data, so only visible, checked
                // rows are queued.
                getDownloadList(diskAdapter.getData());
                setDiskSelectChange(0);
                setDiskSelectType(false);
                checkTaskNumber();
            }

        });
        binding.llDiskDelete.setOnClickListener(v -> {
            // 删除
            showDeleteDialog();
        });

        // All filtering happens in onTextChanged; the other two callbacks are intentionally empty.
        binding.edSearchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The query is trimmed, so spaces alone count as empty and restore the full list.
                String searchName = binding.edSearchInput.getText().toString().trim();
                //刷新数据
                if (TextUtils.isEmpty(searchName)) {// 搜索输入为空，展示全部数据
                    binding.edSearchInput.setCursorVisible(false);
                    binding.imgDeleteSearch.setVisibility(View.INVISIBLE);
                    changEmptyText(getResources().getString(R.string.cloud_disk_no_data));
                    // Puts the unfiltered list back, so rows checked during a search stay checked
                    // because the row objects are shared.
                    diskAdapter.setNewInstance(mFileList);
                } else {// 展示删除键
                    binding.imgDeleteSearch.setVisibility(View.VISIBLE);
                    List<RaysyncListData.FileBean> searchData = new ArrayList<>();
                    // Case-insensitive substring match over the full list: the query "rep" matches
                    // "Report.PDF" because both sides are uppercased before comparing.
                    if (mFileList != null && mFileList.size() > 0) {
                        for (RaysyncListData.FileBean fileBean : mFileList) {
                            String name = fileBean.getName();
                            if (name.toUpperCase().contains(searchName.toUpperCase())) {
                                searchData.add(fileBean);
                            }
                        }
                    }
                    changEmptyText(getResources().getString(R.string.cloud_disk_no_search_data));
                    // A fresh filtered list is installed on each keystroke; mFileList itself is
                    // never changed by search.
                    diskAdapter.setNewInstance(searchData);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // 切换区域
        binding.llRegionSelect.setOnClickListener(view -> {
            getRegionData(true);
        });

        // 列表
        mFileList = new ArrayList<>();
        // The adapter starts with the same empty list object as mFileList; getList later swaps in
        // the parsed list.
        diskAdapter = new QJCloudDiskDataAdapter(mFileList);
        // Empty view whose tv_empty text changEmptyText swaps between the no-data and
        // no-search-result messages.
        View noDataView = LayoutInflater.from(this).inflate(R.layout.view_cloud_disk_no_data, null);
        diskAdapter.setEmptyView(noDataView);
        // A blank 120 dp footer keeps the last row from sitting under whatever covers the bottom
        // of the list.
        View footView = new View(this);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                DisplayUtil.dip2px(this, 120));
        footView.setLayoutParams(layoutParams);
        diskAdapter.addFooterView(footView);
        diskAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Position indexes the adapter's current data, which is the filtered list during a
                // search, so the row matches what was tapped.
                RaysyncListData.FileBean fileBean = diskAdapter.getData().get(position);
                int viewId = view.getId();
                int fileId = R.id.iv_file_select;
                if (viewId == fileId) {
                    // 选择/反选
                    boolean select = fileBean.isSelect();
                    // Toggles the row in place and recounts, which switches selection mode on at
                    // the first check and off when the last check is removed.
                    diskAdapter.getData().get(position).setSelect(!select);
                    diskAdapter.notifyItemChanged(position, null);
                    checkDiskSelect(diskAdapter.getData());
                } else if (view.getId() == R.id.rl_cloud_disk_bg) {
                    // While the operate card is visible the screen is in selection mode, so row
                    // taps do not open folders.
                    if (binding.cardDiskOperate.getVisibility() == View.VISIBLE) {
                        return;
                    } else {
                        int file_type = fileBean.getFile_type();
                        // Only file_type 1 rows are opened as folders; other rows ignore the tap.
                        if (file_type == 1) {// 文件夹
                            String folderName = fileBean.getName();
                            addCloudPath(folderName);
                        }
                    }

                }
            }
        });
        binding.raysyncRecycler.setLayoutManager(new LinearLayoutManager(this));
        binding.raysyncRecycler.setAdapter(diskAdapter);

        // AndroidX requires launchers to be registered before the activity is started; the file
        // and folder upload buttons launch PathSelectorActivity through this one.
        resultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        // The picker returns its choices as a JSON array of path strings under
                        // "select_path".
                        String selectPath = data.getStringExtra("select_path");
                        if (!TextUtils.isEmpty(selectPath)) {
                            Gson gson = new Gson();
                            List<String> pathList = gson.fromJson(selectPath, new TypeToken<List<String>>() {
                            }.getType());
                            if (pathList != null && pathList.size() > 0) {
                                boolean upLoadLimit = true;
                                int overSize = 0;
                                // Quota check per path: with 100 bytes free and files of 40, 70
                                // and 30, the first queues (60 left), the second counts as over
                                // size, the third queues (30 left), and one "file too large" toast
                                // follows.
                                for (int i = 0; i < pathList.size(); i++) {
                                    String cloudFilePath = pathList.get(i);
                                    QJL.e(TAG, "FILE PATH :" + cloudFilePath);
                                    if (cloudFilePath != null && !TextUtils.isEmpty(cloudFilePath)) {
                                        long fileSize = FileUtil.getFileSize(cloudFilePath);
                                        QJL.e(TAG, "== select file size == " + fileSize);
                                        if (surplusCapacity >= fileSize) {
                                            surplusCapacity = surplusCapacity - fileSize;
                                            boolean directory = FileUtil.isDirectory(cloudFilePath);
                                            QJL.e(TAG, "== isDirectory == " + directory);
                                            upLoadLimit = makeUploadTask(cloudFilePath, directory);
                                            // A false result means the task cap was hit: the
                                            // file's bytes are given back and the loop stops,
                                            // since later files would hit the same cap.
                                            if (!upLoadLimit) {
                                                surplusCapacity = surplusCapacity + fileSize;
                                                break;
                                            }
                                        } else {
                                            overSize += 1;
                                        }
                                    }
                                }
                                // The summary toast is skipped when the cap stopped the loop,
                                // because makeUploadTask already showed its own message.
                                if (upLoadLimit) {
                                    if (overSize == 0) {
                                        ToastUtils.show(getResources().getString(R.string.cloud_disk_add_upload_list));

                                    } else {
                                        if (overSize== 1) {
                                            String outSize = getResources().getString(R.string.cloud_disk_single_file_outsize);
                                            ToastUtils.show(outSize);
                                        } else {
                                            String s = String.format(getResources().getString(R.string.cloud_disk_multi_file_outsize), overSize);
                                            ToastUtils.show(s);
                                        }
                                    }

                                }
                                // Badge is refreshed from the service count after all upload tasks
                                // have been posted.
                                taskNumber = RaysyncSocketServer.getLoadTaskNum();
                                checkTaskNumber();
                            }
                        }
                    }
                });

    }

    // 路径形如 "/" 或 "/xx/xx/xxx"
    private void addCloudPath(String folderName) {
        // Avoids a double slash at the root: "/" + "a" gives "/a", and "/a" + "b" gives "/a/b".
        if (cloudPath.equals("/")) {
            cloudPath = cloudPath + folderName;
        } else {
            cloudPath = cloudPath + "/" + folderName;
        }
        QJL.e(TAG, "== cloudPath ==" + cloudPath);
        showProgress();
        getCloudDiskList(true);
    }

    // 去掉最末尾的文件夹名称
    private void removeCloudPath() {
        // Rebuilds the path without its last segment: "/a/b/c" splits to ["", "a", "b", "c"], the
        // loop copies the first three, giving "/" then "/a" then "/a/b"; "/a" splits to ["", "a"]
        // and becomes "/".
        String[] pathList = cloudPath.split("/");
        StringBuilder stringBuilder = new StringBuilder("/");
        int length = pathList.length - 1;
        for (int i = 0; i < length; i++) {
            // Indexes 0 and 1 are appended with no separator because the builder already starts
            // with "/" and index 0 is the empty segment before it.
            if (i <= 1) {
                stringBuilder.append(pathList[i]);
            } else {
                stringBuilder.append("/");
                stringBuilder.append(pathList[i]);
            }
        }
        cloudPath = stringBuilder.toString();
        QJL.e(TAG, "== cloudPath ==" + cloudPath);
        showProgress();
        getCloudDiskList(true);
    }

    // 设置标题
    private void setHeadTitle() {
        // Inside a folder the title is the last path segment, e.g. "/a/b" shows "b".
        if (cloudPath.equals("/")) {
            binding.tvHeadTitle.setText("网盘");
        } else {
            String[] pathList = cloudPath.split("/");
            QJL.e(TAG, " cloudPath == " + cloudPath + " length == " + pathList.length);
            if (pathList != null && pathList.length > 0) {
                String folderName = pathList[pathList.length - 1];
                binding.tvHeadTitle.setText(folderName);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // System back follows the same rule as the header back button: leave only from the root,
        // otherwise go up one folder.
        if (cloudPath.equals("/")) {
            super.onBackPressed();
        } else {
            removeCloudPath();
        }
    }

    // 开启没来得及开启的任务
    private void checkLoadTask() {
        // Runs only when the service reports no running tasks, so rows saved in the local database
        // are not posted twice; the latch is set in both branches, so this is tried at most once
        // per screen.
        if (!isLoadTask && taskNumber <= 0) {
            QJL.e(TAG, "==== checkLoadTask ===");
            isLoadTask = true;
            RaysyncLocalDatabase instance = RaysyncLocalDatabase.getInstance(MyApplication.getContext());
            RaysyncLocalDao raysyncLocalDao = instance.basicDataDao();
            List<RaysyncLocalDBBean> loadingTask = raysyncLocalDao.getLoadingTask();
            for (RaysyncLocalDBBean dbBean : loadingTask) {
                // A row is restarted only if all six of task name, db file, source, target, local
                // path and remote path are non-empty; others are left untouched.
                if (!TextUtils.isEmpty(dbBean.getTaskName()) && !TextUtils.isEmpty(dbBean.getDbFile()) && !TextUtils.isEmpty(dbBean.getSourceFile()) && !TextUtils.isEmpty(dbBean.getTargetFile()) && !TextUtils.isEmpty(dbBean.getLocalPath()) && !TextUtils.isEmpty(dbBean.getRemotePath())) {
                    int taskState = dbBean.getTaskState();
                    // Rows with taskState 0 are skipped; 1 is treated as an upload and any other
                    // value as a download.
                    if (taskState == 0) {
                        continue;
                    }
                    Gson gson = new Gson();
                    RequestRaysyncServer raysyncServer;
                    if (taskState == 1) {
                        // Local path and source name are concatenated directly, which works
                        // because makeUploadTask stores the path with its trailing slash.
                        boolean b = FileUtil.fileIsExists(dbBean.getLocalPath() + dbBean.getSourceFile());
                        if (!b) {// 本地文件不存在时更新任务状态
                            // A missing local file marks the row with file state 5 and skips it.
                            changeFileStateDBBean(dbBean.getTaskName(), 5);
                            continue;
                        }
                        // The service counter is bumped first and the resulting number stored on
                        // the row before it is serialized, so the posted JSON carries its task
                        // number.
                        RaysyncSocketServer.addTaskNum(1);
                        dbBean.setTaskNumber(RaysyncSocketServer.getTaskNum(1));
                        raysyncServer = new RequestRaysyncServer("upload", gson.toJson(dbBean));
                    } else {
                        RaysyncSocketServer.addTaskNum(2);
                        dbBean.setTaskNumber(RaysyncSocketServer.getTaskNum(2));
                        raysyncServer = new RequestRaysyncServer("download", gson.toJson(dbBean));
                    }
                    RxBus2.getInstance().post(raysyncServer); //  发送加载下载任务
                    // After posting, the row's file state becomes 1 if the service can start this
                    // kind of task now, or 4 otherwise.
                    if (RaysyncSocketServer.canStartTask(taskState)) {
                        changeFileStateDBBean(dbBean.getTaskName(), 1);
                    } else {
                        changeFileStateDBBean(dbBean.getTaskName(), 4);
                    }
                }
            }

            // Badge is refreshed once after all pending rows have been handled.
            taskNumber = RaysyncSocketServer.getLoadTaskNum();
            checkTaskNumber();
        } else {
            isLoadTask = true;
        }
    }

    // 修改任务状态
    public void changeFileStateDBBean(String taskName, int fileState) {
        // Looks the row up by its unique task name, changes only its file state and writes it back
        // through the DAO.
        RaysyncLocalDatabase instance = RaysyncLocalDatabase.getInstance(MyApplication.getContext());
        RaysyncLocalDao raysyncLocalDao = instance.basicDataDao();
        RaysyncLocalDBBean dbBean = raysyncLocalDao.findByTaskName(taskName);
        dbBean.setFileState(fileState);
        raysyncLocalDao.updateRaysyncLocal(dbBean);
    }

    private void showDeleteDialog() {
        // The no button only dismisses; the yes button queues the delete and leaves selection mode
        // before closing.
        Layer layer = AnyLayer.dialog(this)
                .contentView(R.layout.pop_up_unified)
                .backgroundColorInt(getResources().getColor(R.color.dialog_bg))
                .cancelableOnTouchOutside(false)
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
                .onClickToDismiss(new int[]{R.id.fl_dialog_no})
                .onClick((layer1, view) -> {
                    // Reads selection from the adapter's current data, so during a search only
                    // visible checked rows are deleted.
                    getRemoveList(diskAdapter.getData());
                    setDiskSelectChange(0);
                    setDiskSelectType(false);
                    layer1.dismiss();
                }, R.id.fl_dialog_yes);
        layer.show();
        TextView content = layer.getView(R.id.tv_dialog_content);
        TextView title= layer.getView(R.id.tv_dialog_title);
        content.setText("确定删除所选项吗");
        title.setText("提示");
    }

    private void getRemoveList(List<RaysyncListData.FileBean> data) {
        // Collects names only; the folder comes from cloudPath, so all removed items must sit in
        // the current folder.
        List<String> removeName = new ArrayList<>();
        for (RaysyncListData.FileBean fileBean : data) {
            if (fileBean.isSelect()) {
                removeName.add(fileBean.getName());
            }
        }
        // Nothing is posted and no progress shows when no row is checked.
        if (removeName.size() > 0) {
            String[] remove = removeName.toArray(new String[0]);
            RaysyncRemoveBean.PathBean pathBean = new RaysyncRemoveBean.PathBean(cloudPath, remove);
            RaysyncRemoveBean raysyncRemoveBean = new RaysyncRemoveBean(pathBean);
            Gson gson = new Gson();
            RequestRaysyncServer raysyncServer = new RequestRaysyncServer("remove", gson.toJson(raysyncRemoveBean));
            RxBus2.getInstance().post(raysyncServer);
            showProgress();
        }
    }

    private void checkTaskNumber() {
        // A positive count switches to the "has tasks" icon and shows the number; zero or less
        // hides the number.
        if (taskNumber > 0) {
            binding.ivHeadRight.setImageResource(R.mipmap.qj_cloud_disk_up_down_has);
            binding.tvNumber.setVisibility(View.VISIBLE);
            binding.tvNumber.setText(String.valueOf(taskNumber));
        } else {
            binding.ivHeadRight.setImageResource(R.mipmap.qj_cloud_disk_up_down);
            binding.tvNumber.setVisibility(View.GONE);
        }
    }

    // 获取下载任务列表
    private void getDownloadList(List<RaysyncListData.FileBean> data) {
        // Set true after each queued download and false when the cap is hit, so the success toast
        // appears only if the loop did not end on the cap.
        boolean taskLimit = false;
        for (RaysyncListData.FileBean fileBean : data) {
            if (!fileBean.isSelect()) {
                continue;
            }
            String fileName = fileBean.getName();
            long userId = UserInforUtils.getUserId(this);
            String fileTime = System.currentTimeMillis() + "";
            // The task name joins file name, "|1|" and the current millis, e.g. "a.mp4|1|"
            // followed by the time; it names the row and its .db file.
            String taskName = fileName + "|1|" + fileTime;
            // Task .db files go under the app's external "download" folder in a per-user
            // subfolder; downloaded files go to calnebex/download on external storage.
            File file = getExternalFilesDir("download");
            String dbPath = file.getAbsolutePath() + "/" + userId + "/";
            String filePath = dbPath + taskName + ".db";
            File externalStorageDirectory = Environment.getExternalStorageDirectory();
            String downloadPath = externalStorageDirectory.getAbsolutePath() + "/calnebex/download/";
            QJL.e(TAG, " db path == " + dbPath);
            QJL.e(TAG, "download path == " + downloadPath);
            // Both folders are created before the task is posted so the service has somewhere to
            // write.
            FileUtil.createDir(dbPath);
            FileUtil.createDir(downloadPath);
            RaysyncLocalDBBean localDBBean = new RaysyncLocalDBBean();
            localDBBean.setTaskName(taskName);
            localDBBean.setDbFile(filePath);
            localDBBean.setLocalPath(downloadPath);
            localDBBean.setRemotePath(cloudPath);
            localDBBean.setSourceFile(fileName);
            localDBBean.setTargetFile(fileName);
            localDBBean.setFileSize(fileBean.getSize());
            // Folder rows (file_type 1) are flagged so the task treats the source as a directory.
            if (fileBean.getFile_type() == 1) {
                localDBBean.setFolder(true);
            } else {
                localDBBean.setFolder(false);
            }
            // State 2 marks a download; checkLoadTask reads it back as a non-upload row.
            localDBBean.setTaskState(2);
            localDBBean.setTaskMarkTime(System.currentTimeMillis());
            Gson gson = new Gson();
            int loadTaskNum = RaysyncSocketServer.getLoadTaskNum();
            int otherTaskNumber = getOtherTaskNumber();
            // The cap counts service tasks plus local database tasks; reaching it stops queuing
            // for the rest of the selection.
            if ((loadTaskNum + otherTaskNumber) >= RaysyncSocketServer.MAX_TASK_NUM) {
                ToastUtils.show(getResources().getString(R.string.cloud_disk_exceed_task_number));
                taskLimit = false;
                break;
            }
            RaysyncSocketServer.addTaskNum(2);
            localDBBean.setTaskNumber(RaysyncSocketServer.getTaskNum(2));
            RequestRaysyncServer raysyncServer = new RequestRaysyncServer("download", gson.toJson(localDBBean));
            RxBus2.getInstance().post(raysyncServer); //  发送下载任务
            // The badge count is refreshed per item, and checkTaskNumber after the loop shows it.
            taskNumber = RaysyncSocketServer.getLoadTaskNum();
            taskLimit = true;
        }
        if (taskLimit) {
            ToastUtils.show(getResources().getString(R.string.cloud_disk_add_download_list));
        }
        checkTaskNumber();
    }


    // 交由服务去执行该次请求
    private boolean makeUploadTask(String cloudFilePath, boolean isDirectory) {
        // Splits at the last "/": "/sdcard/DCIM/a.jpg" gives local path "/sdcard/DCIM/" and file
        // "a.jpg"; with no slash the index becomes 0, so the whole string is the name and the path
        // is empty.
        int lastIndexOf = cloudFilePath.lastIndexOf("/") + 1;
        String fileName = cloudFilePath.substring(lastIndexOf);
        String pathName = cloudFilePath.substring(0, lastIndexOf);

        long userId = UserInforUtils.getUserId(this);
        String fileTime = System.currentTimeMillis() + "";
        // Same naming scheme as downloads, so task names from both directions share one format.
        String taskName = fileName + "|1|" + fileTime;
        File file = getExternalFilesDir("download");
        String dbPath = file.getAbsolutePath() + "/" + userId + "/";
        String filePath = dbPath + taskName + ".db";
        QJL.e(TAG, " db path == " + filePath);
        QJL.e(TAG, " local_path == " + pathName);
        FileUtil.createDir(dbPath);
        RaysyncLocalDBBean localDBBean = new RaysyncLocalDBBean();
        localDBBean.setTaskName(taskName);
        localDBBean.setDbFile(filePath);
        localDBBean.setLocalPath(pathName);
        localDBBean.setRemotePath(cloudPath);
        localDBBean.setSourceFile(fileName);
        localDBBean.setTargetFile(fileName);
        localDBBean.setFolder(isDirectory);
        // State 1 marks an upload, which checkLoadTask later uses to pick "upload" and check the
        // local file.
        localDBBean.setTaskState(1);
        localDBBean.setTaskMarkTime(System.currentTimeMillis());
        Gson gson = new Gson();
        int loadTaskNum = RaysyncSocketServer.getLoadTaskNum();
        int otherTaskNumber = getOtherTaskNumber();
        // Returns false on the cap so callers can give back the reserved bytes and stop their
        // loops.
        if ((loadTaskNum + otherTaskNumber) >= RaysyncSocketServer.MAX_TASK_NUM) {
            ToastUtils.show(getResources().getString(R.string.cloud_disk_exceed_task_number));
            return false;
        }
        // Counter bump and task number come before serialization so the posted JSON includes the
        // number.
        RaysyncSocketServer.addTaskNum(1);
        localDBBean.setTaskNumber(RaysyncSocketServer.getTaskNum(1));
        RequestRaysyncServer raysyncServer = new RequestRaysyncServer("upload", gson.toJson(localDBBean));
        RxBus2.getInstance().post(raysyncServer); //  发送上传任务
        return true;
    }

    // 获取目录下所有的db文件名称
    private List<String> getDBFileName(String filePath) {
        // Lists plain files in one folder whose trimmed name ends with ".db" in any case;
        // subfolders are not searched.
        List<String> dbFileList = new ArrayList<>();
        File file = new File(filePath);
        File[] dbFileArr = file.listFiles();
        // Returns null rather than an empty list when the path cannot be listed, e.g. when it is
        // not a directory.
        if (dbFileArr == null) {
            return null;
        }
        for (int i = 0; i < dbFileArr.length; i++) {
            if (dbFileArr[i].isDirectory()) {
                continue;
            } else {
                String dbName = dbFileArr[i].getName();
                String fileName = dbName.trim();
                if (fileName.toLowerCase().endsWith(".db")) {
                    QJL.e(TAG, "== DB File == " + dbName);
                    dbFileList.add(dbName);
                }
            }
        }
        return dbFileList;
    }

    private void showCloudDiskNotEnough() {
        // The dialog is built once; its yes button opens the contact screen and dismisses.
        if (notEnoughLayer == null) {
            notEnoughLayer = AnyLayer.dialog(this)
                    .contentView(R.layout.pop_cloud_disk_capacity)
                    .backgroundColorInt(getResources().getColor(R.color.dialog_bg))
                    .cancelableOnTouchOutside(false)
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
                    .onClickToDismiss(new int[]{R.id.tv_dialog_no})
                    .onClick((layer, view) -> {
                        startActivity(new Intent(this, ContactUsActivity.class));
                        layer.dismiss();
                    }, R.id.tv_dialog_yes);
        }
        // Avoids stacking a second show when capacity refreshes again while the dialog is open.
        if (!notEnoughLayer.isShow()) {
            notEnoughLayer.show();
        }
    }

    private void checkDiskSelect(List<RaysyncListData.FileBean> data) {
        // Counts checked rows in the given list and hands the count to setDiskSelectChange.
        int selectSize = 0;
        for (RaysyncListData.FileBean fileBean : data) {
            if (fileBean.isSelect()) {
                selectSize += 1;
            }
        }
        setDiskSelectChange(selectSize);
    }

    // 设置选择文件反生改变会触发的
    private void setDiskSelectChange(int number) {
        // A count above zero enters selection mode: back, transfer and badge are hidden, cancel
        // and select-all appear, and the info card gives way to the operate card; zero restores
        // the normal header and re-evaluates title and badge.
        selectNumber = number;
        if (number > 0) {
            binding.imgHeadBack.setVisibility(View.GONE);
            binding.ivHeadRight.setVisibility(View.GONE);
            binding.tvNumber.setVisibility(View.GONE);
            binding.tvDiskCancel.setVisibility(View.VISIBLE);
            binding.tvDiskSelectAll.setVisibility(View.VISIBLE);
            binding.cardDiskMsg.setVisibility(View.INVISIBLE);
            binding.cardDiskOperate.setVisibility(View.VISIBLE);
            binding.tvHeadTitle.setText("已选择" + number + "个文件");
        } else {
            binding.imgHeadBack.setVisibility(View.VISIBLE);
            binding.ivHeadRight.setVisibility(View.VISIBLE);
            binding.tvDiskCancel.setVisibility(View.GONE);
            binding.tvDiskSelectAll.setVisibility(View.GONE);
            binding.cardDiskMsg.setVisibility(View.VISIBLE);
            binding.cardDiskOperate.setVisibility(View.GONE);
            setHeadTitle();
            checkTaskNumber();
        }
    }

    // 设置是否选中
    private void setDiskSelectType(boolean b) {
        // Marks every row in the adapter's current data and redraws it; only the title and
        // selectNumber change here, the panels are left to setDiskSelectChange.
        if (diskAdapter != null) {
            List<RaysyncListData.FileBean> data = diskAdapter.getData();
            for (RaysyncListData.FileBean fileBean : data) {
                fileBean.setSelect(b);
            }
            diskAdapter.notifyDataSetChanged();
            if (b) {
                // After "select all" the count equals the adapter's row count, e.g. 12 rows gives
                // "已选择12个文件".
                selectNumber = data.size();
                binding.tvHeadTitle.setText("已选择" + selectNumber + "个文件");
            } else {
                setHeadTitle();
            }
        }
    }


    // 拉起点击"云盘文件上传弹出框"
    public void showUploadMenu() {
        // The bottom menu is built and bound once; later calls only toggle it between shown and
        // dismissed.
        if (dialogLayer == null) {
            dialogLayer = AnyLayer.dialog(this)
                    .contentView(R.layout.view_cloud_disk_upload_menu)
                    .backgroundColorInt(getResources().getColor(R.color.dialog_bg))
                    .gravity(Gravity.BOTTOM)
                    .cancelableOnClickKeyBack(true)
                    .cancelableOnTouchOutside(false)
                    .contentAnimator(new Layer.AnimatorCreator() {
                        @Override
                        public Animator createInAnimator(@NonNull View target) {
                            return AnimatorHelper.createBottomInAnim(target);
                        }

                        @Override
                        public Animator createOutAnimator(@NonNull View target) {
                            return AnimatorHelper.createBottomOutAnim(target);
                        }
                    });
            dialogLayer.bindData(new Layer.DataBinder() {
                @Override
                public void bindData(@NonNull Layer layer) {
                    layer.getView(R.id.ll_upload_pic).setOnClickListener(v -> {
                        // Image and video picks allow up to 9 items without the camera tile and go
                        // to checkLocalMediaData; the menu closes right after the picker opens.
                        PictureSelector.create(RaysyncListActivity.this)
                                .openGallery(SelectMimeType.ofImage())
                                .setSelectorUIStyle(getPictureSelectorStyle())
                                .setImageEngine(GlideEngine.createGlideEngine())
                                .setSelectionMode(SelectModeConfig.MULTIPLE)
                                .setMaxSelectNum(9)
                                .isDisplayCamera(false)
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(ArrayList<LocalMedia> result) {
                                        checkLocalMediaData(result);
                                    }

                                    @Override
                                    public void onCancel() {
                                    }
                                });
                        dialogLayer.dismiss();
                    });
                    layer.getView(R.id.ll_upload_video).setOnClickListener(v -> {
                        PictureSelector.create(RaysyncListActivity.this)
                                .openGallery(SelectMimeType.ofVideo())
                                .setSelectorUIStyle(getPictureSelectorStyle())
                                .setImageEngine(GlideEngine.createGlideEngine())
                                .setSelectionMode(SelectModeConfig.MULTIPLE)
                                .setMaxVideoSelectNum(9)
                                .isDisplayCamera(false)
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(ArrayList<LocalMedia> result) {
                                        checkLocalMediaData(result);
                                    }

                                    @Override
                                    public void onCancel() {
                                    }
                                });
                        dialogLayer.dismiss();
                    });
                    layer.getView(R.id.ll_upload_file).setOnClickListener(v -> {
                        Intent intent = new Intent(RaysyncListActivity.this, PathSelectorActivity.class);
                        intent.putExtra("SELECT_FILE_TYPE", "file");
                        // File and folder picks share one launcher; the SELECT_FILE_TYPE extra
                        // tells the picker which to offer, and the result lands in the callback
                        // registered in initUI.
                        resultLauncher.launch(intent);
                        dialogLayer.dismiss();
                    });
                    layer.getView(R.id.ll_upload_folder).setOnClickListener(v -> {
                        Intent intent = new Intent(RaysyncListActivity.this, PathSelectorActivity.class);
                        intent.putExtra("SELECT_FILE_TYPE", "folder");
                        resultLauncher.launch(intent);
                        dialogLayer.dismiss();
                    });
                    layer.getView(R.id.ll_bg).setOnClickListener(v -> dialogLayer.dismiss());
                    layer.getView(R.id.iv_close).setOnClickListener(v -> dialogLayer.dismiss());
                }
            });
        }
        if (!dialogLayer.isShow()) {
            dialogLayer.show();
        } else {
            dialogLayer.dismiss();
        }
    }


    // 校验相册数据
    public void checkLocalMediaData(ArrayList<LocalMedia> result) {
        // Same quota and cap logic as the file-picker result: each item's size is reserved from
        // surplusCapacity, oversized items are counted, and a cap failure returns the bytes and
        // stops.
        if (result != null && result.size() > 0) {
            boolean upLoadLimit = true;
            int pathSize = result.size();
            int overSize = 0;
            for (int i = 0; i < pathSize; i++) {
                LocalMedia source = result.get(i);
                // Items without a real path are skipped and counted neither as queued nor as
                // oversized.
                if (source != null && !TextUtils.isEmpty(source.getRealPath())) {
                    String realPath = source.getRealPath();
                    long fileSize = FileUtil.getFileSize(realPath);
                    QJL.e(TAG, "== select file size == " + fileSize);
                    // The comparison is inclusive, so a file exactly equal to the remaining bytes
                    // is still accepted and leaves zero.
                    if (surplusCapacity >= fileSize) {
                        surplusCapacity = surplusCapacity - fileSize;
                        boolean directory = FileUtil.isDirectory(realPath);
                        QJL.e(TAG, "== isDirectory == " + directory);
                        upLoadLimit = makeUploadTask(realPath, directory);
                        if (!upLoadLimit) {
                            surplusCapacity = surplusCapacity + fileSize;
                            break;
                        }
                    } else {
                        overSize += 1;
                    }
                }
            }
            if (upLoadLimit) {
                if (overSize == 0) {
                    ToastUtils.show(getResources().getString(R.string.cloud_disk_add_upload_list));
                } else {
                    if (overSize == 1) {
                        String outSize = getResources().getString(R.string.cloud_disk_single_file_outsize);
                        ToastUtils.show(outSize);
                    } else {
                        String s = String.format(getResources().getString(R.string.cloud_disk_multi_file_outsize), overSize);
                        ToastUtils.show(s);
                    }
                }
            }
            // Runs even after a cap failure so the badge reflects the tasks that were posted.
            taskNumber = RaysyncSocketServer.getLoadTaskNum();
            checkTaskNumber();
        }
    }


    // 样式
    public PictureSelectorStyle getPictureSelectorStyle() {
        // 相册主题
        PictureSelectorStyle selectorStyle = new PictureSelectorStyle();

        // 标题栏
        TitleBarStyle titleBarStyle = new TitleBarStyle();
        titleBarStyle.setHideCancelButton(true);
        // TitleBar 上方的相册或分类标题是否居左显示
        titleBarStyle.setAlbumTitleRelativeLeft(true);
        // TitleBar 上方标题的背景ResId
        titleBarStyle.setTitleAlbumBackgroundResource(R.drawable.ps_album_bg);
        // TitleBar 上方标题右侧箭头ResId
        titleBarStyle.setTitleDrawableRightResource(R.drawable.ps_ic_grey_arrow);
        // 预览页标题栏返回按钮
        titleBarStyle.setPreviewTitleLeftBackResource(R.drawable.ps_ic_normal_back);
        // 底部导航栏
        BottomNavBarStyle bottomNavBar = new BottomNavBarStyle();
        // 底部预览区域背景颜色
        bottomNavBar.setBottomPreviewNarBarBackgroundColor(getResources().getColor(R.color.ps_color_half_grey));
        // 预览按钮文字
        bottomNavBar.setBottomPreviewNormalText(R.string.ps_preview);
        bottomNavBar.setBottomPreviewNormalTextColor(getResources().getColor(R.color.ps_color_9b));
        bottomNavBar.setBottomPreviewNormalTextSize(16);
        // 是否显示完成数量提示
        bottomNavBar.setCompleteCountTips(false);
        // 预览界面已选按钮样式文字
        bottomNavBar.setBottomPreviewSelectText(R.string.ps_preview_num);
        bottomNavBar.setBottomPreviewSelectTextColor(getResources().getColor(R.color.ps_color_white));

        // 主要列表页
        SelectMainStyle selectMainStyle = new SelectMainStyle();
        // 选择框显示样式
        selectMainStyle.setSelectNumberStyle(true);
        selectMainStyle.setPreviewSelectNumberStyle(false);
        selectMainStyle.setPreviewDisplaySelectGallery(true);
        // 多图模式下已选数量圆点背景样式
        selectMainStyle.setSelectBackground(R.drawable.ps_default_num_selector);
        // 预览界面已选数量圆点背景样式
        selectMainStyle.setPreviewSelectBackground(R.drawable.ps_preview_checkbox_selector);
        // 选择框勾选样式;
        selectMainStyle.setSelectNormalBackgroundResources(R.drawable.ps_select_complete_normal_bg);
        // 选择框已选字体颜色
        selectMainStyle.setSelectNormalTextColor(getResources().getColor(R.color.ps_color_53575e));
        // 列表界面底部未选时按钮文字
        selectMainStyle.setSelectNormalText(R.string.ps_send);
        // 预选图片列表底部样式
        selectMainStyle.setAdapterPreviewGalleryBackgroundResource(R.drawable.ps_preview_gallery_bg);
        // 预选图片列表条目大小，dip->px
        selectMainStyle.setAdapterPreviewGalleryItemSize(DensityUtil.dip2px(this, 52));
        // 预览页面已选按钮样式
        selectMainStyle.setPreviewSelectText(R.string.ps_select);
        //预览页面已选按钮文字字体大小
        selectMainStyle.setPreviewSelectTextSize(14);
        // 预览页面已选按钮文字颜色
        selectMainStyle.setPreviewSelectTextColor(getResources().getColor(R.color.ps_color_white));
        // 预览页面已选右边距
        selectMainStyle.setPreviewSelectMarginRight(DensityUtil.dip2px(this, 6));
        // 已完成按钮样式
        selectMainStyle.setSelectBackgroundResources(R.drawable.ps_select_complete_bg);
        // 列表界面底部已完成按钮文字
        selectMainStyle.setSelectText(R.string.ps_send_num);
        // 已完成按钮文字颜色
        selectMainStyle.setSelectTextColor(getResources().getColor(R.color.ps_color_white));
        //  整体背景颜色
        selectMainStyle.setMainListBackgroundColor(getResources().getColor(R.color.ps_color_black));
        selectMainStyle.setCompleteSelectRelativeTop(true);
        selectMainStyle.setPreviewSelectRelativeBottom(true);
        // 列表item是否包含边距
        selectMainStyle.setAdapterItemIncludeEdge(false);

        // The three style objects only take effect once attached here; the returned style is
        // passed to each PictureSelector call.
        selectorStyle.setTitleBarStyle(titleBarStyle);
        selectorStyle.setBottomBarStyle(bottomNavBar);
        selectorStyle.setSelectMainStyle(selectMainStyle);
        return selectorStyle;
    }

    @Override
    public void getRaysyncServer(RaysyncServerBean raysyncServerBean) {
        // Saves the account, password and domain for the service, then either starts the service
        // or, if it already runs, posts "Login"; both paths lead to a "getLogin" response.
        if (raysyncServerBean != null) {
            UserInforUtils.putRaysyncAccount(this, raysyncServerBean.getAccount());
            UserInforUtils.putRaysyncPassword(this, raysyncServerBean.getAdPassword());
            UserInforUtils.putRaysyncDomainName(this, raysyncServerBean.getDomainName());
            // 停止动画
            if (binding.llInitializeDisk.getVisibility() == View.VISIBLE) {
                // If the init animation is showing it is replaced by the normal progress layer,
                // since a list fetch follows.
                stopInitAnimation();
                showProgress();
            }
            boolean server = Utils.isServiceRunning(this, "com.calnebex.raysync.RaysyncSocketServer");
            if (!server) {
                QJL.e(TAG, "===== init RaysyncSocketServer ====");
                Intent intent = new Intent(this, RaysyncSocketServer.class);
                startService(intent);
            } else {
                QJL.e(TAG, "===== post RaysyncSocketServer ====");
                RequestRaysyncServer raysyncServer = new RequestRaysyncServer("Login", "");
                RxBus2.getInstance().post(raysyncServer);
            }
            // An effective time of 0 hides the validity row; any other value is formatted with
            // TimerUtils in the device locale as "yyyy/MM/dd HH:mm".
            if (raysyncServerBean.getEffectiveTime() != 0) {
                String formatDate = TimerUtils.getDateTimeInDeviceLocale(raysyncServerBean.getEffectiveTime(), "yyyy/MM/dd HH:mm");
                showPeriodValidity(formatDate);
            } else {
                binding.rlPeriodValidity.setVisibility(View.GONE);
            }
        }
    }

    // 显示有效期
    private void showPeriodValidity(String formatDate) {
        // Fills the validity text from a format string and wires its button to the rules dialog.
        binding.rlPeriodValidity.setVisibility(View.VISIBLE);
        binding.tvPeriodValidity.setText(String.format(getResources().getString(R.string.cloud_disk_period_validity), formatDate));
        binding.tvPeriodValidityBut.setOnClickListener(v -> periodValidityDialog());
    }

    private void periodValidityDialog() {
        // Reuses the shared two-button dialog layout as a one-button notice: the no button is
        // hidden and the yes button just dismisses.
        Layer layer = AnyLayer.dialog(this)
                .contentView(R.layout.pop_up_unified)
                .backgroundColorInt(getResources().getColor(R.color.dialog_bg))
                .cancelableOnTouchOutside(false)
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
                .onClickToDismiss(new int[]{R.id.fl_dialog_yes});
        layer.show();
        TextView content = layer.getView(R.id.tv_dialog_content);
        TextView yes= layer.getView(R.id.tv_dialog_yes);
        yes.setText("好的");
        layer.getView(R.id.fl_dialog_no).setVisibility(View.GONE);
        TextView title= layer.getView(R.id.tv_dialog_title);
        content.setText(getResources().getString(R.string.cloud_disk_period_validity_rule));
        title.setText("网盘有效期规则");
    }

    @Override
    public void getCapacityInfo(CloudDiskCapacityBean data) {
        // Resets the bar to 0 before setting the new ratio with animation enabled, so each refresh
        // animates from empty.
        if (data != null) {
            binding.capacityProgress.setProgressColor(getResources().getColor(R.color.c_dae2f1));
            binding.capacityProgress.setProgress(0);
            binding.capacityProgress.setProgressAnimator(true);
            float useRatio;
            long usedCapacity = data.getUsedCapacity();
            long totalCapacity = data.getTotalCapacity();
            // Remaining bytes computed here are what the next upload selection checks against.
            surplusCapacity = totalCapacity - usedCapacity;
            QJL.e(TAG, " UsedCapacity == " + usedCapacity + " totalCapacity = " + totalCapacity);
            // E.g. 80 used of 100 total gives 0.8, which lands in the middle colour band.
            useRatio = (float) (usedCapacity * 1.0 / totalCapacity);
            useRatio = NumberUtils.getPoint3Number(useRatio);
            QJL.e(TAG, " useRatio == " + useRatio);
            // A non-zero usage that comes out as 0 after NumberUtils.getPoint3Number is raised to
            // 0.01 so a sliver still shows; ratios at or above 1 are capped at full.
            if (usedCapacity > 0 && useRatio == 0) {
                useRatio = 0.01f;
            } else if (useRatio >= 1) {
                useRatio = 1.0f;
            }
            // Colour bands: below 0.75 one gradient, from 0.75 up to 0.9 a second, and 0.9 or more
            // a third.
            if (useRatio < 0.75f) {
                binding.capacityProgress.setBgGradientColor(getResources().getColor(R.color.c_96E01E), getResources().getColor(R.color.c_01AB5D));
            } else if (useRatio < 0.9f) {
                binding.capacityProgress.setBgGradientColor(getResources().getColor(R.color.c_ffc661), getResources().getColor(R.color.c_ff5f17));
            } else {
                binding.capacityProgress.setBgGradientColor(getResources().getColor(R.color.c_ff8761), getResources().getColor(R.color.c_ff1717));
            }
            Log.e(TAG, "===== useRatio " + useRatio);
            binding.capacityProgress.setProgress(useRatio);
            binding.tvCapacityRatio.setText(data.getUsed() + "/" + data.getLimit());
            // At 0.97 or more of the quota the "not enough space" dialog is shown.
            if (useRatio >= 0.97) {
                showCloudDiskNotEnough();
            }
        }
    }

    @Override
    public void fixCloudDisk() {
        // After a successful repair the server info is fetched again after 100 ms, which restarts
        // the login and list chain.
        ToastUtils.show("网盘修复成功");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                presenter.getRaysyncServer(mRegionId);
            }
        }, 100);
    }

    @Override
    public void RaysyncServerFailed() {
        // The failure page with the "reconnect" button only appears while the init animation is
        // visible; otherwise the failure is silent here.
        if (binding.llInitializeDisk.getVisibility() == View.VISIBLE) {
            stopInitAnimation();
            showLoadFailedView(getResources().getString(R.string.cloud_disk_init_failed), true);// 显示失败页面
        }
    }

    // 获取地区数据
    @Override
    public void setRegionData(List<RegionDataBean> data, boolean showDialog) {
        // Regions without cloud-disk support are removed from the passed list in place, so the
        // picker and the auto-pick see only supported ones.
        if (data != null && !data.isEmpty()) {
            Iterator<RegionDataBean> iterator = data.iterator();
            while (iterator.hasNext()) {
                RegionDataBean next = iterator.next();
                if (!next.isSupportCloudDisk()) {
                    iterator.remove();
                }
            }
            // If no supported region remains, nothing is selected and no request is made.
            if (data.isEmpty()) {
                return;
            }
            if (showDialog) {
                showRegionSelect(data);
            } else {
                // 默认选择第一个
                changeRegion(data.get(0));
            }
        }
    }

    private void changeRegion(RegionDataBean selectRegion) {
        // Stores the region and its name, then restarts the server-info chain for it.
        if (selectRegion == null) {
            return;
        }
        mRegionId = selectRegion.getId();
        binding.tvRegionName.setText(selectRegion.getName());
        if (presenter != null) {
            showProgress();
            presenter.getRaysyncServer(mRegionId);
        }

    }

    private void showRegionSelect(List<RegionDataBean> data) {
        // Bottom wheel picker over the supported regions; the three ids passed last are the views
        // whose clicks reach onClickListener.
        PopuUtils.getInstance().ShowDialog(new PopuUtils.ResultCallback() {
            WheelView wheelLayout;

            @Override
            public Context getActivity() {
                return RaysyncListActivity.this;
            }


            @Override
            public void bindData(Layer layer) {
                TextView title = layer.getView(R.id.tv_picker_title);
                Utils.setTextBold(title);
                TextView define = layer.getView(R.id.tv_bottom_define);
                define.setActivated(true);
                wheelLayout = layer.getView(R.id.wheel_view);
                wheelLayout.setData(data);
                wheelLayout.setFormatter(new WheelFormatter() {
                    @Override
                    public String formatItem(Object o) {
                        return String.valueOf(((RegionDataBean) o).getName());
                    }
                });
                // Preselects the current region by id; if it is not in the list, the wheel keeps
                // its own default.
                if (mRegionId != -1) {
                    RegionDataBean selectVale = null;
                    for (RegionDataBean regionDataBean : data) {
                        if (mRegionId == regionDataBean.getId()) {
                            selectVale = regionDataBean;
                            break;
                        }
                    }
                    if (selectVale != null) {
                        wheelLayout.setDefaultValue(selectVale);
                    }
                }

            }

            @Override
            public void onClickListener(View view) {
                // Only the confirm button switches region; the background and cancel taps just
                // fall through to closing.
                if (view.getId() == R.id.tv_bottom_define) {
                    Object currentItem = wheelLayout.getCurrentItem();
                    RegionDataBean select = (RegionDataBean) currentItem;
                    changeRegion(select);
                }
                PopuUtils.getInstance().hideDialogCustom();
            }

            @Override
            public int getGravity() {
                return Gravity.BOTTOM;
            }

            @Override
            public int getLayoutId() {
                return R.layout.popup_bottom_close_wheel_picker;
            }
        }, R.id.rl_bg, R.id.iv_bottom_cancel, R.id.tv_bottom_define);
    }


    // 列表下拉刷新
    @Override
    public void onRefresh() {
        // Clears selection first, then fetches without the progress layer because the swipe
        // spinner is already showing; hideProgress stops it when the list arrives.
        setDiskSelectType(false);
        setDiskSelectChange(0);
        getCloudDiskList(false); // 获取列表

    }


    private void changEmptyText(String text) {
        // Does nothing until the adapter and its empty layout exist.
        if (diskAdapter != null && diskAdapter.getEmptyLayout() != null) {
            TextView viewById = diskAdapter.getEmptyLayout().findViewById(R.id.tv_empty);
            viewById.setText(text);
        }
    }


    // 列表请求失败界面展示
    public void showLoadFailedView(String error, boolean isInit) {
        // Hides the info card and transfer button and shows the error text. isInit picks between
        // the "reconnect" and "reload" wording; both buttons run a repair and restore the normal
        // views, and each call replaces the previous listener.
        binding.llLoadFailed.setVisibility(View.VISIBLE);
        binding.cardDiskMsg.setVisibility(View.GONE);
        binding.ivHeadRight.setVisibility(View.GONE);
        binding.tvFailed.setText(error);
        if (isInit) {
            SpannableString spannedFailed = new SpannableString("啊哦～点击“重新连接”再试一次吧～");
            // Characters 6 to 10 (end exclusive) are the four-character button label inside the
            // quotes, which is shown in bold.
            spannedFailed.setSpan(new StyleSpan(Typeface.BOLD), 6, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.tvSecondFailed.setText(spannedFailed);
            binding.tvRefresh.setText("重新连接");
            binding.tvRefresh.setOnClickListener(v -> {
                if (presenter != null) {
                    showProgress();
                    presenter.fixCloudDisk(mRegionId);
                    binding.llLoadFailed.setVisibility(View.GONE);
                    binding.cardDiskMsg.setVisibility(View.VISIBLE);
                    binding.ivHeadRight.setVisibility(View.VISIBLE);
                }
            });
        } else {
            SpannableString spannedFailed = new SpannableString("啊哦～点击“重新加载”再试一次吧～");
            spannedFailed.setSpan(new StyleSpan(Typeface.BOLD), 6, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.tvSecondFailed.setText(spannedFailed);
            binding.tvRefresh.setText("重新加载");
            binding.tvRefresh.setOnClickListener(v -> {
                showProgress();
                showProgress();
                presenter.fixCloudDisk(mRegionId);
                binding.llLoadFailed.setVisibility(View.GONE);
                binding.cardDiskMsg.setVisibility(View.VISIBLE);
                binding.ivHeadRight.setVisibility(View.VISIBLE);
            });
        }
    }

    // 显示加载动画
    public void startInitAnimation() {
        // A repeat count of -1 loops the animation until stopInitAnimation cancels it; the info
        // card and transfer button stay hidden meanwhile.
        binding.llInitializeDisk.setVisibility(View.VISIBLE);
        binding.animationView.setAnimation(R.raw.cloud_disk_loading);
        binding.animationView.setRepeatCount(-1);
        binding.animationView.playAnimation();
        binding.cardDiskMsg.setVisibility(View.GONE);
        binding.ivHeadRight.setVisibility(View.GONE);
    }

    // 显示列表
    public void stopInitAnimation() {
        // Restores the info card and transfer button and both pauses and cancels the looping
        // animation.
        binding.llInitializeDisk.setVisibility(View.GONE);
        binding.cardDiskMsg.setVisibility(View.VISIBLE);
        binding.ivHeadRight.setVisibility(View.VISIBLE);
        binding.animationView.pauseAnimation();
        binding.animationView.cancelAnimation();
    }

    /**
     * Assigned in initUI and used by the file and folder upload buttons.
     */
    ActivityResultLauncher<Intent> resultLauncher;


    @Override
    public RaysyncListModel createModel() {
        // The base activity's factory hooks; model and presenter come from here, while view and
        // lifecycle owner are this activity itself.
        return new RaysyncListModelImp();
    }


    @Override
    public RaysyncListPresenter createPresenter() {
        return new RaysyncListPresenter();
    }

    // 展示错误信息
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
        // Besides the loading layer it hides the search cursor and stops the swipe spinner, so one
        // call ends every loading indicator.
        showLoadingLayer(false);
        binding.edSearchInput.setCursorVisible(false);
        if (binding.swipeRefresh.isRefreshing()) {
            binding.swipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public void showLoadFailMsg(Throwable throwable) {
        // Turns the throwable into a user message through ErrorCodeUtils.
        ToastUtils.show(ErrorCodeUtils.getErrorCodeUtils(throwable));
    }

    @Override
    public LifecycleOwner createLifecycle() {
        // The activity is its own lifecycle owner for the base classes.
        return this;
    }

    @Override
    public RaysyncListView createView() {
        return this;
    }


}
