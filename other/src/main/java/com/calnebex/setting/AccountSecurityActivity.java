/*
 * Shows the account security screen. It renders the cached phone, email, QQ and WeChat bindings,
 * refreshes them from the server on every resume, and routes row taps to password or phone
 * changes, email binding, account write-off, a real-name prompt, or third-party bind and unbind.
 * Work goes through the presenter (getSSOUserInfo, boundQQWX, unboundQQWX), which answers through
 * the AccountSecurityView callbacks. Each callback writes UserInforUtils and the matching label
 * together, so later click checks read current values. QQ login results arrive through
 * onActivityResult into the shared loginListener, while WeChat codes arrive as WXEntry events on
 * RxBus2.
 */
package com.calnebex.setting;

import android.animation.Animator;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.melrarix.Model;
import com.calnebex.R;
import com.calnebex.api.Api;
import com.calnebex.api.SSOApi;
import com.calnebex.baselibrary.rxbus.RxBus2;
import com.calnebex.baselibrary.toast.ToastUtils;
import com.calnebex.bean.RealNameTokenBean;
import com.calnebex.bean.SSOResult;
import com.calnebex.bean.SSOUserInfoBean;
import com.calnebex.databinding.ActivityAccountSecurityBinding;
import com.calnebex.myapplication.MyApplication;
import com.calnebex.qqapi.GetQQUserInfo;
import com.calnebex.qqapi.LoginQQListener;
import com.calnebex.qqapi.QQUtils;
import com.calnebex.realname.RealNameListActivity;
import com.calnebex.rxbus.WXEntry;
import com.calnebex.setting.bindemail.BindEmailActivity;
import com.calnebex.setting.changepassword.ChangePasswordActivity;
import com.calnebex.setting.changephone.ChangePhoneActivity;
import com.calnebex.utils.SPUtils;
import com.calnebex.utils.UserInforUtils;
import com.calnebex.utils.Utils;
import com.calnebex.view.BaseActivity;
import com.calnebex.wxapi.WechatUtils;
import com.tencent.tauth.Tencent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

/**
 * 账号安全
 */
public class AccountSecurityActivity extends BaseActivity<Model, AccountSecurityView, AccountSecurityPresenter> implements AccountSecurityView {

    /**
     * Inflated in getLayoutId; every other method reaches its views through it, so it has to be
     * set before initData, initUI or any callback touches a view.
     */
    private ActivityAccountSecurityBinding binding;
    /**
     * -1 means no appeal applies. Only getSSOUserInfo sets it, and only when the appeal has take 0
     * and accountType is 2. The phone-number click reads it to choose between ChangePhoneActivity
     * with argument 5 and the manual-review web page.
     */
    private int appealRespState = -1;//0为待审核 1为通过 2为拒绝
    /**
     * Makes only the first refresh show the loading layer; refreshes on later resumes run without
     * it.
     */
    private boolean isFirst = true;
    /**
     * Read once in initData from UserInforUtils and compared with 1, 2 and 3 by click handlers and
     * callbacks; getRealName reads the stored value again instead of using this field.
     */
    private int accountType;
    /**
     * Kept as a field because the same instance is passed both to loginByQQ and to
     * Tencent.onActivityResultData, which delivers the login result back through it.
     */
    private LoginQQListener loginListener;

    @Override
    public View getLayoutId() {
        binding = ActivityAccountSecurityBinding.inflate(LayoutInflater.from(this));
        return binding.getRoot();
    }

