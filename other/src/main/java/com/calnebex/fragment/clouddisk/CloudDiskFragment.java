/*
 * Shows the signed-in user's data disks in a paged list with pull-to-refresh, and sends each
 * action (add, details, unbind, real-name prompt) to the matching screen or dialog.
 * checkLoginState reads the stored token into isLoginState, which gates freshData. freshData
 * resets page to 1 and asks the presenter for a page. Results arrive through the view callback
 * getUserDisk, which replaces the list when the server's page begin is 0, appends otherwise, and
 * advances page for the next load-more request. One shared empty view is reconfigured for the
 * logged-out, no-disk and unsupported-region cases. hideProgress and showLoadFailMsg end the
 * loading state.
 */
package com.calnebex.fragment.clouddisk;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.calnebex.R;
import com.calnebex.adapter.DataDiskItem;
import com.calnebex.adapter.DataDiskItemAdapter;
import com.calnebex.api.Api;
import com.calnebex.baselibrary.rxbus.Event;
import com.calnebex.baselibrary.rxbus.RxBus2;
import com.calnebex.baselibrary.toast.ToastUtils;
import com.calnebex.bean.RegionDataBean;
import com.calnebex.bean.Result;
import com.calnebex.bean.UpgradeBean;
import com.calnebex.bean.UserDiskBean;
import com.calnebex.clouddisk.CloudDiskDetailsActivity;
import com.calnebex.clouddisk.binding.DiskBindingActivity;
import com.calnebex.clouddisk.purchase.BuyCloudDiskActivity;
import com.calnebex.databinding.FragmentCloudDiskBinding;
import com.calnebex.login.LoginActivity;
import com.calnebex.realname.RealNameListActivity;
import com.calnebex.utils.PopuUtils;
import com.calnebex.utils.SPUtils;
import com.calnebex.utils.UserInforUtils;
import com.calnebex.utils.Utils;
import com.calnebex.view.BaseLazyFragment;
import com.calnebex.webview.WebPayActivity;

import java.util.ArrayList;
import java.util.List;

import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

public class CloudDiskFragment extends BaseLazyFragment<CloudDiskModel, CloudDiskView, CloudDiskPresenterImp> implements CloudDiskView {
    private FragmentCloudDiskBinding binding;
    /**
     * Read from UserInforUtils in initView and stays -1 until then; used for renewal purchases and
     * for the REGION_ID passed from the more dialog.
     */
    private long mRegionId = -1;  //机房id，默认 -1

    private View emptyView;

    /**
     * Next page number to request: freshData resets it to 1, and getUserDisk increments it after
     * every page that came back with data.
     */
    private int page = 1;
    /**
     * A page holding fewer than this many items is treated as the last one and ends load-more.
     */
    private final int pageSize = 20;
    private DataDiskItemAdapter diskItemAdapter;
    boolean isLandscape = false;
    private Activity mActivity;
    /**
     * Items loaded so far: replaced when the first page arrives and extended by every later page.
     */
    private List<DataDiskItem> allDiskItems;

    public CloudDiskFragment() {

    }

    /**
     * initView overwrites this with getActivity(), so the activity passed here only matters before
     * the view is created.
     */
    public CloudDiskFragment(Activity mActivity) {
        this.mActivity = mActivity;
    }

    /**
     * Set only by checkLoginState, from whether a token is stored; freshData and the add, refresh
     * and empty-view buttons all check it.
     */
    private boolean isLoginState = false;

    @Override
    protected View getLayoutView() {
        binding = FragmentCloudDiskBinding.inflate(LayoutInflater.from(getActivity()));
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        // Does nothing until checkLoginState has seen a token, because freshData returns early
        // when logged out.
        freshData();
    }

    /**
     * Marks a reload started by the refresh button, so "刷新成功" is shown only for that reload;
     * getUserDisk clears it on success and showLoadFailMsg clears it on failure.
     */
    private boolean isRefreshListClick;

