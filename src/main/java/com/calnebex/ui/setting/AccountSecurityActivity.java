/*
 * An Android screen that shows the user's bound phone, email, QQ and WeChat names, and sends taps
 * to the password, phone, email and account-deletion flows. When the screen resumes, it first
 * shows cached values from UserInforUtils and then asks the presenter for SSO user info. The
 * getSSOUserInfo callback overwrites both that cache and the views, and sets the rebind-appeal
 * state that the phone row's click handler reads. A QQ bind goes from the QQ login, through
 * LoginQQListener, to a user-info lookup and then presenter.boundQQWX. A WeChat bind arrives as a
 * WXEntry event on RxBus2. Bind and unbind results come back through boundSuccess and
 * unboundSuccess.
 */
package com.calnebex.ui.setting;

import android.animation.Animator;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.hjq.toast.Toaster;
import com.sylelio.baselibrary.rxbus.RxBus2;
import com.sylelio.baselibrary.toast.ToastUtils;
import com.sylelio.melrarix.Model;
import com.calnebex.MyApplication;
import com.calnebex.R;
import com.calnebex.api.Api;
import com.calnebex.api.SSOApi;
import com.calnebex.bean.RealNameTokenBean;
import com.calnebex.bean.SSOResult;
import com.calnebex.bean.SSOUserInfoBean;
import com.calnebex.databinding.ActivityAccountSecurityBinding;
import com.calnebex.rxbus.WXEntry;
import com.calnebex.ui.qqapi.GetQQUserInfo;
import com.calnebex.ui.qqapi.LoginQQListener;
import com.calnebex.ui.qqapi.QQUtils;
import com.calnebex.ui.realname.RealNameListActivity;
import com.calnebex.ui.setting.bindemail.BindEmailActivity;
import com.calnebex.ui.setting.changepassword.ChangePasswordActivity;
import com.calnebex.ui.setting.changephone.ChangePhoneActivity;
import com.calnebex.utils.SPUtils;
import com.calnebex.utils.UserInforUtils;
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

//账号安全
public class AccountSecurityActivity extends BaseActivity<Model, AccountSecurityView, AccountSecurityPresenter> implements AccountSecurityView {
    /**
     * Set only in getLayoutId, and every view access in this activity goes through it, so the
     * layout must be inflated before initData, initUI or onResume touch any view.
     */
    private ActivityAccountSecurityBinding binding;
    /**
     * A single instance is created in initData and used twice: it is handed to the QQ login call,
     * and onActivityResult routes the returned login data to it.
     */
    private LoginQQListener loginListener;
    /**
     * Read once in initData and not refreshed afterwards. It decides the password route, the phone
     * route, the appeal handling, and whether the third-party and deletion rows are visible.
     */
    private int accountType;
    /**
     * Only getSSOUserInfo sets this, to 0, 1, 2 or -1. The phone row acts on it only when it is at
     * least 0 and accountType is 2.
     */
    private int appealRespState = -1;//-1代表没有换绑申请

    @Override
    public View getLayoutId() {
        binding = ActivityAccountSecurityBinding.inflate(LayoutInflater.from(this));
        return binding.getRoot();
    }

