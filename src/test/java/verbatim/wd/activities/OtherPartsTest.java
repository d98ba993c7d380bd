/*
 * Drives several app parts in Robolectric and checks what they show or send: the pay result dialog
 * of WXPayEntryActivity, three FunctionSwitch flags, AdapterType's file marks and icons, the
 * contact backup dialog's messages and AOADeviceTestError's setters. Dialog checks all go through
 * the latest dialog shown, so each test reads the dialog its own step just opened. The backup
 * tests share the sent list, which collects the what code of each message the dialog posts to the
 * test's main-looper handler.
 */
package verbatim.wd.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.TextView;

import com.cyderix.application.wxapi.WXPayEntryActivity;
import com.rensabex.AOADeviceHandle.AOADeviceTestError;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import valsadex.BasicHandleRelated.application.FunctionSwitchFolder.FunctionSwitch;
import valsadex.BasicHandleRelated.backup.contacts.ContactBackupDialog;
import valsadex.BasicHandleRelated.filesourcemanage.filenodemanage.AdapterType;
import valsadex.UILogicHandleRelated.VideoPlayer.util.Constant;

/** Pay result page, vendor switches, file type icons, backup dialog and AOA counters. */
@RunWith(RobolectricTestRunner.class)
public class OtherPartsTest {
    /**
     * Message codes in the order the handler received them; a fresh test instance gives each test
     * an empty list.
     */
    private final List<Integer> sent = new ArrayList<>();

    private static String dialogText() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_msg)).getText().toString();
    }

    /**
     * Idling the main looper after the click delivers any message the button posted to the
     * handler, so sent is filled before the next assertion reads it.
     */
    private static void click(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Each call opens a new dialog on its own handler, but every handler appends to the same sent
     * list.
     */
    private void showBackupDialog(int okCode) {
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                sent.add(msg.what);
            }
        };
        new ContactBackupDialog(RuntimeEnvironment.getApplication(), handler, R.string.Main_Item_PhoneBackup, okCode)
                .dialogShow();
    }

    @Test
    public void paidResultShowsSuccessAndClosingEndsPage() {
        // The WXAPIFactory stub reads these two extras into the BaseResp it hands to onResp.
        Intent paid = new Intent().putExtra("wx_resp_type", 5).putExtra("wx_err_code", 0);
        WXPayEntryActivity activity = Robolectric.buildActivity(WXPayEntryActivity.class, paid).setup().get();
        assertEquals("Payment succeeded", dialogText());
        // Closing the success dialog is what makes the activity finish.
        click(R.id.dialog_ok);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noResultShowsFailure() {
        // With no extras the WXAPIFactory stub answers type 5 with error -1, which the page
        // reports as a failure.
        Robolectric.buildActivity(WXPayEntryActivity.class, new Intent()).setup();
        assertEquals("Payment failed", dialogText());
    }

    @Test
    public void verbatimOverridesApplyAtStart() {
        assertFalse(FunctionSwitch.support_can_set_dlnapath);
        assertFalse(FunctionSwitch.nfc_function_switch);
        assertFalse(FunctionSwitch.lincese_check_switch);
    }

    @Test
    public void fileTypesGetMarksAndIcons() {
        assertEquals(4, AdapterType.getFileTypeMarked("mp3"));
        int background = AdapterType.getPicID(4);
        // Checks membership instead of one id, so any entry of MUSIC_PLAY_BG passes.
        assertTrue(Arrays.stream(Constant.MUSIC_PLAY_BG).anyMatch(id -> id == background));
        assertEquals(2, AdapterType.getFileTypeMarked("jpg"));
        assertTrue(AdapterType.isNeedLoadThumb(2));
        assertEquals(13, AdapterType.getFileTypeMarked("pdf"));
        assertEquals(R.drawable.ic_explorerview_pdfhumb, AdapterType.getPicID(13));
        // A null or unknown extension both give mark 0, which maps to the unknown-file icon.
        assertEquals(0, AdapterType.getFileTypeMarked(null));
        assertEquals(0, AdapterType.getFileTypeMarked("xyz"));
        assertEquals(R.drawable.ic_explorerview_unkownhumb, AdapterType.getPicID(0));
        Bitmap bitmap = AdapterType.getShowBitmap(RuntimeEnvironment.getApplication(), R.drawable.ic_explorerview_pdfhumb);
        assertEquals(48, bitmap.getWidth());
        assertEquals(48, bitmap.getHeight());
    }

    @Test
    public void backupOkSendsMessageOfItsCode() {
        // Codes 1, 2 and 3 are each expected to send 19 plus the code on OK, giving 20, 21 and 22
        // in that order.
        for (int code = 1; code <= 3; code++) {
            showBackupDialog(code);
            assertEquals("Phone backup", dialogText());
            click(R.id.dialog_ok);
        }
        assertEquals(Arrays.asList(20, 21, 22), sent);
    }

    @Test
    public void backupCancelSends23() {
        showBackupDialog(1);
        // Cancel sends 23 whatever OK code the dialog was given.
        click(R.id.dialog_cancel);
        assertEquals(Arrays.asList(23), sent);
    }

    @Test
    public void aoaSettersStoreValues() {
        AOADeviceTestError e = new AOADeviceTestError();
        e.SetBegin(1);
        e.SetBufsize(2);
        e.SetMax(3);
        e.SetErrorbegin(4);
        e.SetError(5);
        e.SetErrorsendsize(6);
        // Comparing the fields in order ties each setter to its own field, so a setter writing the
        // wrong field changes the array.
        assertArrayEquals(new int[] {1, 2, 3, 4, 5, 6},
                new int[] {e.begin, e.bufsize, e.max, e.errorbegin, e.error, e.errorsendsize});
    }
}
