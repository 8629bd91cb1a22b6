/*
 * Wraps a code and msg with a nested object that holds a single order_id, kept as String. No value
 * is checked or converted here.
 */
package com.velrerio.woqukaiche.my.bean;

/**
 * Balance payment answer for an ETC order (EtcPayActivity).
 */
public class etcYueBean {

    private String code;
    private String msg;
    /**
     * Null until set, so check getData() before reading getOrder_id(), or the call throws
     * NullPointerException.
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

        private String order_id;

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }
    }
}
