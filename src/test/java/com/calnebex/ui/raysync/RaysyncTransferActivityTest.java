package com.calnebex.ui.raysync;

import static com.calnebex.AppHarness.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.calnebex.AppHarness;
import com.calnebex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

/** J30: the drive's transfer list shows a running upload; pause, resume, completion, delete. */
@RunWith(RobolectricTestRunner.class)
public class RaysyncTransferActivityTest {

    @Test
    public void pausesResumesAndDeletes() throws Exception {
        CloudDrive.device();
        RaysyncListActivity list = CloudDrive.openDrive();
        ServiceController<RaysyncSocketServer> service = CloudDrive.hostService();
        CloudDrive.listed(list);
        System.setProperty("raysync.bps", "131072");
        CloudDrive.upload(list, false, CloudDrive.device("big.zip", 1_048_576));
        assertTrue(waitFor(() -> RaysyncLocalDatabase.getInstance(list).basicDataDao().getUpLoadTask().size() == 1, 15000));

        list.findViewById(R.id.iv_head_right).performClick();
        RaysyncTransferActivity transfer = (RaysyncTransferActivity) AppHarness.follow(list);
        View uploads = null;
        for (Fragment f : transfer.getSupportFragmentManager().getFragments())
            if (f.getArguments().getInt("TASK_TYPE") == 1) uploads = f.getView();
        View page = uploads;
        assertTrue(CloudDrive.texts(page), waitFor(() -> CloudDrive.texts(page).contains("正在上传(1)"), 15000));
        CloudDrive.text(page, "正在上传(1)").performClick();
        assertTrue(CloudDrive.texts(page), waitFor(() -> CloudDrive.texts(page).contains("/s"), 15000));
        CloudDrive.row(page, R.id.rec_transfer, R.id.tv_file_name, "big.zip").findViewById(R.id.iv_file_select).performClick();
        assertTrue(waitFor(() -> CloudDrive.texts(page).contains("暂停上传"), 5000));

        System.clearProperty("raysync.bps");
        CloudDrive.row(page, R.id.rec_transfer, R.id.tv_file_name, "big.zip").findViewById(R.id.iv_file_select).performClick();
        assertTrue(CloudDrive.texts(page), waitFor(() -> CloudDrive.texts(page).contains("上传完成(1)"), 15000));
        assertFalse(CloudDrive.texts(page).contains("正在上传(1)"));

        CloudDrive.text(page, "上传完成(1)").performClick();
        AppHarness.idleFor(100);
        transfer.findViewById(R.id.tv_head_right).performClick();
        AppHarness.idleFor(100);
        CloudDrive.row(page, R.id.rec_transfer, R.id.tv_local_file_name, "big.zip").findViewById(R.id.iv_local_file_select).performClick();
        page.findViewById(R.id.card_disk_delete).performClick();
        transfer.getWindow().getDecorView().findViewById(R.id.fl_dialog_yes).performClick();
        assertTrue(waitFor(() -> !CloudDrive.texts(page).contains("big.zip"), 5000));
        assertTrue(RaysyncLocalDatabase.getInstance(transfer).basicDataDao().getAllTask().isEmpty());
        CloudDrive.stopService(service);
    }
}
