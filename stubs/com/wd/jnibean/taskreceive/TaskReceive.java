/* Stand-in for the device SDK's data classes (outside code that cannot be had here). */
package com.wd.jnibean.taskreceive;

/** A device reply: on success the task's result, on error a message saying what failed. */
public class TaskReceive {
    private final boolean success;
    private final Object receiveData;

    public TaskReceive(boolean success, Object receiveData) {
        this.success = success;
        this.receiveData = receiveData;
    }

    public boolean isSuccess() {
        return success;
    }

    public Object getReceiveData() {
        return receiveData;
    }
}
