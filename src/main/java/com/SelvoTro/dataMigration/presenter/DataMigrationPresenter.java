/*
 * Decides what each migration step does from whether the migration dir exists on the device:
 * copying to the device needs it absent, copying back needs it present, and otherwise the view
 * shows a reminder. start fills the screen's step list; the WiFi check sends a listing request
 * whose reply goes to the caller's handler.
 */
package com.SelvoTro.dataMigration.presenter;

import android.app.Activity;

import com.SelvoTro.Language.Strings;
import com.SelvoTro.dataMigration.activity.Device2PhoneActivity;
import com.SelvoTro.dataMigration.activity.Phone2DeviceActivity;
import com.SelvoTro.dataMigration.contract.DataMigrationContract;
import com.SelvoTro.dataMigration.mode.bean.MigrationStep;
import com.filemanagersdk.UStorageDeviceCommandAPI;
import com.wd.jnibean.sendstruct.sendwebdavstruct.PropFindFile;

import java.util.Arrays;

import valsadex.BasicHandleRelated.common.utils.UtilTools;
import valsadex.BasicHandleRelated.dataMigration.TransferPathInfo;
import valsadex.BasicHandleRelated.userrecord.RegistDeviceUserInfoInStance;
import valsadex.LibRelated.communicatemodule.DeviceCommunicateJniLibInstance;
import valsadex.LibRelated.communicatemodule.IRecallHandle;
import verbatim.wd.activities.R;

/** The data migration screen's logic; its view is the screen's activity. */
public class DataMigrationPresenter implements DataMigrationContract.Presenter {
    private final DataMigrationContract.View view;

    public DataMigrationPresenter(DataMigrationContract.View view) {
        this.view = view;
    }

    @Override
    public void start() {
        // This order sets the row positions the view's taps report: 0 phone to device, 1 device to
        // phone, 2 delete.
        view.showMigrationItem(Arrays.asList(new MigrationStep(Strings.getString(R.string.Migration_Item_PhoneToDevice)),
                new MigrationStep(Strings.getString(R.string.Migration_Item_DeviceToPhone)),
                new MigrationStep(Strings.getString(R.string.Migration_Item_DeleteData))));
    }

    /** Data already on the device must be deleted first, from the reminder; else the copy starts. */
    @Override
    public void migrationPhoneToDevice() {
        if (checkFileFolderIsExist()) {
            view.showReminderDialog(Strings.getString(R.string.Migration_Msg_DataExist), getFileFolderName());
        } else {
            // The view must be an Activity, since it is cast to start the copy screen.
            Phone2DeviceActivity.startSelf((Activity) view);
        }
    }

    @Override
    public void migrationDeviceToPhone() {
        if (checkFileFolderIsExist()) {
            Device2PhoneActivity.startSelf((Activity) view);
        } else {
            // Passes an empty folder name, as there is no folder to name.
            view.showReminderDialog(Strings.getString(R.string.Migration_Msg_NoData), "");
        }
    }

    @Override
    public void checkFileFolderIsExistForWiFi(IRecallHandle handle) {
        RegistDeviceUserInfoInStance.DeviceInfoBean device = RegistDeviceUserInfoInStance.getInstance().getRegestDeviceUserInfo().getDeviceInfoBean();
        // The dir path goes through UtilTools.getURLCodeInfoFromUTF8 and the request targets the
        // registered device's IP and port.
        PropFindFile findFile = new PropFindFile(UtilTools.getURLCodeInfoFromUTF8(TransferPathInfo.getAppMigrationDir()), device.getDeviceIP(), device.getPort());
        // Depth 1 asks for the dir and its direct children only, as in a WebDAV PROPFIND.
        findFile.setDepth(1);
        DeviceCommunicateJniLibInstance.getInstance().sendTaskSendcommand(handle, 2101, findFile);
    }

    @Override
    public boolean checkFileFolderIsExist() {
        // Checked synchronously through the storage API, unlike the WiFi variant.
        return UStorageDeviceCommandAPI.getInstance().isFileExistAtPath(TransferPathInfo.getAppMigrationDir());
    }

    @Override
    public String getFileFolderName() {
        return TransferPathInfo.APP_MIGRATION_DIR_NAME;
    }
}
