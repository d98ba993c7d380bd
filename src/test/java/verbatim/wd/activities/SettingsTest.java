package verbatim.wd.activities;

import static java.util.Arrays.asList;
import static java.util.Collections.singletonList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.SelvoTro.Language.Strings;
import com.SelvoTro.setting.WSLANSetCV;
import com.SelvoTro.setting.WSModifyIPAddressCV;
import com.filemanagersdk.utils.Constants;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import valsadex.BasicHandleRelated.common.utils.SpUtils;
import valsadex.BasicHandleRelated.languagerelated.util.LanguageInfo;
import valsadex.BasicHandleRelated.mainframe.MainFrameActivity;
import valsadex.BasicHandleRelated.setting.bean.WSChooseBean;

/** LAN settings and their IP editor, and the language picker, opened from the main frame. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Same path the DeviceLib stub loads and stores, so this test sees what the app's LAN tasks
     * wrote.
     */
    private final File settings = new File(Constants.storageRoot(), ".device/settings.properties");
    private MainFrameActivity activity;
    private ListView list;

    @Before
    public void setUp() {
        // Deleting the storage root also removes the settings file, so the stub seeds it again
        // from this machine's network interface on first use.
        TestSupport.resetDevice();
    }

    /**
     * Entry is a position in the main frame's list: 2 opens LAN settings, 3 the language picker.
     */
    private void open(int entry) {
        activity = Robolectric.buildActivity(MainFrameActivity.class).setup().get();
        ((ListView) activity.findViewById(R.id.main_entries)).performItemClick(null, entry, entry);
        // A condition that is already true just idles the main looper once, letting the click's
        // page switch finish before the list is looked up.
        TestSupport.waitFor(() -> true);
        list = activity.findViewById(R.id.ws_main_onell_lv);
    }

    /**
     * The first child of the first child of the content view, taken as the page now on top.
     */
    private View top() {
        return ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
    }

    /**
     * getView with no view to reuse builds a fresh row each call, so the text reflects the
     * adapter's data now; child 1 holds the value.
     */
    private String info(int row) {
        return ((TextView) ((ViewGroup) list.getAdapter().getView(row, null, list)).getChildAt(1)).getText().toString();
    }

    /**
     * Throws when the file is missing or unreadable.
     */
    private Properties device() throws IOException {
        Properties properties = new Properties();
        try (InputStream in = new FileInputStream(settings)) {
            properties.load(in);
        }
        return properties;
    }

    private boolean broadcast(String action) {
        return shadowOf(app).getBroadcastIntents().stream().map(Intent::getAction).anyMatch(action::equals);
    }

    /**
     * Types the address into the editor and presses OK.
     */
    private void apply(String address) {
        ((EditText) activity.findViewById(R.id.ws_main_edit)).setText(address);
        activity.findViewById(R.id.ws_main_okll_okbtn).performClick();
    }

    @Test
    public void lanShowsDeviceValuesAndIpEditorSetsIt() throws IOException {
        open(2);
        // Row 1 (IP) stays empty until the background load has answered.
        TestSupport.waitFor(() -> !info(1).isEmpty());
        // Read only after loading, since the LAN query is what creates and stores the settings
        // file.
        Properties before = device();
        assertEquals(asList(before.getProperty("mac"), before.getProperty("ip"), before.getProperty("mask")),
                asList(info(0), info(1), info(2)));

        list.performItemClick(null, 1, 1);
        TestSupport.waitFor(() -> top() instanceof WSModifyIPAddressCV);
        EditText edit = activity.findViewById(R.id.ws_main_edit);
        TestSupport.waitFor(() -> before.getProperty("ip").equals(edit.getText().toString()));
        // 256 is outside 0 to 255, so this address must be rejected.
        apply("10.0.256.1");
        assertEquals(Strings.getString(R.string.Settings_Msg_Invalid_Address), ShadowToast.getTextOfLatestToast());
        // After the rejection the editor must still be on top and the file untouched.
        TestSupport.waitFor(() -> true);
        assertTrue(top() instanceof WSModifyIPAddressCV);
        assertEquals(before, device());

        apply("10.1.2.3");
        // Waits for both the return to the LAN page and the refreshed IP row, since the set and
        // the reload run off the main thread.
        TestSupport.waitFor(() -> top() instanceof WSLANSetCV && info(1).equals("10.1.2.3"));
        // Only the IP changes; the stored mask is the one read before.
        assertEquals(asList("10.1.2.3", before.getProperty("mask")), asList(device().getProperty("ip"), device().getProperty("mask")));
    }

    @Test
    public void lanRowsStayBlankAndErrorIsBroadcast() {
        // A folder at the settings file's path passes the stub's exists check but cannot be read
        // as a file, so every LAN task fails with an IOException.
        settings.mkdirs();
        open(2);
        assertEquals(asList("", "", ""), asList(info(0), info(1), info(2)));
        TestSupport.waitFor(() -> broadcast("settingError"));
        // The rows stay blank even after the error broadcast.
        assertEquals("", info(1));
    }

    /**
     * Codes of the rows whose built views report checked; one code means exactly one row is
     * selected.
     */
    private List<String> checked() {
        List<String> codes = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            if (((Checkable) list.getAdapter().getView(i, null, list)).isChecked()) {
                codes.add(((WSChooseBean) list.getItemAtPosition(i)).getWSChInfo());
            }
        }
        return codes;
    }

    @Test
    public void tappedLanguageIsCheckedAppliedAndSaved() {
        // A stored choice of french must win over the phone's language.
        app.getSharedPreferences(SpUtils.PREFS_NAME, 0).edit().putString("setLanguage", "french").commit();
        open(3);
        assertEquals(singletonList("french"), checked());

        // Position 5 is the German row.
        list.performItemClick(null, 5, 5);
        assertEquals(singletonList("german"), checked());
        assertEquals("german", Strings.getLanguage());
        assertEquals("german", new SpUtils(app).getString("setLanguage", null));
        assertEquals("german", LanguageInfo.getInstance().getSetLanguage(app));
        assertTrue(broadcast("languageChangeNotify"));
        // The analytics stub keeps the last event's map, so the value for this key shows what the
        // picker reported.
        assertEquals("Deutsch", MobclickAgent.lastEventMap.get("语言"));
    }

    @Test
    @Config(qualifiers = "fr")
    public void autoChecksThePhoneLanguage() {
        open(3);
        assertEquals(singletonList("french"), checked());
    }
}
