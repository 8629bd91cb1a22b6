/*
 * Response envelope with a code, a message and a list of record entries, each entry holding six
 * text fields. It has only getters and setters and no logic, so every field stays null until
 * something sets it and nothing checks or converts the values.
 */
package com.velrerio.woqukaiche.home.bean;

import java.util.List;

public class RecuseJiluBean {

    private String code;
    private String msg;
    /**
     * Null until setData is called, so readers must check for null before iterating; an empty list
     * and a missing list are different states here.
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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One entry of the data list; every field is a String, so any numeric, time or yes/no meaning
     * has to be parsed by the caller.
     */
    public static class DataBean {

        private String is_cancel;
        private String h_is_cancel;
        private String user_place;
        private String h_time;
        private String rescue_type;
        private String rescue_time;

        public String getIs_cancel() {
            return is_cancel;
        }

        public void setIs_cancel(String is_cancel) {
            this.is_cancel = is_cancel;
        }

        public String getH_is_cancel() {
            return h_is_cancel;
        }

        public void setH_is_cancel(String h_is_cancel) {
            this.h_is_cancel = h_is_cancel;
        }

        public String getUser_place() {
            return user_place;
        }

        public void setUser_place(String user_place) {
            this.user_place = user_place;
        }

        public String getH_time() {
            return h_time;
        }

        public void setH_time(String h_time) {
            this.h_time = h_time;
        }

        public String getRescue_type() {
            return rescue_type;
        }

        public void setRescue_type(String rescue_type) {
            this.rescue_type = rescue_type;
        }

        public String getRescue_time() {
            return rescue_time;
        }

        public void setRescue_time(String rescue_time) {
            this.rescue_time = rescue_time;
        }
    }
}
