/*
 * Holds one answer as a plain mutable bean: a code and a message at the top, and a nested DataBean
 * with two text fields. Every getter returns its field as stored, which is null until the matching
 * setter runs, and no setter checks its value.
 */
package com.velrerio.woqukaiche.my.bean;

/**
 * Name and identity number of the card holder shown on the add-bank-card form (AddBankActivity).
 */
public class BankShowBean {

    private String code;
    private String msg;
    /**
     * Null until set, so callers must check it before reading the holder fields; nothing here
     * supplies a default.
     */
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

        private String user_name;
        private String user_cardid;

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getUser_cardid() {
            return user_cardid;
        }

        public void setUser_cardid(String user_cardid) {
            this.user_cardid = user_cardid;
        }
    }
}
