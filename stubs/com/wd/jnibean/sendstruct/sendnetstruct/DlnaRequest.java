/* Stand-in for the device SDK's data classes (outside code that cannot be had here). */
package com.wd.jnibean.sendstruct.sendnetstruct;

/** Task 1501 gets the device's DLNA service state; 1502 turns it on or off. */
public class DlnaRequest {
    public final Boolean on;

    public DlnaRequest(String ip, int port, Boolean on) {
        this.on = on;
    }
}
