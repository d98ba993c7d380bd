/* Stand-in for the device SDK's data classes (outside code that cannot be had here). */
package com.wd.jnibean.sendstruct.sendwebdavstruct;

/** Task 2101: WebDAV PROPFIND of a URL-encoded path; depth 1 also lists its folders. */
public class PropFindFile {
    public final String path;
    private int depth = 1;

    public PropFindFile(String path, String ip, int port) {
        this.path = path;
    }

    public void setDepth(int depth) {
        this.depth = depth;
    }

    public int getDepth() {
        return depth;
    }
}
