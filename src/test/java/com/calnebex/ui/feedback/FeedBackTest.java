/*
 * Submits feedback and log reports from the settings screens and checks what the backend recorded:
 * contact info and type, screenshot names, the log archive and the number of uploads. pick answers
 * the gallery request with a file URI, allFiles grants all-files access through AppOpsManager, and
 * logFile writes a log the screen can send. Me's static helpers sign in, open screens and type
 * text, and until waits for asynchronous results.
 */
package com.calnebex.ui.feedback;

import static com.calnebex.AppHarness.backend;
import static com.calnebex.AppHarness.tap;
import static com.calnebex.ui.setting.Me.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.calnebex.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** Feedback with screenshots (one picked and taken off again) and log report, through the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class FeedBackTest {

    /** The latest toast's text, also when the toast style puts it in its own view. */
    public static String toast() {
        Toast t = ShadowToast.getLatestToast();
        // A toast with its own view is read from android.R.id.message. Otherwise the shadow's text
        // is used, and with no toast at all the result is "null".
        TextView v = t == null || t.getView() == null ? null : t.getView().findViewById(android.R.id.message);
        return v != null ? v.getText().toString() : String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    private static JsonObject record(String text) {
        // Returns the first record whose question text matches, or null, which the waits poll on.
        return backend().state.feedback.stream().filter(f -> f.get("questionContent").getAsString().equals(text)).findFirst().orElse(null);
    }

    private static void logFile(Activity a) throws Exception {
        // The log is written as app.log under the external "log" files folder.
        Files.write(new File(a.getExternalFilesDir("log"), "app.log").toPath(), "log line".getBytes());
    }

    /** The user grants all-files access in the system settings. */
    public static void allFiles(Activity a) {
        // Adds an external storage dir and allows MANAGE_EXTERNAL_STORAGE for this app's uid and
        // package.
        ShadowEnvironment.addExternalDir("sdcard");
        a.getSystemService(AppOpsManager.class).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                a.getApplicationInfo().uid, a.getPackageName(), AppOpsManager.MODE_ALLOWED);
    }

    /** Picks {@code name} from the gallery through the grid's add tile (its last cell). */
    private static void pick(Activity f, RecyclerView rcv, String name) throws Exception {
        File png = new File(f.getCacheDir(), name);
        // A small four-byte file is enough for the pick.
        Files.write(png.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        int count = rcv.getAdapter().getItemCount();
        // The last child is the add tile.
        tap(rcv.getChildAt(rcv.getChildCount() - 1));
        Intent pick = shadowOf(f).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(f).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // Both the adapter and the laid-out children must grow by one.
        until(() -> rcv.getAdapter().getItemCount() == count + 1 && rcv.getChildCount() == count + 1);
    }

    @Test
    public void screenshotsAndLogReachTheStandInWithTheRecord() throws Exception {
        Activity f = open(signIn("13800000000", false), R.id.rl_feedback);
        assertTrue(f instanceof FeedBackActivity);
        allFiles(f);
        logFile(f);
        RecyclerView rcv = f.findViewById(R.id.rcv);
        pick(f, rcv, "shot.png");
        pick(f, rcv, "kept.png");
        // Two picks take the count from 1 to 3 (add tile plus two pictures). Removing the first
        // picture leaves 2.
        tap(rcv.getChildAt(0).findViewById(R.id.remove));
        until(() -> rcv.getAdapter().getItemCount() == 2);
        // The upload count is expected to grow by two, and the record names the kept screenshot
        // and a zip log.
        int uploads = backend().state.uploads.size();
        type(f, R.id.et_content, "画面卡顿");
        type(f, R.id.et_phone, "13800000000");
        tap(f.findViewById(R.id.iv_switch));
        tap(f.findViewById(R.id.commit));
        until(() -> record("画面卡顿") != null);
        JsonObject r = record("画面卡顿");
        assertEquals("13800000000", r.get("contactInfo").getAsString());
        // A phone contact gives contactType 0 here. The email in the log report gives 1.
        assertEquals(0, r.get("contactType").getAsInt());
        assertTrue(r.get("questionScreenshot").getAsString().contains("kept.png"));
        assertFalse(r.get("questionScreenshot").getAsString().contains("shot.png"));
        assertTrue(r.get("log").getAsString().contains(".zip"));
        assertEquals(uploads + 2, backend().state.uploads.size());
        until(f::isFinishing);
        until(() -> toast().equals("反馈成功"));
    }

    @Test
    public void fifthScreenshotTakesTheLastSlotInPickOrder() throws Exception {
        Activity f = open(signIn("13800000000", false), R.id.rl_feedback);
        allFiles(f);
        RecyclerView rcv = f.findViewById(R.id.rcv);
        for (int i = 1; i <= 4; i++) pick(f, rcv, "p" + i + ".png");
        File png = new File(f.getCacheDir(), "p5.png");
        Files.write(png.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        tap(rcv.getChildAt(rcv.getChildCount() - 1));
        Intent pick = shadowOf(f).getNextStartedActivityForResult().intent;
        shadowOf(f).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // Four pictures plus the add tile make five children. After the fifth pick, the fifth
        // child has a remove button, so no add tile remains.
        until(() -> rcv.getChildCount() == 5 && rcv.getChildAt(4).findViewById(R.id.remove) != null);
        type(f, R.id.et_content, "五张截图");
        type(f, R.id.et_phone, "13800000000");
        tap(f.findViewById(R.id.commit));
        until(() -> record("五张截图") != null);
        assertTrue(record("五张截图").get("questionScreenshot").getAsString()
                .matches("[^,]*p1\\.png,[^,]*p2\\.png,[^,]*p3\\.png,[^,]*p4\\.png,[^,]*p5\\.png"));
    }

    @Test
    public void feedbackWithoutTextOrContactIsRefusedBeforeAnyCall() throws Exception {
        Activity f = open(signIn("13800000000", false), R.id.rl_feedback);
        allFiles(f);
        int records = backend().state.feedback.size();
        tap(f.findViewById(R.id.commit));
        // Missing content, missing contact and a malformed contact are refused in that order.
        until(() -> toast().equals("请填写反馈内容"));
        type(f, R.id.et_content, "无联系方式");
        tap(f.findViewById(R.id.commit));
        until(() -> toast().equals("请填写联系方式"));
        type(f, R.id.et_phone, "12345");
        tap(f.findViewById(R.id.commit));
        until(() -> toast().equals("手机号或者邮箱格式错误"));
        // No log line names the feedback path, no record was added and the screen stays open.
        assertFalse(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains("user-feedback/")));
        assertEquals(records, backend().state.feedback.size());
        assertFalse(f.isFinishing());
    }

    @Test
    public void logReportFromContactUsSendsLogWithRecord() throws Exception {
        Activity c = open(signIn("13800000000", false), R.id.rl_customer_service);
        // The log report screen is opened from the contact screen's commit button.
        Activity l = open(c, R.id.commit);
        logFile(l);
        type(l, R.id.et_content, "连接断开");
        type(l, R.id.et_phone, "user@mail.test");
        tap(l.findViewById(R.id.commit));
        until(() -> record("连接断开") != null);
        JsonObject r = record("连接断开");
        assertEquals(1, r.get("contactType").getAsInt());
        assertTrue(r.get("log").getAsString().contains(".zip"));
        until(l::isFinishing);
    }
}
