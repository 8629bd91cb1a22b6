/*
 * Gson fills this answer, and its data holds the request's state; as with the other beans here,
 * update receives it whatever code says.
 */
package com.velrerio.woqukaiche.home.bean;

/**
 * State of the user's own help request (RescueActivity). isExist is "1" while matching and "2"
 * once a rescuer has accepted; r_time is the matching time in seconds, a number because the screen
 * multiplies it.
 */
public class RecuseIndexBean {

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
         * A JSON 1 here reads as "1", so string checks against "1" and "2" work for both the
         * number and the text form.
         */
        private String isExist;
        private String rescue_id;
        /**
         * As an int, r_time takes 90 or "90", but "" or "abc" makes Gson throw inside parse, which
         * returns null, so the callback gets sendFail with DATA_ERROR; an absent or null value
         * leaves 0.
         */
        private int r_time;
        private String distance;
        /**
         * distance and tel are text and stay null when their keys are missing.
         */
        private String tel;

        public String getIsExist() {
            return isExist;
        }

        public void setIsExist(String isExist) {
            this.isExist = isExist;
        }

        public String getRescue_id() {
            return rescue_id;
        }

        public void setRescue_id(String rescue_id) {
            this.rescue_id = rescue_id;
        }

        public int getR_time() {
            return r_time;
        }

        public void setR_time(int r_time) {
            this.r_time = r_time;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }
    }
}
