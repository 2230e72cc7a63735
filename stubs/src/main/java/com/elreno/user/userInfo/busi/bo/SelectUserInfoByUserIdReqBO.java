/*
 * Stand-in for the user center's BO of the same name, which is outside code not available here.
 */
package com.elreno.user.userInfo.busi.bo;

public class SelectUserInfoByUserIdReqBO {

    private Long userId;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
