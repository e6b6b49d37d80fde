/*
 * Sets up the one-tap phone login page of the gateway auth SDK around a PhoneNumberAuthHelper
 * given to the constructor. configAuthPage registers a click listener for the SDK's event codes
 * and replaces custom views with an "other login method" button that closes the page. It then
 * builds the page style: privacy links on the API server, a slogan chosen by carrier, dp offsets
 * for each element and portrait or landscape orientation. clean detaches listeners and custom
 * configs and nulls both fields, so it must come after any use of configAuthPage or
 * initSwitchView.
 */
package com.calnebex.ui.login;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mobile.auth.gatewayauth.AuthRegisterViewConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.AuthUIControlClickListener;
import com.mobile.auth.gatewayauth.CustomInterface;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.nirvana.tools.core.AppUtils;
import com.sylelio.baselibrary.toast.ToastUtils;
import com.sylelio.utils.QJL;
import com.sylelio.utils.QJUtils;
import com.sylelio.utils.ResUtil;
import com.calnebex.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 授权一体化授权界面配置
 */
public class FullPortConfig {
    /**
     * Log tag for the QJL messages from the click listener.
     */
    private final String TAG = "FullPortConfig";
    /**
     * Used to create the switch view and read the package name; null after clean.
     */
    public Context mContext;
    //一键登录类
    public PhoneNumberAuthHelper mAuthHelper;

    /**
     * 构造
     */
    public FullPortConfig(Context context, PhoneNumberAuthHelper helper) {
        this.mContext = context;
        this.mAuthHelper = helper;
    }

    /**
     * 清理
     */
    public void clean() {
        // After this, configAuthPage and initSwitchView would throw NullPointerException because
        // both fields are null.
        this.mContext = null;
        if (mAuthHelper != null) {
            mAuthHelper.setUIClickListener(null);
            mAuthHelper.setActivityResultListener(null);
            //移除自定义view配置
            mAuthHelper.removeAuthRegisterViewConfig();
            //移除xml资源配置
            mAuthHelper.removeAuthRegisterXmlConfig();
        }
        mAuthHelper = null;
    }

