/*
 * Static helpers for the app's forms: pattern checks for phone numbers, passwords, Chinese names
 * and licence plates, an ID card check covering birth date and check character, masking with
 * asterisks, number and time formatting, package lookups, short click locks and the SMS code
 * request. sendCode posts the phone number and, when the reply code is "200", starts a Count that
 * disables the code button and counts down on it for 60 seconds.
 */
package com.velrerio.woqukaiche.xrk.view;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import aohuan.com.asyhttp.AsyHttpClicenUtils;
import aohuan.com.asyhttp.ExceptionType;
import aohuan.com.asyhttp.IUpdateUI;
import aohuan.com.asyhttp.empty.LoadingAndRetryManager;

import com.velrerio.woqukaiche.http.W_RequestParams;
import com.velrerio.woqukaiche.http.W_Url;
import com.velrerio.woqukaiche.my.bean.BaseBean;
import com.zhy.toolsutils.utils.hint.AhTost;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * 工具类：输入校验（手机号、密码、身份证、车牌、姓名）、打星号、时间格式化、版本号、
 * 防重复点击，以及短信验证码的发送和 60 秒倒计时。
 */
public class WHelperUtil {

    /** 验证码倒计时总时长（毫秒） */
    private static final long CODE_MILLIS = 60 * 1000L;
    /** 防重复点击：按钮在这段时间内不可再点（毫秒） */
    private static final long CLICK_DELAY = 1500L;

    /** 大陆手机号：1 开头，第二位 3-9，共 11 位 */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    /** 登录密码：6-16 位，只含字母和数字，且两者都有 */
    private static final Pattern PASS = Pattern.compile("^(?=.*\\d)(?=.*[A-Za-z])[A-Za-z\\d]{6,16}$");
    /** 中文姓名：汉字，少数民族姓名可用 · 分隔 */
    private static final Pattern CHINESE = Pattern.compile("^[\\u4e00-\\u9fa5]+(·[\\u4e00-\\u9fa5]+)*$");
    /** 18 位身份证：地区码、出生日期、顺序码、校验位 */
    private static final Pattern ID_CARD = Pattern.compile(
            "^[1-9]\\d{5}(18|19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}[\\dX]$");
    /** 车牌：省份简称 + 字母 + 5 位（普通，末位可为挂学警港澳）或 6 位（新能源） */
    private static final Pattern CAR_NUMBER = Pattern.compile(
            "^[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼使领][A-Z]"
                    + "([A-HJ-NP-Z0-9]{4}[A-HJ-NP-Z0-9挂学警港澳]|[A-HJ-NP-Z0-9]{6})$");

    /**
     * Weight of each of the first 17 ID digits; isIDCard multiplies each digit by its weight and
     * adds the products.
     */
    private static final int[] ID_WEIGHT = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    /**
     * Expected last character, indexed by the weighted sum modulo 11.
     */
    private static final char[] ID_CHECK = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * 手机号格式是否正确。不弹提示，提示由调用处给出。
     */
    public static boolean isMobileRight(Context context, String phone) {
        return phone != null && MOBILE.matcher(phone.trim()).matches();
    }

    /**
     * 登录密码是否合规：6-16 位字母和数字的组合。
     */
    public static boolean isPass(String pass) {
        // The password is matched as given, so surrounding spaces fail the character class.
        return pass != null && PASS.matcher(pass).matches();
    }

    /**
     * 是否为中文（姓名）。
     */
    public static boolean isChineseStr(String str) {
        return str != null && CHINESE.matcher(str.trim()).matches();
    }

    /**
     * 18 位身份证号：格式、出生日期和末位校验码都要对。
     */
    public static boolean isIDCard(String idCard) {
        if (idCard == null) {
            return false;
        }
        // Upper-casing lets a lower-case x as the last character pass.
        String id = idCard.trim().toUpperCase(Locale.ROOT);
        if (!ID_CARD.matcher(id).matches()) {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        // Strict parsing rejects dates the pattern lets through, such as the 30th of February or
        // the 31st of April.
        format.setLenient(false);
        try {
            Date birth = format.parse(id.substring(6, 14));
            // Birth dates later than now are refused.
            if (birth.getTime() > System.currentTimeMillis()) {
                return false;
            }
        } catch (Exception e) {
            // Any parse failure counts as an invalid ID.
            return false;
        }
        int sum = 0;
        // The pattern already guarantees the first 17 characters are digits, so subtracting '0'
        // gives their values.
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * ID_WEIGHT[i];
        }
        // Example: a weighted sum of 189 leaves remainder 2, so the last character must be 'X'.
        return id.charAt(17) == ID_CHECK[sum % 11];
    }

