/*
 * Response envelope with a code, a message and a list of entries, each entry holding six text
 * fields. Only getters and setters are defined, so values are stored exactly as given and remain
 * null until set.
 */
package com.velrerio.woqukaiche.home.bean;

import java.util.List;

public class RecuseListBean {

    private String code;
    private String msg;
    /**
     * Stays null until setData runs; callers need to tell a missing list apart from an empty one
     * themselves.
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
     * One entry of the data list; all six fields are Strings, so ids, times and flags are compared
     * or parsed by whoever reads them, not here.
     */
    public static class DataBean {

        /**
         * Kept as text, so two ids match only through string equality, for example "07" and "7"
         * are different ids.
         */
        private String rescue_id;
        private String user_place;
        private String rescue_type;
        private String info_descript;
        private String is_rescue;
        private String r_time;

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

        public String getRescue_type() {
            return rescue_type;
        }

        public void setRescue_type(String rescue_type) {
            this.rescue_type = rescue_type;
        }

        public String getInfo_descript() {
            return info_descript;
        }

        public void setInfo_descript(String info_descript) {
            this.info_descript = info_descript;
        }

        public String getIs_rescue() {
            return is_rescue;
        }

        public void setIs_rescue(String is_rescue) {
            this.is_rescue = is_rescue;
        }

        public String getR_time() {
            return r_time;
        }

        public void setR_time(String r_time) {
            this.r_time = r_time;
        }
    }
}
