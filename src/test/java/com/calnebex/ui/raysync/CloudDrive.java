/*
 * Shared steps for the cloud-drive tests, held in static fields so one test can reach the main
 * screen, the drive controller and the service between calls. device() resets everything and must
 * run first. openDrive() signs in when needed and opens the drive list, hostService() then starts
 * the service the drive asked for, and listed() waits for the first listing. Helpers write seeded
 * files on the device or in the user's remote folder under root, walk the view tree for rows, text
 * and views, and drive the path picker through an upload.
 */
package com.calnebex.ui.raysync;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnebex.AppHarness;
import com.calnebex.R;
import com.calnebex.ui.login.Sign;
import com.calnebex.utils.UserInforUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Random;

/** Steps the cloud-drive tests share: an arm64 device with file access, sign-in, the Me tab, the host running the service. */
final class CloudDrive {
    /**
     * A fresh temp folder from each device() call, passed on through the raysync.root system
     * property; home() places each account's files under it.
     */
    static File root;
    /**
     * Null after device(), so the first openDrive() signs in; later openDrive() calls in the same
     * test reuse this screen.
     */
    static Activity main;
    static ActivityController<RaysyncListActivity> drive;
    /**
     * Set by hostService() and cleared by stopService(), so the next device() can stop a service
     * that an earlier test left running.
     */
    static ServiceController<RaysyncSocketServer> service;

    private CloudDrive() {
    }

    static void device() throws Exception {
        // The leftover service is stopped before the settings below change under it.
        if (service != null) stopService(service);
        AppHarness.backend();
        AppHarness.installCertificate();
        // arm64-v8a is set as the only supported ABI.
        ShadowBuild.setSupportedAbis(new String[]{"arm64-v8a"});
        Application app = RuntimeEnvironment.getApplication();
        int uid = app.getApplicationInfo().uid;
        // An external directory, plus AppOps MODE_ALLOWED for the app's uid, gives the app
        // all-files access; the uid has to map to the package for that mode to apply.
        ShadowEnvironment.addExternalDir("emulated");
        shadowOf(app.getPackageManager()).setPackagesForUid(uid, app.getPackageName());
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        root = Files.createTempDirectory("raysync-drive").toFile();
        // raysync.bps is cleared so that a value set by one test does not carry into the next.
        System.setProperty("raysync.root", root.getPath());
        System.clearProperty("raysync.bps");
        // Releasing the DAO and clearing the login flag make the next service start without the
        // previous test's database handle or sign-in.
        RaysyncLocalDatabase.releaseRaysyncLocalDao();
        RaysyncSocketServer.isRaysyncLogin = false;
        main = null;
    }

    /** Signed in, "网盘文件" on the Me tab. */
    static RaysyncListActivity openDrive() throws Exception {
        if (main == null) signIn();
        AppHarness.tap(main.findViewById(R.id.rl_raysync_list));
        // The tap only records an intent; building the activity from that intent runs the drive
        // list through create, start and resume.
        drive = Robolectric.buildActivity(RaysyncListActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        return drive.get();
    }

    /** From the program's start: the Me tab's sign-in, then the main screen's Me tab. */
    static void signIn() throws Exception {
        main = Sign.go(Sign.signIn(Sign.login(), "13800000000", "Passw0rd!"));
        // A condition that never holds turns waitFor into a plain pause of the given milliseconds.
        AppHarness.waitFor(() -> false, 500);
        // The Me tab is the third child of the tablayout.
        AppHarness.tap(((ViewGroup) main.findViewById(R.id.tablayout)).getChildAt(2));
        AppHarness.waitFor(() -> false, 300);
    }

    /** What the system does with the service the app started: runs it and lists it as running. */
    static ServiceController<RaysyncSocketServer> hostService() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Waits up to 15 seconds for the drive to ask for the service; peek leaves the request
        // queued, so the get below takes the same intent.
        assertTrue("service requested", AppHarness.waitFor(() -> shadowOf(app).peekNextStartedService() != null, 15000));
        Intent intent = shadowOf(app).getNextStartedService();
        ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
        info.service = intent.getComponent();
        // Listing the service as running lets any check of ActivityManager's running services find
        // it.
        shadowOf(app.getSystemService(ActivityManager.class)).setServices(Collections.singletonList(info));
        // create, then startCommand with flags 0 and start id 1.
        return service = Robolectric.buildService(RaysyncSocketServer.class, intent).create().startCommand(0, 1);
    }

