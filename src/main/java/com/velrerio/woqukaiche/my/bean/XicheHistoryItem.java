/*
 * Carries a code, a msg and a list of voucher rows, each holding a status flag and three time
 * texts, all as String. The class does no parsing or checking, so data and every row field stay
 * null until set.
 */
package com.velrerio.woqukaiche.my.bean;

import java.util.List;

/**
 * Used and expired car-wash vouchers (HistoryXicheActivity). coupon_status "1" means used.
 */
public class XicheHistoryItem {

    private String code;
    private String msg;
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
         * Comparing as "1".equals(getCoupon_status()) gives false for a null status rather than
         * throwing, while == would compare references and can fail even for equal text.
         */
        private String coupon_status;
        /**
         * Times are kept as the text received, since the class holds no date type; sorting or
         * comparing them needs parsing first.
         */
        private String use_time;
        private String start_time;
        private String end_time;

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
