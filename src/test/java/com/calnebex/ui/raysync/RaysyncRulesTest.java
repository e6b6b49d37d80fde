/*
 * Checks the drive's rules against the files on both sides. Each test starts from open(): a reset
 * device, the drive screen, its hosted service and the empty listing, and each test stops the
 * service itself. Remote files are written straight into the account's folder under root and
 * picked up by onRefresh(), while uploads go through the picker. The bytes can therefore be
 * compared on both ends.
 */
package com.calnebex.ui.raysync;

import static com.calnebex.AppHarness.screenText;
import static com.calnebex.AppHarness.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.calnebex.AppHarness;
import com.calnebex.R;
import com.sylelio.utils.QJUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.nio.file.Files;

/** The drive's rules: uploads are listed with their size, downloads keep the bytes, deletes leave the listing, tasks outlive the service. */
@RunWith(RobolectricTestRunner.class)
public class RaysyncRulesTest {
    private RaysyncListActivity list;
    private ServiceController<RaysyncSocketServer> service;

    @Before
    public void open() throws Exception {
        CloudDrive.device();
        list = CloudDrive.openDrive();
        service = CloudDrive.hostService();
        CloudDrive.listed(list);
    }

    @Test
    public void uploadedFileIsListedWithItsSize() throws Exception {
        File pic = CloudDrive.device("beach.png", 123_456);
        CloudDrive.upload(list, false, pic);
        assertTrue(screenText(list), waitFor(() -> screenText(list).contains("beach.png"), 15000));
        assertTrue(screenText(list).contains(QJUtils.getDataSize2(123_456)));
        // The remote copy must hold the same bytes, not only the same length.
        assertArrayEquals(Files.readAllBytes(pic.toPath()), Files.readAllBytes(new File(CloudDrive.home(list), "beach.png").toPath()));
        CloudDrive.stopService(service);
    }

    @Test
    public void downloadLandsWithTheSameBytes() throws Exception {
        // The file is written into the account's remote folder, so only a refresh lists it.
        File remote = CloudDrive.file(CloudDrive.home(list), "report.bin", 77_777);
        list.onRefresh();
        assertTrue(waitFor(() -> CloudDrive.row(list, "report.bin") != null, 15000));
        AppHarness.tap(CloudDrive.row(list, "report.bin").findViewById(R.id.iv_file_select));
        AppHarness.tap(list.findViewById(R.id.ll_disk_download));
        // The download is expected under calnebex/download in external storage. The test waits for
        // one finished download task before reading the file.
        File local = new File(Environment.getExternalStorageDirectory(), "calnebex/download/report.bin");
        assertTrue(waitFor(() -> RaysyncLocalDatabase.getInstance(list).basicDataDao().getDownLoadOverTask().size() == 1, 15000));
        assertArrayEquals(Files.readAllBytes(remote.toPath()), Files.readAllBytes(local.toPath()));
        CloudDrive.stopService(service);
    }

    @Test
    public void deletedEntryLeavesTheListing() throws Exception {
        File old = CloudDrive.file(CloudDrive.home(list), "old.txt", 10);
        CloudDrive.file(CloudDrive.home(list), "keep.txt", 10);
        list.onRefresh();
        assertTrue(waitFor(() -> CloudDrive.row(list, "old.txt") != null, 15000));
        AppHarness.tap(CloudDrive.row(list, "old.txt").findViewById(R.id.iv_file_select));
        AppHarness.tap(list.findViewById(R.id.ll_disk_delete));
        // Delete asks for confirmation, and the yes button is looked up in the window's view tree.
        AppHarness.tap(list.getWindow().getDecorView().findViewById(R.id.fl_dialog_yes));
        assertTrue(screenText(list), waitFor(() -> !screenText(list).contains("old.txt") && screenText(list).contains("keep.txt"), 15000));
        // The remote file itself is gone too, while keep.txt stays listed.
        assertFalse(old.exists());
        CloudDrive.stopService(service);
    }

    @Test
    public void tasksSurviveARestartOfTheService() throws Exception {
        // The 1_048_576-byte file is eight times the 131072 set in raysync.bps before the upload.
        // The property is cleared before the restart, so only the first run sees it.
        System.setProperty("raysync.bps", "131072");
        File big = CloudDrive.device("backup.tar", 1_048_576);
        CloudDrive.upload(list, false, big);
        RaysyncLocalDao dao = RaysyncLocalDatabase.getInstance(list).basicDataDao();
        assertTrue(waitFor(() -> dao.getLoadingTask().size() == 1, 15000));
        CloudDrive.stopService(service);
        // With both the service and the screen gone, the task must still be held in Room as
        // loading.
        CloudDrive.drive.pause().stop().destroy();
        assertEquals(1, dao.getLoadingTask().size());

        System.clearProperty("raysync.bps");
        // openDrive() reuses the signed-in main screen, since device() is not called again. The
        // new service must finish the upload: the file shows with its full size, and the task
        // moves to the finished list.
        list = CloudDrive.openDrive();
        service = CloudDrive.hostService();
        assertTrue(screenText(list), waitFor(() -> screenText(list).contains("backup.tar")
                && screenText(list).contains(QJUtils.getDataSize2(1_048_576)), 20000));
        assertEquals(1, dao.getUpLoadOverTask().size());
        CloudDrive.stopService(service);
    }
}
