/*
 * Builds one transfer screen, download or upload as fixed at construction, from a flat list with
 * four row types: an in-progress header, in-progress task rows, a finished header and finished
 * task rows. Header binding sets the showLoad and showLocal fields, and task-row binding reads
 * them. Task rows therefore depend on their header having been bound before them in the same pass.
 * Collapsed task rows stay in the data but are hidden and shrunk to zero size, and both kinds of
 * task row get their icon and name from setFileMsg.
 */
package com.calnebex.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sylelio.baselibrary.ui.PCBProgress;
import com.sylelio.utils.ResUtil;
import com.calnebex.R;
import com.calnebex.ui.raysync.bean.RaysyncLocalDBBean;
import com.calnebex.ui.raysync.bean.RaysyncMultiItem;
import com.calnebex.utils.FileUtil;
import com.calnebex.utils.TimerUtils;

import java.util.List;

public class RaysyncTransferAdapter extends BaseMultiItemQuickAdapter<RaysyncMultiItem, BaseViewHolder> {

    /**
     * Chooses between the download and upload start icons for task rows that are not running.
     */
    private final boolean isDownLoad ;
    /**
     * When true, in-progress task rows show a selection mark in place of their pause/start
     * control; finished rows show their mark either way.
     */
    private boolean startSelect = false;
    /**
     * Copied from the in-progress header's show flag when that header is bound, and read by every
     * in-progress task row bound after it.
     */
    private boolean showLoad;
    /**
     * Same handoff as showLoad, for the finished header and its task rows.
     */
    private boolean showLocal;
    /**
     * Word spliced into titles and status text; for example "正在" + state forms the in-progress
     * header title.
     */
    private final String state;//"下载" "上传"


    public RaysyncTransferAdapter(List<RaysyncMultiItem> data ,boolean isDown) {
        super(data);
        // Types 1 and 3 share one header layout; type 3 differs only in its title text and in
        // always hiding the pause-all button.
        addItemType(1, R.layout.item_view_raysync_list_manage);//正在下载 正在上传
        addItemType(2, R.layout.item_view_raysync_transfer);//下载的任务
        addItemType(3, R.layout.item_view_raysync_list_manage);//下载完成 上传完成
        addItemType(4, R.layout.item_view_raysync_local_transfer);//完成本地任务
        this.isDownLoad = isDown;
        if (isDown){
            state = "下载";
        }else {
            state = "上传";
        }
        // These ids are reported as separate child clicks, so the listener can tell header
        // toggles, pause-all, per-task controls and finished-row selection apart.
        addChildClickViewIds(R.id.tv_raysync_type,R.id.tv_pause_all,R.id.iv_file_select,R.id.iv_local_file_select,
                R.id.rl_local_view_root);
        // Long press on an in-progress task row is reported through the child long-click listener.
        addChildLongClickViewIds(R.id.rl_view_root);
    }

    public boolean isStartSelect() {
        return startSelect;
    }

