/*
 * Holds one payment answer: a code and a message plus a nested DataBean with two text fields. Each
 * getter returns what its setter last stored, or null before that, with no checks.
 */
package com.velrerio.woqukaiche.my.bean;

/**
 * Answer to a balance payment (PackageAActivity, EtcPayActivity): the order id and the first-order
 * flag.
 */
public class JiayouYueBean {

    private String code;
    private String msg;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * A text flag rather than a boolean; callers decide on it by string comparison, and they
         * must handle null separately.
         */
        private String order_first;
        private String order_id;

        public String getOrder_first() {
            return order_first;
        }

        public void setOrder_first(String order_first) {
            this.order_first = order_first;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }
    }
}
