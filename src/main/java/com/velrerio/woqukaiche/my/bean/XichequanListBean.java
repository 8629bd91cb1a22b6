/*
 * Carries a code, a msg and a list of voucher rows, each with a start time, an end time and a
 * voucher number, all as String. No field is checked or converted here, and every one stays null
 * until set, data included.
 */
package com.velrerio.woqukaiche.my.bean;

import java.util.List;

/**
 * Car-wash vouchers (XicheFragment, SeletcXicheActivity).
 */
public class XichequanListBean {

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

        private String start_time;
        private String end_time;
        /**
         * The number is text, so leading zeros are kept as they came; parsing it to a number would
         * drop them, e.g. Integer.parseInt("007") gives 7.
         */
        private String washcoupon_number;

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

        public String getWashcoupon_number() {
            return washcoupon_number;
        }

        public void setWashcoupon_number(String washcoupon_number) {
            this.washcoupon_number = washcoupon_number;
        }
    }
}
