/*
 * The response of a plate-binding application, read only through getters. data carries the
 * application's plate, colour, photo and review state, and flow lists the review steps in the
 * order the response gives them. None of the getters check for null or convert values.
 */
package com.lanlatro.epark.trinity.home.entity;

import com.ecar.ecarnetwork.bean.ResBase;

import java.util.List;

/**
 * Answer of getApplyDetail: a plate-binding application and the steps of its review.
 */
public class BindCarDetail extends ResBase {

    /**
     * Stays null unless the response fills it, so callers check it before reading the application.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**申请id*/
        private String id;
        private String carnumber;
        /**车牌颜色代码*/
        private String carplatecolor;
        private String carplatecolorname;
        private String picurl;
        private String picfullurl;
        /**审核状态名称*/
        private String verifyflagname;
        /**
         * Null when the response carries no steps, so check it before iterating.
         */
        private List<FlowBean> flow;

        public String getId() {
            return id;
        }

        public String getCarnumber() {
            return carnumber;
        }

        public String getCarplatecolor() {
            return carplatecolor;
        }

        public String getCarplatecolorname() {
            return carplatecolorname;
        }

        public String getPicurl() {
            return picurl;
        }

        public String getPicfullurl() {
            return picfullurl;
        }

        public String getVerifyflagname() {
            return verifyflagname;
        }

        public List<FlowBean> getFlow() {
            return flow;
        }

        /**
         * One review step; time is epoch milliseconds as a string.
         */
        public static class FlowBean {
            private String name;
            /**1通过，3待审核，其他驳回*/
            private int result;
            private String reason;
            /**
             * Must be parsed as a long before it can be shown as a date. A null or non-numeric
             * value fails to parse.
             */
            private String time;

            public String getName() {
                return name;
            }

            public int getResult() {
                return result;
            }

            public String getReason() {
                return reason;
            }

            public String getTime() {
                return time;
            }
        }
    }
}