    static void stopService(ServiceController<RaysyncSocketServer> s) {
        // After destroy, the running list is emptied, so such checks no longer find the service.
        s.destroy();
        service = null;
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(ActivityManager.class)).setServices(Collections.emptyList());
    }

    /** Waits for the first listing (empty drive). */
    static void listed(RaysyncListActivity list) throws Exception {
        String empty = list.getString(R.string.cloud_disk_no_data);
        // Both the empty-drive text and a capacity containing "GB" must show within 20 seconds; on
        // failure the whole screen text is the message.
        assertTrue(AppHarness.screenText(list), AppHarness.waitFor(() -> AppHarness.screenText(list).contains(empty)
                && AppHarness.screenText(list).contains("GB"), 20000));
    }

    /** The signed-in user's remote drive, as the stand-in engine keeps it. */
    static File home(Activity a) {
        return new File(root, UserInforUtils.getRaysyncAccount(a));
    }

    static File file(File dir, String name, int size) throws Exception {
        byte[] b = new byte[size];
        // The bytes are seeded by the size, so two files of equal size hold equal bytes. Parent
        // folders are made, so a name such as "album/a.png" also creates album.
        new Random(size).nextBytes(b);
        File f = new File(dir, name);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), b);
        return f;
    }

    static File device(String name, int size) throws Exception {
        return file(Environment.getExternalStorageDirectory(), name, size);
    }

    /** The row of a RecyclerView whose {@code nameId} text is {@code name}, or null. */
    static View row(View parent, int recyclerId, int nameId, String name) {
        // Searches only rows the RecyclerView has laid out. A name matches by prefix, and the
        // first match wins.
        RecyclerView rv = parent.findViewById(recyclerId);
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView t = rv.getChildAt(i).findViewById(nameId);
            if (t != null && t.getText().toString().startsWith(name)) return rv.getChildAt(i);
        }
        return null;
    }

    static View row(Activity list, String name) {
        return row(list.getWindow().getDecorView(), R.id.raysync_recycler, R.id.tv_file_name, name);
    }

    /** Upload menu → "文件" / "文件夹" → ticks {@code picked} in the path picker → 确认, the result delivered back. */
    static PathSelectorActivity upload(RaysyncListActivity list, boolean folder, File picked) throws Exception {
        AppHarness.tap(list.findViewById(R.id.ll_cloud_disk_upload));
        AppHarness.tap(list.getWindow().getDecorView().findViewById(folder ? R.id.ll_upload_folder : R.id.ll_upload_file));
        // peek keeps the request so its intent can be reused at the end, where the picker's result
        // is handed back to the list by hand.
        ShadowActivity.IntentForResult request = shadowOf(list).peekNextStartedActivityForResult();
        assertNotNull(request);
        PathSelectorActivity picker = (PathSelectorActivity) AppHarness.follow(list);
        AppHarness.waitFor(() -> false, 200);
        // The first ListView found in the picker's view tree holds the entries.
        ListView rows = find(picker.getWindow().getDecorView(), ListView.class);
        // A file not at the top of external storage needs its parent opened first. Only one level
        // is opened, so the parent itself must be listed at the top.
        if (!picked.getParentFile().equals(Environment.getExternalStorageDirectory())) touch(rows, picked.getParentFile());
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Adapter items are compared with the File; the matching row's second child view is
            // the one tapped.
            if (rows.getAdapter().getItem(rows.getFirstVisiblePosition() + i).equals(picked))
                AppHarness.tap(((ViewGroup) rows.getChildAt(i)).getChildAt(1));
        }
        // The tap goes to the parent of the text view that reads "确认".
        AppHarness.tap((View) text(picker.getWindow().getDecorView(), "确认").getParent());
        assertTrue(picker.isFinishing());
        shadowOf(list).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        return picker;
    }

    /** A finger's touch, down and up, on the middle of the row of {@code f} in the picker's list (a folder opens). */
    static void touch(ListView rows, File f) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (!rows.getAdapter().getItem(rows.getFirstVisiblePosition() + i).equals(f)) continue;
            View row = rows.getChildAt(i);
            // One third across and halfway down the row, in the list's own coordinates since
            // getTop() is relative to the list. The up event follows the down 50 ms later at the
            // same spot.
            float x = row.getWidth() / 3f, y = row.getTop() + row.getHeight() / 2f;
            long t = SystemClock.uptimeMillis();
            rows.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
            rows.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
            AppHarness.idleFor(500);
            return;
        }
        // Only rows already laid out are checked, so an entry scrolled out of view fails here.
        throw new AssertionError(f + " is not listed");
    }

    /**
     * Depth-first with the view itself checked first; returns the first match, or null.
     */
    static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            T t = find(((ViewGroup) v).getChildAt(i), type);
            if (t != null) return t;
        }
        return null;
    }

    static TextView text(View v, String s) {
        // The whole text must match exactly.
        if (v instanceof TextView && s.contentEquals(((TextView) v).getText())) return (TextView) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            TextView t = text(((ViewGroup) v).getChildAt(i), s);
            if (t != null) return t;
        }
        return null;
    }

    /** The text of every shown TextView under {@code v}. */
    static String texts(View v) {
        StringBuilder b = new StringBuilder();
        collect(v, b);
        return b.toString();
    }

    private static void collect(View v, StringBuilder b) {
        // A view that is not VISIBLE hides its whole subtree, and each collected text ends with a
        // newline.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) b.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), b);
    }
}
