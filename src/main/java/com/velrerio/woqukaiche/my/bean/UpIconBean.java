package com.velrerio.woqukaiche.my.bean;

/**
 * Answer to an image upload notice: only code and msg are read.
 */
public class UpIconBean {

    private String code;
    private String msg;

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
}
