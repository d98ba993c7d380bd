/*
 * Tests the data migration flow end to end on the directory from TestSupport.resetDevice. It
 * covers the three-step screen and how its root directory comes from card flags, a saved path or a
 * task reply. It also covers copying phone files to the device folder and back, and deleting that
 * folder with and without the reminder route and with cancel. tearDown restores the static card
 * flags and root path that a test changes, so each test starts from card0.
 */
package verbatim.wd.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.SelvoTro.dataMigration.activity.DataMigrationActivity;
import com.SelvoTro.dataMigration.activity.DeleteMigrationDataActivity;
import com.SelvoTro.dataMigration.activity.Device2PhoneActivity;
import com.SelvoTro.dataMigration.activity.Phone2DeviceActivity;
import com.SelvoTro.dataMigration.contract.DeleteMigrationContract;
import com.SelvoTro.dataMigration.mode.bean.DeleteMigrationFileInfo;
import com.SelvoTro.dataMigration.presenter.DeleteMigrationPresenter;
import com.filemanagersdk.utils.Constants;
import com.wd.jnibean.tasksend.TaskSend;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.time.Duration;

import valsadex.BasicHandleRelated.dataMigration.TransferPathInfo;
import valsadex.BasicHandleRelated.dataMigration.migration.todevice.deletehandler.DeleteMigrationFileBasic;
import valsadex.LibRelated.communicatemodule.DeviceCommunicateJniLibInstance;

/** The data migration screen, both copies, and the delete screen, on the stand-in device. */
@RunWith(RobolectricTestRunner.class)
public class MigrationTest {
    /**
     * The device-side DataMigration folder; files made here are what the screens find on the
     * device.
     */
    private File migration;

    @Before
    public void setUp() {
        migration = new File(TestSupport.resetDevice(), "DataMigration");
    }

    /**
     * Restores the static values that rootDirComesFromCardFlagsOrSavedPath changes; without this,
     * later tests in the same JVM would see /card1 or CARD 0.
     */
    @After
    public void tearDown() {
        Constants.CARD = 1;
        Constants.CARD0_IS_ONLINE = true;
        Constants.CARD1_IS_ONLINE = false;
        TransferPathInfo.app_OTGROOTDIR = "/card0";
    }

    private static void touch(File file) throws IOException {
        file.getParentFile().mkdirs();
        file.createNewFile();
    }

    private static DataMigrationActivity openSteps() {
        return Robolectric.buildActivity(DataMigrationActivity.class).setup().get();
    }

    /**
     * Clicks the step row at that index; the tests use 0 for phone to device, 1 for device to
     * phone and 2 for delete.
     */
    private static void tapStep(DataMigrationActivity activity, int position) {
        ((ViewGroup) activity.findViewById(R.id.rl_migration_step)).getChildAt(position).performClick();
    }

    /**
     * The dialog shown most recently anywhere, cast to AlertDialog.
     */
    private static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Runs pending main-looper work first so that a start posted from a handler is seen. It then
     * takes the next started intent, checks its target class and builds that activity from the
     * intent.
     */
    private static <T extends Activity> T next(Activity from, Class<T> expected) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /**
     * The delete screen's button reads Finished when deleting ends, and the delete finishes after
     * the calls that start it return, so this polls.
     */
    private static void waitForEnd(Activity delete) {
        Button button = delete.findViewById(R.id.btn_start);
        TestSupport.waitFor(() -> "Finished".equals(button.getText().toString()));
    }

    @Test
    public void stepsScreenShowsThreeStepsAndSetsRootDir() {
        ViewGroup steps = openSteps().findViewById(R.id.rl_migration_step);
        assertEquals(3, steps.getChildCount());
        assertEquals("Phone to device", ((TextView) steps.getChildAt(0)).getText().toString());
        // Opening the screen sets the static migration root used by the delete code: the OTG root
        // plus /DataMigration.
        assertEquals("/card0/DataMigration", DeleteMigrationFileBasic.mGetMigrationRootDir);
    }

