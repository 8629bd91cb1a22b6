/*
 * API stand-in: the home tab and the fuel-card packages: /Api/Index/index (HomeBean), the version
 * check, the package A page (handleApageShow) and its vouchers (getCoupon), the user's package
 * orders A and B (lists, details, replacing the fuel card of an A order), getUserTel and
 * checkUserPayPass. Buying and paying are in PayApi.
 */
package stubserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class HomeApi {

    private HomeApi() {
    }

    static void register(ApiServer s) {
        Biz biz = s.biz;

        // HomeBean: data {discountMoney ("请登录" when logged out), first_order, message, active_show,
        // active_user, isRescue}
        s.route("/Api/Index/index", r -> {
            String active = biz.app.get("active_show").getAsString();
            if (r.p("user_id").isEmpty()) {
                return ApiServer.ok(Util.map("discountMoney", "请登录", "first_order", "0", "message", "0",
                        "active_show", active, "active_user", "0", "isRescue", "0"));
            }
            Store.User u = r.user();
            BigDecimal saved = BigDecimal.ZERO;
            for (Biz.Order o : biz.orders) {
                if (o.userId.equals(u.id) && o.kinds.equals("1") && !o.status.equals("0")) {
                    saved = saved.add(o.money.subtract(o.pay));
                }
            }
            int unread = 0;
            for (Store.Message m : r.store.messages) {
                if (m.userId.equals(u.id) && !m.read) {
                    unread++;
                }
            }
            return ApiServer.ok(Util.map("discountMoney", Util.money(saved),
                    "first_order", biz.hasPaidPackage(u) ? "0" : "1",
                    "message", String.valueOf(unread),
                    "active_show", active, "active_user", "1",
                    "isRescue", u.rescueTeamId == null || u.rescueTeamId.isEmpty() ? "0" : "1"));
        });

        // VersionBean: {new_version} at the top level
        s.route("/Api/Index/returnAKP", r -> {
            Map<String, Object> m = ApiServer.done("成功");
            m.put("new_version", biz.app.get("new_version").getAsString());
            return m;
        });

        // TaocanNewBean: data [{time, order: [{order_id, oil_number, setmeal_name, order_money, status}]}]
        s.route("/Api/Handle/orderListA", r -> {
            Store.User u = r.user();
            Map<String, List<Object>> byMonth = new LinkedHashMap<>();
            for (Biz.Order o : newestFirst(biz.orders)) {
                if (o.userId.equals(u.id) && o.kinds.equals("1") && !o.status.equals("0")) {
                    byMonth.computeIfAbsent(Util.date(o.paidTime, "yyyy年MM月"), k -> new ArrayList<>())
                            .add(Util.map("order_id", o.id, "oil_number", o.oilNumber, "setmeal_name", o.setmeal.name,
                                    "order_money", Util.money(o.money), "status", packageStatus(o)));
                }
            }
            return ApiServer.ok(groups(byMonth));
        });

        // TaocanBNewBean: data [{time, order: [{order_id, bankcard_number, setmeal_name, order_money,
        // returnStyle, status}]}]
        s.route("/Api/Handle/orderListB", r -> {
            Store.User u = r.user();
            Map<String, List<Object>> byMonth = new LinkedHashMap<>();
            List<Biz.BOrder> list = new ArrayList<>(biz.bOrders);
            list.sort((a, b) -> Long.compare(b.time, a.time));
            for (Biz.BOrder o : list) {
                if (o.userId.equals(u.id)) {
                    byMonth.computeIfAbsent(Util.date(o.time, "yyyy年MM月"), k -> new ArrayList<>())
                            .add(Util.map("order_id", o.id, "bankcard_number", o.bankcard, "setmeal_name", o.setmealName,
                                    "order_money", Util.money(o.money), "returnStyle", o.returnStyle, "status", o.status));
                }
            }
            return ApiServer.ok(groups(byMonth));
        });

        // TaocanDetailsBean: data {order {status, oil_number, setmeal_name, order_money, order_time},
        // returnList [{content, status (0 to come, 1 done, 2 this month)}]}
        s.route("/Api/Handle/orderAdetial", r -> {
            Store.User u = r.user();
            Biz.Order o = biz.order(u, "1", r.p("order_id"));
            if (o.status.equals("0")) {
                throw new ApiServer.Fail("400", "订单未支付");
            }
            int cycle = Integer.parseInt(o.setmeal.cycle);
            return ApiServer.ok(Util.map(
                    "order", Util.map("status", packageStatus(o), "oil_number", o.oilNumber,
                            "setmeal_name", o.setmeal.name, "order_money", Util.money(o.money),
                            "order_time", Util.date(o.paidTime, "yyyy-MM-dd")),
                    "returnList", timeline(o.paidTime, cycle, "充值" + Util.money(o.monthMoney) + "元到加油卡")));
        });

        // TaocanBDetailsBean: as A, with order.bankcard_number and order.returnStyle
        s.route("/Api/Handle/orderBdetial", r -> {
            Store.User u = r.user();
            for (Biz.BOrder o : biz.bOrders) {
                if (o.userId.equals(u.id) && o.id.equals(r.p("order_id"))) {
                    BigDecimal each = o.money.divide(BigDecimal.valueOf(o.cycle), 2, RoundingMode.HALF_UP);
                    return ApiServer.ok(Util.map(
                            "order", Util.map("status", o.status, "bankcard_number", o.bankcard,
                                    "setmeal_name", o.setmealName, "order_money", Util.money(o.money),
                                    "order_time", Util.date(o.time, "yyyy-MM-dd"), "returnStyle", o.returnStyle),
                            "returnList", timeline(o.time, o.cycle, "返还" + Util.money(each) + "元到银行卡")));
                }
            }
            throw new ApiServer.Fail("400", "订单不存在");
        });

        // getPhoneBean: {tel} at the top level
        s.route("/Api/Handle/getUserTel", r -> {
            Store.User u = r.user();
            Map<String, Object> m = ApiServer.done("成功");
            m.put("tel", u.tel);
            return m;
        });

        // BaseBean: the phone check before replacing the fuel card of an A order
        s.route("/Api/Handle/checkCodeToReplaceOilCard", r -> {
            Store.User u = r.user();
            if (!u.tel.equals(r.p("tel").trim())) {
                throw new ApiServer.Fail("400", "手机号与当前账号不符");
            }
            PublicApi.code(r, u.tel);
            return ApiServer.done("验证成功");
        });

        // jiayoulistBean (code, msg): the A order now fills the chosen card
        s.route("/Api/Handle/confirmReplaceOilCard", r -> {
            Store.User u = r.user();
            Biz.Order o = biz.order(u, "1", r.p("order_id"));
            if (!packageStatus(o).equals("0")) {
                throw new ApiServer.Fail("400", "该套餐不在进行中，不能更换加油卡");
            }
            Biz.OilCard c = biz.card(u, r.p("oil_id"));
            if (c == null) {
                throw new ApiServer.Fail("400", "请选择加油卡");
            }
            o.oilId = c.id;
            o.oilNumber = c.number;
            r.store.addMessage(u.id, "1", "加油卡已更换", "您的加油卡套餐订单" + o.number + "已更换为加油卡" + c.number + "。");
            return ApiServer.done("更换成功");
        });

        // IsPassBean: {setpaypass "1"/"0"} at the top level
        s.route("/Api/Personal/checkUserPayPass", r -> {
            Store.User u = r.user();
            Map<String, Object> m = ApiServer.done("成功");
            m.put("setpaypass", u.payPassword == null || u.payPassword.isEmpty() ? "0" : "1");
            return m;
        });

        // JiaYouDateBean: data {set_paypass, user_identitycheck, oilData [{cardholder_name, select, oil_id,
        // oil_kinds, oil_number}], setmeal [{select, setmeal_id, setmeal_name, setmeal_cycle,
        // setmeal_discount}]}; logged out: the packages only
        s.route("/Api/Index/handleApageShow", r -> {
            List<Object> meals = new ArrayList<>();
            for (Biz.Setmeal m : biz.setmeals) {
                meals.add(Util.map("select", "0", "setmeal_id", m.id, "setmeal_name", m.name,
                        "setmeal_cycle", m.cycle, "setmeal_discount", m.discount));
            }
            List<Object> cards = new ArrayList<>();
            if (r.p("user_id").isEmpty()) {
                return ApiServer.ok(Util.map("set_paypass", "0", "user_identitycheck", "0", "oilData", cards,
                        "setmeal", meals));
            }
            Store.User u = r.user();
            for (Biz.OilCard c : biz.cardsOf(u)) {
                cards.add(CardApi.cardMap(c, cards.isEmpty() ? "1" : "0"));
            }
            return ApiServer.ok(Util.map("set_paypass", u.payPassword.isEmpty() ? "0" : "1",
                    "user_identitycheck", CardApi.identity(u), "oilData", cards, "setmeal", meals));
        });

        // getCouponBean: data [voucher] usable for the package A and the order money (price)
        s.route("/Api/Handle/getCoupon", r -> {
            Store.User u = r.user();
            BigDecimal price;
            try {
                price = new BigDecimal(r.p("order_money").trim());
            } catch (NumberFormatException e) {
                price = BigDecimal.ZERO;
            }
            List<Object> list = new ArrayList<>();
            for (Biz.Voucher v : biz.vouchers) {
                if (v.userId.equals(u.id) && v.goodsId.equals("1") && biz.usable(v) && v.minorder.compareTo(price) <= 0) {
                    list.add(CouponApi.voucherMap(v));
                }
            }
            return ApiServer.ok(list);
        });
    }

    /** The package's own status: "0" running, "1" ended (all its months passed). */
    static String packageStatus(Biz.Order o) {
        return Biz.monthsSince(o.paidTime) >= Integer.parseInt(o.setmeal.cycle) ? "1" : "0";
    }

    /** One line per month from start: 1 done, 2 this month, 0 to come. */
    private static List<Object> timeline(long start, int months, String what) {
        int current = Biz.monthsSince(start);
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < months; i++) {
            int status = i < current ? 1 : i == current ? 2 : 0;
            list.add(Util.map("content", Util.date(Biz.addMonths(start, i), "yyyy-MM-dd") + " " + what, "status", status));
        }
        return list;
    }

    private static List<Object> groups(Map<String, List<Object>> byTime) {
        List<Object> list = new ArrayList<>();
        for (Map.Entry<String, List<Object>> e : byTime.entrySet()) {
            list.add(Util.map("time", e.getKey(), "order", e.getValue()));
        }
        return list;
    }

    static List<Biz.Order> newestFirst(List<Biz.Order> orders) {
        List<Biz.Order> list = new ArrayList<>(orders);
        list.sort((a, b) -> a.time != b.time ? Long.compare(b.time, a.time)
                : Integer.compare(Integer.parseInt(b.id), Integer.parseInt(a.id)));
        return list;
    }
}
