/*
 * Edits one half of the device's LAN address pair, the IP or the mask as editsMask says. The
 * constructor hides the list, shows the edit field and requests the current pair, and the get
 * reply fills the field. Apply checks the text and sends it with the other half of the last
 * fetched pair; the set reply closes the view through message 22.
 */
package com.SelvoTro.setting;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.SelvoTro.Language.Strings;
import com.wd.jnibean.receivestruct.receivenetstruct.WiFiLanInfo;

import valsadex.BasicHandleRelated.common.utils.NotifyCode;
import valsadex.BasicHandleRelated.setting.handle.DeviceWiFiManageHandle;
import valsadex.BasicHandleRelated.setting.handle.WiFiLanInfoHandle;
import valsadex.BasicHandleRelated.setting.iface.WiFiCmdRecallHandle;

import verbatim.wd.activities.R;

/**
 * Editor of the device's LAN IP (or, for WSModifyMaskAddressCV, its mask): shows the current
 * value, and apply sends the new one with the other kept, closing the view once the device took it.
 */
public class WSModifyIPAddressCV extends WSCenterView implements WiFiCmdRecallHandle {
    /**
     * One dotted part from 0 to 255: 250–255, 200–249, or one to three digits up to 199; a leading
     * zero such as 01 also passes.
     */
    private static final String BYTE = "(25[0-5]|2[0-4]\\d|1?\\d?\\d)";
    private final boolean editsMask;
    private final EditText editText;
    private final WiFiLanInfoHandle lanHandle;
    private final Handler uiHandler = new Handler(Looper.getMainLooper());

    public WSModifyIPAddressCV(Context context) {
        this(context, false);
    }

    protected WSModifyIPAddressCV(Context context, boolean editsMask) {
        super(context);
        this.editsMask = editsMask;
        getWs_main_onell_lv().setVisibility(GONE);
        editText = findViewById(R.id.ws_main_edit);
        editText.setVisibility(VISIBLE);
        lanHandle = DeviceWiFiManageHandle.getDeviceWiFiManageHandle().instanceWiFiLanInfoHandle(this);
        lanHandle.sendGetWiFiLanIpCmd();
    }

    @Override
    public void onClick(View v) {
        String value = editText.getText().toString().trim();
        WiFiLanInfo info = lanHandle.getmWifiLanIP();
        if (!value.matches(BYTE + "(\\." + BYTE + "){3}")) {
            Toast.makeText(getContext(), Strings.getString(R.string.Settings_Msg_Invalid_Address, getContext()),
                    Toast.LENGTH_SHORT).show();
        } else if (info != null) {
            // This only runs once a pair has been fetched. The mask editor sends the fetched IP
            // with the typed mask, and the IP editor sends the typed IP with the fetched mask.
            lanHandle.sendSetWiFiLanIpCmd(editsMask ? info.getIP() : value, editsMask ? value : info.getMask());
        }
    }

    @Override
    public void successRecall(int commandSendID) {
        if (commandSendID == WiFiLanInfoHandle.SET_LAN_INFO) {
            sendHandleMsg(22);
        } else {
            WiFiLanInfo info = lanHandle.getmWifiLanIP();
            // Any other success is the get reply, and the field is set on the main thread.
            uiHandler.post(() -> editText.setText(editsMask ? info.getMask() : info.getIP()));
        }
    }

    @Override
    public void errorRecall(int commandSendID) {
        NotifyCode.sendBoradcastNotify("settingError", 0, lanHandle.getErrorInfo());
    }
}
