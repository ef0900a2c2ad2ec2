/*
 * Adds no fields, so a parsed reply carries only what ResponseBodyBean maps.
 */
package cn.lorlaza.agentandroidclient.model.responseBody.myshop;

import cn.lorlaza.agentandroidclient.network.ResponseBodyBean;

public class ResAgentApplyBody extends ResponseBodyBean{
}
