package valsadex.BasicHandleRelated.setting.handle;

import com.wd.jnibean.receivestruct.receivenetstruct.WiFiLanInfo;
import com.wd.jnibean.sendstruct.sendnetstruct.LanInfoRequest;
import com.wd.jnibean.taskreceive.TaskReceive;
import com.wd.jnibean.tasksend.TaskSend;

import valsadex.BasicHandleRelated.setting.iface.WiFiCmdRecallHandle;
import valsadex.BasicHandleRelated.userrecord.RegistDeviceUserInfoInStance;
import valsadex.LibRelated.communicatemodule.DeviceCommunicateJniLibInstance;
import valsadex.LibRelated.communicatemodule.IRecallHandle;

/**
 * Gets or sets the device's LAN info and tells its WiFiCmdRecallHandle the outcome (on the worker
 * thread). The info last received is shared by all handles, so a view that already had a reply
 * sees a change made through another view's handle.
 */
public class WiFiLanInfoHandle implements IRecallHandle {
    public static final int GET_LAN_INFO = 1401;
    public static final int SET_LAN_INFO = 1402;
    private static volatile WiFiLanInfo lanInfo;
    private final WiFiCmdRecallHandle recallHandle;
    private volatile boolean replied;
    private volatile String errorInfo;

    WiFiLanInfoHandle(WiFiCmdRecallHandle recallHandle) {
        this.recallHandle = recallHandle;
    }

    public void sendGetWiFiLanIpCmd() {
        send(GET_LAN_INFO, null, null);
    }

    public void sendSetWiFiLanIpCmd(String lanIP, String lanMask) {
        send(SET_LAN_INFO, lanIP, lanMask);
    }

    private void send(int typeId, String lanIP, String lanMask) {
        RegistDeviceUserInfoInStance.DeviceInfoBean device =
                RegistDeviceUserInfoInStance.getInstance().getRegestDeviceUserInfo().getDeviceInfoBean();
        DeviceCommunicateJniLibInstance.getInstance().sendTaskSendcommand(this, typeId,
                new LanInfoRequest(device.getDeviceIP(), device.getPort(), lanIP, lanMask));
    }

    /** The device's LAN info; null until this handle had a reply. */
    public WiFiLanInfo getmWifiLanIP() {
        return replied ? lanInfo : null;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    @Override
    public void recallHandleSuccess(TaskSend tasksend, TaskReceive taskreceive) {
        lanInfo = (WiFiLanInfo) taskreceive.getReceiveData();
        replied = true;
        recallHandle.successRecall(tasksend.getTaskSendInfo().getTaskTypeID());
    }

    @Override
    public void recallHandleError(TaskSend tasksend, TaskReceive taskreceive) {
        errorInfo = String.valueOf(taskreceive.getReceiveData());
        recallHandle.errorRecall(tasksend.getTaskSendInfo().getTaskTypeID());
    }

    @Override
    public void recallHandleProcess(TaskSend tasksend, TaskReceive taskreceive) {
    }

    @Override
    public void recallHandleException(TaskSend tasksend, TaskReceive taskreceive) {
    }
}
