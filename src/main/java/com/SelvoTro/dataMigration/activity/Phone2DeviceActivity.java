/*
 * Shows a copy screen and runs the copy on a worker thread: collectCopies builds {name, from, to}
 * entries, copy moves each one, and after each the UI thread gets the file name and progress; at
 * the end a toast shows and the screen finishes. Subclasses change the direction by overriding
 * titleId, collectCopies and copy.
 */
package com.SelvoTro.dataMigration.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.SelvoTro.Language.Strings;
import com.SelvoTro.newphonebackup.datasourcehandler.DataSourceManager;
import com.filemanagersdk.UStorageDeviceCommandAPI;

import java.util.ArrayList;
import java.util.List;

import valsadex.BasicHandleRelated.dataMigration.TransferPathInfo;
import valsadex.BasicHandleRelated.filesourcemanage.filenodemanage.FileNode;
import verbatim.wd.activities.R;

/**
 * Copies the phone's classified data into the migration dir on the device, a folder per category,
 * with progress; then says it is finished and closes.
 */
public class Phone2DeviceActivity extends Activity {
    private ProgressBar progressBar;
    private TextView tv_fileName;
    private TextView tv_progress;
    private TextView tv_size;

    public static void startSelf(Activity activity) {
        activity.startActivity(new Intent(activity, Phone2DeviceActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The delete screen's layout is reused; its start button is hidden because the copy begins
        // at once.
        setContentView(R.layout.activity_delete_migration);
        ((TextView) findViewById(R.id.tv_title)).setText(Strings.getString(titleId()));
        ((TextView) findViewById(R.id.tv_migration_label)).setText(Strings.getString(R.string.Migration_Label_Copying));
        findViewById(R.id.btn_start).setVisibility(View.GONE);
        progressBar = findViewById(R.id.progressBar);
        tv_fileName = findViewById(R.id.tv_fileName);
        tv_progress = findViewById(R.id.tv_progress);
        tv_size = findViewById(R.id.tv_size);
        // collectCopies and copy run here, off the UI thread, so listing and transferring don't
        // block it.
        new Thread(() -> {
            List<String[]> copies = collectCopies();
            for (int i = 0; i < copies.size(); i++) {
                String[] copy = copies.get(i);
                copy(copy[1], copy[2]);
                // A final copy of the count for the lambda, since i keeps changing.
                int done = i + 1;
                runOnUiThread(() -> {
                    tv_fileName.setText(copy[0]);
                    progressBar.setMax(copies.size());
                    progressBar.setProgress(done);
                    // Integer percent: after 2 of 3 copies, 200 / 3 gives 66%.
                    tv_progress.setText(done * 100 / copies.size() + "%");
                    tv_size.setText(done + "/" + copies.size());
                });
            }
            // Reached even with no copies, so an empty list toasts and finishes at once.
            runOnUiThread(() -> {
                Toast.makeText(this, Strings.getString(R.string.APP_Msg_Finished), Toast.LENGTH_SHORT).show();
                finish();
            });
        }, "migration-copy").start();
    }

    protected int titleId() {
        return R.string.Migration_Item_PhoneToDevice;
    }

    /** The files to copy, each as {name, from, to}. */
    protected List<String[]> collectCopies() {
        List<String[]> copies = new ArrayList<>();
        // Rescans phone storage so the list reflects the files present now.
        DataSourceManager.getInstance().loadPhoneData();
        for (String category : DataSourceManager.CLASSIFY_NAMES) {
            // One device folder per category, e.g. the migration dir plus /QQ for the QQ category.
            String folder = TransferPathInfo.getAppMigrationDir() + "/" + category;
            for (FileNode file : DataSourceManager.getInstance().getClassifyData(category)) {
                copies.add(new String[]{file.getFileName(), file.getFilePath(), folder + "/" + file.getFileName()});
            }
        }
        return copies;
    }

    protected void copy(String from, String to) {
        UStorageDeviceCommandAPI.getInstance().uploadFileToPath(from, to);
    }
}
