/*
 * Holds one card entry as five string properties (card type, company type, bank type, bank image
 * and id), each read and written through plain getters and setters with no checks.
 */
package com.velrerio.woqukaiche.xrk.bean;

public class ClassEvenBean {
    /**
     * Every field starts as an empty string, so a getter returns a non-null value until its setter
     * is handed null.
     */
    private String cardType = "";
    private String companyType = "";
    private String bankType = "";
    private String bankImag = "";
    private String id = "";

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getCompanyType() {
        return companyType;
    }

    public void setCompanyType(String companyType) {
        this.companyType = companyType;
    }

    public String getBankType() {
        return bankType;
    }

    public void setBankType(String bankType) {
        this.bankType = bankType;
    }

    public String getBankImag() {
        return bankImag;
    }

    public void setBankImag(String bankImag) {
        this.bankImag = bankImag;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
