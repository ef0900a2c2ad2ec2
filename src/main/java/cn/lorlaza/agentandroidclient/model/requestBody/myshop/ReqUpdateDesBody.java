package cn.lorlaza.agentandroidclient.model.requestBody.myshop;

import cn.lorlaza.agentandroidclient.network.RequestBodyBean;

/**
 * updateDes 的请求体；没有调用方，所以没有字段。
 */
public class ReqUpdateDesBody extends RequestBodyBean {


}
