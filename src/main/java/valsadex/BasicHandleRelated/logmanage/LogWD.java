/*
 * Logs at debug level, tagged with the caller's class name and ignoring level; exceptions log at
 * error level with their stack trace.
 */
package valsadex.BasicHandleRelated.logmanage;

import android.util.Log;

/** The app's log, written to android.util.Log. */
public class LogWD {
    public static void writeMsg(Object source, int level, String msg) {
        Log.d(source.getClass().getSimpleName(), msg);
    }

    public static void writeMsg(Exception e) {
        Log.e("LogWD", e.toString(), e);
    }
}
