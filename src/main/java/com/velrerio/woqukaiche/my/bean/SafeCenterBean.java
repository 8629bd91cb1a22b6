/*
 * Holds one answer: a code and a message plus a nested DataBean with a phone number, two text
 * flags and a salesman name. Every getter returns its field as stored, with no parsing, so each
 * flag check is a string comparison done by the caller.
 */
package com.velrerio.woqukaiche.my.bean;

/**
 * Security-centre data (SafeCenterActivity and the payment screens that need the phone number).
 * The flags are text: "1" means done; salesman_name is "0" when no salesman is bound.
 */
public class SafeCenterBean {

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
         * The phone number is kept as text, so leading digits and a plus sign are preserved.
         */
        private String user_tel;
        private String user_identitycheck;
        private String user_paypass;
        /**
         * This field carries either a name or the text "0", so a caller must test for that text
         * before showing it as a name.
         */
        private String salesman_name;

        public String getUser_tel() {
            return user_tel;
        }

        public void setUser_tel(String user_tel) {
            this.user_tel = user_tel;
        }

        public String getUser_identitycheck() {
            return user_identitycheck;
        }

        public void setUser_identitycheck(String user_identitycheck) {
            this.user_identitycheck = user_identitycheck;
        }

        public String getUser_paypass() {
            return user_paypass;
        }

        public void setUser_paypass(String user_paypass) {
            this.user_paypass = user_paypass;
        }

        public String getSalesman_name() {
            return salesman_name;
        }

        public void setSalesman_name(String salesman_name) {
            this.salesman_name = salesman_name;
        }
    }
}
