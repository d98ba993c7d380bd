/* Stand-in for the device SDK's data classes (outside code that cannot be had here). */
package com.wd.jnibean.receivestruct.receivesecuritystruct;

public class AclPathInfo {
    private final String path;

    public AclPathInfo(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