    @Override
    protected void initView(View view) {
        // Replaces any activity given to the constructor with the current host.
        mActivity = getActivity();
        mRegionId = UserInforUtils.getRegionId(mActivity);
        binding.tvPageName.getPaint().setFakeBoldText(true);
        binding.smartRefresh.setEnableOverScrollBounce(true);
        // Pull-to-refresh always reloads from page 1; checkLoginState disables it while logged
        // out.
        binding.smartRefresh.setOnRefreshListener(refreshLayout -> {
            if (presenter != null) {
                freshData();
            }
        });
        binding.addCloudDisk.setOnClickListener(v -> {
            if (!isLoginState) {
                goLogin();
                return;
            }
            addCloudDisk();
        });
        binding.refreshList.setOnClickListener(v -> {
            if (!isLoginState) {
                goLogin();
                return;
            }
            if (presenter != null) {
                // Shows the loading layer that hideProgress or showLoadFailMsg later removes.
                showProgress();
                isRefreshListClick = true;
                freshData();
            }
        });

        diskItemAdapter = new DataDiskItemAdapter(new ArrayList<>());
        // Inflated once and kept, so initEmptyView, searchEmptyView, unSupportEmptyView and
        // checkLoginState can restyle the same view in place.
        emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.view_data_disk_no_data, null);
        diskItemAdapter.setEmptyView(emptyView);

        binding.recCloudDisk.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.recCloudDisk.setAdapter(diskItemAdapter);

