/*
 * Wallet answer read by Gson: data holds the balance as text and a list of history rows; update
 * receives it whatever code says.
 */
package com.velrerio.woqukaiche.my.bean;

import java.util.List;

/**
 * Wallet balance and its history (AccountYueActivity, AccountYueFragment). A history row's status
 * is a number: 0 is money out, anything else money in.
 */
public class AccountYueBean {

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

        /**
         * appBalance is text, so no rounding or number check happens here; a JSON number arrives
         * as its digits.
         */
        private String appBalance;
        /**
         * The field name must match the JSON key balanceDetial letter for letter, as Gson matches
         * by name; the value must be an array, else parse fails with DATA_ERROR, and an absent key
         * gives null.
         */
        private List<BalanceDetialBean> balanceDetial;

        public String getAppBalance() {
            return appBalance;
        }

        public void setAppBalance(String appBalance) {
            this.appBalance = appBalance;
        }

        public List<BalanceDetialBean> getBalanceDetial() {
            return balanceDetial;
        }

        public void setBalanceDetial(List<BalanceDetialBean> balanceDetial) {
            this.balanceDetial = balanceDetial;
        }

        public static class BalanceDetialBean {

            private String name;
            private String time;
            /**
             * An absent or null status leaves 0 and so counts as money out; a non-numeric text
             * value fails the whole parse.
             */
            private int status;
            /**
             * money is text; nothing here fixes its sign or format.
             */
            private String money;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }
        }
    }
}
