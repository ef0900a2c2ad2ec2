package cn.lorlaza.agentandroidclient.network;

import cn.lorlaza.agentandroidclient.model.requestBody.InvestorCompanyBody;
import cn.lorlaza.agentandroidclient.model.requestBody.InvestorPersonalBody;
import cn.lorlaza.agentandroidclient.model.requestBody.ModifyPhoneSetpOneBody;
import cn.lorlaza.agentandroidclient.model.requestBody.PwdModifyBody;
import cn.lorlaza.agentandroidclient.model.requestBody.ReqAddAgentInfoBody;
import cn.lorlaza.agentandroidclient.model.requestBody.ReqAgentListBySiteAndProductIdBody;
import cn.lorlaza.agentandroidclient.model.requestBody.ReqAgentUserInfoByUserIdBody;
import cn.lorlaza.agentandroidclient.model.requestBody.ReqCanelOrderBody;
import cn.lorlaza.agentandroidclient.model.requestBody.ReqGetAreaBody;
import cn.lorlaza.agentandroidclient.model.requestBody.ReqGetInvestorBody;
import cn.lorlaza.agentandroidclient.model.requestBody.ReqJPushBody;
import cn.lorlaza.agentandroidclient.model.requestBody.ReqLendRecord;
import cn.lorlaza.agentandroidclient.model.requestBody.ReqModityPhoneBody;
import cn.lorlaza.agentandroidclient.model.requestBody.ReqMyTreasureP2pListBody;
import cn.lorlaza.agentandroidclient.model.requestBody.ReqOrderDetailBody;
import cn.lorlaza.agentandroidclient.model.requestBody.ReqP2pListBody;
import cn.lorlaza.agentandroidclient.model.requestBody.ReqPlaceAnOrderBody;
import cn.lorlaza.agentandroidclient.model.requestBody.ReqPrivateEquityProductDetailBody;
import cn.lorlaza.agentandroidclient.model.requestBody.ReqPrivateEquityProductListBody;
import cn.lorlaza.agentandroidclient.model.requestBody.ReqProductDetailP2pBody;
import cn.lorlaza.agentandroidclient.model.requestBody.ReqSaveShopReviewedBody;
import cn.lorlaza.agentandroidclient.model.requestBody.ReqSendMsgBody;
import cn.lorlaza.agentandroidclient.model.requestBody.ReqShopFollowBody;
import cn.lorlaza.agentandroidclient.model.requestBody.ReqStaticUrlBody;
import cn.lorlaza.agentandroidclient.model.requestBody.ReqTokenBody;
import cn.lorlaza.agentandroidclient.model.requestBody.ReqUpdateAppBody;
import cn.lorlaza.agentandroidclient.model.requestBody.RequestBindCardBody;
import cn.lorlaza.agentandroidclient.model.requestBody.RiskResultBody;
import cn.lorlaza.agentandroidclient.model.requestBody.myshop.ReqAgentAllRelationBody;
import cn.lorlaza.agentandroidclient.model.requestBody.myshop.ReqAgentAllUsersBody;
import cn.lorlaza.agentandroidclient.model.requestBody.myshop.ReqAgentApplyBody;
import cn.lorlaza.agentandroidclient.model.requestBody.myshop.ReqAgentApplyListBody;
import cn.lorlaza.agentandroidclient.model.requestBody.myshop.ReqAgentApplyOperateBody;
import cn.lorlaza.agentandroidclient.model.requestBody.myshop.ReqAgentListBody;
import cn.lorlaza.agentandroidclient.model.requestBody.myshop.ReqAgentShopBody;
import cn.lorlaza.agentandroidclient.model.requestBody.myshop.ReqBindBankBody;
import cn.lorlaza.agentandroidclient.model.requestBody.myshop.ReqCommissionDataListBody;
import cn.lorlaza.agentandroidclient.model.requestBody.myshop.ReqGetCityBody;
import cn.lorlaza.agentandroidclient.model.requestBody.myshop.ReqMyAgentListBody;
import cn.lorlaza.agentandroidclient.model.requestBody.myshop.ReqMyContentListBody;
import cn.lorlaza.agentandroidclient.model.requestBody.myshop.ReqPMBody;
import cn.lorlaza.agentandroidclient.model.requestBody.myshop.ReqProductRateBody;
import cn.lorlaza.agentandroidclient.model.requestBody.myshop.ReqProductUpDownBody;
import cn.lorlaza.agentandroidclient.model.requestBody.myshop.ReqShareInfoBody;
import cn.lorlaza.agentandroidclient.model.requestBody.myshop.ReqShopNameValidateBody;
import cn.lorlaza.agentandroidclient.model.requestBody.myshop.ReqShopProductListBody;
import cn.lorlaza.agentandroidclient.model.requestBody.myshop.ReqShopShareInfoBody;
import cn.lorlaza.agentandroidclient.model.requestBody.myshop.ReqUpdateDesBody;
import cn.lorlaza.agentandroidclient.model.requestBody.myshop.ReqUpdateIsAutoUpBody;
import cn.lorlaza.agentandroidclient.model.requestBody.myshop.ReqUpdateQQBody;
import cn.lorlaza.agentandroidclient.model.requestBody.myshop.ReqUpdateShopNameBody;
import cn.lorlaza.agentandroidclient.search.ReqSearchResultBody;
import cn.lorlaza.agentandroidclient.utils.LogUtil;

import com.lzy.okgo.OkGo;

import java.io.File;

/**
 * http请求Util
 */

public class OKUtil {
    private static OKUtil instance = null;

    private OKUtil() {
    }

    public static OKUtil getInstcance() {
        if (instance == null)
            instance = new OKUtil();
        return instance;
    }

    public void cancelByTag(Object tag) {
        OkGo.getInstance().cancelTag(tag);
    }

