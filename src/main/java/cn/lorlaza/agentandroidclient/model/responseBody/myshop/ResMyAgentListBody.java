/*
 * Response model for a paged agent-application list. agentApplyList wraps a max count and rows,
 * and each row holds an applicant's name, business and status code. Callers reach rows through
 * getAgentApplyList().getRows(), and either step can be null.
 */
package cn.lorlaza.agentandroidclient.model.responseBody.myshop;

import cn.lorlaza.agentandroidclient.network.ResponseBodyBean;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

/**
 * 我发出的代理申请，结构同 ResAgentApplyListBody。argumnetStatus（原拼写）"1" 待答复、"2" 同意、其余拒绝。
 */
public class ResMyAgentListBody extends ResponseBodyBean {

    private AgentApplyListBean agentApplyList;

    public static ResMyAgentListBody objectFromData(String str) {
        return new Gson().fromJson(str, ResMyAgentListBody.class);
    }

    public AgentApplyListBean getAgentApplyList() {
        return agentApplyList;
    }

    public static class AgentApplyListBean implements Serializable {

        /**
         * An int total, read as 0 when absent.
         */
        private int max;
        private List<RowsBean> rows;

        public int getMax() {
            return max;
        }

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean implements Serializable {

            private String applyAgentName;
            private String applyAgentBusiness;
            private String argumnetStatus;

            public String getApplyAgentName() {
                return applyAgentName;
            }

            public String getApplyAgentBusiness() {
                return applyAgentBusiness;
            }

            public String getArgumnetStatus() {
                return argumnetStatus;
            }
        }
    }
}
