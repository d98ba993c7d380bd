/* Stand-in for the device SDK's data classes (outside code that cannot be had here). */
package com.wd.jnibean.receivestruct.receivesecuritystruct;

import java.util.ArrayList;
import java.util.List;

public class AclDirList {
    private final List<AclPathInfo> listAclInfo = new ArrayList<>();

    public List<AclPathInfo> getListAclInfo() {
        return listAclInfo;
    }
}
