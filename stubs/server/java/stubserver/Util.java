/*
 * API stand-in: small helpers shared by all areas: answer maps, times and money as the screens
 * show them, seed lists.
 */
package stubserver;

import com.google.gson.reflect.TypeToken;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Util {

    /** Where the Qiniu stand-in's uploads are said to live: a photo's URL is this plus its key. */
    static final String IMAGE_DOMAIN = "http://img.woqukaiche.example/";

    private Util() {
    }

    /** A map of the given key, value pairs in order (values as given: mostly Strings). */
    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** Seconds since 1970 in the pattern, e.g. "yyyy-MM-dd HH:mm". */
    static String date(long seconds, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(seconds * 1000));
    }

    /** A length of time as the rescue records show it: "12分05秒", "1小时02分", "08秒". */
    static String duration(long seconds) {
        long s = Math.max(0, seconds);
        if (s >= 3600) {
            return (s / 3600) + "小时" + String.format("%02d", s % 3600 / 60) + "分";
        }
        if (s >= 60) {
            return (s / 60) + "分" + String.format("%02d", s % 60) + "秒";
        }
        return String.format("%02d", s) + "秒";
    }

    /** "123.40". */
    static String money(BigDecimal m) {
        return m.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** The URL of an uploaded key ("head/1.jpg"), or the value itself when it is a URL already. */
    static String imageUrl(String keyOrUrl) {
        if (keyOrUrl == null || keyOrUrl.isEmpty() || keyOrUrl.startsWith("http")) {
            return keyOrUrl == null ? "" : keyOrUrl;
        }
        return IMAGE_DOMAIN + keyOrUrl;
    }

    /** The name a user goes by: the verified real name, else the nickname. */
    static String name(Store.User u) {
        return u.realName.isEmpty() ? u.nickname : u.realName;
    }

    /** Reads data/NAME.json, a list of objects with String values. */
    static List<Map<String, String>> seedList(String name) {
        return ApiServer.GSON.fromJson(Store.seed(name), new TypeToken<List<Map<String, String>>>() {
        }.getType());
    }

    /** The first entry of a seed list whose field equals value, or null. */
    static Map<String, String> find(List<Map<String, String>> list, String field, String value) {
        for (Map<String, String> m : list) {
            if (value.equals(m.get(field))) {
                return m;
            }
        }
        return null;
    }
}
