/*
 * Stand-in for the user center's BO of the same name, which is outside code not available here.
 */
package com.elreno.user.userInfo.busi.bo;

public class SelectUserInfoByUserIdRspBO {

    private Long compId;

    public Long getCompId() {
        return compId;
    }

    public void setCompId(Long compId) {
        this.compId = compId;
    }
}
