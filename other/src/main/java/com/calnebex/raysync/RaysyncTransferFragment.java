/*
 * Shows one transfer direction, uploads or downloads picked by the TASK_TYPE argument, as a list
 * of a pending header, unfinished task rows, a completed header and completed rows. The list is
 * built from the local task database, with progress refreshed from each task's transfer record
 * file. Tapping a row starts it, pauses it or cancels its wait: the new state is written to the
 * database, RaysyncSocketServer's running-task counter is adjusted, and a RequestRaysyncServer
 * command is posted on RxBus2. Progress, completion and network events come back through RxBus2
 * subscriptions and either update rows in place or rebuild the list. dataList is shared by list
 * building, click handlers and event handlers, and selection mode shows a delete card that removes
 * rows, database records and, for downloads, optional local files.
 */
package com.calnebex.raysync;

import android.animation.Animator;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemChildLongClickListener;
import com.google.gson.Gson;
import com.module.qdpdesktop.commom.utils.SPUtils;
import com.melrarix.BaseMvpPresenter;
import com.melrarix.IView;
import com.melrarix.Model;
import com.calnebex.R;
import com.calnebex.adapter.RaysyncTransferAdapter;
import com.calnebex.baselibrary.rxbus.RxBus2;
import com.calnebex.baselibrary.toast.ToastUtils;
import com.calnebex.baselibrary.utils.DisplayUtil;
import com.calnebex.bean.Result;
import com.calnebex.bean.UpgradeBean;
import com.calnebex.databinding.FragmentRaysyncTransferBinding;
import com.calnebex.myapplication.MyApplication;
import com.calnebex.raysync.bean.LoadDetailBean;
import com.calnebex.raysync.bean.LoadResponseBean;
import com.calnebex.raysync.bean.RaysyncLoadBean;
import com.calnebex.raysync.bean.RaysyncLoadDBBean;
import com.calnebex.raysync.bean.RaysyncLocalDBBean;
import com.calnebex.raysync.bean.RaysyncMultiItem;
import com.calnebex.raysync.bean.RequestRaysyncServer;
import com.calnebex.rxbus.NetworkChangeEvent;
import com.calnebex.utils.FileUtil;
import com.calnebex.utils.NetworkChangeReceiver;
import com.calnebex.utils.NumberUtils;
import com.calnebex.view.BaseLazyFragment;
import com.rayvision.core.log.QJL;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

public class RaysyncTransferFragment extends BaseLazyFragment {
    /**
     * Assigned in getLayoutView; initData, checkSelectState and setSelectState read it, so they
     * depend on the layout having been inflated first.
     */
    private FragmentRaysyncTransferBinding binding;
    /**
     * Rows in display order as built by initTaskData: index 0 is always the type-1 pending header,
     * and the click code writes the header's pause flag through dataList.get(0). Adapter positions
     * are used directly as indexes into this list.
     */
    private List<RaysyncMultiItem> dataList;
    /**
     * Built once in initData over dataList and handed a new list through setNewInstance each time
     * the data is reloaded.
     */
    private RaysyncTransferAdapter transferAdapter;
    /**
     * Read from the arguments: 1 means upload and 2 means download, following the branch comments
     * below. It picks which database queries run, which counter is adjusted and whether local
     * files can be deleted.
     */
    private int taskType;
    /**
     * SharedPreferences key holding the last choice of the dialog's "also delete local data" tick.
     * It is read each time the dialog opens and written only when the user confirms.
     */
    public String RAYSYNC_DELETE_LOCAL_DATA = "RAYSYNC_DELETE_LOCAL_DATA";