    /**
     * 车牌号是否正确（普通 7 位，新能源 8 位）。
     */
    public static boolean isCarnumberNO(String carNumber) {
        if (carNumber == null) {
            return false;
        }
        // Upper-casing accepts lower-case Latin letters; the Chinese characters are unaffected.
        return CAR_NUMBER.matcher(carNumber.trim().toUpperCase(Locale.ROOT)).matches();
    }

    /**
     * 把 [begin, end) 之间的字符换成 *，如 getStarString("13812345678", 3, 7) 得 138****5678。
     * 位置不合适时原样返回。
     */
    public static String getStarString(String content, int begin, int end) {
        if (content == null) {
            return "";
        }
        // A negative begin, an end past the length, or begin equal to or after end leaves the text
        // unchanged.
        if (begin < 0 || end > content.length() || begin >= end) {
            return content;
        }
        StringBuilder sb = new StringBuilder(content.substring(0, begin));
        for (int i = begin; i < end; i++) {
            sb.append('*');
        }
        return sb.append(content.substring(end)).toString();
    }

    /**
     * 只留前 front 位和后 back 位，中间换成 stars 个 *，
     * 如 getStarString2("6222021234567890123", 4, 4, 8) 得 6222********0123。
     */
    public static String getStarString2(String content, int front, int back, int stars) {
        if (content == null) {
            return "";
        }
        // The star count does not depend on how many characters are hidden; when front and back
        // cover the whole text, as "1234" with 2 and 2, it comes back unchanged.
        if (front < 0 || back < 0 || front + back >= content.length()) {
            return content;
        }
        StringBuilder sb = new StringBuilder(content.substring(0, front));
        for (int i = 0; i < stars; i++) {
            sb.append('*');
        }
        return sb.append(content.substring(content.length() - back)).toString();
    }

    /**
     * 金额去掉多余的 0，如 "020" 得 "20"、"20.50" 得 "20.5"；不是数字时原样返回。
     */
    public static String getNum(String num) {
        if (TextUtils.isEmpty(num)) {
            // Null or empty input reads as "0".
            return "0";
        }
        try {
            BigDecimal value = new BigDecimal(num.trim());
            // Any zero, such as "0.00" or "-0", comes out as plain "0".
            if (value.signum() == 0) {
                return "0";
            }
            // toPlainString keeps whole numbers readable: "100" strips to 1E+2 internally but
            // prints as "100".
            return value.stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            // Text that is not a number is returned exactly as given, untrimmed.
            return num;
        }
    }

    /**
     * 时间戳（秒，或 13 位毫秒）转 "yyyy-MM-dd HH:mm"；不是时间戳时原样返回。
     */
    public static String times(String time) {
        return formatTime(time, "yyyy-MM-dd HH:mm");
    }

    /**
     * 时间戳转 "yyyy.MM.dd"（有效期用）；不是时间戳时原样返回。
     */
    public static String timesTo(String time) {
        return formatTime(time, "yyyy.MM.dd");
    }

