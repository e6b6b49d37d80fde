package com.calnebex.ui.raysync;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.io.File;

/** J31: the drive's upload menu opens the path picker, which returns the ticked file or folder as a JSON array. */
@RunWith(RobolectricTestRunner.class)
public class PathSelectorActivityTest {

    @Test
    public void returnsThePickedPaths() throws Exception {
        CloudDrive.device();
        RaysyncListActivity list = CloudDrive.openDrive();
        ServiceController<RaysyncSocketServer> service = CloudDrive.hostService();
        CloudDrive.listed(list);
        File doc = CloudDrive.device("doc.pdf", 300);
        File dir = CloudDrive.device("album/a.png", 10).getParentFile();

        PathSelectorActivity picker = CloudDrive.upload(list, false, doc);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("[\"" + doc.getPath() + "\"]", shadowOf(picker).getResultIntent().getStringExtra("select_path"));
        picker = CloudDrive.upload(list, true, dir);
        assertEquals("[\"" + dir.getPath() + "\"]", shadowOf(picker).getResultIntent().getStringExtra("select_path"));
        CloudDrive.stopService(service);
    }
}
