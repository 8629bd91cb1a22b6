/*
 * Holds one message answer: a code and a message at the top, plus a nested DataBean with a title,
 * a body and a time, all as text. The top-level msg and the nested message_content are separate
 * fields, so the status text and the message body are not interchangeable.
 */
package com.velrerio.woqukaiche.my.bean;

/**
 * One message (MessageDetailsActivity).
 */
public class MessageDetailsBean {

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

        private String title;
        private String message_content;
        /**
         * The time is kept as text for the caller to show or parse; nothing here checks its
         * format.
         */
        private String message_time;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getMessage_content() {
            return message_content;
        }

        public void setMessage_content(String message_content) {
            this.message_content = message_content;
        }

        public String getMessage_time() {
            return message_time;
        }

        public void setMessage_time(String message_time) {
            this.message_time = message_time;
        }
    }
}
