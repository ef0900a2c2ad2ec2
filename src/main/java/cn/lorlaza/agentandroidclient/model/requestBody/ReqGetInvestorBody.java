package cn.lorlaza.agentandroidclient.model.requestBody;

/**
 * 查询合格投资者认证信息：与 ReqTokenBody 相同，只有 token。
 */
public class ReqGetInvestorBody extends ReqTokenBody {

    /**
     * Adds nothing; the parent constructor stores the token.
     */
    public ReqGetInvestorBody(String token) {
        super(token);
    }
}
