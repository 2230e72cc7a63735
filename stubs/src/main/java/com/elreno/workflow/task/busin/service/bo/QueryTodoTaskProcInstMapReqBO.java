/*
 * Stand-in for the workflow engine's BO of the same name, which is outside code not available here.
 */
package com.elreno.workflow.task.busin.service.bo;

public class QueryTodoTaskProcInstMapReqBO {

    private Long userId;
    private String businessType;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }
}
