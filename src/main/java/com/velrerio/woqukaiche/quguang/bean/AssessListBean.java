/*
 * Carries a code, a msg and a list of order rows; each row has a store id and name, a head image
 * text, a washcoupon id, a use time and an is_pingjia flag, all as String. No field is converted
 * or checked here, and each stays null until set.
 */
package com.velrerio.woqukaiche.quguang.bean;

import java.util.List;

/**
 * Car-wash orders to review (XicheOrderActivity). is_pingjia "0" means not yet reviewed.
 */
public class AssessListBean {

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
        private String washcoupon_id;
        private String store_name;
        /**
         * The image value is text only; nothing here checks that it is a usable address.
         */
        private String store_img_head;
        private String use_time;
        /**
         * "0".equals(getIs_pingjia()) is false for null, so a row with no flag does not match the
         * "0" test; use equals, since == compares references and can fail for equal text.
         */
        private String is_pingjia;

        public String getStore_id() {
            return store_id;
        }

        public void setStore_id(String store_id) {
            this.store_id = store_id;
        }

        public String getWashcoupon_id() {
            return washcoupon_id;
        }

        public void setWashcoupon_id(String washcoupon_id) {
            this.washcoupon_id = washcoupon_id;
        }

        public String getStore_name() {
            return store_name;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }

        public String getStore_img_head() {
            return store_img_head;
        }

        public void setStore_img_head(String store_img_head) {
            this.store_img_head = store_img_head;
        }

        public String getUse_time() {
            return use_time;
        }

        public void setUse_time(String use_time) {
            this.use_time = use_time;
        }

        public String getIs_pingjia() {
            return is_pingjia;
        }

        public void setIs_pingjia(String is_pingjia) {
            this.is_pingjia = is_pingjia;
        }
    }
}