    @Test
    public void rootDirComesFromCardFlagsOrSavedPath() {
        // With only card1 online, the screen picks /card1 as its root.
        Constants.CARD0_IS_ONLINE = false;
        Constants.CARD1_IS_ONLINE = true;
        ActivityController<DataMigrationActivity> steps = Robolectric.buildActivity(DataMigrationActivity.class).setup();
        assertEquals("/card1", TransferPathInfo.app_OTGROOTDIR);
        // Sends task 410 with the activity itself as the handler; its reply moves the migration
        // root to /card0/DataMigration.
        DeviceCommunicateJniLibInstance.getInstance().sendTaskSendcommand(steps.get(), 410, null);
        TestSupport.waitFor(() -> "/card0/DataMigration".equals(DeleteMigrationFileBasic.mGetMigrationRootDir));
        // An error reply called by hand on the test thread sets the OTG root to /card0 at once. A
        // step delayed on the main looper sets it back to /card1, which shows after idling one
        // second.
        steps.get().recallHandleError(new TaskSend(410, 0, null), null);
        assertEquals("/card0", TransferPathInfo.app_OTGROOTDIR);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("/card1", TransferPathInfo.app_OTGROOTDIR);
        Constants.CARD0_IS_ONLINE = true;
        // An error reply after destroy leaves the OTG root at /card1 after the same delay.
        steps.destroy().get().recallHandleError(new TaskSend(410, 0, null), null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("/card1", TransferPathInfo.app_OTGROOTDIR);
        // With CARD set to 0 and both cards online, the root is /card0.
        Constants.CARD = 0;
        openSteps();
        assertEquals("/card0", TransferPathInfo.app_OTGROOTDIR);
        // commit writes synchronously, so the next screen reads the saved DEFAULT_BACKUP_PATH, and
        // the migration root becomes that path plus /DataMigration.
        RuntimeEnvironment.getApplication().getSharedPreferences("config", 0).edit().putString("DEFAULT_BACKUP_PATH", "/card0/mine").commit();
        openSteps();
        assertEquals("/card0/mine/DataMigration", DeleteMigrationFileBasic.mGetMigrationRootDir);
    }

    @Test
    public void phoneToDeviceCopiesEachCategoryIntoItsFolder() throws IOException {
        File external = Environment.getExternalStorageDirectory();
        touch(new File(external, "DCIM/Camera/a.jpg"));
        touch(new File(external, "Movies/b.mp4"));
        touch(new File(external, "notes.txt"));
        DataMigrationActivity activity = openSteps();
        // Step 0 with no migration data goes straight to the copy screen, which finishes itself
        // when done; next() fails if any other activity was started.
        tapStep(activity, 0);
        TestSupport.waitFor(next(activity, Phone2DeviceActivity.class)::isFinishing);
        assertTrue(new File(migration, "相册/a.jpg").isFile());
        assertTrue(new File(migration, "视频/b.mp4").isFile());
        // notes.txt falls in no category, so only the two category folders exist.
        assertEquals(2, migration.list().length);
        assertEquals("Finished", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deviceToPhoneCopiesMigrationFilesOrSaysThereAreNone() throws IOException {
        DataMigrationActivity activity = openSteps();
        tapStep(activity, 1);
        // With no DataMigration folder, the step shows a message dialog whose negative button is
        // hidden.
        assertEquals("There is no migration data on the device.", shadowOf(dialog()).getMessage().toString());
        assertFalse(dialog().getButton(AlertDialog.BUTTON_NEGATIVE).isShown());
        // Once a file exists, the same step starts the copy back to the phone.
        touch(new File(migration, "相册/c.jpg"));
        tapStep(activity, 1);
        TestSupport.waitFor(next(activity, Device2PhoneActivity.class)::isFinishing);
        // The file is copied to external storage under the same category folder name.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "相册/c.jpg").isFile());
    }

    @Test
    public void deleteStepConfirmsThenEmptiesTheMigrationDir() throws IOException {
        DataMigrationActivity activity = openSteps();
        tapStep(activity, 2);
        // With nothing to delete, the step only shows a toast and no dialog.
        assertEquals("The migration data has been deleted.", ShadowToast.getTextOfLatestToast());
        touch(new File(migration, "相册/a.jpg"));
        touch(new File(migration, "相册/b.jpg"));
        touch(new File(migration, "视频/c.mp4"));
        tapStep(activity, 2);
        // Confirming the dialog starts the delete screen.
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        DeleteMigrationDataActivity delete = next(activity, DeleteMigrationDataActivity.class);
        waitForEnd(delete);
        assertFalse(migration.exists());
        assertEquals("Delete finished", ShadowToast.getTextOfLatestToast());
        assertEquals("100%", ((TextView) delete.findViewById(R.id.tv_progress)).getText().toString());
        // Resuming the screen again after the end must leave the button at Finished.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(delete);
        assertEquals("Finished", ((Button) delete.findViewById(R.id.btn_start)).getText().toString());
        // Half a second of main-looper time lets the delayed finish run; when reached from the
        // delete step, the screen then starts nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(delete.isFinishing());
        assertNull(shadowOf(delete).getNextStartedActivity());
    }

    @Test
    public void reminderDeleteGoesOnToPhoneToDeviceUnlessCancelled() throws IOException {
        touch(new File(migration, "相册/a.jpg"));
        DataMigrationActivity activity = openSteps();
        tapStep(activity, 0);
        // With data present, step 0 first shows a reminder whose message ends with the folder name
        // on its own line.
        assertTrue(shadowOf(dialog()).getMessage().toString().endsWith("\nDataMigration"));
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        DeleteMigrationDataActivity delete = next(activity, DeleteMigrationDataActivity.class);
        waitForEnd(delete);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Reached through the reminder, the delete screen goes on to the phone-to-device copy once
        // it has finished.
        next(delete, Phone2DeviceActivity.class);

        Intent fromReminder = new Intent().putExtra(DeleteMigrationDataActivity.FROM_WHAT, 0);
        // The screen is only created and started, so the click below comes before its first
        // resume.
        ActivityController<DeleteMigrationDataActivity> cancelled = Robolectric.buildActivity(DeleteMigrationDataActivity.class, fromReminder).create().start();
        cancelled.get().findViewById(R.id.btn_start).performClick();
        // Clears earlier toasts so the null check below sees only this run's toasts.
        ShadowToast.reset();
        waitForEnd(cancelled.resume().visible().get());
        // This run shows no finish toast, and after the delay the screen finishes without starting
        // another activity.
        assertNull(ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(cancelled.get().isFinishing());
        assertNull(shadowOf(cancelled.get()).getNextStartedActivity());
    }

    @Test
    public void cancelStopsTheDeleteAndFinishesOnce() throws IOException {
        // A thousand files keep the delete running long enough for the cancel, sent right after
        // the start, to arrive while it is still going.
        for (int i = 0; i < 1000; i++) {
            touch(new File(migration, "其它/" + i + ".png"));
        }
        // Set directly because no migration screen was opened to set it.
        DeleteMigrationFileBasic.mGetMigrationRootDir = "/card0/DataMigration";
        int[] finished = new int[1];
        DeleteMigrationPresenter presenter = new DeleteMigrationPresenter(new DeleteMigrationContract.View() {
            public void showDeleteDataInfo(DeleteMigrationFileInfo info) {
            }

            public void onDeleteDataItem(String itemName) {
            }

            public void onDeleteDataFinished() {
                finished[0]++;
            }
        });
        presenter.startDeleteData();
        presenter.cancelDeleteData();
        // Waits for the finished callback, then idles half a second more to check that it is not
        // called a second time.
        TestSupport.waitFor(() -> finished[0] == 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(1, finished[0]);
        // Files remain, so the cancel stopped the delete before the folder was emptied.
        assertTrue(new File(migration, "其它").list().length > 0);
    }
}
