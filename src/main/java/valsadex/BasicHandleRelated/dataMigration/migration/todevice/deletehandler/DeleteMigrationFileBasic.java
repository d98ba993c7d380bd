package valsadex.BasicHandleRelated.dataMigration.migration.todevice.deletehandler;

/** Shared state of the migration delete work. */
public class DeleteMigrationFileBasic {
    /** The migration dir that the delete work empties; set when the migration screen resolves its root. */
    public static String mGetMigrationRootDir;
}
