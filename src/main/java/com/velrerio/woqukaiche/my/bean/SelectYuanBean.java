/*
 * Holds a code, a message and a list of DataBean rows, each with a salesman id, a name, a work
 * number and a select flag, all as text. The list getter returns the stored list itself. A screen
 * that flips select on a row through setSelect therefore changes the row held in this bean, not a
 * copy.
 */
package com.velrerio.woqukaiche.my.bean;

import java.util.List;

/**
 * Salesmen to choose from (SelectTraderActivity). select is a text flag ("1" chosen) that the
 * screen also sets itself.
 */
public class SelectYuanBean {

    private String code;
    private String msg;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String salesman_id;
        private String salesman_name;
        private String work_number;
        /**
         * A mutable text flag; to keep only one row chosen, a caller must clear select on the
         * other rows itself, because nothing here enforces a single choice.
         */
        private String select;

        public String getSalesman_id() {
            return salesman_id;
        }

        public void setSalesman_id(String salesman_id) {
            this.salesman_id = salesman_id;
        }

        public String getSalesman_name() {
            return salesman_name;
        }

        public void setSalesman_name(String salesman_name) {
            this.salesman_name = salesman_name;
        }

        public String getWork_number() {
            return work_number;
        }

        public void setWork_number(String work_number) {
            this.work_number = work_number;
        }

        public String getSelect() {
            return select;
        }

        public void setSelect(String select) {
            this.select = select;
        }
    }
}
