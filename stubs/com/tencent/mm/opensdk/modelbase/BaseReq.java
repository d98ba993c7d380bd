/* Stand-in for the WeChat SDK (billing, outside code that cannot be had here; not rebuilt). */
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    public abstract int getType();
}
