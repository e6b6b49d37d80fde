/*
 * Shows the signed-in user's data disks as a paged list and lets the user buy, open or unbind a
 * disk. Login state comes only from the stored token: checkLoginState turns the shared empty view
 * into either a login prompt or an add-disk prompt, and freshData does nothing while logged out.
 * freshData resets page to 1 and asks the presenter for that page, and getUserDisk handles the
 * answer by replacing or appending items, advancing page and telling the adapter's load-more
 * module whether more pages remain. Pull-to-refresh, the refresh button, onResume and unbind
 * success all reload through freshData, while scrolling to the end loads further pages. Dialogs
 * built with AnyLayer handle unbinding and real-name prompts.
 */
package com.calnebex.ui.main.clouddisk;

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

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.hjq.toast.Toaster;
import com.sylelio.baselibrary.rxbus.Event;
import com.sylelio.baselibrary.rxbus.RxBus2;
import com.sylelio.baselibrary.toast.ToastUtils;
import com.calnebex.R;
import com.calnebex.adapter.DataDiskItem;
import com.calnebex.adapter.DataDiskItemAdapter;
import com.calnebex.api.Api;
import com.calnebex.bean.RegionDataBean;
import com.calnebex.bean.Result;
import com.calnebex.bean.UpgradeBean;
import com.calnebex.bean.UserDiskBean;
import com.calnebex.databinding.FragmentCloudDiskBinding;
import com.calnebex.ui.clouddisk.CloudDiskDetailsActivity;
import com.calnebex.ui.login.LoginActivity;
import com.calnebex.ui.paymanage.WebPayActivity;
import com.calnebex.ui.realname.RealNameListActivity;
import com.calnebex.utils.PopuUtils;
import com.calnebex.utils.RealNameUtils;
import com.calnebex.utils.SPUtils;
import com.calnebex.utils.UserInforUtils;
import com.calnebex.view.BaseMvpFragment;

import java.util.ArrayList;
import java.util.List;

import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

public class CloudDiskFragment extends BaseMvpFragment<CloudDiskModel,CloudDiskView, CloudDiskPresenterImp> implements CloudDiskView {

    private FragmentCloudDiskBinding binding;
    /**
     * Holds the same items as the adapter. It is replaced when a page with begin 0 arrives and
     * appended to otherwise, so it stays null until the first such page.
     */
    private List<DataDiskItem> allDiskItems;
    private DataDiskItemAdapter diskItemAdapter;
    private View emptyView;
    /**
     * Sent as the page size with every request, and also compared with the returned count to
     * detect the last page.
     */
    private final int pageSize =20;
    /**
     * Number of the next page to request. freshData resets it to 1 and each successful page
     * increments it.
     */
    private int page = 1;
    boolean isLandscape = false;
    /**
     * Stays -1 until initView reads the stored region. It is read only when the more-dialog opens
     * disk details.
     */
    private long mRegionId = -1;
    private Activity mActivity;
    /**
     * Set only by the toolbar refresh button, so the success toast appears for that tap and not
     * for pull-to-refresh or onResume. It is cleared on success or failure.
     */
    private boolean isRefreshListClick;
    /**
     * Mirrors whether a token is stored. Every entry point checks it before loading or buying.
     */
    private boolean isLoginState = false;

    public CloudDiskFragment(){}

    /**
     * The activity given here is overwritten with getActivity() in initView.
     */
    public CloudDiskFragment(Activity activity){
        mActivity = activity;
    }

