/*
 * Shows a backup transfer's progress: onCreate registers the screen with BackupTransferManager,
 * which calls onTransfer on the UI thread for each file and once more at the end, and onDestroy
 * unregisters it and clears the opened flag.
 */
package com.SelvoTro.newphonebackup.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.SelvoTro.Language.Strings;
import com.SelvoTro.newphonebackup.transfer.BackupTransferManager;

import verbatim.wd.activities.R;

/** Shows the running backup transfer: the file being copied and how far its category is. */
public class BackupTransferActivity extends Activity implements BackupTransferManager.TransferListener {
    /** True from the request to open this screen until it closes. */
    public static boolean opened;
    private ProgressBar progressBar;
    private TextView tv_fileName;
    private TextView tv_size;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the migration layout with its start button hidden, as nothing is started from
        // this screen.
        setContentView(R.layout.activity_delete_migration);
        ((TextView) findViewById(R.id.tv_title)).setText(Strings.getString(R.string.Main_Item_PhoneBackup));
        ((TextView) findViewById(R.id.tv_migration_label)).setText(Strings.getString(R.string.Backup_Label_Transfer));
        findViewById(R.id.btn_start).setVisibility(View.GONE);
        progressBar = findViewById(R.id.progressBar);
        tv_fileName = findViewById(R.id.tv_fileName);
        tv_size = findViewById(R.id.tv_size);
        BackupTransferManager.getInstance().setTransferListener(this);
    }

    @Override
    public void onTransfer(String fileName, int done, int total) {
        // A null name marks the end, so the finished message takes the file name's place.
        tv_fileName.setText(fileName == null ? Strings.getString(R.string.APP_Msg_Finished) : fileName);
        progressBar.setMax(total);
        progressBar.setProgress(done);
        tv_size.setText(done + "/" + total);
    }

    @Override
    protected void onDestroy() {
        // Unregistered first so no later progress reaches this destroyed screen.
        BackupTransferManager.getInstance().setTransferListener(null);
        opened = false;
        super.onDestroy();
    }
}
