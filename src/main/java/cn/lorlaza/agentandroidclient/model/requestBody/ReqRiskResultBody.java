package cn.lorlaza.agentandroidclient.model.requestBody;

/**
 * 查询风险测评结果（RiskStateFragment）：与 ReqTokenBody 相同，只有 token。
 */
public class ReqRiskResultBody extends ReqTokenBody {

    /**
     * Adds nothing; the parent constructor stores the token.
     */
    public ReqRiskResultBody(String token) {
        super(token);
    }
}
