/*
 * Shows the cloud-disk listing for one region and lets the user browse folders, search, select,
 * download, delete and upload, along with a capacity bar and a validity notice. Region,
 * server-account, capacity and repair calls go through the presenter, which answers through the
 * RaysyncListView callbacks at the bottom of the class. File operations go to the
 * RaysyncSocketServer service as RequestRaysyncServer messages ("list", "remove", "upload",
 * "download", "Login") posted on RxBus2, and the replies come back on the bus subscriptions set up
 * in initRx2Bus. The intended order is: region, then server account, then service start or a Login
 * post, then a successful getLogin reply, then a list request. The getList reply fills the adapter
 * and then triggers a one-time resume of unfinished transfers stored in the local database.
 * cloudPath holds the current remote folder and is shared by every list, remove, upload and
 * download request, while taskNumber drives the transfer badge in the header.
 */
package com.calnebex.ui.raysync;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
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
import com.sylelio.baselibrary.rxbus.RxBus2;
import com.sylelio.baselibrary.toast.ToastUtils;
import com.sylelio.utils.QJL;
import com.sylelio.utils.QJUtils;
import com.sylelio.utils.ResUtil;
import com.calnebex.MyApplication;
import com.calnebex.R;
import com.calnebex.adapter.QJCloudDiskDataAdapter;
import com.calnebex.bean.CloudDiskCapacityBean;
import com.calnebex.bean.RaysyncServerBean;
import com.calnebex.bean.RegionDataBean;
import com.calnebex.databinding.ActivityRaysyncListBinding;
import com.calnebex.rxbus.NetworkChangeEvent;
import com.calnebex.ui.contactus.ContactUsActivity;
import com.calnebex.ui.raysync.bean.LoadResponseBean;
import com.calnebex.ui.raysync.bean.RaysyncListData;
import com.calnebex.ui.raysync.bean.RaysyncLocalDBBean;
import com.calnebex.ui.raysync.bean.RaysyncRemoveBean;
import com.calnebex.ui.raysync.bean.RemoveResponseBean;
import com.calnebex.ui.raysync.bean.RequestRaysyncServer;
import com.calnebex.ui.raysync.bean.ResponseRaysyncServer;
import com.calnebex.utils.ErrorCodeUtils;
import com.calnebex.utils.FileUtil;
import com.calnebex.utils.GlideEngine;
import com.calnebex.utils.NetworkChangeReceiver;
import com.calnebex.utils.NumberUtils;
import com.calnebex.utils.PopuUtils;
import com.calnebex.utils.TimerUtils;
import com.calnebex.utils.UserInforUtils;
import com.calnebex.view.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.DialogLayer;
import per.goweii.anylayer.Layer;

