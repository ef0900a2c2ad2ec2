/*
 * Parses a paged list of agent applications. The reply's agentApplyList object carries paging
 * numbers and a rows array, and Gson turns each row into a RowsBean. The STATUS_* constants are
 * String codes, so any check against them must use equals rather than ==. Both nested beans are
 * Serializable, so a page or a single row can be passed along as one object.
 */
package cn.lorlaza.agentandroidclient.model.responseBody.myshop;

import cn.lorlaza.agentandroidclient.network.ResponseBodyBean;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

public class ResAgentApplyListBody extends ResponseBodyBean {


    /**
     * 2：同意
     3.不同意
     1.待回复
     4.超时
     */
    public static final String STATUS_UN_ANSWER = "1";
    public static final String STATUS_AGREE = "2";
    public static final String STATUS_REFUSE = "3";
    public static final String STATUS_TIMEOUT = "4";
    /**
     * A single object, not a list; null when the reply lacks the agentApplyList key.
     */
    private AgentApplyListBean agentApplyList;

    public static ResAgentApplyListBody objectFromData(String str) {

        return new Gson().fromJson(str, ResAgentApplyListBody.class);
    }

    public AgentApplyListBean getAgentApplyList() {
        return agentApplyList;
    }

    public void setAgentApplyList(AgentApplyListBean agentApplyList) {
        this.agentApplyList = agentApplyList;
    }

    /**
     * Paging wrapper around rows. Its int fields stay 0 when a key is missing or null, because
     * Gson leaves primitives untouched on null. Parsing throws if a value cannot be read as an
     * int, such as 2.5 or text.
     */
    public static class AgentApplyListBean  implements Serializable {

        private int max;
        private int page;
        /**
         * A String and, unlike the int fields, null when absent.
         */
        private String pageHtml;
        private int size;
        private int total;
        /**
         * Null when the rows key is missing; an empty JSON array gives an empty list.
         */
        private List<RowsBean> rows;

        public static AgentApplyListBean objectFromData(String str) {

            return new Gson().fromJson(str, AgentApplyListBean.class);
        }

        public int getMax() {
            return max;
        }

        public void setMax(int max) {
            this.max = max;
        }

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public String getPageHtml() {
            return pageHtml;
        }

        public void setPageHtml(String pageHtml) {
            this.pageHtml = pageHtml;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        /**
         * One application row; every field is a String and is null when its key is absent.
         */
        public static class RowsBean implements Serializable {

            private String applyAgentName;
            private String applyAgentId;
            private String applyId;
            private String applyAgentBusiness;
            /**
             * Gson matches this field to the JSON key argumnetStatus letter for letter, so
             * renaming the field would leave it null on every parse.
             */
            private String argumnetStatus;

            public static RowsBean objectFromData(String str) {

                return new Gson().fromJson(str, RowsBean.class);
            }

            public String getApplyAgentBusiness() {
                return applyAgentBusiness;
            }

            public void setApplyAgentBusiness(String applyAgentBusiness) {
                this.applyAgentBusiness = applyAgentBusiness;
            }

            public String getApplyAgentId() {
                return applyAgentId;
            }

            public void setApplyAgentId(String applyAgentId) {
                this.applyAgentId = applyAgentId;
            }

            public String getApplyAgentName() {
                return applyAgentName;
            }

            public void setApplyAgentName(String applyAgentName) {
                this.applyAgentName = applyAgentName;
            }

            /**
             * Declared among the accessors. Where a field sits does not change how Gson maps it,
             * and this one is also null when absent.
             */
            private String applyArgument;

            public String getApplyArgument() {
                return applyArgument;
            }

            public void setApplyArgument(String applyArgument) {
                this.applyArgument = applyArgument;
            }




            public String getApplyId() {
                return applyId;
            }

            public void setApplyId(String applyId) {
                this.applyId = applyId;
            }

            public String getArgumnetStatus() {
                return argumnetStatus;
            }

            public void setArgumnetStatus(String argumnetStatus) {
                this.argumnetStatus = argumnetStatus;
            }

        }
    }
}
