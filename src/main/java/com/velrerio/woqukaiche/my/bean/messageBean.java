/*
 * Holds a two-level list: each top-level row carries a time text and its own list of messages, and
 * each message has an id, a title and a content text. The class only stores values; both lists
 * stay null until set, so a loop must check each level.
 */
package com.velrerio.woqukaiche.my.bean;

import java.util.List;

/**
 * Messages grouped by time (MessageActivity).
 */
public class messageBean {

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

    /**
     * The grouping comes from the data itself: every message in content belongs to the time of the
     * row that holds it, and nothing here sorts or merges rows that share a time.
     */
    public static class DataBean {

        private String time;
        private List<ContentBean> content;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public List<ContentBean> getContent() {
            return content;
        }

        public void setContent(List<ContentBean> content) {
            this.content = content;
        }

        /**
         * One message; all three fields are String and stay null until set.
         */
        public static class ContentBean {

            private String message_id;
            private String title;
            private String message_content;

            public String getMessage_id() {
                return message_id;
            }

            public void setMessage_id(String message_id) {
                this.message_id = message_id;
            }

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
        }
    }
}
