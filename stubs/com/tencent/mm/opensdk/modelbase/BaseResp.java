/* Stand-in for the WeChat SDK (billing, outside code that cannot be had here; not rebuilt). */
package com.tencent.mm.opensdk.modelbase;

public class BaseResp {
    public int errCode;
    private final int type;

    public BaseResp(int type, int errCode) {
        this.type = type;
        this.errCode = errCode;
    }

    public int getType() {
        return type;
    }
}