    /**
     * 私有化网络请求，封装固定的接口地址。
     *
     * @param faceCode        String（接口名称）
     * @param requestBodyBean 请求体
     * @param tag             Object（唯一的请求标识）
     * @param jsonCallback    JsonCallback（响应回调）
     */
    public void post(String faceCode, RequestBodyBean requestBodyBean, Object tag, JsonCallback jsonCallback) {
        String url = "http://www.app.example/mobile/app/product/fund/" + faceCode + ".htm";
        postBase(url, faceCode, requestBodyBean, tag, jsonCallback);
    }

    /**
     * 网络请求，封装固定的接口地址。
     *
     * @param baseUrl         String（基础地址）
     * @param faceCode        String（接口名称）
     * @param requestBodyBean 请求体
     * @param tag             Object（唯一的请求标识）
     * @param jsonCallback    JsonCallback（响应回调）
     */
    public void post(String baseUrl, String faceCode, RequestBodyBean requestBodyBean, Object tag, JsonCallback jsonCallback) {
        String url = baseUrl + faceCode + ".htm";
        postBase(url, faceCode, requestBodyBean, tag, jsonCallback);
    }

    public void postUser(String baseUrl, String faceCode, RequestBodyBean requestBodyBean, Object tag, JsonCallback jsonCallback) {
        String url = baseUrl + faceCode + ".htm";
        postBase(url, faceCode, requestBodyBean, tag, jsonCallback);
    }

    /**
     * 基本的网络请求，没有传入tag，一般也不需要取消
     *
     * @param url             String（url路径）
     * @param faceCode        String（接口名称）
     * @param requestBodyBean 请求体
     * @param jsonCallback    JsonCallback（响应回调）
     */
    public void postBase(String url, String faceCode, RequestBodyBean requestBodyBean, JsonCallback jsonCallback) {
        RequestBean requestBean = new RequestBean(new RequestHeaderBean(faceCode), requestBodyBean);
        String params = RequestBean.jsonToString(requestBean);
        String paramsDES = DES.encryptDES(params, "DES_KEY_PLACEHOLDER");
        LogUtil.e("faceCode=" + faceCode);
        OkGo.post(url)
                .params("param", paramsDES)
                .execute(jsonCallback);
    }

    /**
     * 发送基本的 POST请求
     *
     * @param url             String（url路径）
     * @param faceCode        String（接口名称）
     * @param requestBodyBean 请求体
     * @param tag             Object（唯一的请求标识）
     * @param jsonCallback    JsonCallback（响应回调）
     */
    public void postBase(String url, String faceCode, RequestBodyBean requestBodyBean, Object tag, JsonCallback jsonCallback) {
        RequestBean requestBean = new RequestBean(new RequestHeaderBean(faceCode), requestBodyBean);
        String params = RequestBean.jsonToString(requestBean);
        String paramsDES = DES.encryptDES(params, "DES_KEY_PLACEHOLDER");
        LogUtil.e("faceCode=" + faceCode);
        if (tag != null) {
            LogUtil.e("tag=" + tag.getClass().getName());
        }
        OkGo.post(url)
                .tag(tag)
                .params("param", paramsDES)
                .execute(jsonCallback);
    }

    /**
     * 极光推送后将appKey等信息传递到后台
     *
     * @param reqJushBody  ReqJPushBody
     * @param tag          Object（唯一的请求标识）
     * @param jsonCallback JsonCallback（响应回调）
     */
    public void postAddPush(ReqJPushBody reqJushBody, Object tag, JsonCallback jsonCallback) {
        String url = "http://www.app.example/mobile/app/message/addJpushAppKey.htm";
        postBase(url, "addJpushAppKey", reqJushBody, jsonCallback);
    }

    /**
     * 发送短信验证码
     *
     * @param reqSendMsgBody ReqSendMsgBody
     * @param tag            Object（唯一的请求标识）
     * @param jsonCallback   JsonCallback（响应回调）
     */
    public void postSendMsg(ReqSendMsgBody reqSendMsgBody, Object tag, JsonCallback jsonCallback) {
        String url = "http://www.app.example/mobile/app/message/sendMsg.htm";
        postBase(url, "sendMsg", reqSendMsgBody, tag, jsonCallback);
    }

    /**
     * 上传文件
     *
     * @param file         File（上传的文件）
     * @param token        String（用户唯一标识）token经DES加密后上传，无须对file加密。
     * @param tag          Object（唯一的请求标识）
     * @param jsonCallback JsonCallback（响应回调）
     */
    public void postUpload(File file, String token, Object tag, JsonCallback jsonCallback) {
        String tokenDES = DES.encryptDES(token, "DES_KEY_PLACEHOLDER");
        OkGo.post("http://www.app.example/mobile/file/upload.htm")
                .tag(tag)
                .params("param", file)
                .params("token", tokenDES)
                .execute(jsonCallback);
    }

    /**
     * 获取投资人实名信息
     *
     * @param reqGetInvestorBody ReqGetInvestorBody
     * @param tag                Object（唯一的请求标识）
     * @param jsonCallback       JsonCallback（响应回调）
     */
    public void postGetInvestor(ReqGetInvestorBody reqGetInvestorBody, Object tag, JsonCallback jsonCallback) {
        String url = "http://www.app.example/mobile/app/user/auth/getInvestorInfo.htm";
        postBase(url, "getInvestorInfo", reqGetInvestorBody, tag, jsonCallback);
    }

    /**
     * 获取投资人风险评测结果
     *
     * @param riskResultBody RiskResultBody
     * @param tag            Object（唯一的请求标识）
     * @param jsonCallback   JsonCallback（响应回调）
     */
    public void postGetRiskResult(RiskResultBody riskResultBody, Object tag, JsonCallback jsonCallback) {
        String url = "http://www.app.example/mobile/app/user/auth/getRiskResult.htm";
        postBase(url, "getInvestorInfo", riskResultBody, tag, jsonCallback);
    }

