/*
 * Pairs the migration screen's view, which shows the steps and a reminder dialog, with its
 * presenter, which starts each migration direction and checks for the migration folder on the
 * device.
 */
package com.SelvoTro.dataMigration.contract;

import com.SelvoTro.dataMigration.base.BasePresenter;
import com.SelvoTro.dataMigration.mode.bean.MigrationStep;

import java.util.List;

import valsadex.LibRelated.communicatemodule.IRecallHandle;

public interface DataMigrationContract {
    interface View {
        void showMigrationItem(List<MigrationStep> migrationSteps);

        /**
         * fileFolderName may be empty when no folder is to be named.
         */
        void showReminderDialog(String msg, String fileFolderName);
    }

    interface Presenter extends BasePresenter {
        void migrationPhoneToDevice();

        void migrationDeviceToPhone();

        /** Lists the migration dir on the device (task 2101); the handler gets the reply. */
        void checkFileFolderIsExistForWiFi(IRecallHandle handle);

        boolean checkFileFolderIsExist();

        String getFileFolderName();
    }
}
