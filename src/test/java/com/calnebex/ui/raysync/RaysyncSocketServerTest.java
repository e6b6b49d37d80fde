/*
 * Follows one download from the drive screen through the service to its records. After the first
 * listing, the test subscribes to LoadDetailBean posts on RxBus2, writes a file into the remote
 * folder, refreshes the list and downloads the file. It then checks the task in the Room DAO, the
 * progress posts, and the rows RaysyncDBManager keeps in the task's own db file.
 */
package com.calnebex.ui.raysync;

import static com.calnebex.AppHarness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.calnebex.AppHarness;
import com.calnebex.R;
import com.calnebex.ui.raysync.bean.LoadDetailBean;
import com.calnebex.ui.raysync.bean.RaysyncLocalDBBean;
import com.calnebex.ui.raysync.bean.RaysyncLoadDBBean;
import com.sylelio.baselibrary.rxbus.RxBus2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.util.ArrayList;
import java.util.List;

/** The service the drive starts logs in through the engine, runs a download, posts progress and keeps the task in Room. */
@RunWith(RobolectricTestRunner.class)
public class RaysyncSocketServerTest {

    @Test
    public void runsATaskAndKeepsIt() throws Exception {
        CloudDrive.device();
        RaysyncListActivity list = CloudDrive.openDrive();
        ServiceController<RaysyncSocketServer> service = CloudDrive.hostService();
        CloudDrive.listed(list);
        // By the time the first listing shows, the service has already signed in to the engine.
        assertTrue(RaysyncSocketServer.isRaysyncLogin);
        List<LoadDetailBean> progress = new ArrayList<>();
        RxBus2.getInstance().toObservable(list, LoadDetailBean.class).subscribe(progress::add);
        CloudDrive.file(CloudDrive.home(list), "movie.mp4", 200_000);
        list.onRefresh();
        assertTrue(waitFor(() -> CloudDrive.row(list, "movie.mp4") != null, 15000));

        AppHarness.tap(CloudDrive.row(list, "movie.mp4").findViewById(R.id.iv_file_select));
        AppHarness.tap(list.findViewById(R.id.ll_disk_download));
        RaysyncLocalDao dao = RaysyncLocalDatabase.getInstance(list).basicDataDao();
        // Both the finished task and at least one progress post must appear within 15 seconds.
        assertTrue(waitFor(() -> dao.getDownLoadOverTask().size() == 1 && !progress.isEmpty(), 15000));
        RaysyncLocalDBBean task = dao.getDownLoadOverTask().get(0);
        assertEquals("movie.mp4", task.getSourceFile());
        assertTrue(progress.size() > 0 && progress.get(0).getTaskName().equals(task.getTaskName()));
        // The task's db file holds exactly one row, with its position at 200_000, the file's full
        // size, and its state at 2.
        List<RaysyncLoadDBBean> rows = RaysyncDBManager.getInstance().queryRaysyncLoadDBBean(task.getDbFile());
        assertEquals(1, rows.size());
        assertEquals(200_000, rows.get(0).getFile_pos());
        assertEquals(2, rows.get(0).getFile_state());
        CloudDrive.stopService(service);
    }
}
