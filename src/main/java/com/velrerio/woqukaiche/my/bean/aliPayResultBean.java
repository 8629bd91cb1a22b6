/*
 * Wraps a code and msg with one nested object holding an order id, a pay style, a pay money and an
 * order_first value, each as String. The class only stores values; what each code means is decided
 * by the calling screens.
 */
package com.velrerio.woqukaiche.my.bean;

/**
 * Payment check answer (PackageAActivity, EtcPayActivity, Main5Activity). Code "401" means not
 * paid yet.
 */
public class aliPayResultBean {

    /**
     * "401".equals(getCode()) is false for a null code, so a missing code is never taken for the
     * 401 case by that test.
     */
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

        private String order_id;
        private String pay_style;
        /**
         * Money stays text, so turn it into a number before any arithmetic: in Java "10.00" + "5"
         * joins the strings into "10.005" instead of adding.
         */
        private String pay_money;
        private String order_first;

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getPay_style() {
            return pay_style;
        }

        public void setPay_style(String pay_style) {
            this.pay_style = pay_style;
        }

        public String getPay_money() {
            return pay_money;
        }

        public void setPay_money(String pay_money) {
            this.pay_money = pay_money;
        }

        public String getOrder_first() {
            return order_first;
        }

        public void setOrder_first(String order_first) {
            this.order_first = order_first;
        }
    }
}
