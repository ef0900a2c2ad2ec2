package cn.lorlaza.agentandroidclient.model.requestBody.myshop;

import cn.lorlaza.agentandroidclient.network.RequestBodyBean;

/**
 * {@link cn.lorlaza.agentandroidclient.model.responseBean.myshop.ResShopInfoZCBody}
 * <p/>
 */
public class ReqShopInfoZCBody extends RequestBodyBean {
    /**
     * token    用户登录返回的token  String
     */
}
