/*
 * Walks the data-disk features from a signed-out start. It covers the disk tab's sign-in prompt
 * and the disk list, and the details screen with expand, renew and rename. It also covers
 * unbinding from the list, binding through the searchable desktop list, and the per-desktop disk
 * list. Each test takes the backend's mutable State in seed and edits records such as disk 201 and
 * desktops 101 and 102 directly, so the app's next request sees the change. The helpers wait with
 * an 8 s limit, read visible text, find views in dialog layers and pop the next started intent.
 * signedInDiskTab sets main, which the other helpers then use.
 */
package com.calnebex.ui.clouddisk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnebex.AppHarness;
import com.calnebex.R;
import com.calnebex.ui.clouddisk.binding.DiskBindCheckActivity;
import com.calnebex.ui.clouddisk.binding.DiskBindingActivity;
import com.calnebex.ui.clouddisk.disklist.CloudDiskListActivity;
import com.calnebex.ui.guide.SplashActivity;
import com.calnebex.ui.guide.WelcomeActivity;
import com.calnebex.ui.login.LoginActivity;
import com.calnebex.ui.login.Sign;
import com.calnebex.ui.main.MainActivity;
import com.calnebex.ui.paymanage.WebPayActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backendstub.BackendServer;

/** Data disks from the program's start, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DataDiskTest {
    /**
     * The backend records, taken fresh before each test.
     */
    BackendServer.State s;
    /**
     * Set by signedInDiskTab and reassigned when a flow returns to a new MainActivity; tab and
     * details read it, so they need signedInDiskTab first.
     */
    MainActivity main;

    @Before
    public void seed() {
        s = AppHarness.backend().state;
    }

    static void until(BooleanSupplier b) throws Exception {
        // Asserting the wait makes a timeout fail the test instead of letting it continue on stale
        // screens.
        assertTrue(AppHarness.waitFor(b, 8000));
    }

    static boolean shows(Activity a, String t) {
        return AppHarness.screenText(a).contains(t);
    }

    /** Shown text under one view (the disk tab's list, not the desktop tab beside it). */
    static String text(View v) {
        // An invisible subtree contributes nothing, which keeps a hidden tab's text out of the
        // result.
        if (v.getVisibility() != View.VISIBLE) return "";
        // Each TextView adds its text plus a newline, so TextViews "a" then "b" give "a\nb\n"; the
        // expected sign-in prompt text is written with \n between its lines for this reason.
        String t = v instanceof TextView ? ((TextView) v).getText() + "\n" : "";
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) t += text(((ViewGroup) v).getChildAt(i));
        return t;
    }

    /** A view in the topmost layer (dialogs are added over the content). */
    static View top(Activity a, int id) {
        ViewGroup d = (ViewGroup) a.getWindow().getDecorView();
        // Searches from the last child, which is the topmost layer, so a dialog's button wins over
        // a view with the same id in the content below.
        for (int i = d.getChildCount() - 1; i >= 0; i--) {
            View v = d.getChildAt(i).findViewById(id);
            if (v != null) return v;
        }
        return null;
    }

    static Intent next(Activity a) throws Exception {
        // peek leaves the intent in place while waiting, and get then removes it, so the next call
        // sees the following start.
        until(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    void tab(int i) {
        // Tabs are the tab layout's direct children: index 0 is the desktop tab and index 1 is the
        // disk tab.
        AppHarness.tap(((ViewGroup) main.findViewById(R.id.tablayout)).getChildAt(i));
        AppHarness.idleFor(500);
    }

    /** Start, open the data-disk tab, sign in from it (signed out, 添加数据盘 asks for sign-in); the list of the user's disks. */
    View signedInDiskTab() throws Exception {
        main = AppHarness.startToMain().get();
        tab(1);
        assertTrue(text(main.findViewById(R.id.rec_cloud_disk)).contains("您还未登录\n请先登录再使用数据盘哦～\n去登录"));
        AppHarness.tap(main.findViewById(R.id.add_cloud_disk));
        // While signed out, the add button starts LoginActivity instead of the buying page.
        Intent li = next(main);
        assertEquals(LoginActivity.class.getName(), li.getComponent().getClassName());
        // Sign.signIn returns the intent the login screen starts, which is launched as the new
        // main screen; the earlier main is no longer used.
        main = AppHarness.launch(MainActivity.class, Sign.signIn(AppHarness.launch(LoginActivity.class, li), "13800000000", "Passw0rd!"));
        tab(1);
        View rec = main.findViewById(R.id.rec_cloud_disk);
        // The disk list loads asynchronously, so the test waits for the seeded disk's name before
        // handing the list on.
        until(() -> text(rec).contains("数据盘1"));
        return rec;
    }

    RecyclerView.ViewHolder row(View rec, int i) throws Exception {
        RecyclerView r = (RecyclerView) rec;
        // A holder exists only once the RecyclerView has laid out and bound that position.
        until(() -> r.findViewHolderForAdapterPosition(i) != null);
        return r.findViewHolderForAdapterPosition(i);
    }

    CloudDiskDetailsActivity details(View rec) throws Exception {
        AppHarness.tap(row(rec, 0).itemView);
        return (CloudDiskDetailsActivity) AppHarness.follow(main);
    }

    @Test
    public void diskTabPromptsLoginThenListsDisksAndOpensBuying() throws Exception {
        String t = text(signedInDiskTab());
        assertTrue(t, t.contains("80.5 GB可用，共 100 GB") && t.contains("已绑定") && t.contains("办公桌面") && t.contains("本地一区"));
        AppHarness.tap(main.findViewById(R.id.add_cloud_disk));
        Intent pay = next(main);
        assertEquals(WebPayActivity.class.getName(), pay.getComponent().getClassName());
        assertTrue(pay.getStringExtra("web_url").contains("billing/app/hdd-buying"));
        // the gate asks the account afresh: no longer verified, no pay page
        s.user(10001).addProperty("realState", 0);
        AppHarness.tap(main.findViewById(R.id.add_cloud_disk));
        until(() -> shows(main, "请先完成实名认证"));
        // The earlier pay intent was already removed by next, so null here means the second tap
        // started nothing.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void detailsRefuseExpandWhileDesktopRunsThenExpandRenewRename() throws Exception {
        CloudDiskDetailsActivity d = details(signedInDiskTab());
        assertTrue(shows(d, "数据盘1") && shows(d, "解绑云桌面") && shows(d, "办公桌面"));
        AppHarness.tap(d.findViewById(R.id.rl_disk_expansion));
        // Desktop 101 is still running from the seed, so expanding is refused with a dialog and no
        // page is started.
        until(() -> shows(d, "绑定桌面未关机"));
        assertNull(shadowOf(d).getNextStartedActivity());
        AppHarness.tap(top(d, R.id.fl_dialog_no));
        // virtualStatus 4 on the bound desktop is the state that lets the next expansion tap
        // through.
        s.desktop(101).addProperty("virtualStatus", 4);
        AppHarness.tap(d.findViewById(R.id.rl_disk_expansion));
        // The change page's path is percent-encoded inside web_url: %3Fid%3D201 is ?id=201, naming
        // disk 201.
        assertTrue(next(d).getStringExtra("web_url").contains("billing/app/hdd-change%3Fid%3D201"));
        AppHarness.tap(d.findViewById(R.id.rl_disk_renew));
        assertTrue(next(d).getStringExtra("web_url").contains("billing/app/hdd-renewal"));
        AppHarness.tap(d.findViewById(R.id.rl_cloud_disk_name));
        Intent ri = next(d);
        // The rename screen is launched from the class named in its intent, so the test follows
        // whatever activity the details screen chose.
        Activity rename = AppHarness.launch(Class.forName(ri.getComponent().getClassName()).asSubclass(Activity.class), ri);
        ((EditText) rename.findViewById(R.id.et_device_change)).setText("资料盘");
        AppHarness.tap(rename.findViewById(R.id.tv_register));
        until(rename::isFinishing);
        // Activities launched by hand get no result delivery, so the rename screen's result code
        // and intent are passed back to the details screen explicitly.
        shadowOf(d).receiveResult(ri, shadowOf(rename).getResultCode(), shadowOf(rename).getResultIntent());
        assertTrue(shows(d, "资料盘"));
        assertEquals("资料盘", s.disk(201).get("diskName").getAsString());
    }

    @Test
    public void unbindFromListNeedsDesktopOffAndChangesList() throws Exception {
        View rec = signedInDiskTab();
        AppHarness.tap(row(rec, 0).itemView.findViewById(R.id.tv_disk_enter));
        AppHarness.tap(top(main, R.id.fl_dialog_yes));
        until(() -> shows(main, "桌面未关机"));
        // The refused unbind must leave disk 201's status at 1 in the backend.
        assertEquals(1, s.disk(201).get("status").getAsInt());
        // Closes the refusal dialog before the desktop is switched off and unbinding is retried.
        AppHarness.tap(top(main, R.id.fl_dialog_yes));
        s.desktop(101).addProperty("virtualStatus", 4);
        AppHarness.tap(row(rec, 0).itemView.findViewById(R.id.tv_disk_enter));
        AppHarness.tap(top(main, R.id.fl_dialog_yes));
        until(() -> text(rec).contains("未绑定") && !text(rec).contains("办公桌面"));
    }

    @Test
    public void bindDiskToDesktopWithSearch() throws Exception {
        // Disk 201 is unbound (status 2) and desktop 101 has no disks mounted, so both seeded
        // desktops are offered as bind targets.
        s.disk(201).addProperty("status", 2);
        s.desktop(101).addProperty("mountedNumber", 0);
        CloudDiskDetailsActivity d = details(signedInDiskTab());
        assertTrue(shows(d, "未绑定"));
        AppHarness.tap(d.findViewById(R.id.rl_disk_binding));
        Intent bi = next(d);
        DiskBindingActivity b = AppHarness.launch(DiskBindingActivity.class, bi);
        until(() -> shows(b, "办公桌面") && shows(b, "设计桌面"));
        EditText search = b.findViewById(R.id.ed_search_input);
        search.setText("设计");
        until(() -> shows(b, "设计桌面") && !shows(b, "办公桌面"));
        search.setText("zz");
        until(() -> shows(b, "没有搜索到结果"));
        // A query of only spaces lists every desktop again, the same as an empty one.
        search.setText("  ");
        until(() -> shows(b, "设计桌面") && shows(b, "办公桌面"));
        // Filtering to the design desktop makes row 0 desktop 102, which the backend check below
        // expects.
        search.setText("设计");
        RecyclerView rec = b.findViewById(R.id.rec_disk);
        AppHarness.tap(row(rec, 0).itemView);
        assertTrue(b.findViewById(R.id.tv_bind_next).isEnabled());
        AppHarness.tap(b.findViewById(R.id.tv_bind_next));
        DiskBindCheckActivity c = (DiskBindCheckActivity) AppHarness.follow(b);
        assertTrue(shows(c, "设计桌面") && shows(c, "数据盘1"));
        AppHarness.tap(c.findViewById(R.id.tv_bind_next));
        // Confirming the bind starts MainActivity, which is launched as the new main so the disk
        // tab can be checked.
        main = AppHarness.launch(MainActivity.class, next(c));
        assertEquals(102, s.disk(201).get("desktopId").getAsInt());
        tab(1);
        until(() -> text(main.findViewById(R.id.rec_cloud_disk)).contains("设计桌面"));
    }

    @Test
    public void reloadedBindListDropsTheChoice() throws Exception {
        s.disk(201).addProperty("status", 2);
        s.desktop(101).addProperty("mountedNumber", 0);
        CloudDiskDetailsActivity d = details(signedInDiskTab());
        AppHarness.tap(d.findViewById(R.id.rl_disk_binding));
        DiskBindingActivity b = AppHarness.launch(DiskBindingActivity.class, next(d));
        until(() -> shows(b, "办公桌面") && shows(b, "设计桌面"));
        RecyclerView rec = b.findViewById(R.id.rec_disk);
        AppHarness.tap(row(rec, 0).itemView);
        assertTrue(b.findViewById(R.id.tv_bind_next).isEnabled());
        // meanwhile the chosen desktop fills up and is renamed; a pull to refresh shows it
        s.desktop(101).addProperty("mountedNumber", 3);
        s.desktop(101).addProperty("virtualName", "办公桌面2");
        // Calls the refresh handler directly, as a pull-to-refresh gesture would.
        b.onRefresh();
        until(() -> shows(b, "办公桌面2"));
        assertFalse(b.findViewById(R.id.tv_bind_next).isEnabled());
    }

    @Test
    public void desktopDiskList() throws Exception {
        signedInDiskTab();
        tab(0);
        // The desktop card appears only after the desktop list loads.
        until(() -> main.findViewById(R.id.item_computer_status) != null);
        AppHarness.tap(main.findViewById(R.id.item_computer_status));
        Activity dm = AppHarness.follow(main);
        AppHarness.tap(dm.findViewById(R.id.rl_bind_disk));
        Activity l = AppHarness.follow(dm);
        assertTrue(l instanceof CloudDiskListActivity);
        until(() -> shows(l, "数据盘1") && shows(l, "总容量：100 GB"));
    }
}