    @Override
    public void initData() {
        // Must be read before the visibility checks at the end of this method; the click handlers
        // below read the field when they are tapped.
        accountType = UserInforUtils.getAccountType(this);
        // Subscribes the handler that turns WeChat authorisation results into a bind request,
        // before the WeChat row below can start a login.
        initRx2Bus();

        /****** 修改密码 ******/
        binding.rlChangePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any real-name state other than 2 blocks the action and opens the verification
                // dialog instead; the phone row applies the same gate.
                if (UserInforUtils.getRealState(AccountSecurityActivity.this) != 2) {
                    getRealName();
                    return;
                }
                // Account type 3 opens ChangePasswordActivity directly. Every other type goes
                // through ChangePhoneActivity with mode 2.
                if (accountType == 3) {
                    Intent intent = new Intent(AccountSecurityActivity.this, ChangePasswordActivity.class);
                    startActivity(intent);
                } else {
                    ChangePhoneActivity.goChangePhoneActivity(AccountSecurityActivity.this, 2);
                }
            }
        });

        /****** 修改手机号 ******/
        binding.rlPhoneNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (UserInforUtils.getRealState(AccountSecurityActivity.this) != 2) {
                    getRealName();
                    return;
                }
                // Examples: appealRespState 1 with accountType 2 opens mode 5; state 0 or 2 with
                // accountType 2 opens the SSO appeal page in a browser; state -1, or any other
                // account type, falls through to mode 6 for type 3 and mode 3 otherwise.
                if (appealRespState >= 0 && accountType == 2) {
                    if (appealRespState == 1) {
                        //换绑审核已通过，跳转到换绑手机页
                        ChangePhoneActivity.goChangePhoneActivity(AccountSecurityActivity.this, 5);
                    } else {
                        //审核中或审核未通过时，打开SSO的提交换绑申请页面
                        String ssoTokenAccount = SPUtils.getString(MyApplication.mContext, "SSO_TOKEN", "");
                        // The unionId parameter is appended only when a union id is stored.
                        // Otherwise this suffix stays empty and the URL ends at accountType.
                        String unionIdAccount = "";
                        if (!TextUtils.isEmpty(UserInforUtils.getUserRealUnionId(AccountSecurityActivity.this)))
                            unionIdAccount = "&unionId=" + UserInforUtils.getUserRealUnionId(AccountSecurityActivity.this);
                        // The query string carries the stored SSO token, biz, access id and the
                        // current accountType, followed by the optional unionId suffix.
                        String strUrlAccount = SSOApi.getSsoAccountCenterUrl() + "/change-phone-number/by-manual-review?rsAuthToken=" + ssoTokenAccount + "&biz=" + SSOApi.getBIZ() + "&accessId=" + SSOApi.getAccessId() + "&accountType=" + accountType + unionIdAccount;
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(strUrlAccount));
                        // The chooser opens only when some installed app can handle the VIEW
                        // intent; otherwise a toast is shown instead.
                        if (intent.resolveActivity(getPackageManager()) != null) {
                            startActivity(Intent.createChooser(intent, "请选择浏览器"));
                        } else {
                            Toaster.show("链接错误或无浏览器");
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


        /****** 绑定QQ ******/
        loginListener = new LoginQQListener(AccountSecurityActivity.this) {
            @Override
            protected void doComplete(JSONObject object) {
                super.doComplete(object);
                // Progress is shown only here in the QQ flow, and each failure path below hides it
                // again.
                showProgress();
                try {
                    String accessToken = object.getString("access_token");
                    String expires = object.getString("expires_in");
                    String openId = object.getString("openid");
                    // Stored on the shared Tencent instance before the user-info request, and the
                    // access token is read back from that instance when the bind map is built
                    // below.
                    QQUtils.getInstance().getTencent().setAccessToken(accessToken, expires);
                    QQUtils.getInstance().getTencent().setOpenId(openId);
                    QQUtils.getInstance().getUserInfo(AccountSecurityActivity.this, new GetQQUserInfo() {
                        @Override
                        protected void doComplete(JSONObject jsonObject) {
                            super.doComplete(jsonObject);
                            // The bind goes ahead only when the user info carries a nickname;
                            // without one, the flow stops with the QQ error toast.
                            if (jsonObject.has("nickname")) {
                                try {
                                    String nickName = jsonObject.getString("nickname");
                                    Map<String, Object> map = new HashMap<>();
                                    // A QQ bind sends the access token, while the WeChat bind in
                                    // initRx2Bus sends an authorisation code under the key "code".
                                    map.put("type", 1);//qq为1，微信为2
                                    map.put("accessToken", QQUtils.getInstance().getTencent().getAccessToken()); //用户token
                                    map.put("nickName", nickName); //昵称
                                    map.put("isMobile", 1); //是否手机端
                                    if (presenter != null) {
                                        // The second argument, 1, is the platform value that comes
                                        // back in boundSuccess and selects the QQ branch there.
                                        presenter.boundQQWX(map, 1);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                hideProgress();
                                Toaster.show(getResources().getString(R.string.qq_login_error));
                            }
                        }

                        @Override
                        protected void doError() {
                            super.doError();
                            hideProgress();
                            Toaster.show(getResources().getString(R.string.qq_login_error));
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    hideProgress();
                    Toaster.show(getResources().getString(R.string.qq_login_error));
                }
            }

            @Override
            protected void doError() {
                // Only delegates; no progress layer is shown on this path, because showProgress is
                // called only in doComplete.
                super.doError();
            }
        };
        binding.rlBoundQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Binding either third-party account requires a stored phone number; the WeChat
                // row applies the same check.
                if (TextUtils.isEmpty(UserInforUtils.getUserPhone(AccountSecurityActivity.this))) {
                    Toaster.show("请先绑定手机号");
                    return;
                }
                // An empty stored QQ name counts as unbound, so a tap starts the QQ login; a
                // stored name makes the tap offer unbinding with type 1.
                if (TextUtils.isEmpty(UserInforUtils.getUserQqName(AccountSecurityActivity.this))) {
                    if (QQUtils.getInstance().isInstallQQ(AccountSecurityActivity.this)) {
                        QQUtils.getInstance().loginByQQ(AccountSecurityActivity.this, loginListener);
                    } else {
                        Toaster.show("您还未安装QQ客户端");
                    }
                } else {
                    showUnboundDialog(1);
                }
            }
        });

        /****** 绑定微信 ******/
        binding.rlBoundWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(UserInforUtils.getUserPhone(AccountSecurityActivity.this))) {
                    Toaster.show("请先绑定手机号");
                    return;
                }
                // Here the WeChat login result comes back through the RxBus2 subscription in
                // initRx2Bus, not through onActivityResult.
                if (TextUtils.isEmpty(UserInforUtils.getUserWxName(AccountSecurityActivity.this))) {
                    if (WechatUtils.getInstance().isInstallWx(AccountSecurityActivity.this)) {
                        WechatUtils.getInstance().wxLogin(AccountSecurityActivity.this);
                    } else {
                        Toaster.show("您还未安装微信客户端");
                    }
                } else {
                    showUnboundDialog(2);
                }
            }
        });

        /****** 修改邮箱 ******/
        binding.rlChangeEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AccountSecurityActivity.this, BindEmailActivity.class);
                startActivity(intent);
            }
        });

        /****** 注销账号 ******/
        binding.rlWriteOff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChangePhoneActivity.goChangePhoneActivity(AccountSecurityActivity.this, 7);
            }
        });

        // The deletion row is shown only when getThirdUser returns 0 and accountType is 1; any
        // other combination hides it.
        if (UserInforUtils.getThirdUser(this) == 0 && accountType == 1) {
            binding.rlWriteOff.setVisibility(View.VISIBLE);
        } else {
            binding.rlWriteOff.setVisibility(View.GONE);
        }

        //accountType为3时隐藏第三方绑定
        if (accountType == 3) {
            binding.rlBoundQq.setVisibility(View.GONE);
            binding.rlBoundWx.setVisibility(View.GONE);
        } else {
            binding.rlBoundQq.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Makes the loading layer appear only on the first refresh; later refreshes triggered by
     * onResume run without it.
     */
    private boolean isFirst = true;

    //刷新数据
    private void freshDate() {
        // With no presenter, neither the progress layer nor the request happens, and isFirst stays
        // true.
        if (presenter != null) {
            if (isFirst) {
                showProgress();
                isFirst = false;
            }
            // The answer arrives in getSSOUserInfo, which overwrites the cached values and views
            // that onResume has just shown.
            presenter.getSSOUserInfo();
        }
    }

    @Override
    public void initUI(Bundle savedInstanceState) {
        binding.getRoot().findViewById(R.id.account_security_head)
                .findViewById(R.id.img_head_back)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
        ((TextView) binding.getRoot().findViewById(R.id.account_security_head)
                .findViewById(R.id.head_title)).setText("账号安全");

        // The WeChat and QQ names are shown from the cache once, at setup; phone and email are
        // shown again on every onResume, and getSSOUserInfo later replaces all four.
        setBindingMsg(UserInforUtils.getUserWxName(this), binding.tvWxName);
        setBindingMsg(UserInforUtils.getUserQqName(this), binding.tvQqName);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cached values are shown right away, so the rows hold text while the SSO request is still
        // pending.
        setBindingMsg(UserInforUtils.getUserPhone(this), binding.tvPhone);
        setBindingMsg(UserInforUtils.getUserEmail(this), binding.tvEmail);
        freshDate();
    }

    //设置绑定信息
    private void setBindingMsg(String content, TextView tv) {
        // Both null and empty content show the not_bound string.
        if (TextUtils.isEmpty(content)) {
            tv.setText(getResources().getString(R.string.not_bound));
        } else {
            tv.setText(content);
        }
    }

    /**
     * 是否解绑第三方账号
     */
    private void showUnboundDialog(int type) {
        // Outside touches and the back key do not close this dialog; only the two buttons
        // registered below do, through layer1.dismiss().
        Layer dialog = AnyLayer.dialog(this)
                .contentView(R.layout.dialog_common)
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .backgroundResource(R.drawable.bg_20)
                .backgroundBlurScale(0.2f)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(View target) {
                        return AnimatorHelper.createBottomAlphaInAnim(target);
                    }

                    @Override
                    public Animator createOutAnimator(View target) {
                        return AnimatorHelper.createBottomAlphaOutAnim(target);
                    }
                }).onClick((layer1, v) -> {
                    // fl_dialog_no is the button labelled "解除绑定" further down, so it triggers the
                    // unbind; fl_dialog_yes carries the cancel label and only dismisses.
                    if (v.getId() == R.id.fl_dialog_no) {
                        if (presenter != null) {
                            showProgress();
                            presenter.unboundQQWX(type);
                        }
                    } else {
                        //点击取消按钮取消dialog
                    }
                    layer1.dismiss();
                }, R.id.fl_dialog_yes, R.id.fl_dialog_no);
        dialog.show();
        TextView content = (TextView) dialog.getView(R.id.tv_dialog_content);
        TextView title = (TextView) dialog.getView(R.id.tv_dialog_title);
        TextView negative = (TextView) dialog.getView(R.id.tv_dialog_no);
        TextView positive = (TextView) dialog.getView(R.id.tv_dialog_yes);
        // The negative button is labelled as the unbind action, matching the click handler above,
        // which treats fl_dialog_no as the unbind action.
        negative.setText("解除绑定");
        positive.setText("取消");
        // Type 2 shows the WeChat message; any other type shows the QQ message.
        if (type == 2) {
            content.setText(getResources().getString(R.string.unbound_wx_msg));
        } else {
            content.setText(getResources().getString(R.string.unbound_qq_msg));
        }
        title.setText("解绑");
    }

    //微信授权返回值
    private void initRx2Bus() {
        // A successful WXEntry becomes a bind request with type 2 and the authorisation code; an
        // unsuccessful entry leads to no request.
        RxBus2.getInstance().toObservable(this, WXEntry.class).subscribe((entry -> {
            if (entry.isSuccess()) {
                showProgress();
                if (presenter != null) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("type", 2);//qq为1，微信为2
                    map.put("code", entry.getCode()); //授权码
                    map.put("isMobile", 1); //是否手机端
                    // Platform 2 is passed back to boundSuccess, where it selects the WeChat
                    // branch.
                    presenter.boundQQWX(map, 2);
                }
            } else if (entry.getCode().equals("login_cancel")) {

            }
        }));
    }

    @Override
    public void unboundSuccess(int platform) {
        // A Handler created with no arguments binds to the calling thread's Looper. The toast and
        // hiding of progress wait 500 ms, while the cache and label below are cleared at once.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                hideProgress();
                Toaster.show("解绑成功");
            }
        }, 500);
        // Platform 2 clears the WeChat name; any other value clears the QQ name.
        if (platform == 2) {
            UserInforUtils.putUserWxName(this, "");
            binding.tvWxName.setText(getResources().getString(R.string.not_bound));
        } else {
            UserInforUtils.putUserQqName(this, "");
            binding.tvQqName.setText(getResources().getString(R.string.not_bound));
        }
    }

    @Override
    public void boundSuccess(SSOResult result, int platform) {
        // Only the result code "Common.Success" updates anything; any other code leaves the cache
        // and the views unchanged.
        if (result.getCode().equals("Common.Success")) {
            // The data's toString is rewritten into JSON. For example, {nickName=abc, id=5}
            // becomes {"nickName":"abc", "id":"5"}. The parse succeeds only when the data prints
            // in that key=value form; otherwise the JSONException is printed and nothing is
            // stored.
            String jsonQQWXMsg = result.getData().toString()
                    .replace("{", "{\"").replaceAll(",\\s+", "\", \"")
                    .replace("=", "\":\"").replace("}", "\"}");
            try {
                JSONObject object = new JSONObject(jsonQQWXMsg);
                // Without a nickName key, no name is stored and no toast is shown.
                if (object.has("nickName")) {
                    String name = object.getString("nickName");
                    if (platform == 2) {
                        UserInforUtils.putUserWxName(this, name);
                        binding.tvWxName.setText(name);
                        Toaster.show("微信账号绑定成功");
                    } else {
                        UserInforUtils.putUserQqName(this, name);
                        binding.tvQqName.setText(name);
                        Toaster.show("QQ账号绑定成功");
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void getSSOUserInfo(SSOUserInfoBean bean) {
        // A null bean leaves every view and appealRespState exactly as they were.
        if (bean != null) {
            //手机号
            if (!TextUtils.isEmpty(bean.getPhone())) {
                // The server value replaces the cached one. An empty value is stored as "", so the
                // phone check on the QQ and WeChat rows then treats the account as having no
                // phone.
                UserInforUtils.putUserPhone(this, bean.getPhone());
                binding.tvPhone.setText(bean.getPhone());
            } else {
                UserInforUtils.putUserPhone(this, "");
                binding.tvPhone.setText(getResources().getString(R.string.not_bound));
            }

            //邮箱
            if (!TextUtils.isEmpty(bean.getEmail())) {
                UserInforUtils.putUserEmail(this, bean.getEmail());
                binding.tvEmail.setText(bean.getEmail());
            } else {
                UserInforUtils.putUserEmail(this, "");
                binding.tvEmail.setText(getResources().getString(R.string.not_bound));
            }

            //第三方登录
            List<SSOUserInfoBean.ThirdPartyRespsBean> partyBeans = bean.getThirdPartyResps();
            // For example, [QQ "a"] sets QQ to "a" and clears WeChat, while [QQ "a", WeChat "b"]
            // sets both and clears neither. Entries of any other type are skipped, so a list
            // holding only such an entry clears nothing.
            if (partyBeans != null && partyBeans.size() > 0) {
                for (int i = 0; i < partyBeans.size(); i++) {
                    SSOUserInfoBean.ThirdPartyRespsBean partyBean = partyBeans.get(i);
                    if (partyBean.getType() == 1) {
                        UserInforUtils.putUserQqName(this, partyBean.getNickname());
                        binding.tvQqName.setText(partyBean.getNickname());
                        if (partyBeans.size() == 1) {
                            UserInforUtils.putUserWxName(this, "");
                            binding.tvWxName.setText(getResources().getString(R.string.not_bound));
                        }
                    } else if (partyBean.getType() == 2) {
                        UserInforUtils.putUserWxName(this, partyBean.getNickname());
                        binding.tvWxName.setText(partyBean.getNickname());
                        if (partyBeans.size() == 1) {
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

            //换绑申请状态
            SSOUserInfoBean.CompanyAppealRespBean appealRespBean = bean.getCompanyAppealResp();
            // Appeal state is used only when take is 0 and accountType is 2; otherwise it resets
            // to -1, and the phone row uses its normal flow. A state outside 0 to 2 leaves both
            // the label and appealRespState unchanged.
            if (appealRespBean != null && appealRespBean.getTake() == 0 && accountType == 2) {
                if (appealRespBean.getState() == 0) {
                    binding.tvExamineType.setTextColor(getResources().getColor(R.color.c_fe744a));
                    binding.tvExamineType.setText("换绑审核中");
                    appealRespState = 0;
                } else if (appealRespBean.getState() == 1) {
                    binding.tvExamineType.setTextColor(getResources().getColor(R.color.colorAccent));
                    binding.tvExamineType.setText("换绑审核已通过，请点击");
                    appealRespState = 1;
                } else if (appealRespBean.getState() == 2) {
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
     * 实名认证
     */
    @Override
    public void getRealNameToken(RealNameTokenBean bean) {
        // A null bean opens nothing and shows no message.
        if (bean != null) {
            // The real-name page receives the token as a query parameter on the base address
            // returned by Api.IsCalneBex().
            String strUrl = Api.IsCalneBex() + "authenticate?token=" + bean.getToken();
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(strUrl));
            // The same handler check as the SSO appeal link: the chooser opens only when a browser
            // can resolve the URL.
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(Intent.createChooser(intent, "请选择浏览器"));
            } else {
                Toaster.show("链接错误或无浏览器");
            }
        }
    }

    @Override
    public void uploadFileSuccess() {
        // Shows the toast, then removes the loading layer.
        ToastUtils.show("日志上传成功");
        hideProgress();
    }

    /**
     * 实名认证
     */
    public void getRealName() {
        // The verification dialog cannot be dismissed by an outside touch or the back key; only
        // its buttons close it.
        Layer dialog = AnyLayer.dialog(this)
                .contentView(R.layout.pop_real_name)
                .backgroundColorInt(getResources().getColor(R.color.dialog_bg))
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
                .onClickToDismiss(R.id.fl_dialog_no)
                .onClick((layer1, v) -> {
                    // Reads the account type again instead of using the field. For type 3, the
                    // confirm button only closes the dialog.
                    int accountType = UserInforUtils.getAccountType(this);
                    if (presenter != null && accountType != 3) {
                        Intent intent = new Intent(this, RealNameListActivity.class);
                        startActivity(intent);
                    }
                    layer1.dismiss();
                }, R.id.fl_dialog_yes);
        dialog.show();
        TextView content = (TextView) dialog.getView(R.id.tv_dialog_content);
        TextView positive = (TextView) dialog.getView(R.id.tv_dialog_yes);
        int accountType = UserInforUtils.getAccountType(this);
        // For account type 3, the cancel button is hidden and the alternative texts are used, so
        // the single remaining button just dismisses the dialog.
        if (accountType == 3) {
            content.setText(getResources().getString(R.string.real_name_dialog_sub_msg));
            FrameLayout negative = (FrameLayout) dialog.getView(R.id.fl_dialog_no);
            negative.setVisibility(View.GONE);
            positive.setText(getResources().getString(R.string.real_name_dialog_sub_yes));
        } else {
            content.setText(getResources().getString(R.string.real_name_dialog_msg));
            positive.setText(getResources().getString(R.string.real_name_dialog_yes));
        }
    }

    //QQ登录返回，微信不用
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only these two request codes are forwarded to the Tencent SDK with the same
        // loginListener used for the login; every result still reaches super.
        if (requestCode == 11101 || requestCode == 10102) {
            Tencent.onActivityResultData(requestCode, resultCode, data, loginListener);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public Model createModel() {
        // An empty anonymous Model satisfies the base class's type parameter.
        return new Model() {
        };
    }

    @Override
    public AccountSecurityView createView() {
        // The activity itself is the view on which the presenter calls the bind, unbind and
        // user-info callbacks.
        return this;
    }

    @Override
    public AccountSecurityPresenter createPresenter() {
        return new AccountSecurityPresenter();
    }

    @Override
    public void showToast(String message) {
        Toaster.show(message);
    }

    @Override
    public void showProgress() {
        // Both progress methods map to showLoadingLayer, with true to show the layer and false to
        // hide it.
        showLoadingLayer(true);
    }

    @Override
    public void hideProgress() {
        showLoadingLayer(false);
    }

    @Override
    public void showLoadFailMsg(Throwable e) {
        // Shows only the throwable's message as a toast.
        Toaster.show(e.getMessage());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public LifecycleOwner createLifecycle() {
        // The activity is its own lifecycle owner for the base class.
        return this;
    }

}
