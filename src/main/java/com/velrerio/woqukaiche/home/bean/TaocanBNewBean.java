/*
 * List answer: data is a top-level array of time groups, each with its own array of orders, unlike
 * the detail beans whose data is one object.
 */
package com.velrerio.woqukaiche.home.bean;

import java.util.List;

/**
 * Package-B orders grouped by time (TaoCanBFragment). status is text ("1", "2").
 */
public class TaocanBNewBean {

    private String code;
    private String msg;
    /**
     * data must be a JSON array; an object here makes parse return null and the callback gets
     * sendFail with DATA_ERROR, while [] gives an empty list and update still runs.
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
         * Groups keep the order of the JSON array; nothing here sorts them or merges two groups
         * with the same time.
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
             * order_id is the only key in a row that singles out its order; the detail bean's
             * order has no id field.
             */
            private String order_id;
            private String bankcard_number;
            private String setmeal_name;
            private String order_money;
            private String returnStyle;
            /**
             * status is text here, unlike the int row status in TaocanBDetailsBean: a JSON 1 reads
             * as "1", and an absent value is null, not "0".
             */
            private String status;

            public String getOrder_id() {
                return order_id;
            }

            public void setOrder_id(String order_id) {
                this.order_id = order_id;
            }

            public String getBankcard_number() {
                return bankcard_number;
            }

            public void setBankcard_number(String bankcard_number) {
                this.bankcard_number = bankcard_number;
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

            public String getReturnStyle() {
                return returnStyle;
            }

            public void setReturnStyle(String returnStyle) {
                this.returnStyle = returnStyle;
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
