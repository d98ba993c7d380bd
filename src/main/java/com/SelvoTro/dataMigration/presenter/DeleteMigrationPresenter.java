package com.SelvoTro.dataMigration.presenter;

import android.os.Handler;
import android.os.Looper;

import com.SelvoTro.dataMigration.base.BasePresenter;
import com.SelvoTro.dataMigration.contract.DeleteMigrationContract;
import com.SelvoTro.dataMigration.mode.bean.DeleteMigrationFileInfo;
import com.filemanagersdk.UStorageDeviceCommandAPI;

import valsadex.BasicHandleRelated.dataMigration.migration.todevice.deletehandler.DeleteMigrationFileBasic;

/**
 * Deletes the migration dir on a worker thread: each folder in it as one item, its files one by one
 * with progress, then the dir itself. The view hears of it on the UI thread, and of the end once.
 */
public class DeleteMigrationPresenter implements BasePresenter {
    private final DeleteMigrationContract.View view;
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    private volatile boolean cancelled;
    private Thread worker;

    public DeleteMigrationPresenter(DeleteMigrationContract.View view) {
        this.view = view;
    }

    @Override
    public void start() {
    }

    /** Starts the delete, unless one is running. */
    public void startDeleteData() {
        if (worker != null && worker.isAlive()) {
            return;
        }
        cancelled = false;
        String root = DeleteMigrationFileBasic.mGetMigrationRootDir;
        UStorageDeviceCommandAPI storage = UStorageDeviceCommandAPI.getInstance();
        worker = new Thread(() -> {
            String[] items = storage.listFilesAtPath(root);
            for (int i = 0; items != null && i < items.length && !cancelled; i++) {
                String item = items[i];
                String itemPath = root + "/" + item;
                uiHandler.post(() -> view.onDeleteDataItem(item));
                String[] files = storage.isDirAtPath(itemPath) ? storage.listFilesAtPath(itemPath) : new String[0];
                for (int j = 0; j < files.length && !cancelled; j++) {
                    storage.deleteFileAtPath(itemPath + "/" + files[j]);
                    DeleteMigrationFileInfo info = new DeleteMigrationFileInfo(files[j], files.length, j + 1);
                    uiHandler.post(() -> view.showDeleteDataInfo(info));
                }
                if (!cancelled) {
                    storage.deleteFileAtPath(itemPath);
                }
            }
            if (!cancelled) {
                storage.deleteFileAtPath(root);
            }
            uiHandler.post(view::onDeleteDataFinished);
        }, "delete-migration");
        worker.start();
    }

    /** Stops the delete after the file in hand; what is left stays. */
    public void cancelDeleteData() {
        cancelled = true;
    }
}
