/*
 * Holds a code, a message and a list of DataBean rows, each carrying four text fields for one
 * draw. The list getter returns the stored list itself, and every field stays null until its
 * setter runs.
 */
package com.velrerio.woqukaiche.my.bean;

import java.util.List;

/**
 * Prize-draw history rows (HuodongJiluActivity). is_take and prize are text flags.
 */
public class HuoDongBean {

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

    public static class DataBean {

        private String name;
        /**
         * Text, with no format enforced.
         */
        private String time;
        /**
         * Both flags are text, so a caller must compare them as strings; a null value matches no
         * expected text and needs its own branch.
         */
        private String is_take;
        private String prize;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getIs_take() {
            return is_take;
        }

        public void setIs_take(String is_take) {
            this.is_take = is_take;
        }

        public String getPrize() {
            return prize;
        }

        public void setPrize(String prize) {
            this.prize = prize;
        }
    }
}
