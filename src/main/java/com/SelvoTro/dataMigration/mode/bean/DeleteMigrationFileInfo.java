package com.SelvoTro.dataMigration.mode.bean;

/** The file just deleted and how far its folder is. */
public class DeleteMigrationFileInfo {
    public final String curDeleteFileName;
    public final int max;
    public final int progress;

    public DeleteMigrationFileInfo(String curDeleteFileName, int max, int progress) {
        this.curDeleteFileName = curDeleteFileName;
        this.max = max;
        this.progress = progress;
    }
}
