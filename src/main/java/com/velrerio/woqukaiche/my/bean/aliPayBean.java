/*
 * Wraps a code and msg with a nested data object that holds a single payUrl text, which callers
 * reach as getData().getPayUrl().
 */
package com.velrerio.woqukaiche.my.bean;

/**
 * Alipay order answer (PackageAActivity): the pay address handed to the payment library.
 */
public class aliPayBean {

    private String code;
    private String msg;
    /**
     * Stays null until set, so getData().getPayUrl() throws NullPointerException when no data was
     * set.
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

        private String payUrl;

        public String getPayUrl() {
            return payUrl;
        }

        public void setPayUrl(String payUrl) {
            this.payUrl = payUrl;
        }
    }
}
