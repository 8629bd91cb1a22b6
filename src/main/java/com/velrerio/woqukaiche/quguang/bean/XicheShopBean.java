/*
 * Carries a store response as a code, a msg and one nested DataBean of store fields, with only
 * getters and setters and no parsing, checks or defaults of its own. Reading a store field goes
 * through getData() first, which is null until setData is called, so callers must check it before
 * reaching into the store values.
 */
package com.velrerio.woqukaiche.quguang.bean;

/**
 * The shop console header (XicheShopActivity). star_num is a number for the rating bar.
 */
public class XicheShopBean {

    /**
     * Held as a String, so a status is compared as text, not as a number; it stays null when never
     * set.
     */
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

    /**
     * Static, so a DataBean can be built on its own without an enclosing XicheShopBean; it holds
     * one store's fields.
     */
    public static class DataBean {

        private String store_id;
        private String store_name;
        private String store_img_head;
        /**
         * A primitive float, so an unset rating reads 0.0 rather than null, unlike the String
         * fields beside it.
         */
        private float star_num;
        /**
         * Kept as raw text; any date handling needs the caller to parse it.
         */
        private String add_time;
        private String store_add;
        private String store_tel;
        private String store_describe;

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

        public String getStore_img_head() {
            return store_img_head;
        }

        public void setStore_img_head(String store_img_head) {
            this.store_img_head = store_img_head;
        }

        public float getStar_num() {
            return star_num;
        }

        public void setStar_num(float star_num) {
            this.star_num = star_num;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getStore_add() {
            return store_add;
        }

        public void setStore_add(String store_add) {
            this.store_add = store_add;
        }

        public String getStore_tel() {
            return store_tel;
        }

        public void setStore_tel(String store_tel) {
            this.store_tel = store_tel;
        }

        public String getStore_describe() {
            return store_describe;
        }

        public void setStore_describe(String store_describe) {
            this.store_describe = store_describe;
        }
    }
}
