package com.SelvoTro.dataMigration.mode.bean;

/** One step of the data migration screen. */
public class MigrationStep {
    public final String title;

    public MigrationStep(String title) {
        this.title = title;
    }
}
