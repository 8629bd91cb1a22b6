/*
 * Same shape as TaocanBDetailsBean except for the order's fields: oil_number here in place of
 * bankcard_number and returnStyle. update receives it whatever code says.
 */
package com.velrerio.woqukaiche.home.bean;

import java.util.List;

/**
 * Details of one package-A order (TaoCanDetailsActivity): the order and its list of return rows. A
 * row's status is a number (0, 1 or 2).
 */
public class TaocanDetailsBean {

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
         * order stays null when its key is absent.
         */
        private OrderBean order;
        /**
         * returnList must be a JSON array; any other type makes parse return null and the callback
         * gets sendFail with DATA_ERROR, while [] gives an empty list.
         */
        private List<ReturnListBean> returnList;

        public OrderBean getOrder() {
            return order;
        }

        public void setOrder(OrderBean order) {
            this.order = order;
        }

        public List<ReturnListBean> getReturnList() {
            return returnList;
        }

        public void setReturnList(List<ReturnListBean> returnList) {
            this.returnList = returnList;
        }

        public static class OrderBean {

            /**
             * The order's status is a String and reads a JSON 1 as "1", while a row's status below
             * is an int.
             */
            private String status;
            private String oil_number;
            private String setmeal_name;
            /**
             * order_money is text; any arithmetic on it needs a parse by the caller that allows
             * for null.
             */
            private String order_money;
            private String order_time;

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getOil_number() {
                return oil_number;
            }

            public void setOil_number(String oil_number) {
                this.oil_number = oil_number;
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
        }

        public static class ReturnListBean {

            private String content;
            /**
             * As an int, status takes 1 or "1", leaves 0 when absent or null, and fails the whole
             * parse with DATA_ERROR on text such as "paid"; an absent status thus looks the same
             * as a real 0.
             */
            private int status;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