    /**
     * File states used throughout: 1 running, 2 complete, 3 paused, 4 waiting for a free slot, and
     * 5 failed because the local upload file is missing. Subscriptions are registered before the
     * list is built, so events that arrive during setup still have a handler, although handlers
     * reading dataList need it to exist.
     */
    @Override
    protected void initData() {
        if(getArguments() != null){
            taskType = getArguments().getInt("TASK_TYPE");
        }
        initRxBus();
        binding.recTransfer.setLayoutManager(new LinearLayoutManager(getActivity()));
        dataList = initTaskData();
        // The second argument tells the adapter whether this list shows downloads.
        transferAdapter = new RaysyncTransferAdapter(dataList, taskType == 2);
        View view = new View(getContext());
        // Width -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the footer is a blank 120 dp strip
        // after the last row.
        view.setLayoutParams(new ViewGroup.LayoutParams(-2, DisplayUtil.dip2px(getContext(),120)));
        transferAdapter.addFooterView(view);
        binding.recTransfer.setAdapter(transferAdapter);
        // Turning off item animations means the frequent notifyItemChanged calls from progress
        // events redraw rows without change animations.
        binding.recTransfer.setItemAnimator(null);

        //执行点击事件操作
        transferAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                RaysyncMultiItem multiItem = dataList.get(position);
                int viewId = view.getId();
                // Item types: 1 pending header, 2 unfinished task, 3 completed header, 4 completed
                // task.
                switch (multiItem.getItemType()){
                    case 1: {
                        //展开或收起按钮
                        if(viewId == R.id.tv_raysync_type){
                            boolean isShow = dataList.get(position).isShow();
                            dataList.get(position).setShow(!isShow);
                            transferAdapter.notifyDataSetChanged();
                        }else if(viewId == R.id.tv_pause_all){
                            //暂停或开始任务按钮
                            if(multiItem.isAllTaskPause()){
                                changAllTaskState(true);
                                dataList.get(0).setAllTaskPause(false);
                            }else{
                                changAllTaskState(false);
                                dataList.get(0).setAllTaskPause(true);
                            }
                            transferAdapter.notifyItemChanged(0, null);
                        }
                    }
                    break;
                    case 2: {
                        if (viewId == R.id.iv_file_select) {
                            // While selection mode is on, the icon only toggles selection. This
                            // break leaves the whole switch, so none of the start or pause logic
                            // below runs.
                            if(transferAdapter.isStartSelect()){
                                boolean isSelect = dataList.get(position).isSelect();
                                dataList.get(position).setSelect(!isSelect);
                                checkSelectState();
                                break;
                            }
                            RaysyncLocalDBBean loadBean = multiItem.getLoadBean();
                            int fileState = loadBean.getFileState();
                            // Running task: the counter is lowered and a stop_task command with
                            // number 1 is posted, then state 3 is saved and shown.
                            if(fileState == 1){
                                //减少任务数量
                                reduceTaskNumber(loadBean.getTaskName());
                                changeFileStateDBBean(loadBean.getTaskName(), 3);
                                //下载状态，点击之后，更改为暂停
                                dataList.get(position).getLoadBean().setFileState(3);
                                transferAdapter.notifyItemChanged(position, null);
                            }else if (fileState == 3 || fileState == 5) {
                                //文件是否存在
                                if(taskType == 1 && !FileUtil.fileIsExists(loadBean.getLocalPath()+ loadBean.getSourceFile())){
                                    changeFileStateDBBean(loadBean.getTaskName(), 5);
                                    dataList.get(position).getLoadBean().setFileState(5);
                                    transferAdapter.notifyItemChanged(position, null);
                                    ToastUtils.show("任务失败，本地文件缺失");
                                    return;
                                }
                                // startLoadTask has already raised the counter, so canStartTask is
                                // asked after this task has been counted. Its answer only decides
                                // whether the row shows running (1) or waiting (4).
                                startLoadTask(loadBean.getTaskName());
                                if(RaysyncSocketServer.canStartTask(taskType)) {
                                    dataList.get(position).getLoadBean().setFileState(1);
                                }else{
                                    dataList.get(position).getLoadBean().setFileState(4);
                                }
                                transferAdapter.notifyItemChanged(position, null);
                            }else if(fileState == 4){ //已在等待状态，点击后更改为暂停
                                // Waiting task: the counter is lowered, a wait_state_change
                                // command is posted for this name, and the row is saved and shown
                                // as paused.
                                removeWaitTask(loadBean.getTaskName());
                                changeFileStateDBBean(loadBean.getTaskName(), 3);
                                dataList.get(position).getLoadBean().setFileState(3);
                                transferAdapter.notifyItemChanged(position, null);
                            }
                            // Recomputed from the adapter's current rows, so the header's
                            // start/pause button reflects the change just made.
                            dataList.get(0).setAllTaskPause(checkAllTaskPause());
                            transferAdapter.notifyItemChanged(0, null);
                        }
                    }
                    break;
                    case 3: {
                        // Toggle for the completed section, handled the same way as the pending
                        // header.
                        if(viewId == R.id.tv_raysync_type){
                            boolean isShow = dataList.get(position).isShow();
                            dataList.get(position).setShow(!isShow);
                            transferAdapter.notifyDataSetChanged();
                        }
                    }
                    break;
                    case 4: {
                        if(viewId == R.id.iv_local_file_select){
                            boolean isSelect = dataList.get(position).isSelect();
                            dataList.get(position).setSelect(!isSelect);
                            checkSelectState();
                        }else if(viewId == R.id.rl_local_view_root){
                            //执行点击打开文件操作
                            String filePath;
                            // Opening a finished file uses localPath + targetFile for downloads
                            // and localPath + sourceFile for uploads, with no separator added
                            // between the two parts.
                            if(taskType == 2){
                                RaysyncLocalDBBean raysyncLocalDBBean = dataList.get(position).getLocalBean();
                                filePath = raysyncLocalDBBean.getLocalPath() + raysyncLocalDBBean.getTargetFile();
                            }else{
                                RaysyncLocalDBBean raysyncLocalDBBean = dataList.get(position).getLocalBean();
                                filePath = raysyncLocalDBBean.getLocalPath() + raysyncLocalDBBean.getSourceFile();
                            }
                            QJL.e(TAG, "===== file path == "+ filePath);
                            FileUtil.openFile(filePath, getContext());
                        }
                    }
                    break;
                }
            }
        });

        transferAdapter.setOnItemChildLongClickListener(new OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                RaysyncMultiItem multiItem = dataList.get(position);
                boolean hasClick = false;
                int viewId = view.getId();
                // Long press on a task row's root toggles that row's selection. Returning true
                // consumes the event only in that case, so other long presses go on to their
                // normal handling.
                if(multiItem.getItemType() == 2 && viewId == R.id.rl_view_root){
                    hasClick = true;
                    boolean isSelect = dataList.get(position).isSelect();
                    dataList.get(position).setSelect(!isSelect);
                    checkSelectState();
                }
                return hasClick;
            }
        });

        binding.cardDiskDelete.setOnClickListener(v -> showDeleteDialog());

    }

    //移除等待中的任务
    private void removeWaitTask(String taskName){
        // Single-task form: lowers the counter for this list's direction, then posts the
        // wait-state change through the list overload.
        List<String> waitList = new ArrayList<>();
        waitList.add(taskName);
        if(taskType == 2){ //下载任务
            RaysyncSocketServer.subtractionTaskNum(2);
        }else{   //上传任务
            RaysyncSocketServer.subtractionTaskNum(1);
        }
        removeWaitTask(waitList);
    }

    //减少正在运行的任务数
    private void reduceTaskNumber(String taskName){
        // Single-task form of a stop: lowers this direction's counter once and posts stop_task
        // with number 1.
        List<String> waitList = new ArrayList<>();
        waitList.add(taskName);
        if(taskType == 2){ //下载任务
            RaysyncSocketServer.subtractionTaskNum(2);
        }else{   //上传任务
            RaysyncSocketServer.subtractionTaskNum(1);
        }
        reduceTaskNumber(waitList, 1);
    }

    //该处需要移除等待任务
    private void removeWaitTask(List<String> taskNames){
        // Posts the task names as a JSON array under wait_state_change. The counters are not
        // touched here, so callers adjust them themselves.
        Gson gson = new Gson();
        RequestRaysyncServer mRequestRaysyncServer = new RequestRaysyncServer("wait_state_change", gson.toJson(taskNames));
        RxBus2.getInstance().post(mRequestRaysyncServer);
    }

    //减少任务操作
    private void reduceTaskNumber(List<String> taskNames, int number){
        // The boolean argument is true only for download lists, and number is passed through to
        // the command unchanged. Single stops pass 1 and the batch stop in stopServerTask passes
        // 2.
        Gson gson = new Gson();
        RequestRaysyncServer mRequestRaysyncServer;
        if(taskType == 2){
            mRequestRaysyncServer = new RequestRaysyncServer("stop_task", gson.toJson(taskNames), true);
        }else{
            mRequestRaysyncServer = new RequestRaysyncServer("stop_task", gson.toJson(taskNames), false);
        }
        mRequestRaysyncServer.setNumber(number);
        RxBus2.getInstance().post(mRequestRaysyncServer);
    }

    //开始下载或上传任务
    private void startLoadTask(String taskName){
        // Reloads the row from the database by name so the command carries its stored fields. If
        // no row is found, nothing is posted and the counter is left unchanged.
        RaysyncLocalDBBean raysyncLocalDBBean =RaysyncLocalDatabase.getInstance(MyApplication.getContext()).basicDataDao().findByTaskName(taskName);
        if(raysyncLocalDBBean != null){
            Gson gson = new Gson();
            RequestRaysyncServer mRequestRaysyncServer;
            // The direction comes from the stored taskState, where 1 means upload. The counter is
            // raised before the bean takes its current value as taskNumber, so the first task
            // started gets 1 if the counter started at 0.
            if(raysyncLocalDBBean.getTaskState() == 1){ //上传
                RaysyncSocketServer.addTaskNum(1);
                raysyncLocalDBBean.setTaskNumber(RaysyncSocketServer.getTaskNum(1));
                mRequestRaysyncServer = new RequestRaysyncServer("upload", gson.toJson(raysyncLocalDBBean));
            }else{   //下载
                RaysyncSocketServer.addTaskNum(2);
                raysyncLocalDBBean.setTaskNumber(RaysyncSocketServer.getTaskNum(2));
                mRequestRaysyncServer =  new RequestRaysyncServer("download", gson.toJson(raysyncLocalDBBean));
            }
            RxBus2.getInstance().post(mRequestRaysyncServer);
        }
    }

    private void refreshTaskData(){
        // Rebuilds rows from the database and swaps them into the adapter, which drops any
        // in-memory state not yet saved, such as the latest progress.
        dataList = initTaskData();
        transferAdapter.setNewInstance(dataList);
    }

    //删除确认弹窗
    private boolean isDeleteLocalData = false;
    /**
     * isDeleteLocalData is reloaded from preferences every time the dialog opens. The tick only
     * flips the field and its icon, and the choice is saved under RAYSYNC_DELETE_LOCAL_DATA only
     * when the user confirms, just before deleteTask reads it.
     */
    private void showDeleteDialog(){
        Layer layer = AnyLayer.dialog(getActivity())
                .contentView(R.layout.pop_single_choice)
                .backgroundColorInt(getActivity().getResources().getColor(R.color.dialog_bg))
                .cancelableOnTouchOutside(false)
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
                .onClick((layer1, view) -> {
                    int id = view.getId();
                    if (id == R.id.fl_dialog_yes) {
                        // Saved before deleteTask runs, so the stored choice and the deletion use
                        // the same value.
                        SPUtils.putBoolean(getContext(),RAYSYNC_DELETE_LOCAL_DATA, isDeleteLocalData);
                        deleteTask();
                        layer1.dismiss();
                    } else if (id == R.id.iv_tick) {
                        isDeleteLocalData = !isDeleteLocalData;
                        ImageView icon = (ImageView) layer1.getView(R.id.iv_tick);
                        if(isDeleteLocalData){
                            icon.setImageDrawable(getContext().getDrawable(R.mipmap.user_agreement_check_en));
                        }else{
                            icon.setImageDrawable(getContext().getDrawable(R.mipmap.user_agreement_check_un));
                        }

                    }
                }, R.id.fl_dialog_yes, R.id.iv_tick);
        layer.show();
        TextView tv_dialog_content = (TextView) layer.getView(R.id.tv_dialog_content);
        TextView tv_dialog_title = (TextView) layer.getView(R.id.tv_dialog_title);
        TextView tv_tick = (TextView) layer.getView(R.id.tv_tick);
        ImageView iv_tick = (ImageView) layer.getView(R.id.iv_tick);
        tv_dialog_content.setText("确定删除所选项吗");
        tv_dialog_title.setText("提示");
        tv_tick.setText("同时删除本地数据");

        isDeleteLocalData = SPUtils.getBoolean(getContext(), RAYSYNC_DELETE_LOCAL_DATA, false);
        if(isDeleteLocalData) {
            iv_tick.setImageDrawable(getContext().getDrawable(R.mipmap.user_agreement_check_en));
        }else{
            iv_tick.setImageDrawable(getContext().getDrawable(R.mipmap.user_agreement_check_un));
        }
        // Upload lists hide the tick, because deleteTask only removes local files when taskType is
        // 2. The remembered value still loads into the field.
        if(taskType == 1){
            tv_tick.setVisibility(View.INVISIBLE);
            iv_tick.setVisibility(View.INVISIBLE);
        }else{
            tv_tick.setVisibility(View.VISIBLE);
            iv_tick.setVisibility(View.VISIBLE);
        }
    }

    private void deleteTask(){
        // The iterator lets selected items be removed while looping. Only type 2 and type 4 rows
        // are ever marked selected by the handlers shown, so headers stay.
        Iterator<RaysyncMultiItem> it = dataList.iterator();
        while(it.hasNext()){
            RaysyncMultiItem raysyncMultiItem = it.next();
            if(raysyncMultiItem.isSelect()){
                if(raysyncMultiItem.getItemType() == 2 && raysyncMultiItem.getLoadBean() != null){
                    RaysyncLocalDBBean raysyncLocalDBBean = raysyncMultiItem.getLoadBean();
                    // A running or waiting task first gets the single-task stop: one counter
                    // decrement and a stop_task command with number 1.
                    if(raysyncLocalDBBean.getFileState() == 1 || raysyncLocalDBBean.getFileState() == 4){
                        //发送停止任务信息
                        reduceTaskNumber(raysyncLocalDBBean.getTaskName());
                    }
                    if(taskType == 2 && isDeleteLocalData){
                        // Here the path joins localPath and targetFile with "/". The partly
                        // downloaded file next to it, which has the ".raysync.downloading" suffix,
                        // is removed as well.
                        String filePath = raysyncLocalDBBean.getLocalPath() + "/" + raysyncLocalDBBean.getTargetFile();
                        FileUtil.delFile(new File(filePath));
                        //删除下载中的临时文件
                        String tempPath =  filePath + ".raysync.downloading";
                        FileUtil.delFile(new File(tempPath));
                    }
                    //需要将数据库的内容清除
                    deleteRaysyncLocalDBBean(raysyncLocalDBBean);
                }
                // Completed rows only ever need their finished file deleted, and only for
                // downloads with the tick set.
                if(raysyncMultiItem.getItemType() == 4 && raysyncMultiItem.getLocalBean() != null){
                    RaysyncLocalDBBean raysyncLocalDBBean = raysyncMultiItem.getLocalBean();
                    if(taskType == 2 && isDeleteLocalData){
                        String filePath = raysyncLocalDBBean.getLocalPath() + "/" + raysyncLocalDBBean.getTargetFile();
                        FileUtil.delFile(new File(filePath));
                    }
                    //需要将数据库的内容清除
                    deleteRaysyncLocalDBBean(raysyncLocalDBBean);
                }
                it.remove();
            }
        }
        // The list is then rebuilt from the database, which no longer holds the deleted records,
        // and checkSelectState hides the delete card once nothing is left selected.
        refreshTaskData();
        checkSelectState();
    }

    //开始改变任务状态
    private boolean changeNetwork = false;
    /**
     * changeNetwork blocks repeat events for about 500 ms, so a burst of network callbacks causes
     * one stop-and-restart. All tasks are stopped, then restarted only if a network is present.
     * new Handler() binds to the calling thread's Looper, so this has to run on a thread that has
     * one.
     */
    private void networkChange(boolean hasNetwork, int netWorkState){
        if(!changeNetwork){
            changeNetwork = true;
            // Per the branch comment, type 1 means mobile data, so the user is told the transfer
            // is using it.
            if(netWorkState == 1){   //1 表示是流量
                ToastUtils.show("正在使用流量下载");
            }
            showProgress();
            stopServerTask();
            if(hasNetwork){
                startServerTask();
            }

            Handler handler = new Handler();
            handler.postDelayed(new Runnable(){
                @Override
                public void run() {
                    hideProgress();
                    changeNetwork = false;
                }
            }, 500);
        }
    }

    private void startServerTask(){
        // Restarts every unfinished row, whatever its current state. Callers make sure rows are
        // stopped or all paused first, so counters are not raised twice for tasks that are already
        // running.
        for (int i=0; i< dataList.size(); i++) {
            RaysyncMultiItem multiItem = dataList.get(i);
            if(multiItem.getItemType() == 2){
                RaysyncLocalDBBean loadBean = multiItem.getLoadBean();
                if(loadBean != null){
                    //上传任务需要判断本地文件是否存在
                    if(taskType == 1 && !FileUtil.fileIsExists(loadBean.getLocalPath()+ loadBean.getSourceFile())){
                        changeFileStateDBBean(loadBean.getTaskName(), 5);
                        dataList.get(i).getLoadBean().setFileState(5);
                        transferAdapter.notifyItemChanged(i, null);
                        ToastUtils.show(loadBean.getSourceFile() + "本地文件已丢失");
                        continue;
                    }

                    // Each row raises the counter in turn, so for example with room for two tasks,
                    // canStartTask might let the first two run and mark the third as waiting (4),
                    // depending on its rule.
                    startLoadTask(loadBean.getTaskName());
                    if(RaysyncSocketServer.canStartTask(taskType)) {
                        dataList.get(i).getLoadBean().setFileState(1);
                    }else{
                        dataList.get(i).getLoadBean().setFileState(4);
                    }
                    transferAdapter.notifyItemChanged(i, null);
                }
            }
        }
    }

    private void stopServerTask(){
        // Names are collected first so that a single wait_state_change and a single stop_task
        // command go out for the whole batch after the loop.
        List<String> stopTaskList = new ArrayList<>();
        List<String> waitTaskList = new ArrayList<>();
        for (int i=0; i< dataList.size(); i++) {
            RaysyncMultiItem multiItem = dataList.get(i);
            if(multiItem.getItemType() == 2){
                RaysyncLocalDBBean loadBean = multiItem.getLoadBean();
                if(loadBean != null){
                    int bfileState = loadBean.getFileState();
                    if(bfileState == 1){
                        stopTaskList.add(loadBean.getTaskName());
                    }else if(bfileState == 4){
                        waitTaskList.add(loadBean.getTaskName());
                    }
                    // Every unfinished row, including failed ones, is saved and shown as paused.
                    // The counter drops only for rows that were running or waiting, because only
                    // those had raised it.
                    changeFileStateDBBean(loadBean.getTaskName(), 3);
                    dataList.get(i).getLoadBean().setFileState(3);
                    transferAdapter.notifyItemChanged(i, null);
                    if(bfileState == 1 || bfileState == 4){
                        //下载任务
                        if(taskType == 2){
                            RaysyncSocketServer.subtractionTaskNum(2);
                        }else{   //上传任务
                            RaysyncSocketServer.subtractionTaskNum(1);
                        }
                    }
                }
            }
        }
        if(waitTaskList.size() >0){
            removeWaitTask(waitTaskList);
        }
        if(stopTaskList.size() >0){
            // The list overload does not touch the counters, which the loop has already lowered
            // once per task.
            reduceTaskNumber(stopTaskList, 2);
        }
    }

    //更改所有任务状态，开始或停止所有
    private void changAllTaskState(boolean isStart){
        // The loading layer covers the batch start or stop. It and the toast are removed 500 ms
        // later on the calling thread's Looper, whether or not the server has answered.
        showProgress();
        if(isStart){
            startServerTask();
        }else{
            stopServerTask();
        }
        Handler handler = new Handler();
        handler.postDelayed(new Runnable(){
            @Override
            public void run() {
                hideProgress();
                if(isStart){
                    ToastUtils.show("正在开始");
                }else{
                    ToastUtils.show("正在暂停");
                }
            }
        }, 500);
    }

    /**
     * Only sets the adapter's selection mode and leaves it alone if the adapter is not built yet.
     */
    public void setAdapterSelect(boolean isStartSelect){
        if(transferAdapter != null){
            transferAdapter.setStartSelect(isStartSelect);
        }
    }

    /**
     * Selects or clears only task rows (types 2 and 4), so headers never take part in deletion.
     * The delete card follows the select-all flag directly, without a checkSelectState pass.
     */
    public void setSelectState(boolean isSelectAll){
        if(transferAdapter != null && dataList != null){
            for (int i = 0; i< dataList.size(); i++) {
                int itemType = dataList.get(i).getItemType();
                if(itemType == 2 || itemType == 4){
                    dataList.get(i).setSelect(isSelectAll);
                }
            }
            transferAdapter.notifyDataSetChanged();
        }
        if(isSelectAll){
            binding.cardDiskDelete.setVisibility(View.VISIBLE);
        }else{
            binding.cardDiskDelete.setVisibility(View.GONE);
        }
    }

    //查看是否有选中的，如果有，则值为true, 删除按钮显示
    private void checkSelectState(){
        // Selection mode ends as soon as no row is selected, so the next tap on a file icon starts
        // or pauses again. getActivity() is cast to RaysyncTransferActivity, so this fragment must
        // be hosted there.
        boolean isSelect = false;
        for (RaysyncMultiItem multiItem: dataList) {
            if(multiItem.isSelect()){
                isSelect = true;
                break;
            }
        }
        if(isSelect){
            binding.cardDiskDelete.setVisibility(View.VISIBLE);
        }else{
            binding.cardDiskDelete.setVisibility(View.GONE);
        }
        ((RaysyncTransferActivity)getActivity()).setDiskSelectChange(isSelect);
        transferAdapter.setStartSelect(isSelect);
    }

    //加载任务列表数据
    private List<RaysyncMultiItem> initTaskData(){
        // The completed list is fetched first, but rows are appended in display order: pending
        // header, pending rows, completed header, completed rows.
        List<RaysyncMultiItem> list = new ArrayList<>();
        List<RaysyncMultiItem> completeTaskList = getCompleteList();
        List<RaysyncMultiItem> waitLoadList = new ArrayList<>();
        RaysyncLocalDao raysyncLocalDao = RaysyncLocalDatabase.getInstance(MyApplication.getContext()).basicDataDao();
        List<RaysyncLocalDBBean> raysyncLocalDBBeanList;
        if(taskType == 1){ //上传
            raysyncLocalDBBeanList = raysyncLocalDao.getUpLoadTask();
        }else{
            raysyncLocalDBBeanList = raysyncLocalDao.getDownLoadTask();
        }
        boolean isTaskPause = true;
        for (RaysyncLocalDBBean raysyncLocalDBBean : raysyncLocalDBBeanList) {
            // updataDBMsg returns the same bean after refreshing it, or null for a record too
            // incomplete to show. Because of that, the state read next is the refreshed one.
            RaysyncLocalDBBean loadDBBean = updataDBMsg(raysyncLocalDBBean);
            if(loadDBBean == null){
                continue; //数据异常
            }
            int fileState = raysyncLocalDBBean.getFileState();
            //需求：将所有未完成的任务显示出来。
            if(fileState == 1 || fileState == 3 || fileState == 4 || fileState == 5 ){
                waitLoadList.add(new RaysyncMultiItem(2, loadDBBean));
            }
            if(fileState == 1 || fileState == 4){ //说明存在数据正在运行中
                isTaskPause = false;
            }
        }
        // Headers are built with their section's row count, taken after unusable records were
        // skipped.
        RaysyncMultiItem waitLoadMultiItem = new RaysyncMultiItem(1, waitLoadList.size());
        waitLoadMultiItem.setAllTaskPause(isTaskPause);
        list.add(waitLoadMultiItem);
        list.addAll(waitLoadList);
        RaysyncMultiItem completeTitleItem = new RaysyncMultiItem(3, completeTaskList.size());
        list.add(completeTitleItem);
        list.addAll(completeTaskList);
        return list;
    }

    //获取已完成任务的数据
    private List<RaysyncMultiItem> getCompleteList(){
        List<RaysyncMultiItem> completeTaskList = new ArrayList<>();

        RaysyncLocalDao raysyncLocalDao = RaysyncLocalDatabase.getInstance(MyApplication.getContext()).basicDataDao();
        List<RaysyncLocalDBBean> completeLocalDBList;
        if(taskType == 1){
            completeLocalDBList = raysyncLocalDao.getUpLoadOverTask();
        }else{
            completeLocalDBList = raysyncLocalDao.getDownLoadOverTask();
        }
        for (RaysyncLocalDBBean raysyncLocalDBBean : completeLocalDBList) {
            // The refresh can change the state, so a row recorded as complete only appears here if
            // it is still 2 afterwards.
            RaysyncLocalDBBean loadDBBean = updataDBMsg(raysyncLocalDBBean);
            if(loadDBBean == null){
                continue; //数据异常
            }
            if(raysyncLocalDBBean.getFileState() == 2){ //显示已完成的数据
                RaysyncMultiItem loadBeanItem = new RaysyncMultiItem(4, loadDBBean);
                completeTaskList.add(loadBeanItem);
            }
        }
        return completeTaskList;
    }

    //检查所有任务都已暂停
    private boolean checkAllTaskPause(){
        boolean isTaskPause = true;
        // Reads the adapter's data rather than dataList. After setNewInstance both point to the
        // list most recently passed in.
        List<RaysyncMultiItem> raysyncMultiItems = transferAdapter.getData();
        for (RaysyncMultiItem raysyncMultiItem: raysyncMultiItems) {
            if(raysyncMultiItem.getItemType() == 2){  // 类型为任务状态
                int fileState = raysyncMultiItem.getLoadBean().getFileState();
                if(fileState == 1 || fileState == 4){ //说明存在数据正在运行中
                    isTaskPause = false;
                    break;
                }
            }
        }
        return isTaskPause;
    }

    //将DB对象的信息更换到 本地数据库DB对象上
    private RaysyncLocalDBBean updataDBMsg(RaysyncLocalDBBean raysyncLocalDBBean){
        // Finished records with a full position and a completion time, and any waiting or failed
        // record, are returned untouched without opening the transfer record file.
        if(raysyncLocalDBBean.getFileState() == 2 && raysyncLocalDBBean.getFilePos() == raysyncLocalDBBean.getFileSize()
                && raysyncLocalDBBean.getCompleteTime() != 0){
            return raysyncLocalDBBean;
        }
        if(raysyncLocalDBBean.getFileState() == 4 || raysyncLocalDBBean.getFileState() == 5){
            return raysyncLocalDBBean;
        }
        long filePos = 0;
        long fileSize = 0;
        long completeTime = 0;
        // Per-file rows for this task come from the dbFile the task has written. If the file is
        // missing or has no rows, the code falls through to the completeness check at the end.
        String dbFile = raysyncLocalDBBean.getDbFile();
        if(!TextUtils.isEmpty(dbFile)){
            if(FileUtil.fileIsExists(dbFile)) {
                List<RaysyncLoadDBBean> raysyncLoadDBBeanList = RaysyncDBManager.getInstance().queryRaysyncLoadDBBean(dbFile);
                if(raysyncLoadDBBeanList != null && raysyncLoadDBBeanList.size() > 0){
                    int fileState = raysyncLocalDBBean.getFileState();
                    boolean hasPause = false;
                    for (RaysyncLoadDBBean raysyncLoadDBBean : raysyncLoadDBBeanList) {
                        // Takes the latest timestamp as the completion time and sums size and
                        // position over all files. Example: files of 100 and 300 bytes at
                        // positions 100 and 50 give fileSize 400 and filePos 150.
                        if (completeTime == 0 || completeTime < raysyncLoadDBBean.getTime_stamp()) {
                            completeTime = raysyncLoadDBBean.getTime_stamp();
                        }
                        fileSize += raysyncLoadDBBean.getSize();
                        filePos += raysyncLoadDBBean.getFile_pos();
                        int stop = raysyncLoadDBBean.getFile_state();
                        QJL.e(TAG, "== filename = " + raysyncLoadDBBean.getSource_file() + " fileSize =" + fileSize + " filePos =" + filePos);
                        // fileState takes each file_state in turn until the first row whose state
                        // is 1, then stops changing. Example: states 2, 2, 1, 3 leave 2. If the
                        // first row is already 1, the stored state stays.
                        if (!hasPause) {
                            if (stop == 1) {
                                hasPause = true;
                            } else {
                                fileState = stop;
                            }
                        }
                    }
                    raysyncLocalDBBean.setCompleteTime(completeTime);
                    // A zero total leaves the stored size unchanged but still sets the position
                    // and, below, a progress of 1.
                    if(fileSize > 0) {
                        raysyncLocalDBBean.setFileSize(fileSize);
                    }

                    raysyncLocalDBBean.setFilePos(filePos);
                    // 这个地方判断网络断开的时候，需要给个默认的值
                    if (NetworkChangeReceiver.hasNetwork || fileState == 2) {
                        raysyncLocalDBBean.setFileState(fileState);
                    } else {
                        raysyncLocalDBBean.setFileState(3);
                    }

                    if (fileSize > 0) {
                        // With the example above, 150 / 400 = 0.375 goes through
                        // NumberUtils.getPoint3Number before it is stored as progress.
                        raysyncLocalDBBean.setProgress(NumberUtils.getPoint3Number((float) (filePos * 1.0 / fileSize)));
                    }else{
                        raysyncLocalDBBean.setProgress(1);
                    }
                    updateRaysyncLocalDBBean(raysyncLocalDBBean);
                    return raysyncLocalDBBean;
                }
            }
        }

        //这种情况是任务没有开始，只有信息完整的暂停任务才保留
        if(raysyncLocalDBBean.getFileState() == 3
                && !TextUtils.isEmpty(raysyncLocalDBBean.getTaskName()) && !TextUtils.isEmpty(raysyncLocalDBBean.getDbFile())
                && !TextUtils.isEmpty(raysyncLocalDBBean.getSourceFile()) && !TextUtils.isEmpty(raysyncLocalDBBean.getTargetFile())
                && !TextUtils.isEmpty(raysyncLocalDBBean.getLocalPath()) && !TextUtils.isEmpty(raysyncLocalDBBean.getRemotePath())) {
            return raysyncLocalDBBean;
        }
        return null;
    }

    /**
     * 更新 RaysyncLocalDBBean
     * @param raysyncLocalDBBean
     */
    public void updateRaysyncLocalDBBean(RaysyncLocalDBBean raysyncLocalDBBean) {
        // Writes the whole bean back, so every field set in updataDBMsg is saved together.
        RaysyncLocalDatabase.getInstance(MyApplication.getContext()).basicDataDao().updateRaysyncLocal(raysyncLocalDBBean);
    }

    /**
     * 删除 RaysyncLocalDBBean
     * @param raysyncLocalDBBean
     */
    public void deleteRaysyncLocalDBBean(RaysyncLocalDBBean raysyncLocalDBBean) {
        RaysyncLocalDatabase.getInstance(MyApplication.getContext()).basicDataDao().delete(raysyncLocalDBBean);
    }

    /**
     * Loads the current row by name, changes only fileState and writes it back. A row must exist
     * for taskName, since its result is used without a null check.
     */
    public void changeFileStateDBBean(String taskName, int fileState){
        RaysyncLocalDao raysyncLocalDao = RaysyncLocalDatabase.getInstance(MyApplication.getContext()).basicDataDao();
        RaysyncLocalDBBean raysyncLocalDBBean = raysyncLocalDao.findByTaskName(taskName);
        raysyncLocalDBBean.setFileState(fileState);
        raysyncLocalDao.updateRaysyncLocal(raysyncLocalDBBean);
    }

    @Override
    protected View getLayoutView() {
        // Inflated from the activity's LayoutInflater with no parent, and the root is returned as
        // the fragment's view.
        binding = FragmentRaysyncTransferBinding.inflate(LayoutInflater.from(getActivity()));
        return binding.getRoot();
    }

    private void initRxBus(){
        QJL.e(TAG, "== initRxBus ==");
        // Subscriptions are tied to this fragment through the owner argument of toObservable.
        // detail_state events carry a JSON RaysyncLoadBean with one entry per file of a task.
        RxBus2.getInstance().toObservable(this, LoadDetailBean.class).subscribe(loadDetailBean -> {
            String msgType = loadDetailBean.getMsgType();
            String msg = loadDetailBean.getData();
            Gson gson = new Gson();
            QJL.e(TAG, "== LoadDetailBean == ");
            if(msgType.equals("detail_state")){
                String taskName = loadDetailBean.getTaskName();
                RaysyncLoadBean raysyncLoadBean = gson.fromJson(msg, RaysyncLoadBean.class);
                if(raysyncLoadBean != null && raysyncLoadBean.getList() != null && raysyncLoadBean.getList().size() > 0){
                    List<RaysyncLoadBean.ListBean> list = raysyncLoadBean.getList();
                    double maxProgress = 0;
                    int allFileNum = 0;
                    int totalFiles = raysyncLoadBean.getList().size();

                    int  state = 0;
                    long speed = 0;
                    long fileSize = 0;
                    long filePos = 0;
                    for (RaysyncLoadBean.ListBean listBean : list) {
                        if(listBean != null){
                            //只要其中一个在传输，整个任务就显示为传输中
                            if(state != listBean.getState() && state != 1){
                                state = listBean.getState();
                            }
                            if(listBean.getState() == 1){   //speed 只在运行状态时，有效
                                if(listBean.getSpeed() > speed){
                                    speed = listBean.getSpeed();
                                }
                            }
                            // remainNum starts at the list size, counting null entries, and drops
                            // once for each file whose progress is exactly 1.
                            if(listBean.getProgress() == 1){
                                //说明进度完成了
                                totalFiles--;
                            }
                            maxProgress +=listBean.getProgress();
                            fileSize += listBean.getSize();
                            allFileNum++;
                        }
                    }
                    // Progress is the plain average over non-null files, not weighted by size.
                    // Example: sizes 100 and 300 with progress 1 and 0.5 give 0.75, so filePos
                    // becomes 300 of 400.
                    maxProgress = NumberUtils.getPoint3Number((float) (maxProgress/allFileNum));
                    filePos = (long)(fileSize * maxProgress);
                    for (int i=0; i<dataList.size(); i++) {
                        RaysyncMultiItem raysyncMultiItem = dataList.get(i);
                        if(raysyncMultiItem.getItemType() == 2){
                            RaysyncLocalDBBean raysyncLocalDBBean = raysyncMultiItem.getLoadBean();
                            // Only the matching row is updated, and only while some file is
                            // transferring. These values are kept in memory and not saved to the
                            // database, so the next rebuild uses updataDBMsg's figures instead.
                            if(raysyncLocalDBBean.getTaskName().equals(taskName) && state == 1){ //如果没有任务在运行了，则不用更新
                                // A row shown as waiting or paused switches to running when
                                // progress arrives, but only while this direction's counter is
                                // above zero.
                                if(raysyncLocalDBBean.getFileState() != 1 && RaysyncSocketServer.getTaskNum(taskType) > 0){
                                    raysyncLocalDBBean.setFileState(1);
                                }
                                raysyncLocalDBBean.setProgress((float)maxProgress);
                                raysyncLocalDBBean.setSpeed(speed);
                                raysyncLocalDBBean.setRemainNum(totalFiles);
                                raysyncLocalDBBean.setFileSize(fileSize);
                                raysyncLocalDBBean.setFilePos(filePos);
                                dataList.get(i).setLoadBean(raysyncLocalDBBean);
                                transferAdapter.notifyItemChanged(i, null);
                                break;
                            }
                        }
                    }
                }
            }
        });
        RxBus2.getInstance().toObservable(this, LoadResponseBean.class).subscribe(responseBean -> {
            QJL.e(TAG, "== LoadResponseBean == ");
            String msgType = responseBean.getMsgType();
            responseBean.getTaskName();
            //目前这块判断不出，是哪一条任务下载完成了，所以只能刷新所有
            if(msgType.equals("download_response") && taskType == 2){  //下载任务
                // The response does not say which task finished, so the whole list is rebuilt from
                // the database, and only responses for this list's direction are acted on.
                resetTaskData();
                if(responseBean.isSuccess()){ //接口下载成功
                    // The message reports a fixed folder under external storage; the location of
                    // the file itself is decided elsewhere.
                    String finalFilePath = Environment.getExternalStorageDirectory().getAbsolutePath()+"/calnebex/download/";
                    ToastUtils.show("文件已下载到，本地 " + finalFilePath + " 目录下");
                }
            }else if(msgType.equals("upload_response") && taskType == 1){
                //处理数据刷新操作
                resetTaskData();
                if(responseBean.isSuccess()){ //接口上传成功
                    ToastUtils.show("文件已上传成功");
                }
            }
        });

        //网络监听
        RxBus2.getInstance().toObservable(this, NetworkChangeEvent.class).subscribe(networkChangeEvent -> {
            QJL.e(TAG, "==== NetworkChange ==== "+ networkChangeEvent.isHasNetwork() + " NetworkType = "+networkChangeEvent.getNetworkType()
                    + " taskType = "+ taskType);
            // Every network event is passed on, and networkChange applies the 500 ms guard.
            networkChange(networkChangeEvent.isHasNetwork(), networkChangeEvent.getNetworkType());
        });
    }

    private void resetTaskData(){
        // Same rebuild as refreshTaskData, plus a selection check so the delete card and selection
        // mode match the new rows.
        dataList = initTaskData();
        transferAdapter.setNewInstance(dataList);
        checkSelectState();
    }

    @Override
    public Model createModel() {
        // No data source is needed, so an empty Model is returned.
        return new Model() {};
    }

    @Override
    public void showData(Result bookBean) {

    }

    @Override
    public void showLoadFailMsg(Throwable throwable) {

    }

    @Override
    public BaseMvpPresenter createPresenter() {
        // The presenter has nothing to release when the view is destroyed.
        return new BaseMvpPresenter() {
            @Override
            protected void onViewDestroy() {

            }
        };
    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showProgress() {
        // Both progress methods drive the base fragment's loading layer, and networkChange and
        // changAllTaskState use them to cover batch work.
        showLoadingLayer(true);
    }

    @Override
    public void hideProgress() {
        showLoadingLayer(false);
    }

    private void waitLoadTask(){
    }

    @Override
    public void setUpgrade(UpgradeBean upgradeBean) {

    }

    @Override
    public LifecycleOwner createLifecycle() {
        // The fragment is its own lifecycle owner and view, which lets the MVP base bind the
        // presenter and subscriptions to this fragment.
        return this;
    }


    @Override
    public IView createView() {
        return this;
    }

    @Override
    protected void initView(View view) {

    }

}
