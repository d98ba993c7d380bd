/*
 * Stand-in for the WeChat SDK (billing, outside code that cannot be had here; not rebuilt).
 * handleIntent passes onResp the int extras "wx_resp_type" (response type, 5: pay) and
 * "wx_err_code" (0: paid). Without them the answer is unpaid (5, -1); only a test's intent pays.
 */
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public class WXAPIFactory {
    public static IWXAPI createWXAPI(Context context, String appId) {
        return (intent, handler) -> {
            handler.onResp(new BaseResp(intent.getIntExtra("wx_resp_type", 5),
                    intent.getIntExtra("wx_err_code", -1)));
            return true;
        };
    }
}
