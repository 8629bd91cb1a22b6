/*
 * Holds one ETC order answer: a code and a message plus a nested DataBean with ten text fields. It
 * shares order_status, order_number, order_time, pay_name and check_remarks with OrderDetailsBean
 * but is a separate type. Code that reads both kinds of order therefore has to branch on which
 * bean it holds.
 */
package com.velrerio.woqukaiche.my.bean;

/**
 * Details of an ETC order (OrderDetailesActivity). order_status, handle_kinds and car_kinds are
 * text codes.
 */
public class OrderDetailsEtcBean {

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
         * Text code; calling equals on the literal rather than on this field keeps a null value
         * from throwing NullPointerException.
         */
        private String order_status;
        private String order_number;
        private String order_time;
        private String user_name;
        /**
         * The phone number is kept as text, so leading zeros and a plus sign are preserved.
         */
        private String user_tel;
        /**
         * Both kinds fields are text codes with no mapping here, so turning them into labels is
         * left to the caller.
         */
        private String handle_kinds;
        private String car_kinds;
        private String pay_name;
        /**
         * Named pay_money here but order_pay in OrderDetailsBean; it is text, so "12.50" must be
         * parsed, for example with new BigDecimal, before any arithmetic.
         */
        private String pay_money;
        /**
         * Null until set; any placeholder shown when it is absent must come from the caller.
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

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getUser_tel() {
            return user_tel;
        }

        public void setUser_tel(String user_tel) {
            this.user_tel = user_tel;
        }

        public String getHandle_kinds() {
            return handle_kinds;
        }

        public void setHandle_kinds(String handle_kinds) {
            this.handle_kinds = handle_kinds;
        }

        public String getCar_kinds() {
            return car_kinds;
        }

        public void setCar_kinds(String car_kinds) {
            this.car_kinds = car_kinds;
        }

        public String getPay_name() {
            return pay_name;
        }

        public void setPay_name(String pay_name) {
            this.pay_name = pay_name;
        }

        public String getPay_money() {
            return pay_money;
        }

        public void setPay_money(String pay_money) {
            this.pay_money = pay_money;
        }

        public String getCheck_remarks() {
            return check_remarks;
        }

        public void setCheck_remarks(String check_remarks) {
            this.check_remarks = check_remarks;
        }
    }
}
