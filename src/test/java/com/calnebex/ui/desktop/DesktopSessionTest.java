/*
 * Drives the desktop connection flow under Robolectric, from the program's start to the session
 * screen and back. signIn reaches the main list, connect taps a desktop card and keeps the intent
 * the list started for a result, and openSession builds the session activity from that intent. The
 * session's menu, keyboards, resolution dialog and custom key schemes are then worked, and
 * backToList hands the session's result code back to the list. The shared fields tie these helpers
 * together, so they must run in that order. Assertions read static values in RayConfig and the
 * recorded call strings of ConnectJniUtil and TransparentProxyServer, which seed empties before
 * each test.
 */
package com.calnebex.ui.desktop;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaCodecInfo.CodecProfileLevel;
import android.media.MediaFormat;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.calnebex.AppHarness;
import com.calnebex.R;
import com.calnebex.bean.UserVirtualsBean;
import com.calnebex.retrofitHelper.ResponseConverter;
import com.calnebex.ui.guide.SplashActivity;
import com.calnebex.ui.guide.WelcomeActivity;
import com.calnebex.ui.login.LoginActivity;
import com.calnebex.ui.login.Sign;
import com.calnebex.ui.main.MainActivity;
import com.calnebex.websocket.WebSocketUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.module.qdpdesktop.commom.ui.KeyboardUI;
import com.module.qdpdesktop.commom.ui.QdpQuickKeyboardUI;
import com.module.qdpdesktop.nvstream.ConnectionQdpBean;
import com.module.qdpdesktop.ui.DesktopActivity;
import com.module.qjdesktop.nvstream.jni.ConnectJniUtil;
import com.sylelio.transparent_proxy_server.TransparentProxyServer;
import com.zalbero.sdk.cn.config.RayConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowMediaCodecList;

import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import backendstub.BackendServer;

/** Connect from the desktop list, the session screen and its network proxy, from the program's start. */
@RunWith(RobolectricTestRunner.class)
public class DesktopSessionTest {
    /**
     * Backend state that the tests edit before signIn, so the list and tickets reflect the changed
     * desktop fields, and read afterwards for records and tickets.
     */
    BackendServer.State s;
    ActivityController<MainActivity> mainCtl;
    MainActivity main;
    ActivityController<DesktopActivity> deskCtl;
    DesktopActivity desk;
    /**
     * Set by connect and read by backToList, which needs the original request intent to route the
     * session's result back to the list.
     */
    IntentForResult request;

    @Before
    @SuppressWarnings("unchecked")
    public void seed() throws Exception {
        s = AppHarness.backend().state;
        // Both call lists are emptied here, so checks such as calls.get(0) and the initUserInfo
        // counts see only this test's calls.
        ConnectJniUtil.calls.clear();
        TransparentProxyServer.calls.clear();
    }

    // ---- steps a user takes ----

    static void until(java.util.function.BooleanSupplier b) throws Exception { assertTrue(AppHarness.waitFor(b, 8000)); }

