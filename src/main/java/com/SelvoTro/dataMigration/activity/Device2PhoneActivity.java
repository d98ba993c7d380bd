/*
 * Reverses Phone2DeviceActivity: the inherited screen and copy loop run unchanged, while this
 * subclass supplies its own title, builds the copy list from the device's migration dir, and
 * downloads each file instead of uploading it.
 */
package com.SelvoTro.dataMigration.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;

import com.filemanagersdk.UStorageDeviceCommandAPI;

import java.util.ArrayList;
import java.util.List;

import valsadex.BasicHandleRelated.dataMigration.TransferPathInfo;
import verbatim.wd.activities.R;

/** Copies every file of the migration dir on the device into the phone's external storage, folder by folder. */
public class Device2PhoneActivity extends Phone2DeviceActivity {
    public static void startSelf(Activity activity) {
        activity.startActivity(new Intent(activity, Device2PhoneActivity.class));
    }

    @Override
    protected int titleId() {
        return R.string.Migration_Item_DeviceToPhone;
    }

    @Override
    protected List<String[]> collectCopies() {
        List<String[]> copies = new ArrayList<>();
        UStorageDeviceCommandAPI storage = UStorageDeviceCommandAPI.getInstance();
        String root = TransferPathInfo.getAppMigrationDir();
        String phoneRoot = Environment.getExternalStorageDirectory().getPath();
        // Only two levels are read: the dir's folders, then the entries in each; a null listing
        // skips that level.
        String[] folders = storage.listFilesAtPath(root);
        for (int i = 0; folders != null && i < folders.length; i++) {
            String[] files = storage.listFilesAtPath(root + "/" + folders[i]);
            for (int j = 0; files != null && j < files.length; j++) {
                // The relative path is shared by both ends, so folder a with file b.jpg goes from
                // root/a/b.jpg to phoneRoot/a/b.jpg.
                String path = "/" + folders[i] + "/" + files[j];
                copies.add(new String[]{files[j], root + path, phoneRoot + path});
            }
        }
        return copies;
    }

    @Override
    protected void copy(String from, String to) {
        // Called on the parent's worker thread, once per entry, in list order.
        UStorageDeviceCommandAPI.getInstance().downloadFileToPath(from, to);
    }
}
