/* Stand-in for the device SDK's data classes (outside code that cannot be had here). */
package com.wd.jnibean.receivestruct.receivewebdavstruct;

public class ReceiveWebdavProfindFileInfo {
    public final String path;

    public ReceiveWebdavProfindFileInfo(String path) {
        this.path = path;
    }
}
