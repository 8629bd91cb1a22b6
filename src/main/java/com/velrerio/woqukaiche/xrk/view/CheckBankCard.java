/*
 * Checks a bank card number: spaces are dropped, 12 to 19 digits are required, and the Luhn sum
 * over all digits must end in 0.
 */
package com.velrerio.woqukaiche.xrk.view;

/**
 * 银行卡号校验：12-19 位数字，末位满足 Luhn 校验（空格忽略）。
 */
public class CheckBankCard {

    public static boolean checkBankCard(String cardId) {
        if (cardId == null) {
            return false;
        }
        String number = cardId.replace(" ", "");
        if (!number.matches("\\d{12,19}")) {
            return false;
        }
        int sum = 0;
        boolean twice = false;
        // Walks from the rightmost digit; every second digit counted from the right is doubled,
        // starting with the one left of the check digit, so for "0000 0000 0018" the 8 stays, the
        // 1 doubles to 2, the sum is 10 and the number is valid.
        for (int i = number.length() - 1; i >= 0; i--) {
            int digit = number.charAt(i) - '0';
            if (twice) {
                digit *= 2;
                if (digit > 9) {
                    // A doubled digit above 9 counts as the sum of its two digits: 7 doubles to
                    // 14, which counts as 5.
                    digit -= 9;
                }
            }
            sum += digit;
            twice = !twice;
        }
        return sum % 10 == 0;
    }
}