    /**
     * 提交个人投资者实名信息
     *
     * @param investorPersonalBody InvestorPersonalBody
     * @param tag                  Object（唯一的请求标识）
     * @param jsonCallback         JsonCallback（响应回调）
     */
    public void postCommintInvestorPerson(InvestorPersonalBody investorPersonalBody, Object tag, JsonCallback jsonCallback) {
        String url = "http://www.app.example/mobile/app/user/auth/commitInvestorPerson.htm";
        postBase(url, "getInvestorInfo", investorPersonalBody, tag, jsonCallback);
    }

    /**
     * 提交企业投资者实名信息
     *
     * @param investorCompanyBody InvestorCompanyBody
     * @param tag                 Object（唯一的请求标识）
     * @param jsonCallback        JsonCallback（响应回调）
     */
    public void postCommintInvestorCompany(InvestorCompanyBody investorCompanyBody, Object tag, JsonCallback jsonCallback) {
        String url = "http://www.app.example/mobile/app/user/auth/commitInvestorConpany.htm";
        postBase(url, "commitInvestorConpany", investorCompanyBody, tag, jsonCallback);
    }

    /**
     * 检查更新
     *
     * @param reqUpdateAppBody ReqUpdateAppBody（参数）
     * @param tag              Object（唯一的请求标识）
     * @param jsonCallback     JsonCallback（响应回调）
     */
    public void postUpdateApp(ReqUpdateAppBody reqUpdateAppBody, Object tag, JsonCallback jsonCallback) {
        String url = "http://www.app.example/mobile/app/user/updateApp.htm";
        postBase(url, "updateApp", reqUpdateAppBody, tag, jsonCallback);
    }

    /**
     * 修改密码
     *
     * @param pwdModifyBody PwdModifyBody
     * @param tag           Object（唯一的请求标识）
     * @param jsonCallback  JsonCallback（响应回调）
     */
    public void postUpdatePwd(PwdModifyBody pwdModifyBody, Object tag, JsonCallback jsonCallback) {
        String url = "http://www.app.example/mobile/app/user/modifyPSW.htm";
        postBase(url, "modifyPSW", pwdModifyBody, tag, jsonCallback);
    }

    /**
     * 直接修改手机
     *
     * @param reqModityPhoneBody ReqModityPhoneBody
     * @param tag                Object（唯一的请求标识）
     * @param jsonCallback       JsonCallback（响应回调）
     */
    public void postUpdatePhone(ReqModityPhoneBody reqModityPhoneBody, Object tag, JsonCallback jsonCallback) {
        String url = "http://www.app.example/mobile/app/user/modifyMobile.htm";
        postBase(url, "modifyMobile", reqModityPhoneBody, tag, jsonCallback);
    }

    /**
     * 修改手机第一步
     *
     * @param modifyPhoneSetpOneBody ModifyPhoneSetpOneBody
     * @param tag                    Object（唯一的请求标识）
     * @param jsonCallback           JsonCallback（响应回调）
     */
    public void postUpdatePhoneOneStep(ModifyPhoneSetpOneBody modifyPhoneSetpOneBody, Object tag, JsonCallback jsonCallback) {
        String url = "http://www.app.example/mobile/app/user/modifyMobileStep1.htm";
        postBase(url, "modifyMobile", modifyPhoneSetpOneBody, tag, jsonCallback);
    }

    /**
     * 我要投资-私募列表
     *
     * @param reqPrivateEquityProductListBody ReqPrivateEquityProductListBody
     * @param tag                             Object（唯一的请求标识）
     * @param jsonCallback                    JsonCallback（响应回调）
     */
    public void postPrivateEquityList(ReqPrivateEquityProductListBody reqPrivateEquityProductListBody, Object tag, JsonCallback jsonCallback) {
        String url = "http://www.app.example/mobile/app/product/fund/productList.htm";
        postBase(url, "productList", reqPrivateEquityProductListBody, tag, jsonCallback);
    }

    /**
     * 我要投资-私募-私募详情
     *
     * @param reqPrivateEquityProductDetailBody ReqPrivateEquityProductDetailBody
     * @param tag                               Object（唯一的请求标识）
     * @param jsonCallback                      JsonCallback（响应回调）
     */
    public void postPrivateEquityProductDetail(ReqPrivateEquityProductDetailBody reqPrivateEquityProductDetailBody, Object tag, JsonCallback jsonCallback) {
        String url = "http://www.app.example/mobile/app/product/fund/detailProduct.htm";
        postBase(url, "detailProduct", reqPrivateEquityProductDetailBody, tag, jsonCallback);
    }

    /**
     * 私募下单
     *
     * @param reqPlaceAnOrder ReqPlaceAnOrderBody
     * @param tag             Object（唯一的请求标识）
     * @param jsonCallback    JsonCallback（响应回调）
     */
    public void postPrivateEquityPlaceAnOrder(ReqPlaceAnOrderBody reqPlaceAnOrder, Object tag, JsonCallback jsonCallback) {
        String url = "http://www.app.example/mobile/app/order/doOrderFund.htm";
        postBase(url, "doOrderFund", reqPlaceAnOrder, tag, jsonCallback);
    }

    /**
     * 我的理财-6号宝网络接口
     *
     * @param reqMyTreasureP2pListBody ReqMyTreasureP2pListBody
     * @param tag                      Object（唯一的请求标识）
     * @param jsonCallback             JsonCallback（响应回调）
     */
    public void postMyTreasureList(ReqMyTreasureP2pListBody reqMyTreasureP2pListBody, Object tag, JsonCallback jsonCallback) {
        String url = "http://www.app.example/mobile/app/order/orderList.htm";
        postBase(url, "orderList", reqMyTreasureP2pListBody, tag, jsonCallback);
    }

