package com.velrerio.woqukaiche.home.bean;

/**
 * Answer to the ETC booking submit (ConfirmYuYueActivity): data holds the new ETC order id, which
 * the screen hands on to the payment screen.
 */
public class EtcCommitBean {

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

    public static class DataBean {

        private String etcorder_id;

        public String getEtcorder_id() {
            return etcorder_id;
        }

        public void setEtcorder_id(String etcorder_id) {
            this.etcorder_id = etcorder_id;
        }
    }
}
