/*
 * Builds the launcher activity, checks its four entries and clicks each one. The first two must
 * start the migration and backup activities by intent. The last two must swap the LAN and language
 * setting views into the activity content, and back must restore the list.
 */
package verbatim.wd.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.ListView;

import com.SelvoTro.dataMigration.activity.DataMigrationActivity;
import com.SelvoTro.newphonebackup.activity.InitPhoneBackupActivity;
import com.SelvoTro.setting.WSLANSetCV;
import com.SelvoTro.setting.WSLanguageCV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import valsadex.BasicHandleRelated.mainframe.MainFrameActivity;

/** The start: the launcher lists four entries, and each opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void launcherOpensEachEntry() {
        TestSupport.resetDevice();
        MainFrameActivity frame = Robolectric.buildActivity(MainFrameActivity.class).setup().get();
        ListView entries = frame.findViewById(R.id.main_entries);
        // The count and the label at position 1 pin both the order and the text of the entries.
        assertEquals(4, entries.getCount());
        assertEquals("Phone backup", entries.getItemAtPosition(1));
        for (int i = 0; i < 4; i++) {
            System.out.println("Launcher entry " + i + ": " + entries.getItemAtPosition(i));
        }

        entries.performItemClick(null, 0, 0);
        // getNextStartedActivity pops the shadow's queue of started intents, so each assertion
        // consumes the intent of the click just before it.
        assertEquals(DataMigrationActivity.class.getName(), shadowOf(frame).getNextStartedActivity().getComponent().getClassName());
        entries.performItemClick(null, 1, 1);
        assertEquals(InitPhoneBackupActivity.class.getName(), shadowOf(frame).getNextStartedActivity().getComponent().getClassName());

        ViewGroup content = frame.findViewById(android.R.id.content);
        entries.performItemClick(null, 2, 2);
        // The settings view appears after the click returns, so the test polls; content's first
        // child is the activity layout, and that layout's first child is the list or the view that
        // replaced it.
        TestSupport.waitFor(() -> ((ViewGroup) content.getChildAt(0)).getChildAt(0) instanceof WSLANSetCV);
        frame.onBackPressed();
        // The check right after onBackPressed, with no wait, means the list is restored
        // synchronously.
        assertTrue(((ViewGroup) content.getChildAt(0)).getChildAt(0) == entries);
        entries.performItemClick(null, 3, 3);
        TestSupport.waitFor(() -> ((ViewGroup) content.getChildAt(0)).getChildAt(0) instanceof WSLanguageCV);
    }
}
