/*
 * Prepares the phone's backup folder on the device, rescans the phone's files, and builds a list
 * of category counts with a Start button in code; Start hands the backup to
 * StartBackupClassDataAllUtil.
 */
package com.SelvoTro.newphonebackup.activity;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.SelvoTro.Language.Strings;
import com.SelvoTro.newphonebackup.datasourcehandler.DataSourceManager;
import com.SelvoTro.newphonebackup.utils.StartBackupClassDataAllUtil;
import com.filemanagersdk.UStorageDeviceCommandAPI;

import valsadex.BasicHandleRelated.dataMigration.TransferPathInfo;
import verbatim.wd.activities.R;

/** The phone backup screen: how many files each category holds, and Start. */
public class InitPhoneBackupActivity extends Activity {
    /** This phone's backup folder on the device. */
    public static String uploadDevicePhoneDir;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // One folder per phone model, the OTG root plus /PhoneBackup/ plus Build.MODEL;
        // DataSourceManager reads albums from this path.
        uploadDevicePhoneDir = TransferPathInfo.app_OTGROOTDIR + "/PhoneBackup/" + Build.MODEL;
        // Requested on every open of the screen, before the scan.
        UStorageDeviceCommandAPI.getInstance().createFolderAtPath(uploadDevicePhoneDir);
        DataSourceManager.getInstance().loadPhoneData();
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Rows follow CLASSIFY_NAMES order; a category with no files shows 0.
        for (String category : DataSourceManager.CLASSIFY_NAMES) {
            TextView row = new TextView(this);
            row.setPadding(32, 16, 32, 16);
            row.setText(category + ": " + DataSourceManager.getInstance().getClassifyData(category).size());
            layout.addView(row);
        }
        Button start = new Button(this);
        // Given the btn_start id, matching the start button in the other screens' layout.
        start.setId(R.id.btn_start);
        start.setText(Strings.getString(R.string.Backup_Button_Start));
        start.setOnClickListener(v -> StartBackupClassDataAllUtil.getInstance().startBackupClassDataAll(this));
        layout.addView(start);
        setContentView(layout);
    }
}
