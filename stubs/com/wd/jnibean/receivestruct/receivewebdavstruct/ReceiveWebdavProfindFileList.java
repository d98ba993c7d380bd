/* Stand-in for the device SDK's data classes (outside code that cannot be had here). */
package com.wd.jnibean.receivestruct.receivewebdavstruct;

import java.util.ArrayList;
import java.util.List;

public class ReceiveWebdavProfindFileList {
    private final List<ReceiveWebdavProfindFileInfo> listFolderInfo = new ArrayList<>();

    public List<ReceiveWebdavProfindFileInfo> getListFolderInfo() {
        return listFolderInfo;
    }
}
