/*
 * Lists the upload tasks (when taskType is 1) or the download tasks for one transfer screen, and
 * lets the user start, pause, select, open and delete them. initTaskData rebuilds one flat list
 * from the local task database: an in-progress header (type 1) at index 0, its task rows (type 2),
 * a completed header (type 3) and its rows (type 4). updataDBMsg first reconciles each record with
 * its per-task db file. User taps change a row's file state in the database and in memory, adjust
 * the RaysyncSocketServer task counter, and post a RequestRaysyncServer command on RxBus2.
 * Progress and completion events come back on the same bus and update rows or rebuild the list.
 */
package com.calnebex.ui.raysync;

import android.animation.Animator;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemChildLongClickListener;
import com.google.gson.Gson;
import com.calnebex.utils.SPUtils;
import com.sylelio.baselibrary.rxbus.RxBus2;
import com.sylelio.baselibrary.toast.ToastUtils;
import com.sylelio.melrarix.BaseMvpPresenter;
import com.sylelio.melrarix.IView;
import com.sylelio.melrarix.Model;
import com.sylelio.utils.QJL;
import com.sylelio.utils.ResUtil;
import com.calnebex.MyApplication;
import com.calnebex.R;
import com.calnebex.adapter.RaysyncTransferAdapter;
import com.calnebex.bean.Result;
import com.calnebex.bean.UpgradeBean;
import com.calnebex.databinding.FragmentRaysyncTransferBinding;
import com.calnebex.rxbus.NetworkChangeEvent;
import com.calnebex.ui.raysync.bean.LoadDetailBean;
import com.calnebex.ui.raysync.bean.LoadResponseBean;
import com.calnebex.ui.raysync.bean.RaysyncLoadBean;
import com.calnebex.ui.raysync.bean.RaysyncLoadDBBean;
import com.calnebex.ui.raysync.bean.RaysyncLocalDBBean;
import com.calnebex.ui.raysync.bean.RaysyncMultiItem;
import com.calnebex.ui.raysync.bean.RequestRaysyncServer;
import com.calnebex.utils.FileUtil;
import com.calnebex.utils.NetworkChangeReceiver;
import com.calnebex.utils.NumberUtils;
import com.calnebex.view.BaseLazyFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

public class RaysyncTransferFragment extends BaseLazyFragment {

    /**
     * Assigned in getLayoutView. initData, setSelectState and checkSelectState use it without a
     * null check.
     */
    private FragmentRaysyncTransferBinding binding;
    private RaysyncTransferAdapter transferAdapter;
    /**
     * The list object held by the adapter. Click callbacks index into it by adapter position.
     * Index 0 is always the type-1 header that initTaskData puts first. refreshTaskData and
     * resetTaskData replace it with a new list and hand that list to the adapter as well.
     */
    private List<RaysyncMultiItem> dataList;
    /**
     * Preferences key that keeps the "also delete local data" tick between openings of the delete
     * dialog.
     */
    public String RAYSYNC_DELETE_LOCAL_DATA = "RAYSYNC_DELETE_LOCAL_DATA";
    /**
     * Read from the TASK_TYPE argument and left at 0 when there are no arguments. Only the value 1
     * takes the upload queries and the local-source-file checks; every other value takes the
     * download branches.
     */
    private int taskType;
    /**
     * Stays true for the 500 ms after a network event is handled, so events arriving in that
     * window are dropped.
     */
    private boolean changeNetwork = false;
    /**
     * Loaded from preferences each time the delete dialog opens, flipped by the tick icon, and
     * saved when the user confirms.
     */
    private boolean isDeleteLocalData = false;

    /**
     * Reads taskType before initRxBus and initTaskData, because both branch on it.
     */
    @Override
    protected void initData() {
        if (getArguments() != null) {
            taskType = getArguments().getInt("TASK_TYPE");
        }
        initRxBus();
        binding.recTransfer.setLayoutManager(new LinearLayoutManager(getActivity()));
        dataList = initTaskData();
        // The second argument is true only for the download screen (taskType 2).
        transferAdapter = new RaysyncTransferAdapter(dataList, taskType == 2);
        //添加占位条目
        View footView = new View(getContext());
        // Adds a 120 dp empty footer after the data rows. There is no header view, so the
        // positions passed to the child-click callbacks line up with dataList indexes.
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ResUtil.dp2px(120));
        footView.setLayoutParams(lp);
        transferAdapter.addFooterView(footView);

