/*
 * A single shared helper that runs frame actions on the main thread. It opens the backup transfer
 * screen at most once while its flag is set, and keeps at most one progress dialog on the
 * registered frame.
 */
package valsadex.BasicHandleRelated.mainframe;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.SelvoTro.Language.Strings;
import com.SelvoTro.newphonebackup.activity.BackupTransferActivity;

import verbatim.wd.activities.R;

/** What other parts ask of the main frame; callable from any thread. */
public class MainFrameHandleInstance {
    private static final MainFrameHandleInstance INSTANCE = new MainFrameHandleInstance();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Set by MainFrameActivity and null after its onDestroy; while null, no dialog is shown.
     */
    private Activity mainFrame;
    private ProgressDialog progressDialog;

    public static MainFrameHandleInstance getInstance() {
        return INSTANCE;
    }

    public void setMainFrame(Activity frame) {
        mainFrame = frame;
    }

    /** Opens the screen of the running backup transfer, unless it is open already. */
    public void showBackupPhoneTransferActivity(Context context) {
        runOnMain(() -> {
            if (!BackupTransferActivity.opened) {
                BackupTransferActivity.opened = true;
                // NEW_TASK lets a non-activity context start the screen.
                context.startActivity(new Intent(context, BackupTransferActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        });
    }

    /** Shows or hides the progress dialog on the main frame. */
    public void showCenterProgressDialog(boolean show) {
        runOnMain(() -> {
            if (progressDialog != null) {
                // Any current dialog is dismissed first, so a show call replaces it and a hide
                // call removes it.
                progressDialog.dismiss();
                progressDialog = null;
            }
            if (show && mainFrame != null && !mainFrame.isFinishing()) {
                progressDialog = ProgressDialog.show(mainFrame, null, Strings.getString(R.string.App_Msg_Loading));
            }
        });
    }

    private void runOnMain(Runnable runnable) {
        // Running inline on the main thread keeps the order of calls made there; other threads
        // post.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }
}
