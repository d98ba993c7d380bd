/* Stand-in for the USB storage SDK's logger (outside code that cannot be had here). */
package com.filemanagersdk.logmanage;

import android.util.Log;

public class LogWD {
    public static void writeMsg(Object source, int level, String msg) {
        Log.d(source.getClass().getSimpleName(), msg);
    }
}