    /**
     * 添加切换到其他登录方式按钮
     */
    protected View initSwitchView(int offsetY) {
        // Full-width 48dp bar with 25dp side margins and a top margin of offsetY dp;
        // configAuthPage passes 420, converted with ResUtil.dp2px.
        TextView mTextView = new TextView(mContext);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                ResUtil.dp2px(48));
        layoutParams.setMargins(ResUtil.dp2px(25), ResUtil.dp2px(offsetY), ResUtil.dp2px(25), 0);
        // -1 equals RelativeLayout.TRUE, so the rule is switched on.
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
        mTextView.setText("其他登录方式");
        mTextView.setTextColor(Color.parseColor("#1C2028"));
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        mTextView.setGravity(Gravity.CENTER);
        mTextView.setBackgroundResource(R.drawable.shape_rectangle_8_fff_solid_edf0f5);
        mTextView.setLayoutParams(layoutParams);
        return mTextView;
    }

    /**
     * 授权页面配置
     */
    public void configAuthPage() {
        //设置授权界面点击事件监听
        mAuthHelper.setUIClickListener(new AuthUIControlClickListener() {
            @Override
            public void onClick(String code, Context context, String jsonString) {
                // Stays null when the SDK passes an empty string and becomes an empty object on a
                // parse error, in which case optBoolean reads false and optString reads "".
                JSONObject jsonObj = null;
                try {
                    if (!TextUtils.isEmpty(jsonString)) {
                        jsonObj = new JSONObject(jsonString);
                    }
                } catch (JSONException e) {
                    jsonObj = new JSONObject();
                }
                switch (code) {
                    //点击授权页默认样式的返回按钮
                    case "700000":
                        QJL.e(TAG, "点击了授权页默认返回按钮");
                        // Hides the SDK's loading state before closing the page.
                        mAuthHelper.hideLoginLoading();
                        mAuthHelper.quitLoginPage();
                        break;
                    //点击授权页默认切换其他登录方式
                    case "700001":
                        QJL.e(TAG, "点击了授权页默认切换其他登录方式");
                        break;
                    //点击授权页默认样式的登录按钮
                    case "700002":
                        // A false or missing "isChecked" shows the agreement toast; when it is
                        // checked nothing more is done here.
                        if (!jsonObj.optBoolean("isChecked")) {
                            //未同意协议
                            ToastUtils.show("请仔细阅读并勾选\"我已阅读并同意《示例云用户服务协议》和《隐私协议》\"");
                        }
                        break;
                    //点击授权页checkbox选中与未选中的状态
                    case "700003":
                        QJL.e(TAG, "checkbox状态变为" + jsonObj.optBoolean("isChecked"));
                        break;
                    //点击授权页协议
                    case "700004":
                        QJL.e(TAG, "点击协议，name: " + jsonObj.optString("name") + ", url: " + jsonObj.optString("url"));
                        break;
                    //用户调用userControlAuthPageCancel后使用左上角返回按钮返回交由sdk接入方控制
                    case "700010":
                        QJL.e(TAG, "用户调用userControlAuthPageCancel后使用左上角返回按钮返回交由sdk接入方控制");
                        // Both 700010 and 700011 close the page, as 700000 does, but without
                        // hiding the loading state first.
                        mAuthHelper.quitLoginPage();
                        break;
                    //用户调用userControlAuthPageCancel后使用物理返回键返回交由sdk接入方控制
                    case "700011":
                        QJL.e(TAG, "用户调用userControlAuthPageCancel后使用物理返回键返回交由sdk接入方控制");
                        mAuthHelper.quitLoginPage();
                        break;
                    default:
                        break;
                }
            }
        });
        // Removing both configs first keeps repeated calls from stacking duplicate custom views or
        // keeping older ones.
        mAuthHelper.removeAuthRegisterXmlConfig();
        mAuthHelper.removeAuthRegisterViewConfig();
        //添加自定义view，切换其他登录方式
        mAuthHelper.addAuthRegistViewConfig("switch_msg", new AuthRegisterViewConfig.Builder()
                //切换其他登陆方式
                .setView(initSwitchView(420))
                .setRootViewId(0)
                .setCustomInterface(new CustomInterface() {
                    @Override
                    public void onClick(Context context) {
                        //其他登录方式
                        mAuthHelper.quitLoginPage();
                    }
                })
                .build());
        //设置授权页竖屏or横屏
        int screenOrientation = QJUtils.isPad() ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        AppUtils.getPackageName(mContext);
        //cm,cn,ct获取
        String currentCarrierName = mAuthHelper.getCurrentCarrierName();
        String logoImgPath = "authentication_logo";
        // Both agreement pages are built on Api.server(), so they follow whatever server that
        // returns.
        String appPrivacy1 = "《示例云用户服务协议》", appPrivacy1Url = com.calnebex.api.Api.server() + "/doc/publicCloud/user-agreement-2.0.html";
        String appPrivacy2 = "《隐私协议》", appPrivacy2Url = com.calnebex.api.Api.server() + "/doc/publicCloud/privacy-policy-phone.html";
        // Carrier code to slogan, e.g. "CTCC" gives the China Telecom slogan and any other code
        // gives the default text.
        String slogan = getCarrierName(currentCarrierName);
        // Vertical offsets in dp stack the page: logo at 80 (48 high), number at 260, slogan at
        // 312, login button at 360 (48 high, ending at 408), the switch view at 420 and the
        // privacy bar at 495, so moving one needs a check against its neighbours.
        AuthUIConfig authUIConfig = new AuthUIConfig.Builder()
                .setAppPrivacyOne(appPrivacy1, appPrivacy1Url)  //设置协议一内容及跳转链接
                .setAppPrivacyTwo(appPrivacy2, appPrivacy2Url)  //设置协议二内容及跳转链接
                //隐私条款未选中状态下载的图片
                .setUncheckedImgDrawable(ResUtil.getDrawable(R.mipmap.user_agreement_check_un))
                // 隐私条款选中状态下载的图片
                .setCheckedImgDrawable(ResUtil.getDrawable(R.mipmap.user_agreement_check_en))
                .setAppPrivacyColor(Color.parseColor("#383A3F"), Color.parseColor("#09BD72"))  //设置隐私条款的两种颜色
                .setCheckBoxHeight(12)  //checkbox的高度，单位dp
                .setCheckBoxWidth(12)//checkbox的宽度, 单位dp
                .setPrivacyOffsetY(495)  //协议栏相对于导航栏下边缘y偏移，单位dp
                .setProtocolGravity(Gravity.LEFT)//设置协议的显示位置
                .setSwitchAccHidden(true)   //隐藏列表页面的切换账号按钮
                .setLogBtnToastHidden(true)  //隐藏登录点击时的提示Toast
                .setNavReturnHidden(true)   //隐藏导航返回按钮
                .setNavHidden(true)//隐藏导航栏

                .setStatusBarColor(Color.parseColor("#d9f5f8"))//本页状态栏颜色
                .setWebViewStatusBarColor(Color.parseColor("#ffffff"))//网页状态栏颜色

                .setNavText("")  //导航栏文字内容
                .setLightColor(true)    //代表是否为白底黑字，false则反之
                .setBottomNavColor(Color.TRANSPARENT)//授权页底部导航栏颜色
                .setWebNavTextSizeDp(17) //设置协议顶部标题栏(导航栏)标题字号

                .setProtocolAction("qjcloud.webView")  //点击协议时跳转的action

                .setPackageName("com.calnebex")
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")

                .setPageBackgroundPath("authentication_background_color")
                // 授权页logo
                .setLogoImgPath(logoImgPath)
                .setLogoWidth(172)   //设置logo宽度，hidden时不可用。单位为dp
                .setLogoHeight(48)  //设置logo高度，hidden时不可用。单位为dp
                .setLogoScaleType(ImageView.ScaleType.CENTER_CROP)  //设置logo缩放样式。
                .setLogoOffsetY(80)  //设置logo控件相对于导航栏上边框的y偏移。单位为dp
                .setNumberColor(Color.parseColor("#1C2028"))  //设置授权页面手机号码文字颜色
                // 授权页手机号码字体大小
                .setNumberSizeDp(38)
                .setNumFieldOffsetY(260)  //设置号码栏相对于导航栏下边缘y偏移。单位为dp
                .setSloganText(slogan)  //授权页品牌文字
                .setSloganTextColor(Color.parseColor("#7C8392"))  //授权页品牌文字颜色
                .setSloganTextSizeDp(12) //设置授权页品牌文字字号
                .setSloganOffsetY(312)  //设置slogan控件相对于导航栏下边缘y偏移。单位为dp
                .setLogBtnText("一键登录")
                .setLogBtnTextColor(Color.parseColor("#ffffff"))
                .setLogBtnTextSizeDp(14)
                .setLogBtnHeight(48)
                .setLogBtnMarginLeftAndRight(25)
                .setLogBtnBackgroundPath("qj_new_login_btn_bg") //设置登录按钮的背景
                .setLogBtnOffsetY(360)  //设置登录按钮相对于导航栏下边缘y偏移。单位为dp。
                //授权页横竖屏适配
                .setScreenOrientation(screenOrientation)
                .create();
        // Nothing on the page changes until this config is applied.
        mAuthHelper.setAuthUIConfig(authUIConfig);
    }

    /**
     * currentCarrierName must not be null, since a switch on a null String throws
     * NullPointerException.
     */
    private String getCarrierName(String currentCarrierName) {
        String slogan;
        switch (currentCarrierName) {
            case "CMCC":
                slogan = "中国移动提供认证服务";
                break;
            case "CUCC":
                slogan = "中国联通提供认证服务";
                break;
            case "CTCC":
                slogan = "中国电信提供认证服务";
                break;
            default:
                slogan = "示例云一键上云更高效";
                break;
        }
        return slogan;
    }
}
