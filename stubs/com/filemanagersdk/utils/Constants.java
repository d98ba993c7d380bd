/* Stand-in for the USB storage SDK's constants (outside code that cannot be had here): the card state of
 * the stand-in device's storage folder, read when the SDK loads. card0 is always made; card1 is online
 * when its folder exists. */
package com.filemanagersdk.utils;

import java.io.File;

public class Constants {
    /** 1 when the device shows its storage as cards. */
    public static int CARD = 1;
    public static boolean CARD0_IS_ONLINE = new File(storageRoot(), "card0").mkdirs() || new File(storageRoot(), "card0").isDirectory();
    public static boolean CARD1_IS_ONLINE = new File(storageRoot(), "card1").isDirectory();

    public static File storageRoot() {
        return new File(System.getProperty("ustorage.root", new File(System.getProperty("java.io.tmpdir"), "ustorage").getPath()));
    }
}
