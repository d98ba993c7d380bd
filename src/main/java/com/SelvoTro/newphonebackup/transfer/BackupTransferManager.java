package com.SelvoTro.newphonebackup.transfer;

import android.content.Context;
import android.os.Handler;

import com.filemanagersdk.UStorageDeviceCommandAPI;

import java.util.List;

import valsadex.BasicHandleRelated.filesourcemanage.filenodemanage.FileNode;

/** Copies phone files into an album folder on the device, on a worker thread. */
public class BackupTransferManager {
    private static final BackupTransferManager INSTANCE = new BackupTransferManager();
    private volatile TransferListener transferListener;

    public interface INextClassifyBackup {
        void nextClassifyDatabackup();
    }

    /** Hears, on the UI thread, of each file as its copy starts; the name is null when all are done. */
    public interface TransferListener {
        void onTransfer(String fileName, int done, int total);
    }

    public static BackupTransferManager getInstance() {
        return INSTANCE;
    }

    public void setTransferListener(TransferListener transferListener) {
        this.transferListener = transferListener;
    }

    /** With isClassifyBackup, the next category is asked for once every file is copied. */
    public void startBackupTransfer(List<FileNode> files, FileNode album, Context context, boolean isClassifyBackup, INextClassifyBackup next) {
        Handler uiHandler = new Handler(context.getMainLooper());
        new Thread(() -> {
            for (int i = 0; i <= files.size(); i++) {
                String name = i < files.size() ? files.get(i).getFileName() : null;
                int done = i;
                uiHandler.post(() -> {
                    TransferListener listener = transferListener;
                    if (listener != null) {
                        listener.onTransfer(name, done, files.size());
                    }
                });
                if (name != null) {
                    UStorageDeviceCommandAPI.getInstance().uploadFileToPath(files.get(i).getFilePath(), album.getFileDevPath() + "/" + name);
                }
            }
            if (isClassifyBackup) {
                next.nextClassifyDatabackup();
            }
        }, "backup-transfer").start();
    }
}
