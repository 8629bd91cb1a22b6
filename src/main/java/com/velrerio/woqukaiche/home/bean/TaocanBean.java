/*
 * Holds a record with five text fields, an id and a list of entries, where each entry is itself an
 * id paired with a time string. Only accessors are defined and nothing is validated.
 */
package com.velrerio.woqukaiche.home.bean;

import java.util.List;

public class TaocanBean {

    /**
     * Writable only through setData; the class has no getter for this list, so the entries cannot
     * be read back through this type.
     */
    private List<DataEntity> data;
    private String type;
    private String production;
    private String jine;
    private String mday;
    private String id;
    private String mNum;


    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setProduction(String production) {
        this.production = production;
    }

    public String getProduction() {
        return production;
    }

    public void setJine(String jine) {
        this.jine = jine;
    }

    public String getJine() {
        return jine;
    }

    public void setMday(String mday) {
        this.mday = mday;
    }

    public String getMday() {
        return mday;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    /**
     * Accessor names keep the lowercase m of the field, as getmNum and setmNum.
     */
    public void setmNum(String mNum) {
        this.mNum = mNum;
    }

    public String getmNum() {
        return mNum;
    }

    /**
     * One entry of the data list, pairing an id with a time value, both kept as unparsed Strings.
     */
    public static class DataEntity {

        private String id;
        private String mTime;

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setmTime(String mTime) {
            this.mTime = mTime;
        }

        public String getmTime() {
            return mTime;
        }
    }
}
