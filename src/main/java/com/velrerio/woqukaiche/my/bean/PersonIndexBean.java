/*
 * Holds one answer: a code and a message plus a nested DataBean with a photo, a nickname and a
 * salesman name, all as text. A caller that only checks code never touches data, which stays null
 * until setData runs.
 */
package com.velrerio.woqukaiche.my.bean;

/**
 * The "my" tab header data (MyFragment); other screens read only code and msg.
 */
public class PersonIndexBean {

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
         * The photo reference is kept as text and is not checked.
         */
        private String user_photo;
        private String user_nickname;
        /**
         * Uses the same key as SafeCenterBean, but the two beans are separate types and share no
         * code.
         */
        private String salesman_name;

        public String getUser_photo() {
            return user_photo;
        }

        public void setUser_photo(String user_photo) {
            this.user_photo = user_photo;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public void setUser_nickname(String user_nickname) {
            this.user_nickname = user_nickname;
        }

        public String getSalesman_name() {
            return salesman_name;
        }

        public void setSalesman_name(String salesman_name) {
            this.salesman_name = salesman_name;
        }
    }
}
