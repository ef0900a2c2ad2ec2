package cn.lorlaza.agentandroidclient.model.requestBody;

import cn.lorlaza.agentandroidclient.network.RequestBodyBean;

/**
 * /h5/getStaticUrl 的请求体；没有调用方，所以没有字段。
 */
public class ReqStaticUrlBody extends RequestBodyBean {


}
