/*
 * Stand-in for the workflow engine's BO of the same name, which is outside code not available here.
 */
package com.elreno.workflow.task.busin.service.bo;

public class TaskRspBO {

    private String taskId;
    private String procInstId;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getProcInstId() {
        return procInstId;
    }

    public void setProcInstId(String procInstId) {
        this.procInstId = procInstId;
    }
}
