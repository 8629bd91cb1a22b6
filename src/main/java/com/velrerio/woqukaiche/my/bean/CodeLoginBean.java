/*
 * Carries one login answer: a top-level code and message plus a nested DataBean with four text
 * fields. RegisterBean declares the same shape as a separate type, so a change to the fields here
 * is not seen there. Getters return fields as stored, null until set.
 */
package com.velrerio.woqukaiche.my.bean;

/**
 * Answer to the SMS-code login and to the forgotten-password code check: the user id and token to
 * keep, plus the first-login and shop flags as text.
 */
public class CodeLoginBean {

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
         * Kept as text even where the value looks numeric.
         */
        private String user_id;
        private String user_token;
        /**
         * Both flags are kept as text rather than as booleans, so callers compare strings, and a
         * missing value stays null.
         */
        private String first_login;
        private String is_store;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getUser_token() {
            return user_token;
        }

        public void setUser_token(String user_token) {
            this.user_token = user_token;
        }

        public String getFirst_login() {
            return first_login;
        }

        public void setFirst_login(String first_login) {
            this.first_login = first_login;
        }

        public String getIs_store() {
            return is_store;
        }

        public void setIs_store(String is_store) {
            this.is_store = is_store;
        }
    }
}
