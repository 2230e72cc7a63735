/*
 * Stand-in for the user center's BO of the same name, which is outside code not available here.
 */
package com.elreno.user.userInfo.busi.bo;

public class CheckoutUserAuthorityRspBO {

    private String respCode;
    private boolean status;

    public String getRespCode() {
        return respCode;
    }

    public void setRespCode(String respCode) {
        this.respCode = respCode;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
