/*
 * Shows the data disks attached to one desktop, whose id arrives as DESKTOP_ID (0 when absent).
 * initUI shows the loading layer and asks the presenter for the disks. The presenter then calls
 * getUserDisk with the result and hideProgress, or hides progress and reports the error. The list
 * is read-only, with no selection or refresh.
 */
package com.calnebex.ui.clouddisk.disklist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.hjq.toast.Toaster;
import com.calnebex.R;
import com.calnebex.adapter.DiskListAdapter;
import com.calnebex.bean.UserDiskBean;
import com.calnebex.databinding.ActivityDiskListBinding;
import com.calnebex.utils.ErrorCodeUtils;
import com.calnebex.view.BaseActivity;

public class CloudDiskListActivity extends BaseActivity<DiskListModel, DiskListView, DiskListPresenter> implements DiskListView {
    private ActivityDiskListBinding binding;
    private long desktopId;
    private DiskListAdapter adapter;

    @Override
    public View getLayoutId() {
        binding = ActivityDiskListBinding.inflate(LayoutInflater.from(this));
        return binding.getRoot();
    }

    @Override
    public void initUI(Bundle savedInstanceState) {
        //设置头部
        TextView camera_head_title = (TextView) binding.getRoot().findViewById(R.id.disk_list_head).findViewById(R.id.head_title);
        camera_head_title.setText("数据盘信息");

        binding.getRoot().findViewById(R.id.disk_list_head).findViewById(R.id.img_head_back).
                setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

        // A missing extra yields 0, which is still sent in the request.
        desktopId = getIntent().getLongExtra("DESKTOP_ID", 0L);

        if (presenter != null) {
            showProgress();
            // The request starts before the adapter exists, but results are delivered on the main
            // thread after initUI returns, so adapter is set by then.
            presenter.getUserDisk(desktopId);
        }

        binding.recDisk.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DiskListAdapter();
        binding.recDisk.setAdapter(adapter);

    }

    @Override
    public void initData() {

    }

    @Override
    public DiskListModel createModel() {
        return new DiskListModelImp();
    }

    @Override
    public DiskListPresenter createPresenter() {
        return new DiskListPresenter();
    }

    @Override
    public void getUserDisk(UserDiskBean userDiskBean) {
        // A null result leaves the list unchanged; otherwise the result list replaces the adapter
        // data.
        if (userDiskBean != null) {
            adapter.setNewInstance(userDiskBean.getResult());
        }
    }

    @Override
    public void showToast(String info) {
        Toaster.show(info);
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
    public void showLoadFailMsg(Throwable t) {
        // Hides the loading layer before handing the error to ErrorCodeUtils.
        showLoadingLayer(false);
        ErrorCodeUtils.getErrorCodeUtils(t);
    }

    @Override
    public LifecycleOwner createLifecycle() {
        return this;
    }

    @Override
    public DiskListView createView() {
        return this;
    }
}
