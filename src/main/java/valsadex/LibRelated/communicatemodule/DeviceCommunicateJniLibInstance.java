/*
 * Wraps each command in a TaskSend and runs it through DeviceLib.execute on a new thread. The
 * reply goes to the handle's success or error callback, chosen by its isSuccess flag. Calls return
 * at once and nothing queues them, so tasks sent together run at the same time and their replies
 * may arrive in any order.
 */
package valsadex.LibRelated.communicatemodule;

import com.wd.jnibean.taskreceive.TaskReceive;
import com.wd.jnibean.tasksend.TaskSend;
import com.wd.jnilib.DeviceLib;

/**
 * Sends tasks to the device library. Each task runs on a worker thread, and the handler gets its
 * reply there.
 */
public class DeviceCommunicateJniLibInstance {
    private static final DeviceCommunicateJniLibInstance INSTANCE = new DeviceCommunicateJniLibInstance();

    public static DeviceCommunicateJniLibInstance getInstance() {
        return INSTANCE;
    }

    public void sendTaskSendcommand(IRecallHandle handle, int typeId, Object data) {
        // The short form sends sub type 0.
        sendTaskSendcommand(handle, typeId, 0, data);
    }

    public void sendTaskSendcommand(IRecallHandle handle, int typeId, int subTypeId, Object data) {
        TaskSend taskSend = new TaskSend(typeId, subTypeId, data);
        // Each task gets its own thread, named for its type id, for example device-task-1401. The
        // process and exception callbacks are never called from here.
        new Thread(() -> {
            TaskReceive taskReceive = DeviceLib.execute(taskSend);
            if (taskReceive.isSuccess()) {
                handle.recallHandleSuccess(taskSend, taskReceive);
            } else {
                handle.recallHandleError(taskSend, taskReceive);
            }
        }, "device-task-" + typeId).start();
    }
}