    /**
     * 我的理财总资产接口
     *
     * @param reqTokenBody  ReqTokenBody
     * @param tag           Object（唯一的请求标识）
     * @param jsonCallback  JsonCallback（响应回调）
     */
    public void postMyAsset(ReqTokenBody reqTokenBody, Object tag, JsonCallback jsonCallback){
        String url = "http://www.app.example/mobile/app/order/myAsset.htm";
        postBase(url, "myAsset", reqTokenBody, tag, jsonCallback);
    }

    /**
     * 我要投资-6号宝-列表接口
     *
     * @param body         ReqP2pListBody
     * @param tag          Object（唯一的请求标识）
     * @param jsonCallback JsonCallback（响应回调）
     */
    public void postP2pList(ReqP2pListBody body, Object tag, JsonCallback jsonCallback) {
        String url = "http://www.app.example/mobile/app/product/p2p/list.htm";
        postBase(url, "list", body, tag, jsonCallback);
    }

    /**
     * 我的理财详情-根据状态查询订单详情
     *
     * @param reqOrderDetailBody ReqOrderDetailBody
     * @param tag                Object（唯一的请求标识）
     * @param jsonCallback       JsonCallback（响应回调）
     */
    public void postOrderDetailP2p(ReqOrderDetailBody reqOrderDetailBody, Object tag, JsonCallback jsonCallback) {
        String url = "http://www.app.example/mobile/app/order/detailOrderP2P.htm";
        postBase(url, "detailOrderP2P", reqOrderDetailBody, tag, jsonCallback);
    }

    /**
     * 我的理财-根据状态查询订单详情-私募详情
     *
     * @param reqOrderDetailBody ReqOrderDetailBody
     * @param tag                Object（唯一的请求标识）
     * @param jsonCallback       JsonCallback（响应回调）
     */
    public void postOrderDetailPrivateEquity(ReqOrderDetailBody reqOrderDetailBody, Object tag, JsonCallback jsonCallback) {
        String url = "http://www.app.example/mobile/app/order/detailOrderFund.htm";
        postBase(url, "detailOrderFund", reqOrderDetailBody, tag, jsonCallback);
    }

    /**
     * 我的理财-私募-订单详情-取消交易接口
     *
     * @param reqCanelOrderBody ReqCanelOrderBody
     * @param tag               Object（唯一的请求标识）
     * @param jsonCallback      JsonCallback（响应回调）
     */
    public void postCanelOrder(ReqCanelOrderBody reqCanelOrderBody, Object tag, JsonCallback jsonCallback) {
        String url = "http://www.app.example/mobile/app/order/cancelOrder_fund.htm";
        postBase(url, "cancelOrder_fund", reqCanelOrderBody, tag, jsonCallback);
    }

    /**
     * 我要投资-6号宝-获取产品详情接口
     *
     * @param reqProductDetailP2pBody ReqProductDetailP2pBody
     * @param tag                     Object（唯一的请求标识）
     * @param jsonCallback            JsonCallback（响应回调）
     */
    public void postProductDetailP2p(ReqProductDetailP2pBody reqProductDetailP2pBody, Object tag, JsonCallback jsonCallback) {
        String url = "http://www.app.example/mobile/app/product/p2p/detail.htm";
        postBase(url, "detail", reqProductDetailP2pBody, tag, jsonCallback);
    }

    /**
     * 6号宝下单
     *
     * @param reqPlaceAnOrder ReqPlaceAnOrderBody
     * @param tag             Object（唯一的请求标识）
     * @param jsonCallback    JsonCallback（响应回调）
     */
    public void postP2pPlaceAnOrder(ReqPlaceAnOrderBody reqPlaceAnOrder, Object tag, JsonCallback jsonCallback) {
        String url = "http://www.app.example/mobile/app/order/doOrderP2P.htm";
        postBase(url, "doOrderP2P", reqPlaceAnOrder, tag, jsonCallback);
    }

    /**
     * 我要投资-6号宝-投资记录
     *
     * @param reqLendRecord ReqLendRecord
     * @param tag           Object（唯一的请求标识）
     * @param jsonCallback  JsonCallback（响应回调）
     */
    public void postLendRecord(ReqLendRecord reqLendRecord, Object tag, JsonCallback jsonCallback) {
        String url = "http://www.app.example/mobile/app/product/p2p/lendRecord.htm";
        postBase(url, "lendRecord", reqLendRecord, tag, jsonCallback);
    }

    /**
     * 店铺已上架产品列表接口
     *
     * @param body         ReqPMBody
     * @param tag          Object（唯一的请求标识）
     * @param jsonCallback JsonCallback（响应回调）
     */
    public void postProductGroundedList(ReqPMBody body, Object tag, JsonCallback jsonCallback) {
        String url = "http://www.app.example/mobile/app/shop/productGroundedList.htm";
        postBase(url, "productGroundedList", body, tag, jsonCallback);
    }

    /**
     * 店铺产品列表接口
     *
     * @param body         ReqShopProductListBody
     * @param tag          Object（唯一的请求标识）
     * @param jsonCallback JsonCallback（响应回调）
     */
    public void postShopProductList(ReqShopProductListBody body, Object tag, JsonCallback jsonCallback) {
        String url = "http://www.app.example/mobile/app/product/fund/shopProductList.htm";
        postBase(url, "shopProductList", body, tag, jsonCallback);
    }

