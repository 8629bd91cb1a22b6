/*
 * Holds a response with a code and msg at the top level plus one data object. The data object
 * carries two check values and two lists, oilData and setmeal, and each entry in them has its own
 * select value. Every value, including flags and ids, is kept as a String, so callers compare with
 * equals rather than numerically. Getters return the stored lists directly, so changes made
 * through them affect this bean.
 */
package com.velrerio.woqukaiche.my.bean;

import java.util.List;

public class JiaYouDateBean {

    /**
     * The status code is kept as text, so it must be compared with equals, not ==.
     */
    private String code;
    /**
     * A single object, unlike the list-shaped data in bankListBean and jiayoulistBean.
     */
    private DataBean data;
    private String msg;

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

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Groups the check values with the two lists of selectable entries.
     */
    public static class DataBean {

        /**
         * Kept as the raw string received; this class does no conversion or validation.
         */
        private String set_paypass;
        private String user_identitycheck;
        /**
         * Null until set, so callers must check before iterating.
         */
        private List<OilDataBean> oilData;
        private List<SetmealBean> setmeal;

        public String getSet_paypass() {
            return set_paypass;
        }

        public void setSet_paypass(String set_paypass) {
            this.set_paypass = set_paypass;
        }

        public String getUser_identitycheck() {
            return user_identitycheck;
        }

        public void setUser_identitycheck(String user_identitycheck) {
            this.user_identitycheck = user_identitycheck;
        }

        public List<OilDataBean> getOilData() {
            return oilData;
        }

        public void setOilData(List<OilDataBean> oilData) {
            this.oilData = oilData;
        }

        public List<SetmealBean> getSetmeal() {
            return setmeal;
        }

        public void setSetmeal(List<SetmealBean> setmeal) {
            this.setmeal = setmeal;
        }

        /**
         * Same fields as jiayoulistBean.DataBean, nested here instead of at the top level.
         */
        public static class OilDataBean {

            private String cardholder_name;
            /**
             * select is a string value, not a boolean.
             */
            private String select;
            private String oil_id;
            private String oil_kinds;
            private String oil_number;

            public String getCardholder_name() {
                return cardholder_name;
            }

            public void setCardholder_name(String cardholder_name) {
                this.cardholder_name = cardholder_name;
            }

            public String getSelect() {
                return select;
            }

            public void setSelect(String select) {
                this.select = select;
            }

            public String getOil_id() {
                return oil_id;
            }

            public void setOil_id(String oil_id) {
                this.oil_id = oil_id;
            }

            public String getOil_kinds() {
                return oil_kinds;
            }

            public void setOil_kinds(String oil_kinds) {
                this.oil_kinds = oil_kinds;
            }

            public String getOil_number() {
                return oil_number;
            }

            public void setOil_number(String oil_number) {
                this.oil_number = oil_number;
            }
        }

        /**
         * Entry of the setmeal list; like OilDataBean, it has a select string alongside its id and
         * name.
         */
        public static class SetmealBean {

            private String select;
            private String setmeal_id;
            private String setmeal_name;
            /**
             * Cycle and discount are strings, so any arithmetic on them needs parsing first.
             */
            private String setmeal_cycle;
            private String setmeal_discount;

            public String getSelect() {
                return select;
            }

            public void setSelect(String select) {
                this.select = select;
            }

            public String getSetmeal_id() {
                return setmeal_id;
            }

            public void setSetmeal_id(String setmeal_id) {
                this.setmeal_id = setmeal_id;
            }

            public String getSetmeal_name() {
                return setmeal_name;
            }

            public void setSetmeal_name(String setmeal_name) {
                this.setmeal_name = setmeal_name;
            }

            public String getSetmeal_cycle() {
                return setmeal_cycle;
            }

            public void setSetmeal_cycle(String setmeal_cycle) {
                this.setmeal_cycle = setmeal_cycle;
            }

            public String getSetmeal_discount() {
                return setmeal_discount;
            }

            public void setSetmeal_discount(String setmeal_discount) {
                this.setmeal_discount = setmeal_discount;
            }
        }
    }
}
