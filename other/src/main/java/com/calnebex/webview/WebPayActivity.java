/*
 * Hosts a WebView that loads the URL passed to goWebPayActivity and exposes an AndroidToJs bridge
 * named CallAndroid. Through it the page can start Alipay or WeChat payments, ask whether either
 * app is installed, and leave. Alipay runs payV2 on a pool thread and posts its result map to
 * MyHandler, which maps the status to a success or failure message. WeChat results arrive through
 * the listener set on WechatUtils in onResume. Both paths end in evaluateJavascript calls to page
 * functions such as androidPaySuccess and androidPayFailed. onDestroy detaches the WeChat
 * listener, handler, presenter and bridge before destroying the WebView.
 */
package com.calnebex.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import androidx.lifecycle.LifecycleOwner;

import com.alipay.sdk.app.PayTask;
import com.calnebex.api.Api;
import com.calnebex.bean.PayDescBean;
import com.calnebex.bean.RealNameTokenBean;
import com.calnebex.bean.Result;
import com.calnebex.bean.UserInfoBean;
import com.calnebex.bean.WxOrderBean;
import com.calnebex.databinding.ActivityPayWebviewBinding;
import com.calnebex.paymanage.PayManagePresenter;
import com.calnebex.paymanage.PayManageView;
import com.calnebex.paymvp.PayResult;
import com.calnebex.utils.ThreadPoolUtils;
import com.calnebex.utils.Utils;
import com.calnebex.view.BaseActivity;
import com.calnebex.wxapi.WechatSignUtils;
import com.calnebex.wxapi.WechatUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.lang.ref.SoftReference;
import java.util.Map;

/**
 * web支付页面
 * 接收 H5 发起的微信/支付宝支付请求，在 android 端调起支付，并把支付结果回调给 H5。
 */

public class WebPayActivity extends BaseActivity<WebViewModel, WebviewView, WebViewPresenterImp> implements WebviewView, PayManageView, AndroidToJsListener {
    /**
     * Intent extra key for the page URL; written by goWebPayActivity and read in initUI.
     */
    private static final String WEB_URL = "web_url";
    private ActivityPayWebviewBinding binding;
    private WechatUtils wechatUtils;
    private MyHandler myHandler;
    /**
     * Message.what tag for Alipay results that setAliPay sends to MyHandler.
     */
    private final int SDK_PAY_FLAG = 2;
    private PayManagePresenter payManagePresenter;
    /**
     * Kept so onDestroy can clear the bridge's reference to this activity.
     */
    private AndroidToJs androidToJs;

    @Override
    public View getLayoutId() {
        // Also stores the binding that initUI and all later WebView calls read.
        binding = ActivityPayWebviewBinding.inflate(LayoutInflater.from(this));
        return binding.getRoot();
    }

    /**
     * Starts this activity with the page URL stored under WEB_URL.
     */
    public static void goWebPayActivity(Context context, String url){
        Intent intent = new Intent(context, WebPayActivity.class);
        intent.putExtra(WEB_URL, url);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        // A no-argument Handler binds to the current thread's Looper, here the main thread. Alipay
        // results posted from pool threads are therefore handled on the UI thread.
        myHandler = new MyHandler(this);
        wechatUtils = WechatUtils.getInstance();
        // In this class the presenter is used only by onDestroy; the PayManageView callbacks at
        // the end are empty.
        payManagePresenter = new PayManagePresenter(this, this);
    }