    /**
     * 私募产品「当前的费率」接口
     *
     * @param reqProductRateBody ReqProductRateBody
     * @param tag                Object（唯一的请求标识）
     * @param jsonCallback       JsonCallback（响应回调）
     */
    public void postProductRates(ReqProductRateBody reqProductRateBody, Object tag, JsonCallback jsonCallback) {
        String url = "http://www.app.example/mobile/app/rate/productRates.htm";
        postBase(url, "productRates", reqProductRateBody, tag, jsonCallback);
    }

    /**
     * 获取分享产品接口(客户端接口)
     *
     * @param reqShareInfoBody ReqShareInfoBody
     * @param tag              Object（唯一的请求标识）
     * @param jsonCallback     JsonCallback（响应回调）
     */
    public void postShareInfo(ReqShareInfoBody reqShareInfoBody, Object tag, JsonCallback jsonCallback) {
        String url = "http://www.app.example/mobile/app/share/shareInfo.htm";
        postBase(url, "shareInfo", reqShareInfoBody, tag, jsonCallback);
    }

    /**
     * 代理商上下架接口
     *
     * @param reqProductUpDownBody ReqProductUpDownBody
     * @param tag                  Object（唯一的请求标识）
     * @param jsonCallback         JsonCallback（响应回调）
     */
    public void postProductUpAndDown(ReqProductUpDownBody reqProductUpDownBody, Object tag, JsonCallback jsonCallback) {
        String url = "http://www.app.example/mobile/app/shop/productUpAndDown.htm";
        postBase(url, "productUpAndDown", reqProductUpDownBody, tag, jsonCallback);
    }

    /**
     * 申请代理页面
     *
     * @param reqTokenBody ReqTokenBody
     * @param tag          Object（唯一的请求标识）
     * @param jsonCallback JsonCallback（响应回调）
     */
    public void postApplyAgentPage(ReqTokenBody reqTokenBody, Object tag, JsonCallback jsonCallback) {
        String url = "http://www.app.example/mobile/app/shop/applyAgentPage.htm";
        postBase(url, "applyAgentPage", reqTokenBody, tag, jsonCallback);
    }

    /**
     * 代理商列表
     *
     * @param reqAgentListBody ReqAgentListBody
     * @param tag              Object（唯一的请求标识）
     * @param jsonCallback     JsonCallback（响应回调）
     */
    public void postAgentList(ReqAgentListBody reqAgentListBody, Object tag, JsonCallback jsonCallback) {
        String url = "http://www.app.example/mobile/app/userAgent/agentList.htm";
        postBase(url, "agentList", reqAgentListBody, tag, jsonCallback);
    }

    /**
     * 代理商店铺页面
     *
     * @param reqAgentShopBody ReqAgentShopBody
     * @param tag              Object（唯一的请求标识）
     * @param jsonCallback     JsonCallback（响应回调）
     */
    public void postAgentShopPage(ReqAgentShopBody reqAgentShopBody, Object tag, JsonCallback jsonCallback) {
        String url = "http://www.app.example/mobile/app/shop/agentShopPage.htm";
        postBase(url, "agentShopPage", reqAgentShopBody, tag, jsonCallback);
    }

    /**
     * 代理商申请接口
     *
     * @param reqAgentApplyBody ReqAgentApplyBody
     * @param tag               Object（唯一的请求标识）
     * @param jsonCallback      JsonCallback（响应回调）
     */
    public void postAgentApply(ReqAgentApplyBody reqAgentApplyBody, Object tag, JsonCallback jsonCallback) {
        String url = "http://www.app.example/mobile/app/shop/agentApply.htm";
        postBase(url, "agentApply", reqAgentApplyBody, tag, jsonCallback);
    }

    /**
     * 下级申请代理列表接口
     *
     * @param body         ReqAgentApplyListBody
     * @param tag          Object（唯一的请求标识）
     * @param jsonCallback JsonCallback（响应回调）
     */
    public void postAgentApplyList(ReqAgentApplyListBody body, Object tag, JsonCallback jsonCallback) {
        String facecode = "agentApplyList";
        String url = "http://www.app.example/mobile/app/shop/" + facecode + ".htm";
        postBase(url, facecode, body, tag, jsonCallback);
    }

    /**
     * 我的申请列表接口
     *
     * @param body         ReqMyAgentListBody
     * @param tag          Object（唯一的请求标识）
     * @param jsonCallback JsonCallback（响应回调）
     */
    public void postMyAgentApplyList(ReqMyAgentListBody body, Object tag, JsonCallback jsonCallback) {
        String facecode = "myAgentApplyList";
        String url = "http://www.app.example/mobile/app/shop/" + facecode + ".htm";
        postBase(url, facecode, body, tag, jsonCallback);
    }

    /**
     * 处理代理申请接口
     *
     * @param body         ReqAgentApplyOperateBody
     * @param tag          Object（唯一的请求标识）
     * @param jsonCallback JsonCallback（响应回调）
     */
    public void postAgentApplyOperate(ReqAgentApplyOperateBody body, Object tag, JsonCallback jsonCallback) {
        String facecode = "agentApplyOperate";
        String url = "http://www.app.example/mobile/app/shop/" + facecode + ".htm";
        postBase(url, facecode, body, tag, jsonCallback);
    }

    /**
     * 总内容条数
     *
     * @param body         ReqTokenBody
     * @param tag          Object（唯一的请求标识）
     * @param jsonCallback JsonCallback（响应回调）
     */
    public void postMyContentCount(ReqTokenBody body, Object tag, JsonCallback jsonCallback) {
        String facecode = "myContentCount";
        String url = "http://www.app.example/mobile/app/order/" + facecode + ".htm";
        postBase(url, facecode, body, tag, jsonCallback);
    }

    /**
     * 我的内容列表
     *
     * @param body         ReqMyContentListBody
     * @param tag          Object（唯一的请求标识）
     * @param jsonCallback JsonCallback（响应回调）
     */
    public void postMyContentList(ReqMyContentListBody body, Object tag, JsonCallback jsonCallback) {
        String facecode = "myContentList";
        String url = "http://www.app.example/mobile/app/order/" + facecode + ".htm";
        postBase(url, facecode, body, tag, jsonCallback);
    }

