package com.velrerio.woqukaiche.xrk.view;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The field checks the forms rest on: phone, password, ID card, plate and bank-card numbers. */
public class CheckRulesTest {

    @Test
    public void phoneAndPassword() {
        assertTrue(WHelperUtil.isMobileRight(null, "13912345678"));
        assertFalse(WHelperUtil.isMobileRight(null, "12912345678"));
        assertFalse(WHelperUtil.isMobileRight(null, "1391234567"));
        assertTrue(WHelperUtil.isPass("abc123"));
        assertFalse(WHelperUtil.isPass("123456"));
        assertFalse(WHelperUtil.isPass("abc12"));
    }

    @Test
    public void idCardNeedsItsBirthDateAndCheckDigit() {
        assertTrue(WHelperUtil.isIDCard("11010519491231002X"));
        assertTrue(WHelperUtil.isIDCard("11010519491231002x"));
        assertFalse(WHelperUtil.isIDCard("110105194912310021"));
        assertFalse(WHelperUtil.isIDCard("110105194913310028"));
        assertFalse(WHelperUtil.isIDCard("11010519491231002"));
    }

    @Test
    public void plateAndBankCard() {
        assertTrue(WHelperUtil.isCarnumberNO("京A12345"));
        assertTrue(WHelperUtil.isCarnumberNO("沪AD12345"));
        assertFalse(WHelperUtil.isCarnumberNO("A12345"));
        assertTrue(CheckBankCard.checkBankCard("4111 1111 1111 1111"));
        assertFalse(CheckBankCard.checkBankCard("4111111111111112"));
        assertFalse(CheckBankCard.checkBankCard("41111111111"));
    }
}
