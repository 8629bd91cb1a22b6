/*
 * Holds one profile answer: a code and a message plus a nested DataBean with four text fields.
 * Getters return the fields exactly as stored. A field sent as the word null therefore reaches
 * callers as a non-empty string, and only a check against that text, not a null or isEmpty test,
 * catches it.
 */
package com.velrerio.woqukaiche.my.bean;

/**
 * Profile fields (ModifyInformationActivity). A field the user never set comes as the text "null";
 * user_sex is "0", "1" or "2".
 */
public class InformationIndexBean {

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

        private String user_photo;
        private String user_nickname;
        /**
         * The birth date is plain text; nothing here parses it or checks its format.
         */
        private String user_birth;
        /**
         * Text rather than a number, so each case is a string comparison with equals; == would
         * only compare references.
         */
        private String user_sex;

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

        public String getUser_birth() {
            return user_birth;
        }

        public void setUser_birth(String user_birth) {
            this.user_birth = user_birth;
        }

        public String getUser_sex() {
            return user_sex;
        }

        public void setUser_sex(String user_sex) {
            this.user_sex = user_sex;
        }
    }
}
