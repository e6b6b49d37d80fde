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
import com.calnebex.ui.main.MainActivity;
import com.calnebex.ui.paymanage.WebPayActivity;
import com.calnebex.utils.UserInforUtils;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backendstub.BackendServer;

/** Data disks (J24–J27) from the program's start, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DataDiskTest {
    BackendServer.State s;
    MainActivity main;

    @Before
    public void seed() {
        s = AppHarness.backend().state;
    }

    static void until(BooleanSupplier b) throws Exception {
        assertTrue(AppHarness.waitFor(b, 8000));
    }

    static boolean shows(Activity a, String t) {
        return AppHarness.screenText(a).contains(t);
    }

    /** Shown text under one view (the disk tab's list, not the desktop tab beside it). */
    static String text(View v) {
        if (v.getVisibility() != View.VISIBLE) return "";
        String t = v instanceof TextView ? ((TextView) v).getText() + "\n" : "";
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) t += text(((ViewGroup) v).getChildAt(i));
        return t;
    }

    /** A view in the topmost layer (dialogs are added over the content). */
    static View top(Activity a, int id) {
        ViewGroup d = (ViewGroup) a.getWindow().getDecorView();
        for (int i = d.getChildCount() - 1; i >= 0; i--) {
            View v = d.getChildAt(i).findViewById(id);
            if (v != null) return v;
        }
        return null;
    }

    static Intent next(Activity a) throws Exception {
        until(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    void tab(int i) {
        ((ViewGroup) main.findViewById(R.id.tablayout)).getChildAt(i).performClick();
        AppHarness.idleFor(500);
    }

    /** The "me" tab loads the account (its real-name state), then back to the data disks. */
    void visitMe() throws Exception {
        tab(2);
        until(() -> UserInforUtils.getRealState(main) == 2);
        tab(1);
    }

    /** Start, open the data-disk tab, sign in from its prompt; the list of the user's disks. */
    View signedInDiskTab(boolean fresh) throws Exception {
        main = AppHarness.startToMain().get();
        tab(1);
        if (fresh) assertTrue(text(main.findViewById(R.id.rec_cloud_disk)).contains("您还未登录\n请先登录再使用数据盘哦～\n去登录"));
        main.findViewById(R.id.ll_add_cloud_desktop).performClick();
        Intent li = next(main);
        assertEquals(LoginActivity.class.getName(), li.getComponent().getClassName());
        Activity login = AppHarness.launch(LoginActivity.class, li);
        ((EditText) login.findViewById(R.id.ed_phone)).setText("13800000000");
        ((EditText) login.findViewById(R.id.ed_password)).setText("Passw0rd!");
        login.findViewById(R.id.iv_agreement).performClick();
        login.findViewById(R.id.phone_login_sure).performClick();
        main = AppHarness.launch(MainActivity.class, next(login));
        if (fresh) tab(1); else visitMe();
        View rec = main.findViewById(R.id.rec_cloud_disk);
        until(() -> text(rec).contains("数据盘1"));
        return rec;
    }

    RecyclerView.ViewHolder row(View rec, int i) throws Exception {
        RecyclerView r = (RecyclerView) rec;
        until(() -> r.findViewHolderForAdapterPosition(i) != null);
        return r.findViewHolderForAdapterPosition(i);
    }

    CloudDiskDetailsActivity details(View rec) throws Exception {
        row(rec, 0).itemView.performClick();
        return (CloudDiskDetailsActivity) AppHarness.follow(main);
    }

    @Test
    public void diskTabPromptsLoginThenListsDisksAndOpensBuying() throws Exception {
        String t = text(signedInDiskTab(true));
        assertTrue(t, t.contains("80.5 GB可用，共 100 GB") && t.contains("已绑定") && t.contains("办公桌面") && t.contains("本地一区"));
        main.findViewById(R.id.add_cloud_disk).performClick();
        assertTrue(shows(main, "请先完成实名认证"));
        assertNull(shadowOf(main).getNextStartedActivity());
        top(main, R.id.fl_dialog_no).performClick();
        visitMe();
        main.findViewById(R.id.add_cloud_disk).performClick();
        Intent pay = next(main);
        assertEquals(WebPayActivity.class.getName(), pay.getComponent().getClassName());
        assertTrue(pay.getStringExtra("web_url").contains("billing/app/hdd-buying"));
    }

    @Test
    public void detailsRefuseExpandWhileDesktopRunsThenExpandRenewRename() throws Exception {
        CloudDiskDetailsActivity d = details(signedInDiskTab(false));
        assertTrue(shows(d, "数据盘1") && shows(d, "解绑云桌面") && shows(d, "办公桌面"));
        d.findViewById(R.id.rl_disk_expansion).performClick();
        until(() -> shows(d, "绑定桌面未关机"));
        assertNull(shadowOf(d).getNextStartedActivity());
        top(d, R.id.fl_dialog_no).performClick();
        s.desktop(101).addProperty("virtualStatus", 4);
        d.findViewById(R.id.rl_disk_expansion).performClick();
        assertTrue(next(d).getStringExtra("web_url").contains("billing/app/hdd-change%3Fid%3D201"));
        d.findViewById(R.id.rl_disk_renew).performClick();
        assertTrue(next(d).getStringExtra("web_url").contains("billing/app/hdd-renewal"));
        d.findViewById(R.id.rl_cloud_disk_name).performClick();
        Intent ri = next(d);
        Activity rename = AppHarness.launch(Class.forName(ri.getComponent().getClassName()).asSubclass(Activity.class), ri);
        ((EditText) rename.findViewById(R.id.et_device_change)).setText("资料盘");
        rename.findViewById(R.id.tv_register).performClick();
        until(rename::isFinishing);
        shadowOf(d).receiveResult(ri, shadowOf(rename).getResultCode(), shadowOf(rename).getResultIntent());
        assertTrue(shows(d, "资料盘"));
        assertEquals("资料盘", s.disk(201).get("diskName").getAsString());
    }

    @Test
    public void unbindFromListNeedsDesktopOffAndChangesList() throws Exception {
        View rec = signedInDiskTab(false);
        row(rec, 0).itemView.findViewById(R.id.tv_disk_enter).performClick();
        top(main, R.id.fl_dialog_yes).performClick();
        until(() -> shows(main, "桌面未关机"));
        assertEquals(1, s.disk(201).get("status").getAsInt());
        top(main, R.id.fl_dialog_yes).performClick();
        s.desktop(101).addProperty("virtualStatus", 4);
        row(rec, 0).itemView.findViewById(R.id.tv_disk_enter).performClick();
        top(main, R.id.fl_dialog_yes).performClick();
        until(() -> text(rec).contains("未绑定") && !text(rec).contains("办公桌面"));
    }

    @Test
    public void bindDiskToDesktopWithSearch() throws Exception {
        s.disk(201).addProperty("status", 2);
        s.desktop(101).addProperty("mountedNumber", 0);
        CloudDiskDetailsActivity d = details(signedInDiskTab(false));
        assertTrue(shows(d, "未绑定"));
        d.findViewById(R.id.rl_disk_binding).performClick();
        Intent bi = next(d);
        DiskBindingActivity b = AppHarness.launch(DiskBindingActivity.class, bi);
        until(() -> shows(b, "办公桌面") && shows(b, "设计桌面"));
        EditText search = b.findViewById(R.id.ed_search_input);
        search.setText("设计");
        until(() -> shows(b, "设计桌面") && !shows(b, "办公桌面"));
        search.setText("zz");
        until(() -> shows(b, "没有搜索到结果"));
        search.setText("  ");
        until(() -> shows(b, "设计桌面") && shows(b, "办公桌面"));
        search.setText("设计");
        RecyclerView rec = b.findViewById(R.id.rec_disk);
        row(rec, 0).itemView.performClick();
        assertTrue(b.findViewById(R.id.tv_bind_next).isEnabled());
        b.findViewById(R.id.tv_bind_next).performClick();
        DiskBindCheckActivity c = (DiskBindCheckActivity) AppHarness.follow(b);
        assertTrue(shows(c, "设计桌面") && shows(c, "数据盘1"));
        c.findViewById(R.id.tv_bind_next).performClick();
        main = AppHarness.launch(MainActivity.class, next(c));
        assertEquals(102, s.disk(201).get("desktopId").getAsInt());
        tab(1);
        until(() -> text(main.findViewById(R.id.rec_cloud_disk)).contains("设计桌面"));
    }

    @Test
    public void desktopDiskList() throws Exception {
        signedInDiskTab(false);
        tab(0);
        until(() -> main.findViewById(R.id.item_computer_status) != null);
        main.findViewById(R.id.item_computer_status).performClick();
        Activity dm = AppHarness.follow(main);
        dm.findViewById(R.id.rl_bind_disk).performClick();
        Activity l = AppHarness.follow(dm);
        assertTrue(l instanceof CloudDiskListActivity);
        until(() -> shows(l, "数据盘1") && shows(l, "总容量：100 GB"));
    }
}
