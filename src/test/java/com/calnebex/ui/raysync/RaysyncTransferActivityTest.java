/*
 * Drives one 1,048,576-byte upload through the drive's transfer list. The file is uploaded while
 * the raysync.bps property is set, and its row is paused and then resumed. The hosting service is
 * then stopped and the list is reopened with the property cleared. A new service finishes the
 * upload, and the finished row is deleted through the header's right text and a confirm dialog. At
 * each stage the local task database must agree with the screen.
 */
package com.calnebex.ui.raysync;

import static com.calnebex.AppHarness.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.calnebex.AppHarness;
import com.calnebex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

/** The drive's transfer list shows a running upload; pause, resume, carried on after the service stops, completion, delete. */
@RunWith(RobolectricTestRunner.class)
public class RaysyncTransferActivityTest {

    /** The transfer list, opened from the drive's header. */
    static ActivityController<RaysyncTransferActivity> open(RaysyncListActivity list) {
        AppHarness.tap(list.findViewById(R.id.iv_head_right));
        // The header tap only records an intent under Robolectric, so the transfer screen is built
        // from that intent and set up by hand.
        return Robolectric.buildActivity(RaysyncTransferActivity.class, shadowOf(list).getNextStartedActivity()).setup();
    }

    /**
     * Picks the fragment whose arguments hold TASK_TYPE 1 as the uploads page and returns its root
     * view, or null when no attached fragment has that type.
     */
    static View uploads(RaysyncTransferActivity transfer) {
        for (Fragment f : transfer.getSupportFragmentManager().getFragments())
            if (f.getArguments().getInt("TASK_TYPE") == 1) return f.getView();
        return null;
    }

    @Test
    public void pausesResumesCarriesOnAndDeletes() throws Exception {
        CloudDrive.device();
        RaysyncListActivity list = CloudDrive.openDrive();
        ServiceController<RaysyncSocketServer> service = CloudDrive.hostService();
        CloudDrive.listed(list);
        // The property is set before the upload starts and cleared only after the first service
        // stops, so only the first run of the upload sees it.
        System.setProperty("raysync.bps", "131072");
        CloudDrive.upload(list, false, CloudDrive.device("big.zip", 1_048_576));
        // The upload task must be stored before the list opens, so the list has a row to show.
        assertTrue(waitFor(() -> RaysyncLocalDatabase.getInstance(list).basicDataDao().getUpLoadTask().size() == 1, 15000));

        ActivityController<RaysyncTransferActivity> transfer = open(list);
        View first = uploads(transfer.get());
        // The page's texts are the assertion message, so a failure prints what was on screen.
        assertTrue(CloudDrive.texts(first), waitFor(() -> CloudDrive.texts(first).contains("正在上传(1)"), 15000));
        AppHarness.tap(CloudDrive.text(first, "正在上传(1)"));
        // A "/s" speed text means the row is running.
        assertTrue(CloudDrive.texts(first), waitFor(() -> CloudDrive.texts(first).contains("/s"), 15000));
        // The first tap on the row's select icon pauses it ("暂停上传"); the same tap at the next step
        // resumes it.
        AppHarness.tap(CloudDrive.row(first, R.id.rec_transfer, R.id.tv_file_name, "big.zip").findViewById(R.id.iv_file_select));
        assertTrue(waitFor(() -> CloudDrive.texts(first).contains("暂停上传"), 5000));
        AppHarness.tap(CloudDrive.row(first, R.id.rec_transfer, R.id.tv_file_name, "big.zip").findViewById(R.id.iv_file_select));
        assertTrue(CloudDrive.texts(first), waitFor(() -> CloudDrive.texts(first).contains("/s"), 15000));
        // the row shows its last speed at once; the service takes the task up again when it marks it running
        assertTrue(waitFor(() -> RaysyncLocalDatabase.getInstance(list).basicDataDao().getLoadingTask().size() == 1, 15000));

        // the service stops mid-upload; the transfer list, opened again, carries the upload on
        CloudDrive.stopService(service);
        // The old screen is torn down, so the list opened next is a fresh instance that must
        // rebuild its state from the database.
        transfer.pause().stop().destroy();
        System.clearProperty("raysync.bps");
        transfer = open(list);
        service = CloudDrive.hostService();
        View page = uploads(transfer.get());
        assertTrue(CloudDrive.texts(page), waitFor(() -> CloudDrive.texts(page).contains("上传完成(1)"), 15000));
        // Once the upload completes, the in-progress header must no longer be shown.
        assertFalse(CloudDrive.texts(page).contains("正在上传(1)"));

        AppHarness.tap(CloudDrive.text(page, "上传完成(1)"));
        AppHarness.idleFor(100);
        AppHarness.tap(transfer.get().findViewById(R.id.tv_head_right));
        AppHarness.idleFor(100);
        AppHarness.tap(CloudDrive.row(page, R.id.rec_transfer, R.id.tv_local_file_name, "big.zip").findViewById(R.id.iv_local_file_select));
        AppHarness.tap(page.findViewById(R.id.card_disk_delete));
        // The confirm button is searched from the decor view because the dialog sits over the
        // content.
        AppHarness.tap(transfer.get().getWindow().getDecorView().findViewById(R.id.fl_dialog_yes));
        assertTrue(waitFor(() -> !CloudDrive.texts(page).contains("big.zip"), 5000));
        // Deleting the row must also remove the task from the database, leaving no task of any
        // kind.
        assertTrue(RaysyncLocalDatabase.getInstance(list).basicDataDao().getAllTask().isEmpty());
        CloudDrive.stopService(service);
    }
}
