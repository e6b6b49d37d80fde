/*
 * Hosts a web payment page in a WebView and lets the page's script start native Alipay or WeChat
 * payments, then reports each outcome back to the page. The activity is registered as the listener
 * of the AndroidToJs object exposed to the page as "CallAndroid", and receives payment requests
 * through the setAliPay, setWXPay, checkAliPay, checkWXPay, exitPage and finishPage overrides.
 * Alipay runs PayTask.payV2 on a pool thread and posts its result map to MyHandler on the main
 * looper. WeChat results arrive through the WechatUtils listener set in onResume. Both paths end
 * by calling a JavaScript function such as androidPaySuccess or androidPayFailed through
 * evaluateJavascript, and onDestroy tears down every piece set up in initData and initWebView.
 */
package com.calnebex.ui.paymanage

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout
import androidx.lifecycle.LifecycleOwner
import com.alipay.sdk.app.PayTask
import com.sylelio.utils.QJUtils
import com.sylelio.utils.ThreadPoolUtils
import com.calnebex.api.Api
import com.calnebex.bean.PayDescBean
import com.calnebex.bean.RealNameTokenBean
import com.calnebex.bean.Result
import com.calnebex.bean.UserInfoBean
import com.calnebex.bean.WxOrderBean
import com.calnebex.databinding.ActivityPayWebviewBinding
import com.calnebex.view.BaseActivity
import com.calnebex.wxapi.WechatSignUtils
import com.calnebex.wxapi.WechatUtils
import com.rayvision.core.log.L
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayReq
import java.lang.ref.SoftReference

/**
 * Implements WebviewView for the BaseActivity model/view/presenter wiring, plus PayManageView and
 * AndroidToJsListener; most PayManageView callbacks are left empty because this screen only
 * launches payments and reports their results.
 */
