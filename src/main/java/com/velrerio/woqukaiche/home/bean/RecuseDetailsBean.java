/*
 * Gson fills this from the body of an AsyHttpClicenUtils post, matching each JSON key to the field
 * of the same name, so a renamed field silently stays null. parse hands any bean it gets to
 * IUpdateUI.update without reading code, so a refused request still arrives through update and the
 * callback has to check code itself.
 */
package com.velrerio.woqukaiche.home.bean;

/**
 * Details of one help request as a rescuer sees it (RecueDetailsActivity); the same shape answers
 * the accept call. All values are text.
 */
public class RecuseDetailsBean {

    private String code;
    private String msg;
    /**
     * Absent or null data leaves this null while parse still returns the bean, so update runs with
     * no record to show.
     */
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
         * Every field is a String: a JSON number arrives as its digits, for example 3.5 as "3.5",
         * and a missing key as null.
         */
        private String r_time;
        private String user_place;
        private String rescue_type;
        private String info_descript;
        private String distance;
        /**
         * longitude and latitude stay text, so a caller that needs numbers parses them and must
         * allow for null or empty values.
         */
        private String longitude;
        private String latitude;
        private String r_user_tel;

        public String getR_time() {
            return r_time;
        }

        public void setR_time(String r_time) {
            this.r_time = r_time;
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

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getR_user_tel() {
            return r_user_tel;
        }

        public void setR_user_tel(String r_user_tel) {
            this.r_user_tel = r_user_tel;
        }
    }
}