    /**
     * 用户绑定银行卡列表
     *
     * @param body         ReqTokenBody
     * @param tag          Object（唯一的请求标识）
     * @param jsonCallback JsonCallback（响应回调）
     */
    public void postGetUserBankList(ReqTokenBody body, Object tag, JsonCallback jsonCallback) {
        String facecode = "getUserBankList";
        String url = "http://www.app.example/mobile/app/userBank/" + facecode + ".htm";
        postBase(url, facecode, body, tag, jsonCallback);
    }

    /**
     * 银行列表
     *
     * @param body         ReqTokenBody
     * @param tag          Object（唯一的请求标识）
     * @param jsonCallback JsonCallback（响应回调）
     */
    public void postGetBankList(ReqTokenBody body, Object tag, JsonCallback jsonCallback) {
        String facecode = "getBankList";
        String url = "http://www.app.example/mobile/app/bank/" + facecode + ".htm";
        postBase(url, facecode, body, tag, jsonCallback);
    }

    /**
     * 省份列表
     *
     * @param body         ReqTokenBody
     * @param tag          Object（唯一的请求标识）
     * @param jsonCallback JsonCallback（响应回调）
     */
    public void postGetProvince(ReqTokenBody body, Object tag, JsonCallback jsonCallback) {
        String facecode = "getProvince";
        String url = "http://www.app.example/mobile/app/area/" + facecode + ".htm";
        postBase(url, facecode, body, tag, jsonCallback);
    }

    /**
     * 城市列表
     *
     * @param body         ReqGetCityBody
     * @param tag          Object（唯一的请求标识）
     * @param jsonCallback JsonCallback（响应回调）
     */
    public void postGetCity(ReqGetCityBody body, Object tag, JsonCallback jsonCallback) {
        String facecode = "getCity";
        String url = "http://www.app.example/mobile/app/area/" + facecode + ".htm";
        postBase(url, facecode, body, tag, jsonCallback);
    }

    /**
     * 地区列表
     *
     * @param reqGetAreaBody ReqGetAreaBody
     * @param tag            Object（唯一的请求标识）
     * @param jsonCallback   JsonCallback（响应回调）
     */
    public void postGetArea(ReqGetAreaBody reqGetAreaBody, Object tag, JsonCallback jsonCallback) {
        String url = "http://www.app.example/mobile/app/area/getArea.htm";
        postBase(url, "getArea", reqGetAreaBody, tag, jsonCallback);
    }

    /**
     * 绑定银行卡
     *
     * @param body         ReqBindBankBody
     * @param tag          Object（唯一的请求标识）
     * @param jsonCallback JsonCallback（响应回调）
     */
    public void postBindBank(ReqBindBankBody body, Object tag, JsonCallback jsonCallback) {
        String facecode = "bindBank";
        String url = "http://www.app.example/mobile/app/userBank/" + facecode + ".htm";
        postBase(url, facecode, body, tag, jsonCallback);
    }

    /**
     * 我的店铺信息
     *
     * @param body         ReqTokenBody
     * @param tag          Object（唯一的请求标识）
     * @param jsonCallback JsonCallback（响应回调）
     */
    public void postMyShopInfo(ReqTokenBody body, Object tag, JsonCallback jsonCallback) {
        String facecode = "myShopInfo";
        String url = "http://www.app.example/mobile/app/shop/" + facecode + ".htm";
        postBase(url, facecode, body, tag, jsonCallback);
    }

    /**
     * 更改自动上架开关接口
     *
     * @param body         ReqUpdateIsAutoUpBody
     * @param tag          Object（唯一的请求标识）
     * @param jsonCallback JsonCallback（响应回调）
     */
    public void postUpdateIsAutoUp(ReqUpdateIsAutoUpBody body, Object tag, JsonCallback jsonCallback) {
        String facecode = "updateIsAutoUp";
        String url = "http://www.app.example/mobile/app/shop/" + facecode + ".htm";
        postBase(url, facecode, body, tag, jsonCallback);
    }

    /**
     * 修改店铺名称
     *
     * @param body         ReqUpdateShopNameBody
     * @param tag          Object（唯一的请求标识）
     * @param jsonCallback JsonCallback（响应回调）
     */
    public void postUpdateShopReviewed(ReqUpdateShopNameBody body, Object tag, JsonCallback jsonCallback) {
        String facecode = "updateShopReviewed";
        String url = "http://www.app.example/mobile/app/shop/" + facecode + ".htm";
        postBase(url, facecode, body, tag, jsonCallback);
    }

    /**
     * 店铺名称验证
     *
     * @param body         ReqShopNameValidateBody
     * @param tag          Object（唯一的请求标识）
     * @param jsonCallback JsonCallback（响应回调）
     */
    public void postShopNameValidate(ReqShopNameValidateBody body, Object tag, JsonCallback jsonCallback) {
        String facecode = "shopNameValidate";
        String url = "http://www.app.example/mobile/app/shop/" + facecode + ".htm";
        postBase(url, facecode, body, tag, jsonCallback);
    }

    /**
     * 修改联系QQ
     *
     * @param body         ReqUpdateQQBody
     * @param tag          Object（唯一的请求标识）
     * @param jsonCallback JsonCallback（响应回调）
     */
    public void postUpdateQQ(ReqUpdateQQBody body, Object tag, JsonCallback jsonCallback) {
        String facecode = "updateQQ";
        String url = "http://www.app.example/mobile/app/shop/" + facecode + ".htm";
        postBase(url, facecode, body, tag, jsonCallback);
    }

