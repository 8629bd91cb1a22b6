/*
 * Wraps a code and msg with one nested object of five texts: a recharge_id and the prepay_id,
 * sign, timestamp and noncestr values. The class only holds them, and every field stays null until
 * set.
 */
package com.velrerio.woqukaiche.my.bean;

/**
 * WeChat recharge answer (ChongZhiActivity): the recharge id and the values handed to WeChat pay.
 */
public class chongPayBean {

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
     * sign, timestamp and noncestr are kept exactly as received, as String, so nothing here
     * reformats them before they are passed on.
     */
    public static class DataBean {

        private String recharge_id;
        private String prepay_id;
        private String sign;
        /**
         * timestamp is text; if a number is needed, Long.parseLong("12345") gives 12345, but it
         * throws NumberFormatException on null or on text with non-digits.
         */
        private String timestamp;
        private String noncestr;

        public String getRecharge_id() {
            return recharge_id;
        }

        public void setRecharge_id(String recharge_id) {
            this.recharge_id = recharge_id;
        }

        public String getPrepay_id() {
            return prepay_id;
        }

        public void setPrepay_id(String prepay_id) {
            this.prepay_id = prepay_id;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }
    }
}
