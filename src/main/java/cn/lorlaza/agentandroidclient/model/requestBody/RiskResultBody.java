package cn.lorlaza.agentandroidclient.model.requestBody;

/**
 * 查询风险测评结果（RaisePersonalInfoActivity）：与 ReqTokenBody 相同，只有 token。
 */
public class RiskResultBody extends ReqTokenBody {

    /**
     * Adds nothing; the token goes straight to the parent constructor.
     */
    public RiskResultBody(String token) {
        super(token);
    }
}
