/*
 * Shows the real-name verification choices (mainland, Hong Kong/Macau/Taiwan, enterprise) and
 * sends each tap to the matching verification flow. The list starts as three unverified rows. It
 * then asks the presenter for the user's verification info, and getFaceInfo rebuilds the list from
 * the reply, putting filled-in rows in place of verified categories. An unverified mainland tap
 * opens NameAuthenticationActivity through a result launcher, and that launcher closes this screen
 * on a REAL_NAME result. Other taps request a token, and getRealNameToken opens a browser page
 * built from it. Pull-to-refresh repeats the info request.
 */
package com.calnebex.ui.realname;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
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
import com.hjq.toast.Toaster;
import com.sylelio.baselibrary.toast.ToastUtils;
import com.calnebex.MyApplication;
import com.calnebex.R;
import com.calnebex.adapter.RealNameListAdapter;
import com.calnebex.api.Api;
import com.calnebex.bean.RealFaceInfoBean;
import com.calnebex.bean.RealNameListBean;
import com.calnebex.bean.RealNameTokenBean;
import com.calnebex.databinding.ActivityRealNameListBinding;
import com.calnebex.utils.ErrorCodeUtils;
import com.calnebex.view.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class RealNameListActivity extends BaseActivity<NameAuthenticationModel, NameAuthenticationView, NameAuthenticationPresenter> implements NameAuthenticationView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Result code the launched verification screen must return for this list to close itself. Any
     * other code, including a cancel, leaves the list open.
     */
    public static final int REAL_NAME = 2001;
    private ActivityRealNameListBinding binding;
    private RealNameListAdapter adapter;
    /**
     * 实名认证回调
     */
    private final ActivityResultLauncher<Intent> intentActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // Only REAL_NAME ends this screen, so RESULT_OK (-1) or RESULT_CANCELED (0)
                    // keep the list visible. The launcher is a field initializer because
                    // registerForActivityResult must run before the activity reaches STARTED.
                    if (result.getResultCode() == REAL_NAME) {
                        RealNameListActivity.this.finish();
                    }
                }
            });

    @Override
    public void initData() {

    }

    @Override
    public View getLayoutId() {
        // initUI and every view callback read binding, so they depend on this inflation having
        // already run.
        binding = ActivityRealNameListBinding.inflate(LayoutInflater.from(this));
        return binding.getRoot();
    }

    @Override
    public void initUI(Bundle savedInstanceState) {
        // The header is an included layout, so its back button and title are found through the
        // include's root rather than through binding fields.
        binding.getRoot().findViewById(R.id.real_name_list_head).findViewById(R.id.img_head_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RealNameListActivity.this.finish();
            }
        });
        TextView head_title = binding.getRoot().findViewById(R.id.real_name_list_head).findViewById(R.id.head_title);
        head_title.setText("实名认证");
        binding.swipeRefresh.setColorSchemeResources(R.color.colorAccent);
        binding.swipeRefresh.setOnRefreshListener(this);

        // Installs the face SDK with the application context, not with this activity.
        ZIMFacade.install(MyApplication.getContext());

        adapter = new RealNameListAdapter();
        List<RealNameListBean> mDatas = new ArrayList<>();
        // Placeholder rows: infoType 1 is mainland, 2 is Hong Kong/Macau/Taiwan and 3 is
        // enterprise. All three start unverified and stay until getFaceInfo replaces the list.
        RealNameListBean nameListBean_0 = new RealNameListBean(1, "大陆用户认证", false);
        RealNameListBean nameListBean_1 = new RealNameListBean(2, "港澳台用户认证", false);
        RealNameListBean nameListBean_2 = new RealNameListBean(3, "企业认证", false);
        mDatas.add(nameListBean_0);
        mDatas.add(nameListBean_1);
        mDatas.add(nameListBean_2);
        binding.recRealName.setLayoutManager(new LinearLayoutManager(this));
        binding.recRealName.setAdapter(adapter);
        adapter.setNewInstance(mDatas);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Reads the row from the adapter's current data, so a tap reflects the most recent
                // list set by getFaceInfo.
                RealNameListBean nameListBean = (RealNameListBean) adapter.getData().get(position);
                int infoType = nameListBean.getInfoType();
                // Verified type 1 or 2 only shows a "personal verification cannot be changed"
                // toast. Any other verified row requests a token, and that includes a personal row
                // whose server location is not 1 or 2. Unverified type 1 opens the native flow,
                // unverified 2 or 3 requests a token, and any other unverified type does nothing.
                if (nameListBean.isAuthStatus()) {
                    //已认证
                    if (infoType == 1 || infoType == 2) {
                        ToastUtils.show("个人认证后不可进行变更操作");
                    } else {
                        if (presenter != null) {
                            // The loading layer is shown before the request. Hiding it is left to
                            // hideProgress.
                            showProgress();
                            presenter.getRealNameToken(infoType);
                        }
                    }
                } else {
                    //未认证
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

        // Initial load of verification status, which replaces the placeholder rows.
        if (presenter != null) {
            showProgress();
            presenter.getFaceInfo();
        }
    }

    /**
     * 跳转大陆实名认证
     */
    public void goNameAuthentication() {
        Intent mIntent = new Intent(this, NameAuthenticationActivity.class);
        intentActivityResultLauncher.launch(mIntent);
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
    public void showToast(String info) {
        // Clears the pull-to-refresh spinner so that a reply carrying only a message does not
        // leave it spinning.
        binding.swipeRefresh.setRefreshing(false);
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
    public void showLoadFailMsg(Throwable e) {
        binding.swipeRefresh.setRefreshing(false);
        // Turning the throwable into a user message is left to ErrorCodeUtils.
        ErrorCodeUtils.getErrorCodeUtils(e);
    }

    @Override
    public void getFaceInfo(RealFaceInfoBean realFaceInfoBean) {
        binding.swipeRefresh.setRefreshing(false);
        // A null reply stops the spinner but leaves the current list untouched.
        if (realFaceInfoBean != null) {
            List<RealNameListBean> mDatas = new ArrayList<>();
            RealFaceInfoBean.PersonalInfoBean personalInfo = realFaceInfoBean.getPersonalInfo();
            RealFaceInfoBean.EnterpriseInfoBean enterpriseInfo = realFaceInfoBean.getEnterpriseInfo();

            boolean isPersonal = false;
            boolean isEnterprise = false;

            if (personalInfo != null) {
                // Only authStatus 2 counts as verified. Any other value falls through to the
                // placeholders below. The personal row takes its infoType from the server's
                // location value.
                if (personalInfo.getAuthStatus() == 2) {
                    isPersonal = true;
                    RealNameListBean nameListBean = new RealNameListBean(personalInfo.getLocation(), personalInfo.getReallyName(), true, personalInfo.getCertNumber(), personalInfo.getApplyDate());
                    mDatas.add(nameListBean);
                }
            }

            if (enterpriseInfo != null) {
                if (enterpriseInfo.getAuthStatus() == 2) {
                    isEnterprise = true;
                    RealNameListBean nameListBean = new RealNameListBean(3, enterpriseInfo.getCompanyName(), true, enterpriseInfo.getCredit(), enterpriseInfo.getFinanceAccount(), enterpriseInfo.getApplyDate());
                    mDatas.add(nameListBean);
                }
            }

            // Verified rows come first. For example, a verified person with no verified enterprise
            // gives [personal row, enterprise placeholder]. With neither verified, the list is the
            // three placeholders in the order 1, 2, 3.
            if (!isPersonal) {
                RealNameListBean nameListBean_0 = new RealNameListBean(1, "大陆用户认证", false);
                RealNameListBean nameListBean_1 = new RealNameListBean(2, "港澳台用户认证", false);
                mDatas.add(nameListBean_0);
                mDatas.add(nameListBean_1);
            }

            if (!isEnterprise) {
                RealNameListBean nameListBean_2 = new RealNameListBean(3, "企业认证", false);
                mDatas.add(nameListBean_2);
            }
            // Replaces the whole adapter list, not a merge.
            adapter.setNewInstance(mDatas);
        }
    }

    @Override
    public void faceAuth(String certifyId) {

    }

    @Override
    public void faceAuthInfo(boolean isSuccess) {

    }

    @Override
    public void getRealNameToken(RealNameTokenBean realNameTokenBean, int infoType) {
        if (realNameTokenBean != null) {
            String personalLink;
            // Only infoType 2 opens the personal page. Type 3, and any other value, opens the
            // enterprise page. The token is appended to the query string as is.
            if (infoType == 2) {
                personalLink = Api.IsCalneBex() + "authenticate/personal-authenticate?token=" + realNameTokenBean.getToken();
            } else {
                personalLink = Api.IsCalneBex() + "authenticate/enterprise-authenticate?token=" + realNameTokenBean.getToken();
            }

            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(personalLink);
            intent.setData(content_url);
            // Checks that some app can handle the VIEW intent before launching, which avoids an
            // ActivityNotFoundException. The chooser then lets the user pick a browser.
            if (intent.resolveActivity(getPackageManager()) != null) {//查看是否有支持处理该Intent的地方
                startActivity(Intent.createChooser(intent, "请选择浏览器"));
            } else {
                Toaster.show("链接错误或无浏览器");
            }
        }
    }

    @Override
    public LifecycleOwner createLifecycle() {
        // The activity acts as the presenter's lifecycle owner.
        return this;
    }

    @Override
    public NameAuthenticationView createView() {
        // The activity acts as the presenter's view, so presenter replies come back to the
        // overridden callbacks above.
        return this;
    }

    @Override
    public void onRefresh() {
        // The loading layer is not shown here, because the swipe spinner already indicates
        // progress. getFaceInfo, showToast or showLoadFailMsg stop that spinner.
        if (presenter != null) {
            presenter.getFaceInfo();
        }
    }
}
