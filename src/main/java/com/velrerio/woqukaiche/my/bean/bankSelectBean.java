package com.velrerio.woqukaiche.my.bean;

/**
 * One pay-way row built by ChongZhiStyleActivity itself (not parsed): id, image key, text and a
 * "0"/"1" select flag.
 */
public class bankSelectBean {

    private String id;
    private String img;
    private String select;
    private String mNum;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getSelect() {
        return select;
    }

    public void setSelect(String select) {
        this.select = select;
    }

    public String getmNum() {
        return mNum;
    }

    public void setmNum(String mNum) {
        this.mNum = mNum;
    }
}
