/* Stand-in for the device SDK's data classes (outside code that cannot be had here). */
package com.wd.jnibean.receivestruct.receivenetstruct;

/** The device's LAN info, also the app's LAN bean. */
public class WiFiLanInfo {
    private final String mac;
    private final String ip;
    private final String mask;

    public WiFiLanInfo(String mac, String ip, String mask) {
        this.mac = mac;
        this.ip = ip;
        this.mask = mask;
    }

    public String getMac() {
        return mac;
    }

    public String getIP() {
        return ip;
    }

    public String getMask() {
        return mask;
    }
}
