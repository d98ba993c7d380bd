/*
 * Drives the device layer directly. It sends WebDAV MKCOL tasks and records each reply through a
 * synchronized IRecallHandle. It then runs the migration presenter's existence check: a toast is
 * the outcome when the migration folder is missing, and an alert dialog when it exists.
 */
package verbatim.wd.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import com.SelvoTro.dataMigration.activity.DataMigrationActivity;
import com.SelvoTro.dataMigration.presenter.DataMigrationPresenter;
import com.wd.jnibean.taskreceive.TaskReceive;
import com.wd.jnibean.tasksend.TaskSend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import valsadex.BasicHandleRelated.common.utils.UtilTools;
import valsadex.BasicHandleRelated.sendcommandrelated.devicecommand.WifiDiskWebDavJNIDaoImpl;
import valsadex.LibRelated.communicatemodule.IRecallHandle;

/** The device layer: WebDAV tasks against the stand-in device, and their error replies. */
@RunWith(RobolectricTestRunner.class)
public class DeviceTest {
    /** Records each reply as "success 2115" or "error 2115". */
    private static class Replies implements IRecallHandle {
        /**
         * Written from the task threads, which is why the two add methods are synchronized.
         */
        final List<String> replies = new ArrayList<>();

        public synchronized void recallHandleSuccess(TaskSend send, TaskReceive receive) {
            replies.add("success " + send.getTaskSendInfo().getTaskTypeID());
        }

        public synchronized void recallHandleError(TaskSend send, TaskReceive receive) {
            replies.add("error " + send.getTaskSendInfo().getTaskTypeID());
        }

        public void recallHandleProcess(TaskSend send, TaskReceive receive) {
        }

        public void recallHandleException(TaskSend send, TaskReceive receive) {
        }
    }

    @Test
    public void mkcolMakesAnEncodedFolderOnceAndFailsWhenItExists() {
        File card0 = TestSupport.resetDevice();
        // Spaces become %20, the plus sign becomes %2B and each non-ASCII character becomes its
        // UTF-8 bytes in percent form, while slashes stay; the next line checks that decoding
        // gives back the input.
        String path = UtilTools.getURLCodeInfoFromUTF8("/card0/My Albums+相册");
        assertEquals("/card0/My%20Albums%2B%E7%9B%B8%E5%86%8C", path);
        assertEquals("/card0/My Albums+相册", UtilTools.getUTF8CodeInfoFromURL(path));
        Replies replies = new Replies();
        // The encoded path is sent as it is, and the folder appears on disk under its decoded
        // name.
        new WifiDiskWebDavJNIDaoImpl().sendMkcolFolderCommand(path, replies);
        // Waiting for the first reply ensures the folder exists before the duplicate MKCOL is
        // sent.
        TestSupport.waitFor(() -> replies.replies.size() == 1);
        assertTrue(new File(card0, "My Albums+相册").isDirectory());
        new WifiDiskWebDavJNIDaoImpl().sendMkcolFolderCommand(path, replies);
        new WifiDiskWebDavJNIDaoImpl().sendMkcolFolderCommand("/card0/missing/child", replies);
        // Both later replies are errors, so the list reads the same whichever of the two threads
        // answers first.
        TestSupport.waitFor(() -> replies.replies.size() == 3);
        assertEquals("[success 2115, error 2115, error 2115]", replies.replies.toString());
    }

    @Test
    public void propfindOfTheMigrationDirDecidesTheDeleteDialog() {
        File card0 = TestSupport.resetDevice();
        DataMigrationActivity activity = Robolectric.buildActivity(DataMigrationActivity.class).setup().get();
        DataMigrationPresenter presenter = new DataMigrationPresenter(activity);
        // With no DataMigration folder yet, the check ends in the deleted toast.
        presenter.checkFileFolderIsExistForWiFi(activity);
        TestSupport.waitFor(() -> "The migration data has been deleted.".equals(ShadowToast.getTextOfLatestToast()));

        // Once a subfolder exists under DataMigration, the same check shows the alert dialog
        // instead.
        new File(card0, "DataMigration/相册").mkdirs();
        presenter.checkFileFolderIsExistForWiFi(activity);
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