    private static String formatTime(String time, String pattern) {
        if (time == null) {
            return "";
        }
        String t = time.trim();
        // Only 1 to 13 digits count as a timestamp; anything else, such as already formatted text,
        // comes back trimmed.
        if (!t.matches("\\d{1,13}")) {
            return t;
        }
        long value = Long.parseLong(t);
        // Twelve or more digits are taken as milliseconds and fewer as seconds: a 10-digit value
        // is multiplied by 1000, a 13-digit value is used as is.
        long millis = t.length() >= 12 ? value : value * 1000L;
        // The time is shown in the device's default time zone.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /**
     * 电话为空时显示"暂无"。
     */
    public static String getPhoneNull(String phone) {
        // The literal text "null" is treated like an empty value.
        if (TextUtils.isEmpty(phone) || "null".equals(phone)) {
            return "暂无";
        }
        return phone;
    }

    /**
     * 手机上是否装了这个应用（地图导航用）。
     */
    public static boolean isAvilible(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            // Any installed package resolves here; a missing one throws NameNotFoundException,
            // which is read as not installed.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 当前版本名（versionName），如 "1.2.3"；取不到时为 ""。
     */
    public static String getPackageName(Context context) {
        if (context == null) {
            return "";
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // A package without a versionName gives "".
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 防重复点击：按钮点过后 1.5 秒内不可用。
     */
    public static void getButton(Context context, Button button) {
        disableForAWhile(button);
    }

    /**
     * 防重复点击：文字按钮点过后 1.5 秒内不可用。
     */
    public static void getCodea(Context context, TextView textView) {
        disableForAWhile(textView);
    }

    /**
     * Disables the view at once and posts its re-enabling 1.5 seconds later on the view's own
     * queue; each call posts its own runnable, so a second call inside the window still re-enables
     * at the first call's deadline.
     */
    private static void disableForAWhile(final View view) {
        if (view == null) {
            return;
        }
        view.setEnabled(false);
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setEnabled(true);
            }
        }, CLICK_DELAY);
    }

    /**
     * 发送短信验证码（注册、验证码登录、找回密码）。codeView 是"获取验证码"按钮，
     * 成功后在它上面倒计时 60 秒；loadView 是请求的加载容器。
     */
    public static void initHttpYzm(Activity activity, String phone, TextView codeView, TextView loadView) {
        // Both entry points run the same request and differ only in the view types they accept.
        sendCode(activity, phone, codeView, loadView);
    }

    /**
     * 发送短信验证码（换手机号、安全验证）。codeView 倒计时，loadView 是请求的加载容器。
     */
    public static void initHttpYzms(Activity activity, String phone, Button codeView, LinearLayout loadView) {
        sendCode(activity, phone, codeView, loadView);
    }

    private static void sendCode(final Activity activity, String phone, final TextView codeView, View loadView) {
        // Posts the phone number to the send-code URL; loadView is passed on to the request
        // helper.
        AsyHttpClicenUtils.getNewInstance(loadView).asyHttpClicenUtils(activity, BaseBean.class, loadView, false, new IUpdateUI<BaseBean>() {
            @Override
            public void update(BaseBean bean, LoadingAndRetryManager manager) {
                // Only reply code "200" starts the countdown; the server's message, or a default
                // text when it is empty, is toasted.
                if ("200".equals(bean.getCode())) {
                    AhTost.toast(activity, TextUtils.isEmpty(bean.getMsg()) ? "验证码已发送" : bean.getMsg());
                    new Count(CODE_MILLIS, 1000L, codeView).begin();
                } else {
                    // Any other code toasts the server's message and leaves the button usable.
                    AhTost.toast(activity, bean.getMsg());
                }
            }

            @Override
            public void sendFail(ExceptionType type, LoadingAndRetryManager manager) {
                // A network failure also leaves the button clickable for a retry.
                AhTost.toast(activity, "验证码发送失败，请检查网络");
            }
        }).post(W_Url.URL_SEND_CODE, W_RequestParams.sendCode(phone), false);
    }

    /**
     * 验证码倒计时：计时中按钮不可点，显示剩余秒数如 "60s"，结束后显示"重新获取"。
     */
    public static class Count extends CountDownTimer {

        /**
         * Button whose text and enabled state the countdown drives.
         */
        private final TextView mView;
        /**
         * Total time, kept for the first label that begin() shows before the first tick.
         */
        private final long mMillis;

        public Count(long millisInFuture, long countDownInterval, TextView view) {
            super(millisInFuture, countDownInterval);
            mView = view;
            mMillis = millisInFuture;
        }

        /** 立即显示总秒数并开始计时 */
        public Count begin() {
            mView.setEnabled(false);
            // Adding 999 before dividing rounds up, so 60000 ms shows "60s" and 59001 ms still
            // shows "60s" instead of dropping to 59 early.
            mView.setText((mMillis + 999) / 1000 + "s");
            start();
            return this;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Disabling again on every tick keeps the button locked even if other code enabled it
            // meanwhile.
            mView.setEnabled(false);
            mView.setText((millisUntilFinished + 999) / 1000 + "s");
        }

        @Override
        public void onFinish() {
            mView.setText("重新获取");
            // The button becomes clickable again only once the countdown ends.
            mView.setEnabled(true);
        }
    }
}
