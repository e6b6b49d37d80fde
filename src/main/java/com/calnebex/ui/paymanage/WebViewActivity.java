/*
 * Shows a title and a web page passed in through the launching intent. getLayoutId creates the
 * binding that initUI, onKeyDown and onDestroy read. initUI sets the header and configures the
 * WebView before it loads the URL, and onKeyDown steps back through web history before the
 * activity closes. The MVP parts it creates are empty.
 */
package com.calnebex.ui.paymanage;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebViewClient;

import androidx.lifecycle.LifecycleOwner;

import com.calnebex.databinding.ActivityWebviewBinding;
import com.calnebex.view.BaseActivity;

/** Agreement viewer: loads extra data_url under the title data_title. */
public class WebViewActivity extends BaseActivity<WebViewModel, WebviewView, WebViewPresenterImp> implements WebviewView {
    private ActivityWebviewBinding binding;

    @Override
    public View getLayoutId() {
        // The binding is assigned only here, so this must run before initUI; otherwise the later
        // field reads hit null.
        binding = ActivityWebviewBinding.inflate(LayoutInflater.from(this));
        return binding.getRoot();
    }

    @Override
    public void initUI(Bundle savedInstanceState) {
        binding.webviewHead.headTitle.setText(getIntent().getStringExtra("data_title"));
        binding.webviewHead.imgHeadBack.setOnClickListener(v -> finish());
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        binding.webview.getSettings().setJavaScriptEnabled(true);
        binding.webview.getSettings().setDomStorageEnabled(true);
        binding.webview.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("data_url");
        // A missing data_url leaves the WebView blank instead of failing.
        if (url != null) binding.webview.loadUrl(url);
    }

    @Override
    public void initData() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Example: after following one link, the first Back returns to the first page and the
        // second Back closes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && binding.webview.canGoBack()) {
            binding.webview.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.webview.destroy();
    }

    @Override
    public WebViewModel createModel() { return new WebViewModelImp(); }

    @Override
    public WebviewView createView() { return this; }

    @Override
    public WebViewPresenterImp createPresenter() { return new WebViewPresenterImp(); }

    @Override
    public LifecycleOwner createLifecycle() { return this; }

    @Override
    public void showToast(String msg) {
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void showLoadFailMsg(Throwable e) {
    }
}
