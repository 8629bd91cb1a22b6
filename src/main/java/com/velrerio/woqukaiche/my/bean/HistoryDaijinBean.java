/*
 * Holds a list answer: a code and a message plus a list of DataBean rows, each with nine text
 * fields for one voucher. Nothing converts the money or time fields, so any arithmetic or date
 * work falls to whoever reads these rows. The list getter hands back the same list object it
 * stores, so changes made to that list show up here.
 */
package com.velrerio.woqukaiche.my.bean;

import java.util.List;

/**
 * Used and expired vouchers (HistoryDaijinActivity). Money values are text with a decimal point,
 * e.g. "10.00".
 */
public class HistoryDaijinBean {

    private String code;
    private String msg;
    /**
     * Null until set; to a caller looping over it, an empty list and a missing list are different
     * cases.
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
         * Money is text, so it must be parsed before any sum: Double.parseDouble("10.00") gives
         * 10.0, while new BigDecimal("10.00") keeps both decimals.
         */
        private String coupon_money;
        private String coupon_name;
        /**
         * Uses the same text form as coupon_money; comparing it with an order total as strings
         * would rank "9.00" above "10.00", so parse both first.
         */
        private String minorder_money;
        private String goods_id;
        private String setmeal_name;
        private String coupon_status;
        /**
         * All three times are plain text, and nothing here checks their format.
         */
        private String use_time;
        private String start_time;
        private String end_time;

        public String getCoupon_money() {
            return coupon_money;
        }

        public void setCoupon_money(String coupon_money) {
            this.coupon_money = coupon_money;
        }

        public String getCoupon_name() {
            return coupon_name;
        }

        public void setCoupon_name(String coupon_name) {
            this.coupon_name = coupon_name;
        }

        public String getMinorder_money() {
            return minorder_money;
        }

        public void setMinorder_money(String minorder_money) {
            this.minorder_money = minorder_money;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getSetmeal_name() {
            return setmeal_name;
        }

        public void setSetmeal_name(String setmeal_name) {
            this.setmeal_name = setmeal_name;
        }

        public String getCoupon_status() {
            return coupon_status;
        }

        public void setCoupon_status(String coupon_status) {
            this.coupon_status = coupon_status;
        }

        public String getUse_time() {
            return use_time;
        }

        public void setUse_time(String use_time) {
            this.use_time = use_time;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }
    }
}
