/*
 * Drives two web screens from the signed-in main activity and checks them through Robolectric's
 * WebView shadow: the recharge page with its JavaScript bridge, and the user agreement opened from
 * settings. The pay test never runs page script. It calls the bridge methods directly, as the page
 * would, then reads back the URLs the activity loaded and the javascript: strings it evaluated.
 * Each test starts from the state that reset() in the shared Billing steps prepares.
 */
package com.calnebex.ui.paymanage;

import static com.calnebex.ui.order.Billing.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;

import com.calnebex.AppHarness;
import com.calnebex.R;
import com.calnebex.api.Api;
import com.calnebex.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.util.Map;

/** The web pay page and its bridge "CallAndroid" from the "me" tab's recharge; the agreement viewer from settings. */
@RunWith(RobolectricTestRunner.class)
public class PayPageTest {
    @Before
    public void seed() throws Exception {
        reset();
    }

    @Test
    public void payPageBridgeHandsOrderToAlipayAndReportsUnpaid() throws Exception {
        MainActivity main = signIn();
        alipayInstalled();
        AppHarness.tap(main.findViewById(R.id.rl_pay));
        WebPayActivity pay = go(next(main));
        ShadowWebView web = shadowOf((WebView) pay.findViewById(R.id.webview));
        String page = web.getLastLoadedUrl();
        // The session token follows the recharge path, and startsWith lets the check ignore
        // anything after the token.
        assertTrue(page, page.startsWith(Api.IsWebHead() + Api.IsCalneBex() + "billing/app/recharge&token=" + token()));
        AndroidToJs js = (AndroidToJs) web.getJavascriptInterface("CallAndroid");

        // alipayInstalled() above makes the Alipay check answer 'true', and nothing marks WeChat
        // as installed, so its check answers 'false'. The shadow keeps only the last evaluated
        // script, so each answer is checked right after its call.
        js.checkAliPay();
        assertEquals("javascript:androidAlipayExist('true')", web.getLastEvaluatedJavascript());
        js.checkWXPay();
        assertEquals("javascript:androidWechatExist('false')", web.getLastEvaluatedJavascript());

        // The order string comes from payPageOrder for the recharge path. The test waits until the
        // bridge reports failure to the page with the cancelled text, then expects payStatus 2 on
        // entry 2 of the backend's orders.
        String order = payPageOrder("billing/app/recharge", 1).get("orderString").getAsString();
        js.setAliPayMsg(order);
        until(() -> "javascript:androidPayFailed('支付已取消')".equals(web.getLastEvaluatedJavascript()));
        assertEquals(2, state().orders.get(2).get("payStatus").getAsInt());

        // a link to another app opens outside; a web link loads in the page, and exitPage goes back before it leaves
        WebView view = pay.findViewById(R.id.webview);
        // A true return means the app handles the link itself: an alipays: scheme leaves as an
        // ACTION_VIEW intent, while a plain web link is loaded into the same WebView.
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(view, link("alipays://platformapi/startApp")));
        assertEquals(Intent.ACTION_VIEW, shadowOf(pay).getNextStartedActivity().getAction());
        String next = Api.IsCalneBex() + "account";
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(view, link(next)));
        assertEquals(next, web.getLastLoadedUrl());
        // Two history entries give the page somewhere to go back to, so exitPage goes back once
        // and keeps the activity open, and only finishPage closes it.
        web.pushEntryToHistory(page);
        web.pushEntryToHistory(next);
        js.exitPage();
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(pay.isFinishing());
        js.finishPage();
        assertTrue(pay.isFinishing());
    }

    @Test
    public void agreementViewerFromSettings() throws Exception {
        MainActivity main = signIn();
        // The view with id iv_right on the main screen opens settings. The agreement row there
        // opens a WebView screen, whose header title and loaded URL under Api.server() are checked
        // before its header back arrow finishes it.
        com.calnebex.ui.setting.SettingActivity set = go(open(main, R.id.iv_right));
        AppHarness.tap(set.findViewById(R.id.rl_user_agreement));
        WebViewActivity doc = go(next(set));
        assertEquals("示例云用户服务协议", ((TextView) doc.findViewById(R.id.webview_head).findViewById(R.id.head_title)).getText().toString());
        assertEquals(Api.server() + "/doc/publicCloud/user-agreement-2.0.html", shadowOf((WebView) doc.findViewById(R.id.webview)).getLastLoadedUrl());
        AppHarness.tap(doc.findViewById(R.id.webview_head).findViewById(R.id.img_head_back));
        assertTrue(doc.isFinishing());
    }

    /**
     * Builds a main-frame GET with a user gesture and no headers around the given URL, enough to
     * pass to the client's override check.
     */
    static WebResourceRequest link(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
    }

    /**
     * Taps the view with the given id on activity a and returns the intent that tap started, as
     * next() reports it.
     */
    static Intent open(android.app.Activity a, int id) throws Exception {
        AppHarness.tap(a.findViewById(id));
        return next(a);
    }
}
