/*
 * Wraps a code and msg with a nested object that pairs a pay_id with a payUrl, each kept as String
 * and null until set.
 */
package com.velrerio.woqukaiche.my.bean;

/**
 * Alipay answer for an ETC order (EtcPayActivity): the pay id and the pay address.
 */
public class etcAliPayBean {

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
     * Both values sit in one object, so reading getData() once yields the id and the address from
     * the same answer; getData() itself is null if data was never set.
     */
    public static class DataBean {

        private String pay_id;
        private String payUrl;

        public String getPay_id() {
            return pay_id;
        }

        public void setPay_id(String pay_id) {
            this.pay_id = pay_id;
        }

        public String getPayUrl() {
            return payUrl;
        }

        public void setPayUrl(String payUrl) {
            this.payUrl = payUrl;
        }
    }
}
