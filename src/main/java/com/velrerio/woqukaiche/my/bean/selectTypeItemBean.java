package com.velrerio.woqukaiche.my.bean;

/**
 * Row type of an unused list in SelectCardTypeActivity. No member is read.
 */
public class selectTypeItemBean {
}
