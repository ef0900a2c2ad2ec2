package cn.lorlaza.agentandroidclient.model.responseBody.myshop;

import cn.lorlaza.agentandroidclient.network.ResponseBodyBean;

/**
 * 商品上下架
 */

public class ResProductUpDownBody extends ResponseBodyBean {

}