    @Override
    public void initUI() {
        // Settings, client and bridge are applied before loadUrl below, so the first page already
        // sees CallAndroid and the extended user agent.
        initWebView();
        String url = getIntent().getStringExtra(WEB_URL);
        // On tablets wider than 750 pixels the WebView is narrowed to 750 and centred. For
        // example, a 1920-pixel-wide screen leaves (1920 - 750) / 2 = 585 pixels on each side.
        if (Utils.isPad(this) && getResources().getDisplayMetrics().widthPixels > 750) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.webview.getLayoutParams();
            params.width = 750;
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            binding.webview.setLayoutParams(params);
        }
        binding.webview.loadUrl(url);
        Log.e(TAG, "===== url = " + url);
    }


    private void initWebView() {
        // 实例化 WebSettings 类的对象，用于设置 WebView 的各种属性
        WebSettings webSettings = binding.webview.getSettings();
        // App-cache directory inside the app's cache dir, passed to setAppCachePath below.
        String cacheDirPath = getCacheDir().getAbsolutePath() + "/appCache";
        // 是否使用JavaScript脚本，默认值为false
        webSettings.setJavaScriptEnabled(true);
        // 是否启用本地DOM存储 API（默认值false）
        webSettings.setDomStorageEnabled(true);
        // 是否使用view port（默认值false）
        webSettings.setUseWideViewPort(true);
        // 页面加载模式 - 以 overview 模式加载页面，可以缩小内容以适应屏幕宽度（默认值false）
        webSettings.setLoadWithOverviewMode(true);
        // 是否支持缩放（默认值true）
        webSettings.setSupportZoom(true);
        // 是否使用内置缩放机制（默认值false）
        webSettings.setBuiltInZoomControls(true);
        // 是否显示缩放控件（默认值true）
        webSettings.setDisplayZoomControls(false);
        // WebView 布局算法
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 查询是否支持多窗口（返回值未使用）
        webSettings.supportMultipleWindows();
        //是否在 WebView 内部启用文件访问
        webSettings.setAllowFileAccess(true);
        // 元素第一次获取焦点时是否自动获取焦点
        webSettings.setNeedInitialFocus(true);
        // 是否允许 JS 自动打开窗口（默认值false）
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 是否自动加载图片（默认值true）
        webSettings.setLoadsImagesAutomatically(true);
        // 默认支持的编码格式
        webSettings.setDefaultTextEncodingName("utf-8");
        //设置 WebView 的缓存模式
        /**
         * LOAD_CACHE_ELSE_NETWORK  使用本地缓存或网络加载：缓存可访问直接使用，不可访问使用网络
         * LOAD_NO_CACHE  不使用缓存，只从网络获取数据
         * LOAD_DEFAULT	默认缓存机制：遵从http协议默认的缓存机制
         * LOAD_CACHE_ONLY	不使用网络，只从缓存中读取数据
         */
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // 启用或禁用数据库存储功能（默认值false）
        webSettings.setDatabaseEnabled(true);
        //启用或禁用 WebView 应用程序缓存功能
        webSettings.setAppCacheEnabled(true);
        //设置应用程序缓存文件路径
        webSettings.setAppCachePath(cacheDirPath);
        // UA 末尾追加 Android 标识，便于 h5 页面识别
        webSettings.setUserAgentString(webSettings.getUserAgentString() + ";calnebex_Android");
        // Https 页面中混合 Http 内容时使用兼容模式
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // Keeps http and https navigation inside this WebView and hands every other scheme to the
        // system. Shows the loading layer when a page starts and hides it when it finishes.
        binding.webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.e(TAG, "==== url " + url);
                // Returning false lets the WebView handle a null URL itself.
                if (url == null) return false;
                try {
                    // Other schemes open through ACTION_VIEW. If no installed app handles the
                    // scheme, startActivity throws and the catch still returns true, so the
                    // WebView never tries to load it.
                    if (!url.startsWith("http://") && !url.startsWith("https://")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        return true;
                    }
                } catch (Exception e) {
                    // 防止crash (如果手机上没有安装处理某个scheme开头的url的APP, 会导致crash)
                    return true;
                }
                // Web links load in this same WebView instead of an external browser.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                showLoading();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                showLoadingLayer(false);
            }
        });

        // 添加与JS交互的对象
        androidToJs = new AndroidToJs(this);
        // Page scripts reach the bridge as window.CallAndroid, for example
        // CallAndroid.setAliPayMsg(orderString).
        binding.webview.addJavascriptInterface(androidToJs, "CallAndroid");
    }

    @Override
    public void setAliPay(String aliPayMsg) {
        // payV2 blocks until Alipay returns, so it runs on a pool thread. The result map travels
        // to MyHandler in a Message tagged SDK_PAY_FLAG.
        ThreadPoolUtils.getInstance().execute(() -> {
            PayTask alipay = new PayTask(WebPayActivity.this);
            alipay.getVersion();
            Map<String, String> result = alipay.payV2(aliPayMsg, true);
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            // onDestroy nulls myHandler, so reading it once into a local drops a result that
            // arrives after destruction instead of throwing.
            MyHandler handler = myHandler;
            if (handler != null) {
                handler.sendMessage(msg);
            }
        });
    }

    @Override
    public void setWXPay(WxOrderBean wxOrderBean) {
        // Builds and sends the WeChat PayReq off the bridge thread. The outcome comes back later
        // through the WechatUtils listener set in onResume.
        ThreadPoolUtils.getInstance().execute(() -> {
            startIWXAPI(wxOrderBean.getNoncestr(), wxOrderBean.getSign(), wxOrderBean.getPrepayid(), wxOrderBean.getPartnerid(), wxOrderBean.getAppid(), wxOrderBean.getPackageValue(), wxOrderBean.getTimestamp());
        });
    }

    @Override
    public void checkAliPay() {
        // This runs on the bridge's calling thread, while evaluateJavascript must run on the UI
        // thread, hence runOnUiThread.
        boolean isExist = Utils.checkAliPayInstalled(this);
        runOnUiThread(() -> alipayExistCallBack(isExist));
    }

    @Override
    public void checkWXPay() {
        boolean isExist = WechatSignUtils.isWXAppInstalledAndSupported(this);
        runOnUiThread(() -> wechatExistCallBack(isExist));
    }

    @Override
    public void exitPage() {
        // canGoBack and goBack touch the WebView, so they run on the UI thread. The page goes back
        // one history entry, and the activity closes only when no history is left.
        this.runOnUiThread(new Runnable(){

            public void run(){
                if (binding.webview.canGoBack()) {
                    binding.webview.goBack();
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    public void finishPage() {
        finish();
    }

    /**
     * Factory hooks that the base class calls to build its model, view and presenter; the activity
     * serves as both view and lifecycle owner.
     */
    @Override
    public WebViewModel createModel() {
        return new WebViewModelImp();
    }

    @Override
    public WebViewPresenterImp createPresenter() {
        return new WebViewPresenterImp();
    }

    @Override
    public WebviewView createView() {
        return this;
    }

    @Override
    public LifecycleOwner createLifecycle() {
        return this;
    }

    //启动IWXAPI调起微信支付
    private void startIWXAPI(String nonce_str, String sign, String prepay_id, String partnered, String appID, String packageValue, String timeStamp) {
        // Order fields are copied one-to-one into the request; sign is passed through unchanged,
        // and nothing here computes it.
        PayReq req = new PayReq();
        req.appId = appID;
        req.partnerId = partnered;
        req.prepayId = prepay_id;
        req.packageValue = packageValue;
        req.nonceStr = nonce_str;
        req.timeStamp = timeStamp;
        req.sign = sign;
        //启动微信支付
        wechatUtils.sendReq(this, req);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the WebView's scripts and timers paused in onPause.
        binding.webview.onResume();
        // A listener is set only when none exists, so an existing listener is not replaced;
        // onDestroy clears it again.
        if (wechatUtils != null && wechatUtils.getListener() == null) {
            wechatUtils.setListener(baseResp -> {
                // errCode 0 reports success, -1 failure and -2 cancellation. Any other code sends
                // nothing to the page.
                switch (baseResp.errCode) {
                    case 0:
                        paySuccessCallBack("支付成功");
                        break;
                    case -1:
                        payFailedCallBack("支付失败");
                        break;
                    case -2:
                        payFailedCallBack("支付已取消");
                        break;
                }
            });
        }
    }

    // 转义后放入 JS 单引号字符串，避免消息内容破坏脚本
    private static String escapeForJs(String parm) {
        // A null message becomes the JS text 'null' once callers wrap it in quotes.
        if (parm == null) {
            return null;
        }
        // Backslashes are escaped first, so the backslashes added for quotes and line breaks are
        // not doubled. For example, it's becomes it\'s.
        return parm.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }

    public void paySuccessCallBack(String parm) {
        // Runs androidPaySuccess('<message>') in the page; the value returned by the script is
        // ignored.
        binding.webview.evaluateJavascript("javascript:androidPaySuccess(" + "'" + escapeForJs(parm) + "'" + ")", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                //此处为 js 返回的结果
            }
        });
    }

    public void payFailedCallBack(String parm) {
        // Same pattern as the success callback; it carries the failure or cancel text, or Alipay's
        // memo.
        binding.webview.evaluateJavascript("javascript:androidPayFailed(" + "'" + escapeForJs(parm) + "'" + ")", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                //此处为 js 返回的结果
            }
        });
    }

    public void wechatExistCallBack(boolean isExist) {
        // The boolean arrives as the string 'true' or 'false', not a JS boolean, so the page must
        // compare text.
        binding.webview.evaluateJavascript("javascript:androidWechatExist(" + "'" + isExist + "'" + ")", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                //此处为 js 返回的结果
            }
        });
    }


    public void alipayExistCallBack(boolean isExist) {
        binding.webview.evaluateJavascript("javascript:androidAlipayExist(" + "'" + isExist + "'" + ")", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                //此处为 js 返回的结果
            }
        });
    }


    /**
     * Receives Alipay result maps on the main thread and turns them into page callbacks on the
     * outer activity.
     */
    private class MyHandler extends Handler {
        private final SoftReference<Activity> mActivity;

        private MyHandler(Activity activity) {
            mActivity = new SoftReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {

            // Drops the message once the referenced activity has been collected.
            if (mActivity.get() == null) {
                return;
            }
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        paySuccessCallBack("支付成功");
                    } else {
                        // 6001 is reported as a cancellation; any other non-9000 status forwards
                        // the memo text from the result.
                        if (TextUtils.equals(resultStatus, "6001")) {
                            //取消支付
                            payFailedCallBack("支付已取消");
                        } else {
                            payFailedCallBack(payResult.getMemo());
                        }
                    }
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    }

    private void showLoading() {
        showLoadingLayer(true);
    }

    //点击返回上一页面而不是退出浏览器
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // If the current URL is contained in the value returned by Api.IsSyleLioAccount(), history
        // navigation is skipped and the key goes to default handling.
        String url = binding.webview.getUrl();
        if (url != null && Api.IsSyleLioAccount().contains(url)) {
            return super.onKeyDown(keyCode, event);
        }

        // Otherwise Back steps the WebView back one page while it has history, and leaves the
        // activity only when none remains.
        if (keyCode == KeyEvent.KEYCODE_BACK && binding.webview.canGoBack()) {
            binding.webview.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the WebView's scripts and timers while the screen is hidden.
        binding.webview.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // WechatUtils is a shared instance from getInstance. Clearing its listener stops WeChat
        // results from reaching this destroyed activity.
        if (wechatUtils != null) {
            wechatUtils.setListener(null);
            wechatUtils = null;
        }
        if (myHandler != null) {
            // Removes pending Alipay results and nulls the field, so a late pool task finds no
            // handler and drops its result.
            myHandler.removeMessages(SDK_PAY_FLAG);
            myHandler = null;
        }

        if (payManagePresenter != null) {
            payManagePresenter.destroy();
        }
        if (androidToJs != null){
            // After this, page calls into the bridge do nothing.
            androidToJs.clean();
        }
        // Cache and history are cleared before destroy; the WebView cannot be used afterwards.
        binding.webview.clearCache(true);
        binding.webview.clearHistory();
        binding.webview.destroy();
    }

    /**
     * The PayManageView and base view callbacks from here on are empty; this screen reports
     * payment results only through the page.
     */
    @Override
    public void getRealName() {

    }

    @Override
    public void addVirtual(Result<Object> result) {

    }

    @Override
    public void payDataDisk(Result<Object> result, int orderId) {

    }

    @Override
    public void payDiskFail(int orderId) {

    }

    @Override
    public void getOrderPay(Result<Object> result, int id) {

    }

    @Override
    public void getPayFail(int id, String response, String orderId) {

    }

    @Override
    public void getNatureEndTime(long endTime) {

    }

    @Override
    public void getPayDescByType(PayDescBean payDescBean) {

    }

    @Override
    public void getRealNameToken(RealNameTokenBean o) {

    }

    @Override
    public void updateInfo(UserInfoBean o) {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showLoadFailMsg(Throwable throwable) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }
}