    @Override
    protected View getLayoutView() {
        // Inflated without a parent. The binding is used by every later view access in this
        // fragment.
        binding = FragmentCloudDiskBinding.inflate(LayoutInflater.from(getActivity()));
        return binding.getRoot();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void setUpgrade(UpgradeBean msg) {

    }

    @Override
    protected void initView(View inflate) {
        // Replaces any constructor-supplied activity, so later intents and layouts use the host
        // activity.
        mActivity = getActivity();
        mRegionId = UserInforUtils.getRegionId(mActivity);
        binding.tvPageName.getPaint().setFakeBoldText(true);

        binding.smartRefresh.setEnableOverScrollBounce(true);
        // Pull-to-refresh is enabled only while logged in (see checkLoginState), so this listener
        // fires only then.
        binding.smartRefresh.setOnRefreshListener(refreshLayout -> {
            if (null!=presenter){
                freshData();
            }
        });

        binding.addCloudDisk.setOnClickListener(view->{
            if (!isLoginState){
                goLogin();
            }else {
                addCloudDisk();
            }
        });

        // Shows the loading layer before reloading, and marks the tap so getUserDisk can confirm
        // success with a toast.
        binding.refreshList.setOnClickListener(view -> {
            if (!isLoginState){
                goLogin();
            }else {
                if (null != presenter){
                    showProgress();
                    isRefreshListClick = true;
                    freshData();
                }
            }

        });

        diskItemAdapter = new DataDiskItemAdapter(new ArrayList<>());
        // The empty view is inflated once and reconfigured in place by checkLoginState and the
        // empty-view helpers below.
        emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.view_data_disk_no_data,null);
        diskItemAdapter.setEmptyView(emptyView);
        binding.recCloudDisk.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.recCloudDisk.setAdapter(diskItemAdapter);
        // Requests the current page without resetting it. Because page was already advanced after
        // the previous response, this fetches the following page.
        diskItemAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (null != presenter){
                    presenter.getUserDisk(page,pageSize);
                }
            }
        });
        diskItemAdapter.getLoadMoreModule().setAutoLoadMore(true);

        // The same button either starts a purchase or, when logged out, opens login, matching the
        // text checkLoginState puts on it.
        emptyView.findViewById(R.id.ll_add_cloud_desktop).setOnClickListener(view->{
            if (isLoginState){
                addCloudDisk();
            }else {
                startActivity(new Intent(getActivity(), LoginActivity.class));
            }
        });

        // Must run after the adapter and empty view exist, because it calls setNewInstance on the
        // adapter and edits the empty view.
        checkLoginState();
        setDiskItemClick();
    }

    private void addCloudDisk() {
        // sub-accounts may not buy data disks
        if (UserInforUtils.getAccountType(getActivity()) == 3){
            ToastUtils.show(getResources().getString(R.string.cloud_disk_sub_account_not_add));
            return;
        }
        // Only real-name state 2 may continue to the purchase page. Any other state opens the
        // real-name dialog. The state is fetched afresh, as the "me" tab may not have cached it.
        RealNameUtils.ensureRealName(this, isRealNamed -> {
            if (!isRealNamed) {
                getRealName();
            } else {
                String token = SPUtils.getString(mActivity, "SPUTILS_TOKEN", "");
                String webDiskUrl = Api.IsWebHead() + Api.IsCalneBex() + "billing/app/hdd-buying&token=" + token;
                WebPayActivity.goWebPayActivity(mActivity, webDiskUrl);
            }
        });
    }

    private void goLogin() {
        startActivity(new Intent(getActivity(), LoginActivity.class));
    }

    private void setDiskItemClick() {
        diskItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // The position indexes the adapter's current data. The region id comes from the
                // disk itself rather than from mRegionId.
                UserDiskBean.DiskBean diskBean = diskItemAdapter.getData().get(i).getDataDisk();
                Intent intent = new Intent(mActivity, CloudDiskDetailsActivity.class);
                intent.putExtra("DISK_DETAIL",diskBean);
                intent.putExtra("REGION_ID",diskBean.getRegionId());
                mActivity.startActivity(intent);
            }
        });
        diskItemAdapter.addChildClickViewIds(R.id.tv_disk_enter);
        // Only disks whose status is 1 react to the enter button by offering to unbind. Disks with
        // any other status ignore the tap.
        diskItemAdapter.setOnItemChildClickListener((a, v, i) -> {
            UserDiskBean.DiskBean d = diskItemAdapter.getData().get(i).getDataDisk();
            if (d.getStatus() == 1) showUnbindDesktop(d.getDiskName(), d.getDiskId(), d.getDesktopName());
        });
    }

    /**
     * Bottom sheet for one disk. The three ids passed last are made clickable: the root or cancel
     * closes it, and the information entry opens details with the stored mRegionId.
     */
    private void showMoreDialog(UserDiskBean.DiskBean diskBean) {
        PopuUtils.getInstance().ShowDialog(new PopuUtils.ResultCallback() {
            @Override
            public Context getActivity() {
                return getContext();
            }

            @Override
            public int getLayoutId() {
                return R.layout.more_layout;
            }

            @Override
            public void bindData(Layer layer) {
                TextView tvServerName = layer.getView(R.id.tv_server_name);
                tvServerName.setText(diskBean.getDiskName());
                TextView tvServerDes = layer.getView(R.id.server_des);
                tvServerDes.setText("硬盘内存：" + diskBean.getTotalCapacity() + "GB");
            }

            @Override
            public void onClickListener(View v) {
                int id = v.getId();
                if (id == R.id.more_layout_root || id == R.id.tv_more_cancel){
                    PopuUtils.getInstance().hideDialogCustom();
                }else if (id == R.id.tv_more_information){
                    Intent intent = new Intent(mActivity, CloudDiskDetailsActivity.class);
                    intent.putExtra("DISK_DETAIL",diskBean);
                    intent.putExtra("REGION_ID",mRegionId);
                    mActivity.startActivity(intent);
                    PopuUtils.getInstance().hideDialogCustom();
                }
            }

            @Override
            public int getGravity() {
                return Gravity.BOTTOM;
            }
        }, R.id.tv_more_cancel, R.id.tv_more_information, R.id.more_layout_root);
    }

    /**
     * Wraps each disk as an item of type 1, keeping the server's order. A null list yields an
     * empty list.
     */
    private List<DataDiskItem> getDataDiskItem(List<UserDiskBean.DiskBean> diskBeans) {
        List<DataDiskItem> dataDiskItems = new ArrayList<>();
        if (diskBeans != null){
            for (UserDiskBean.DiskBean diskBean : diskBeans) {
                dataDiskItems.add(new DataDiskItem(1,diskBean));
            }
        }

        return dataDiskItems;
    }


    /**
     * Re-reads the token and, when it is present, reloads page 1. When logged out, freshData
     * returns at once, leaving the list cleared by checkLoginState.
     */
    public void changeLoginState(){
       checkLoginState();
       freshData();
    }

    /**
     * A non-empty token means logged in. Logging out also disables pull-to-refresh and empties the
     * adapter, so the empty view appears in its login-prompt form.
     */
    public void checkLoginState(){
        String token = SPUtils.getString(getActivity(), "SPUTILS_TOKEN", "");
        if (TextUtils.isEmpty(token)){
            isLoginState = false;
            binding.addCloudDisk.setVisibility(View.VISIBLE);
            binding.smartRefresh.setEnableRefresh(false);
            diskItemAdapter.setNewInstance(new ArrayList<DataDiskItem>());
            if (emptyView != null){
                emptyView.findViewById(R.id.ll_add_cloud_desktop).setVisibility(View.VISIBLE);
                ImageView noData = emptyView.findViewById(R.id.iv_no_data);
                noData.setImageResource(R.mipmap.qj_logo_horizontal);
                emptyView.findViewById(R.id.img_add).setVisibility(View.GONE);
                TextView addText = emptyView.findViewById(R.id.tv_add_text);
                addText.setText("去登录");
                TextView noDataText = emptyView.findViewById(R.id.tv_no_data);
                noDataText.setText("您还未登录\n请先登录再使用数据盘哦～");
            }
        }else {
            isLoginState = true;
            binding.addCloudDisk.setVisibility(View.VISIBLE);
            binding.smartRefresh.setEnableRefresh(true);
            initEmptyView();
        }
    }

    /**
     * Restores the add-disk form of the empty view. getUserDisk calls it after every 200 response,
     * which also undoes the unsupported-region text.
     */
    private void initEmptyView() {
        if (emptyView != null){
            emptyView.findViewById(R.id.img_add).setVisibility(View.VISIBLE);
            emptyView.findViewById(R.id.ll_add_cloud_desktop).setVisibility(View.VISIBLE);
            ImageView noData = emptyView.findViewById(R.id.iv_no_data);
            noData.setImageResource(R.mipmap.qj_data_disk_no_data);
            TextView addText = emptyView.findViewById(R.id.tv_add_text);
            addText.setText("添加数据盘");
            TextView noDataText = emptyView.findViewById(R.id.tv_no_data);
            noDataText.setText("您还没有数据盘哦～");
        }
    }
    /**
     * Not-found form of the empty view. The add button becomes INVISIBLE, so it keeps its space in
     * the layout.
     */
    private void searchEmptyView() {
        if (emptyView != null){
            emptyView.findViewById(R.id.img_add).setVisibility(View.VISIBLE);
            emptyView.findViewById(R.id.ll_add_cloud_desktop).setVisibility(View.INVISIBLE);
            ImageView noData = emptyView.findViewById(R.id.iv_no_data);
            noData.setImageResource(R.mipmap.qj_search_no_data);
            TextView noDataText = emptyView.findViewById(R.id.tv_no_data);
            noDataText.setText("很抱歉，没有搜索到结果");
        }
    }

    /**
     * Leaves the current image as it is and changes only the text and the add button.
     */
    private void unSupportEmptyView(){
        if (emptyView != null){
            emptyView.findViewById(R.id.img_add).setVisibility(View.VISIBLE);
            emptyView.findViewById(R.id.ll_add_cloud_desktop).setVisibility(View.INVISIBLE);
            TextView noDataText = emptyView.findViewById(R.id.tv_no_data);
            noDataText.setText("当前机房暂未上线数据盘功能~");
        }
    }

    /**
     * Does nothing while logged out.
     */
    public void freshData(){
        if (!isLoginState){
            return;
        }
        if (diskItemAdapter!=null){
            // Disables load-more until the answer arrives, so a scroll-triggered request cannot
            // run while page is reset. getUserDisk or showLoadFailMsg re-enables it.
            diskItemAdapter.getLoadMoreModule().setEnableLoadMore(false);
        }
        if (presenter != null){
            page = 1;
            presenter.getUserDisk(page,pageSize);
        }
    }

    @Override
    public void getUserDisk(Result<UserDiskBean> userDiskBeanResult) {
        // Replacing or appending follows the server's begin value, not the local page counter.
        if (userDiskBeanResult.getCode()==200){
            UserDiskBean diskBean = userDiskBeanResult.getData();
            if (diskBean != null && diskBean.getResult() != null){
                List<DataDiskItem> dataDiskItems = getDataDiskItem(diskBean.getResult());
                // For example, after freshData the first answer has begin 0: the list is replaced
                // and page becomes 2. A following load-more answer with a non-zero begin is
                // appended to both the adapter and allDiskItems.
                if (diskBean.getPage().getBegin() == 0){
                    diskItemAdapter.setList(dataDiskItems);
                    // Clears the old list before pointing the field at the new one. The append
                    // branch below relies on a begin-0 page having set this field first.
                    if (allDiskItems != null){
                        allDiskItems.clear();
                    }
                    allDiskItems = dataDiskItems;
                }else {
                    diskItemAdapter.addData(dataDiskItems);
                    allDiskItems.addAll(dataDiskItems);
                }
                diskItemAdapter.getLoadMoreModule().setEnableLoadMore(true);
                // With a page size of 20, a page of 20 items marks loading complete so scrolling
                // asks again, while a page of 7 items calls loadMoreEnd and stops further
                // requests.
                if (dataDiskItems.size() < pageSize){
                    diskItemAdapter.getLoadMoreModule().loadMoreEnd();
                }else {
                    diskItemAdapter.getLoadMoreModule().loadMoreComplete();
                }
                page++;

            }else {
                // Reached when a 200 answer carries no data or no result list. Load-more is
                // reported as failed and is not re-enabled here.
                diskItemAdapter.getLoadMoreModule().loadMoreFail();
            }
            initEmptyView();
            if (isRefreshListClick){
                Toaster.show("刷新成功");
                isRefreshListClick = false;
            }
        }else if(userDiskBeanResult.getCode()== 1506){
            // the current region does not offer data disks
            diskItemAdapter.setList(new ArrayList<>());
            unSupportEmptyView();
        }
        else {
            // Any other code empties the list and leaves the empty view in whatever form it
            // already had.
            diskItemAdapter.setList(new ArrayList<>());
        }
    }

    /**
     * Confirmation dialog that can only be closed by its buttons. Yes starts the unbind request
     * for diskId, and no simply dismisses.
     */
    public void showUnbindDesktop(String diskName,long diskId,String serverName){
        Layer layer = AnyLayer.dialog(getActivity())
                .contentView(R.layout.dialog_common)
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
                .onClick((layer1, v) -> {
                    if (null != presenter){
                        showProgress();
                        presenter.diskUnbindDesktop(diskId);
                    }
                    // The dialog closes even when no presenter exists, in which case no request is
                    // sent.
                    layer1.dismiss();
                }, R.id.fl_dialog_yes);

        layer.show();
        // The texts are filled in after show(), from views looked up in the shown layer.
        TextView content = layer.getView(R.id.tv_dialog_content);
        TextView title = layer.getView(R.id.tv_dialog_title);
        TextView cancel = layer.getView(R.id.tv_dialog_no);
        cancel.setTextColor(getResources().getColor(R.color.color_66));

        title.setText(getContext().getResources().getString(R.string.cloud_disk_unbind_desktop,diskName,serverName));
        content.setText("解绑时请保证云桌面处于关机状态。");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the fragment reloads page 1 when logged in.
        freshData();
    }

    /**
     * Prompts for real-name verification. For account type 3 there is no cancel button and
     * different text.
     */
    @Override
    public void getRealName() {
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
                .onClick((layer1, v) -> {
                    int accountType = UserInforUtils.getAccountType(getContext());
                    // Account type 3 only dismisses the dialog. Other account types go to the
                    // real-name list, provided a presenter exists.
                    if (null != presenter&&accountType!=3){
                        startActivity(new Intent(getActivity(), RealNameListActivity.class));
                    }
                    layer1.dismiss();
                }, R.id.fl_dialog_yes);

        layer.show();
        TextView content = layer.getView(R.id.tv_dialog_content);
        TextView yes = layer.getView(R.id.tv_dialog_yes);
        if (UserInforUtils.getAccountType(getContext()) == 3) {
            content.setText(getResources().getString(R.string.real_name_dialog_sub_msg));
            FrameLayout fl = layer.getView(R.id.fl_dialog_no);
            fl.setVisibility(View.GONE);
            yes.setText(getResources().getString(R.string.real_name_dialog_sub_yes));
        } else {
            content.setText(getResources().getString(R.string.real_name_dialog_msg));
            yes.setText(getResources().getString(R.string.real_name_dialog_yes));
        }
    }

    @Override
    public void setRegionData(List<RegionDataBean> regionDataBeans) {

    }

    @Override
    public void diskUnbindDesktop() {
        // After an unbind succeeds, the list reloads from page 1 so the disk's new state shows.
        ToastUtils.show("解绑成功");
        freshData();
    }

    @Override
    public void getDesktopState(double desktopState) {

    }

    @Override
    public void diskDesktopOpen() {
        showDesktopOpen();
    }

    /**
     * Single-button notice: the cancel button and its divider are hidden, so confirm is the only
     * way out.
     */
    private void showDesktopOpen() {
        Layer layer = AnyLayer.dialog(getActivity())
                .contentView(R.layout.dialog_common)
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
                .onClick((layer1, v) -> {
                    // Confirm posts event 1001 on RxBus2 for any subscriber before closing.
                    RxBus2.getInstance().post(new Event(1001));
                    layer1.dismiss();
                }, R.id.fl_dialog_yes);

        layer.show();
        TextView content = layer.getView(R.id.tv_dialog_content);
        TextView title = layer.getView(R.id.tv_dialog_title);
        TextView confirm = layer.getView(R.id.tv_dialog_yes);
        title.setText("桌面未关机");
        content.setText("为保证您的数据安全，解绑时请保证云桌面处于关机状态。");
        confirm.setText("好的");
        layer.getView(R.id.fl_dialog_no).setVisibility(View.GONE);
        layer.getView(R.id.view_line).setVisibility(View.GONE);
    }

    @Override
    public void showData(Result bookBean) {

    }

    @Override
    public void showToast(String msg) {
        // Toasts are dropped while the fragment is not marked visible to the user.
        if (getUserVisibleHint()) {
            Toaster.show(msg);
        }
    }

    @Override
    public void showProgress() {
        showLoadingLayer(true);
    }

    @Override
    public void hideProgress() {
        // Ends the pull-to-refresh spinner only if one is running, then hides the loading layer.
        if (binding.smartRefresh.isRefreshing()){
            binding.smartRefresh.finishRefresh();
        }
        showLoadingLayer(false);
    }

    @Override
    public void showLoadFailMsg(Throwable throwable) {
        Toaster.show(throwable.getMessage());
        // Clears the refresh-button flag so a later success shows no stale toast. It also
        // re-enables the load-more that freshData disabled.
        isRefreshListClick = false;
        diskItemAdapter.getLoadMoreModule().setEnableLoadMore(true);
        showLoadingLayer(false);
    }

    @Override
    public CloudDiskModel createModel() {
        return new CloudDiskModelImp();
    }

    @Override
    public CloudDiskPresenterImp createPresenter() {
        return new CloudDiskPresenterImp();
    }

    @Override
    public LifecycleOwner createLifecycle() {
        // The fragment serves as its own lifecycle owner and, below, as its own view.
        return this;
    }

    @Override
    public CloudDiskView createView() {
        return this;
    }


}
