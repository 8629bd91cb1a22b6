/*
 * Carries a code, a msg and a list of shop rows; each row has an id, a name, an address, a head
 * image, a distanceShow text and a star text. All are String and stay null until set, and nothing
 * is converted.
 */
package com.velrerio.woqukaiche.quguang.bean;

import java.util.List;

/**
 * Car-wash shops near a place (CarFragment). star is the rating as text, e.g. "4.5".
 */
public class CarListBean {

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

        private String store_id;
        private String store_name;
        private String store_add;
        private String store_img_head;
        /**
         * distanceShow is a single String; sorting rows by it as text puts "10" before "9", so
         * sort on a parsed number instead.
         */
        private String distanceShow;
        /**
         * Float.parseFloat("4.5") gives 4.5f, but it throws NullPointerException on null and
         * NumberFormatException on non-number text.
         */
        private String star;

        public String getStore_id() {
            return store_id;
        }

        public void setStore_id(String store_id) {
            this.store_id = store_id;
        }

        public String getStore_name() {
            return store_name;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }

        public String getStore_add() {
            return store_add;
        }

        public void setStore_add(String store_add) {
            this.store_add = store_add;
        }

        public String getStore_img_head() {
            return store_img_head;
        }

        public void setStore_img_head(String store_img_head) {
            this.store_img_head = store_img_head;
        }

        public String getDistanceShow() {
            return distanceShow;
        }

        public void setDistanceShow(String distanceShow) {
            this.distanceShow = distanceShow;
        }

        public String getStar() {
            return star;
        }

        public void setStar(String star) {
            this.star = star;
        }
    }
}
