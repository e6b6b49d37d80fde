/*
 * Lets the user pick which cloud desktop a disk (passed in under DISK_DETAIL) should be bound to.
 * The list loads when the screen opens and on swipe-down, and the presenter returns it through
 * getBindDesktops, which keeps a full copy in allDesktopItems for searching. Typing in the search
 * box filters that copy, and clearing the box restores it. Every change to the list goes through
 * initAdapter, which clears the selection and disables the next button. Tapping a desktop with
 * free mount slots selects it and enables next, which passes both the disk and the desktop on to
 * DiskBindCheckActivity.
 */
package com.calnebex.ui.clouddisk.binding;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.toast.Toaster;
import com.calnebex.R;
import com.calnebex.adapter.DiskBindingAdapter;
import com.calnebex.bean.BindDesktopBean;
import com.calnebex.bean.UserDiskBean;
import com.calnebex.databinding.ActivityDiskBindingBinding;
import com.calnebex.utils.ErrorCodeUtils;
import com.calnebex.view.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements DiskBindView so the presenter can push results back, and the refresh listener so
 * swipe-down reloads the list.
 */
public class DiskBindingActivity extends BaseActivity<DiskBindModelImp, DiskBindView, DiskBindPresenter>
        implements DiskBindView, SwipeRefreshLayout.OnRefreshListener {
    private ActivityDiskBindingBinding binding;
    /**
     * Same key is used to read the incoming disk and to forward it to DiskBindCheckActivity.
     */
    public static final String DISK_DETAIL = "DISK_DETAIL";
    private DiskBindingAdapter diskAdapter;
    /**
     * One shared empty layout whose icon and text are rewritten by initEmptyView (nothing loaded)
     * or searchEmptyView (search found nothing).
     */
    private View emptyView;
    private UserDiskBean.DiskBean diskBean;//传递过来的参数为diskDetail
    /**
     * Null until the first non-null load; search filters against it, and an empty query restores
     * the list from it.
     */
    private List<BindDesktopBean> allDesktopItems;//所有的用户的所有的桌面数据

    @Override
    public View getLayoutId() {
        // initUI reads binding, so this inflation must have run before initUI.
        binding = ActivityDiskBindingBinding.inflate(LayoutInflater.from(DiskBindingActivity.this));

        return binding.getRoot();
    }

    @Override
    public void initUI(Bundle savedInstanceState) {
        // onRefresh dereferences diskBean, so callers must supply this extra.
        diskBean = getIntent().getParcelableExtra(DISK_DETAIL);

        //设置头部
        TextView camera_head_title = (TextView) binding.getRoot().findViewById(R.id.bind_disk_head).findViewById(R.id.head_title);
        camera_head_title.setText("选择云桌面");

        binding.getRoot().findViewById(R.id.bind_disk_head).findViewById(R.id.img_head_back).
                setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

        //设置刷新的颜色
        binding.swipeRefresh.setColorSchemeResources(R.color.colorAccent);
        binding.swipeRefresh.setOnRefreshListener(this);

        diskAdapter = new DiskBindingAdapter();
        emptyView = LayoutInflater.from(this).inflate(R.layout.view_data_disk_no_data, null);//空布局
        // Attaches the empty layout, then initEmptyView gives it the default no-desktop icon and
        // text.
        diskAdapter.setEmptyView(emptyView);
        initEmptyView();
        binding.recDisk.setLayoutManager(new LinearLayoutManager(this));
        binding.recDisk.setAdapter(diskAdapter);

        // Next stays disabled until an item that can take another disk is tapped.
        binding.tvBindNext.setEnabled(false);
        binding.tvBindNext.setActivated(false);

        diskAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                BindDesktopBean item = diskAdapter.getData().get(position);

                // Only desktops with fewer mounted disks than their capacity can be chosen; for
                // example 3 of 3 mounted is ignored and keeps any earlier selection, while 2 of 3
                // is selected.
                if (item.getMountedNumber() < item.getTotalNumber()) {
                    diskAdapter.setSelectPosition(position);
                    binding.tvBindNext.setEnabled(true);
                    binding.tvBindNext.setActivated(true);
                }
            }
        });

        binding.tvBindNext.setOnClickListener(v -> {
            // -1 means nothing is selected; initAdapter resets to it on every list change.
            int selectPosition = diskAdapter.getSelectPosition();//获取当前的选中的云桌面

            if (selectPosition != -1) {
                BindDesktopBean desktopBean = diskAdapter.getData().get(selectPosition);

                Intent intent = new Intent(DiskBindingActivity.this, DiskBindCheckActivity.class);
                intent.putExtra(DISK_DETAIL, diskBean);
                // The next screen must read the desktop under this literal key.
                intent.putExtra("DESKTOP_DETAIL", desktopBean);
                startActivity(intent);
            }
        });


        setSearchClick();

        // Calling onRefresh directly does not animate the SwipeRefreshLayout, so the spinner is
        // turned on by hand; hideProgress turns it off.
        binding.swipeRefresh.setRefreshing(true);
        onRefresh();
    }

    //设置搜索区域的一些点击事件
    private void setSearchClick() {
        binding.imgDeleteSearch.setOnClickListener(v -> {
            // Setting empty text fires onTextChanged with an empty query, which restores the full
            // list.
            binding.edSearchInput.setText("");//清空
        });

        // The cursor appears on tap and is hidden again when the query becomes empty.
        binding.edSearchInput.setOnClickListener(v -> {
            binding.edSearchInput.setCursorVisible(true);
        });

        binding.edSearchInput.addTextChangedListener(new TextWatcher() {
            // Reused result list, cleared before each filtering pass.
            final List<BindDesktopBean> temp = new ArrayList<>();

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the trimmed field text rather than s, so a query of only spaces counts as
                // empty.
                final String inputText = binding.edSearchInput.getText().toString().trim();

                if (TextUtils.isEmpty(inputText)) {
                    binding.imgDeleteSearch.setVisibility(View.INVISIBLE);
                    binding.edSearchInput.setCursorVisible(false);//隐藏输入光标
                    initEmptyView();
                    initAdapter();
                    // Before any list has loaded there is nothing to restore, so an empty query
                    // reloads from the server instead.
                    if (allDesktopItems != null) {
                        diskAdapter.setList(allDesktopItems);
                    } else {
                        onRefresh();
                    }
                } else {
                    initAdapter();
                    temp.clear();
                    binding.imgDeleteSearch.setVisibility(View.VISIBLE);
                    if (allDesktopItems != null) {
                        for (BindDesktopBean desktopListDTO : allDesktopItems) {
                            final String name = desktopListDTO.getName();
                            final String id = String.valueOf(desktopListDTO.getId());
                            // Names match case-insensitively, ids as plain substrings; query "12"
                            // matches id 3120 and name "Ab12".
                            if (name.toUpperCase().contains(inputText.toUpperCase()) || id.contains(inputText)) {
                                temp.add(desktopListDTO);
                            }
                        }
                    }
                    // The search-style empty layout is set before the list, so an empty result
                    // shows the no-results message.
                    searchEmptyView();
                    diskAdapter.setList(temp);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Positions in a new list no longer point at the old items, so the selection and next button
     * are reset.
     */
    private void initAdapter() {
        binding.tvBindNext.setEnabled(false);
        binding.tvBindNext.setActivated(false);
        diskAdapter.setSelectPosition(-1);
    }

    //搜索无结果时的空布局
    private void searchEmptyView() {
        if (emptyView != null) {
            // The add-desktop link is hidden in both empty states.
            emptyView.findViewById(R.id.ll_add_cloud_desktop).setVisibility(View.INVISIBLE);
            ImageView imageView = emptyView.findViewById(R.id.iv_no_data);
            imageView.setImageResource(R.mipmap.qj_search_no_data);
            TextView view = emptyView.findViewById(R.id.tv_no_data);
            view.setText("很抱歉，没有搜索到结果");
        }
    }


    //初始化空布局
    private void initEmptyView() {
        if (emptyView != null) {
            emptyView.findViewById(R.id.ll_add_cloud_desktop).setVisibility(View.INVISIBLE);

            TextView view = emptyView.findViewById(R.id.tv_no_data);
            ImageView imageView = emptyView.findViewById(R.id.iv_no_data);
            imageView.setImageResource(R.mipmap.qj_data_disk_no_data);
            view.setText("当前区域没有可用的云桌面");
        }
    }


    @Override
    public void initData() {

    }

    @Override
    public void onRefresh() {
        if (presenter != null) {
            // The presenter answers through getBindDesktops, and hideProgress stops the spinner.
            presenter.getBindDesktops(diskBean.getDiskId());
        }
    }


    /**
     * 获取可绑定的云桌面列表
     *
     * @param desktopList
     */
    @Override
    public void getBindDesktops(List<BindDesktopBean> desktopList) {
        // A null list leaves both the cached copy and the shown list unchanged.
        if (desktopList != null) {
            if (allDesktopItems != null) {
                allDesktopItems.clear();
            } else {
                allDesktopItems = new ArrayList<>();//重新赋值
            }
            // Copied into the activity's own list, so clearing it on the next load does not empty
            // the list handed to the adapter.
            allDesktopItems.addAll(desktopList);
            initAdapter();
            diskAdapter.setNewInstance(desktopList);
            // Clearing the search here fires the text listener, which resets the selection again
            // and shows allDesktopItems, so a stale filter does not hide fresh data.
            if (binding.edSearchInput.getText().toString().length() > 0) {
                binding.edSearchInput.setText("");//如果加载完成则置空
            }

        }
    }

    @Override
    public void diskBindDesktop(boolean isSuccess, String msg) {

    }

    @Override
    public DiskBindModelImp createModel() {
        return new DiskBindModelImp();
    }

    @Override
    public DiskBindPresenter createPresenter() {
        return new DiskBindPresenter();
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
        // Ends both kinds of loading indicator, the swipe spinner and the loading layer.
        binding.swipeRefresh.setRefreshing(false);
        showLoadingLayer(false);
    }

    @Override
    public void showLoadFailMsg(Throwable t) {
        ErrorCodeUtils.getErrorCodeUtils(t);
    }

    @Override
    public LifecycleOwner createLifecycle() {
        return this;
    }

    @Override
    public DiskBindView createView() {
        return this;
    }
}
