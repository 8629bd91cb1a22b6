/*
 * Blank test that trims, then checks length; MyReceiver applies it to push texts.
 */
package com.velrerio.woqukaiche.utils;

/**
 * 推送消息用的小工具。
 */
public class ExampleUtil {

    /**
     * null、空串或只有空白都算空。
     */
    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }
}
