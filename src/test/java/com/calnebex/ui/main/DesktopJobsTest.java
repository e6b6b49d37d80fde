/*
 * Robolectric tests that start the program up to MainActivity, sign in when needed, and drive the
 * desktop tab, its cards and dialogs, DeviceManageActivity and the screens it opens. They check
 * results both on screen and in the backend state s, which holds desktops by id, users, tokens,
 * coupons and socket traffic. Many tests change s before start() to shape what the app loads, such
 * as desktop statuses, the version, the release time or a maintenance notice. Helpers gather
 * visible text recursively, find views in the topmost window layer where dialogs sit, and wait on
 * conditions for up to 8 seconds.
 */
package com.calnebex.ui.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.calnebex.AppHarness;
import com.calnebex.R;
import com.calnebex.adapter.CloudDesktopPagerAdapter;
import com.calnebex.retrofitHelper.ResponseConverter;
import com.calnebex.ui.devicemanage.DeviceManageActivity;
import com.calnebex.ui.devicemanage.DeviceSettingActivity;
import com.calnebex.ui.devicemanage.devicechange.DeviceChangeActivity;
import com.calnebex.ui.guide.SplashActivity;
import com.calnebex.ui.guide.WelcomeActivity;
import com.calnebex.ui.login.LoginActivity;
import com.calnebex.ui.login.Sign;
import com.calnebex.ui.login.SubAccountLoginActivity;
import com.calnebex.ui.main.cloudmvp.CouponDialog;
import com.calnebex.ui.paymanage.WebPayActivity;
import com.calnebex.utils.SPUtils;
import com.calnebex.websocket.WebSocketUtils;
import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backendstub.BackendServer;

