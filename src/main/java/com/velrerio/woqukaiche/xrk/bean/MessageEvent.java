package com.velrerio.woqukaiche.xrk.bean;

/**
 * EventBus event of a rescue push. message is "cancle", "over", "acceptRescue" or "kehu"; id,
 * name, tel and distance go with it.
 */
public class MessageEvent {

    private String message;
    private String id;
    private String name;
    private String tel;
    private String distance;

    public MessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }
}
