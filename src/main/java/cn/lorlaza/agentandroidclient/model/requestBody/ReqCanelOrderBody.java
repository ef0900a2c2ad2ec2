/*
 * Adds no fields; its constructor forwards token and orderId, in that order, to the parent.
 */
package cn.lorlaza.agentandroidclient.model.requestBody;

/**
 * 取消私募订单：与 ReqOrderDetailBody 相同，token 和 orderId。
 */
public class ReqCanelOrderBody extends ReqOrderDetailBody {

    public ReqCanelOrderBody(String token, String orderId) {
        super(token, orderId);
    }
}
