/* Stand-in for the WeChat SDK (billing, outside code that cannot be had here; not rebuilt). */
package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

public interface IWXAPI {
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