    /**
     * 更改店铺简介
     *
     * @param body         ReqUpdateDesBody
     * @param tag          Object（唯一的请求标识）
     * @param jsonCallback JsonCallback（响应回调）
     */
    public void postUpdateDes(ReqUpdateDesBody body, Object tag, JsonCallback jsonCallback) {
        String facecode = "updateDes";
        String url = "http://www.app.example/mobile/app/shop/" + facecode + ".htm";
        postBase(url, facecode, body, tag, jsonCallback);
    }

    /**
     * 消费者数量
     *
     * @param body         ReqTokenBody
     * @param tag          Object（唯一的请求标识）
     * @param jsonCallback JsonCallback（响应回调）
     */
    public void postGetConsumerCount(ReqTokenBody body, Object tag, JsonCallback jsonCallback) {
        String facecode = "getConsumerCount";
        String url = "http://www.app.example/mobile/app/userAgent/" + facecode + ".htm";
        postBase(url, facecode, body, tag, jsonCallback);
    }

    /**
     * 代理商关系列表
     *
     * @param body         ReqAgentAllRelationBody
     * @param tag          Object（唯一的请求标识）
     * @param jsonCallback JsonCallback（响应回调）
     */
    public void postGetAgentAllRelation(ReqAgentAllRelationBody body, Object tag, JsonCallback jsonCallback) {
        String facecode = "getAgentAllRelation";
        String url = "http://www.app.example/mobile/app/userAgent/" + facecode + ".htm";
        postBase(url, facecode, body, tag, jsonCallback);
    }

    /**
     * 代理商明细列表
     *
     * @param body         ReqAgentAllUsersBody
     * @param tag          Object（唯一的请求标识）
     * @param jsonCallback JsonCallback（响应回调）
     */
    public void postGetAgentAllUsers(ReqAgentAllUsersBody body, Object tag, JsonCallback jsonCallback) {
        String facecode = "getAgentAllUsers";
        String url = "http://www.app.example/mobile/app/userAgent/" + facecode + ".htm";
        postBase(url, facecode, body, tag, jsonCallback);
    }

    /**
     * 收益列表
     *
     * @param body         ReqCommissionDataListBody
     * @param tag          Object（唯一的请求标识）
     * @param jsonCallback JsonCallback（响应回调）
     */
    public void postCommissionDataList(ReqCommissionDataListBody body, Object tag, JsonCallback jsonCallback) {
        String facecode = "dataList";
        String url = "http://www.app.example/mobile/app/commission/" + facecode + ".htm";
        postBase(url, facecode, body, tag, jsonCallback);
    }

    /**
     * 本月收益和收益总和接口
     *
     * @param body         ReqTokenBody
     * @param tag          Object（唯一的请求标识）
     * @param jsonCallback JsonCallback（响应回调）
     */
    public void postCommissionBaseMsg(ReqTokenBody body, Object tag, JsonCallback jsonCallback) {
        String facecode = "baseMsg";
        String url = "http://www.app.example/mobile/app/commission/" + facecode + ".htm";
        postBase(url, facecode, body, tag, jsonCallback);
    }

    /**
     * 更多项接口
     *
     * @param body         ReqTokenBody
     * @param tag          Object（唯一的请求标识）
     * @param jsonCallback JsonCallback（响应回调）
     */
    public void postUserMore(ReqTokenBody body, Object tag, JsonCallback jsonCallback) {
        String facecode = "more";
        String url = "http://www.app.example/mobile/app/user/" + facecode + ".htm";
        postBase(url, facecode, body, tag, jsonCallback);
    }

    /**
     * 获取代理商信息接口
     *
     * @param body         ReqTokenBody
     * @param tag          Object（唯一的请求标识）
     * @param jsonCallback JsonCallback（响应回调）
     */
    public void postGetAgentInfo(ReqTokenBody body, Object tag, JsonCallback jsonCallback) {
        String facecode = "getAgentInfo";
        String url = "http://www.app.example/mobile/app/userAgent/" + facecode + ".htm";
        postBase(url, facecode, body, tag, jsonCallback);
    }

    /**
     * 添加代理商信息接口
     *
     * @param body         ReqAddAgentInfoBody
     * @param tag          Object（唯一的请求标识）
     * @param jsonCallback JsonCallback（响应回调）
     */
    public void postAddAgentInfo(ReqAddAgentInfoBody body, Object tag, JsonCallback jsonCallback) {
        String facecode = "addAgentInfo";
        String url = "http://www.app.example/mobile/app/userAgent/" + facecode + ".htm";
        postBase(url, facecode, body, tag, jsonCallback);
    }

    /**
     *  注册、提现界面绑卡接口
     *
     * @param body         RequestBindCardBody
     * @param tag          Object（唯一的请求标识）
     * @param jsonCallback JsonCallback（响应回调）
     */
    public void postBindCard(RequestBindCardBody body, Object tag, JsonCallback jsonCallback) {
        String url = "http://www.app.example/mobile/app/userBank/bindBankP2P.htm";
        postBase(url, "bindBankP2P", body, tag, jsonCallback);
    }

    /**
     * 保存店铺封面及代理须知信息
     * @param body ReqSaveShopReviewedBody
     * @param tag Object（唯一的请求标识）
     * @param jsonCallback JsonCallback（响应回调）
     */
    public void postSaveShopReviewed(ReqSaveShopReviewedBody body, Object tag, JsonCallback jsonCallback) {
        String facecode = "saveShopReviewed";
        String url = "http://www.app.example/mobile/app/shop/" + facecode + ".htm";
        postBase(url, facecode, body, tag, jsonCallback);
    }

