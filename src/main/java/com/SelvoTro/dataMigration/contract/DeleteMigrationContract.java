/*
 * Callbacks a delete screen gets: progress per file, each item started, and the end.
 */
package com.SelvoTro.dataMigration.contract;

import com.SelvoTro.dataMigration.mode.bean.DeleteMigrationFileInfo;

public interface DeleteMigrationContract {
    /** Called on the UI thread. */
    interface View {
        void showDeleteDataInfo(DeleteMigrationFileInfo deleteMigrationFileInfo);

        void onDeleteDataItem(String itemName);

        void onDeleteDataFinished();
    }
}
