/*
 * Marks the server error case that `ExceptionUtil` answers by sending the user to login and
 * clearing user data.
 */
package cn.lorlaza.agentandroidclient.exception;

public class ErrorCode9999Exception extends ErrorCodeException {
    public ErrorCode9999Exception() {
        super();
    }

    public ErrorCode9999Exception(String detailMessage) {
        super(detailMessage);
    }

    public ErrorCode9999Exception(String errorCode,String errorMsg) {
        super(errorCode,errorMsg);
    }
}
