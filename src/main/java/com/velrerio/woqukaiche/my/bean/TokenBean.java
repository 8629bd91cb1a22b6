package com.velrerio.woqukaiche.my.bean;

/**
 * Upload token answer: the token sits at the top level under the key qNtoken.
 */
public class TokenBean {

    private String code;
    private String msg;
    private String qNtoken;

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

    public String getQNtoken() {
        return qNtoken;
    }

    public void setQNtoken(String qNtoken) {
        this.qNtoken = qNtoken;
    }
}
