/*
 * Scans the phone's external storage recursively, keeps files whose type mark is 2, 3, 6 or 7, and
 * files each under a category chosen from its lower-cased path; the map is rebuilt on each
 * loadPhoneData and read through copies. getCameraListDatas separately lists the device's backup
 * folder as album nodes mapped to their file nodes.
 */
package com.SelvoTro.newphonebackup.datasourcehandler;

import android.os.Environment;

import com.SelvoTro.newphonebackup.activity.InitPhoneBackupActivity;
import com.filemanagersdk.UStorageDeviceCommandAPI;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import valsadex.BasicHandleRelated.common.utils.UtilTools;
import valsadex.BasicHandleRelated.filesourcemanage.filenodemanage.AdapterType;
import valsadex.BasicHandleRelated.filesourcemanage.filenodemanage.FileNode;

/** The phone's pictures and videos sorted into categories, and the backup albums on the device. */
public class DataSourceManager {
    /** The categories: camera, videos, screenshots, QQ, WeChat, Weibo and the rest. */
    public static final String[] CLASSIFY_NAMES = {"相册", "视频", "截图", "QQ", "微信", "微博", "其它"};
    private static final DataSourceManager INSTANCE = new DataSourceManager();
    /**
     * Category name to files; loadPhoneData and getClassifyData lock the instance around it.
     */
    private final HashMap<String, List<FileNode>> classifyData = new HashMap<>();

    public static DataSourceManager getInstance() {
        return INSTANCE;
    }

    /** Reads the phone's external storage again. */
    public synchronized void loadPhoneData() {
        // Cleared first, so files gone since the last scan drop out.
        classifyData.clear();
        scan(Environment.getExternalStorageDirectory());
    }

    private void scan(File dir) {
        File[] files = dir.listFiles();
        for (int i = 0; files != null && i < files.length; i++) {
            File file = files[i];
            String name = file.getName();
            // The extension is the text after the last dot; a name without one is passed whole,
            // since lastIndexOf gives -1 and substring starts at 0.
            int mark = AdapterType.getFileTypeMarked(name.substring(name.lastIndexOf('.') + 1));
            // Directories are recursed into before the mark is checked, so a folder's name never
            // filters it out.
            if (file.isDirectory()) {
                scan(file);
            } else if (mark == 2 || mark == 3 || mark == 6 || mark == 7) {
                FileNode node = new FileNode();
                node.setFileName(name);
                node.setFilePath(file.getPath());
                // Mark 6 or 7 is passed as video; the path is lower-cased so the folder checks
                // ignore case.
                classifyData.computeIfAbsent(classify(file.getPath().toLowerCase(Locale.ROOT), mark >= 6), k -> new ArrayList<>()).add(node);
            }
        }
    }

    /** The category of a picture or video, by its folder. */
    private static String classify(String path, boolean video) {
        // First match wins, so screenshots inside DCIM become 截图, and a video in a QQ folder
        // becomes QQ, not 视频.
        if (path.contains("screenshot")) {
            return "截图";
        } else if (path.contains("/tencent/qq") || path.contains("/qq")) {
            return "QQ";
        } else if (path.contains("micromsg") || path.contains("wechat") || path.contains("weixin")) {
            return "微信";
        } else if (path.contains("weibo") || path.contains("sina")) {
            return "微博";
        } else if (video) {
            return "视频";
        }
        // Any other picture goes to 相册 only under a /dcim/ folder, else to 其它.
        return path.contains("/dcim/") ? "相册" : "其它";
    }

    public synchronized List<FileNode> getClassifyData(String classifyName) {
        List<FileNode> data = classifyData.get(classifyName);
        // Returns a fresh list, empty for an unknown category, so callers can't change the stored
        // one.
        return data == null ? new ArrayList<>() : new ArrayList<>(data);
    }

    /** The album folders under uploadDevicePhoneDir on the device (names URL-encoded), with their files. */
    public HashMap<FileNode, List<FileNode>> getCameraListDatas() {
        HashMap<FileNode, List<FileNode>> albums = new HashMap<>();
        UStorageDeviceCommandAPI storage = UStorageDeviceCommandAPI.getInstance();
        String root = InitPhoneBackupActivity.uploadDevicePhoneDir;
        String[] names = storage.listFilesAtPath(root);
        // A null listing of the root gives an empty map; an entry whose own listing is null is
        // left out.
        for (int i = 0; names != null && i < names.length; i++) {
            String albumPath = root + "/" + names[i];
            String[] files = storage.listFilesAtPath(albumPath);
            if (files != null) {
                FileNode album = new FileNode();
                // Name and path go through UtilTools.getURLCodeInfoFromUTF8, while the dev path
                // keeps the raw device path that transfers use.
                album.setFileName(UtilTools.getURLCodeInfoFromUTF8(names[i]));
                album.setFilePath(UtilTools.getURLCodeInfoFromUTF8(albumPath));
                album.setFileDevPath(albumPath);
                List<FileNode> content = new ArrayList<>();
                for (String name : files) {
                    FileNode file = new FileNode();
                    file.setFileName(name);
                    file.setFileDevPath(albumPath + "/" + name);
                    content.add(file);
                }
                albums.put(album, content);
            }
        }
        return albums;
    }
}
