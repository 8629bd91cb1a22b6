/*
 * Wraps a response code and one nested DataBean of six String fields, with plain getters and
 * setters and no parsing or checks. getData() is null until set, so callers check it before
 * reading any field.
 */
package com.velrerio.woqukaiche.xrk.bean;

/**
 * Home dashboard data (HomeFragment). All values are text; discountMoney is "请登录" when no one is
 * logged in.
 */
public class HomeBean {

    /**
     * Compared as text; null when never set.
     */
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static, so it can be created without an enclosing HomeBean.
     */
    public static class DataBean {

        /**
         * Text rather than a number, since it may hold words instead of an amount; parse it, and
         * handle a failed parse, before any arithmetic.
         */
        private String discountMoney;
        private String first_order;
        private String message;
        private String active_show;
        private String active_user;
        /**
         * Despite the is- prefix it is a String, not a boolean, so callers test its text; an unset
         * value is null.
         */
        private String isRescue;

        public String getDiscountMoney() {
            return discountMoney;
        }

        public void setDiscountMoney(String discountMoney) {
            this.discountMoney = discountMoney;
        }

        public String getFirst_order() {
            return first_order;
        }

        public void setFirst_order(String first_order) {
            this.first_order = first_order;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getActive_show() {
            return active_show;
        }

        public void setActive_show(String active_show) {
            this.active_show = active_show;
        }

        public String getActive_user() {
            return active_user;
        }

        public void setActive_user(String active_user) {
            this.active_user = active_user;
        }

        public String getIsRescue() {
            return isRescue;
        }

        public void setIsRescue(String isRescue) {
            this.isRescue = isRescue;
        }
    }
}
