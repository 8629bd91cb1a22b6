/*
 * Carries a code, a msg and a list of rows, each holding a washcoupon number and a use time as
 * String. No field is checked or converted here, and data and each row field stay null until set.
 */
package com.velrerio.woqukaiche.quguang.bean;

import java.util.List;

/**
 * Vouchers a shop has verified (CarHeXiaoActivity).
 */
public class HexiaoListBean {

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
         * The number stays text, so leading zeros are kept; Integer.parseInt("007") would give 7.
         */
        private String washcoupon_number;
        private String use_time;

        public String getWashcoupon_number() {
            return washcoupon_number;
        }

        public void setWashcoupon_number(String washcoupon_number) {
            this.washcoupon_number = washcoupon_number;
        }

        public String getUse_time() {
            return use_time;
        }

        public void setUse_time(String use_time) {
            this.use_time = use_time;
        }
    }
}
