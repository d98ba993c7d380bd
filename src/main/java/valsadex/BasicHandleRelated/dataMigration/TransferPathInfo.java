package valsadex.BasicHandleRelated.dataMigration;

/** Where data migration keeps its files on the device. */
public class TransferPathInfo {
    public static final String APP_MIGRATION_DIR_NAME = "DataMigration";
    /** The device root the app works under. */
    public static String app_OTGROOTDIR = "/card0";

    public static String getAppMigrationDir() {
        return app_OTGROOTDIR + "/" + APP_MIGRATION_DIR_NAME;
    }
}