    /**
     * Builds the visible text of a subtree depth first, adding a newline after each TextView's
     * text. A view that is not VISIBLE drops its whole subtree, so only text a user could see
     * matches. For example, a visible group holding TextViews "A" and "B" gives "A\nB\n", and null
     * gives "".
     */
    static String text(View v) {
        if (v == null || v.getVisibility() != View.VISIBLE) return "";
        String t = v instanceof TextView ? ((TextView) v).getText() + "\n" : "";
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) t += text(((ViewGroup) v).getChildAt(i));
        return t;
    }

    /** The first TextView under {@code v} whose text is {@code t}. */
    static TextView find(View v, String t) {
        // Pre-order search that returns the first match. contentEquals compares the CharSequence
        // itself, so styled text still matches. Unlike text, visibility is not checked.
        if (v instanceof TextView && t.contentEquals(((TextView) v).getText())) return (TextView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView f = find(((ViewGroup) v).getChildAt(i), t);
            if (f != null) return f;
        }
        return null;
    }

    /** A view in the topmost layer (dialogs are added over the content). */
    static View top(Activity a, int id) {
        // Walks the decor view's children from last to first, because later children are drawn
        // above earlier ones. A dialog button therefore wins over a content view with the same id.
        ViewGroup d = (ViewGroup) a.getWindow().getDecorView();
        for (int i = d.getChildCount() - 1; i >= 0; i--) {
            View v = d.getChildAt(i).findViewById(id);
            if (v != null) return v;
        }
        return null;
    }

    static void touch(View v, int action) {
        // One pointer event at (1,1) with the current uptime as both down and event time. It is
        // recycled once dispatched.
        MotionEvent e = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 1, 1, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    /** A control that acts on touch rather than on click (the session's menu entry, menu items and keys). */
    static void press(View v) { AppHarness.tap(v); touch(v, MotionEvent.ACTION_DOWN); touch(v, MotionEvent.ACTION_UP); }

    /** Reads a first-use guide through, bubble by bubble, with the button each one shows. */
    static void readGuide(View guide) {
        // Bubbles that are absent are skipped, so a guide with fewer than six bubbles is still
        // read through in order.
        for (int id : new int[]{R.id.bubble_one, R.id.bubble_two, R.id.bubble_three, R.id.bubble_four, R.id.bubble_five, R.id.bubble_six})
            if (guide.findViewById(id) != null) AppHarness.tap(guide.findViewById(id).findViewById(R.id.tv_bubble_btn));
    }

    static Intent next(Activity a) throws Exception {
        // peek does not consume the started intent; the get below does, so the next call waits for
        // the following start.
        until(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    /** The program's start to the main screen, then sign-in from the desktop tab's "去登录", back on the list. */
    @SuppressWarnings("unchecked")
    void signIn() throws Exception {
        main = (mainCtl = AppHarness.startToMain()).get();
        // Before sign-in, the desktop tab's add entry starts the login screen.
        AppHarness.tap(main.findViewById(R.id.ll_add_cloud_desktop));
        Intent li = next(main);
        // The list is paused and stopped, as when the login screen covers it.
        mainCtl.pause().stop();
        ActivityController<LoginActivity> lc = Robolectric.buildActivity(LoginActivity.class, li).setup();
        LoginActivity login = lc.get();
        // The agreement box is ticked before the credentials are typed and sign-in is pressed.
        AppHarness.tap(login.findViewById(R.id.iv_agreement));
        ((EditText) login.findViewById(R.id.ed_phone)).setText("13800000000");
        ((EditText) login.findViewById(R.id.ed_password)).setText("Passw0rd!");
        AppHarness.tap(login.findViewById(R.id.phone_login_sure));
        Intent back = next(login);
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        lc.pause().stop().destroy();
        // The login's intent is delivered to the list, which restarts and resumes in its signed-in
        // state.
        mainCtl.newIntent(back).restart().resume();
    }

    /** The card (pager page or list row) that shows a desktop's name. */
    View card(String name) throws Exception {
        // A one-element array, because the lambda cannot assign a local variable.
        View[] c = new View[1];
        until(() -> {
            ViewPager vp = main.findViewById(R.id.view_pager);
            // The pager is searched when it is shown, otherwise the recycler list. The list is
            // measured and laid out by hand to 480 by 1600 so that it creates its row views. Every
            // child is scanned, so the last match wins.
            ViewGroup g = vp.getVisibility() == View.VISIBLE ? vp : main.findViewById(R.id.cloud_desktop_rv);
            if (g != vp) { g.measure(480, 1600); g.layout(0, 0, 480, 1600); }
            for (int i = 0; i < g.getChildCount(); i++) if (text(g.getChildAt(i)).contains(name)) c[0] = g.getChildAt(i);
            return c[0] != null;
        });
        return c[0];
    }

    /** Presses "connect" on the desktop's card; returns what the list started for a result, or null. */
    IntentForResult connect(String name) throws Exception {
        while (shadowOf(main).getNextStartedActivityForResult() != null) ;
        // The loop above drains earlier for-result starts, so only the start caused by this tap is
        // returned.
        AppHarness.tap(card(name).findViewById(R.id.connect_or_renew));
        // The wait's result is ignored: if nothing starts within 4 s, null is returned, which the
        // refusal test expects.
        AppHarness.waitFor(() -> shadowOf(main).peekNextStartedActivityForResult() != null, 4000);
        return request = shadowOf(main).getNextStartedActivityForResult();
    }

    /** The system brings up the session screen the list asked for (landscape, as it runs). */
    void openSession(Intent i) {
        // The qualifiers are set before the activity is built, so the session inflates its
        // landscape 1280x800 resources.
        RuntimeEnvironment.setQualifiers("+w1280dp-h800dp-land");
        // The list is only paused and stopped while it is at least STARTED, which keeps the
        // controller's lifecycle steps in a valid order.
        if (main.getLifecycle().getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED)) mainCtl.pause().stop();
        desk = (deskCtl = Robolectric.buildActivity(DesktopActivity.class, i).setup()).get();
    }

    /** Loading finishes and the first-use guide is read through. */
    void connected() throws Exception {
        // A 2.5 s idle lets loading finish. The loading layer must then be GONE.
        AppHarness.idleFor(2500);
        assertEquals(View.GONE, desk.findViewById(R.id.loading_progress_dialog_game).getVisibility());
        View guide = desk.findViewById(R.id.bubble_one);
        // The guide exists only on first use. Its parent is passed so that every bubble is
        // reachable.
        if (guide != null) readGuide((View) guide.getParent());
        assertEquals(View.VISIBLE, desk.findViewById(R.id.menu_inlet).getVisibility());
    }

    /** Opens the side menu from its entry and touches one of its items. */
    void menu(int item) {
        press(desk.findViewById(R.id.menu_inlet));
        // Each press is followed by a 400 ms idle, so the menu is open before an item is touched
        // and the item's action has run before the caller goes on.
        AppHarness.idleFor(400);
        press(desk.findViewById(item));
        AppHarness.idleFor(400);
    }

    /** The screen has finished: the system destroys it and hands its result to the list, which comes back. */
    int backToList() {
        assertTrue(desk.isFinishing());
        // The result code is read before the screen is destroyed. The result intent is read
        // through the same shadow afterwards.
        int code = shadowOf(desk).getResultCode();
        deskCtl.pause().stop().destroy();
        deskCtl = null;
        shadowOf(main).receiveResult(request.intent, code, shadowOf(desk).getResultIntent());
        // The list resumes as it would when the session screen closes.
        mainCtl.restart().resume();
        return code;
    }

    /** The key labelled {@code label} on the session's virtual keyboard. */
    View key(String label) { return key(KeyboardUI.class, label); }

    /** The key labelled {@code label} on the keyboard panel of that type; "" is the tile that switches panels. */
    View key(Class<?> panel, String label) {
        ViewGroup g = desk.findViewById(R.id.rl_keyboard);
        // Only panels of the requested type are searched, and each must be VISIBLE. A key is
        // matched by its tv_title text, and its touchable root is returned.
        for (int i = 0; i < g.getChildCount(); i++) if (panel.isInstance(g.getChildAt(i))) {
            assertEquals(View.VISIBLE, g.getChildAt(i).getVisibility());
            ViewGroup keys = g.getChildAt(i).findViewById(R.id.flowlayout);
            for (int k = 0; k < keys.getChildCount(); k++)
                if (label.contentEquals(((TextView) keys.getChildAt(k).findViewById(R.id.tv_title)).getText())) return keys.getChildAt(k).findViewById(R.id.ll_session_item_root);
        }
        // No matching key fails the test.
        throw new AssertionError("no key " + label);
    }

    boolean record(long id, int type) {
        // A record matches only if it has both fields with these values. Tests expect type 1 after
        // a connect and type 0 after a disconnect.
        return s.connectRecords.stream().anyMatch(r -> r.has("virtualId") && r.get("virtualId").getAsLong() == id && r.has("type") && r.get("type").getAsInt() == type);
    }

    /**
     * A field of the ticket issued for desktop 101. This throws if no ticket was issued.
     */
    String ticket(String k) { return s.tickets.get(101L).get(k).getAsString(); }


    @Test
    public void connectFetchesDecryptsAndStartsSessionForResult() throws Exception {
        signIn();
        IntentForResult r = connect("办公桌面");
        assertNotNull("no session started", r);
        Intent i = r.intent;
        assertEquals(DesktopActivity.class.getName(), i.getComponent().getClassName());
        ConnectionQdpBean b = i.getParcelableExtra("ConnectionQdpBean");
        assertEquals(ticket("user"), b.getUser());
        assertEquals(ticket("passwd"), b.getPasswd());
        assertEquals("", b.getAccess_random());
        assertTrue(b.getSdnId() == null || b.getSdnId().isEmpty());
        // The connect path leaves the reconnect count at 20.
        assertEquals(20, RayConfig.reconnectCount);
        assertEquals(101L, i.getLongExtra("VirtualId", 0));
        assertEquals(10001L, i.getLongExtra("UserId", 0));
        assertEquals(Sign.token(main), i.getStringExtra("UserKey"));
        // The default passed is true, so this passes only if the extra is present and false. The
        // next line works the same way the other way round.
        assertFalse(i.getBooleanExtra("ConnectionQdpWebSocket", true));
        assertTrue(i.getBooleanExtra("screenCaptureActive", false));
        assertEquals(101L, ((UserVirtualsBean.UserVirtual) i.getParcelableExtra("ConnectionVirtualBean")).getVirtualId());
        // The connect record reaches the backend asynchronously, so it is awaited.
        until(() -> record(101, 1));
    }

    @Test
    public void ruleOtherProtocolNotSupportedAndRefusedConnectionStartsNothing() throws Exception {
        // Desktop 102 gets status 1 and protocol field 1. The list refuses it with a toast and
        // starts nothing.
        s.desktop(102).addProperty("virtualStatus", 1);
        s.desktop(102).addProperty("protocl", 1);
        signIn();
        assertNull(connect("设计桌面"));
        assertEquals("当前版本不支持连接此协议桌面", Sign.toast());
        Thread.sleep(600);
        // Status 4 (the value the shutdown test ends with) makes the list ask for a power-on
        // instead of connecting.
        s.desktop(101).addProperty("virtualStatus", 4);
        assertNull(connect("办公桌面"));
        until(() -> Sign.toast().equals("云桌面未开机，请先开机"));
        // No ticket was issued and no connect record was written for either refusal.
        assertTrue(s.tickets.isEmpty());
        assertFalse(record(101, 1));
    }

    @Test
    public void ruleAccessRandomTicketReachesSession() throws Exception {
        // With accessType 1, the session authenticates in mode 1 using the ticket's access_random.
        // By default it uses mode 2 with the ticket's user, as the next test shows.
        s.desktop(101).addProperty("accessType", 1);
        signIn();
        openSession(connect("办公桌面").intent);
        assertEquals(1, RayConfig.authenticateMode);
        assertEquals(ticket("access_random"), RayConfig.authRandom);
    }


    @Test
    public void sessionConnectsMenuWorksAndDisconnectReturnsCode1() throws Exception {
        signIn();
        openSession(connect("办公桌面").intent);
        assertEquals(View.VISIBLE, desk.findViewById(R.id.loading_progress_dialog_game).getVisibility());
        assertEquals(2, RayConfig.authenticateMode);
        assertEquals(ticket("user"), RayConfig.authRandom);
        assertEquals(ticket("passwd"), RayConfig.userPassword);
        // The first JNI call initialises user info, and its recorded string ends with the desktop
        // id as the last argument.
        assertTrue(ConnectJniUtil.calls.get(0).startsWith("initUserInfo") && ConnectJniUtil.calls.get(0).endsWith(", 101]"));
        connected();
        View ball = desk.findViewById(R.id.suspension_ball_qdb);
        // The floating ball stays hidden until network detection runs. After 1.5 s it shows a
        // latency containing "ms".
        assertFalse(ball.isShown());
        menu(R.id.ll_network_detection);
        AppHarness.idleFor(1500);
        assertTrue(ball.isShown() && text(ball).contains("ms"));

        menu(R.id.ll_control_mode);
        // Switching the control mode sets touch type and relabels the mode.
        assertTrue(RayConfig.isTouchType);
        assertEquals("指针模式", ((TextView) desk.findViewById(R.id.tv_control_mode)).getText().toString());

        menu(R.id.ll_virtual_keyboard);
        press(key("A"));
        // 65 is the ASCII code of A. The string must start with the true flag and contain the code
        // among its arguments.
        assertTrue(ConnectJniUtil.calls.toString(), ConnectJniUtil.calls.stream().anyMatch(c -> c.startsWith("RayStreamSendKeyboard[true") && c.contains(", 65, ")));
        press(key(""));
        press(key(QdpQuickKeyboardUI.class, "Ctrl+C"));
        // The quick key Ctrl+C sends code 67, the ASCII C, with its own leading flags.
        assertTrue(ConnectJniUtil.calls.stream().anyMatch(c -> c.startsWith("RayStreamSendKeyboard[true, false, true") && c.contains(", 67, ")));
        press(key(QdpQuickKeyboardUI.class, "收起"));

        addAvcDecoder();
        pickResolution("1024*768");
        AppHarness.tap(top(desk, R.id.fl_dialog_yes));
        AppHarness.idleFor(500);
        // Confirming applies 1024x768 and initialises user info a second time, for a count of 2.
        assertEquals(1024, RayConfig.videoWidth);
        assertEquals(768, RayConfig.videoHeight);
        assertEquals(2, ConnectJniUtil.calls.stream().filter(c -> c.startsWith("initUserInfo")).count());

        menu(R.id.ll_break_link);
        // Disconnecting asks for confirmation. Yes returns code 1, and a type 0 record follows.
        assertTrue(text(desk.getWindow().getDecorView()).contains("确定断开连接吗?"));
        AppHarness.tap(top(desk, R.id.fl_dialog_yes));
        assertEquals(1, backToList());
        until(() -> record(101, 0));
    }

    /** Opens the resolution dialog from the session menu and picks {@code label} in its list. */
    void pickResolution(String label) {
        menu(R.id.ll_resolution_ratio);
        AppHarness.tap(top(desk, R.id.tv_show_resolution));
        AppHarness.idleFor(300);
        // The whole decor view is searched, because the resolution list lies in a dialog over the
        // content.
        AppHarness.tap(find(desk.getWindow().getDecorView(), label));
    }

    static void addAvcDecoder() {
        // Registers one decoder for video/avc at 1920x1080, with a single profile level and a
        // single color format.
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("avc.decoder").setCapabilities(
                MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(MediaFormat.createVideoFormat("video/avc", 1920, 1080))
                        .setProfileLevels(new CodecProfileLevel[]{level()}).setColorFormats(new int[]{0x7f420888}).build()).build());
    }

    static CodecProfileLevel level() {
        // AVC High profile at level 5.1.
        CodecProfileLevel l = new CodecProfileLevel();
        l.profile = CodecProfileLevel.AVCProfileHigh;
        l.level = CodecProfileLevel.AVCLevel51;
        return l;
    }

    @Test
    public void resolutionPickedThenCancelledIsNotAppliedOnNextConfirm() throws Exception {
        signIn();
        openSession(connect("办公桌面").intent);
        connected();
        // The width before any pick. Cancelling a pick and then confirming without picking must
        // keep it, with a single initUserInfo call.
        int width = RayConfig.videoWidth;
        addAvcDecoder();
        pickResolution("1024*768");
        AppHarness.tap(top(desk, R.id.fl_dialog_no));
        AppHarness.idleFor(500);
        menu(R.id.ll_resolution_ratio);
        AppHarness.tap(top(desk, R.id.fl_dialog_yes));
        AppHarness.idleFor(500);
        assertEquals(width, RayConfig.videoWidth);
        assertEquals(1, ConnectJniUtil.calls.stream().filter(c -> c.startsWith("initUserInfo")).count());
    }

    @Test
    public void shutdownReturnsCode2AndListShutsDesktop() throws Exception {
        signIn();
        openSession(connect("办公桌面").intent);
        connected();
        menu(R.id.ll_des_shutdown);
        assertTrue(text(desk.getWindow().getDecorView()).contains("确定要关机吗？"));
        AppHarness.tap(top(desk, R.id.fl_dialog_yes));
        // Shutdown returns code 2 to the list.
        assertEquals(2, backToList());
        // The list asks its own shutdown confirmation. Yes sets the desktop's status to 4 in the
        // backend.
        until(() -> top(main, R.id.fl_dialog_yes) != null && text(main.getWindow().getDecorView()).contains("确定要关机吗？"));
        AppHarness.tap(top(main, R.id.fl_dialog_yes));
        until(() -> s.desktop(101).get("virtualStatus").getAsInt() == 4);
    }

    /** Schemes the list shows, read from its rows. */
    String schemes() { return text(desk.findViewById(R.id.rec_customize)); }

    void nameDialog(String name) {
        // Idles 300 ms before and after, so the name dialog is up before typing and closed before
        // the caller goes on.
        AppHarness.idleFor(300);
        ((EditText) top(desk, R.id.et_name)).setText(name);
        AppHarness.tap(top(desk, R.id.tv_next));
        AppHarness.idleFor(300);
    }

    @Test
    public void customKeySchemesAddRenameDeleteAndSurviveRestart() throws Exception {
        signIn();
        openSession(connect("办公桌面").intent);
        connected();
        // Scheme files live in a folder named after user id 10001 under custom_key. Two files are
        // present at first, matching the two built-in schemes.
        File dir = new File(desk.getExternalFilesDir("custom_key"), "10001");
        until(() -> dir.list() != null && dir.list().length == 2);
        menu(R.id.ll_custom_buttons);
        until(() -> schemes().contains("通用键鼠") && schemes().contains("游戏键鼠"));
        // The custom-key guide shows on first use and is read through before the panel is used.
        readGuide((View) desk.findViewById(R.id.ll_novice_one).getParent());

        AppHarness.tap(desk.findViewById(R.id.ll_add_customize));
        nameDialog("我的方案");
        AppHarness.tap(desk.findViewById(R.id.tv_select_keyboard));
        AppHarness.idleFor(300);
        // Pressing W on the keyboard adds that key to the new scheme before it is confirmed and
        // saved.
        press(key("W"));
        AppHarness.tap(desk.findViewById(R.id.iv_edit_agree));
        AppHarness.idleFor(300);
        AppHarness.tap(top(desk, R.id.tv_left));
        // Saving adds a third file.
        until(() -> schemes().contains("我的方案") && dir.list().length == 3);

        AppHarness.tap(desk.findViewById(R.id.ll_customize_name));
        nameDialog("办公键位");
        until(() -> schemes().contains("办公键位") && !schemes().contains("我的方案"));
        until(() -> {
            try {
                // A file that cannot be read yet counts as not found, and the wait retries.
                for (File f : dir.listFiles()) if (new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8).contains("\"schemeName\":\"办公键位\"")) return true;
            } catch (Exception e) { return false; }
            return false;
        });

        // The session is left and connected again from the list: the scheme is read back from its JSON file.
        AppHarness.tap(desk.findViewById(R.id.iv_list_close));
        menu(R.id.ll_break_link);
        AppHarness.tap(top(desk, R.id.fl_dialog_yes));
        backToList();
        Thread.sleep(600);
        // A new session from the list reads the renamed scheme back from its file.
        openSession(connect("办公桌面").intent);
        connected();
        menu(R.id.ll_custom_buttons);
        until(() -> schemes().contains("办公键位"));
        AppHarness.tap(find(desk.findViewById(R.id.rec_customize), "办公键位"));
        assertEquals("办公键位", ((TextView) desk.findViewById(R.id.tv_customize_name)).getText().toString());

        AppHarness.tap(desk.findViewById(R.id.iv_delete_button));
        AppHarness.idleFor(300);
        AppHarness.tap(top(desk, R.id.tv_right));
        // Deleting after confirming removes the row and brings the file count back to 2.
        until(() -> !schemes().contains("办公键位") && dir.list().length == 2);
    }

    @Test
    public void truncatedSchemeFileLeavesOtherSchemesListed() throws Exception {
        signIn();
        openSession(connect("办公桌面").intent);
        connected();
        File dir = new File(desk.getExternalFilesDir("custom_key"), "10001");
        until(() -> dir.list() != null && dir.list().length == 2);
        // A file cut off mid-JSON is placed beside the two built-ins. Both built-ins must still be
        // listed.
        Files.write(new File(dir, "truncated").toPath(), "{\"schemeName\":\"半".getBytes(StandardCharsets.UTF_8));
        menu(R.id.ll_custom_buttons);
        until(() -> schemes().contains("通用键鼠") && schemes().contains("游戏键鼠"));
    }

    @Test
    public void cancelWhileConnectingReturnsCode1() throws Exception {
        signIn();
        openSession(connect("办公桌面").intent);
        View loading = desk.findViewById(R.id.loading_progress_dialog_game);
        ViewGroup root = (ViewGroup) loading.getParent();
        // The loading layer's child index is above the stream view's, so it is drawn over the
        // stream.
        assertTrue("the loading layer lies over the stream", root.indexOfChild(loading) > root.indexOfChild(desk.findViewById(R.id.rayStreamView)));
        AppHarness.tap(desk.findViewById(R.id.tv_cancel_connect));
        assertEquals(1, backToList());
    }


    @Test
    public void directSessionStartsProxyWithDesktopStrategy() throws Exception {
        // The desktop's strategy turns redirect on with a whitelist holding one type 0 domain
        // entry and one type 1 program entry.
        JsonObject st = s.desktop(101).getAsJsonObject("strategy");
        st.addProperty("networkRedirect", true);
        st.addProperty("networkRedirectType", 1);
        st.add("redirectWhiteList", JsonParser.parseString("[{\"type\":0,\"content\":\"intra.example\"},{\"type\":1,\"content\":\"erp.exe\"}]"));
        signIn();
        openSession(connect("办公桌面").intent);
        // The gateway is read from the session's own intent, so it matches what the session
        // received.
        String gw = ((ConnectionQdpBean) desk.getIntent().getParcelableExtra("ConnectionQdpBean")).getGateway_addr();
        until(() -> TransparentProxyServer.calls.contains("set_proxy_mode PROXY_MODE_WHITELIST [intra.example] [erp.exe]"));
        // The first proxy call starts it on local port 26800 toward that gateway.
        assertEquals("init 127.0.0.1:26800 " + gw, TransparentProxyServer.calls.get(0));
        connected();
        menu(R.id.ll_break_link);
        AppHarness.tap(top(desk, R.id.fl_dialog_yes));
        backToList();
        // Disconnecting makes the proxy exit.
        until(() -> TransparentProxyServer.calls.contains("exit"));
    }
}
