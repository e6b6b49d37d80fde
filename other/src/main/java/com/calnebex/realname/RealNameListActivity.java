/*
 * Lists the real-name verification options and sends each tap either to the in-app personal
 * verification screen or to a browser page opened with a server token. initUI first fills the list
 * with three unverified placeholder entries and then asks the presenter for the current
 * verification status. getFaceInfo then rebuilds the list from that reply. Token replies come back
 * through getRealNameToken, which builds the page address from the type it is given.
 * Pull-to-refresh repeats the status request, and the success and both failure callbacks stop the
 * swipe spinner.
 */
package com.calnebex.realname;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alipay.face.api.ZIMFacade;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.calnebex.R;
import com.calnebex.adapter.RealNameListAdapter;
import com.calnebex.api.Api;
import com.calnebex.baselibrary.toast.ToastUtils;
import com.calnebex.bean.RealFaceInfoBean;
import com.calnebex.bean.RealNameListBean;
import com.calnebex.bean.RealNameTokenBean;
import com.calnebex.databinding.ActivityRealNameListBinding;
import com.calnebex.myapplication.MyApplication;
import com.calnebex.utils.ErrorCodeUtils;
import com.calnebex.utils.Utils;
import com.calnebex.view.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class RealNameListActivity extends BaseActivity<NameAuthenticationModel, NameAuthenticationView, NameAuthenticationPresenter> implements NameAuthenticationView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Result code that, when the launched verification screen returns it, also closes this list;
     * any other result code leaves the list open.
     */
    public static final int REAL_NAME = 2001;

    private ActivityRealNameListBinding binding;

    @Override
    public View getLayoutId() {
        // binding is assigned only here, so every later use of it relies on this method having run
        // first.
        binding = ActivityRealNameListBinding.inflate(LayoutInflater.from(this));
        return binding.getRoot();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initUI() {
        binding.getRoot().findViewById(R.id.real_name_list_head).findViewById(R.id.img_head_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) binding.getRoot().findViewById(R.id.real_name_list_head).findViewById(R.id.head_title)).setText("实名认证");
        binding.swipeRefresh.setColorSchemeResources(R.color.colorAccent);
        binding.swipeRefresh.setOnRefreshListener(this);
        // The face SDK is installed with the application context before any verification can be
        // started from this screen.
        ZIMFacade.install(MyApplication.getContext());
        adapter = new RealNameListAdapter();
        // These placeholders are shown until the server replies; their infoType values 1, 2 and 3
        // drive the branches in the click handler below.
        List<RealNameListBean> list = new ArrayList<>();
        RealNameListBean bean1 = new RealNameListBean(1, "大陆用户认证", false);
        RealNameListBean bean2 = new RealNameListBean(2, "港澳台用户认证", false);
        RealNameListBean bean3 = new RealNameListBean(3, "企业认证", false);
        list.add(bean1);
        list.add(bean2);
        list.add(bean3);
        binding.recRealName.setLayoutManager(new LinearLayoutManager(this));
        binding.recRealName.setAdapter(adapter);
        adapter.setNewInstance(list);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                RealNameListBean bean = (RealNameListBean) adapter.getData().get(position);
                int infoType = bean.getInfoType();
                // For a verified entry, types 1 and 2 are blocked with a toast, but a verified
                // type 3 still requests a token, so the enterprise page can be reopened.
                if (bean.isAuthStatus()) {
                    if (infoType == 1 || infoType == 2) {
                        ToastUtils.show("个人认证后不可进行变更操作");
                    } else {
                        if (presenter != null) {
                            showProgress();
                            presenter.getRealNameToken(infoType);
                        }
                    }
                } else {
                    // For an unverified entry, type 1 opens the in-app screen, types 2 and 3
                    // request a token, and any other type does nothing.
                    if (infoType == 1) {
                        goNameAuthentication();
                    } else if (infoType == 2 || infoType == 3) {
                        if (presenter != null) {
                            showProgress();
                            presenter.getRealNameToken(infoType);
                        }
                    }

                }
            }
        });

        // The status reply arrives in getFaceInfo, and a failure arrives in showLoadFailMsg.
        if (presenter != null) {
            showProgress();
            presenter.getFaceInfo();
        }

    }

    /**
     * Registering the launcher in a field initializer ensures the registration happens before the
     * activity starts, which the Activity Result API requires.
     */
    private final ActivityResultLauncher<Intent> intentActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == REAL_NAME) {
                        finish();
                    }
                }
            });

    public void goNameAuthentication() {
        Intent intent = new Intent(this, NameAuthenticationActivity.class);
        intentActivityResultLauncher.launch(intent);
    }

    @Override
    public NameAuthenticationModel createModel() {
        return new NameAuthenticationModelImp();
    }

    @Override
    public NameAuthenticationPresenter createPresenter() {
        return new NameAuthenticationPresenter();
    }

    @Override
    public LifecycleOwner createLifecycle() {
        return this;
    }

    @Override
    public NameAuthenticationView createView() {
        return this;
    }

    @Override
    public void showToast(String info) {
        // Every reply path resets the swipe spinner so that a pull-to-refresh never stays stuck
        // spinning.
        binding.swipeRefresh.setRefreshing(false);
        Utils.ToastUtils(info);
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
        binding.swipeRefresh.setRefreshing(false);
        ErrorCodeUtils.getErrorCodeUtils(t);
    }

    private RealNameListAdapter adapter;

    @Override
    public void getFaceInfo(RealFaceInfoBean realFaceInfoBean) {
        binding.swipeRefresh.setRefreshing(false);
        // A null reply leaves the list that is already shown unchanged.
        if (realFaceInfoBean != null) {
            List<RealNameListBean> list = new ArrayList<>();

            final RealFaceInfoBean.PersonalInfoBean personalInfo = realFaceInfoBean.getPersonalInfo();
            final RealFaceInfoBean.EnterpriseInfoBean enterpriseInfo = realFaceInfoBean.getEnterpriseInfo();
            boolean personal = false;
            boolean enterprise = false;
            // A verified personal entry takes its infoType from getLocation(), so the click
            // handler treats it as personal only if that value is 1 or 2.
            if (personalInfo != null && personalInfo.getAuthStatus() == 2){
                //已认证
                RealNameListBean RealName = new RealNameListBean(personalInfo.getLocation(), personalInfo.getReallyName(), true,personalInfo.getCertNumber(),personalInfo.getApplyDate());
                list.add(RealName);
                personal = true;
            }
            if (enterpriseInfo != null && enterpriseInfo.getAuthStatus() == 2){
                //已认证
                RealNameListBean enterpriseBean = new RealNameListBean(3, enterpriseInfo.getCompanyName(), true,enterpriseInfo.getCredit(), enterpriseInfo.getFinanceAccount(), enterpriseInfo.getApplyDate());
                list.add(enterpriseBean);
                enterprise = true;
            }
            // Verified entries go first and placeholders fill the gaps. For example, if only the
            // personal check passed, the list is [personal entry, enterprise placeholder]. If
            // neither passed, it is the same three placeholders that initUI shows.
            if (!personal){
                RealNameListBean bean1 = new RealNameListBean(1, "大陆用户认证", false);
                RealNameListBean bean2 = new RealNameListBean(2, "港澳台用户认证", false);
                list.add(bean1);
                list.add(bean2);
            }
            if (!enterprise){
                RealNameListBean bean3 = new RealNameListBean(3, "企业认证", false);
                list.add(bean3);
            }
            // The new list replaces the adapter's data completely rather than merging with the old
            // rows.
            adapter.setNewInstance(list);
        }
    }

    @Override
    public void faceAuthInfo(boolean isSuccess) {

    }

    @Override
    public void faceAuth(String certifyId) {

    }

    @Override
    public void getRealNameToken(RealNameTokenBean realNameTokenBean, int type) {
        if (realNameTokenBean != null) {
            String url;
            // Type 2 opens the personal page and every other type opens the enterprise page. From
            // the click handler, that other type can only be 3.
            if (type == 2) {
                url = Api.IsCalneBex() + "authenticate/personal-authenticate?token=" + realNameTokenBean.getToken();
            } else {
                url = Api.IsCalneBex() + "authenticate/enterprise-authenticate?token=" + realNameTokenBean.getToken();
            }
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(url);
            intent.setData(content_url);
            //判断是否有浏览器
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(Intent.createChooser(intent, "请选择浏览器"));
            } else {
                Utils.ToastUtils("链接错误或无浏览器");
            }
        }
    }

    @Override
    public void onRefresh() {
        // A refresh shows no loading layer, because the swipe spinner already indicates the
        // request, and getFaceInfo or a failure callback stops it.
        if (presenter != null) {
            presenter.getFaceInfo();
        }
    }
}
