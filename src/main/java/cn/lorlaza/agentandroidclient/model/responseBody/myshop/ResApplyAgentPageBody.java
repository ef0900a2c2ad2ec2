/*
 * Parses three lists that share one key-and-name pair type: existedAuthority,
 * existedAgencyAuthority and applyAgencyProduct. Gson turns each array element into an
 * AuthorityBean, and each list is null when its key is absent.
 */
package cn.lorlaza.agentandroidclient.model.responseBody.myshop;

import cn.lorlaza.agentandroidclient.network.ResponseBodyBean;

import com.google.gson.Gson;

import java.util.List;

public class ResApplyAgentPageBody extends ResponseBodyBean {
    /**
     * The three lists are independent, so one may be present while another is null.
     */
    private List<AuthorityBean> existedAuthority;
    private List<AuthorityBean> existedAgencyAuthority;
    private List<AuthorityBean> applyAgencyProduct;

    public static ResApplyAgentPageBody objectFromData(String str) {

        return new Gson().fromJson(str, ResApplyAgentPageBody.class);
    }

    public List<AuthorityBean> getExistedAuthority() {
        return existedAuthority;
    }

    public void setExistedAuthority(List<AuthorityBean> existedAuthority) {
        this.existedAuthority = existedAuthority;
    }

    public List<AuthorityBean> getExistedAgencyAuthority() {
        return existedAgencyAuthority;
    }

    public void setExistedAgencyAuthority(List<AuthorityBean> existedAgencyAuthority) {
        this.existedAgencyAuthority = existedAgencyAuthority;
    }

    public List<AuthorityBean> getApplyAgencyProduct() {
        return applyAgencyProduct;
    }

    public void setApplyAgencyProduct(List<AuthorityBean> applyAgencyProduct) {
        this.applyAgencyProduct = applyAgencyProduct;
    }

    /**
     * A key-and-name pair. Unlike AgentListBean or CommissListBean it is not Serializable, and
     * both fields stay null when their keys are missing.
     */
    public static class AuthorityBean {

        private String key;
        private String name;

        /**
         * Parses one pair from JSON; null input yields null.
         */
        public static AuthorityBean objectFromData(String str) {

            return new Gson().fromJson(str, AuthorityBean.class);
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
