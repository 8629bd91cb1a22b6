/*
 * Checks that formatUrlMap gives the same 40-character signature whatever the field order and with
 * blank token and user_id left out, and a different one once a value changes.
 */
package com.velrerio.woqukaiche.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/** The request signature: sorted fields, blank values left out. */
@RunWith(RobolectricTestRunner.class)
public class W_RequestParamsTest {

    @Test
    public void signIgnoresFieldOrderAndBlankValues() {
        Map<String, String> a = new LinkedHashMap<>();
        a.put("tel", "13912345678");
        a.put("code", "123456");
        a.put("nonce_str", "abc");
        Map<String, String> b = new LinkedHashMap<>();
        b.put("nonce_str", "abc");
        b.put("code", "123456");
        b.put("tel", "13912345678");
        b.put("token", " ");
        b.put("user_id", "");
        String sign = W_RequestParams.formatUrlMap(a, true, false);
        assertEquals(40, sign.length());
        assertEquals(sign, W_RequestParams.formatUrlMap(b, true, false));

        Map<String, String> c = new HashMap<>(a);
        c.put("code", "654321");
        // Only code differs from map a, so the signature depends on the values as well as the
        // names.
        assertNotEquals(sign, W_RequestParams.formatUrlMap(c, true, false));
    }
}
