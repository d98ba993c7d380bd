/*
 * Stand-in for the storage device's native library (outside code that cannot be had here). It runs a
 * TaskSend against the stand-in device's storage folder (see UStorageDeviceCommandAPI) and its small
 * settings file ".device/settings.properties", first seeded from this machine's network interface.
 */
package com.wd.jnilib;

import com.filemanagersdk.UStorageDeviceCommandAPI;
import com.filemanagersdk.utils.Constants;
import com.wd.jnibean.receivestruct.receivenetstruct.WiFiLanInfo;
import com.wd.jnibean.receivestruct.receivesecuritystruct.AclDirList;
import com.wd.jnibean.receivestruct.receivesecuritystruct.AclPathInfo;
import com.wd.jnibean.receivestruct.receivewebdavstruct.ReceiveWebdavProfindFileInfo;
import com.wd.jnibean.receivestruct.receivewebdavstruct.ReceiveWebdavProfindFileList;
import com.wd.jnibean.sendstruct.sendnetstruct.DlnaRequest;
import com.wd.jnibean.sendstruct.sendnetstruct.LanInfoRequest;
import com.wd.jnibean.sendstruct.sendwebdavstruct.MkcolFolder;
import com.wd.jnibean.sendstruct.sendwebdavstruct.PropFindFile;
import com.wd.jnibean.taskreceive.TaskReceive;
import com.wd.jnibean.tasksend.TaskSend;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.net.URLDecoder;
import java.util.Collections;
import java.util.Properties;

public class DeviceLib {
    /** Runs tasks 410 (user dirs), 2101 (PROPFIND), 2115 (MKCOL), 1401/1402 (LAN info), 1501/1502 (DLNA). */
    public static synchronized TaskReceive execute(TaskSend taskSend) {
        Object data = taskSend.getSendData();
        int typeId = taskSend.getTaskSendInfo().getTaskTypeID();
        try {
            if (typeId == 410) {
                AclDirList dirs = new AclDirList();
                for (String card : new String[]{"card0", "card1"}) {
                    if (new File(Constants.storageRoot(), card).isDirectory()) {
                        dirs.getListAclInfo().add(new AclPathInfo("/" + card));
                    }
                }
                return new TaskReceive(true, dirs);
            } else if (typeId == 2101) {
                PropFindFile find = (PropFindFile) data;
                File target = UStorageDeviceCommandAPI.localFile(URLDecoder.decode(find.path.replace("+", "%2B"), "UTF-8"));
                if (!target.exists()) {
                    return new TaskReceive(false, "404 Not Found: " + find.path);
                }
                ReceiveWebdavProfindFileList list = new ReceiveWebdavProfindFileList();
                File[] folders = find.getDepth() > 0 ? target.listFiles(File::isDirectory) : null;
                for (int i = 0; folders != null && i < folders.length; i++) {
                    list.getListFolderInfo().add(new ReceiveWebdavProfindFileInfo(find.path + "/" + folders[i].getName()));
                }
                return new TaskReceive(true, list);
            } else if (typeId == 2115) {
                MkcolFolder mkcol = (MkcolFolder) data;
                File folder = UStorageDeviceCommandAPI.localFile(URLDecoder.decode(mkcol.path.replace("+", "%2B"), "UTF-8"));
                return folder.mkdir() ? new TaskReceive(true, null) : new TaskReceive(false, "405/409: cannot make " + mkcol.path);
            }
            Properties settings = loadSettings();
            if (typeId == 1402) {
                settings.setProperty("ip", ((LanInfoRequest) data).lanIP);
                settings.setProperty("mask", ((LanInfoRequest) data).lanMask);
            } else if (typeId == 1502) {
                settings.setProperty("dlna", ((DlnaRequest) data).on.toString());
            } else if (typeId != 1401 && typeId != 1501) {
                return new TaskReceive(false, "unknown task " + typeId);
            }
            try (OutputStream out = new FileOutputStream(settingsFile())) {
                settings.store(out, "stand-in device settings");
            }
            return new TaskReceive(true, typeId > 1500 ? Boolean.valueOf(settings.getProperty("dlna"))
                    : new WiFiLanInfo(settings.getProperty("mac"), settings.getProperty("ip"), settings.getProperty("mask")));
        } catch (IOException e) {
            return new TaskReceive(false, e.toString());
        }
    }

    private static File settingsFile() {
        return new File(Constants.storageRoot(), ".device/settings.properties");
    }

    private static Properties loadSettings() throws IOException {
        Properties settings = new Properties();
        if (settingsFile().exists()) {
            try (InputStream in = new FileInputStream(settingsFile())) {
                settings.load(in);
            }
            return settings;
        }
        settingsFile().getParentFile().mkdirs();
        settings.setProperty("mac", "00:00:00:00:00:00");
        settings.setProperty("dlna", "true");
        // The first IPv4 address of an interface that is up, one that is not the loopback winning.
        for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
            for (InterfaceAddress address : nif.getInterfaceAddresses()) {
                if (nif.isUp() && address.getAddress().getAddress().length == 4 && (!settings.containsKey("ip") || !nif.isLoopback())) {
                    int bits = 0xffffffff << (32 - address.getNetworkPrefixLength());
                    settings.setProperty("ip", address.getAddress().getHostAddress());
                    settings.setProperty("mask", (bits >>> 24) + "." + (bits >> 16 & 255) + "." + (bits >> 8 & 255) + "." + (bits & 255));
                    byte[] mac = nif.getHardwareAddress();
                    if (mac != null && mac.length == 6) {
                        settings.setProperty("mac", String.format("%02X:%02X:%02X:%02X:%02X:%02X", mac[0], mac[1], mac[2], mac[3], mac[4], mac[5]));
                    }
                }
            }
        }
        return settings;
    }
}
