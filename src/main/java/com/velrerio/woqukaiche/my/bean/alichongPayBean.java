/*
 * Wraps a code and msg with a nested object that pairs a recharge_id with a payUrl; both stay null
 * until set, and neither is checked.
 */
package com.velrerio.woqukaiche.my.bean;

/**
 * Alipay recharge answer (ChongZhiActivity): the recharge id and the pay address.
 */
public class alichongPayBean {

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
     * Both values sit in one object, so reading getData() once gives the id and the address from
     * the same answer; getData() itself is null if data was never set.
     */
    public static class DataBean {

        private String recharge_id;
        private String payUrl;

        public String getRecharge_id() {
            return recharge_id;
        }

        public void setRecharge_id(String recharge_id) {
            this.recharge_id = recharge_id;
        }

        public String getPayUrl() {
            return payUrl;
        }

        public void setPayUrl(String payUrl) {
            this.payUrl = payUrl;
        }
    }
}
