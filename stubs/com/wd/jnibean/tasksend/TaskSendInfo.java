/* Stand-in for the device SDK's data classes (outside code that cannot be had here). */
package com.wd.jnibean.tasksend;

public class TaskSendInfo {
    private final int taskTypeID;

    public TaskSendInfo(int taskTypeID) {
        this.taskTypeID = taskTypeID;
    }

    public int getTaskTypeID() {
        return taskTypeID;
    }
}