class WebPayActivity : BaseActivity<WebViewModel, WebviewView, WebViewPresenterImp>(),WebviewView,
        PayManageView,AndroidToJsListener {

    private lateinit var binding: ActivityPayWebviewBinding
    /**
     * Created in initData and set to null in onDestroy; an Alipay result posted after that is
     * dropped because sendMessage is reached only through the safe call.
     */
    private var mHandler: MyHandler? = null
    /**
     * Used both as the what of Alipay result messages and to remove any still-pending ones in
     * onDestroy.
     */
    private val SDK_PAY_FLAG = 2
    private var wechatUtils : WechatUtils? = null
    /**
     * Built in initData with this activity as both context and view, and released by destroy() in
     * onDestroy.
     */
    private var presenter : PayManagePresenter? = null
    private var androidToJs:AndroidToJs ? =null

    override fun getLayoutId(): View = ActivityPayWebviewBinding.inflate(LayoutInflater.from(this))
            .also { binding = it }.root

    override fun initData() {
        mHandler = MyHandler(this)
        wechatUtils = WechatUtils.getInstance()
        presenter = PayManagePresenter(this,this)
    }

    override fun initUI(savedInstanceState: Bundle?) {
        initWebView()
        val url = intent?.getStringExtra(WEB_URL)
        L.i(TAG,"init web url=",url)
        // On a tablet whose screen is wider than 750 px, the WebView is narrowed to 750 px and
        // centred; for example, a 1200 px screen leaves 225 px on each side. The cast requires the
        // WebView's parent to be a RelativeLayout.
        if(QJUtils.isPad()){
            if(resources.displayMetrics.widthPixels>750){
                val layoutParams = binding.webview.layoutParams as RelativeLayout.LayoutParams
                layoutParams?.width = 750
                layoutParams?.addRule(RelativeLayout.CENTER_HORIZONTAL)
                binding.webview.layoutParams = layoutParams
            }
        }
        // The URL is the WEB_URL extra written by goWebPayActivity.
        binding.webview.loadUrl(url!!)
    }

    private fun initWebView(){
        val settings = binding.webview.settings
        settings.javaScriptEnabled = true//启用js功能
        settings.domStorageEnabled = true //打开本地缓存提供JS调用,至关重要
        // 将图片调整到适合WebView的大小
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true // 适配大小屏幕
        settings.setSupportZoom(true) //support zoom

        /** 缩放操作 */
        settings.builtInZoomControls = true // 设置内置的缩放控件。若为false，则该WebView不可缩放
        settings.displayZoomControls = false // 隐藏原生的缩放控件

        //支持内容重新布局,一共有四种方式
        //默认的是NARROW_COLUMNS
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
        //让webview支持多窗口
        settings.supportMultipleWindows()
        // 设置在WebView内部是否允许访问文件
        settings.allowFileAccess = true
        settings.setNeedInitialFocus(true)
        //支持通过JS打开新窗口
        settings.javaScriptCanOpenWindowsAutomatically = true
        //支持自动加载图片
        settings.loadsImagesAutomatically = true
        //设置默认的字符编码
        settings.defaultTextEncodingName = "utf-8"
        settings.databaseEnabled = true


        // 在原有的ua后面添加自定义的ua标识
        val userAgent = settings.userAgentString
        // Keeps the default user agent and appends ";calnebex_Android", which gives the page a
        // marker for the in-app WebView.
        settings.userAgentString = "$userAgent;calnebex_Android"

        //设置http和https混合模式
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

        // Routes navigation: links with a scheme other than http or https go to the system, and
        // http or https links stay in this WebView.
        binding.webview.webViewClient = object: WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                val url = request?.url?.toString()
                Log.e(TAG,"==== url $url")
                if(url==null) return false
                try {
                    // A custom-scheme link is handed to the system with ACTION_VIEW. If no app can
                    // handle it, startActivity throws, and the catch still returns true so the
                    // WebView does not try to load the link itself.
                    if(!url.startsWith("http://") && !url.startsWith("https://")){
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        startActivity(intent)
                        return true
                    }
                    view?:return true
                } catch (e: Exception) {
                    return true
                }
                // Loading the URL here and returning true keeps http or https navigation inside
                // this WebView instead of opening an external browser.
                view?.loadUrl(url)
                return true
            }

            //页面开始加载
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                // The loading layer is shown at each page start and hidden in onPageFinished, so a
                // chain of redirects may toggle it several times.
                showLoading()
            }

            //页面加载完毕
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                showLoadingLayer(false)
            }
        }

        androidToJs = AndroidToJs(this)
        // Page scripts reach the bridge as window.CallAndroid; the object is cleaned in onDestroy.
        binding.webview.addJavascriptInterface(androidToJs!!, "CallAndroid")
    }

    /**
     * 设置支付宝支付
     * @param result Order string
     */
    override fun setAliPay(result: String) {
        // payV2 blocks until the Alipay flow ends, so it runs on the pool thread, and its second
        // argument true asks the SDK to show its own loading UI. The result map is sent to
        // MyHandler, which uses the main looper, because evaluateJavascript has to run on the UI
        // thread.
        ThreadPoolUtils.getInstance().execute {
            val alipay = PayTask(this)
            val map = alipay.payV2(result, true)
            val msg = Message()
            msg.what = SDK_PAY_FLAG
            msg.obj = map
            mHandler?.sendMessage(msg)
        }
    }

    /**
     * 设置微信支付
     * @param wxPay WxOrder
     */
    override fun setWXPay(wxPay: WxOrderBean) {
        // Copies the order fields on a pool thread and builds the request. The payment result
        // comes back later and separately, through the WechatUtils listener.
        ThreadPoolUtils.getInstance().execute {
            val nonceStr: String = wxPay.noncestr
            val sign: String = wxPay.sign
            val prepayId: String = wxPay.prepayid
            val partnerid: String = wxPay.partnerid
            val appid: String = wxPay.appid
            val packAge: String = wxPay.packageValue
            val timeStamp: String = wxPay.timestamp
            this.startIWXAPI(nonceStr, sign, prepayId, partnerid, appid, packAge, timeStamp)
        }
    }

    /**
     * 检查是否安装支付宝
     */
    override fun checkAliPay() {
        // Runs on the UI thread because the callback uses evaluateJavascript; the page receives
        // the installed check as the string 'true' or 'false'.
        runOnUiThread { alipayExistCallBack(QJUtils.checkAliPayInstalled(this)) }
    }

    /**
     * 检查是否安装微信
     */
    override fun checkWXPay() {
        runOnUiThread { wechatExistCallBack(WechatSignUtils.isWXAppInstalledAndSupported(this)) }
    }

    /**
     * Same rule as the back key: go back in web history if there is any, otherwise close the
     * activity.
     */
    override fun exitPage(){
        runOnUiThread {
            if(binding.webview.canGoBack()){
                binding.webview.goBack()
            }else{
                finish()
            }
        }
    }

    override fun finishPage() {
        finish()
    }

    /**
     * 微信支付
     * startIWXAPI
     * @param nonceStr noncestr
     * @param sign sign
     * @param prepayId prepayid
     * @param partnered  partnerid
     * @param appID     appid
     * @param packageValue     packageValue
     * @param timeStamp timestamp
     */
    private fun startIWXAPI(nonceStr: String, sign: String, prepayId: String, partnered: String, appID: String, packageValue: String, timeStamp: String) {
        val req = PayReq()
        req.appId = appID
        req.partnerId = partnered
        req.prepayId = prepayId
        req.packageValue = packageValue
        req.nonceStr = nonceStr
        req.timeStamp = timeStamp
        req.sign = sign
        // sendReq only dispatches the request; success, cancel or failure is delivered to the
        // listener registered in onResume.
        wechatUtils!!.sendReq(this, req)
    }

    /**
     * 支付宝支付
     */
    private inner class MyHandler(activity: Activity) : Handler(Looper.getMainLooper()) {
        /**
         * Holds the activity through a SoftReference, and handleMessage does nothing when the
         * reference has been cleared. Because MyHandler is an inner class, its callbacks run
         * against the outer activity.
         */
        private val mActivity: SoftReference<Activity> = SoftReference(activity)

        override fun handleMessage(msg: Message) {
            @Suppress("UNCHECKED_CAST")
            if (mActivity.get() != null) {
                if (msg.what == SDK_PAY_FLAG) {
                    // Maps the Alipay resultStatus: "9000" reports success, "6001" reports a
                    // cancel, and any other status reports payResult.memo as the failure message.
                    val payResult = PayResult((msg.obj as Map<String, String>))
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    val resultInfo = payResult.result// 同步返回需要验证的信息
                    val resultStatus = payResult.resultStatus
                    L.i(TAG,"resultStatus=$resultStatus,result=$resultInfo")
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        paySuccessCallBack("支付成功")
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        payFailedCallBack("支付已取消")
                    } else {
                        // 判断resultStatus 为非9000则代表可能支付失败
                        // 支付宝支付失败
                        payFailedCallBack(payResult.memo)
                    }
                }
            }
            // Reached for every message, whether or not it was handled above.
            super.handleMessage(msg)
        }
    }


    override fun onResume() {
        super.onResume()
        binding.webview.onResume()
        // A listener is installed only when none is set, so later resumes do not replace it;
        // onDestroy clears it with setListener(null). Error codes other than the three handled
        // produce no callback to the page.
        if(wechatUtils != null && wechatUtils?.let{it.listener} ==null){
            wechatUtils?.listener = WechatUtils.Listener{
                L.i(TAG,"baseResp.errCode:${it.errCode}")
                when(it.errCode){
                    BaseResp.ErrCode.ERR_USER_CANCEL -> payFailedCallBack("支付已取消")
                    BaseResp.ErrCode.ERR_OK -> paySuccessCallBack("支付成功")
                    BaseResp.ErrCode.ERR_COMM -> payFailedCallBack("支付失败")
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        binding.webview.onPause()
    }

    fun paySuccessCallBack(msg:String){
        // The message is placed inside single quotes in the script text. The empty lambda means
        // the script's return value is ignored.
        binding.webview.evaluateJavascript("javascript:androidPaySuccess('$msg')") {}
    }

    fun payFailedCallBack(msg:String){
        binding.webview.evaluateJavascript("javascript:androidPayFailed('$msg')") {}
    }

    private fun wechatExistCallBack(install :Boolean){
        // String interpolation turns the Boolean into 'true' or 'false', so the page receives a
        // string rather than a boolean.
        binding.webview.evaluateJavascript("javascript:androidWechatExist('$install')") {}
    }

    private fun alipayExistCallBack(install :Boolean){
        binding.webview.evaluateJavascript("javascript:androidAlipayExist('$install')") {}
    }

    override fun createModel(): WebViewModel =  WebViewModelImp()
    override fun createView(): WebviewView =  this
    override fun createPresenter(): WebViewPresenterImp =  WebViewPresenterImp()
    override fun createLifecycle(): LifecycleOwner =  this
    private fun showLoading(){
        showLoadingLayer(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Steps run in this order: clear the listener, drop pending Alipay messages, release the
        // presenter and the bridge, then clear and destroy the WebView last. This keeps late
        // results from calling into a destroyed WebView.
        wechatUtils?.setListener(null)
        wechatUtils = null
        mHandler?.removeMessages(SDK_PAY_FLAG)
        mHandler = null
        presenter?.destroy()
        androidToJs?.clean()
        binding.webview.clearCache(true)
        binding.webview.clearHistory()
        binding.webview.destroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // 页面前进或后退
        val hit = binding.webview.url
        // When the current URL is found in what Api.IsSyleLioAccount() returns, the key goes to
        // the default handling and skips web history.
        if(hit !=null && Api.IsSyleLioAccount().contains(hit)){
            //退回上一页是登录页面，直接按后退键退出
            return super.onKeyDown(keyCode, event)
        }
        // Any other back press steps back through web history while there is some; once there is
        // none, default handling applies.
        if(keyCode == KeyEvent.KEYCODE_BACK && binding.webview.canGoBack()){
            binding.webview.goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * The base view callbacks do nothing here; the page shows its own progress and errors.
     */
    override fun showLoadFailMsg(t: Throwable) {
    }

    override fun showToast(info: String) {
    }

    override fun showProgress() {
    }

    override fun hideProgress() {
    }

    companion object {
        private const val WEB_URL = "web_url"

        /**
         *  启动 WebPayActivity
         * @param context 上下文
         * @param url 跳转URL
         */
        @JvmStatic
        fun goWebPayActivity(context: Context,url: String?){
            // Puts the URL under WEB_URL, which initUI reads back; a null url is stored as a null
            // extra.
            val intent = Intent(context, WebPayActivity::class.java)
            intent.putExtra(WEB_URL,url)
            context.startActivity(intent)
        }
    }

    /**
     * PayManageView callbacks from here to the end are empty, since this screen reports results
     * through the page script instead.
     */
    override fun getNatureEndTime(time: Long) {
    }

    override fun getPayDescByType(payDescBean: PayDescBean) {
    }

    override fun getRealNameToken(realNameTokenBean: RealNameTokenBean) {
    }

    override fun getRealName() {
    }

    override fun payDiskFail(code: Int) {
    }

    override fun payDataDisk(result: Result<*>?, payType: Int) {
    }

    override fun updateInfo(userInfo: UserInfoBean) {
    }

    override fun getPayFail(code: Int, name: String, id: String) {
    }

    override fun getOrderPay(result: Result<*>?, payType: Int) {
    }

    override fun addVirtual(result: Result<*>?) {
    }
}
