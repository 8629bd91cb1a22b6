/*
 * Holds a bank card list response: code, msg, paypass_check, identity_check and a list of card
 * entries with id, number, kind, image and icon. All values are strings, and the list getter
 * returns the stored list itself.
 */
package com.velrerio.woqukaiche.my.bean;

import java.util.List;

public class bankListBean {

    private String code;
    private String msg;
    /**
     * paypass_check and identity_check stay null until they are set.
     */
    private String paypass_check;
    private String identity_check;

    public String getPaypass_check() {
        return paypass_check;
    }

    public void setPaypass_check(String paypass_check) {
        this.paypass_check = paypass_check;
    }

    /**
     * Declared after the first accessor pair; field order in Java does not affect the getters and
     * setters.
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

    public String getIdentity_check() {
        return identity_check;
    }

    public void setIdentity_check(String identity_check) {
        this.identity_check = identity_check;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One card entry; bank_img and bank_icon are separate string fields, each with its own
     * accessors.
     */
    public static class DataBean {

        /**
         * select is kept as a string, like the other fields.
         */
        private String select;
        private String bankcard_id;
        /**
         * The card number is held as a string, so leading zeros and its full length are preserved.
         */
        private String bankcard_number;
        private String bankcard_kinds;
        private String bank_img;
        private String bank_icon;

        public String getBank_img() {
            return bank_img;
        }

        public void setBank_img(String bank_img) {
            this.bank_img = bank_img;
        }

        public String getBank_icon() {
            return bank_icon;
        }

        public void setBank_icon(String bank_icon) {
            this.bank_icon = bank_icon;
        }

        public String getSelect() {
            return select;
        }

        public void setSelect(String select) {
            this.select = select;
        }

        public String getBankcard_id() {
            return bankcard_id;
        }

        public void setBankcard_id(String bankcard_id) {
            this.bankcard_id = bankcard_id;
        }

        public String getBankcard_number() {
            return bankcard_number;
        }

        public void setBankcard_number(String bankcard_number) {
            this.bankcard_number = bankcard_number;
        }

        public String getBankcard_kinds() {
            return bankcard_kinds;
        }

        public void setBankcard_kinds(String bankcard_kinds) {
            this.bankcard_kinds = bankcard_kinds;
        }
    }
}
