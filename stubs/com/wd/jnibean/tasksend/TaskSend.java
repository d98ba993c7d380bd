/* Stand-in for the device SDK's data classes (outside code that cannot be had here). */
package com.wd.jnibean.tasksend;

public class TaskSend {
    private final TaskSendInfo taskSendInfo;
    private final Object sendData;

    /** The stand-in library needs no sub type. */
    public TaskSend(int typeId, int subTypeId, Object sendData) {
        this.taskSendInfo = new TaskSendInfo(typeId);
        this.sendData = sendData;
    }

    public TaskSendInfo getTaskSendInfo() {
        return taskSendInfo;
    }

    public Object getSendData() {
        return sendData;
    }
}
