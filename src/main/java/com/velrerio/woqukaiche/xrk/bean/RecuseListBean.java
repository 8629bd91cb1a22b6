/*
 * Models a response that carries a code, a message and a list of rescue records, with each record
 * held as a nested DataBean. Every value, including ones that read like flags or times, is stored
 * as a string, so callers must compare or parse values themselves.
 */
package com.velrerio.woqukaiche.xrk.bean;

import java.util.List;

public class RecuseListBean {


    /**
     * Unlike ClassEvenBean, code, msg and data have no defaults, so a getter called before its
     * setter returns null.
     */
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

    /**
     * Stores the given list reference itself, so later changes made through the caller's list show
     * up through getData.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One rescue record made of nine string properties with no defaults and no parsing or
     * validation; every getter returns null until its setter runs.
     */
    public static class DataBean {


        private String is_cancel;
        private String h_is_cancel;
        private String rescue_id;
        private String user_place;
        private String r_time;
        private String is_pingjia;
        private String rescue_type;
        private String h_user_name;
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

        public String getRescue_id() {
            return rescue_id;
        }

        public void setRescue_id(String rescue_id) {
            this.rescue_id = rescue_id;
        }

        public String getUser_place() {
            return user_place;
        }

        public void setUser_place(String user_place) {
            this.user_place = user_place;
        }

        public String getR_time() {
            return r_time;
        }

        public void setR_time(String r_time) {
            this.r_time = r_time;
        }

        public String getIs_pingjia() {
            return is_pingjia;
        }

        public void setIs_pingjia(String is_pingjia) {
            this.is_pingjia = is_pingjia;
        }

        public String getRescue_type() {
            return rescue_type;
        }

        public void setRescue_type(String rescue_type) {
            this.rescue_type = rescue_type;
        }

        public String getH_user_name() {
            return h_user_name;
        }

        public void setH_user_name(String h_user_name) {
            this.h_user_name = h_user_name;
        }

        public String getRescue_time() {
            return rescue_time;
        }

        public void setRescue_time(String rescue_time) {
            this.rescue_time = rescue_time;
        }
    }
}
