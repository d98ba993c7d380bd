/*
 * Stand-in for the USB storage SDK (outside code that cannot be had here). The device's storage is a
 * folder of this machine, named by the system property "ustorage.root" (default: "ustorage" under
 * java.io.tmpdir); device path "/card0/x" is that folder's "card0/x".
 */
package com.filemanagersdk;

import com.filemanagersdk.utils.Constants;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class UStorageDeviceCommandAPI {
    private static final UStorageDeviceCommandAPI INSTANCE = new UStorageDeviceCommandAPI();

    public static UStorageDeviceCommandAPI getInstance() {
        return INSTANCE;
    }

    /** The local file that stands for a device path. */
    public static File localFile(String devPath) {
        return new File(Constants.storageRoot(), devPath);
    }

    public boolean isFileExistAtPath(String devPath) {
        return localFile(devPath).exists();
    }

    /** Names of the entries in a device folder, or null when it is no folder. */
    public String[] listFilesAtPath(String devPath) {
        return localFile(devPath).list();
    }

    public boolean isDirAtPath(String devPath) {
        return localFile(devPath).isDirectory();
    }

    /** Makes the folder and any missing parents; true when it is there afterwards. */
    public boolean createFolderAtPath(String devPath) {
        File dir = localFile(devPath);
        return dir.mkdirs() || dir.isDirectory();
    }

    /** Deletes a file, or a folder with all it holds. */
    public boolean deleteFileAtPath(String devPath) {
        return delete(localFile(devPath));
    }

    private static boolean delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }

    /** Copies a phone file to a device path. */
    public boolean uploadFileToPath(String phonePath, String devPath) {
        return copy(new File(phonePath), localFile(devPath));
    }

    /** Copies a device file to a phone path, making its folders. */
    public boolean downloadFileToPath(String devPath, String phonePath) {
        return copy(localFile(devPath), new File(phonePath));
    }

    private static boolean copy(File from, File to) {
        try {
            to.getParentFile().mkdirs();
            Files.copy(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
