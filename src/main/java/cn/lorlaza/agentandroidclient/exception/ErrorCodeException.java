/*
 * Checked exception that carries an optional error code plus a message; the message handed to
 * super is also kept in errorMsg.
 */
package cn.lorlaza.agentandroidclient.exception;

/**
 * 响应的错误码不是200时抛出，消息为errorMsg。
 */
public class ErrorCodeException extends Exception {
    /**
     * Stays null unless the two-argument constructor is used.
     */
    private String errorCode;
    private String errorMsg;

    public ErrorCodeException() {
        super();
    }

    public ErrorCodeException(String detailMessage) {
        super(detailMessage);
        this.errorMsg = detailMessage;
    }

    public ErrorCodeException(String errorCode, String errorMsg) {
        super(errorMsg);
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
