package com.velrerio.woqukaiche.my.bean;

/**
 * Whether a pay password is set: setpaypass sits at the top level, as text.
 */
public class IsPassBean {

    private String code;
    private String msg;
    private String setpaypass;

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

    public String getSetpaypass() {
        return setpaypass;
    }

    public void setSetpaypass(String setpaypass) {
        this.setpaypass = setpaypass;
    }
}