        //关闭item刷新动画
        binding.recTransfer.setAdapter(transferAdapter);
        // With no item animator, the frequent notifyItemChanged calls from progress events redraw
        // rows in place instead of cross-fading them.
        binding.recTransfer.setItemAnimator(null);
        //过如果使用diff判断则不需要关闭
        transferAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The switch below follows the row types built by initTaskData: 1 is the
                // in-progress header, 2 a task row, 3 the completed header and 4 a completed row.
                RaysyncMultiItem multiItem = dataList.get(position);
                int rId = view.getId();
                int itemType = multiItem.getItemType();
                switch (itemType) {
                    case 1:
                        // isShow is a flag on the header item. The whole adapter is redrawn after
                        // toggling it, not just this row.
                        if (rId == R.id.tv_raysync_type) {
                            boolean currentStatus = dataList.get(position).isShow();
                            dataList.get(position).setShow(!currentStatus);
                            transferAdapter.notifyDataSetChanged();
                        } else if (rId == R.id.tv_pause_all) {
                            // The header's pause flag chooses the direction. If every task looks
                            // paused, all tasks are started; otherwise all are stopped. The flag
                            // is then inverted on index 0, which is the only type-1 row.
                            if (multiItem.isAllTaskPause()) {
                                changAllTaskState(true);
                                dataList.get(0).setAllTaskPause(false);
                            } else {
                                changAllTaskState(false);
                                dataList.get(0).setAllTaskPause(true);
                            }
                            transferAdapter.notifyItemChanged(0, null);
                        }

                        break;
                    case 2:
                        if (rId == R.id.iv_file_select) {
                            // In selection mode a tap on the icon only toggles this row's
                            // selection and never touches the task.
                            if (transferAdapter.isStartSelect()) {
                                boolean currentSelect = dataList.get(position).isSelect();
                                dataList.get(position).setSelect(!currentSelect);
                                checkSelectState();
                            } else {
                                RaysyncLocalDBBean loadBean = multiItem.getLoadBean();
                                int localFileState = loadBean.getFileState();
                                // State 1 is paused. reduceTaskNumber lowers the counter and posts
                                // stop_task, then the record and the row both move to 3.
                                if (localFileState == 1) {
                                    reduceTaskNumber(loadBean.getTaskName());
                                    changeFileStateDBBean(loadBean.getTaskName(), 3);
                                    dataList.get(position).getLoadBean().setFileState(3);
                                    transferAdapter.notifyItemChanged(position, null);
                                } else if (localFileState == 3 || localFileState == 5) {
                                    if (taskType == 1) {
                                        if (!FileUtil.fileIsExists(loadBean.getLocalPath() + loadBean.getSourceFile())) {
                                            changeFileStateDBBean(loadBean.getTaskName(), 5);
                                            dataList.get(position).getLoadBean().setFileState(5);
                                            transferAdapter.notifyItemChanged(position, null);
                                            ToastUtils.show("任务失败，本地文件缺失");
                                            return;
                                        }
                                    }
                                    // startLoadTask raises the counter and posts the command.
                                    // canStartTask then decides whether the row shows 1 or 4. Only
                                    // the in-memory row state is set here; the database state is
                                    // not.
                                    startLoadTask(loadBean.getTaskName());
                                    boolean canStart = RaysyncSocketServer.canStartTask(taskType);
                                    if (canStart) {
                                        dataList.get(position).getLoadBean().setFileState(1);
                                    } else {
                                        dataList.get(position).getLoadBean().setFileState(4);
                                    }
                                    transferAdapter.notifyItemChanged(position, null);
                                } else if (localFileState == 4) {
                                    removeWaitTask(loadBean.getTaskName());
                                    changeFileStateDBBean(loadBean.getTaskName(), 3);
                                    dataList.get(position).getLoadBean().setFileState(3);
                                    transferAdapter.notifyItemChanged(position, null);
                                }
                                // After any state change the header's all-paused flag is
                                // recomputed. checkAllTaskPause reads the adapter's data, which is
                                // this same list.
                                boolean allTaskPause = checkAllTaskPause();
                                dataList.get(0).setAllTaskPause(allTaskPause);
                                transferAdapter.notifyItemChanged(0, null);

                            }
                        }
                        break;
                    case 3:
                        if (rId == R.id.tv_raysync_type) {
                            boolean currentStatus = dataList.get(position).isShow();
                            dataList.get(position).setShow(!currentStatus);
                            transferAdapter.notifyDataSetChanged();
                        }
                        break;
                    case 4:
                        if (rId == R.id.iv_local_file_select) {
                            boolean currentSelect = dataList.get(position).isSelect();
                            dataList.get(position).setSelect(!currentSelect);
                            checkSelectState();
                        } else if (rId == R.id.rl_local_view_root) {
                            //打开文件
                            String filePath;
                            // Downloads open localPath + targetFile and uploads open localPath +
                            // sourceFile. Both are joined with no separator added.
                            if (taskType == 2) {
                                RaysyncLocalDBBean localBean = dataList.get(position).getLocalBean();
                                filePath = localBean.getLocalPath() + localBean.getTargetFile();
                            } else {
                                RaysyncLocalDBBean localBean = dataList.get(position).getLocalBean();
                                filePath = localBean.getLocalPath() + localBean.getSourceFile();
                            }
                            QJL.e(TAG, "===== file path == " + filePath);
                            FileUtil.openFile(filePath, getContext());
                        }
                        break;
                }
            }
        });

        transferAdapter.setOnItemChildLongClickListener(new OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Long-pressing the root of a task row toggles its selection and consumes the
                // event. Any other view or row type returns false.
                RaysyncMultiItem multiItem = dataList.get(position);
                int rId = view.getId();
                int itemType = multiItem.getItemType();
                switch (itemType) {
                    case 2:
                        if (rId == R.id.rl_view_root) {
                            boolean currentSelect = dataList.get(position).isSelect();
                            dataList.get(position).setSelect(!currentSelect);
                            checkSelectState();
                            return true;
                        }

                }
                return false;
            }
        });

        // The delete card only opens the confirmation dialog. The deletion itself happens in
        // deleteTask.
        binding.cardDiskDelete.setOnClickListener(v -> showDeleteDialog());
    }

    //将等待中的任务移除
    private void removeWaitTask(String taskName) {
        List<String> taskNames = new ArrayList<>();
        taskNames.add(taskName);
        if (taskType == 2) {
            RaysyncSocketServer.subtractionTaskNum(2);
        } else {
            RaysyncSocketServer.subtractionTaskNum(1);
        }
        removeWaitTask(taskNames);
    }

    //移除一个任务数量
    private void reduceTaskNumber(String taskName) {
        List<String> taskNames = new ArrayList<>();
        taskNames.add(taskName);
        if (taskType == 2) {
            RaysyncSocketServer.subtractionTaskNum(2);
        } else {
            RaysyncSocketServer.subtractionTaskNum(1);
        }
        reduceTaskNumber(taskNames, 1);
    }


    /**
     * Task names are sent as a JSON array string built by Gson.
     */
    private void removeWaitTask(List<String> taskNames) {
        Gson gson = new Gson();
        RequestRaysyncServer raysyncServer = new RequestRaysyncServer("wait_state_change", gson.toJson(taskNames));
        RxBus2.getInstance().post(raysyncServer);
    }

    /**
     * The boolean passed to RequestRaysyncServer is true only for downloads. num travels with the
     * command: 1 from the single-task path and 2 from stopServerTask.
     */
    private void reduceTaskNumber(List<String> taskNames, int num) {

        Gson gson = new Gson();
        RequestRaysyncServer raysyncServer;
        if (taskType == 2) {
            raysyncServer = new RequestRaysyncServer("stop_task", gson.toJson(taskNames), true);
        } else {
            raysyncServer = new RequestRaysyncServer("stop_task", gson.toJson(taskNames), false);
        }
        raysyncServer.setNumber(num);
        RxBus2.getInstance().post(raysyncServer);
    }

    /**
     * The database record's taskState picks the command: 1 posts upload and anything else posts
     * download. The counter is raised first, so the record carries the new count as its task
     * number. If no record has this name, nothing is posted and the counter is not changed.
     */
    private void startLoadTask(String taskName) {
        RaysyncLocalDatabase database = RaysyncLocalDatabase.getInstance(MyApplication.getContext());
        RaysyncLocalDao basicDataDao = database.basicDataDao();
        RaysyncLocalDBBean localBean = basicDataDao.findByTaskName(taskName);
        if (localBean != null) {
            Gson gson = new Gson();
            RequestRaysyncServer raysyncServer;
            //上传或下载的任务名称
            if (localBean.getTaskState() == 1) {
                RaysyncSocketServer.addTaskNum(1);
                localBean.setTaskNumber(RaysyncSocketServer.getTaskNum(1));
                raysyncServer = new RequestRaysyncServer("upload", gson.toJson(localBean));
            } else {
                RaysyncSocketServer.addTaskNum(2);
                localBean.setTaskNumber(RaysyncSocketServer.getTaskNum(2));
                raysyncServer = new RequestRaysyncServer("download", gson.toJson(localBean));
            }
            RxBus2.getInstance().post(raysyncServer);
        }
    }

    /**
     * Swaps a freshly built list into both the field and the adapter. Unlike resetTaskData it
     * leaves the selection state alone, so deleteTask calls checkSelectState itself.
     */
    private void refreshTaskData() {
        dataList = initTaskData();
        transferAdapter.setNewInstance(dataList);
    }

    //全部开始或全部暂停
    private void changAllTaskState(boolean isStart) {
        //开启进度条
        showProgress();
        // The start or stop work runs synchronously while the loading layer shows. The Handler
        // then hides the layer and shows a toast 500 ms later on the thread that created it.
        if (isStart) {
            startServerTask();
        } else {
            stopServerTask();
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //关闭进度条
                hideProgress();
                if (isStart) {
                    ToastUtils.show("正在开始");
                } else {
                    ToastUtils.show("正在暂停");
                }
            }
        }, 500);
    }

    /**
     * A network event always stops every task first, which drops the counters and moves rows to 3,
     * and restarts them only when a network is present. Only networkType 1 adds the extra toast.
     */
    private void networkChange(boolean hasnetwork, int networkType) {
        //判断是否正在处理网络变化
        if (!changeNetwork) {
            changeNetwork = true;
            //打开进度条
            if (networkType == 1) {
                ToastUtils.show("正在使用流量下载");
            }
            showProgress();
            stopServerTask();
            if (hasnetwork)
                startServerTask();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    hideProgress();
                    changeNetwork = false;
                }
            }, 500);
        }
    }

    /**
     * Starts every type-2 row whatever its current state, so each row raises the counter once.
     * networkChange calls it right after stopServerTask, and the pause-all button calls it only
     * when no row was found in state 1 or 4. Upload rows whose local file is gone are marked 5,
     * get a toast, and are skipped.
     */
    private void startServerTask() {


        for (int i = 0; i < dataList.size(); i++) {
            RaysyncMultiItem multiItem = dataList.get(i);
            int itemType = multiItem.getItemType();
            if (itemType == 2) {
                RaysyncLocalDBBean loadBean = multiItem.getLoadBean();
                if (loadBean != null) {

                    if (taskType == 1) {
                        if (!FileUtil.fileIsExists(loadBean.getLocalPath() + loadBean.getSourceFile())) {
                            changeFileStateDBBean(loadBean.getTaskName(), 5);
                            dataList.get(i).getLoadBean().setFileState(5);
                            transferAdapter.notifyItemChanged(i, null);
                            ToastUtils.show(loadBean.getSourceFile() + "本地文件已丢失");
                            continue;
                        }
                    }
                    startLoadTask(loadBean.getTaskName());
                    boolean canStart = RaysyncSocketServer.canStartTask(taskType);
                    if (canStart) {
                        dataList.get(i).getLoadBean().setFileState(1);
                    } else {
                        dataList.get(i).getLoadBean().setFileState(4);
                    }
                    transferAdapter.notifyItemChanged(i, null);
                }
            }
        }
    }

    /**
     * Every type-2 row is set to 3 in the database and in the list, and the counter drops once per
     * running or queued row. Running rows are batched into stop_task and queued rows into
     * wait_state_change.
     */
    private void stopServerTask() {

        // taskNames collects rows in state 1 and eofTaskNames collects rows in state 4. The
        // counter is lowered here once per such row, which is why the batch commands bypass the
        // single-name overloads that would lower it again.
        List<String> taskNames = new ArrayList<>();
        List<String> eofTaskNames = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            RaysyncMultiItem multiItem = dataList.get(i);

            int itemType = multiItem.getItemType();
            if (itemType == 2) {
                RaysyncLocalDBBean loadBean = multiItem.getLoadBean();
                if (loadBean != null) {
                    int localFileState = loadBean.getFileState();
                    if (localFileState == 1) {
                        taskNames.add(loadBean.getTaskName());
                    } else if (localFileState == 4) {
                        eofTaskNames.add(loadBean.getTaskName());
                    }
                    changeFileStateDBBean(loadBean.getTaskName(), 3);
                    dataList.get(i).getLoadBean().setFileState(3);
                    transferAdapter.notifyItemChanged(i, null);
                    if (localFileState == 1 || localFileState == 4) {
                        if (taskType == 2) {
                            RaysyncSocketServer.subtractionTaskNum(2);
                        } else {
                            RaysyncSocketServer.subtractionTaskNum(1);
                        }
                    }
                }
            }
        }
        if (eofTaskNames.size() > 0)
            removeWaitTask(eofTaskNames);
        // Both branches send the stop batch with number 2.
        if (taskType == 2) {
            if (taskNames.size() > 0) {
                reduceTaskNumber(taskNames, 2);
            }
        } else {
            if (taskNames.size() > 0) {
                reduceTaskNumber(taskNames, 2);
            }
        }
    }


    /**
     * Builds a bottom-animated dialog on the pop_single_choice layout. "No" only dismisses it.
     * "Yes" saves the tick to preferences, runs deleteTask and dismisses. The tick icon flips
     * isDeleteLocalData and swaps its drawable.
     */
    private void showDeleteDialog() {
        Layer layer = AnyLayer.dialog(getActivity())
                .contentView(R.layout.pop_single_choice)
                .backgroundColorInt(getActivity().getResources().getColor(R.color.dialog_bg))
                .cancelableOnTouchOutside(false)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(View target) {
                        return AnimatorHelper.createBottomAlphaInAnim(target);
                    }

                    @Override
                    public Animator createOutAnimator(View target) {
                        return AnimatorHelper.createBottomAlphaOutAnim(target);
                    }
                })
                .onClickToDismiss(R.id.fl_dialog_no)
                .onClick((objectLayer, v) -> {
                    int i = v.getId();
                    if (i == R.id.fl_dialog_yes) {

                        SPUtils.putBoolean(getContext(), RAYSYNC_DELETE_LOCAL_DATA, isDeleteLocalData);
                        deleteTask();
                        objectLayer.dismiss();

                    } else if (i == R.id.iv_tick) {
                        //点击复选框
                        isDeleteLocalData = !isDeleteLocalData;
                        ImageView imageView = objectLayer.getView(R.id.iv_tick);
                        if (isDeleteLocalData) {
                            imageView.setImageDrawable(getContext().getDrawable(R.mipmap.user_agreement_check_en));
                        } else {
                            imageView.setImageDrawable(getContext().getDrawable(R.mipmap.user_agreement_check_un));
                        }
                    }
                }, R.id.fl_dialog_yes, R.id.iv_tick);


        // The title, text and tick are filled in from the layer's views after show().
        layer.show();
        TextView tvContentTip = layer.getView(R.id.tv_dialog_content);
        TextView tvTitle = layer.getView(R.id.tv_dialog_title);
        TextView tvDeleteLocalTip = layer.getView(R.id.tv_tick);
        ImageView ivTick = layer.getView(R.id.iv_tick);
        tvContentTip.setText("确定删除所选项吗");
        tvTitle.setText("提示");
        tvDeleteLocalTip.setText("同时删除本地数据");
        // The tick starts from the saved preference, default false. It is hidden for uploads,
        // where deleteTask ignores it anyway.
        isDeleteLocalData = SPUtils.getBoolean(getContext(), RAYSYNC_DELETE_LOCAL_DATA, false);
        if (isDeleteLocalData) {
            ivTick.setImageDrawable(getContext().getDrawable(R.mipmap.user_agreement_check_en));
        } else {
            ivTick.setImageDrawable(getContext().getDrawable(R.mipmap.user_agreement_check_un));
        }
        if (taskType == 1) {
            tvDeleteLocalTip.setVisibility(View.INVISIBLE);
            ivTick.setVisibility(View.INVISIBLE);
        } else {
            tvDeleteLocalTip.setVisibility(View.VISIBLE);
            ivTick.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Removes each selected row. Rows in state 1 or 4 first lower the counter and post stop_task.
     * On the download screen with the tick set, the downloaded file at localPath/targetFile is
     * deleted; for in-progress rows the sibling ".raysync.downloading" file is deleted too. The
     * record is then deleted from the database. The list is rebuilt from the database afterwards,
     * so the in-memory removals only matter until that rebuild.
     */
    private void deleteTask() {

        Iterator<RaysyncMultiItem> iterator = dataList.iterator();
        //获取所有选中
        while (iterator.hasNext()) {
            RaysyncMultiItem multiItem = iterator.next();
            if (multiItem.isSelect()) {
                if (multiItem.getItemType() == 2) {
                    if (multiItem.getLoadBean() != null) {
                        RaysyncLocalDBBean loadBean = multiItem.getLoadBean();
                        if (loadBean.getFileState() == 1 || loadBean.getFileState() == 4) {
                            reduceTaskNumber(loadBean.getTaskName());
                        }
                        if (taskType == 2) {
                            //删除下载的本地文件
                            if (isDeleteLocalData) {
                                String filePath = loadBean.getLocalPath() + "/" + loadBean.getTargetFile();
                                FileUtil.delFile(new File(filePath));
                                String downloadingPath = filePath + ".raysync.downloading";
                                FileUtil.delFile(new File(downloadingPath));
                            }
                        }
                        deleteRaysyncLocalDBBean(loadBean);
                    }
                } else if (multiItem.getItemType() == 4) {
                    //如果已完成任务
                    if (multiItem.getLocalBean() != null) {
                        RaysyncLocalDBBean localBean = multiItem.getLocalBean();
                        if (taskType == 2) {
                            //删除下载的本地文件
                            if (isDeleteLocalData) {
                                String filePath = localBean.getLocalPath() + "/" + localBean.getTargetFile();
                                FileUtil.delFile(new File(filePath));
                            }
                        }
                        deleteRaysyncLocalDBBean(localBean);
                    }
                }
                iterator.remove();
            }
        }

        refreshTaskData();

        checkSelectState();

    }


    public void setAdapterSelect(boolean isStart) {
        // Guarded because the host can call it before initData has created the adapter.
        if (transferAdapter != null) {
            transferAdapter.setStartSelect(isStart);
        }
    }

    //外界传入是否全选
    public void setSelectState(boolean isSelect) {
        // Selects or clears only rows of type 2 and 4, never the headers. The delete card follows
        // the argument directly, even when there are no rows.
        if (transferAdapter != null && dataList != null) {
            for (int i = 0; i < dataList.size(); i++) {
                int itemType = dataList.get(i).getItemType();
                if (itemType == 2 || itemType == 4) {
                    dataList.get(i).setSelect(isSelect);
                }
            }
            transferAdapter.notifyDataSetChanged();
        }
        if (isSelect) {
            binding.cardDiskDelete.setVisibility(View.VISIBLE);
        } else {
            binding.cardDiskDelete.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the delete card if any row is selected, reports the result to the host activity, and
     * sets the adapter's selection mode to match. Clearing the last selected row therefore also
     * leaves selection mode. The cast requires the host to be a RaysyncTransferActivity.
     */
    private void checkSelectState() {
        boolean isSelect = false;
        Iterator<RaysyncMultiItem> iterator = dataList.iterator();
        while (iterator.hasNext()) {
            RaysyncMultiItem multiItem = iterator.next();
            if (multiItem.isSelect()) {
                isSelect = true;
                break;
            }
        }
        if (isSelect) {
            binding.cardDiskDelete.setVisibility(View.VISIBLE);
        } else {
            binding.cardDiskDelete.setVisibility(View.GONE);
        }

        ((RaysyncTransferActivity) getActivity()).setDiskSelectChange(isSelect);
        transferAdapter.setStartSelect(isSelect);
    }

    /**
     * Builds rows in a fixed order: header 1, in-progress rows, header 3, completed rows. Each
     * header holds its section's count. Any row in state 1 or 4 clears the header's all-paused
     * flag. For example, three in-progress records in states 1, 3 and 5 give a header count of 3
     * with the flag false.
     */
    private List<RaysyncMultiItem> initTaskData() {
        List<RaysyncMultiItem> dataList = new ArrayList<>();
        //第一项是进行中文件标题
        List<RaysyncMultiItem> completeList = getCompleteList();
        List<RaysyncMultiItem> downloadingList = new ArrayList<>();

        RaysyncLocalDatabase database = RaysyncLocalDatabase.getInstance(MyApplication.getContext());
        RaysyncLocalDao basicDataDao = database.basicDataDao();
        List<RaysyncLocalDBBean> loadLocalBeans;
        //判断是上传还是下载
        boolean allTaskPause = true;
        if (taskType == 1) {
            //上传任务
            loadLocalBeans = basicDataDao.getUpLoadTask();
        } else {
            //下载任务
            loadLocalBeans = basicDataDao.getDownLoadTask();
        }
        //遍历进行中内容,必须在这里更新数据库
        for (RaysyncLocalDBBean loadBean : loadLocalBeans) {
            // updataDBMsg returns its own argument or null, so loadBean here already holds any
            // state it wrote. A record it forces to 3 while offline therefore counts as paused.
            RaysyncLocalDBBean localDBBean = updataDBMsg(loadBean);
            //如果不为空
            if (localDBBean != null) {
                int localFileState = loadBean.getFileState();
                if (localFileState == 1 || localFileState == 3 || localFileState == 4 || localFileState == 5) {
                    downloadingList.add(new RaysyncMultiItem(2, localDBBean));
                }
                if (localFileState == 1 || localFileState == 4) {
                    allTaskPause = false;
                }
            }
        }

        RaysyncMultiItem taskTitle = new RaysyncMultiItem(1, downloadingList.size());
        taskTitle.setAllTaskPause(allTaskPause);
        dataList.add(taskTitle);
        dataList.addAll(downloadingList);
        //已完成文件标题
        RaysyncMultiItem taskTitle2 = new RaysyncMultiItem(3, completeList.size());
        dataList.add(taskTitle2);
        dataList.addAll(completeList);
        return dataList;
    }

    /**
     * Keeps only completed-query records whose state is still 2 after reconciliation. Records for
     * which updataDBMsg returns null are left out of the list but stay in the database.
     */
    private List<RaysyncMultiItem> getCompleteList() {
        List<RaysyncMultiItem> completeList = new ArrayList<>();
        RaysyncLocalDatabase database = RaysyncLocalDatabase.getInstance(MyApplication.getContext());
        RaysyncLocalDao basicDataDao = database.basicDataDao();
        List<RaysyncLocalDBBean> completeLocalBeans;
        if (taskType == 1) {
            //上传任务完成
            completeLocalBeans = basicDataDao.getUpLoadOverTask();
        } else {
            //下载任务完成
            completeLocalBeans = basicDataDao.getDownLoadOverTask();
        }

        //遍历已完成列表
        for (RaysyncLocalDBBean loadBean : completeLocalBeans) {
            RaysyncLocalDBBean localDBBean = updataDBMsg(loadBean);
            //如果不为空
            if (localDBBean != null) {
                if (loadBean.getFileState() == 2) {
                    completeList.add(new RaysyncMultiItem(4, localDBBean));
                }
            }
        }
        return completeList;
    }


    /**
     * Returns true when no type-2 row is in state 1 or 4, including when there are no task rows at
     * all.
     */
    private boolean checkAllTaskPause() {

        boolean isAllPause = true;

        Iterator<RaysyncMultiItem> iterator = transferAdapter.getData().iterator();
        while (iterator.hasNext()) {
            RaysyncMultiItem multiItem = iterator.next();

            if (multiItem.getItemType() == 2) {
                int localFileState = multiItem.getLoadBean().getFileState();
                if (localFileState == 1 || localFileState == 4) {
                    isAllPause = false;
                    break;
                }
            }
        }
        return isAllPause;
    }

    private RaysyncLocalDBBean updataDBMsg(RaysyncLocalDBBean loadBean) {
        //判断数据库状态
        int localFileState = loadBean.getFileState();
        // A record already in state 2, with its position equal to its size and a nonzero
        // completion time, is returned untouched, and so are records in state 4 or 5. Neither case
        // reads the db file.
        if (localFileState == 2 && loadBean.getFilePos() == loadBean.getFileSize() && loadBean.getCompleteTime() != 0) {
            return loadBean;
        }

        if (localFileState == 4 || localFileState == 5) {
            return loadBean;
        }

        // Only an existing, non-empty db file with at least one entry leads to the aggregation
        // below and a database write.
        String dbFile = loadBean.getDbFile();
        if (!TextUtils.isEmpty(dbFile) && FileUtil.fileIsExists(dbFile)) {
            List<RaysyncLoadDBBean> raysyncLoadDBBeans = RaysyncDBManager.getInstance().queryRaysyncLoadDBBean(dbFile);
            if (raysyncLoadDBBeans != null && raysyncLoadDBBeans.size() > 0) {
                boolean hasLoading = false;
                long completeTime = 0;
                long fileSize = 0;
                long filePos = 0;
                Iterator<RaysyncLoadDBBean> dbBeanIterator = raysyncLoadDBBeans.iterator();
                while (dbBeanIterator.hasNext()) {
                    RaysyncLoadDBBean loadDBBean = dbBeanIterator.next();
                    // The loop keeps the latest time_stamp, sums sizes and positions across
                    // entries, and logs the running totals. For example, entries of size 100 and
                    // 300 at positions 100 and 150 give a size of 400 and a position of 250.
                    if (completeTime == 0 || completeTime < loadDBBean.getTime_stamp()) {
                        completeTime = loadDBBean.getTime_stamp();
                    }
                    fileSize = fileSize + loadDBBean.getSize();
                    filePos = filePos + loadDBBean.getFile_pos();
                    int dbFileState = loadDBBean.getFile_state();
                    QJL.e(TAG, "== filename = " + loadDBBean.getSource_file() + " fileSize =" + fileSize + " filePos =" + filePos);
                    if (dbFileState == 1 && !hasLoading) {
                        hasLoading = true;
                    }
                }
                loadBean.setCompleteTime(completeTime);
                // The size is only overwritten when the entries sum to more than zero, so a stored
                // size survives an all-zero db file.
                if (fileSize > 0)
                    loadBean.setFileSize(fileSize);
                loadBean.setFilePos(filePos);


                // With no network an unfinished record is forced to 3, so after a rebuild no row
                // shows as running while offline.
                if (NetworkChangeReceiver.sLastHasNetwork || localFileState == 2) {
                    loadBean.setFileState(localFileState);
                } else {
                    loadBean.setFileState(3);
                }
                // Progress is position over size passed through NumberUtils.getPoint3Number, so
                // 250/400 yields a value from 0.625. A zero total size counts as fully done (1).
                if (fileSize > 0) {
                    loadBean.setProgress(NumberUtils.getPoint3Number((float) (filePos * 1.0 / fileSize)));
                } else {
                    loadBean.setProgress(1f);
                }
                updateRaysyncLocalDBBean(loadBean);
                return loadBean;
            }
        }
        //文件已丢失，可能在执行中也可能在完成里面
        if (loadBean.getFileState() == 3) {
            // Without usable db-file data, a state-3 record is still listed if all six name and
            // path fields are non-empty. Anything else returns null.
            if (!TextUtils.isEmpty(loadBean.getTaskName()) && !TextUtils.isEmpty(loadBean.getDbFile())
                    && !TextUtils.isEmpty(loadBean.getSourceFile()) && !TextUtils.isEmpty(loadBean.getTargetFile())
                    && !TextUtils.isEmpty(loadBean.getLocalPath()) && !TextUtils.isEmpty(loadBean.getRemotePath())) {
                return loadBean;
            }
        }
        return null;
    }

    /**
     * 更新实体信息
     */
    public void updateRaysyncLocalDBBean(RaysyncLocalDBBean raysyncLocalDBBean) {
        // Writes the whole bean back through the DAO's updateRaysyncLocal.
        RaysyncLocalDatabase database = RaysyncLocalDatabase.getInstance(MyApplication.getContext());
        RaysyncLocalDao basicDataDao = database.basicDataDao();
        basicDataDao.updateRaysyncLocal(raysyncLocalDBBean);
    }

    /**
     * Removes only the database record. File deletion is done by deleteTask.
     */
    public void deleteRaysyncLocalDBBean(RaysyncLocalDBBean raysyncLocalDBBean) {
        RaysyncLocalDatabase database = RaysyncLocalDatabase.getInstance(MyApplication.getContext());
        RaysyncLocalDao basicDataDao = database.basicDataDao();
        basicDataDao.delete(raysyncLocalDBBean);
    }

    /**
     * Loads the current record by task name, so only its state changes and every other field keeps
     * its stored value.
     */
    public void changeFileStateDBBean(String taskName, int taskState) {
        RaysyncLocalDatabase database = RaysyncLocalDatabase.getInstance(MyApplication.getContext());
        RaysyncLocalDao basicDataDao = database.basicDataDao();
        RaysyncLocalDBBean raysyncLocalDBBean = basicDataDao.findByTaskName(taskName);
        raysyncLocalDBBean.setFileState(taskState);
        basicDataDao.updateRaysyncLocal(raysyncLocalDBBean);
    }

    @Override
    public void setUpgrade(UpgradeBean msg) {

    }

    @Override
    protected View getLayoutView() {
        // The binding is inflated without a parent view and kept in the field for later use.
        binding = FragmentRaysyncTransferBinding.inflate(LayoutInflater.from(getActivity()));
        return binding.getRoot();
    }

    @Override
    protected void initView(View view) {

    }

    /**
     * Registers three RxBus2 subscriptions, each passed this fragment as the first argument:
     * per-task progress, finished responses, and network changes.
     */
    private void initRxBus() {
        QJL.e(TAG, "== initRxBus ==");
        //订阅响应
        RxBus2.getInstance().toObservable(this, LoadDetailBean.class).subscribe(loadDetailBean -> {
            // Only detail_state messages are handled. Their data is JSON for a RaysyncLoadBean,
            // and anything empty or unparsable is ignored.
            String msgType = loadDetailBean.getMsgType();
            String loadMsg = loadDetailBean.getData();
            Gson gson = new Gson();
            QJL.e(TAG, "== LoadDetailBean == ");
            if (msgType.equals("detail_state")) {

                String taskName = loadDetailBean.getTaskName();
                RaysyncLoadBean raysyncLoadBean = gson.fromJson(loadMsg, RaysyncLoadBean.class);
                if (raysyncLoadBean == null || raysyncLoadBean.getList() == null || raysyncLoadBean.getList().size() <= 0) {
                    return;
                }
                //获取任务要求的文件数值
                int fileNum = raysyncLoadBean.getList().size();
                // Aggregates the file list. fileNum starts at the list size and drops once per
                // entry with progress exactly 1. The speed is the highest among entries in state
                // 1.
                long fileTotalSize = 0;
                double fileProgress = 0;
                int taskState = 0;
                long fileSpeed = 0;
                //有效条目数量
                int listSize = 0;
                for (RaysyncLoadBean.ListBean listBean : raysyncLoadBean.getList()) {
                    if (listBean != null) {
                        // taskState becomes 1 once any entry is 1; otherwise it ends as the last
                        // entry's state. For example, states 2, 3, 1, 2 give 1, and states 2, 3
                        // give 3.
                        if (taskState != listBean.getState() && taskState != 1) {
                            taskState = listBean.getState();
                        }
                        if (listBean.getState() == 1) {
                            if (listBean.getSpeed() > fileSpeed)
                                fileSpeed = listBean.getSpeed();
                        }
                        if (listBean.getProgress() == 1) {
                            fileNum--;
                        }
                        fileProgress = fileProgress + listBean.getProgress();
                        fileTotalSize = fileTotalSize + listBean.getSize();
                        listSize++;
                    }
                }
                // Progress is averaged over non-null entries and applied to the total size. For
                // example, progress 0.5 and 1.0 with sizes 200 and 100 give 0.75, a position of
                // 225 and one remaining file.
                double progress = fileProgress / listSize;
                progress = NumberUtils.getPoint3Number((float) progress);
                long filePos = (long) (fileTotalSize * progress);

                boolean isFind = false;
                // Only the first type-2 row with a matching task name is updated, and only when
                // the task reports state 1.
                for (int i = 0; i < dataList.size(); i++) {
                    RaysyncMultiItem mediaFileBean = dataList.get(i);
                    if (mediaFileBean.getItemType() == 2) {
                        RaysyncLocalDBBean loadBean = mediaFileBean.getLoadBean();
                        //判断任务名称是否匹配
                        if (loadBean.getTaskName().equals(taskName)) {
                            //任务正在进行中
                            if (taskState == 1) {

                                // A row switches to 1 only while the counter for this screen's
                                // taskType is positive.
                                if (loadBean.getFileState() != 1) {
                                    //查看任务的数量是否匹配,任务数量大于零是允许开始任务
                                    int taskNum = RaysyncSocketServer.getTaskNum(taskType);
                                    if (taskNum > 0) {
                                        loadBean.setFileState(1);
                                    }
                                }
                                loadBean.setProgress((float) progress);
                                loadBean.setSpeed(fileSpeed);
                                loadBean.setRemainNum(fileNum);
                                loadBean.setFileSize(fileTotalSize);
                                loadBean.setFilePos(filePos);
                                dataList.get(i).setLoadBean(loadBean);
                                transferAdapter.notifyItemChanged(i, null);
                                isFind = true;
                            }
                        }
                    }
                    if (isFind) {
                        break;
                    }
                }
            }
        });

        //订阅响应
        RxBus2.getInstance().toObservable(this, LoadResponseBean.class).subscribe(loadResponseBean -> {
            // download_response is acted on only by the download screen and upload_response only
            // by the upload screen. Either one rebuilds the list from the database, and a
            // successful result adds a toast.
            QJL.e(TAG, "== LoadResponseBean == ");
            String msgType = loadResponseBean.getMsgType();
            String taskName = loadResponseBean.getTaskName();
            if (msgType.equals("download_response") && taskType == 2) {
                //文件下载完成
                resetTaskData();
                //下载任务结束
                if (loadResponseBean.isSuccess()) {
                    //下载成功通知文件路径
                    String targetFilePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/calnebex/download/";
                    ToastUtils.show("文件已下载到，本地 " + targetFilePath + " 目录下");
                }
            } else if (msgType.equals("upload_response") && taskType == 1) {
                //上传完成
                resetTaskData();
                if (loadResponseBean.isSuccess()) {
                    //上传成功
                    ToastUtils.show("文件已上传成功");
                }
            }
        });


        // Every network event goes to networkChange, which ignores events arriving within its 500
        // ms window.
        RxBus2.getInstance().toObservable(this, NetworkChangeEvent.class).subscribe(networkChangeEvent1 -> {
            QJL.e(TAG, "==== NetworkChange ==== " + networkChangeEvent1.isHasNetwork() + " NetworkType = " + networkChangeEvent1.getNetworkType() + " taskType = " + taskType);
            networkChange(networkChangeEvent1.isHasNetwork(), networkChangeEvent1.getNetworkType());
        });

    }

    /**
     * Rebuilds the list like refreshTaskData, then recomputes the delete card and selection mode
     * from the new list.
     */
    private void resetTaskData() {
        List<RaysyncMultiItem> taskData = initTaskData();
        dataList = taskData;
        transferAdapter.setNewInstance(taskData);
        checkSelectState();
    }

    private void waitLoadTask() {

    }

    @Override
    public Model createModel() {
        // The MVP hooks are satisfied with empty objects; the fragment acts as its own view and
        // lifecycle owner.
        return new Model() {
        };
    }

    @Override
    public BaseMvpPresenter createPresenter() {
        return new BaseMvpPresenter() {
            @Override
            protected void onViewDestroy() {

            }
        };
    }

    @Override

    public IView createView() {
        return this;
    }

    @Override
    public LifecycleOwner createLifecycle() {
        return this;
    }


    @Override
    public void showData(Result loadBean) {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showLoadFailMsg(Throwable e) {

    }

    @Override
    public void showProgress() {
        // showProgress and hideProgress, called from changAllTaskState and networkChange, map onto
        // the base fragment's loading layer.
        showLoadingLayer(true);
    }

    @Override
    public void hideProgress() {
        showLoadingLayer(false);
    }
}
