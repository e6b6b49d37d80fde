/*
 * Two tests on the drive list, each starting with device(), openDrive(), hostService() and the
 * empty listing, and each stopping the service at its end. The first browses the drive, then
 * checks that the region row signs the engine in again. The second checks that a pause and resume
 * clears a selection.
 */
package com.calnebex.ui.raysync;

import static com.calnebex.AppHarness.screenText;
import static com.calnebex.AppHarness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.calnebex.AppHarness;
import com.calnebex.R;
import com.sylelio.utils.QJUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

/** Me tab → 网盘文件: region, capacity after an upload, folders and files with sizes, into a folder and back, repair logs in again. */
@RunWith(RobolectricTestRunner.class)
public class RaysyncListActivityTest {

    @Test
    public void browsesTheDrive() throws Exception {
        CloudDrive.device();
        RaysyncListActivity list = CloudDrive.openDrive();
        ServiceController<RaysyncSocketServer> service = CloudDrive.hostService();
        CloudDrive.listed(list);
        assertTrue(screenText(list), screenText(list).contains("本地一区") && screenText(list).contains("0B/10GB"));
        CloudDrive.upload(list, true, CloudDrive.device("photos/cat.jpg", 2048).getParentFile());
        // The capacity reads as the used bytes, formatted by getDataSize2, over 10GB; it starts at
        // 0B before the upload.
        String used = QJUtils.getDataSize2(2048) + "/10GB";
        assertTrue(screenText(list), waitFor(() -> screenText(list).contains("photos") && screenText(list).contains(used), 15000));

        // Tapping the row background opens the folder. The head back arrow returns to the top
        // listing, which is checked by cat.jpg leaving the screen while photos stays.
        AppHarness.tap(CloudDrive.row(list, "photos").findViewById(R.id.rl_cloud_disk_bg));
        assertTrue(screenText(list), waitFor(() -> screenText(list).contains("cat.jpg"), 15000));
        assertTrue(screenText(list).contains(QJUtils.getDataSize2(2048)));
        AppHarness.tap(list.findViewById(R.id.img_head_back));
        assertTrue(waitFor(() -> screenText(list).contains("photos") && !screenText(list).contains("cat.jpg"), 15000));

        // With the flag cleared, the region row's tap must set it true again within 15 seconds;
        // the pause and idle first let the tap's work run.
        RaysyncSocketServer.isRaysyncLogin = false;
        AppHarness.tap(list.findViewById(R.id.ll_disk_region));
        waitFor(() -> false, 1000);
        AppHarness.idleFor(200);
        assertTrue(waitFor(() -> RaysyncSocketServer.isRaysyncLogin, 15000));
        CloudDrive.stopService(service);
    }

    @Test
    public void selectionEndsWhenTheListReloads() throws Exception {
        CloudDrive.device();
        RaysyncListActivity list = CloudDrive.openDrive();
        ServiceController<RaysyncSocketServer> service = CloudDrive.hostService();
        CloudDrive.listed(list);
        CloudDrive.upload(list, false, CloudDrive.device("a.txt", 16));
        assertTrue(screenText(list), waitFor(() -> screenText(list).contains("a.txt"), 15000));
        AppHarness.tap(CloudDrive.row(list, "a.txt").findViewById(R.id.iv_file_select));
        // Ticking one row shows a count of one selected file.
        assertTrue(screenText(list).contains("已选择1个文件"));

        // the user leaves the screen and comes back; the list is fetched again with nothing ticked
        CloudDrive.drive.pause().resume();
        assertTrue(screenText(list), waitFor(() -> !screenText(list).contains("已选择"), 15000));
        // The operation card hides once nothing is selected.
        assertEquals(View.GONE, list.findViewById(R.id.card_disk_operate).getVisibility());
        CloudDrive.stopService(service);
    }
}
