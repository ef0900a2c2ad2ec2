/*
 * Declares no fields, so parsing yields only what ResponseBodyBean itself maps.
 */
package cn.lorlaza.agentandroidclient.model.responseBody.myshop;

import cn.lorlaza.agentandroidclient.network.ResponseBodyBean;

public class ResAgentApplyOperateBody extends ResponseBodyBean {
}
