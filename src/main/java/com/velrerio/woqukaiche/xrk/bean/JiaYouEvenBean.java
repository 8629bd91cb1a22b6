package com.velrerio.woqukaiche.xrk.bean;

/**
 * EventBus event posted by AddCardActivity after a fuel card is added; PackageAActivity reloads
 * its cards on message "goCoupon".
 */
public class JiaYouEvenBean {

    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
