/* Stand-in for the device SDK's data classes (outside code that cannot be had here). */
package com.wd.jnibean.sendstruct.sendwebdavstruct;

/** Task 2115: WebDAV MKCOL of a URL-encoded path. */
public class MkcolFolder {
    public final String path;

    public MkcolFolder(String path, String ip, int port) {
        this.path = path;
    }
}
