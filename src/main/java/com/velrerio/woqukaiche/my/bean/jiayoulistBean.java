/*
 * Holds an oil card list response: code, msg, identity_check and paypass_check, plus a list of
 * entries whose fields match JiaYouDateBean.DataBean.OilDataBean. Every value is a string, and
 * getData returns the stored list itself, or null if none was set.
 */
package com.velrerio.woqukaiche.my.bean;

import java.util.List;

public class jiayoulistBean {

    private String code;
    private String msg;
    private String identity_check;

    public String getIdentity_check() {
        return identity_check;
    }

    public void setIdentity_check(String identity_check) {
        this.identity_check = identity_check;
    }

    /**
     * paypass_check's accessors come before its field declaration; that order has no effect in
     * Java.
     */
    public String getPaypass_check() {
        return paypass_check;
    }

    public void setPaypass_check(String paypass_check) {
        this.paypass_check = paypass_check;
    }

    private String paypass_check;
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

    /**
     * Entries carry cardholder_name, select, oil_id, oil_number and oil_kinds as strings. This
     * class and OilDataBean are unrelated types, so code that handles both cannot cast between
     * them and must copy field by field.
     */
    public static class DataBean {

        private String cardholder_name;
        private String select;
        private String oil_id;
        private String oil_number;
        private String oil_kinds;

        public String getCardholder_name() {
            return cardholder_name;
        }

        public void setCardholder_name(String cardholder_name) {
            this.cardholder_name = cardholder_name;
        }

        public String getSelect() {
            return select;
        }

        public void setSelect(String select) {
            this.select = select;
        }

        public String getOil_id() {
            return oil_id;
        }

        public void setOil_id(String oil_id) {
            this.oil_id = oil_id;
        }

        public String getOil_number() {
            return oil_number;
        }

        public void setOil_number(String oil_number) {
            this.oil_number = oil_number;
        }

        public String getOil_kinds() {
            return oil_kinds;
        }

        public void setOil_kinds(String oil_kinds) {
            this.oil_kinds = oil_kinds;
        }
    }
}
