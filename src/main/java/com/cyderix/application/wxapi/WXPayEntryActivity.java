/*
 * Receives WeChat payment results. onCreate builds the API handle, and every intent that reaches
 * the activity, whether the launch intent or a later one, goes to handleIntent, which calls back
 * onReq or onResp on this object. For a payment response, onResp shows a one-button dialog with a
 * success or failure label and finishes the activity once that dialog is dismissed.
 */
package com.cyderix.application.wxapi;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.SelvoTro.Language.Strings;
import com.SelvoTro.transfer.dialog.CenterSigleButtonDialog;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import valsadex.BasicHandleRelated.logmanage.LogWD;

import verbatim.wd.activities.R;

/**
 * 微信支付结果回调页面.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{

    private IWXAPI api;
    private CenterSigleButtonDialog resultDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogWD.writeMsg(this, 512, "onCreate()");
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // This call needs api to exist, so it must come after createWXAPI. It dispatches the
        // launching intent to onReq or onResp below.
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogWD.writeMsg(this, 512, "onNewIntent()");
        // Replacing the stored intent keeps later getIntent() calls from returning the older
        // launch intent.
        setIntent(intent);
        // This relies on api already being set by onCreate, which runs before any onNewIntent.
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests are only logged and otherwise ignored.
        LogWD.writeMsg(this, 512, "onReq() reqType = " + req.getType());
    }

    /**
     *
     * @param resp
     * errCode
     * ErrCode ERR_OK = 0(支付成功)
     */
    @Override
    public void onResp(BaseResp resp) {
        LogWD.writeMsg(this, 512, "onResp() errCode = " + resp.errCode);
        // 5: 支付回调
        if (resp.getType() == 5) {
            // Only errCode 0 counts as success; every nonzero code shows the failure label.
            if (resp.errCode == 0) {
                resultDialog = new CenterSigleButtonDialog(this, 1,
                        Strings.getString(R.string.OpenRemoteView_Label_PaySuccess, this));
            } else {
                resultDialog = new CenterSigleButtonDialog(this, 1,
                        Strings.getString(R.string.OpenRemoteView_Label_PayFail, this));
            }
            // Dismissing the dialog finishes the activity, so the activity stays open only while
            // the result is on screen.
            resultDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    finish();
                }
            });
            if (!resultDialog.isShowing()) {
                resultDialog.show();
            }
        }
    }
}
