/*
 * Runs the phone backup screen against files made in emulated external storage and checks
 * PhoneBackup/robolectric under the directory from TestSupport.resetDevice. Found files are copied
 * by category. A folder that already exists is reused. A plain file where a category folder should
 * be does not stop the other categories. With no data there is no category folder and no transfer
 * screen.
 */
package verbatim.wd.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.SelvoTro.newphonebackup.activity.BackupTransferActivity;
import com.SelvoTro.newphonebackup.activity.InitPhoneBackupActivity;
import com.SelvoTro.newphonebackup.utils.StartBackupClassDataAllUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class BackupTest {
    /**
     * The backup target, set again for each test in setUp.
     */
    private File backupDir;

    @Before
    public void setUp() {
        backupDir = new File(TestSupport.resetDevice(), "PhoneBackup/robolectric");
        // opened is static on BackupTransferActivity, so it is cleared before each test to keep
        // one run from leaking into the next.
        BackupTransferActivity.opened = false;
    }

    /**
     * Makes an empty file under external storage, creating its parents first; createNewFile
     * returns false and leaves the file alone if it already exists.
     */
    private static void touch(String path) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        file.createNewFile();
    }

    private static InitPhoneBackupActivity runBackup() {
        InitPhoneBackupActivity activity = Robolectric.buildActivity(InitPhoneBackupActivity.class).setup().get();
        activity.findViewById(R.id.btn_start).performClick();
        StartBackupClassDataAllUtil util = StartBackupClassDataAllUtil.getInstance();
        // The start click returns before the copy ends, so this polls until the util reports a
        // result and CURRENT_CAMERA is empty, the pair taken here as the end of the run.
        TestSupport.waitFor(() -> util.isShowresult() && "".equals(util.CURRENT_CAMERA));
        return activity;
    }

    @Test
    public void backupCopiesEachCategoryIntoItsFolderExistingOrNew() throws IOException {
        touch("DCIM/Camera/a.jpg");
        touch("DCIM/Camera/b.jpg");
        touch("Pictures/Screenshots/s.png");
        // An Albums folder that already holds old.jpg: the run must add to it, leaving old.jpg
        // next to a.jpg and b.jpg.
        new File(backupDir, "Albums").mkdirs();
        new File(backupDir, "Albums/old.jpg").createNewFile();

        InitPhoneBackupActivity activity = runBackup();
        LinearLayout rows = (LinearLayout) activity.findViewById(R.id.btn_start).getParent();
        // Row 0 counts the two camera photos and row 2 the single screenshot.
        assertEquals("相册: 2", ((TextView) rows.getChildAt(0)).getText().toString());
        assertEquals("截图: 1", ((TextView) rows.getChildAt(2)).getText().toString());

        String[] albums = backupDir.list();
        Arrays.sort(albums);
        // Photos go into the existing Albums folder, while screenshots get a new lower-case
        // screenshots folder.
        assertArrayEquals(new String[]{"Albums", "screenshots"}, albums);
        String[] photos = new File(backupDir, "Albums").list();
        Arrays.sort(photos);
        assertArrayEquals(new String[]{"a.jpg", "b.jpg", "old.jpg"}, photos);
        assertArrayEquals(new String[]{"s.png"}, new File(backupDir, "screenshots").list());

        Intent transfer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BackupTransferActivity.class.getName(), transfer.getComponent().getClassName());
        // Exactly one activity was started, so a second pop finds nothing.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        BackupTransferActivity screen = Robolectric.buildActivity(BackupTransferActivity.class, transfer).setup().get();
        // Calls the progress callback by hand; the screen must show the given file name in
        // tv_fileName.
        screen.onTransfer("a.jpg", 0, 2);
        assertEquals("a.jpg", ((TextView) screen.findViewById(R.id.tv_fileName)).getText().toString());
    }

    @Test
    public void backupGoesOnWhenAnExistingCategoryIsNoKnownAlbum() throws IOException {
        touch("DCIM/Camera/a.jpg");
        touch("Pictures/Screenshots/s.png");
        backupDir.mkdirs();
        // Albums is a plain file here, not a folder, and the screenshot copy must still happen.
        new File(backupDir, "Albums").createNewFile();
        runBackup();
        assertArrayEquals(new String[]{"s.png"}, new File(backupDir, "screenshots").list());
    }

    @Test
    public void backupWithNoPhoneDataMakesNoFolder() {
        runBackup();
        // The result is an empty array, not null, so backupDir itself exists but nothing was made
        // inside it.
        assertArrayEquals(new String[0], backupDir.list());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