    /**
     * 获取用户信息（6号宝）
     *
     * @param body         ReqTokenBody
     * @param tag          Object（唯一的请求标识）
     * @param jsonCallback JsonCallback（响应回调）
     */
    public void postP2pGetUserInfo(ReqTokenBody body, Object tag, JsonCallback jsonCallback) {
        String facecode = "getUserInfo";
        String url = "http://www.app.example/mobile/app/p2p/" + facecode + ".htm";
        postBase(url, facecode, body, tag, jsonCallback);
    }

    /**
     * 获取同一标签销售商品同一站点销售商品的代理列表
     *
     * @param reqAgentListBySiteAndProductIdBody ReqAgentListBySiteAndProductIdBody
     * @param tag                                Object（唯一的请求标识）
     * @param jsonCallback                       JsonCallback（响应回调）
     */
    public void postAgentListBySiteAndProductId(ReqAgentListBySiteAndProductIdBody reqAgentListBySiteAndProductIdBody, Object tag, JsonCallback jsonCallback) {
        String url = "http://www.app.example/mobile/app/userAgent/agentListBySiteAndProductId.htm";
        postBase(url, "agentListBySiteAndProductId", reqAgentListBySiteAndProductIdBody, tag, jsonCallback);
    }

    /**
     * 查询用户的代理商身份数据接口
     *
     * @param body         ReqTokenBody
     * @param tag          Object（唯一的请求标识）
     * @param jsonCallback JsonCallback（响应回调）
     */
    public void postGetAgentUserInfo(ReqTokenBody body, Object tag, JsonCallback jsonCallback) {
        String facecode = "getAgentUserInfo";
        String url = "http://www.app.example/mobile/app/userAgent/" + facecode + ".htm";
        postBase(url, facecode, body, tag, jsonCallback);
    }

    /**
     * 根据userId 获取代理商店铺接口
     *
     * @param body         ReqAgentUserInfoByUserIdBody
     * @param tag          Object（唯一的请求标识）
     * @param jsonCallback JsonCallback（响应回调）
     */
    public void postGetAgentUserInfoByUserId(ReqAgentUserInfoByUserIdBody body, Object tag, JsonCallback jsonCallback) {
        String facecode = "getAgentUserInfoByUserId";
        String url = "http://www.app.example/mobile/app/userAgent/" + facecode + ".htm";
        postBase(url, facecode, body, tag, jsonCallback);
    }


    /**
     * 关注代理商和取消关注
     *
     * @param body         ReqShopFollowBody
     * @param tag          Object（唯一的请求标识）
     * @param jsonCallback JsonCallback（响应回调）
     */
    public void postShopFollow(ReqShopFollowBody body, Object tag, JsonCallback jsonCallback) {
        String facecode = "follow";
        String url = "http://www.app.example/mobile/app/shop/" + facecode + ".htm";
        postBase(url, facecode, body, tag, jsonCallback);
    }

    /**
     * 获取静态页面地址，接口名称带路径
     *
     * @param body         ReqStaticUrlBody
     * @param tag          Object（唯一的请求标识）
     * @param jsonCallback JsonCallback（响应回调）
     */
    public void postGetStaticUrl(ReqStaticUrlBody body, Object tag, JsonCallback jsonCallback) {
        String facecode = "/h5/getStaticUrl";
        String url = "http://www.app.example/mobile" + facecode + ".htm";
        postBase(url, facecode, body, tag, jsonCallback);
    }

    /**
     * 获取代理商自己的个人店铺URL接口
     *
     * @param body         ReqTokenBody
     * @param tag          Object（唯一的请求标识）
     * @param jsonCallback JsonCallback（响应回调）
     */
    public void postGetAgentShopUrl(ReqTokenBody body, Object tag, JsonCallback jsonCallback) {
        String facecode = "getAgentShopUrl";
        String url = "http://www.app.example/mobile/app/userAgent/" + facecode + ".htm";
        postBase(url, facecode, body, tag, jsonCallback);
    }

    /**
     * 获取代理商店铺朋友圈分享的图片和文字接口
     * @param body ReqShopShareInfoBody
     * @param tag Object（唯一的请求标识）
     * @param jsonCallback JsonCallback（响应回调）
     */
    public void postShopShareInfo(ReqShopShareInfoBody body, Object tag, JsonCallback jsonCallback) {
        String facecode = "shopShareInfo";
        String url = "http://www.app.example/mobile/app/activity/" + facecode + ".htm";
        postBase(url, facecode, body, tag, jsonCallback);
    }

    /**
     * 提交信息
     * @param body ReqTokenBody
     * @param tag Object（唯一的请求标识）
     * @param jsonCallback JsonCallback（响应回调）
     */
    public void postSubmitConfirmation(ReqTokenBody body, Object tag, JsonCallback jsonCallback) {
        String facecode = "submitConfirmation";
        String url = "http://www.app.example/mobile/app/user/" + facecode + ".htm";
        postBase(url, facecode, body, tag, jsonCallback);
    }


    /**
     * 搜索列表
     *
     * @param body         ReqSearchResultBody
     * @param tag          Object（唯一的请求标识）
     * @param jsonCallback JsonCallback（响应回调）
     */
    public void postSearchResultList(ReqSearchResultBody body, Object tag, JsonCallback jsonCallback) {
        String facecode = "index";
        String url = "http://www.app.example/mobile/app/search/" + facecode + ".htm";
        postBase(url, facecode, body, tag, jsonCallback);
    }

    /**
     * 代理阶别奖励接口
     *
     * @param tag          Object（唯一的请求标识）
     * @param jsonCallback JsonCallback（响应回调）
     */
    public void postGetTierInfo(Object tag, JsonCallback jsonCallback) {
        String facecode = "getTierInfo";
        String url = "http://www.app.example/mobile/app/activityTier/" + facecode + ".htm";
        postBase(url, facecode, new RequestBodyBean(), tag, jsonCallback);
    }
}
