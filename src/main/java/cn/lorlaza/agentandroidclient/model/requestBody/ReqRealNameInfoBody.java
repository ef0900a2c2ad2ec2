package cn.lorlaza.agentandroidclient.model.requestBody;

/**
 * 查询实名认证信息：与 ReqTokenBody 相同，只有 token。
 */
public class ReqRealNameInfoBody extends ReqTokenBody {

    /**
     * Adds nothing; the token goes straight to the parent constructor.
     */
    public ReqRealNameInfoBody(String token) {
        super(token);
    }
}