public class RaysyncListActivity extends BaseActivity<RaysyncListModel, RaysyncListView, RaysyncListPresenter>
        implements RaysyncListView, SwipeRefreshLayout.OnRefreshListener {

    public static final String INIT_STATE = "INIT_STATE";
    /**
     * Extra keys read by initData; REGION_ID carries a long, and -1 is treated as "no region
     * given".
     */
    public static final String REGION_ID = "REGION_ID";
    public static final String REGION_NAME = "REGION_NAME";
    private ActivityRaysyncListBinding binding;
    /**
     * Set just before a list request is posted and cleared when a getList reply arrives, so a
     * second list request made while one is pending is dropped.
     */
    boolean isGetList = false;
    /**
     * Full, unfiltered listing of the current folder; search builds a separate list, so this one
     * stays complete for the next filter.
     */
    private List<RaysyncListData.FileBean> mFileList;
    /**
     * Remote folder currently shown; the root is "/" and subfolders are appended by addCloudPath,
     * e.g. "/photos/2020".
     */
    private String cloudPath = "/";
    /**
     * Count shown on the header badge; it is refreshed from RaysyncSocketServer.getLoadTaskNum()
     * or from the number carried by a getList reply.
     */
    private int taskNumber = 0;
    private QJCloudDiskDataAdapter diskAdapter;
    DialogLayer dialogLayer;
    private ActivityResultLauncher<Intent> resultLauncher;
    /**
     * Bytes left on the disk (total minus used) from the last capacity reply, reduced as each
     * upload is queued so a batch cannot overrun it. It stays 0 until the first reply, so until
     * then every non-empty file counts as oversized.
     */
    private long surplusCapacity = 0;
    private Layer notEnoughLayer;
    /**
     * Makes the first onResume skip the reload, since initData already starts the first load.
     */
    private boolean isFirstTime = true;
    /**
     * True only between onResume and onPause; an upload finishing reloads the list only while this
     * is true.
     */
    private boolean isFront = false;
    /**
     * Number of selected rows; downloads are refused when it is above 9.
     */
    private int selectNumber = 0;
    private long mRegionId;
    /**
     * Once true, checkLoadTask returns at once, so stored tasks are resumed at most once per
     * activity instance.
     */
    private boolean isLoadTask = false;

    /**
     * Opening the screen with a region id makes initData skip the region lookup and go straight to
     * the server account request.
     */
    public static void goRaysyncList(Context context, long regionId, String regionName) {
        Intent intent = new Intent(context, RaysyncListActivity.class);
        intent.putExtra(REGION_ID, regionId);
        intent.putExtra(REGION_NAME, regionName);
        context.startActivity(intent);
    }

    @Override
    public View getLayoutId() {
        // binding is assigned only here, so every use of binding elsewhere depends on this having
        // run first.
        binding = ActivityRaysyncListBinding.inflate(LayoutInflater.from(this));
        return binding.getRoot();
    }

    @Override
    public void initData() {
        initRx2Bus();
        mRegionId = getIntent().getLongExtra(REGION_ID, -1);
        if (mRegionId != -1) {
            String regionName = getIntent().getStringExtra(REGION_NAME);
            binding.tvRegionName.setText(regionName);

            // Asks for the server account after 100 ms on the current thread's looper, and skips
            // the request if presenter is still null when the delay ends.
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
            // With no region supplied, loads the region list with isShowDialog false, so
            // setRegionData picks the first region that supports the cloud disk.
            getRegionData(false);
        }
    }

    private void getRegionData(boolean isShowDialog) {
        if (presenter != null) {
            showProgress();
            presenter.getRegionData(isShowDialog);
        }
    }

    /**
     * Checks run in a fixed order: network first (hide progress and toast), then service readiness
     * (re-request the account and return), then the pending-request guard. Only when all three
     * pass is a list request posted.
     */
    private void getCloudDiskList(boolean showProgress) {
        if (!NetworkChangeReceiver.sLastHasNetwork) {
            hideProgress();
            ToastUtils.show("当前网络异常，请检查后重试");
            return;
        }

        // 服务未就绪时重新获取服务器信息
        if (!checkRaysyncServerReadly()) {
            // This path leaves any progress overlay showing; it is cleared later by the getLogin
            // or getList reply, or by RaysyncServerFailed.
            presenter.getRaysyncServer(mRegionId);
            return;
        }

        // 防止两次刷新
        if (isGetList) return;
        isGetList = true;

        // The result comes back asynchronously as a ResponseRaysyncServer of type "getList",
        // handled in initRx2Bus.
        RequestRaysyncServer requestRaysyncServer = new RequestRaysyncServer("list", cloudPath);
        RxBus2.getInstance().post(requestRaysyncServer);
        // Capacity is refreshed together with each list, which also keeps surplusCapacity current
        // before any upload.
        getRaysyncCapacityInfo();
        // Callers pass false when an overlay is already showing or the swipe indicator is active.
        if (showProgress)
            showProgress();
    }

    private void getRaysyncCapacityInfo() {
        // 获取磁盘容量
        presenter.getRaysyncCapacityInfo(mRegionId);
    }

    /**
     * Tasks counted from the local database; callers add this to the service's load count and
     * compare the total against RaysyncSocketServer.MAX_TASK_NUM.
     */
    public int getOtherTaskNumber() {
        RaysyncLocalDao raysyncLocalDao = RaysyncLocalDatabase.getInstance(MyApplication.getContext()).basicDataDao();
        return raysyncLocalDao.getOtherTaskNumber();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the current folder every time the screen returns, for example after the transfer
        // screen or the path selector.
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
        isFront = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Ready means both that the service is running, matched by its fully qualified class name
     * (which must match the service class), and that its login flag is set.
     */
    private boolean checkRaysyncServerReadly() {
        return QJUtils.isServiceRunning(this, "com.calnebex.ui.raysync.RaysyncSocketServer")
                && RaysyncSocketServer.isRaysyncLogin;
    }

    private void initRx2Bus() {
        // 响应列表转发过来的消息
        RxBus2.getInstance().toObservable(this, ResponseRaysyncServer.class).subscribe(msg -> {
            String type = msg.getMsgType();
            String content = msg.getData();
            Gson gson = new Gson();
            QJL.e(TAG, "Response type ===" + type);
            // An empty getList payload is treated as failure and clears the login flag, so the
            // next getCloudDiskList re-fetches the server account instead of posting another list.
            if (type.equals("getList")) {
                isGetList = false;
                // A new listing always leaves selection mode, because the old selection flags
                // belong to the previous data.
                setDiskSelectChange(0);
                if (!TextUtils.isEmpty(content)) {
                    RaysyncListData raysyncListData = gson.fromJson(content, RaysyncListData.class);
                    // A missing list in the reply becomes an empty list, so the adapter and search
                    // never see null.
                    if (raysyncListData.getList() != null)
                        mFileList = raysyncListData.getList();
                    else
                        mFileList = new ArrayList<>();

                    changEmptyText(getResources().getString(R.string.cloud_disk_no_data));
                } else {
                    RaysyncSocketServer.isRaysyncLogin = false;
                    mFileList = new ArrayList<>();
                    ToastUtils.show(getResources().getString(R.string.cloud_disk_request_failed));
                    showLoadFailedView(getResources().getString(R.string.cloud_disk_refresh_failed), false);
                }

                diskAdapter.setNewInstance(mFileList);
                // The reply carries the service's task count, which replaces the local value
                // before the badge is redrawn.
                taskNumber = msg.getNumber();
                checkTaskNumber();
                setHeadTitle();
                hideProgress();
                // Runs after the first successful or failed listing; the isLoadTask guard keeps it
                // to a single pass.
                checkLoadTask();
            } else if (type.equals("getLogin")) {
                // Progress is already showing from the server-account step, so the list request
                // does not show it again.
                if (msg.isState()) {
                    getCloudDiskList(false);
                } else {
                    ToastUtils.show(getResources().getString(R.string.cloud_disk_request_failed));
                    showLoadFailedView(getResources().getString(R.string.cloud_disk_refresh_failed), false);
                    hideProgress();
                }
            }
        });

        // 响应删除消息
        RxBus2.getInstance().toObservable(this, RemoveResponseBean.class).subscribe(msg -> {
            // A non-empty payload counts as success and reloads the folder; otherwise the overlay
            // from getRemoveList is hidden.
            if (msg.getType().equals("remove_response")) {
                String content = msg.getData();
                if (!TextUtils.isEmpty(content)) {
                    ToastUtils.show(getResources().getString(R.string.cloud_disk_delete_success));
                    getCloudDiskList(true);
                } else {
                    ToastUtils.show(getResources().getString(R.string.cloud_disk_request_failed));
                    hideProgress();
                }
            }
        });

        // Any transfer event refreshes the badge from the service; only "upload_response" also
        // reloads the list, and only while the screen is in front.
        RxBus2.getInstance().toObservable(this, LoadResponseBean.class).subscribe(msg -> {
            QJL.e(TAG, "== LoadResponseBean == ");
            if (msg.getMsgType().equals("upload_response")) {
                // 上传成功后刷新列表
                if (isFront)
                    getCloudDiskList(true);
            }
            taskNumber = RaysyncSocketServer.getLoadTaskNum();
            checkTaskNumber();
        });

        RxBus2.getInstance().toObservable(this, NetworkChangeEvent.class).subscribe(msg -> {
            // On losing the network, stops the swipe indicator and clears the badge.
            if (!msg.isHasNetwork()) {
                if (binding.swipeRefresh.isRefreshing())
                    binding.swipeRefresh.setRefreshing(false);

                taskNumber = 0;
                checkTaskNumber();
            }

            // The flag is cleared on every network change, including when the network comes back,
            // so the next list call goes through getRaysyncServer and logs in again.
            RaysyncSocketServer.isRaysyncLogin = false;
        });
    }

    @Override
    public void initUI(Bundle savedInstanceState) {
        binding.imgHeadBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // At the root the back arrow closes the screen; inside a folder it moves up one
                // level.
                if (cloudPath.equals("/")) {
                    finish();
                } else {
                    removeCloudPath();
                }
            }
        });

        setHeadTitle();
        binding.ivHeadRight.setVisibility(View.VISIBLE);
        binding.ivHeadRight.setImageResource(R.mipmap.qj_cloud_disk_up_down);
        // Opens the transfer screen for the same region.
        binding.ivHeadRight.setOnClickListener(v -> {
            Intent intent = new Intent(RaysyncListActivity.this, RaysyncTransferActivity.class);
            intent.putExtra(REGION_ID, mRegionId);
            startActivity(intent);
        });

        binding.tvDiskRegion.setText("云盘修复");
        QJUtils.setTextBold(binding.tvDiskRegion);
        // Asks the presenter to repair the disk; on success fixCloudDisk() re-fetches the server
        // account, which restarts the login and list chain.
        binding.llDiskRegion.setOnClickListener(v -> {
            if (presenter != null) {
                showProgress();
                presenter.fixCloudDisk(mRegionId);
            }
        });

        binding.swipeRefresh.setColorSchemeResources(R.color.colorAccent);
        binding.swipeRefresh.setOnRefreshListener(this);

        // Cancelling clears every selection flag and restores the normal header.
        binding.tvDiskCancel.setOnClickListener(v -> {
            setDiskSelectType(false);
            setDiskSelectChange(0);
        });

        // Marks every row currently in the adapter, which is the filtered list while a search is
        // active.
        binding.tvDiskSelectAll.setOnClickListener(v -> {
            setDiskSelectType(true);
        });
        binding.imgDeleteSearch.setOnClickListener(v -> {
            binding.edSearchInput.setText("");
        });

        binding.llCloudDiskUpload.setOnClickListener(v -> {
            showUploadMenu();
        });
        binding.edSearchInput.setOnClickListener(v -> {
            binding.edSearchInput.setCursorVisible(true);
        });
        binding.llDiskDownload.setOnClickListener(v -> {
            // selectNumber above 9 aborts the download before any task is built.
            if (selectNumber > 9) {
                ToastUtils.show("下载文件一次最多选择9项");
                return;
            }
            // Queues the downloads before selection is cleared, because getDownloadList reads the
            // select flags.
            getDownloadList(diskAdapter.getData());
            setDiskSelectChange(0);
            setDiskSelectType(false);
            checkTaskNumber();
        });

        binding.llDiskDelete.setOnClickListener(v -> {
            showDeleteDialog();
        });

        // Filters the current listing by a case-insensitive substring of each name, e.g. "AB"
        // matches "lab.txt"; clearing the box restores mFileList.
        binding.edSearchInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String search = binding.edSearchInput.getText().toString().trim();
                if (TextUtils.isEmpty(search)) {
                    binding.edSearchInput.setCursorVisible(false);
                    binding.imgDeleteSearch.setVisibility(View.INVISIBLE);

                    // The empty view text switches between "no data" and "no search result" to
                    // match what the adapter is showing.
                    changEmptyText(getResources().getString(R.string.cloud_disk_no_data));
                    diskAdapter.setNewInstance(mFileList);
                } else {
                    binding.imgDeleteSearch.setVisibility(View.VISIBLE);
                    List<RaysyncListData.FileBean> data = new ArrayList<>();
                    if (mFileList != null && mFileList.size() > 0) {
                        for (RaysyncListData.FileBean item : mFileList) {
                            if (item.getName().toUpperCase().contains(search.toUpperCase())) {
                                data.add(item);
                            }
                        }
                    }

                    changEmptyText(getResources().getString(R.string.cloud_disk_no_search_data));
                    diskAdapter.setNewInstance(data);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.llRegionSelect.setOnClickListener(v -> {
            getRegionData(true);
        });

        // The adapter starts on an empty list; mFileList is later replaced by each getList reply
        // and handed to the adapter again.
        mFileList = new ArrayList<>();
        diskAdapter = new QJCloudDiskDataAdapter(mFileList);

        View noData = LayoutInflater.from(this).inflate(R.layout.view_cloud_disk_no_data, null);
        diskAdapter.setEmptyView(noData);
        // Adds a 120 dp blank footer below the last row.
        View bottom = new View(this);
        bottom.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ResUtil.dp2px(120)));
        diskAdapter.addFooterView(bottom);

        diskAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // position indexes the adapter's current data, which is the filtered list while
                // searching.
                RaysyncListData.FileBean item = diskAdapter.getData().get(position);
                int i = view.getId();
                if (i == R.id.iv_file_select) {
                    // Toggles the row, redraws only that row, then recounts to switch selection
                    // mode on or off.
                    diskAdapter.getData().get(position).setSelect(!item.isSelect());
                    diskAdapter.notifyItemChanged(position, null);

                    checkDiskSelect(diskAdapter.getData());
                } else if (i == R.id.rl_cloud_disk_bg) {
                    // While the operation bar is visible, row taps do not open folders, so they
                    // cannot change cloudPath during a selection.
                    if (binding.cardDiskOperate.getVisibility() == View.VISIBLE)
                        return;
                    // 如果是文件夹，点击进入下个页面
                    if (item.getFile_type() == 1) {
                        String folderName = item.getName();
                        addCloudPath(folderName);
                    }
                }
            }
        });
        binding.raysyncRecycler.setLayoutManager(new LinearLayoutManager(this));
        binding.raysyncRecycler.setAdapter(diskAdapter);

        // The path selector returns its chosen paths as a JSON string array in the "select_path"
        // extra.
        resultLauncher =
                registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                        result -> {
                            if (result.getResultCode() == RESULT_OK) {
                                Intent data = result.getData();
                                String select_path = data.getStringExtra("select_path");

                                if (!TextUtils.isEmpty(select_path)) {
                                    Gson gson = new Gson();
                                    List<String> pathList = gson.fromJson(select_path, new TypeToken<List<String>>() {
                                    }.getType());
                                    if (pathList != null && pathList.size() > 0) {
                                        int errorNumber = 0;
                                        boolean isSuccess = true;
                                        for (int i = 0; i < pathList.size(); i++) {
                                            String filePath = pathList.get(i);
                                            QJL.e(TAG, "FILE PATH :" + filePath);
                                            // Blank entries are skipped and count neither as
                                            // queued nor as oversized.
                                            if (filePath == null || TextUtils.isEmpty(filePath))
                                                continue;

                                            long size = FileUtil.getFileSize(filePath);
                                            QJL.e(TAG, "== select file size == " + size);
                                            // Each file is checked against the capacity left after
                                            // the previous ones. For example, with 100 MB left and
                                            // files of 60 MB and 50 MB, the first is queued (40 MB
                                            // left) and the second counts as an error, which
                                            // produces the single-file toast.
                                            if (surplusCapacity >= size) {
                                                surplusCapacity -= size;
                                                boolean isDirectory = FileUtil.isDirectory(filePath);
                                                QJL.e(TAG, "== isDirectory == " + isDirectory);
                                                isSuccess = makeUploadTask(filePath, isDirectory);

                                                // 如果创建失败，停止所有的流程
                                                if (!isSuccess) {
                                                    surplusCapacity += size;
                                                    break;
                                                }
                                            } else {
                                                // 添加错误提示
                                                errorNumber += 1;
                                            }
                                        } // for

                                        if (isSuccess) {
                                            if (errorNumber == 0) {
                                                ToastUtils.show(getResources().getString(R.string.cloud_disk_add_upload_list));
                                            } else if (errorNumber == 1) {
                                                ToastUtils.show(getResources().getString(R.string.cloud_disk_single_file_outsize));
                                            } else {
                                                String outsize = String.format(getResources().getString(R.string.cloud_disk_multi_file_outsize), errorNumber);
                                                ToastUtils.show(outsize);
                                            }
                                        }
                                        // The badge is refreshed even when nothing was queued.
                                        taskNumber = RaysyncSocketServer.getLoadTaskNum();
                                        checkTaskNumber();
                                    } // select path
                                }
                            }
                        });
    }

    /**
     * Appends one level: "/" plus "docs" gives "/docs", and "/docs" plus "a" gives "/docs/a".
     */
    private void addCloudPath(String folderName) {
        if (cloudPath.equals("/")) {
            cloudPath += folderName;
        } else {
            cloudPath += "/" + folderName;
        }
        QJL.e(TAG, "== cloudPath ==" + cloudPath);
        showProgress();
        getCloudDiskList(true);
    }

    /**
     * Drops the last segment. For "/docs/a", split gives ["", "docs", "a"]; the loop copies "" and
     * "docs", giving "/docs". For "/docs" it copies only "", giving "/".
     */
    private void removeCloudPath() {
        // 返回上层文件夹
        String[] newFP = cloudPath.split("/");
        StringBuilder builder = new StringBuilder();
        builder.append("/");
        for (int i = 0; i < newFP.length - 1; i++) {
            // Indexes 0 and 1 are appended without a separator because index 0 is the empty string
            // before the leading slash and "/" is already in the builder.
            if (i <= 1) {
                builder.append(newFP[i]);
            } else {
                builder.append("/").append(newFP[i]);
            }
        }
        cloudPath = builder.toString();
        QJL.e(TAG, "== cloudPath ==" + cloudPath);
        showProgress();
        getCloudDiskList(true);
    }

    /**
     * Shows the root label at "/", and otherwise the last path segment, e.g. "a" for "/docs/a".
     */
    private void setHeadTitle() {
        if (cloudPath.equals("/")) {
            binding.tvHeadTitle.setText("网盘");
        } else {
            String[] newFP = cloudPath.split("/");
            QJL.e(TAG, " cloudPath == " + cloudPath + " length == " + newFP.length);
            if (newFP != null && newFP.length > 0) {
                String fileName = newFP[newFP.length - 1];
                binding.tvHeadTitle.setText(fileName);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The system back key follows the same rule as the header back arrow.
        if (cloudPath.equals("/")) {
            super.onBackPressed();
        } else {
            removeCloudPath();
        }
    }

    private void checkLoadTask() {

        // 只在首次且没有进行中的任务时恢复未完成的任务
        if (isLoadTask || taskNumber > 0) {
            isLoadTask = true;
            return;
        }

        QJL.e(TAG, "==== checkLoadTask ===");
        isLoadTask = true;
        RaysyncLocalDao raysyncLocalDao = RaysyncLocalDatabase.getInstance(MyApplication.getContext()).basicDataDao();
        List<RaysyncLocalDBBean> loadingTask = raysyncLocalDao.getLoadingTask();

        for (RaysyncLocalDBBean item : loadingTask) {
            // Rows missing any path or name field are skipped and left unchanged in the database.
            if (TextUtils.isEmpty(item.getTaskName()) || TextUtils.isEmpty(item.getDbFile()) || TextUtils.isEmpty(item.getSourceFile()) || TextUtils.isEmpty(item.getTargetFile()) || TextUtils.isEmpty(item.getLocalPath()) || TextUtils.isEmpty(item.getRemotePath())) {
                continue;
            }

            // taskState 0 rows are skipped; 1 is an upload, and any other value is resumed as a
            // download.
            if (item.getTaskState() == 0)
                continue;

            Gson gson = new Gson();
            RequestRaysyncServer requestRaysyncServer = null;
            if (item.getTaskState() == 1) {
                // localPath ends with "/" as built by makeUploadTask, so concatenating gives the
                // full path, e.g. "/sdcard/DCIM/" plus "a.jpg".
                String s_path = item.getLocalPath() + item.getSourceFile();
                boolean exists = FileUtil.fileIsExists(s_path);
                // 如果文件不存在，取消上传，直接显示上传异常
                if (!exists) {
                    changeFileStateDBBean(item.getTaskName(), 5);
                    continue;
                }
                // The service counter is incremented first, then the task is stamped with the
                // number it reports for that type.
                RaysyncSocketServer.addTaskNum(1);
                item.setTaskNumber(RaysyncSocketServer.getTaskNum(1));
                requestRaysyncServer = new RequestRaysyncServer("upload", gson.toJson(item));
            } else {
                RaysyncSocketServer.addTaskNum(2);
                item.setTaskNumber(RaysyncSocketServer.getTaskNum(2));
                requestRaysyncServer = new RequestRaysyncServer("download", gson.toJson(item));
            }
            RxBus2.getInstance().post(requestRaysyncServer);
            // After posting, the row's file state becomes 1 if the service can start this type
            // now, or 4 otherwise.
            if (RaysyncSocketServer.canStartTask(item.getTaskState()))
                changeFileStateDBBean(item.getTaskName(), 1);
            else
                changeFileStateDBBean(item.getTaskName(), 4);
        } // end For

        // Re-reads the service count so the badge includes the resumed tasks.
        taskNumber = RaysyncSocketServer.getLoadTaskNum();
        checkTaskNumber();
    }

    /**
     * Looks up the row by task name and writes the new file state back; a row with that name must
     * already exist.
     */
    public void changeFileStateDBBean(String name, int fileState) {
        RaysyncLocalDao raysyncLocalDao = RaysyncLocalDatabase.getInstance(MyApplication.getContext()).basicDataDao();
        RaysyncLocalDBBean raysyncLocalDBBean = raysyncLocalDao.findByTaskName(name);
        raysyncLocalDBBean.setFileState(fileState);
        raysyncLocalDao.updateRaysyncLocal(raysyncLocalDBBean);
    }

    /**
     * Confirmation dialog; "yes" removes the selected rows of the current adapter data, leaves
     * selection mode and closes, while "no" only closes.
     */
    private void showDeleteDialog() {
        Layer dialog = AnyLayer.dialog(this)
                .contentView(R.layout.dialog_common)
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
                .onClickToDismiss(R.id.fl_dialog_no)
                .onClick(new Layer.OnClickListener() {
                    @Override
                    public void onClick(@NonNull Layer layer, @NonNull View v) {
                        // 开始删除
                        getRemoveList(diskAdapter.getData());

                        setDiskSelectChange(0);
                        setDiskSelectType(false);
                        layer.dismiss();
                    }
                }, R.id.fl_dialog_yes);
        dialog.show();

        // The views are fetched after show(), and the shared dialog layout gets its title and text
        // set here.
        TextView tvContent = (TextView) dialog.getView(R.id.tv_dialog_content);
        TextView tvTitle = (TextView) dialog.getView(R.id.tv_dialog_title);

        tvContent.setText("确定删除所选项吗");
        tvTitle.setText("提示");
    }

    /**
     * Sends one remove request holding the current folder and the names of every selected row;
     * with nothing selected, nothing is posted and no progress is shown.
     */
    private void getRemoveList(List<RaysyncListData.FileBean> data) {
        List<String> pathList = new ArrayList<>();

        for (RaysyncListData.FileBean item : data) {
            if (item.isSelect()) {
                pathList.add(item.getName());
            }
        }

        if (pathList.size() > 0) {
            String[] names = pathList.toArray(new String[0]);

            RaysyncRemoveBean.PathBean pathBean = new RaysyncRemoveBean.PathBean(cloudPath, names);
            RaysyncRemoveBean removeBean = new RaysyncRemoveBean(pathBean);
            Gson gson = new Gson();
            RequestRaysyncServer requestRaysyncServer = new RequestRaysyncServer("remove", gson.toJson(removeBean));
            RxBus2.getInstance().post(requestRaysyncServer);

            // The overlay stays until the "remove_response" handler reloads the list or hides it.
            showProgress();
        }
    }

    /**
     * A positive count switches to the badge icon and shows the number; zero or less restores the
     * plain icon.
     */
    private void checkTaskNumber() {
        if (taskNumber > 0) {
            binding.ivHeadRight.setImageResource(R.mipmap.qj_cloud_disk_up_down_has);
            binding.tvNumber.setVisibility(View.VISIBLE);
            binding.tvNumber.setText(String.valueOf(taskNumber));
        } else {
            binding.ivHeadRight.setImageResource(R.mipmap.qj_cloud_disk_up_down);
            binding.tvNumber.setVisibility(View.GONE);
        }
    }

    private void getDownloadList(List<RaysyncListData.FileBean> data) {
        boolean isAdd = false;

        // Builds one download task per selected row, in adapter order.
        for (RaysyncListData.FileBean item : data) {
            if (!item.isSelect()) continue;

            String sourcePath = item.getName();
            long user_id = UserInforUtils.getUserId(this);
            // Task names take the form name plus "|1|" plus the current millis, e.g.
            // "a.jpg|1|<millis>", and the .db file is named after the task.
            String task_name = sourcePath + "|1|" + System.currentTimeMillis();
            // Per-task .db files live under the app's external "download" directory in a folder
            // named after the user id; downloaded files go to calnebex/download on shared storage.
            String local_db = getExternalFilesDir("download").getAbsolutePath() + "/" + user_id + "/";
            String db_file = local_db + task_name + ".db";
            String local_path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/calnebex/download/";
            QJL.e(TAG, " db path == " + local_db);
            QJL.e(TAG, "download path == " + local_path);

            FileUtil.createDir(local_db);
            FileUtil.createDir(local_path);

            RaysyncLocalDBBean item_down = new RaysyncLocalDBBean();
            item_down.setTaskName(task_name);
            item_down.setDbFile(db_file);
            item_down.setLocalPath(local_path);
            item_down.setRemotePath(cloudPath);
            item_down.setSourceFile(sourcePath);

            item_down.setTargetFile(sourcePath);
            item_down.setFileSize(item.getSize());
            // Folder rows (file_type 1) become folder downloads; the target name is the same as
            // the source name.
            item_down.setFolder(item.getFile_type() == 1);
            item_down.setTaskState(2);
            item_down.setTaskMarkTime(System.currentTimeMillis());

            Gson gson = new Gson();

            // When the limit is hit, the loop stops: items already queued stay queued, later ones
            // are dropped, and the "added" toast is not shown.
            if ((RaysyncSocketServer.getLoadTaskNum() + getOtherTaskNumber()) >= RaysyncSocketServer.MAX_TASK_NUM) {
                ToastUtils.show(getResources().getString(R.string.cloud_disk_exceed_task_number));
                checkTaskNumber();
                return;
            } else {
                RaysyncSocketServer.addTaskNum(2);
                item_down.setTaskNumber(RaysyncSocketServer.getTaskNum(2));
                RequestRaysyncServer requestRaysyncServer = new RequestRaysyncServer("download", gson.toJson(item_down));
                RxBus2.getInstance().post(requestRaysyncServer);
            }

            taskNumber = RaysyncSocketServer.getLoadTaskNum();
            isAdd = true;
        } // end for

        if (isAdd)
            ToastUtils.show(getResources().getString(R.string.cloud_disk_add_download_list));

        checkTaskNumber();
    }

    /**
     * Splits the path at its last "/": "/sdcard/DCIM/a.jpg" gives sourcePath "a.jpg" and localPath
     * "/sdcard/DCIM/". The task is queued to the current cloudPath under the same name. Returns
     * false without posting when the task limit is reached.
     */
    private boolean makeUploadTask(String filePath, boolean isDirectory) {
        int last = filePath.lastIndexOf("/") + 1;
        String sourcePath = filePath.substring(last);
        String localPath = filePath.substring(0, last);

        long user_id = UserInforUtils.getUserId(this);
        String task_name = sourcePath + "|1|" + System.currentTimeMillis();
        // Upload task .db files share the per-user directory used for downloads.
        String local_db = getExternalFilesDir("download").getAbsolutePath() + "/" + user_id + "/";
        String db_file = local_db + task_name + ".db";

        QJL.e(TAG, " db path == " + db_file);
        QJL.e(TAG, " local_path == " + localPath);

        FileUtil.createDir(local_db);

        RaysyncLocalDBBean item_upload = new RaysyncLocalDBBean();
        item_upload.setTaskName(task_name);
        item_upload.setDbFile(db_file);
        item_upload.setLocalPath(localPath);
        item_upload.setRemotePath(cloudPath);
        item_upload.setSourceFile(sourcePath);

        item_upload.setTargetFile(sourcePath);
        item_upload.setFolder(isDirectory);
        item_upload.setTaskState(1);
        item_upload.setTaskMarkTime(System.currentTimeMillis());
        Gson gson = new Gson();

        // The limit counts the service's active tasks plus those in the local database.
        if ((RaysyncSocketServer.getLoadTaskNum() + getOtherTaskNumber()) >= RaysyncSocketServer.MAX_TASK_NUM) {
            ToastUtils.show(getResources().getString(R.string.cloud_disk_exceed_task_number));
            return false;
        } else {
            RaysyncSocketServer.addTaskNum(1);
            item_upload.setTaskNumber(RaysyncSocketServer.getTaskNum(1));
            RequestRaysyncServer requestRaysyncServer = new RequestRaysyncServer("upload", gson.toJson(item_upload));
            RxBus2.getInstance().post(requestRaysyncServer);
        }
        return true;
    }


    /**
     * Returns the names of the files directly inside the folder whose names end in ".db" after
     * trimming, in any letter case. Subfolders are skipped, and null is returned when listFiles
     * returns null.
     */
    private List<String> getDBFileName(String filePath) {
        List<String> list = new ArrayList<String>();//用于存储指定文件夹下的文件集合的信息，类型为String
        String strPath = new String(filePath);
        File dir = new File(strPath); //创建文件列表对象
        File[] files = dir.listFiles(); //读取目录下的所有文件

        if (files == null) {
            return null;
        }

        for (int i = 0; i < files.length; i++) {
            if (files[i].isDirectory()) {
                continue;
            } else {
                String fileName = files[i].getName();
                if (fileName.trim().toLowerCase().endsWith(".db")) {
                    QJL.e(TAG, "== DB File == " + fileName);
                    list.add(fileName);
                }
            }
        }
        return list;
    }

    /**
     * Built once and reused; "yes" opens the contact screen and closes, "no" only closes, and it
     * is not shown a second time while already visible.
     */
    private void showCloudDiskNotEnough() {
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
                    .onClickToDismiss(R.id.tv_dialog_no)
                    .onClick(new Layer.OnClickListener() {
                        @Override
                        public void onClick(@NonNull Layer layer, @NonNull View v) {
                            // 联系客服
                            Intent intent = new Intent(RaysyncListActivity.this, ContactUsActivity.class);
                            startActivity(intent);
                            layer.dismiss();
                        }
                    }, R.id.tv_dialog_yes);
        }

        if (!notEnoughLayer.isShow())
            notEnoughLayer.show();
    }

    /**
     * Recounts the selected rows and switches the header into or out of selection mode.
     */
    private void checkDiskSelect(List<RaysyncListData.FileBean> data) {
        int number = 0;
        for (RaysyncListData.FileBean item : data) {
            if (item.isSelect())
                number += 1;
        }

        setDiskSelectChange(number);
    }

    /**
     * Above zero, the header hides back, badge and region picker, shows cancel and select-all, and
     * shows the operation bar with the count as title. At zero, it restores the title, region
     * picker and badge.
     */
    private void setDiskSelectChange(int number) {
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
            binding.llRegionSelect.setVisibility(View.GONE);
        } else {
            binding.llRegionSelect.setVisibility(View.VISIBLE);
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

    /**
     * Sets every row's flag and redraws the whole list. Select-all is only reachable while
     * selection mode is already showing, so the title and count are set directly without
     * setDiskSelectChange.
     */
    private void setDiskSelectType(boolean isSelect) {
        if (diskAdapter != null) {
            List<RaysyncListData.FileBean> data = diskAdapter.getData();

            for (RaysyncListData.FileBean item : data) {
                item.setSelect(isSelect);
            }

            diskAdapter.notifyDataSetChanged();
            if (isSelect) {
                // After select-all, selectNumber is the row count, so the download button refuses
                // when more than 9 rows are listed.
                selectNumber = data.size();
                binding.tvHeadTitle.setText("已选择" + selectNumber + "个文件");
            } else {
                setHeadTitle();
            }
        }
    }

    /**
     * The bottom menu is built once; each tap on the upload button toggles it.
     */
    public void showUploadMenu() {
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
                    // Images and videos come from the gallery picker (up to 9 each) and go through
                    // checkLocalMediaData; files and folders come from PathSelectorActivity and
                    // return through resultLauncher.
                    layer.getView(R.id.ll_upload_pic).setOnClickListener(v -> {
                        // 图片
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
                        // 视频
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
                        // 打开手机文件夹
                        Intent intent = new Intent(RaysyncListActivity.this, PathSelectorActivity.class);
                        // SELECT_FILE_TYPE tells the path selector whether to offer files or
                        // folders.
                        intent.putExtra("SELECT_FILE_TYPE", "file");
                        resultLauncher.launch(intent);
                        dialogLayer.dismiss();
                    });
                    layer.getView(R.id.ll_upload_folder).setOnClickListener(v -> {
                        // 文件夹
                        Intent intent = new Intent(RaysyncListActivity.this, PathSelectorActivity.class);
                        intent.putExtra("SELECT_FILE_TYPE", "folder");
                        resultLauncher.launch(intent);
                        dialogLayer.dismiss();
                    });
                    layer.getView(R.id.ll_bg).setOnClickListener(v -> {
                        // 空白处关闭
                        dialogLayer.dismiss();
                    });
                    layer.getView(R.id.iv_close).setOnClickListener(v -> {
                        // 关闭
                        dialogLayer.dismiss();
                    });
                }
            });
        }
        if (!dialogLayer.isShow()) {
            dialogLayer.show();
        } else {
            dialogLayer.dismiss();
        }
    }

    /**
     * Same capacity check and task creation as the path-selector result, applied to each picked
     * item's real path. It does nothing for a null or empty list.
     */
    public void checkLocalMediaData(ArrayList<LocalMedia> mediaList) {
        if (mediaList == null || mediaList.size() <= 0) return;

        int errorNumber = 0;
        boolean isSuccess = true;
        for (int i = 0; i < mediaList.size(); i++) {
            LocalMedia localMedia = mediaList.get(i);
            // Items with no real path are skipped without counting as errors.
            if (localMedia == null || TextUtils.isEmpty(localMedia.getRealPath())) continue;

            String realPath = localMedia.getRealPath();
            long size = FileUtil.getFileSize(realPath);
            QJL.e(TAG, "== select file size == " + size);
            if (surplusCapacity >= size) {
                surplusCapacity -= size;
                boolean isDirectory = FileUtil.isDirectory(realPath);
                QJL.e(TAG, "== isDirectory == " + isDirectory);
                isSuccess = makeUploadTask(realPath, isDirectory);
                // 如果创建失败，停止所有的流程
                if (!isSuccess) {
                    surplusCapacity += size;
                    break;
                }
            } else {
                // 添加错误提示
                errorNumber += 1;
            }
        } // end for

        // On failure the task-limit toast has already shown, so the summary toast is skipped.
        if (isSuccess) {
            if (errorNumber == 0) {
                ToastUtils.show(getResources().getString(R.string.cloud_disk_add_upload_list));
            } else if (errorNumber == 1) {
                ToastUtils.show(getResources().getString(R.string.cloud_disk_single_file_outsize));
            } else {
                String outsize = String.format(getResources().getString(R.string.cloud_disk_multi_file_outsize), errorNumber);
                ToastUtils.show(outsize);
            }
        }

        taskNumber = RaysyncSocketServer.getLoadTaskNum();
        checkTaskNumber();
    }

    /**
     * Builds the visual style for the gallery picker only; selection limits are set by the caller.
     */
    public PictureSelectorStyle getPictureSelectorStyle() {

        PictureSelectorStyle selectorStyle = new PictureSelectorStyle();
        SelectMainStyle selectMainStyle = new SelectMainStyle();
        selectMainStyle.setSelectNumberStyle(true);
        selectMainStyle.setPreviewSelectNumberStyle(false);
        selectMainStyle.setPreviewDisplaySelectGallery(true);
        selectMainStyle.setSelectBackground(R.drawable.ps_default_num_selector);
        selectMainStyle.setPreviewSelectBackground(R.drawable.ps_preview_checkbox_selector);
        selectMainStyle.setSelectNormalBackgroundResources(R.drawable.ps_select_complete_normal_bg);
        selectMainStyle.setSelectNormalTextColor(getResources().getColor(R.color.ps_color_53575e));
        selectMainStyle.setSelectNormalText(R.string.ps_send);
        selectMainStyle.setAdapterPreviewGalleryBackgroundResource(R.drawable.ps_preview_gallery_bg);
        selectMainStyle.setAdapterPreviewGalleryItemSize(DensityUtil.dip2px(this, 52));
        selectMainStyle.setPreviewSelectText(R.string.ps_select);
        selectMainStyle.setPreviewSelectTextSize(14);
        selectMainStyle.setPreviewSelectTextColor(getResources().getColor(R.color.ps_color_white));
        selectMainStyle.setPreviewSelectMarginRight(DensityUtil.dip2px(this, 6));
        selectMainStyle.setSelectBackgroundResources(R.drawable.ps_select_complete_bg);
        selectMainStyle.setSelectText(R.string.ps_send_num);
        selectMainStyle.setSelectTextColor(getResources().getColor(R.color.ps_color_white));
        selectMainStyle.setMainListBackgroundColor(getResources().getColor(R.color.ps_color_black));
        selectMainStyle.setCompleteSelectRelativeTop(true);
        selectMainStyle.setPreviewSelectRelativeBottom(true);
        selectMainStyle.setAdapterItemIncludeEdge(false);

        TitleBarStyle titleBarStyle = new TitleBarStyle();
        titleBarStyle.setHideCancelButton(true);
        titleBarStyle.setAlbumTitleRelativeLeft(true);
        titleBarStyle.setTitleAlbumBackgroundResource(R.drawable.ps_album_bg);
        titleBarStyle.setTitleDrawableRightResource(R.drawable.ps_ic_grey_arrow);
        titleBarStyle.setPreviewTitleLeftBackResource(R.drawable.ps_ic_normal_back);

        BottomNavBarStyle bottomNavBarStyle = new BottomNavBarStyle();
        bottomNavBarStyle.setBottomPreviewNarBarBackgroundColor(getResources().getColor(R.color.ps_color_half_grey));
        bottomNavBarStyle.setBottomPreviewNormalText(R.string.ps_preview);
        bottomNavBarStyle.setBottomPreviewNormalTextColor(getResources().getColor(R.color.ps_color_9b));
        bottomNavBarStyle.setBottomPreviewNormalTextSize(16);
        bottomNavBarStyle.setCompleteCountTips(false);
        bottomNavBarStyle.setBottomPreviewSelectText(R.string.ps_preview_num);
        bottomNavBarStyle.setBottomPreviewSelectTextColor(getResources().getColor(R.color.ps_color_white));

        selectorStyle.setTitleBarStyle(titleBarStyle);
        selectorStyle.setBottomBarStyle(bottomNavBarStyle);
        selectorStyle.setSelectMainStyle(selectMainStyle);
        return selectorStyle;
    }


    // =============== MVP View ===================
    @Override
    public void getRaysyncServer(RaysyncServerBean raysyncServerBean) {
        // A null account is ignored, which leaves any overlay or init animation as it is.
        if (raysyncServerBean == null) return;

        // The account, password and domain are saved first, and the service is started or asked to
        // log in after that.
        UserInforUtils.putRaysyncAccount(this, raysyncServerBean.getAccount());
        UserInforUtils.putRaysyncPassword(this, raysyncServerBean.getAdPassword());
        UserInforUtils.putRaysyncDomainName(this, raysyncServerBean.getDomainName());

        // If the init animation is showing, it is swapped for the normal content plus the progress
        // overlay.
        if (binding.llInitializeDisk.getVisibility() == View.VISIBLE) {
            // 停止动画
            stopInitAnimation();

            showProgress();
        }

        // Starts the service when it is not running; otherwise posts a "Login" request so the
        // running service logs in again.
        boolean isRun = QJUtils.isServiceRunning(this, "com.calnebex.ui.raysync.RaysyncSocketServer");
        if (!isRun) {
            QJL.e(TAG, "===== init RaysyncSocketServer ====");
            Intent intent = new Intent(this, RaysyncSocketServer.class);
            startService(intent);
        } else {
            QJL.e(TAG, "===== post RaysyncSocketServer ====");
            RequestRaysyncServer requestRaysyncServer = new RequestRaysyncServer("Login", "");
            RxBus2.getInstance().post(requestRaysyncServer);
        }

        // An effective time of 0 hides the validity row; any other value is formatted in the
        // device locale and shown.
        if (raysyncServerBean.getEffectiveTime() != 0) {
            String dateInfo = TimerUtils.getDateTimeInDeviceLocale(raysyncServerBean.getEffectiveTime(), "yyyy/MM/dd HH:mm");
            showPeriodValidity(dateInfo);
        } else {
            binding.rlPeriodValidity.setVisibility(View.GONE);
        }
    }

    /**
     * 显示有效期
     */
    private void showPeriodValidity(String str) {
        // The formatted date is inserted into the validity template, and its link opens the rules
        // dialog.
        binding.rlPeriodValidity.setVisibility(View.VISIBLE);
        String info = String.format(getResources().getString(R.string.cloud_disk_period_validity), str);
        binding.tvPeriodValidity.setText(info);
        binding.tvPeriodValidityBut.setOnClickListener(v -> {
            // 显示规则
            periodValidityDialog();
        });
    }

    /**
     * 显示有效期弹窗
     */
    private void periodValidityDialog() {
        // Reuses the common dialog with only the "yes" button, which closes it; tvTitle first
        // points at the button label and is then reassigned to the dialog title.
        Layer dialog = AnyLayer.dialog(this)
                .contentView(R.layout.dialog_common)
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
                .onClickToDismiss(R.id.fl_dialog_yes);
        dialog.show();

        TextView tvContent = (TextView) dialog.getView(R.id.tv_dialog_content);
        TextView tvTitle = (TextView) dialog.getView(R.id.tv_dialog_yes);
        tvTitle.setText("好的");
        View flCancel = dialog.getView(R.id.fl_dialog_no);
        flCancel.setVisibility(View.GONE);

        tvTitle = (TextView) dialog.getView(R.id.tv_dialog_title);
        tvContent.setText(getResources().getString(R.string.cloud_disk_period_validity_rule));
        tvTitle.setText("网盘有效期规则");
    }

    @Override
    public void getCapacityInfo(CloudDiskCapacityBean cloudDiskCapacityBean) {
        if (cloudDiskCapacityBean == null) return;

        binding.capacityProgress.setProgressColor(getResources().getColor(R.color.c_dae2f1));
        binding.capacityProgress.setProgress(0);
        binding.capacityProgress.setProgressAnimator(true);

        // surplusCapacity is set here, before the ratio, so uploads use the latest free space.
        long UsedCapacity = cloudDiskCapacityBean.getUsedCapacity();
        long totalCapacity = cloudDiskCapacityBean.getTotalCapacity();
        surplusCapacity = totalCapacity - UsedCapacity;

        QJL.e(TAG, " UsedCapacity == " + UsedCapacity + " totalCapacity = " + totalCapacity);

        // Example: used 30 of total 40 gives 0.75, which falls in the middle color band (at least
        // 0.75 and below 0.9).
        float useRatio = (float) ((UsedCapacity * 1.0) / totalCapacity);
        useRatio = NumberUtils.getPoint3Number(useRatio);
        QJL.e(TAG, " useRatio == " + useRatio);

        // A non-zero usage that rounds to 0 is shown as 0.01 so the bar is visible, and ratios at
        // or above 1 are capped at 1.
        if (UsedCapacity > 0 && useRatio == 0)
            useRatio = 0.01f;
        else if (useRatio >= 1)
            useRatio = 1;

        if (useRatio < 0.75f) {
            binding.capacityProgress.setBgGradientColor(getResources().getColor(R.color.c_96E01E), getResources().getColor(R.color.c_01AB5D));
        } else if (useRatio < 0.9f) {
            binding.capacityProgress.setBgGradientColor(getResources().getColor(R.color.c_ffc661), getResources().getColor(R.color.c_ff5f17));
        } else {
            binding.capacityProgress.setBgGradientColor(getResources().getColor(R.color.c_ff8761), getResources().getColor(R.color.c_ff1717));
        }
        Log.e(TAG, "===== useRatio " + useRatio);

        binding.capacityProgress.setProgress(useRatio);
        binding.tvCapacityRatio.setText(cloudDiskCapacityBean.getUsed() + "/" + cloudDiskCapacityBean.getLimit());

        // At 0.97 or more the capacity-full dialog is shown on every capacity reply, unless it is
        // already visible.
        if (useRatio >= 0.97) {
            // 显示容量已经满了弹窗
            showCloudDiskNotEnough();
        }
    }

    @Override
    public void fixCloudDisk() {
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
        // Only acts while the init animation is visible, replacing it with the failure view
        // offering a reconnect.
        if (binding.llInitializeDisk.getVisibility() == View.VISIBLE) {
            // 停止动画
            stopInitAnimation();

            showLoadFailedView(getResources().getString(R.string.cloud_disk_init_failed), true);
        }
    }

    @Override
    public void setRegionData(List<RegionDataBean> data, boolean isShowDialog) {
        // Removes regions without cloud-disk support from the given list in place; if none remain,
        // nothing changes.
        if (data == null || data.isEmpty()) return;

        // 只过滤支持网盘的地域
        Iterator<RegionDataBean> regionDataBeanIterator = data.iterator();
        while (regionDataBeanIterator.hasNext()) {
            RegionDataBean next = regionDataBeanIterator.next();
            if (!next.isSupportCloudDisk()) {
                regionDataBeanIterator.remove();
            }
        }

        if (data.isEmpty()) return;

        // true opens the picker; false switches straight to the first supported region.
        if (isShowDialog) {
            showRegionSelect(data);
        } else {
            changeRegion(data.get(0));
        }
    }

    private void changeRegion(RegionDataBean regionBean) {
        if (regionBean == null) return;

        // Sets the new region, shows its name, then fetches that region's server account.
        mRegionId = regionBean.getId();
        binding.tvRegionName.setText(regionBean.getName());

        if (presenter != null) {
            showProgress();
            presenter.getRaysyncServer(mRegionId);
        }
    }

    /**
     * Bottom wheel picker of region names, preselecting the current region when it is in the list.
     * Confirm switches region, and every handled click closes the picker.
     */
    private void showRegionSelect(List<RegionDataBean> data) {
        PopuUtils.ResultCallback regionPicker = new PopuUtils.ResultCallback() {
            WheelView wheelLayout;

            @Override
            public Context getActivity() {
                return RaysyncListActivity.this;
            }

            @Override
            public void bindData(Layer layer) {
                QJUtils.setTextBold((TextView) layer.getView(R.id.tv_picker_title));
                TextView mTvBottomSave = (TextView) layer.getView(R.id.tv_bottom_define);
                mTvBottomSave.setActivated(true);
                wheelLayout = (WheelView) layer.getView(R.id.wheel_view);
                wheelLayout.setData(data);
                wheelLayout.setFormatter(new WheelFormatter() {
                    @Override
                    public String formatItem(Object item) {
                        return String.valueOf(((RegionDataBean) item).getName());
                    }
                });


                RegionDataBean defaultItem = null;
                if (mRegionId != -1) {
                    for (RegionDataBean tempItem : data) {
                        if (mRegionId == tempItem.getId()) {
                            defaultItem = tempItem;
                            break;
                        }
                    }

                    if (defaultItem != null)
                        wheelLayout.setDefaultValue(defaultItem);
                }
            }

            @Override
            public int getLayoutId() {
                return R.layout.popup_bottom_close_wheel_picker;
            }

            @Override
            public void onClickListener(View v) {
                if (v.getId() == R.id.tv_bottom_define) {
                    RegionDataBean item = (RegionDataBean) wheelLayout.getCurrentItem();
                    changeRegion(item);
                }
                PopuUtils.getInstance().hideDialogCustom();
            }

            @Override
            public int getGravity() {
                return Gravity.BOTTOM;
            }
        };

        PopuUtils.getInstance().ShowDialog(regionPicker, R.id.rl_bg, R.id.iv_bottom_cancel, R.id.tv_bottom_define);
    }

    @Override
    public void onRefresh() {
        setDiskSelectType(false);
        setDiskSelectChange(0);
        getCloudDiskList(false);
    }

    /**
     * Only changes the text when the adapter has an empty layout.
     */
    private void changEmptyText(String content) {
        if (diskAdapter != null && diskAdapter.getEmptyLayout() != null) {
            TextView tvEmpty = diskAdapter.getEmptyLayout().findViewById(R.id.tv_empty);
            tvEmpty.setText(content);
        }
    }

    /**
     * Replaces the content card with a failure view. Both retry buttons ask for a repair and
     * restore the content card; isInitFailed picks the reconnect wording or the reload wording.
     */
    public void showLoadFailedView(String first_msg, boolean isInitFailed) {
        binding.llLoadFailed.setVisibility(View.VISIBLE);
        binding.cardDiskMsg.setVisibility(View.GONE);
        binding.ivHeadRight.setVisibility(View.GONE);
        binding.tvFailed.setText(first_msg);

        if (isInitFailed) {
            SpannableString spannableString = new SpannableString("啊哦～点击“重新连接”再试一次吧～");
            StyleSpan bss = new StyleSpan(Typeface.BOLD);
            // Bolds characters 6 to 9, the four-character button name inside the quotes.
            spannableString.setSpan(bss, 6, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.tvSecondFailed.setText(spannableString);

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
            SpannableString spannableString = new SpannableString("啊哦～点击“重新加载”再试一次吧～");
            StyleSpan bss = new StyleSpan(Typeface.BOLD);
            spannableString.setSpan(bss, 6, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.tvSecondFailed.setText(spannableString);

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

    /**
     * Shows the looping init animation in place of the content card and the transfer button.
     */
    public void startInitAnimation() {
        binding.llInitializeDisk.setVisibility(View.VISIBLE);
        binding.animationView.setAnimation(R.raw.cloud_disk_loading);
        binding.animationView.setRepeatCount(-1);
        binding.animationView.playAnimation();

        binding.cardDiskMsg.setVisibility(View.GONE);
        binding.ivHeadRight.setVisibility(View.GONE);
    }

    /**
     * Reverses startInitAnimation and stops the animation.
     */
    public void stopInitAnimation() {
        binding.llInitializeDisk.setVisibility(View.GONE);
        binding.cardDiskMsg.setVisibility(View.VISIBLE);
        binding.ivHeadRight.setVisibility(View.VISIBLE);
        binding.animationView.pauseAnimation();
        binding.animationView.cancelAnimation();
    }


    //region MVP createModel
    @Override
    public RaysyncListModel createModel() {
        // Supplies the model implementation to the base MVP activity.
        return new RaysyncListModelImp();
    }

    @Override
    public RaysyncListPresenter createPresenter() {
        return new RaysyncListPresenter();
    }
    //endregion

    //region MVP ToastUtils
    @Override
    public void showToast(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void showProgress() {
        // Presenter progress uses the base activity's loading layer.
        showLoadingLayer(true);
    }

    @Override
    public void hideProgress() {
        // Also hides the search cursor and stops the swipe indicator, so each reply path only
        // needs this one call.
        showLoadingLayer(false);
        binding.edSearchInput.setCursorVisible(false);
        if (binding.swipeRefresh.isRefreshing())
            binding.swipeRefresh.setRefreshing(false);
    }
    //endregion

    @Override
    public void showLoadFailMsg(Throwable error) {
        // Converts the error to a message with ErrorCodeUtils and shows it as a toast.
        ToastUtils.show(ErrorCodeUtils.getErrorCodeUtils(error));
    }

    @Override
    public LifecycleOwner createLifecycle() {
        // The activity itself serves as lifecycle owner and as view for the presenter.
        return this;
    }

    @Override
    public RaysyncListView createView() {
        return this;
    }
}
