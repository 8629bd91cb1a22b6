package com.velrerio.woqukaiche.my.bean;

/**
 * Plain answer with a code and a message. data is read only as "present or not", so it is kept as
 * whatever the server sends (object, list, text or null).
 */
public class BaseBean {

    private String code;
    private String msg;
    private Object data;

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

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
