/*
 * One shared factory that builds a new WiFiLanInfoHandle for each caller, bound to that caller's
 * WiFiCmdRecallHandle.
 */
package valsadex.BasicHandleRelated.setting.handle;

import valsadex.BasicHandleRelated.setting.iface.WiFiCmdRecallHandle;

/** Makes the handles of the device's network settings commands. */
public class DeviceWiFiManageHandle {
    private static final DeviceWiFiManageHandle INSTANCE = new DeviceWiFiManageHandle();

    public static DeviceWiFiManageHandle getDeviceWiFiManageHandle() {
        return INSTANCE;
    }

    /**
     * Each call returns a new handle with its own reply flag and error text; only the LAN info
     * received last is shared between handles.
     */
    public WiFiLanInfoHandle instanceWiFiLanInfoHandle(WiFiCmdRecallHandle recallHandle) {
        return new WiFiLanInfoHandle(recallHandle);
    }
}
