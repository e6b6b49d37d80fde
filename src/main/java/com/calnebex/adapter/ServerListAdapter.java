/*
 * Binds each UserVirtualsBean.ResultBean into one row of a BaseQuickAdapter list. The library
 * calls convert for every visible row, and convert fills in the name, a money line, a spec line
 * parsed from the desc JSON, and a set of status views. The constructors differ only in whether a
 * data list and a Context are kept, and the Context-only one uses the item_server_list layout.
 * Taps on the status, enter, hour and more views are registered so the library passes them to its
 * child click listener.
 */
package com.calnebex.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.orhanobut.logger.Logger;
import com.calnebex.R;
import com.calnebex.bean.UserVirtualsBean;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ServerListAdapter extends BaseQuickAdapter<UserVirtualsBean.ResultBean, BaseViewHolder> {

    /**
     * Set only by the constructors that take a Context; it stays null with the two-argument
     * constructor.
     */
    private Context mContext;
    /**
     * Holds the same list reference handed to the superclass; the Context-only constructor leaves
     * it null.
     */
    private List<UserVirtualsBean.ResultBean> mData;
    public ServerListAdapter( int layoutResId, List<UserVirtualsBean.ResultBean> data) {
        super(layoutResId, data);
        mData = data;
    }
    public ServerListAdapter( int layoutResId, List<UserVirtualsBean.ResultBean> data,Context context) {
        super(layoutResId, data);
        mData = data;
        mContext = context;
    }

    /**
     * Passes only the layout, so the superclass starts without a data list from this adapter.
     */
    public ServerListAdapter( Context context) {
        super(R.layout.item_server_list);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserVirtualsBean.ResultBean item) {
        helper.setText(R.id.server_name,item.getVirtualName());
        Logger.e("VirtualType="+item.getVirtualType());
        // Only virtual type 1 writes money into server_time; other types clear that view.
        if(item.getVirtualType()==1) {
            helper.setText(R.id.server_time,item.getMoney());
        }else {
            helper.setText(R.id.server_time,"");
        }
        try {
            // desc must be JSON with int "cpu", int "memory" and string "gpuMode". If desc is not
            // JSON or lacks a key, the exception is caught, server_des is cleared, and the status
            // views still bind. For example, proName "P" with {"cpu":8,"memory":16,"gpuMode":"G"}
            // gives "P.8核.16G内存.G".
            JSONObject object = new JSONObject(item.getDesc());
            int cpu = object.getInt("cpu");
            String gpuMode = object.getString("gpuMode");
            int memory = object.getInt("memory");

            helper.setText(R.id.server_des,item.getProName()+"."+cpu+"核."+memory+"G内存."+gpuMode);
        } catch (JSONException e) {
            e.printStackTrace();
            helper.setText(R.id.server_des,"");
        }
        Logger.e("item.getVirtualStatu="+item.getVirtualStatus());
        // Statuses 1 and 2 share the boot-up background and shutdown icon, and 3 and 4 share the
        // boot-down background and boot-up icon. Within each pair only the progress view differs,
        // shown for 2 and 3. Enter is visible only for 1 and 2. Any other status sets none of
        // these four views, so a reused row keeps what it showed before.
        switch (item.getVirtualStatus()){
            case 1: //开机
                helper.setBackgroundResource(R.id.item_computer_status,R.mipmap.home_icon_computer_boot_up);
                helper.setImageResource(R.id.server_status,R.mipmap.home_icon_shutdown);
                helper.setVisible(R.id.dialog_progress,false);
                helper.setVisible(R.id.server_enter,true);
                break;
            case 2: //开机中
                helper.setBackgroundResource(R.id.item_computer_status,R.mipmap.home_icon_computer_boot_up);
                helper.setImageResource(R.id.server_status,R.mipmap.home_icon_shutdown);
                helper.setVisible(R.id.dialog_progress,true);
                helper.setVisible(R.id.server_enter,true);
                break;
            case 3: //关机中
                helper.setVisible(R.id.dialog_progress,true);
                helper.setVisible(R.id.server_enter,false);
                helper.setBackgroundResource(R.id.item_computer_status,R.mipmap.home_icon_computer_boot_down);
                helper.setImageResource(R.id.server_status,R.mipmap.home_icon_boot_up);
                break;
            case 4: //关机
                helper.setVisible(R.id.dialog_progress,false);
                helper.setVisible(R.id.server_enter,false);
                helper.setBackgroundResource(R.id.item_computer_status,R.mipmap.home_icon_computer_boot_down);
                helper.setImageResource(R.id.server_status,R.mipmap.home_icon_boot_up);
                break;
        }
        // Runs on every bind; registering these ids lets the library report taps on them through
        // its child click listener.
        addChildClickViewIds(R.id.server_status,R.id.server_status,R.id.server_enter,R.id.rl_hour,R.id.img_more);
    }
}
