/* Stand-in for the device SDK's data classes (outside code that cannot be had here). */
package com.wd.jnibean.sendstruct.sendnetstruct;

/** Task 1401 gets the device's LAN info; 1402 sets its IP and mask. */
public class LanInfoRequest {
    public final String lanIP;
    public final String lanMask;

    public LanInfoRequest(String ip, int port, String lanIP, String lanMask) {
        this.lanIP = lanIP;
        this.lanMask = lanMask;
    }
}
