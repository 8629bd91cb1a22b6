/*
 * Keeps a code, a message and a bank name as three flat text fields with no nested data, each
 * returned exactly as its setter last stored it, or null before that.
 */
package com.velrerio.woqukaiche.my.bean;

/**
 * Bank-card number check (AddBankActivity): bank_name sits at the top level.
 */
public class BankYanZhengBean {

    private String code;
    private String msg;
    private String bank_name;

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

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }
}
