/*
 * Sends app notices as broadcasts whose action names the kind and whose extras carry a code and a
 * message.
 */
package valsadex.BasicHandleRelated.common.utils;

import android.content.Context;
import android.content.Intent;

/** Broadcasts the app's notices to whoever listens. */
public class NotifyCode {
    public static final String EXTRA_CODE = "code";
    public static final String EXTRA_MSG = "msg";
    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void sendBoradcastNotify(String action, int code, String msg) {
        Intent intent = new Intent(action);
        intent.putExtra(EXTRA_CODE, code);
        intent.putExtra(EXTRA_MSG, msg);
        // Needs init first; otherwise appContext is null and this call throws.
        appContext.sendBroadcast(intent);
    }
}
