package cn.lorlaza.agentandroidclient.model.requestBody.myshop;

import cn.lorlaza.agentandroidclient.network.RequestBodyBean;

/**
 * 获取用户绑定银行卡
 * <p/>
 * 请求参数：
 * 1、token         /用户登录返回的token
 */
public class ReqGetUserBankBody extends RequestBodyBean {
}