/** Main shell, desktop list, actions and management from the program's start, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DesktopJobsTest {
    /**
     * Set in seed before each test; main is set by start() and used by every card helper.
     */
    BackendServer.State s;
    MainActivity main;

    @Before
    @SuppressWarnings("unchecked")
    public void seed() throws Exception {
        s = AppHarness.backend().state;
    }

    /**
     * Fails the test unless the condition holds within 8000 ms.
     */
    static void until(BooleanSupplier b) throws Exception { assertTrue(AppHarness.waitFor(b, 8000)); }

    static String text(View v) {
        // A view that is null or not VISIBLE adds nothing, and neither do its children, even
        // visible ones.
        if (v == null || v.getVisibility() != View.VISIBLE) return "";
        String t = v instanceof TextView ? ((TextView) v).getText() + "\n" : "";
        // Depth-first: a card holding visible TextViews "办公桌面" and "已开机" yields "办公桌面\n已开机\n".
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) t += text(((ViewGroup) v).getChildAt(i));
        return t;
    }

    static boolean shows(Activity a, String t) { return AppHarness.screenText(a).contains(t); }

    static String toasts() throws Exception {
        // ShadowToast keeps a plain toast's text in a private field "text", read here by
        // reflection.
        java.lang.reflect.Field f = ShadowToast.class.getDeclaredField("text");
        f.setAccessible(true);
        StringBuilder b = new StringBuilder();
        for (Toast t : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            // A toast with a custom view is read through text(); one without one, or whose view
            // shows nothing, falls back to the reflected field. Each toast adds one line.
            String x = t.getView() != null ? text(t.getView()) : null;
            b.append(x != null && !x.isEmpty() ? x : f.get(shadowOf(t))).append('\n');
        }
        return b.toString();
    }

    static boolean shown(String t) {
        // Any failure counts as "not shown", so the helper can be polled inside until.
        try { return toasts().contains(t); } catch (Exception e) { return false; }
    }

    /** A view in the topmost layer (dialogs are added over the content). */
    static View top(Activity a, int id) {
        ViewGroup d = (ViewGroup) a.getWindow().getDecorView();
        // Scans decor children from last to first, so the most recently added layer wins. It falls
        // back to lower layers when the top one lacks the id.
        for (int i = d.getChildCount() - 1; i >= 0; i--) {
            View v = d.getChildAt(i).findViewById(id);
            if (v != null) return v;
        }
        return null;
    }

    static Intent next(Activity a) throws Exception {
        until(() -> shadowOf(a).peekNextStartedActivity() != null);
        // getNextStartedActivity removes the intent, so each call returns a later one.
        return shadowOf(a).getNextStartedActivity();
    }

    MainActivity start() throws Exception {
        return main = AppHarness.startToMain().get();
    }

    /** Start, then sign in from the desktop tab's "去登录" (main account or, through its link, the sub-account screen). */
    MainActivity signIn(boolean sub) throws Exception {
        start();
        // Dismisses the agreement dialog shown at start, which sits over the desktop tab.
        AppHarness.tap(top(main, R.id.fl_dialog_yes));
        assertTrue(shows(main, "去登录"));
        AppHarness.tap(main.findViewById(R.id.ll_add_cloud_desktop));
        // The login screen is launched from the captured intent; the started intent alone does not
        // create it here.
        LoginActivity login = AppHarness.launch(LoginActivity.class, next(main));
        Intent done;
        if (sub) {
            AppHarness.tap(login.findViewById(R.id.tv_sub_account_login));
            // This local s hides the backend field s inside the branch.
            Activity s = AppHarness.launch(SubAccountLoginActivity.class, next(login));
            Sign.type(s, R.id.ed_phone, "demo_sub");
            Sign.type(s, R.id.ed_password, "Passw0rd!");
            AppHarness.tap(s.findViewById(R.id.phone_login_sure));
            done = next(s);
        } else done = Sign.signIn(login, "13800000000", "Passw0rd!");
        assertEquals(MainActivity.class.getName(), done.getComponent().getClassName());
        return main;
    }

    /** The card (pager page or list row) that shows a desktop's name. */
    View card(String name) throws Exception {
        // A one-element array, because the lambda may only assign into an effectively final local.
        View[] c = new View[1];
        until(() -> {
            ViewPager vp = main.findViewById(R.id.view_pager);
            // Searches pager pages while the pager is visible, otherwise the list mode's
            // RecyclerView.
            ViewGroup g = vp.getVisibility() == View.VISIBLE ? vp : main.findViewById(R.id.cloud_desktop_rv);
            // Measures and lays out the list at 480x1600 so it creates row views to search.
            if (g != vp) { g.measure(480, 1600); g.layout(0, 0, 480, 1600); }
            // If several children contain the name, the last one is kept.
            for (int i = 0; i < g.getChildCount(); i++) if (text(g.getChildAt(i)).contains(name)) c[0] = g.getChildAt(i);
            return c[0] != null;
        });
        return c[0];
    }

    String desk() { return text(main.findViewById(R.id.view_pager)) + text(main.findViewById(R.id.cloud_desktop_rv)); }

    boolean cardHas(String name, String t) {
        // Catches Throwable because card ends with an AssertionError when nothing matches in 8 s.
        // Each false result can therefore take that long.
        try { return text(card(name)).contains(t); } catch (Throwable e) { return false; }
    }

    void click(String name, int id) throws Exception { AppHarness.tap(card(name).findViewById(id)); }

    int status(long id) { return s.desktop(id).get("virtualStatus").getAsInt(); }

    DeviceManageActivity manage(String name) throws Exception {
        click(name, R.id.item_computer_status);
        return (DeviceManageActivity) AppHarness.follow(main);
    }

    @Test
    public void shellTabsAgreementAndBackPress() throws Exception {
        start();
        // All four texts must show at start, the agreement dialog among them.
        assertTrue(shows(main, "我的桌面") && shows(main, "数据盘") && shows(main, "我的") && shows(main, "用户协议和隐私协议"));
        AppHarness.tap(top(main, R.id.fl_dialog_yes));
        AppHarness.idleFor(1000);
        // Accepting the agreement is stored under show_layer_Agreement, and the dialog goes away.
        assertTrue(SPUtils.getBoolean(main, "show_layer_Agreement", false));
        assertFalse(shows(main, "用户协议和隐私协议"));
        AppHarness.tap(((ViewGroup) main.findViewById(R.id.tablayout)).getChildAt(2));
        assertEquals(2, ((ViewPager) main.findViewById(R.id.viewpager)).getCurrentItem());
        // A single back key press must only show the press-again toast and leave the activity
        // running.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(toasts().contains("再按一次退出应用"));
        assertFalse(main.isFinishing());
    }

    @Test
    public void firstBackPressKeepsTheApp() throws Exception {
        start();
        AppHarness.tap(top(main, R.id.fl_dialog_yes));
        main.onBackPressed();
        assertTrue(toasts().contains("再按一次退出应用"));
        assertFalse(main.isFinishing());
    }

    @Test
    public void newerVersionShowsUpgradeAndDownloads() throws Exception {
        // Changing the backend's versionNo makes the upgrade dialog appear after start.
        s.version.addProperty("versionNo", "9.9.9");
        start();
        AppHarness.tap(top(main, R.id.fl_dialog_yes));
        until(() -> shows(main, "发现新版本") && shows(main, "版本号 : V9.9.9"));
        android.app.Application app = RuntimeEnvironment.getApplication();
        int uid = android.os.Process.myUid();
        // Adds an external dir, maps this uid to the package and allows the
        // manage-external-storage op. Confirming the upgrade then ends in an install intent for an
        // APK.
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("external");
        shadowOf(app.getPackageManager()).setPackagesForUid(uid, app.getPackageName());
        shadowOf((android.app.AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(android.app.AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, uid, app.getPackageName(), android.app.AppOpsManager.MODE_ALLOWED);
        AppHarness.tap(top(main, R.id.fl_dialog_yes));
        Intent install = next(main);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void noticeKeepsUpgradeBackWhenScreenTurns() throws Exception {
        s.version.addProperty("versionNo", "9.9.9");
        // A maintenance notice is set alongside the upgrade; the notice must be shown first.
        s.serverStop = JsonParser.parseString("{\"name\":\"维护公告\",\"content\":\"今晚维护\"}");
        start();
        AppHarness.tap(top(main, R.id.fl_dialog_yes));
        until(() -> shows(main, "今晚维护"));
        // Simulates a configuration change. After 1.5 s the notice must still be up and the
        // upgrade still held back until tv_confirm closes the notice.
        main.onConfigurationChanged(main.getResources().getConfiguration());
        AppHarness.idleFor(1500);
        assertTrue(shows(main, "今晚维护"));
        assertFalse(shows(main, "发现新版本"));
        AppHarness.tap(top(main, R.id.tv_confirm));
        until(() -> shows(main, "发现新版本"));
    }

    @Test
    public void listModesSearchPromptsAndAdd() throws Exception {
        signIn(false);
        card("办公桌面");
        // The first card's appearance is waited for, then all four texts are checked.
        assertTrue(shows(main, "设计桌面") && shows(main, "欢迎使用云桌面，祝您使用愉快") && shows(main, "已开机") && shows(main, "未开机"));
        AppHarness.tap(main.findViewById(R.id.switch_list_mode));
        until(() -> main.findViewById(R.id.smart_refresh_layout).getVisibility() == View.VISIBLE);
        card("设计桌面");
        AppHarness.tap(main.findViewById(R.id.search));
        ((EditText) main.findViewById(R.id.search_edit)).setText("设计");
        AppHarness.tap(main.findViewById(R.id.iv_search2));
        // The search keeps "设计桌面" and hides "办公桌面"; the term is also recorded in the history box.
        until(() -> cardHas("设计桌面", "设计桌面") && !desk().contains("办公桌面"));
        assertTrue(text(main.findViewById(R.id.flexbox_history)).contains("设计"));
        AppHarness.tap(main.findViewById(R.id.add_cloud));
        Intent pay = next(main);
        assertEquals(WebPayActivity.class.getName(), pay.getComponent().getClassName());
        assertTrue(pay.getStringExtra("web_url").contains("product/client"));
        // With realState 0 on the account, adding shows the real-name dialog instead of the pay
        // screen.
        s.user(10001).addProperty("realState", 0);
        AppHarness.tap(main.findViewById(R.id.add_cloud));
        until(() -> shows(main, main.getString(R.string.real_name_dialog_msg)));
        // The pay intent was already taken by next(main), so null here means nothing new started.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void pagerCardsShowOfflineLabelAtOnce() throws Exception {
        signIn(false);
        card("办公桌面");
        CloudDesktopPagerAdapter a = (CloudDesktopPagerAdapter) ((ViewPager) main.findViewById(R.id.view_pager)).getAdapter();
        // Resets the adapter with a copy of its own data and the true flag. The offline label must
        // appear at once, with no wait.
        a.setList(new ArrayList<>(a.getData()), true);
        assertTrue(desk().contains("离线运行中"));
    }

    @Test
    public void startShutdownRestartDeleteFromCardsAndMoreSheet() throws Exception {
        signIn(false);
        // The power button is hidden on the design desktop's card before it is started.
        assertFalse(card("设计桌面").findViewById(R.id.turn_off_on).isShown());
        click("设计桌面", R.id.connect_or_renew);
        // Connecting must move desktop 102 to status 1 in the backend and show it as started on
        // the card.
        until(() -> status(102) == 1 && cardHas("设计桌面", "已开机"));
        click("办公桌面", R.id.turn_off_on);
        until(() -> shows(main, "确定要关机吗？"));
        // After ll_agree is tapped and the shutdown confirmed, desktop 101 reaches status 4 and
        // SHOW_EXIT_DIALOG2 is stored as true.
        AppHarness.tap(top(main, R.id.ll_agree));
        AppHarness.tap(top(main, R.id.fl_dialog_yes));
        until(() -> status(101) == 4);
        assertTrue(SPUtils.getBoolean(main, "SHOW_EXIT_DIALOG2", false));
        click("设计桌面", R.id.more);
        AppHarness.tap(top(main, R.id.restart_layout));
        until(() -> shows(main, "确定重启吗？"));
        AppHarness.tap(top(main, R.id.fl_dialog_yes));
        until(() -> shown("云桌面「设计桌面」已重启"));
        // Lets 1.5 s pass after the restart toast before the next card action.
        AppHarness.waitFor(() -> false, 1500);
        click("设计桌面", R.id.turn_off_on);
        until(() -> status(102) == 4 && cardHas("设计桌面", "未开机"));
        click("设计桌面", R.id.more);
        AppHarness.tap(top(main, R.id.delete_layout));
        until(() -> shows(main, "确定删除"));
        AppHarness.tap(top(main, R.id.fl_dialog_yes));
        until(() -> s.desktop(102) == null);
        // After the backend record is removed, the card must vanish from both the pager and the
        // list.
        until(() -> !text(main.findViewById(R.id.view_pager)).contains("设计桌面") && !text(main.findViewById(R.id.cloud_desktop_rv)).contains("设计桌面"));
    }

    @Test
    public void releaseNoticeCountsPartDays() throws Exception {
        s.desktop(101).addProperty("effectEndTime", "2024-06-01 00:00:00");
        // releaseTime is now + 60 h + 10 min = now + 216,600,000 ms. 60 h is 2.5 days, and the
        // extra 10 min covers the time sign-in takes, so the card should still say 2.5.
        s.desktop(101).addProperty("releaseTime", System.currentTimeMillis() + 60L * 3600000 + 600000);
        signIn(false);
        until(() -> cardHas("办公桌面", "将于2.5天后释放"));
    }

    @Test
    public void manageShutdownWheelAndAutoRenewal() throws Exception {
        signIn(false);
        DeviceManageActivity dm = manage("办公桌面");
        assertTrue(shows(dm, "办公桌面") && shows(dm, "101"));
        AppHarness.tap(dm.findViewById(R.id.shutdown_select));
        // The wheel's data list is reached by reflection, and its fourth entry (index 3) is set as
        // the choice.
        WheelView wheel = (WheelView) top(dm, R.id.wheel_view);
        wheel.setDefaultValue(((List<?>) wheelData(wheel)).get(3));
        AppHarness.tap(top(dm, R.id.tv_bottom_define));
        // Confirming must save a positive stopTimeOut on desktop 101.
        until(() -> s.desktop(101).get("stopTimeOut").getAsInt() > 0);
        AppHarness.tap(dm.findViewById(R.id.rl_auto_renewal));
        until(() -> s.desktop(101).get("autoRenewal").getAsInt() == 1);
    }

    static Object wheelData(WheelView w) throws Exception {
        // Returns the first declared List field of WheelView, or fails when there is none.
        for (java.lang.reflect.Field f : WheelView.class.getDeclaredFields())
            if (List.class.isAssignableFrom(f.getType())) { f.setAccessible(true); return f.get(w); }
        throw new AssertionError("no data");
    }

    @Test
    public void renameDesktopRefusesEmptyName() throws Exception {
        signIn(false);
        DeviceManageActivity dm = manage("办公桌面");
        AppHarness.tap(dm.findViewById(R.id.rl_desktop_name));
        Intent ri = next(dm);
        // The change screen is launched by hand from the intent that was taken.
        DeviceChangeActivity ch = AppHarness.launch(DeviceChangeActivity.class, ri);
        ((EditText) ch.findViewById(R.id.et_device_change)).setText("");
        AppHarness.tap(ch.findViewById(R.id.tv_register));
        // An empty name gives a toast at once, and the screen stays open.
        assertTrue(toasts().contains("桌面名称不能为空"));
        assertFalse(ch.isFinishing());
        ((EditText) ch.findViewById(R.id.et_device_change)).setText("渲染桌面");
        AppHarness.tap(ch.findViewById(R.id.tv_register));
        until(ch::isFinishing);
        assertEquals("渲染桌面", s.desktop(101).get("virtualName").getAsString());
        // The rename result is handed back to the manage screen by hand, which then shows the new
        // name.
        shadowOf(dm).receiveResult(ri, shadowOf(ch).getResultCode(), shadowOf(ch).getResultIntent());
        assertTrue(shows(dm, "渲染桌面"));
    }

    @Test
    public void localSettingsStored() throws Exception {
        signIn(false);
        DeviceManageActivity dm = manage("办公桌面");
        AppHarness.tap(dm.findViewById(R.id.rl_device_setting));
        DeviceSettingActivity set = (DeviceSettingActivity) AppHarness.follow(dm);
        AppHarness.tap(set.findViewById(R.id.sc_full_screen));
        // The full-screen switch is saved locally under full_screen.
        assertTrue(com.calnebex.utils.SPUtils.getBoolean(set, "full_screen", false));
    }

    @Test
    public void claimActivityCoupons() throws Exception {
        signIn(false);
        // The coupon dialog is found by its fragment tag once signing in finishes.
        until(() -> main.getSupportFragmentManager().findFragmentByTag("CouponDialog") != null);
        CouponDialog d = (CouponDialog) main.getSupportFragmentManager().findFragmentByTag("CouponDialog");
        until(() -> d.getView() != null && text(d.getView()).contains("您有 1张 优惠券待领取"));
        AppHarness.tap(d.getView().findViewById(R.id.tv_receive_coupon));
        until(() -> shown("优惠券领取成功"));
        // Claiming must add a coupon to the backend state.
        until(() -> !s.coupons.isEmpty());
    }

    @Test
    public void socketHeartbeatStatusPushAndNotice() throws Exception {
        signIn(false);
        card("办公桌面");
        // && binds tighter than ||. Success needs a socket key and a received HeartBeat. pump
        // always returns false, so its only effect is to idle 1 s between checks.
        until(() -> !s.socketKeys.isEmpty() && s.wsReceived.stream().anyMatch(m -> m.contains("HeartBeat")) || pump());
        s.desktop(101).addProperty("virtualStatus", 4);
        // Pushes status 4 for desktop 101 to user 10001. The backend record was changed first, so
        // both sides agree.
        AppHarness.backend().push(10001, "{\"value\":4,\"body\":101,\"message\":\"已关机\"}");
        until(() -> cardHas("办公桌面", "未开机"));
        // The notice's value is a JSON string nested inside the message, and the app must post a
        // system notification for it.
        AppHarness.backend().push(10001, "{\"type\":\"notice\",\"value\":\"{\\\"id\\\":9,\\\"title\\\":\\\"维护通知\\\",\\\"noticeContent\\\":\\\"<p>今晚维护</p>\\\",\\\"createTime\\\":\\\"\\\",\\\"read\\\":false,\\\"noticeType\\\":1,\\\"messageBodyId\\\":9}\"}");
        NotificationManager nm = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        until(() -> shadowOf(nm).getAllNotifications().size() > 0);
    }

    static boolean pump() { AppHarness.idleFor(1000); return false; }

    @Test
    public void ruleActionsRefusedWhileRestartingStartingCreatingDeleting() throws Exception {
        // Statuses 5 and 2 must show restart_msg and turn_on_msg, with connect disabled and the
        // power button hidden.
        s.desktop(101).addProperty("virtualStatus", 5);
        s.desktop(102).addProperty("virtualStatus", 2);
        signIn(false);
        until(() -> cardHas("办公桌面", main.getString(R.string.restart_msg)) && cardHas("设计桌面", main.getString(R.string.turn_on_msg)));
        for (String name : new String[]{"办公桌面", "设计桌面"}) {
            assertFalse(card(name).findViewById(R.id.connect_or_renew).isEnabled());
            assertFalse(card(name).findViewById(R.id.turn_off_on).isShown());
        }
        // After statuses 16 and 17 and a refresh, a failed-creation card appears. Its more button
        // is hidden, and tapping its status opens nothing.
        s.desktop(101).addProperty("virtualStatus", 16);
        s.desktop(102).addProperty("virtualStatus", 17);
        AppHarness.tap(main.findViewById(R.id.refresh_list));
        until(() -> desk().contains("桌面创建失败"));
        assertFalse(card("办公桌面").findViewById(R.id.more).isShown());
        click("桌面创建失败", R.id.item_computer_status);
        assertNull(shadowOf(main).getNextStartedActivity());
        // The statuses are unchanged, so the refused taps sent nothing that changed them.
        assertEquals(16, status(101));
        assertEquals(17, status(102));
    }

    @Test
    public void ruleSubAccountCannotAddOrRenew() throws Exception {
        // Moves desktop 101 to sub-account 10002 and gives it a phone, so its sign-in reaches the
        // main screen instead of the bind-phone screen.
        s.desktop(101).addProperty("userId", 10002);
        s.user(10002).addProperty("phone", "13900000002");
        signIn(true);
        card("办公桌面");
        AppHarness.tap(main.findViewById(R.id.add_cloud));
        // Add is refused with a toast, and nothing is started.
        assertTrue(shown("当前账号不支持添加，请联系主账号操作"));
        assertNull(shadowOf(main).getNextStartedActivity());
        DeviceManageActivity dm = manage("办公桌面");
        AppHarness.tap(dm.findViewById(R.id.rl_package_renewal));
        // Renewal from the manage screen is refused for the sub-account as well.
        until(() -> shown("子账号如需续费，请联系主账号操作"));
        assertNull(shadowOf(dm).getNextStartedActivity());
    }

    @Test
    public void rule602LogsOutAndShowsDialog() throws Exception {
        signIn(false);
        card("办公桌面");
        // Clears every token on the backend, so the next request with the stored token is
        // rejected.
        s.userKeys.clear();
        AppHarness.tap(main.findViewById(R.id.refresh_list));
        until(() -> shows(main, "超时未操作，已自动退出登录"));
        until(() -> main.findViewById(R.id.refresh_list).getVisibility() != View.VISIBLE);
        // The dialog appears, the list's refresh button hides and the stored token is emptied.
        assertTrue(SPUtils.getString(main, "SPUTILS_TOKEN", "").isEmpty());
        AppHarness.tap(top(main, R.id.fl_dialog_yes));
        Intent i;
        // Drains started intents until one for the login screen; next fails the test if none comes
        // within 8 s.
        do { i = next(main); } while (!i.getComponent().getClassName().endsWith("LoginActivity"));
        assertEquals(LoginActivity.class.getName(), i.getComponent().getClassName());
    }
}
