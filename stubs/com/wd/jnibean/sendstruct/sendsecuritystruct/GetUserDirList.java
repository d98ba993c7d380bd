/* Stand-in for the device SDK's data classes (outside code that cannot be had here). */
package com.wd.jnibean.sendstruct.sendsecuritystruct;

/** Task 410: the user's root folders. The stand-in device is this machine, so the address is not kept. */
public class GetUserDirList {
    public GetUserDirList(String uname, String ip, int port) {
    }
}