        // Requests the current page, which getUserDisk has already advanced: after the first page
        // of 20 arrives, page is 2, so scrolling to the end asks for page 2.
        diskItemAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (presenter != null) {
                    presenter.getUserDisk(page, pageSize);
                }
            }
        });
        diskItemAdapter.getLoadMoreModule().setAutoLoadMore(true);

        // The same empty-view button adds a disk when logged in and opens login when logged out.
        emptyView.findViewById(R.id.ll_add_cloud_desktop).setOnClickListener(v -> {
            if (isLoginState) {
                addCloudDisk();
            } else {
                startActivity(new Intent(getActivity(), LoginActivity.class));
            }
        });
        // Must run after the adapter and empty view exist, because checkLoginState clears the
        // adapter and edits the empty view.
        checkLoginState();
        setDiskItemClick();
    }

    /**
     * 添加数据盘
     */
    private void addCloudDisk() {
        // Account type 3 gets a toast and stops here, before the real-name check.
        if (UserInforUtils.getAccountType(getActivity()) == 3) {
            ToastUtils.show(getResources().getString(R.string.cloud_disk_sub_account_not_add));
            return;
        }
        // Without a real-name state of 2, the real-name dialog is shown instead of the purchase
        // page.
        if (!checkRealName()) {
            getRealName();
            return;
        }
        // The stored token is appended to the purchase URL, which WebPayActivity opens.
        String token = SPUtils.getString(mActivity, "SPUTILS_TOKEN", "");
        String url = Api.IsWebHead() + Api.IsCalneBex() + "billing/app/hdd-buying"  + "&token=" + token;
        WebPayActivity.goWebPayActivity(mActivity, url);
    }

    private boolean checkRealName() {
        // Only state 2 counts as verified; any other value leads addCloudDisk to the real-name
        // prompt.
        return UserInforUtils.getRealState(getContext()) == 2;
    }

    private void goLogin() {
        startActivity(new Intent(getActivity(), LoginActivity.class));
    }

    private void setDiskItemClick() {
        diskItemAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Every item comes from getDataDiskItem, so the cast holds. The region id is taken
            // from the disk itself, whereas the more dialog passes mRegionId.
            DataDiskItem diskItem = (DataDiskItem) diskItemAdapter.getData().get(position);
            UserDiskBean.DiskBean diskBean = diskItem.getDataDisk();
            Intent intent = new Intent(mActivity, CloudDiskDetailsActivity.class);
            intent.putExtra("DISK_DETAIL", diskBean);
            intent.putExtra("REGION_ID", diskBean.getRegionId());
            mActivity.startActivity(intent);
        });
    }

    /**
     * Expired disks (expire status 1) go to the purchase screen with the disk id, except for
     * account type 3, which gets a toast. Other disks with status 1 ask to unbind; any other
     * status opens the binding screen.
     */
    private void diskEnter(UserDiskBean.DiskBean diskBean) {
        int expire = diskBean.getExpireStatus();
        long diskId = diskBean.getDiskId();
        if (expire == 1) {
            if (UserInforUtils.getAccountType(getActivity()) == 3) {
                ToastUtils.show(getResources().getString(R.string.cloud_disk_sub_account_not_renew));
                return;
            }
            BuyCloudDiskActivity.goActivity(getContext(), mRegionId, diskId, 4);
        } else {
            if (diskBean.getStatus() == 1) {   //数据盘已绑定
                showUnbindDesktop(diskBean.getDiskName(), diskBean.getDiskId(), diskBean.getDesktopName());
            } else {
                Intent intent = new Intent(mActivity, DiskBindingActivity.class);
                intent.putExtra("DISK_DETAIL", diskBean);
                mActivity.startActivity(intent);
            }
        }
    }

    /**
     * Bottom dialog showing the disk name and capacity in GB. The root and cancel views close it;
     * the info item opens details with the fragment's region id and then closes it.
     */
    private void showMoreDialog(UserDiskBean.DiskBean diskBean) {
        PopuUtils.getInstance().ShowDialog(new PopuUtils.ResultCallback() {

            @Override
            public Context getActivity() {
                return getContext();
            }

            @Override
            public void bindData(Layer layer) {
                TextView tvName = layer.getView(R.id.tv_server_name);
                tvName.setText(diskBean.getDiskName());
                TextView serverDes = layer.getView(R.id.server_des);
                serverDes.setText("硬盘内存：" + diskBean.getTotalCapacity() + "GB");
            }

            @Override
            public void onClickListener(View view) {
                int id = view.getId();
                if (id == R.id.more_layout_root || id == R.id.tv_more_cancel) {
                    PopuUtils.getInstance().hideDialogCustom();
                } else if (id == R.id.tv_more_information) {
                    Intent intent = new Intent(mActivity, CloudDiskDetailsActivity.class);
                    intent.putExtra("DISK_DETAIL", diskBean);
                    intent.putExtra("REGION_ID", mRegionId);
                    mActivity.startActivity(intent);
                    PopuUtils.getInstance().hideDialogCustom();
                }
            }

            @Override
            public int getGravity() {
                return Gravity.BOTTOM;
            }

            @Override
            public int getLayoutId() {
                return R.layout.more_layout;
            }
        }, R.id.tv_more_cancel, R.id.tv_more_information,R.id.more_layout_root);
    }

    /**
     * Wraps each disk in a type-1 DataDiskItem; a null list gives an empty list rather than null.
     */
    private List<DataDiskItem> getDataDiskItem(List<UserDiskBean.DiskBean> diskList) {
        List<DataDiskItem> dataItems = new ArrayList<>();
        if (diskList != null) {
            for (UserDiskBean.DiskBean diskBean : diskList) {
                dataItems.add(new DataDiskItem(1, diskBean));
            }
        }
        return dataItems;
    }


    /**
     * Order matters: checkLoginState must update isLoginState before freshData checks it, or a
     * fresh login would not load.
     */
    public void changeLoginState() {
        checkLoginState();
        freshData();
    }

    /**
     * An empty or absent token counts as logged out. Pull-to-refresh is then disabled, the list is
     * emptied and the empty view becomes a login prompt. A token enables refresh and restores the
     * no-disk empty view.
     */
    public void checkLoginState() {
        String isToken = SPUtils.getString(getActivity(), "SPUTILS_TOKEN", "");
        if (TextUtils.isEmpty(isToken)) {
            isLoginState = false;
            binding.addCloudDisk.setVisibility(View.VISIBLE);
            binding.smartRefresh.setEnableRefresh(false);
            // Emptying the adapter makes it show the empty view that is restyled just below.
            diskItemAdapter.setNewInstance(new ArrayList<>());
            if (emptyView != null) {
                emptyView.findViewById(R.id.ll_add_cloud_desktop).setVisibility(View.VISIBLE);
                ((ImageView) emptyView.findViewById(R.id.iv_no_data)).setImageResource(R.mipmap.qj_logo_horizontal);
                emptyView.findViewById(R.id.img_add).setVisibility(View.GONE);
                ((TextView) emptyView.findViewById(R.id.tv_add_text)).setText("去登录");
                ((TextView) emptyView.findViewById(R.id.tv_no_data)).setText("您还未登录\n请先登录再使用数据盘哦～");
            }
        } else {
            isLoginState = true;
            binding.addCloudDisk.setVisibility(View.VISIBLE);
            binding.smartRefresh.setEnableRefresh(true);
            initEmptyView();
        }
    }

    /**
     * Resets every part of the empty view that the other states change, including the image and
     * button text the login prompt replaced.
     */
    private void initEmptyView() {
        if (emptyView != null) {
            emptyView.findViewById(R.id.img_add).setVisibility(View.VISIBLE);
            emptyView.findViewById(R.id.ll_add_cloud_desktop).setVisibility(View.VISIBLE);
            ((ImageView) emptyView.findViewById(R.id.iv_no_data)).setImageResource(R.mipmap.qj_data_disk_no_data);
            ((TextView) emptyView.findViewById(R.id.tv_add_text)).setText("添加数据盘");
            ((TextView) emptyView.findViewById(R.id.tv_no_data)).setText("您还没有数据盘哟～");
        }
    }

    /**
     * INVISIBLE hides the add button but keeps its space in the layout.
     */
    private void searchEmptyView() {
        if (emptyView != null) {
            emptyView.findViewById(R.id.img_add).setVisibility(View.VISIBLE);
            emptyView.findViewById(R.id.ll_add_cloud_desktop).setVisibility(View.INVISIBLE);
            ((ImageView) emptyView.findViewById(R.id.iv_no_data)).setImageResource(R.mipmap.qj_search_no_data);
            ((TextView) emptyView.findViewById(R.id.tv_no_data)).setText("很抱歉，没有搜索到结果");
        }
    }

    /**
     * Changes only the button and message; the image keeps whatever the previous state set.
     */
    private void unSupportEmptyView() {
        if (emptyView != null) {
            emptyView.findViewById(R.id.img_add).setVisibility(View.VISIBLE);
            emptyView.findViewById(R.id.ll_add_cloud_desktop).setVisibility(View.INVISIBLE);
            ((TextView) emptyView.findViewById(R.id.tv_no_data)).setText("当前机房暂未上线数据盘功能~");
        }
    }

    /**
     * Returns at once when logged out. Otherwise load-more is disabled so a scroll cannot request
     * a stale page while page 1 reloads; getUserDisk re-enables it when a first page arrives, and
     * showLoadFailMsg re-enables it on failure.
     */
    public void freshData() {
        if (!isLoginState) return;
        if (diskItemAdapter != null) {
            diskItemAdapter.getLoadMoreModule().setEnableLoadMore(false);
        }
        if (presenter != null) {
            page = 1;
            presenter.getUserDisk(page, pageSize);
        }
    }

    @Override
    public void getUserDisk(Result<UserDiskBean> result) {
        if (result.getCode() == 200) {
            UserDiskBean diskBean = result.getData();
            if (diskBean != null && diskBean.getResult() != null) {
                List<DataDiskItem> dataDiskItems = getDataDiskItem(diskBean.getResult());
                if (diskBean.getPage().getBegin() == 0) {
                    diskItemAdapter.setList(dataDiskItems);
                    diskItemAdapter.getLoadMoreModule().setEnableLoadMore(true);
                    if (allDiskItems != null) {
                        allDiskItems.clear();
                    }
                    allDiskItems = dataDiskItems;
                } else {
                    diskItemAdapter.addData(dataDiskItems);
                    allDiskItems.addAll(dataDiskItems);
                }
                if (dataDiskItems.size() < pageSize) {
                    diskItemAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    diskItemAdapter.getLoadMoreModule().loadMoreComplete();
                }
                page++;
            } else {
                diskItemAdapter.getLoadMoreModule().loadMoreFail();
            }
            // Runs on every 200 response, so an empty result shows the normal no-disk look even
            // after an unsupported-region response.
            initEmptyView();
            // Only the refresh-button path toasts success; pull-to-refresh and load-more stay
            // silent.
            if (isRefreshListClick) {
                Utils.ToastUtils("刷新成功");
                isRefreshListClick = false;
            }
        } else if (result.getCode() == 1506) {
            diskItemAdapter.setList(new ArrayList<>());
            unSupportEmptyView();
        } else {
            diskItemAdapter.setList(new ArrayList<>());
        }
    }

    @Override
    public void setRegionData(List<RegionDataBean> msg) {

    }

    @Override
    public void getDesktopState(double state) {

    }

    /**
     * Confirmation dialog that cannot be dismissed by touching outside or pressing back. "No" only
     * dismisses; "yes" shows progress and asks the presenter to unbind diskId, and
     * diskUnbindDesktop reloads the list on success.
     */
    public void showUnbindDesktop(String diskName, long diskId, String desktopName) {
        Layer layer = AnyLayer.dialog(getActivity())
                .contentView(R.layout.pop_up_unified)
                .backgroundColorInt(getActivity().getResources().getColor(R.color.dialog_bg))
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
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
                .onClickToDismiss(new int[]{R.id.fl_dialog_no})
                .onClick((layer1, view) -> {
                    if (presenter != null) {
                        showProgress();
                        presenter.diskUnbindDesktop(diskId);
                    }
                    layer1.dismiss();
                }, R.id.fl_dialog_yes);
        layer.show();
        final TextView contentView = (TextView) layer.getView(R.id.tv_dialog_content);
        final TextView titleView = (TextView) layer.getView(R.id.tv_dialog_title);
        final TextView tvNo = (TextView) layer.getView(R.id.tv_dialog_no);
        tvNo.setTextColor(getResources().getColor(R.color.color_66));
        // The disk name and desktop name fill the string's placeholders in that order.
        String title = getContext().getResources().getString(R.string.cloud_disk_unbind_desktop, diskName, desktopName);
        titleView.setText(title);
        contentView.setText("解绑时请保证云桌面处于关机状态。");
    }

    @Override
    public void showData(Result bookBean) {

    }

    @Override
    public void showToast(String msg) {
        // Toasts only while the fragment is marked visible to the user.
        if (getUserVisibleHint())
            Utils.ToastUtils(msg);
    }

    @Override
    public void showProgress() {
        showLoadingLayer(true);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 on every resume, so changes made on the details, binding or purchase
        // screens appear on return; when logged out this is a no-op.
        freshData();
    }

    @Override
    public void hideProgress() {
        // Stops the pull-to-refresh spinner only if one is running, then hides the loading layer
        // in every case.
        if (binding.smartRefresh.isRefreshing()) {
            binding.smartRefresh.finishRefresh();
        }
        showLoadingLayer(false);
    }

    @Override
    public LifecycleOwner createLifecycle() {
        return this;
    }

    @Override
    public CloudDiskModel createModel() {
        // Each call returns a new model instance; see CloudDiskModelImp for how requests are
        // built.
        return new CloudDiskModelImp();
    }

    @Override
    public CloudDiskPresenterImp createPresenter() {
        return new CloudDiskPresenterImp();
    }

    @Override
    public CloudDiskView createView() {
        return this;
    }

    @Override
    public void showLoadFailMsg(Throwable throwable) {
        // Clears the refresh-button flag and re-enables the load-more that freshData turned off,
        // so the list can load again after an error.
        Utils.ToastUtils(throwable.getMessage());
        isRefreshListClick = false;
        diskItemAdapter.getLoadMoreModule().setEnableLoadMore(true);
        showLoadingLayer(false);
    }

    @Override
    public void diskUnbindDesktop() {
        // After a successful unbind the list reloads from page 1 to show the disk's new status.
        ToastUtils.show("解绑成功");
        freshData();
    }

    @Override
    public void diskDesktopOpen() {
        // View callback that shows the desktop-not-shut-down notice.
        showDesktopOpen();
    }

    /**
     * Single-button version of the shared dialog layout: "no" and its divider are hidden, and "好的"
     * posts an Event with code 1001 on RxBus2 before dismissing.
     */
    private void showDesktopOpen() {
        Layer layer = AnyLayer.dialog(getActivity())
                .contentView(R.layout.pop_up_unified)
                .backgroundColorInt(getActivity().getResources().getColor(R.color.dialog_bg))
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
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
                .onClickToDismiss(new int[]{R.id.fl_dialog_no})
                .onClick((layer1, view) -> {
                    RxBus2.getInstance().post(new Event(1001));
                    layer1.dismiss();
                }, R.id.fl_dialog_yes);
        layer.show();
        final TextView contentView = (TextView) layer.getView(R.id.tv_dialog_content);
        final TextView titleView = (TextView) layer.getView(R.id.tv_dialog_title);
        final TextView confirmView = (TextView) layer.getView(R.id.tv_dialog_yes);
        titleView.setText("桌面未关机");
        contentView.setText("为保证您的数据安全，解绑时请保证云桌面处于关机状态。");
        confirmView.setText("好的");
        layer.getView(R.id.fl_dialog_no).setVisibility(View.GONE);
        layer.getView(R.id.view_line).setVisibility(View.GONE);
    }

    @Override
    public void setUpgrade(UpgradeBean msg) {

    }

    /**
     * 实名认证提示弹窗
     */
    @Override
    public void getRealName() {
        // Account type 3 gets its own message and only a confirm button, which merely dismisses.
        // Other accounts get the standard message, and confirming opens RealNameListActivity.
        Layer layer = AnyLayer.dialog(getActivity())
                .contentView(R.layout.pop_real_name)
                .backgroundColorInt(getActivity().getResources().getColor(R.color.dialog_bg))
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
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
                .onClickToDismiss(new int[]{R.id.fl_dialog_no})
                .onClick((layer1, view) -> {
                    int accountType = UserInforUtils.getAccountType(getContext());
                    // Repeats the account-type check, so a type-3 confirm never opens the
                    // real-name screen.
                    if (presenter != null && accountType != 3) {
                        startActivity(new Intent(getActivity(), RealNameListActivity.class));
                    }
                    layer1.dismiss();
                }, R.id.fl_dialog_yes);
        layer.show();
        final TextView view = (TextView) layer.getView(R.id.tv_dialog_content);
        final TextView yesView = (TextView) layer.getView(R.id.tv_dialog_yes);
        if (UserInforUtils.getAccountType(getContext()) == 3) {
            view.setText(getResources().getString(R.string.real_name_dialog_sub_msg));
            FrameLayout noLayout = layer.getView(R.id.fl_dialog_no);
            noLayout.setVisibility(View.GONE);
            String confirmText = getResources().getString(R.string.real_name_dialog_sub_yes);
            yesView.setText(confirmText);
        } else {
            view.setText(getResources().getString(R.string.real_name_dialog_msg));
            yesView.setText(getResources().getString(R.string.real_name_dialog_yes));
        }
    }
}
