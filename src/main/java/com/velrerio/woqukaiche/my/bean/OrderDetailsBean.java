/*
 * Holds one order answer: a code and a message plus a nested DataBean with ten text fields. No
 * field is converted or checked, so status codes, money and times reach the caller exactly as
 * sent. Every getter returns null until its setter runs.
 */
package com.velrerio.woqukaiche.my.bean;

/**
 * Details of a fuel-card order (OrderDetailesActivity). order_status is text "0" to "3"; pay_name
 * is e.g. "app_wechat" or "app_recharge".
 */
public class OrderDetailsBean {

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
         * A text code: a switch on it needs string cases, and a switch on null throws
         * NullPointerException, so test for null before switching.
         */
        private String order_status;
        private String order_number;
        private String order_time;
        private String oil_number;
        private String setmeal_name;
        /**
         * Money values here are text, so parse them before any sum; "10.00" + "5.00" joins to
         * "10.005.00" instead of adding.
         */
        private String order_monthmoney;
        private String coupon_money;
        /**
         * Text key for the pay method; call equals on the constant side, as in
         * "app_wechat".equals(x), so that a null value does not throw.
         */
        private String pay_name;
        private String order_pay;
        /**
         * Null until set; nothing here supplies a default for display.
         */
        private String check_remarks;

        public String getOrder_status() {
            return order_status;
        }

        public void setOrder_status(String order_status) {
            this.order_status = order_status;
        }

        public String getOrder_number() {
            return order_number;
        }

        public void setOrder_number(String order_number) {
            this.order_number = order_number;
        }

        public String getOrder_time() {
            return order_time;
        }

        public void setOrder_time(String order_time) {
            this.order_time = order_time;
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

        public String getOrder_monthmoney() {
            return order_monthmoney;
        }

        public void setOrder_monthmoney(String order_monthmoney) {
            this.order_monthmoney = order_monthmoney;
        }

        public String getCoupon_money() {
            return coupon_money;
        }

        public void setCoupon_money(String coupon_money) {
            this.coupon_money = coupon_money;
        }

        public String getPay_name() {
            return pay_name;
        }

        public void setPay_name(String pay_name) {
            this.pay_name = pay_name;
        }

        public String getOrder_pay() {
            return order_pay;
        }

        public void setOrder_pay(String order_pay) {
            this.order_pay = order_pay;
        }

        public String getCheck_remarks() {
            return check_remarks;
        }

        public void setCheck_remarks(String check_remarks) {
            this.check_remarks = check_remarks;
        }
    }
}
