package com.velrerio.woqukaiche.home.bean;

/**
 * Service phone number answer: tel sits at the top level, beside code and msg.
 */
public class getPhoneBean {

    private String code;
    private String msg;
    private String tel;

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

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }
}
