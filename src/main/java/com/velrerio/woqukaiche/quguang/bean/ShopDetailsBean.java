/*
 * Holds one answer with a nested data object made of a storeInfo object and an evaluate list of
 * reviews; each review has its own tips list. The float star_num reads 0.0 until set rather than
 * null, unlike every String field. Nothing here converts between the two star_num types or checks
 * any value.
 */
package com.velrerio.woqukaiche.quguang.bean;

import java.util.List;

/**
 * One car-wash shop and its reviews (ShopDetailsActivity). The shop's star_num is a number for the
 * rating bar; a review's star_num is text.
 */
public class ShopDetailsBean {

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
     * data, storeInfo and evaluate are separate levels, each null until set, so
     * getData().getStoreInfo().getStore_name() needs a check at every step.
     */
    public static class DataBean {

        private StoreInfoBean storeInfo;
        private List<EvaluateBean> evaluate;

        public StoreInfoBean getStoreInfo() {
            return storeInfo;
        }

        public void setStoreInfo(StoreInfoBean storeInfo) {
            this.storeInfo = storeInfo;
        }

        public List<EvaluateBean> getEvaluate() {
            return evaluate;
        }

        public void setEvaluate(List<EvaluateBean> evaluate) {
            this.evaluate = evaluate;
        }

        public static class StoreInfoBean {

            private String store_name;
            /**
             * The phone number is text, so a leading 0 or + is kept; parsing it as a number would
             * drop them.
             */
            private String store_tel;
            private String store_add;
            private String store_describe;
            /**
             * Three fixed image fields rather than a list; any one that is never set stays null,
             * so a gallery built from them must skip nulls one by one.
             */
            private String store_img_1;
            private String store_img_2;
            private String store_img_3;
            /**
             * As a primitive float this can never be null: an unset rating reads 0.0f, the same as
             * a real zero, so the two cannot be told apart here.
             */
            private float star_num;
            /**
             * Latitude and longitude are text; Double.parseDouble("31.2") gives 31.2, and it
             * throws on null or non-number text, so check both before building a location.
             */
            private String store_latitude;
            private String store_longitude;

            public String getStore_name() {
                return store_name;
            }

            public void setStore_name(String store_name) {
                this.store_name = store_name;
            }

            public String getStore_tel() {
                return store_tel;
            }

            public void setStore_tel(String store_tel) {
                this.store_tel = store_tel;
            }

            public String getStore_add() {
                return store_add;
            }

            public void setStore_add(String store_add) {
                this.store_add = store_add;
            }

            public String getStore_describe() {
                return store_describe;
            }

            public void setStore_describe(String store_describe) {
                this.store_describe = store_describe;
            }

            public String getStore_img_1() {
                return store_img_1;
            }

            public void setStore_img_1(String store_img_1) {
                this.store_img_1 = store_img_1;
            }

            public String getStore_img_2() {
                return store_img_2;
            }

            public void setStore_img_2(String store_img_2) {
                this.store_img_2 = store_img_2;
            }

            public String getStore_img_3() {
                return store_img_3;
            }

            public void setStore_img_3(String store_img_3) {
                this.store_img_3 = store_img_3;
            }

            public float getStar_num() {
                return star_num;
            }

            public void setStar_num(float star_num) {
                this.star_num = star_num;
            }

            public String getStore_latitude() {
                return store_latitude;
            }

            public void setStore_latitude(String store_latitude) {
                this.store_latitude = store_latitude;
            }

            public String getStore_longitude() {
                return store_longitude;
            }

            public void setStore_longitude(String store_longitude) {
                this.store_longitude = store_longitude;
            }
        }

        /**
         * One review; its star_num is a String, unlike the float in StoreInfoBean, so when a
         * number is needed Float.parseFloat("4") gives 4.0f.
         */
        public static class EvaluateBean {

            private String star_num;
            private String evaluate_time;
            /**
             * Null until set; a loop over it must check for null as well as for an empty list.
             */
            private List<TipsBean> tips;

            public String getStar_num() {
                return star_num;
            }

            public void setStar_num(String star_num) {
                this.star_num = star_num;
            }

            public String getEvaluate_time() {
                return evaluate_time;
            }

            public void setEvaluate_time(String evaluate_time) {
                this.evaluate_time = evaluate_time;
            }

            public List<TipsBean> getTips() {
                return tips;
            }

            public void setTips(List<TipsBean> tips) {
                this.tips = tips;
            }

            /**
             * One tag of a review, holding only its tips_name text.
             */
            public static class TipsBean {

                private String tips_name;

                public String getTips_name() {
                    return tips_name;
                }

                public void setTips_name(String tips_name) {
                    this.tips_name = tips_name;
                }
            }
        }
    }
}
