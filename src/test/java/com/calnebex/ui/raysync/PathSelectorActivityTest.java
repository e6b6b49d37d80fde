/*
 * Opens the drive, starts its service and waits for the empty listing. It then uploads three picks
 * in turn and checks that each returns select_path as a one-element JSON array. The last pick, a
 * file inside a folder, is also followed through the local task table and into the remote folder.
 */
package com.calnebex.ui.raysync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.calnebex.AppHarness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.io.File;

/** The drive's upload menu opens the path picker, which returns the ticked file or folder as a JSON array. */
@RunWith(RobolectricTestRunner.class)
public class PathSelectorActivityTest {

    @Test
    public void returnsThePickedPaths() throws Exception {
        CloudDrive.device();
        RaysyncListActivity list = CloudDrive.openDrive();
        ServiceController<RaysyncSocketServer> service = CloudDrive.hostService();
        CloudDrive.listed(list);
        File doc = CloudDrive.device("doc.pdf", 300);
        // The folder is taken as the parent of a file written into it, so it exists and is not
        // empty.
        File dir = CloudDrive.device("album/a.png", 10).getParentFile();

        PathSelectorActivity picker = CloudDrive.upload(list, false, doc);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("[\"" + doc.getPath() + "\"]", shadowOf(picker).getResultIntent().getStringExtra("select_path"));
        picker = CloudDrive.upload(list, true, dir);
        assertEquals("[\"" + dir.getPath() + "\"]", shadowOf(picker).getResultIntent().getStringExtra("select_path"));

        // a file inside a folder: the folder's row touched opens it
        File inner = CloudDrive.device("Documents/notes.txt", 500);
        // notes.txt sits inside Documents, so upload() touches the Documents row before ticking
        // it.
        picker = CloudDrive.upload(list, false, inner);
        assertEquals("[\"" + inner.getPath() + "\"]", shadowOf(picker).getResultIntent().getStringExtra("select_path"));
        // The task's localPath plus sourceFile must give the full path, so localPath keeps its
        // trailing separator. The upload must then land as a 500-byte file in the user's remote
        // folder.
        assertTrue(AppHarness.waitFor(() -> RaysyncLocalDatabase.getInstance(list).basicDataDao().getAllTask().stream()
                .anyMatch(t -> inner.getPath().equals(t.getLocalPath() + t.getSourceFile())), 15000));
        assertTrue(AppHarness.waitFor(() -> new File(CloudDrive.home(list), "notes.txt").length() == 500, 15000));
        CloudDrive.stopService(service);
    }
}
