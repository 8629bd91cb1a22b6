/*
 * Holds a code, a message and a nested DataBean with a total and a list of InconDetialBean rows,
 * each holding a time, an amount and a goods id as text. The total and the rows are separate
 * fields, so nothing here keeps the total equal to the sum of the rows.
 */
package com.velrerio.woqukaiche.my.bean;

import java.util.List;

/**
 * Earnings total and its rows (ShouYiActivity).
 */
public class ShouyiBean {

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
         * The total is text; parse it before any arithmetic.
         */
        private String discount;
        /**
         * The getter returns the stored list itself; it is null until set, which a loop over the
         * rows must check.
         */
        private List<InconDetialBean> inconDetial;

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public List<InconDetialBean> getInconDetial() {
            return inconDetial;
        }

        public void setInconDetial(List<InconDetialBean> inconDetial) {
            this.inconDetial = inconDetial;
        }

        public static class InconDetialBean {

            private String order_time;
            /**
             * The amount is text: rows of "1.50" and "2.25" must be parsed before they sum to
             * 3.75.
             */
            private String discount_money;
            private String goods_id;

            public String getOrder_time() {
                return order_time;
            }

            public void setOrder_time(String order_time) {
                this.order_time = order_time;
            }

            public String getDiscount_money() {
                return discount_money;
            }

            public void setDiscount_money(String discount_money) {
                this.discount_money = discount_money;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }
        }
    }
}
