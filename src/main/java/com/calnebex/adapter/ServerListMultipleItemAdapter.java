/*
 * Shows a list of virtual machines in portrait or landscape layouts, with paging from the
 * library's load-more module. Each MultipleItem's view type picks one of four layouts, and convert
 * writes only into rows of type 1 or 3, reading their userVirtualBean. For those rows it sets the
 * name, a price or end date and a spec line. It then picks a computer image or animation and the
 * action button state from the machine's status. serverStatusChange styles the start or shut-down
 * button, and child click ids are registered once in the constructor.
 */
package com.calnebex.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calnebex.R;
import com.calnebex.bean.UserVirtualsBean;

import java.util.List;

public class ServerListMultipleItemAdapter extends BaseMultiItemQuickAdapter<MultipleItem, BaseViewHolder> implements LoadMoreModule {
    /**
     * Types 3 and 4 use the landscape counterparts of the layouts for types 1 and 2. Child click
     * ids are registered here once, so taps on those views reach the library's child click
     * listener.
     */
    public ServerListMultipleItemAdapter(List<MultipleItem> multipleItems){
        super(multipleItems);
        addItemType(1, R.layout.item_server_list);
        addItemType(2, R.layout.multiple_item);
        addItemType(3, R.layout.item_server_list_landscape);
        addItemType(4, R.layout.multiple_item_landscape);

        addChildClickViewIds(R.id.server_status,R.id.server_enter,R.id.img_more,R.id.ll_add_cloud_desktop,R.id.iv_instructions,R.id.item_computer_status,R.id.server_customer);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleItem item) {
        // 1: portrait item, 3: landscape item
        if (helper.getItemViewType() == 1|| helper.getItemViewType() == 3) {
            helper.setText(R.id.server_name, item.userVirtualBean.getVirtualName());
            if (item.userVirtualBean.getVirtualType() == 1) {
                // A null or empty money falls back to price, since TextUtils.isEmpty treats both
                // alike.
                if (!TextUtils.isEmpty(item.userVirtualBean.getMoney())) {
                    helper.setText(R.id.server_time, item.userVirtualBean.getMoney());
                }else {
                    helper.setText(R.id.server_time, item.userVirtualBean.getPrice());
                }
                helper.getView(R.id.iv_instructions).setVisibility(View.VISIBLE);
            }else {
                // Other types show only the text before the first space of the end time, or the
                // whole string if it has no space. An empty end time clears server_time and
                // hides iv_instructions.
                if (!TextUtils.isEmpty(item.userVirtualBean.getEffectEndTime())) {
                    String endTime = item.userVirtualBean.getEffectEndTime();
                    int i = endTime.indexOf(" ");
                    helper.setText(R.id.server_time, i >= 0 ? endTime.substring(0, i) : endTime);
                    helper.getView(R.id.iv_instructions).setVisibility(View.INVISIBLE);
                } else {
                    helper.setText(R.id.server_time, "");
                    helper.getView(R.id.iv_instructions).setVisibility(View.INVISIBLE);
                }
            }
            // With no product config, server_des is not written, so a reused row keeps its earlier
            // text. For example, proName "P", cpu 8, memory 16, gpuName "G" and mountedNumber 2
            // give "P·8核·16G内存·G·已挂载"; with mountedNumber 0 the last part is dropped.
            UserVirtualsBean.ProductConfig productConfig = item.userVirtualBean.getProductConfig();
            if (productConfig != null) {
                int cpu = productConfig.getCpu();
                String gpuMode = productConfig.getGpuName();
                int memory = productConfig.getMemory();

                String mountedNum = "";
                if (item.userVirtualBean.getMountedNumber() > 0) {
                    mountedNum = "·已挂载";
                }

                helper.setText(R.id.server_des, item.userVirtualBean.getProName() + "·" + cpu + "核·" + memory + "G内存·" + gpuMode + mountedNum);
            }
            ImageView img_computer = helper.getView(R.id.item_computer_status);
            TextView tv_status = helper.getView(R.id.server_status);

            // These three lines restore defaults before the switch. Statuses 16 and 17 hide the
            // status button and the more view and may show the customer view, so without the reset
            // a reused row would carry that state into another status. setGone with true hides a
            // view.
            tv_status.setVisibility(View.VISIBLE);
            helper.setGone(R.id.server_customer, true); //客服
            helper.setGone(R.id.img_more, false); //... 展示更多

            // For each status the image is set only for view type 1 or 3, picking the portrait or
            // landscape resource. Enter is shown only for statuses 1 and 5. Statuses 1, 3 and 5
            // offer the shut-down button, 2 and 4 the start button, and 16 and 17 hide it. Any
            // other status changes nothing beyond the reset above.
            switch (item.userVirtualBean.getVirtualStatus()) {
                case 1: //开机
                    if (helper.getItemViewType() == 1) {
                        img_computer.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.home_icon_computer_boot_up));
                    } else if (helper.getItemViewType() == 3) {
                        img_computer.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.qj_computer_landscape_up));
                    }
                    serverStatusChange(tv_status, true);
                    helper.setGone(R.id.server_enter, false);
                    break;
                case 2: //开机中
                    if (helper.getItemViewType() == 1) {
                        // Setting the drawable does not play it; the next line reads it back from
                        // the ImageView, casts it and starts it, which needs the resource to be an
                        // animation list.
                        img_computer.setImageDrawable(getContext().getResources().getDrawable(R.drawable.anim_computer_boot_up));
                        ((AnimationDrawable) img_computer.getDrawable()).start();
                    } else if (helper.getItemViewType() == 3) {
                        img_computer.setImageDrawable(getContext().getResources().getDrawable(R.drawable.anim_computer_landscape_up));
                        ((AnimationDrawable) img_computer.getDrawable()).start();
                    }
                    serverStatusChange(tv_status, false);
                    helper.setGone(R.id.server_enter, true);
                    break;

                case 3: //关机中
                    if (helper.getItemViewType() == 1) {
                        img_computer.setImageDrawable(getContext().getResources().getDrawable(R.drawable.anim_computer_boot_down));
                        ((AnimationDrawable) img_computer.getDrawable()).start();
                    } else if (helper.getItemViewType() == 3) {
                        img_computer.setImageDrawable(getContext().getResources().getDrawable(R.drawable.anim_computer_landscape_down));
                        ((AnimationDrawable) img_computer.getDrawable()).start();
                    }
                    serverStatusChange(tv_status, true);
                    helper.setGone(R.id.server_enter, true);
                    break;
                case 4: //关机
                    if (helper.getItemViewType() == 1) {
                        img_computer.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.home_icon_computer_boot_down));
                    } else if (helper.getItemViewType() == 3) {
                        img_computer.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.qj_computer_landscape_close));
                    }
                    serverStatusChange(tv_status, false);
                    helper.setGone(R.id.server_enter, true);
                    break;
                case 5: //重启中
                    if (helper.getItemViewType() == 1) {
                        img_computer.setImageDrawable(getContext().getResources().getDrawable(R.drawable.anim_computer_boot_restart));
                        ((AnimationDrawable) img_computer.getDrawable()).start();
                    } else if (helper.getItemViewType() == 3) {
                        img_computer.setImageDrawable(getContext().getResources().getDrawable(R.drawable.anim_computer_landscape_restart));
                        ((AnimationDrawable) img_computer.getDrawable()).start();
                    }
                    helper.setGone(R.id.server_enter, false);
                    serverStatusChange(tv_status, true);
                    break;
                case 16: //创建中
                    if (helper.getItemViewType() == 1) {
                        img_computer.setImageDrawable(getContext().getResources().getDrawable(R.drawable.anim_computer_boot_create));
                        ((AnimationDrawable) img_computer.getDrawable()).start();
                    } else if (helper.getItemViewType() == 3) {
                        img_computer.setImageDrawable(getContext().getResources().getDrawable(R.drawable.anim_computer_landscape_create));
                        ((AnimationDrawable) img_computer.getDrawable()).start();
                    }
                    // While creating, the status button, enter and more views are all hidden; only
                    // the image shows progress.
                    tv_status.setVisibility(View.GONE);
                    helper.setGone(R.id.server_enter, true);
                    helper.setGone(R.id.img_more, true);
                    break;
                case 17: //创建失败
                    if (helper.getItemViewType() == 1) {
                        img_computer.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.home_icon_create_computer_fail));
                    } else if (helper.getItemViewType() == 3) {
                        img_computer.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.qj_computer_landscape_fail));
                    }
                    // On failure the customer view is shown in place of the hidden status button,
                    // enter and more views.
                    helper.setGone(R.id.server_enter, true);
                    helper.setGone(R.id.server_customer, false); //客服
                    helper.setGone(R.id.img_more, true); //... 展示更多
                    tv_status.setVisibility(View.GONE);
                    break;
            }
        }
    }
    /**
     * With isBoot true the button is grey-outlined with color_66 text and offers shut-down; with
     * false it is green-outlined in the accent color and offers start. Background, color and text
     * are all set on each call, so a reused TextView never keeps the other style.
     */
    private void serverStatusChange(TextView textView,boolean isBoot){
        if(isBoot) { //显示关机按钮
            textView.setBackground(getContext().getResources().getDrawable(R.drawable.shape_stroke_ccc_solid_white));
            textView.setTextColor(getContext().getResources().getColor(R.color.color_66));
            textView.setText("关机");
        } else { //显示开机按钮
            textView.setBackground(getContext().getResources().getDrawable(R.drawable.shape_stroke_green_solid_white));
            textView.setTextColor(getContext().getResources().getColor(R.color.colorAccent));
            textView.setText("开机");
        }
    }
}
