/*
 * Binds cloud-disk file entries to list rows. Each row shows the name, a type icon and a selection
 * mark, and the row background follows the item's select flag. Non-folders also get a
 * date-and-size line, and their icon is picked by substring tests on the text after the last dot.
 * The adapter only reflects the select flag; changing it is left to the handler of the registered
 * child clicks.
 */
package com.calnebex.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sylelio.utils.QJUtils;
import com.calnebex.R;
import com.calnebex.ui.raysync.bean.RaysyncListData;
import com.calnebex.utils.TimerUtils;

import java.util.List;

public class QJCloudDiskDataAdapter extends BaseQuickAdapter<RaysyncListData.FileBean, BaseViewHolder>{

    public QJCloudDiskDataAdapter(List<RaysyncListData.FileBean> data) {
        super(R.layout.item_qj_cloud_disk_data,data);
        // Registers the select icon and the row background as child-click views, so taps on either
        // reach the child-click listener.
        addChildClickViewIds(R.id.iv_file_select,R.id.rl_cloud_disk_bg);
    }

    @Override
    protected void convert(BaseViewHolder helper, RaysyncListData.FileBean item) {
        int fileType = item.getFile_type();// int 文件类型：1是目录
        String name = item.getName();// String 文件名称

        helper.setText(R.id.tv_file_name,name);
        if (fileType == 1){
            helper.setImageResource(R.id.iv_file_type,R.mipmap.qj_cloud_disk_folder);
            // Hidden here and shown again in the file branch because a recycled holder keeps the
            // visibility of the last item it showed.
            helper.setGone(R.id.tv_file_msg,true);
        }else {
            // The stored time is multiplied by 1000 before formatting, so it is read as seconds;
            // 90 becomes 90000 milliseconds.
            String time = TimerUtils.getDateTimeInDeviceLocale(item.getTime() * 1000L, "yyyy-MM-dd HH:mm");
            String size = QJUtils.getDataSize2(item.getSize());

            helper.setVisible(R.id.tv_file_msg,true);
            helper.setText(R.id.tv_file_msg,time + " " + size);

            int lastIndexOf = name.lastIndexOf(".");
            // Requiring an index above 0 leaves names with no dot, or only a leading dot, whole,
            // so the tests below then search the full name.
            if (lastIndexOf > 0) {
                name = name.substring(lastIndexOf);
            }
            // Order matters because each test uses contains and the first hit wins: ".pptx"
            // matches "ppt" and ".docx" matches "doc".
            if (name.contains("txt")){
                helper.setImageResource(R.id.iv_file_type,R.mipmap.qj_cloud_disk_txt);
            }else if (name.contains("ppt") || name.contains("pptx")){
                helper.setImageResource(R.id.iv_file_type,R.mipmap.qj_cloud_disk_ppt);
            }else if (name.contains("doc") || name.contains("docx")){
                helper.setImageResource(R.id.iv_file_type,R.mipmap.qj_cloud_disk_word);
            }else if (name.contains("xls") || name.contains("xlsx")){
                helper.setImageResource(R.id.iv_file_type,R.mipmap.qj_cloud_disk_excl);
            }else if (name.contains("jpg") || name.contains("jpeg") || name.contains("png")|| name.contains("gif")){
                helper.setImageResource(R.id.iv_file_type,R.mipmap.qj_cloud_disk_pic);
            }else if (name.contains("pdf")){
                helper.setImageResource(R.id.iv_file_type,R.mipmap.qj_cloud_disk_pdf);
            }else if (name.contains("mp4") || name.contains("wmv")|| name.contains("flv")|| name.contains("mov")){
                helper.setImageResource(R.id.iv_file_type,R.mipmap.qj_cloud_disk_video);
            } else {
                helper.setImageResource(R.id.iv_file_type,R.mipmap.qj_cloud_disk_file);
            }
        }
        // Both branches set the icon and the color so a recycled row never keeps the previous
        // item's selection look.
        if (item.isSelect()){
            helper.setImageResource(R.id.iv_file_select,R.mipmap.pay_select);
            helper.setBackgroundColor(R.id.rl_cloud_disk_bg,getContext().getResources().getColor(R.color.c_f3fcf6));
        }else {
            helper.setImageResource(R.id.iv_file_select,R.mipmap.pay_unselect);
            helper.setBackgroundColor(R.id.rl_cloud_disk_bg,getContext().getResources().getColor(R.color.white));
        }
    }
}
