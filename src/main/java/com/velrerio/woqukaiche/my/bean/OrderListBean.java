/*
 * Holds a two-level list answer: the top list holds DataBeanX groups, and each group holds its own
 * list of DataBean rows with seven text fields. A flat view of all orders is built by walking the
 * groups in order and then each group's rows. Both list getters return the stored lists
 * themselves, so edits to those lists change this bean.
 */
package com.velrerio.woqukaiche.my.bean;

import java.util.List;

/**
 * The user's orders in groups (MyOrderActivity): each DataBeanX is one group with a title and its
 * orders.
 */
public class OrderListBean {

    private String code;
    private String msg;
    private List<DataBeanX> data;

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

    public List<DataBeanX> getData() {
        return data;
    }

    public void setData(List<DataBeanX> data) {
        this.data = data;
    }

    /**
     * Java forbids a nested class from sharing its enclosing class's name, so this group type
     * cannot also be called DataBean; code outside refers to the rows as
     * OrderListBean.DataBeanX.DataBean.
     */
    public static class DataBeanX {

        private String order_type;
        /**
         * An empty group still takes one entry in the outer list, so the outer size alone does not
         * count orders: two groups holding 3 and 0 rows give an outer size of 2 but only 3 orders.
         */
        private List<DataBean> data;

        public String getOrder_type() {
            return order_type;
        }

        public void setOrder_type(String order_type) {
            this.order_type = order_type;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {

            private String order_id;
            private String order_kinds;
            private String order_name;
            private String setmeal_name;
            /**
             * Money as text; parse it before summing across rows.
             */
            private String order_money;
            private String order_time;
            private String order_status;

            public String getOrder_id() {
                return order_id;
            }

            public void setOrder_id(String order_id) {
                this.order_id = order_id;
            }

            public String getOrder_kinds() {
                return order_kinds;
            }

            public void setOrder_kinds(String order_kinds) {
                this.order_kinds = order_kinds;
            }

            public String getOrder_name() {
                return order_name;
            }

            public void setOrder_name(String order_name) {
                this.order_name = order_name;
            }

            public String getSetmeal_name() {
                return setmeal_name;
            }

            public void setSetmeal_name(String setmeal_name) {
                this.setmeal_name = setmeal_name;
            }

            public String getOrder_money() {
                return order_money;
            }

            public void setOrder_money(String order_money) {
                this.order_money = order_money;
            }

            public String getOrder_time() {
                return order_time;
            }

            public void setOrder_time(String order_time) {
                this.order_time = order_time;
            }

            public String getOrder_status() {
                return order_status;
            }

            public void setOrder_status(String order_status) {
                this.order_status = order_status;
            }
        }
    }
}
