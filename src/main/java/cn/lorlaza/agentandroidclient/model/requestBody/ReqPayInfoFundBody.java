package cn.lorlaza.agentandroidclient.model.requestBody;

/**
 * 私募支付页（WebView POST）：与 ReqPayUrlBody 相同，orderId 和 token。
 */
public class ReqPayInfoFundBody extends ReqPayUrlBody {

    public ReqPayInfoFundBody(String orderId, String token) {
        super(orderId, token);
    }
}
