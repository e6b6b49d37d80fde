package com.calnebex.ui.raysync;

import static com.calnebex.AppHarness.screenText;
import static com.calnebex.AppHarness.waitFor;
import static org.junit.Assert.assertTrue;

import com.calnebex.AppHarness;
import com.calnebex.R;
import com.sylelio.utils.QJUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.io.File;

/** J28: Me tab → 网盘文件: region, capacity, folders and files with sizes, into a folder and back, repair logs in again. */
@RunWith(RobolectricTestRunner.class)
public class RaysyncListActivityTest {

    @Test
    public void browsesTheDrive() throws Exception {
        CloudDrive.device();
        RaysyncListActivity list = CloudDrive.openDrive();
        ServiceController<RaysyncSocketServer> service = CloudDrive.hostService();
        CloudDrive.listed(list);
        File home = CloudDrive.home(list);
        CloudDrive.file(home, "notes.txt", 1500);
        CloudDrive.file(home, "photos/cat.jpg", 2048);
        list.onRefresh();
        assertTrue(screenText(list), waitFor(() -> screenText(list).contains("notes.txt"), 15000));
        String screen = screenText(list);
        assertTrue(screen, screen.contains("本地一区") && screen.contains("0B/10GB") && screen.contains("photos")
                && screen.contains(QJUtils.getDataSize2(1500)));

        CloudDrive.row(list, "photos").findViewById(R.id.rl_cloud_disk_bg).performClick();
        assertTrue(screenText(list), waitFor(() -> screenText(list).contains("cat.jpg"), 15000));
        assertTrue(screenText(list).contains(QJUtils.getDataSize2(2048)));
        list.findViewById(R.id.img_head_back).performClick();
        assertTrue(waitFor(() -> screenText(list).contains("notes.txt") && !screenText(list).contains("cat.jpg"), 15000));

        RaysyncSocketServer.isRaysyncLogin = false;
        list.findViewById(R.id.ll_disk_region).performClick();
        waitFor(() -> false, 1000);
        AppHarness.idleFor(200);
        assertTrue(waitFor(() -> RaysyncSocketServer.isRaysyncLogin, 15000));
        CloudDrive.stopService(service);
    }
}
