/*
 * Adds no fields of its own and keeps the parent's token and page, including the parent's setPage.
 */
package cn.lorlaza.agentandroidclient.model.requestBody.myshop;

/**
 * 我发出的代理申请列表：与 ReqAgentApplyListBody 相同，token 和 page。
 */
public class ReqMyAgentListBody extends ReqAgentApplyListBody {

    /**
     * Parameters arrive as page then token, the reverse of the parent constructor. The super call
     * puts them back in the parent's order.
     */
    public ReqMyAgentListBody(String page, String token) {
        super(token, page);
    }
}