    /**
     * Rebinds every row because each in-progress task row reads this flag during convert to pick
     * its icon.
     */
    public void setStartSelect(boolean startSelect) {
        this.startSelect = startSelect;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, RaysyncMultiItem raysyncMultiItem) {
        switch (helper.getItemViewType()) {
            case 1:// 正在下载title
                int loadSize = raysyncMultiItem.getSize();

                // With 3 tasks in download mode the title reads "正在下载(3)" and the pause-all button
                // appears; with 0 only the plain title shows and the button is hidden.
                if (loadSize > 0) {
                    helper.setText(R.id.tv_raysync_type, "正在" + state + "(" + loadSize + ")");
                    helper.setVisible(R.id.tv_pause_all, true);
                } else {
                    helper.setText(R.id.tv_raysync_type, "正在" + state);
                    helper.setVisible(R.id.tv_pause_all, false);
                }
                showLoad = raysyncMultiItem.isShow();
                // The arrow sits at 0 degrees while the section is expanded and turns to -90 when
                // it is collapsed.
                if (showLoad) {
                    helper.getView(R.id.iv_raysync_type).setRotation(0);
                } else {
                    helper.getView(R.id.iv_raysync_type).setRotation(-90);
                }
                // The label offers the opposite action: resume all when every task is paused,
                // pause all otherwise.
                if (raysyncMultiItem.isAllTaskPause()){
                    helper.setText(R.id.tv_pause_all,"全部开始");
                }else {
                    helper.setText(R.id.tv_pause_all,"全部暂停");
                }
                break;
            case 2:// 下载传输的任务具体信息
                RelativeLayout viewRoot = helper.getView(R.id.rl_view_root);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) viewRoot.getLayoutParams();
                // showLoad holds the value from the last in-progress header bound, not a value
                // stored on this item.
                if (showLoad) {
                    helper.getView(R.id.rl_view_root).setVisibility(View.VISIBLE);
                    // Full size is restored on every expand because a collapsed bind of the same
                    // holder left the params at 0 by 0.
                    params.height = ResUtil.dp2px(62);
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    viewRoot.setLayoutParams(params);
                    RaysyncLocalDBBean loadBean = raysyncMultiItem.getLoadBean();
                    if (loadBean != null) {
                        setFileMsg(helper, R.id.iv_file_type, R.id.tv_file_name,
                                loadBean.isFolder(), loadBean.getTargetFile(),loadBean.getRemainNum());

                        PCBProgress capacityProgress = helper.getView(R.id.capacity_progress);
                        // The bar is set to animate and tinted with a two-stop gradient from color
                        // resources before the progress value is applied.
                        capacityProgress.setProgressAnimator(true);
                        //96E01E 01AB5D
                        capacityProgress.setBgGradientColor(getContext().getResources().getColor(R.color.c_96E01E), getContext().getResources().getColor(R.color.c_01AB5D));
                        capacityProgress.setProgress(loadBean.getProgress());

                        // Shows transferred bytes against the total, both formatted by
                        // FileUtil.convertFileSize and joined by a slash.
                        helper.setText(R.id.tv_download_progress, FileUtil.convertFileSize(loadBean.getFilePos()) + "/" + FileUtil.convertFileSize(loadBean.getFileSize()));


                        int fileState = loadBean.getFileState();
                        // Only the running state shows a per-second speed and the suspend icon;
                        // every other state shows a start icon chosen by isDownLoad.
                        if (fileState == 1) {//正在运行
                            helper.setTextColor(R.id.tv_download_speed, getContext().getResources().getColor(R.color.colorAccent));
                            helper.setText(R.id.tv_download_speed, FileUtil.convertFileSize(loadBean.getSpeed()) + "/s");

                            helper.setImageResource(R.id.iv_file_select, R.mipmap.qj_raysync_transfer_suspend);
                        } else if (fileState == 3) {//暂停
                            helper.setTextColor(R.id.tv_download_speed, getContext().getResources().getColor(R.color.c_84898f));
                            helper.setText(R.id.tv_download_speed, "暂停" + state);
                            if (isDownLoad){
                                helper.setImageResource(R.id.iv_file_select, R.mipmap.qj_raysync_transfer_download_start);
                            }else {
                                helper.setImageResource(R.id.iv_file_select, R.mipmap.qj_raysync_transfer_upload_start);
                            }
                        } else if (fileState == 5) {//失败
                            helper.setTextColor(R.id.tv_download_speed, getContext().getResources().getColor(R.color.c_ec3838));
                            helper.setText(R.id.tv_download_speed, "任务失败");
                            if (isDownLoad){
                                helper.setImageResource(R.id.iv_file_select, R.mipmap.qj_raysync_transfer_download_start);
                            }else {
                                helper.setImageResource(R.id.iv_file_select, R.mipmap.qj_raysync_transfer_upload_start);
                            }
                        } else {//等待中
                            helper.setTextColor(R.id.tv_download_speed, getContext().getResources().getColor(R.color.c_84898f));
                            helper.setText(R.id.tv_download_speed, "等待中");
                            if (isDownLoad){
                                helper.setImageResource(R.id.iv_file_select, R.mipmap.qj_raysync_transfer_download_start);
                            }else {
                                helper.setImageResource(R.id.iv_file_select, R.mipmap.qj_raysync_transfer_upload_start);
                            }
                        }
                    }
                    // Runs after the state branch, so in select mode the selection mark overwrites
                    // the state icon on the same view; it also runs when loadBean is null.
                    if (startSelect) {
                        if (raysyncMultiItem.isSelect()) {
                            helper.setImageResource(R.id.iv_file_select, R.mipmap.pay_select);
                        } else {
                            helper.setImageResource(R.id.iv_file_select, R.mipmap.pay_unselect);
                        }
                    }
                } else {
                    // The row stays in the adapter's data; zeroing the params in place collapses
                    // it without changing positions or the item count.
                    viewRoot.setVisibility(View.GONE);
                    params.height = 0;
                    params.width = 0;
                }
                break;
            case 3:// 完成下载title
                int localSize = raysyncMultiItem.getSize();
                // Finished headers never offer pause-all, so the button is always hidden here.
                helper.setVisible(R.id.tv_pause_all,false);
                if (localSize > 0){
                    helper.setText(R.id.tv_raysync_type,state+"完成("+localSize+")");
                }else {
                    helper.setText(R.id.tv_raysync_type,state+"完成");
                }
                // Sets showLocal for the finished task rows bound after this header.
                showLocal = raysyncMultiItem.isShow();
                if (showLocal) {
                    helper.getView(R.id.iv_raysync_type).setRotation(0);
                } else {
                    helper.getView(R.id.iv_raysync_type).setRotation(-90);
                }
                break;
            case 4:// 完成传输的任务具体信息
                RelativeLayout rlLocalRoot = helper.getView(R.id.rl_local_view_root);
                RecyclerView.LayoutParams localParams = (RecyclerView.LayoutParams) rlLocalRoot.getLayoutParams();
                if (showLocal) {
                    helper.getView(R.id.rl_local_view_root).setVisibility(View.VISIBLE);
                    localParams.height = ResUtil.dp2px(54);
                    localParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    rlLocalRoot.setLayoutParams(localParams);
                } else {
                    // Returning early skips binding file data for a hidden row.
                    rlLocalRoot.setVisibility(View.GONE);
                    localParams.height = 0;
                    localParams.width = 0;
                    return;
                }

                RaysyncLocalDBBean localBean = raysyncMultiItem.getLocalBean();
                if (localBean != null) {
                    setFileMsg(helper, R.id.iv_local_file_type, R.id.tv_local_file_name,
                            localBean.isFolder(), localBean.getTargetFile(),0);
                    helper.setText(R.id.tv_local_file_size, FileUtil.convertFileSize(localBean.getFileSize()));
                    helper.setText(R.id.tv_local_file_time, TimerUtils.stampToHTime(localBean.getTaskMarkTime()));
                }
                // Finished rows always show their selection mark, whatever startSelect is.
                if (raysyncMultiItem.isSelect()){
                    helper.setImageResource(R.id.iv_local_file_select,R.mipmap.pay_select);
                }else {
                    helper.setImageResource(R.id.iv_local_file_select,R.mipmap.pay_unselect);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sets the type icon and the displayed name for one task row, with view ids passed in so both
     * task layouts can share it. For a folder with fileNum above 0 the name gains a
     * remaining-count suffix, so "photos" with 3 becomes "photos（剩余3个）". Files keep their full
     * name, and only the icon depends on the extension.
     */
    public void setFileMsg(BaseViewHolder helper,int ivID,int tvName,boolean isFolder,String name,int fileNum){
        if (isFolder){
            helper.setImageResource(ivID,R.mipmap.qj_cloud_disk_folder);
            if (fileNum > 0){
                name = name +"（剩余"+fileNum+"个）";
            }
        }else {
            int lastIndexOf = name.lastIndexOf(".");
            String subString = name;
            // Only the text from the last dot onward is tested; with no dot after the first
            // character, the whole name is tested.
            if (lastIndexOf > 0) {
                subString = subString.substring(lastIndexOf);
            }

            // Checked in this order with contains, so ".pptx" hits the ppt test and ".docx" hits
            // the doc test before any later branch.
            if (subString.contains("txt")){
                helper.setImageResource(ivID,R.mipmap.qj_cloud_disk_txt);
            }else if (subString.contains("ppt") || subString.contains("pptx")){
                helper.setImageResource(ivID,R.mipmap.qj_cloud_disk_ppt);
            }else if (subString.contains("doc") || subString.contains("docx")){
                helper.setImageResource(ivID,R.mipmap.qj_cloud_disk_word);
            }else if (subString.contains("xls") || subString.contains("xlsx")){
                helper.setImageResource(ivID,R.mipmap.qj_cloud_disk_excl);
            }else if (subString.contains("jpg") || subString.contains("jpeg") || subString.contains("png")|| subString.contains("gif")){
                helper.setImageResource(ivID,R.mipmap.qj_cloud_disk_pic);
            }else if (subString.contains("pdf")){
                helper.setImageResource(ivID,R.mipmap.qj_cloud_disk_pdf);
            }else if (subString.contains("mp4") || subString.contains("wmv")|| subString.contains("flv")|| subString.contains("mov")){
                helper.setImageResource(ivID,R.mipmap.qj_cloud_disk_video);
            } else {
                helper.setImageResource(ivID,R.mipmap.qj_cloud_disk_file);
            }
        }
        helper.setText(tvName,name);
    }
}
