/*
 * Builds WebDAV requests to the registered device and hands them to the shared command sender.
 */
package valsadex.BasicHandleRelated.sendcommandrelated.devicecommand;

import com.wd.jnibean.sendstruct.sendwebdavstruct.MkcolFolder;

import valsadex.BasicHandleRelated.userrecord.RegistDeviceUserInfoInStance;
import valsadex.LibRelated.communicatemodule.DeviceCommunicateJniLibInstance;
import valsadex.LibRelated.communicatemodule.IRecallHandle;

/** WebDAV commands to the device. */
public class WifiDiskWebDavJNIDaoImpl {
    /** Task 2115 (MKCOL): makes the folder at a URL-encoded path. */
    public void sendMkcolFolderCommand(String path, IRecallHandle handle) {
        RegistDeviceUserInfoInStance.DeviceInfoBean device = RegistDeviceUserInfoInStance.getInstance().getRegestDeviceUserInfo().getDeviceInfoBean();
        // The device's IP and port come from the registered user info, and the reply goes to
        // handle's callbacks.
        DeviceCommunicateJniLibInstance.getInstance().sendTaskSendcommand(handle, 2115, new MkcolFolder(path, device.getDeviceIP(), device.getPort()));
    }
}
