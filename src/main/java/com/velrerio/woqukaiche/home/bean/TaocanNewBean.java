/*
 * List answer of time groups, each with an array of orders, shaped like TaocanBNewBean but with
 * oil_number instead of bankcard_number and returnStyle.
 */
package com.velrerio.woqukaiche.home.bean;

import java.util.List;

/**
 * Package-A orders grouped by time (TaoCanAFragment). status is text ("0", "1", "2").
 */
public class TaocanNewBean {

    private String code;
    private String msg;
    /**
     * data must be a JSON array; an object here makes the request end in sendFail with DATA_ERROR,
     * and [] still reaches update as an empty list.
     */
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Groups keep the JSON order; equal times are not merged.
         */
        private String time;
        private List<OrderBean> order;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public List<OrderBean> getOrder() {
            return order;
        }

        public void setOrder(List<OrderBean> order) {
            this.order = order;
        }

        public static class OrderBean {

            /**
             * order_id is the row's only identifier; TaocanDetailsBean's order carries none.
             */
            private String order_id;
            private String oil_number;
            private String setmeal_name;
            /**
             * order_money is text and is not checked for format.
             */
            private String order_money;
            /**
             * Being text, status keeps "0" apart from a missing value, which is null; a JSON 0
             * also arrives as "0".
             */
            private String status;

            public String getOrder_id() {
                return order_id;
            }

            public void setOrder_id(String order_id) {
                this.order_id = order_id;
            }

            public String getOil_number() {
                return oil_number;
            }

            public void setOil_number(String oil_number) {
                this.oil_number = oil_number;
            }

            public String getSetmeal_name() {
                return setmeal_name;
            }

            public void setSetmeal_name(String setmeal_name) {
                this.setmeal_name = setmeal_name;
            }

            public String getOrder_money() {
                return order_money;
            }

            public void setOrder_money(String order_money) {
                this.order_money = order_money;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }
    }
}
