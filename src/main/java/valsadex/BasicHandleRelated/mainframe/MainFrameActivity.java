/*
 * Runs the launcher list and swaps settings views in one frame. An item click either starts an
 * activity or opens a CenterView, which gets its title and the frame handler and is shown through
 * message 21. Views close themselves with message 22. backStack mirrors what was shown: its bottom
 * is the launcher list, and the frame's single child is its top.
 */
package valsadex.BasicHandleRelated.mainframe;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.SelvoTro.Language.Strings;
import com.SelvoTro.dataMigration.activity.DataMigrationActivity;
import com.SelvoTro.newphonebackup.activity.InitPhoneBackupActivity;
import com.SelvoTro.setting.CenterView;
import com.SelvoTro.setting.WSLANSetCV;
import com.SelvoTro.setting.WSLanguageCV;

import java.util.ArrayDeque;
import java.util.Deque;

import verbatim.wd.activities.R;

/**
 * The launcher and the app's main frame: lists the app's parts and shows the settings views, keeping
 * a back stack of them.
 */
public class MainFrameActivity extends Activity {
    public static final int MSG_SHOW_VIEW = 21;
    public static final int MSG_CLOSE_VIEW = 22;
    /**
     * The top is the view in the frame; for example, after opening the LAN view it holds [LAN,
     * entries].
     */
    private final Deque<View> backStack = new ArrayDeque<>();
    private FrameLayout frame;

    /**
     * Bound to the main looper, so views can send 21 and 22 from any thread.
     */
    private final Handler frameHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_SHOW_VIEW) {
                show((View) msg.obj);
            } else if (msg.what == MSG_CLOSE_VIEW) {
                closeTopView();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this activity so the progress dialog can attach to it; the registration is
        // cleared in onDestroy.
        MainFrameHandleInstance.getInstance().setMainFrame(this);
        frame = new FrameLayout(this);
        setContentView(frame);
        ListView entries = new ListView(this);
        entries.setId(R.id.main_entries);
        entries.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new String[]{
                Strings.getString(R.string.Main_File_Move_Title), Strings.getString(R.string.Main_Item_PhoneBackup),
                Strings.getString(R.string.Settings_Label_LAN), Strings.getString(R.string.Settings_Label_Language)}));
        // Positions follow the adapter's array: 0 is migration, 1 is phone backup, 2 is LAN, and 3
        // falls to default for language.
        entries.setOnItemClickListener((parent, view, position, id) -> {
            switch (position) {
                case 0:
                    startActivity(new Intent(this, DataMigrationActivity.class));
                    break;
                case 1:
                    startActivity(new Intent(this, InitPhoneBackupActivity.class));
                    break;
                case 2:
                    open(new WSLANSetCV(this), R.string.Settings_Label_LAN);
                    break;
                default:
                    open(new WSLanguageCV(this), R.string.Settings_Label_Language);
                    break;
            }
        });
        show(entries);
    }

    private void open(CenterView view, int title) {
        view.setCvTitle(title);
        view.setHandler(frameHandler);
        // Showing goes through the handler, so the view is attached on a later main-loop pass.
        frameHandler.obtainMessage(MSG_SHOW_VIEW, view).sendToTarget();
    }

    private void show(View view) {
        frame.removeAllViews();
        frame.addView(view);
        backStack.push(view);
        // uiShow runs after attaching, each time the view becomes the top again.
        if (view instanceof CenterView) {
            ((CenterView) view).uiShow();
        }
    }

    private void closeTopView() {
        if (backStack.size() > 1) {
            // The dropped view is cast to CenterView, so only CenterViews may be pushed above the
            // launcher list; deleteObject clears its handler.
            View dropped = backStack.pop();
            ((CenterView) dropped).deleteObject();
            // The new top is popped too because show pushes it again, so [LAN, entries] becomes
            // [entries].
            View top = backStack.pop();
            show(top);
            if (top instanceof CenterView) {
                ((CenterView) top).refreshChildValue();
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (backStack.size() > 1) {
            closeTopView();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        MainFrameHandleInstance.getInstance().setMainFrame(null);
        super.onDestroy();
    }
}
