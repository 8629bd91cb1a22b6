package com.velrerio.woqukaiche.my.bean;

/**
 * Latest version answer: new_version is a dotted version text such as "1.2.3".
 */
public class VersionBean {

    private String new_version;

    public String getNew_version() {
        return new_version;
    }

    public void setNew_version(String new_version) {
        this.new_version = new_version;
    }
}
