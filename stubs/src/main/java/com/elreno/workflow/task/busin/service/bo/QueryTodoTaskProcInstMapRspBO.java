/*
 * Stand-in for the workflow engine's BO of the same name, which is outside code not available here.
 */
package com.elreno.workflow.task.busin.service.bo;

import java.util.Map;

public class QueryTodoTaskProcInstMapRspBO {

    private Map<String, TaskRspBO> procinstTaskMap;

    public Map<String, TaskRspBO> getProcinstTaskMap() {
        return procinstTaskMap;
    }

    public void setProcinstTaskMap(Map<String, TaskRspBO> procinstTaskMap) {
        this.procinstTaskMap = procinstTaskMap;
    }
}
