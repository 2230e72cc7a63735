/*
 * Stand-in for the plugin framework's business exception, which is outside code not available here.
 */
package com.ohaotian.plugin.base.exception;

public class BusinessException extends RuntimeException {

    private final String msgCode;

    public BusinessException(String msgCode, String message) {
        super(message);
        this.msgCode = msgCode;
    }

    public String getMsgCode() {
        return msgCode;
    }
}
