/*
 * Pairs a rescue id with a name, both plain strings that start as null and are set and read
 * without checks.
 */
package com.velrerio.woqukaiche.xrk.bean;

public class tongzhioverBean {

    private String rescue_id;
    private String name;

    public String getRescue_id() {
        return rescue_id;
    }

    public void setRescue_id(String rescue_id) {
        this.rescue_id = rescue_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
