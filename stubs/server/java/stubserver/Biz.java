/*
 * API stand-in: the records of the accounts, home, car-wash, coupon, fuel-card and order areas
 * (PublicApi, HomeApi, WashApi, CouponApi, CardApi, OrderApi), one set per server (ApiServer.biz),
 * with the seed data read from stubs/server/data (users, shops, packages, gifts, fuelcards, app) and
 * what these areas share: months, order numbers, pay password and balance payments.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Biz {

    static final long DAY = 24 * 3600;

    /** A car-wash shop; ownerId is the user who runs it ("" for none). */
    static class Shop {
        String id, name, tel, add, describe, lat, lng, head, ownerId = "";
        String[] images = {"", "", ""};
        long addTime;
    }

    /** A review tag; star is the star level ("1".."5") it belongs to. */
    static class Tip {
        String id, name, star;
    }

    /** A review of a shop, after a wash coupon was used there. */
    static class Evaluation {
        String storeId, nickname;
        int star;
        long time;
        List<String> tipIds = new ArrayList<>();
    }

    /** A fuel-card package A (discount for a number of months). */
    static class Setmeal {
        String id, name, cycle, discount;
    }

    /** A voucher (代金券); status "0" unused, "1" used. */
    static class Voucher {
        String id, userId, name, goodsId, setmealName = "通用", status = "0";
        BigDecimal money, minorder;
        long start, end, useTime;
    }

    /** A car-wash coupon; storeId is set when a shop has verified it. */
    static class WashCoupon {
        String id, userId, number, storeId = "";
        long start, end, useTime;
        boolean rated;
    }

    /** A fuel card of a user; kinds is "company-type", e.g. "中国石化-实名卡". */
    static class OilCard {
        String id, userId, holder, kinds, number;
    }

    /**
     * An order of the order centre: kinds "1" a package A order, "2" an ETC booking. status "0"
     * unpaid, "1" done, "2" in review (a paid ETC booking), "3" review failed.
     */
    static class Order {
        String id, kinds, userId, number, status = "0", payStyle = "";
        BigDecimal money, pay;
        long time, paidTime;
        boolean first;
        // package A
        Setmeal setmeal;
        BigDecimal monthMoney;
        String oilId = "", oilNumber = "";
        Voucher voucher;
        // ETC
        String carKinds, handleKinds, userName, userTel, carNumber, companyName, invoice;
        Map<String, String> images = new LinkedHashMap<>();
    }

    /** A package B (bank-card) order, from the seed data only. status "0" running, "1" ended. */
    static class BOrder {
        String id, userId, setmealName, bankcard, returnStyle, status;
        BigDecimal money;
        int cycle;
        long time;
    }

    /** A balance top-up order (paid only by a payment provider, which this stand-in has not). */
    static class Recharge {
        String id, userId, payStyle;
        BigDecimal money;
        boolean paid;
    }

    final Store store;
    final List<Shop> shops = new ArrayList<>();
    final List<Tip> tips = new ArrayList<>();
    final List<Evaluation> evaluations = new ArrayList<>();
    final List<Setmeal> setmeals = new ArrayList<>();
    final List<Voucher> vouchers = new ArrayList<>();
    final List<WashCoupon> washCoupons = new ArrayList<>();
    final List<OilCard> oilCards = new ArrayList<>();
    final List<Order> orders = new ArrayList<>();
    final List<BOrder> bOrders = new ArrayList<>();
    final List<Recharge> recharges = new ArrayList<>();
    final JsonObject fuel;
    final JsonObject app;
    private final JsonObject gifts;
    private int washNumber = 10000000;

    Biz(Store store) {
        this.store = store;
        gifts = Store.seed("gifts").getAsJsonObject();
        fuel = Store.seed("fuelcards").getAsJsonObject();
        app = Store.seed("app").getAsJsonObject();
        long now = Util.now();
        JsonArray users = Store.seed("users").getAsJsonArray();
        for (JsonElement e : users) { // first all users, so that they have the first ids
            JsonObject o = e.getAsJsonObject();
            Store.User u = store.addUser(s(o, "tel"), s(o, "password"));
            u.payPassword = s(o, "pay_password");
            u.nickname = s(o, "nickname");
            u.realName = s(o, "real_name");
            u.cardId = s(o, "card_id");
        }
        for (JsonElement e : users) {
            JsonObject o = e.getAsJsonObject();
            Store.User u = store.byTel(s(o, "tel"));
            BigDecimal balance = new BigDecimal(s(o, "balance"));
            if (balance.signum() > 0) {
                store.addRecord(u, "账户充值", balance);
            }
            giveGifts(u);
        }
        JsonObject shopData = Store.seed("shops").getAsJsonObject();
        for (JsonElement e : shopData.getAsJsonArray("tips")) {
            JsonObject o = e.getAsJsonObject();
            Tip t = new Tip();
            t.id = s(o, "id");
            t.name = s(o, "name");
            t.star = s(o, "star");
            tips.add(t);
        }
        for (JsonElement e : shopData.getAsJsonArray("shops")) {
            JsonObject o = e.getAsJsonObject();
            Shop sh = new Shop();
            sh.id = store.newId();
            sh.name = s(o, "name");
            sh.tel = s(o, "tel");
            sh.add = s(o, "add");
            sh.describe = s(o, "describe");
            sh.lat = s(o, "lat");
            sh.lng = s(o, "lng");
            sh.head = s(o, "head");
            JsonArray imgs = o.getAsJsonArray("images");
            for (int i = 0; i < 3 && i < imgs.size(); i++) {
                sh.images[i] = imgs.get(i).getAsString();
            }
            Store.User owner = store.byTel(s(o, "owner_tel"));
            sh.ownerId = owner == null ? "" : owner.id;
            sh.addTime = now - o.get("days_open").getAsLong() * DAY;
            shops.add(sh);
            for (JsonElement ev : o.getAsJsonArray("evaluations")) {
                JsonObject eo = ev.getAsJsonObject();
                Evaluation x = new Evaluation();
                x.storeId = sh.id;
                x.nickname = s(eo, "nickname");
                x.star = eo.get("star").getAsInt();
                x.time = now - eo.get("days_ago").getAsLong() * DAY;
                for (JsonElement t : eo.getAsJsonArray("tips")) {
                    x.tipIds.add(t.getAsString());
                }
                evaluations.add(x);
            }
        }
        JsonObject packages = Store.seed("packages").getAsJsonObject();
        for (JsonElement e : packages.getAsJsonArray("setmeal_a")) {
            JsonObject o = e.getAsJsonObject();
            Setmeal m = new Setmeal();
            m.id = s(o, "id");
            m.name = s(o, "name");
            m.cycle = s(o, "cycle");
            m.discount = s(o, "discount");
            setmeals.add(m);
        }
        for (JsonElement e : packages.getAsJsonArray("orders_b")) {
            JsonObject o = e.getAsJsonObject();
            Store.User u = store.byTel(s(o, "tel"));
            if (u == null) {
                continue;
            }
            BOrder b = new BOrder();
            b.id = store.newId();
            b.userId = u.id;
            b.setmealName = s(o, "setmeal_name");
            b.bankcard = s(o, "bankcard_number");
            b.money = new BigDecimal(s(o, "order_money"));
            b.cycle = o.get("cycle").getAsInt();
            b.returnStyle = s(o, "return_style");
            b.status = s(o, "status");
            b.time = addMonths(now, -o.get("months_ago").getAsInt());
            bOrders.add(b);
        }
        for (JsonElement e : fuel.getAsJsonArray("cards")) {
            JsonObject o = e.getAsJsonObject();
            Store.User u = store.byTel(s(o, "tel"));
            if (u != null) {
                addOilCard(u, s(o, "cardholder_name"), s(o, "company") + "-" + s(o, "type"), s(o, "number"));
            }
        }
    }

    /** The vouchers and wash coupons every new user gets (gifts.json). */
    void giveGifts(Store.User u) {
        long now = Util.now();
        for (JsonElement e : gifts.getAsJsonArray("vouchers")) {
            JsonObject o = e.getAsJsonObject();
            Voucher v = new Voucher();
            v.id = store.newId();
            v.userId = u.id;
            v.name = s(o, "name");
            v.money = new BigDecimal(s(o, "money"));
            v.minorder = new BigDecimal(s(o, "minorder"));
            v.goodsId = s(o, "goods_id");
            v.start = now;
            v.end = now + o.get("days").getAsLong() * DAY;
            vouchers.add(v);
        }
        JsonObject wash = gifts.getAsJsonObject("wash_coupons");
        for (int i = 0; i < wash.get("count").getAsInt(); i++) {
            WashCoupon c = new WashCoupon();
            c.id = store.newId();
            c.userId = u.id;
            c.number = "XC_" + (washNumber++);
            c.start = now;
            c.end = now + wash.get("days").getAsLong() * DAY;
            washCoupons.add(c);
        }
    }

    OilCard addOilCard(Store.User u, String holder, String kinds, String number) {
        OilCard c = new OilCard();
        c.id = store.newId();
        c.userId = u.id;
        c.holder = holder;
        c.kinds = kinds;
        c.number = number;
        oilCards.add(c);
        return c;
    }

    // ---- look-ups ----

    Shop shopOf(Store.User u) {
        for (Shop s : shops) {
            if (s.ownerId.equals(u.id)) {
                return s;
            }
        }
        return null;
    }

    Shop shop(String id) {
        for (Shop s : shops) {
            if (s.id.equals(id)) {
                return s;
            }
        }
        return null;
    }

    Tip tip(String id) {
        for (Tip t : tips) {
            if (t.id.equals(id)) {
                return t;
            }
        }
        return null;
    }

    Setmeal setmeal(String id) {
        for (Setmeal m : setmeals) {
            if (m.id.equals(id)) {
                return m;
            }
        }
        return null;
    }

    List<OilCard> cardsOf(Store.User u) {
        List<OilCard> list = new ArrayList<>();
        for (OilCard c : oilCards) {
            if (c.userId.equals(u.id)) {
                list.add(c);
            }
        }
        return list;
    }

    OilCard card(Store.User u, String id) {
        for (OilCard c : oilCards) {
            if (c.userId.equals(u.id) && c.id.equals(id)) {
                return c;
            }
        }
        return null;
    }

    /** The user's order of the kind ("1" package A, "2" ETC); "400" when there is none. */
    Order order(Store.User u, String kinds, String id) {
        for (Order o : orders) {
            if (o.userId.equals(u.id) && o.kinds.equals(kinds) && o.id.equals(id)) {
                return o;
            }
        }
        throw new ApiServer.Fail("400", "订单不存在");
    }

    boolean hasPaidPackage(Store.User u) {
        for (Order o : orders) {
            if (o.userId.equals(u.id) && o.kinds.equals("1") && !o.status.equals("0")) {
                return true;
            }
        }
        return false;
    }

    boolean usable(Voucher v) {
        long now = Util.now();
        return v.status.equals("0") && v.start <= now && now <= v.end;
    }

    boolean usable(WashCoupon c) {
        long now = Util.now();
        return c.storeId.isEmpty() && c.start <= now && now <= c.end;
    }

    // ---- payments ----

    /** "400" unless pass is the user's pay password (and one is set). */
    static void checkPayPass(Store.User u, String pass) {
        if (u.payPassword == null || u.payPassword.isEmpty()) {
            throw new ApiServer.Fail("400", "请先设置支付密码");
        }
        if (!u.payPassword.equals(pass)) {
            throw new ApiServer.Fail("400", "支付密码错误");
        }
    }

    /** Pays the unpaid order from the balance: pay password, enough balance, a balance record. */
    void payByBalance(Store.User u, Order o, String pass) {
        checkUnpaid(o);
        checkPayPass(u, pass);
        if (u.balance.compareTo(o.pay) < 0) {
            throw new ApiServer.Fail("400", "余额不足");
        }
        if (o.voucher != null && !usable(o.voucher)) {
            throw new ApiServer.Fail("400", "代金券已使用或已过期");
        }
        store.addRecord(u, o.kinds.equals("1") ? "购买加油卡套餐" : "ETC预约支付", o.pay.negate());
        markPaid(u, o, "4");
    }

    static void checkUnpaid(Order o) {
        if (!o.status.equals("0")) {
            throw new ApiServer.Fail("400", "订单已支付");
        }
    }

    private void markPaid(Store.User u, Order o, String payStyle) {
        o.first = o.kinds.equals("1") && !hasPaidPackage(u);
        o.status = o.kinds.equals("1") ? "1" : "2";
        o.payStyle = payStyle;
        o.paidTime = Util.now();
        if (o.voucher != null) {
            o.voucher.status = "1";
            o.voucher.useTime = o.paidTime;
        }
        String what = o.kinds.equals("1") ? "加油卡套餐订单" : "ETC预约订单";
        store.addMessage(u.id, "1", "订单支付成功",
                "您的" + what + o.number + "已支付成功，支付金额" + Util.money(o.pay) + "元。");
    }

    /** What an outside payment needs (Alipay order string, WeChat prepay fields); nothing pays it. */
    static Map<String, Object> providerData(String payId, BigDecimal amount) {
        String ts = String.valueOf(Util.now());
        return Util.map("pay_id", payId,
                "payUrl", "app_id=stub&biz_content=%7B%22out_trade_no%22%3A%22" + payId
                        + "%22%2C%22total_amount%22%3A%22" + Util.money(amount) + "%22%7D&method=alipay.trade.app.pay",
                "prepay_id", "wx" + ts + payId,
                "sign", Integer.toHexString((payId + ts).hashCode()),
                "timestamp", ts,
                "noncestr", Long.toHexString(Double.doubleToLongBits(Math.random())));
    }

    /** paystyle as the order detail names it. */
    static String payName(String payStyle) {
        switch (payStyle) {
            case "1":
                return "app_wechat";
            case "2":
                return "app_alipay";
            case "3":
                return "app_yinlian";
            case "4":
                return "app_recharge";
            default:
                return "";
        }
    }

    // ---- small helpers ----

    /** A positive amount; "400" with msg when the text is none. */
    static BigDecimal positive(String text, String msg) {
        try {
            BigDecimal v = new BigDecimal(text.trim());
            if (v.signum() > 0) {
                return v;
            }
        } catch (NumberFormatException e) {
            // falls through
        }
        throw new ApiServer.Fail("400", msg);
    }

    static long addMonths(long seconds, int months) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(seconds * 1000);
        c.add(Calendar.MONTH, months);
        return c.getTimeInMillis() / 1000;
    }

    /** Whole months from start until now (0 in the first month). */
    static int monthsSince(long start) {
        int n = 0;
        while (addMonths(start, n + 1) <= Util.now()) {
            n++;
        }
        return n;
    }

    static String orderNumber(String id) {
        return "WQ" + Util.date(Util.now(), "yyyyMMdd") + String.format("%06d", Integer.parseInt(id));
    }

    private static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
