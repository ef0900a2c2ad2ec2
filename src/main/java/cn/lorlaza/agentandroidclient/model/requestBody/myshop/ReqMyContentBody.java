package cn.lorlaza.agentandroidclient.model.requestBody.myshop;

import cn.lorlaza.agentandroidclient.network.RequestBodyBean;

/**
 * 请求参数：
 * 1、token
 */
public class ReqMyContentBody extends RequestBodyBean {
}