    @Override
    public void initData() {
        //接收Rx2Bus
        accountType = UserInforUtils.getAccountType(this);
        initRx2Bus();
        // Any real-name state other than 2 stops here and shows the real-name prompt. With state
        // 2, accountType 3 opens ChangePasswordActivity and every other type opens
        // ChangePhoneActivity with argument 2.
        binding.rlChangePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserInforUtils.getRealState(AccountSecurityActivity.this) != 2) {
                    getRealName();
                    return;
                }
                if (accountType == 3) {
                    Intent intent = new Intent(AccountSecurityActivity.this,
                            ChangePasswordActivity.class);
                    startActivity(intent);
                } else {
                    ChangePhoneActivity.goChangePhoneActivity(AccountSecurityActivity.this, 2);
                }
            }
        });
        // Uses the same real-name gate as the password row. An appeal state of 0 or more only
        // matters for accountType 2: state 1 opens ChangePhoneActivity with argument 5, while
        // states 0 and 2 open the manual-review web page. Without an appeal, accountType 3 uses
        // argument 6 and other types use argument 3.
        binding.rlPhoneNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserInforUtils.getRealState(AccountSecurityActivity.this) != 2) {
                    getRealName();
                    return;
                }
                if (appealRespState >= 0 && accountType == 2) {
                    if (appealRespState == 1) {
                        ChangePhoneActivity.goChangePhoneActivity(AccountSecurityActivity.this, 5);
                    } else {
                        // The web page gets the stored SSO token, the biz and access ids and the
                        // account type as query parameters. The unionId pair is appended only when
                        // a non-empty id is cached, so with id "abc" and type 2 the URL ends in
                        // "&accountType=2&unionId=abc".
                        String ssoToken = SPUtils.getString(MyApplication.mContext, "SSO_TOKEN", "");
                        String unionId = "";
                        if (!TextUtils.isEmpty(UserInforUtils.getUserRealUnionId(AccountSecurityActivity.this))) {
                            unionId = "&unionId=" + UserInforUtils.getUserRealUnionId(AccountSecurityActivity.this);
                        }
                        String url = SSOApi.getSsoAccountCenterUrl() + "/change-phone-number/by-manual-review" + "?rsAuthToken=" + ssoToken + "&biz=" + SSOApi.getBIZ() + "&accessId=" + SSOApi.getAccessId() + "&accountType=" + accountType + unionId;

                        // 创建intent
                        final Intent intent = new Intent();
                        // 设置意图动作为响应ACTION_VIEW的常量值
                        intent.setAction(Intent.ACTION_VIEW);
                        // 为intent设置数据，即链接网址
                        intent.setData(Uri.parse(url));
                        // resolveActivity returns null when no installed app handles the VIEW
                        // intent for this URL, so the chooser is shown only when at least one app
                        // can open it.
                        if (intent.resolveActivity(getPackageManager()) != null) {
                            // 打开系统级别的链接意图
                            startActivity(Intent.createChooser(intent, "请选择浏览器"));
                        } else {
                            Utils.ToastUtils("链接错误或无浏览器");
                        }
                    }
                } else {
                    if (accountType == 3) {
                        ChangePhoneActivity.goChangePhoneActivity(AccountSecurityActivity.this, 6);
                    } else {
                        ChangePhoneActivity.goChangePhoneActivity(AccountSecurityActivity.this, 3);
                    }
                }
            }
        });
        // Handles a successful QQ login. The SDK result must carry access_token, expires_in and
        // openid, which are stored on the shared Tencent instance before getUserInfo is called;
        // the bind request later reads the access token back from that same instance.
        loginListener = new LoginQQListener(this) {
            @Override
            protected void doComplete(JSONObject jsonObject) {
                super.doComplete(jsonObject);
                showProgress();
                // A missing key makes getString throw, which lands in the outer catch: the loading
                // layer is hidden and the QQ login error toast is shown.
                try {
                    String iAccess_token = jsonObject.getString("access_token");
                    String iExpires_in = jsonObject.getString("expires_in");
                    String iOpen_id = jsonObject.getString("openid");
                    QQUtils.getInstance().getTencent().setAccessToken(iAccess_token, iExpires_in);
                    QQUtils.getInstance().getTencent().setOpenId(iOpen_id);
                    // The user info request answers through doComplete or doError; both failure
                    // paths hide the loading layer and show the QQ login error.
                    QQUtils.getInstance().getUserInfo(AccountSecurityActivity.this, new GetQQUserInfo() {
                        @Override
                        protected void doComplete(JSONObject values) {
                            super.doComplete(values);
                            // The bind request carries type 1 and isMobile 1 plus the nickname and
                            // token. A reply without "nickname" is treated as a failed login.
                            if (values.has("nickname")) {
                                try {
                                    String nickName = values.getString("nickname");
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("type", 1);
                                    map.put("accessToken", QQUtils.getInstance().getTencent().getAccessToken());
                                    map.put("nickName", nickName);
                                    map.put("isMobile", 1);
                                    if (null != presenter) {
                                        presenter.boundQQWX(map, 1);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                hideProgress();
                                Utils.ToastUtils(getResources().getString(R.string.qq_login_error));
                            }
                        }

                        @Override
                        protected void doError() {
                            super.doError();
                            hideProgress();
                            Utils.ToastUtils(getResources().getString(R.string.qq_login_error));
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    hideProgress();
                    Utils.ToastUtils(getResources().getString(R.string.qq_login_error));
                }

            }

            @Override
            protected void doError() {
                super.doError();
            }
        };
        // Binding needs a phone number in the cache first. An empty cached QQ name means not
        // bound, so the tap starts a QQ login after checking that the client is installed; a
        // non-empty name opens the unbind dialog with type 1.
        binding.rlBoundQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(UserInforUtils.getUserPhone(AccountSecurityActivity.this))) {
                    Utils.ToastUtils("请先绑定手机号");
                    return;
                }
                if (TextUtils.isEmpty(UserInforUtils.getUserQqName(AccountSecurityActivity.this))) {
                    if (!QQUtils.getInstance().isInstallQQ(AccountSecurityActivity.this)) {
                        Utils.ToastUtils("您还未安装QQ客户端");
                        return;
                    }
                    QQUtils.getInstance().loginByQQ(AccountSecurityActivity.this, loginListener);
                } else {
                    showUnboundDialog(1);
                }
            }
        });
        // Follows the same rules as the QQ row, using the cached WeChat name. wxLogin only starts
        // authorization; the resulting code comes back as a WXEntry event handled in initRx2Bus.
        binding.rlBoundWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(UserInforUtils.getUserPhone(AccountSecurityActivity.this))) {
                    Utils.ToastUtils("请先绑定手机号");
                    return;
                }
                if (TextUtils.isEmpty(UserInforUtils.getUserWxName(AccountSecurityActivity.this))) {
                    if (!WechatUtils.getInstance().isInstallWx(AccountSecurityActivity.this)) {
                        Utils.ToastUtils("您还未安装微信客户端");
                        return;
                    }
                    WechatUtils.getInstance().wxLogin(AccountSecurityActivity.this);
                } else {
                    showUnboundDialog(2);
                }
            }
        });
        binding.rlChangeEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AccountSecurityActivity.this, BindEmailActivity.class);
                startActivity(intent);
            }
        });
        // Opens ChangePhoneActivity with argument 7. The row is shown only when getThirdUser
        // returns 0 and accountType is 1.
        binding.rlWriteOff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChangePhoneActivity.goChangePhoneActivity(AccountSecurityActivity.this, 7);
            }
        });
        if (UserInforUtils.getThirdUser(this) == 0 && accountType == 1) {
            binding.rlWriteOff.setVisibility(View.VISIBLE);
        } else {
            binding.rlWriteOff.setVisibility(View.GONE);
        }

        //账号类型为3时隐藏第三方绑定
        if (accountType == 3) {
            binding.rlBoundQq.setVisibility(View.GONE);
            binding.rlBoundWx.setVisibility(View.GONE);
        } else {
            // Only the QQ row is forced visible here; the WeChat row keeps whatever visibility the
            // layout gives it.
            binding.rlBoundQq.setVisibility(View.VISIBLE);
        }
    }




    /**
     * Asks the presenter for the server-side account info, and the answer comes back through
     * getSSOUserInfo. With no presenter nothing happens and isFirst stays true, so the loading
     * layer still shows on the next call that has one.
     */
    private void freshDate() {
        if (null != presenter) {
            if (isFirst) {
                showProgress();
                isFirst = false;
            }

            presenter.getSSOUserInfo();
        }
    }


    @Override
    public void initUI() {
        //绑定头布局
        binding.getRoot().findViewById(R.id.account_security_head)
                .findViewById(R.id.img_head_back)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        TextView head_title = binding.getRoot().findViewById(R.id.account_security_head)
                .findViewById(R.id.head_title);
        head_title.setText("账号安全");

        // WeChat and QQ names are drawn from the cache once here. Phone and email are redrawn on
        // every resume, and all four are overwritten when getSSOUserInfo answers.
        setBindingMsg(UserInforUtils.getUserWxName(this), binding.tvWxName);
        setBindingMsg(UserInforUtils.getUserQqName(this), binding.tvQqName);

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Cached values are shown first so the rows fill at once, then freshDate replaces them
        // with the server's values.
        setBindingMsg(UserInforUtils.getUserPhone(this), binding.tvPhone);
        setBindingMsg(UserInforUtils.getUserEmail(this), binding.tvEmail);


        freshDate();
    }

    /**
     * 设置绑定后显示姓名与未绑定的情况
     *
     * @param name 姓名
     * @param view      textView
     */
    private void setBindingMsg(String name, TextView view) {
        // TextUtils.isEmpty treats null and "" alike, so a missing name and a cleared name both
        // show the not_bound text.
        if (TextUtils.isEmpty(name)) {
            view.setText(getResources().getString(R.string.not_bound));
        } else {
            view.setText(name);
        }
    }

    /**
     * 展示解除绑定弹框
     *
     * @param type 1QQ，2微信
     */
    private void showUnboundDialog(int type) {
        // The dialog can't be closed by touching outside or pressing back, so one of its two
        // buttons has to be pressed; both dismiss it.
        final Layer layer = AnyLayer.dialog(AccountSecurityActivity.this)
                .contentView(R.layout.pop_up_unified)
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .backgroundDrawable(AccountSecurityActivity.this.getResources().getDrawable(R.drawable.bg_20))
                .backgroundBlurScale(0.2f)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(View content) {
                        return AnimatorHelper.createBottomAlphaInAnim(content);
                    }

                    @Override
                    public Animator createOutAnimator(View content) {
                        return AnimatorHelper.createBottomAlphaOutAnim(content);
                    }
                })
                .onClick((layer1, v) -> {
                    // The unbind action is wired to fl_dialog_no, whose label is set to the unbind
                    // text below, while fl_dialog_yes carries the cancel label and only dismisses.
                    // Ids and labels must change together.
                    if (v.getId() == R.id.fl_dialog_no) {
                        if (null != presenter) {
                            showProgress();
                            presenter.unboundQQWX(type);
                        }
                    }
                    layer1.dismiss();
                }, R.id.fl_dialog_yes, R.id.fl_dialog_no);

        layer.show();

        TextView tvContent = (TextView) layer.getView(R.id.tv_dialog_content);
        TextView mTvTitle = (TextView) layer.getView(R.id.tv_dialog_title);
        TextView tvNo = (TextView) layer.getView(R.id.tv_dialog_no);
        TextView tvYes = (TextView) layer.getView(R.id.tv_dialog_yes);

        tvNo.setText("解除绑定");
        tvYes.setText("取消");
        if (type == 2) {
            tvContent.setText(getResources().getString(R.string.unbound_wx_msg));
        } else {
            tvContent.setText(getResources().getString(R.string.unbound_qq_msg));
        }
        mTvTitle.setText("解绑");
    }

    /**
     * 接收微信授权结果并请求绑定微信
     */
    private void initRx2Bus() {
        // Each successful authorization event sends a bind request with type 2, the authorization
        // code and isMobile 1. A failed event starts no request and shows no progress.
        RxBus2.getInstance().toObservable(this, WXEntry.class).subscribe(wxEntry -> {
            if (wxEntry.isSuccess()) {
                showProgress();
                if (null != presenter) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("type", 2);
                    map.put("code", wxEntry.getCode());
                    map.put("isMobile", 1);
                    presenter.boundQQWX(map, 2);
                }
            } else {
                wxEntry.getCode().equals("login_cancel");
            }
        });
    }

    /**
     * 解绑成功
     *
     * @param type 1QQ，2微信
     */
    @Override
    public void unboundSuccess(int type) {
        // The hide and the toast wait 500 ms, while the cache and label are cleared at once.
        // Clearing the cached name makes the next tap on that row start a new bind instead of the
        // unbind dialog.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                hideProgress();
                Utils.ToastUtils("解绑成功");
            }
        }, 500);
        if (type == 2) {
            UserInforUtils.putUserWxName(this, "");
            binding.tvWxName.setText(getResources().getString(R.string.not_bound));
        } else {
            UserInforUtils.putUserQqName(this, "");
            binding.tvQqName.setText(getResources().getString(R.string.not_bound));
        }

    }

    /**
     * 绑定成功
     *
     * @param type 1QQ,2微信
     */
    @Override
    public void boundSuccess(SSOResult result, int type) {
        // Only the "Common.Success" code is handled; any other code leaves the cache and labels
        // unchanged.
        if (result.getCode().equals("Common.Success")) {
            String data = result.getData().toString();
            // The four replacements turn text shaped like {key=value, key=value} into JSON. For
            // example, "{nickName=Tom, id=5}" becomes {"nickName":"Tom", "id":"5"}, so every value
            // is read back as a string.
            data = data.replace("{", "{\"");
            data = data.replaceAll(",\\s+", "\", \"");
            data = data.replace("=", "\":\"");
            data = data.replace("}", "\"}");

            JSONObject mJsonDate = null;
            try {
                mJsonDate = new JSONObject(data);
                String nickName = "";
                // Without a nickName key nothing is stored and no toast is shown. With one, the
                // name is cached for the given type and displayed, which turns the row's next tap
                // into the unbind dialog.
                if (mJsonDate.has("nickName")) {
                    nickName = mJsonDate.getString("nickName");
                    if (type == 2) {
                        UserInforUtils.putUserWxName(this, nickName);
                        binding.tvWxName.setText(nickName);
                        Utils.ToastUtils("微信账号绑定成功");
                    } else {
                        UserInforUtils.putUserQqName(this, nickName);
                        binding.tvQqName.setText(nickName);
                        Utils.ToastUtils("QQ账号绑定成功");
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void getSSOUserInfo(SSOUserInfoBean ssoUserInfoBean) {
        if (null != ssoUserInfoBean) {

            // Each field is both cached and shown. An empty value stores "", so the phone check
            // before QQ or WeChat binding follows the server's state.
            if (!TextUtils.isEmpty(ssoUserInfoBean.getPhone())) {
                UserInforUtils.putUserPhone(this, ssoUserInfoBean.getPhone());
                binding.tvPhone.setText(ssoUserInfoBean.getPhone());

            } else {
                UserInforUtils.putUserPhone(this, "");
                binding.tvPhone.setText(getResources().getString(R.string.not_bound));
            }
            if (!TextUtils.isEmpty(ssoUserInfoBean.getEmail())) {
                UserInforUtils.putUserEmail(this, ssoUserInfoBean.getEmail());
                binding.tvEmail.setText(ssoUserInfoBean.getEmail());
            } else {
                UserInforUtils.putUserEmail(this, "");
                binding.tvEmail.setText(getResources().getString(R.string.not_bound));
            }

            List<SSOUserInfoBean.ThirdPartyRespsBean> thirdPartyRespsBeans = ssoUserInfoBean.getThirdPartyResps();
            // Each entry of type 1 or 2 stores its nickname. When the list holds exactly one
            // entry, the other kind is cleared, so a single type 1 entry clears the WeChat name.
            // With two or more entries nothing is cleared, so a kind absent from the list keeps
            // its cached name; an empty or null list clears both.
            if (null != thirdPartyRespsBeans && thirdPartyRespsBeans.size() > 0) {
                for (SSOUserInfoBean.ThirdPartyRespsBean thirdPartyRespsBean : thirdPartyRespsBeans) {
                    if (thirdPartyRespsBean.getType() == 1) {
                        UserInforUtils.putUserQqName(this, thirdPartyRespsBean.getNickname());
                        binding.tvQqName.setText(thirdPartyRespsBean.getNickname());

                        if (thirdPartyRespsBeans.size() == 1) {
                            UserInforUtils.putUserWxName(this, "");
                            binding.tvWxName.setText(getResources().getString(R.string.not_bound));
                        }
                    } else if (thirdPartyRespsBean.getType() == 2) {
                        UserInforUtils.putUserWxName(this, thirdPartyRespsBean.getNickname());
                        binding.tvWxName.setText(thirdPartyRespsBean.getNickname());
                        if (thirdPartyRespsBeans.size() == 1) {
                            UserInforUtils.putUserQqName(this, "");
                            binding.tvQqName.setText(getResources().getString(R.string.not_bound));
                        }
                    }
                }

            } else {
                UserInforUtils.putUserWxName(this, "");
                binding.tvWxName.setText(getResources().getString(R.string.not_bound));
                UserInforUtils.putUserQqName(this, "");
                binding.tvQqName.setText(getResources().getString(R.string.not_bound));
            }
            SSOUserInfoBean.CompanyAppealRespBean companyAppealRespBean = ssoUserInfoBean.getCompanyAppealResp();
            // The appeal is taken into account only when take is 0 and accountType is 2. States 0,
            // 1 and 2 set the label and appealRespState; any other state leaves both as they were.
            // Any other appeal or account type resets the state to -1 without touching the label.
            if (null != companyAppealRespBean && companyAppealRespBean.getTake() == 0 &&
                    accountType == 2) {
                if (companyAppealRespBean.getState() == 0) {
                    binding.tvExamineType.setTextColor(getResources().getColor(R.color.c_fe744a));
                    binding.tvExamineType.setText("换绑审核中");
                    appealRespState = 0;
                } else if (companyAppealRespBean.getState() == 1) {
                    binding.tvExamineType.setTextColor(getResources().getColor(R.color.colorAccent));
                    binding.tvExamineType.setText("换绑审核已通过，请点击");
                    appealRespState = 1;
                } else if (companyAppealRespBean.getState() == 2) {
                    binding.tvExamineType.setTextColor(getResources().getColor(R.color.c_fd4439));
                    binding.tvExamineType.setText("审核未通过");
                    appealRespState = 2;
                }
            } else {
                appealRespState = -1;
            }
        }

    }

    /**
     * 跳转去进行认证
     *
     * @param realNameTokenBean
     */
    @Override
    public void getRealNameToken(RealNameTokenBean realNameTokenBean) {
        // A null bean does nothing. Otherwise the token is appended to the base returned by
        // Api.IsCalneBex(), so token "t1" gives that base followed by "authenticate?token=t1", and
        // the page opens through a browser chooser.
        if (null != realNameTokenBean) {
            String url = Api.IsCalneBex() + "authenticate?token=" +
                    realNameTokenBean.getToken();
            // 创建intent
            final Intent intent = new Intent();
            // 设置意图动作为响应ACTION_VIEW的常量值
            intent.setAction(Intent.ACTION_VIEW);
            // 为intent设置数据，即链接网址
            intent.setData(Uri.parse(url));
            if (intent.resolveActivity(getPackageManager()) != null) {
                // 打开系统级别的链接意图
                startActivity(Intent.createChooser(intent, "请选择浏览器"));
            } else {
                Utils.ToastUtils("链接错误或无浏览器");
            }

        }

    }

    @Override
    public void uploadFileSuccess() {
        // Reports a finished log upload and hides the loading layer.
        ToastUtils.show("日志上传成功");
        hideProgress();
    }

    /**
     * 弹出实名认证的提示
     */
    public void getRealName() {
        // For accountType 3 the cancel frame is hidden and confirm only dismisses, because the
        // list screen opens only for other types and only while a presenter exists. Other types
        // get both buttons, with cancel dismissing through onClickToDismiss.
        final Layer layer = AnyLayer.dialog(this)
                .contentView(R.layout.pop_real_name)
                .backgroundColorInt(getResources().getColor(R.color.dialog_bg))
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(View content) {
                        return AnimatorHelper.createBottomAlphaInAnim(content);
                    }

                    @Override
                    public Animator createOutAnimator(View content) {
                        return AnimatorHelper.createBottomAlphaOutAnim(content);
                    }
                })
                .onClickToDismiss(new int[]{R.id.fl_dialog_no})
                .onClick((layer1, v) -> {

                    // This local reads the stored account type again at click time and hides the
                    // field of the same name.
                    int accountType = UserInforUtils.getAccountType(this);

                    if (null != presenter && accountType != 3) {
                        startActivity(new Intent(this, RealNameListActivity.class));
                    }

                    layer1.dismiss();
                }, R.id.fl_dialog_yes);
        layer.show();

        TextView tvContent = (TextView) layer.getView(R.id.tv_dialog_content);

        TextView tvConfirm = (TextView) layer.getView(R.id.tv_dialog_yes);
        if (UserInforUtils.getAccountType(this) == 3) {
            tvContent.setText(getResources().getString(R.string.real_name_dialog_sub_msg));

            FrameLayout tvCancel = (FrameLayout) layer.getView(R.id.fl_dialog_no);
            tvCancel.setVisibility(View.GONE);
            tvConfirm.setText(getResources().getString(R.string.real_name_dialog_sub_yes));
        } else {
            tvConfirm.setText(getResources().getString(R.string.real_name_dialog_yes));
            tvContent.setText(getResources().getString(R.string.real_name_dialog_msg));
        }
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // QQ登录与分享的回调请求码
        if (requestCode == 11101 || requestCode == 10102) {
            // The SDK parses the login result from the returned intent and calls loginListener;
            // super still runs for every request code.
            Tencent.onActivityResultData(requestCode, resultCode, data, loginListener);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public Model createModel() {
        // An empty anonymous Model; the screen keeps no model state of its own.
        return new Model() {
        };
    }

    @Override
    public AccountSecurityPresenter createPresenter() {
        return new AccountSecurityPresenter();
    }

    @Override
    public void showToast(String info) {
        Utils.ToastUtils(info);
    }

    @Override
    public void showProgress() {
        // Both progress callbacks map onto showLoadingLayer, with true to show and false to hide.
        showLoadingLayer(true);
    }

    @Override
    public void hideProgress() {
        showLoadingLayer(false);
    }

    @Override
    public void showLoadFailMsg(Throwable e) {
        Utils.ToastUtils(e.getMessage());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public LifecycleOwner createLifecycle() {
        // The activity serves as its own lifecycle owner and view for the presenter, so presenter
        // callbacks land on this instance.
        return this;
    }

    @Override
    public AccountSecurityView createView() {
        return this;
    }
}
