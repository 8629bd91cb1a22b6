/*
 * Holds a parsed help-question answer: a code and msg pair with a list of rows, each row a title
 * and a the_url text. Nothing is checked or converted here, and data stays null until set, so a
 * caller must test it before looping.
 */
package com.velrerio.woqukaiche.my.bean;

import java.util.List;

/**
 * Help questions (WenTiActivity): a title and the page address to open.
 */
public class WenTiBean {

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
     * One row; the_url is kept as plain text, and nothing here checks that it is a usable address.
     */
    public static class DataBean {

        private String title;
        private String the_url;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getThe_url() {
            return the_url;
        }

        public void setThe_url(String the_url) {
            this.the_url = the_url;
        }
    }
}
