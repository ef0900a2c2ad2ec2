/*
 * Request body for the automatic-listing switch of one agent's shop. The auto, agentId and token
 * fields are set only through the constructor.
 */
package cn.lorlaza.agentandroidclient.model.requestBody.myshop;

import cn.lorlaza.agentandroidclient.network.RequestBodyBean;

/**
 * 设置产品自动上架；auto "1" 开，"2" 关。
 */
public class ReqUpdateIsAutoUpBody extends RequestBodyBean {

    private String auto;
    private String agentId;
    private String token;

    /**
     * The switch value comes first and the token last; all are strings, so order mistakes compile.
     */
    public ReqUpdateIsAutoUpBody(String auto, String agentId, String token) {
        this.auto = auto;
        this.agentId = agentId;
        this.token = token;
    }
}
