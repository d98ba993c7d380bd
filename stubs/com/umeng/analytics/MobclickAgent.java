/* Stand-in for the Umeng analytics SDK (outside code that cannot be had here): it sends nothing, it
 * logs each event and keeps the last one sent. */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class MobclickAgent {
    public static volatile String lastEventId;
    public static volatile Map<String, String> lastEventMap;

    public static void onEvent(Context context, String eventId, Map<String, String> map) {
        Log.i("MobclickAgent", eventId + " " + map);
        lastEventId = eventId;
        lastEventMap = map;
    }
}
