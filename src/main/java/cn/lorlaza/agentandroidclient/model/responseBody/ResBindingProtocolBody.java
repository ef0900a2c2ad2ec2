package cn.lorlaza.agentandroidclient.model.responseBody;

import cn.lorlaza.agentandroidclient.network.ResponseBodyBean;

/**
 * 绑卡协议；只被声明，从未请求，所以没有字段。
 */
public class ResBindingProtocolBody extends ResponseBodyBean {


}
