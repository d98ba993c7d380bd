package valsadex.LibRelated.communicatemodule;

import com.wd.jnibean.taskreceive.TaskReceive;
import com.wd.jnibean.tasksend.TaskSend;

/**
 * Receives the device's reply to a task sent through DeviceCommunicateJniLibInstance, on the worker
 * thread that ran it.
 */
public interface IRecallHandle {
    void recallHandleSuccess(TaskSend tasksend, TaskReceive taskreceive);

    void recallHandleError(TaskSend tasksend, TaskReceive taskreceive);

    void recallHandleProcess(TaskSend tasksend, TaskReceive taskreceive);

    void recallHandleException(TaskSend tasksend, TaskReceive taskreceive);
}
