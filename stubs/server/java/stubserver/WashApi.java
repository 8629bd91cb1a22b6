/*
 * API stand-in: the car-wash tab: shops by distance (storeList) and their details with reviews,
 * the user's wash coupons (couponWash), a shop verifying a coupon by its number (couponWashWrite,
 * once, only by a shop's owner), the user's wash log, reviewing a wash (evaluateTips,
 * evaluateSubmit) and the owner's shop console (myWashStore, myWashStoreConsole,
 * myWashStoreEvaluate). Shops and review tags come from data/shops.json.
 */
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class WashApi {

    private WashApi() {
    }

    static void register(ApiServer s) {
        Biz biz = s.biz;

        // CarListBean: data [{store_id, store_name, store_add, store_img_head, star, distanceShow,
        // store_latitude, store_longitude}], nearest first from user_latitude/user_longitude
        s.route("/Api/Store/storeList", r -> {
            Double lat = number(r.p("user_latitude"));
            Double lng = number(r.p("user_longitude"));
            List<Biz.Shop> list = new ArrayList<>(biz.shops);
            if (lat != null && lng != null) {
                list.sort((a, b) -> Double.compare(distance(lat, lng, a.lat, a.lng), distance(lat, lng, b.lat, b.lng)));
            }
            List<Object> data = new ArrayList<>();
            for (Biz.Shop sh : list) {
                String show = lat == null || lng == null ? "距离未知" : distanceText(distance(lat, lng, sh.lat, sh.lng));
                data.add(Util.map("store_id", sh.id, "store_name", sh.name, "store_add", sh.add,
                        "store_img_head", sh.head, "star", star(biz, sh), "distanceShow", show,
                        "store_latitude", sh.lat, "store_longitude", sh.lng));
            }
            return ApiServer.ok(data);
        });

        // ShopDetailsBean: data {storeInfo {...}, evaluate [{star_num, evaluate_time, user_nickname,
        // tips [{tips_name}]}] newest first}
        s.route("/Api/Store/storeDetial", r -> {
            Biz.Shop sh = biz.shop(r.p("store_id"));
            if (sh == null) {
                throw new ApiServer.Fail("400", "店铺不存在");
            }
            List<Object> evaluate = new ArrayList<>();
            List<Biz.Evaluation> newestFirst = new ArrayList<>(biz.evaluations);
            newestFirst.sort((a, b) -> Long.compare(b.time, a.time));
            for (Biz.Evaluation e : newestFirst) {
                if (e.storeId.equals(sh.id)) {
                    List<Object> tips = new ArrayList<>();
                    for (String id : e.tipIds) {
                        Biz.Tip t = biz.tip(id);
                        if (t != null) {
                            tips.add(Util.map("id", t.id, "tips_name", t.name));
                        }
                    }
                    evaluate.add(Util.map("star_num", String.valueOf(e.star), "evaluate_time", String.valueOf(e.time),
                            "user_nickname", e.nickname, "tips", tips));
                }
            }
            return ApiServer.ok(Util.map("storeInfo", shopMap(biz, sh), "evaluate", evaluate));
        });

        // XichequanListBean: data [{washcoupon_id, washcoupon_number, start_time, end_time}] unused ones
        s.route("/Api/Coupon/couponWash", r -> {
            Store.User u = r.user();
            List<Object> data = new ArrayList<>();
            for (Biz.WashCoupon c : biz.washCoupons) {
                if (c.userId.equals(u.id) && biz.usable(c)) {
                    data.add(washMap(c));
                }
            }
            return ApiServer.ok(data);
        });

        // data {washcoupon_number, use_time, store_id, store_name}; only a shop's owner, each coupon once
        s.route("/Api/Washcar/couponWashWrite", r -> {
            Store.User u = r.user();
            Biz.Shop sh = biz.shopOf(u);
            if (sh == null) {
                throw new ApiServer.Fail("400", "您不是洗车店商家，不能核销");
            }
            String number = r.need("washcoupon_number", "请扫描洗车券");
            Biz.WashCoupon c = null;
            for (Biz.WashCoupon x : biz.washCoupons) {
                if (x.number.equals(number)) {
                    c = x;
                }
            }
            if (c == null) {
                throw new ApiServer.Fail("400", "洗车券不存在");
            }
            if (!c.storeId.isEmpty()) {
                throw new ApiServer.Fail("400", "该洗车券已使用");
            }
            if (!biz.usable(c)) {
                throw new ApiServer.Fail("400", "该洗车券已过期");
            }
            c.storeId = sh.id;
            c.useTime = Util.now();
            r.store.addMessage(c.userId, "1", "洗车券已使用", "您的洗车券" + c.number + "已在" + sh.name + "核销使用。");
            return ApiServer.ok("核销成功", Util.map("washcoupon_number", c.number, "use_time", String.valueOf(c.useTime),
                    "store_id", sh.id, "store_name", sh.name));
        });

        // AssessListBean: data [{washcoupon_id, store_id, store_name, store_img_head, use_time, is_pingjia}]
        s.route("/Api/Washcar/myWashLog", r -> {
            Store.User u = r.user();
            List<Object> data = new ArrayList<>();
            for (Biz.WashCoupon c : usedNewestFirst(biz)) {
                if (c.userId.equals(u.id)) {
                    Biz.Shop sh = biz.shop(c.storeId);
                    data.add(Util.map("washcoupon_id", c.id, "washcoupon_number", c.number, "store_id", sh.id,
                            "store_name", sh.name, "store_img_head", sh.head, "use_time", String.valueOf(c.useTime),
                            "is_pingjia", c.rated ? "1" : "0"));
                }
            }
            return ApiServer.ok(data);
        });

        // AssessBean: data {star_1 .. star_5: [{id, tips_name, tips_star}]}
        s.route("/Api/Washcar/evaluateTips", r -> {
            r.user();
            Map<String, Object> data = Util.map();
            for (int star = 1; star <= 5; star++) {
                List<Object> list = new ArrayList<>();
                for (Biz.Tip t : biz.tips) {
                    if (t.star.equals(String.valueOf(star))) {
                        list.add(Util.map("id", t.id, "tips_name", t.name, "tips_star", t.star));
                    }
                }
                data.put("star_" + star, list);
            }
            return ApiServer.ok(data);
        });

        // PersonIndexBean: a review of a wash the user had at that shop, once
        s.route("/Api/Washcar/evaluateSubmit", r -> {
            Store.User u = r.user();
            Biz.WashCoupon c = null;
            for (Biz.WashCoupon x : biz.washCoupons) {
                if (x.id.equals(r.p("washcoupon_id")) && x.userId.equals(u.id) && x.storeId.equals(r.p("store_id"))) {
                    c = x;
                }
            }
            if (c == null) {
                throw new ApiServer.Fail("400", "没有可评价的洗车记录");
            }
            if (c.rated) {
                throw new ApiServer.Fail("400", "您已评价过了");
            }
            int star;
            try {
                star = Integer.parseInt(r.p("star_num").trim());
            } catch (NumberFormatException e) {
                star = 0;
            }
            if (star < 1 || star > 5) {
                throw new ApiServer.Fail("400", "请选择评分");
            }
            Biz.Evaluation e = new Biz.Evaluation();
            for (String id : r.p("tips_id").split(",")) {
                if (!id.trim().isEmpty()) {
                    if (biz.tip(id.trim()) == null) {
                        throw new ApiServer.Fail("400", "评价标签不存在");
                    }
                    e.tipIds.add(id.trim());
                }
            }
            if (e.tipIds.isEmpty()) {
                throw new ApiServer.Fail("400", "请选择评价标签");
            }
            e.storeId = c.storeId;
            e.nickname = u.nickname;
            e.star = star;
            e.time = Util.now();
            biz.evaluations.add(e);
            c.rated = true;
            return ApiServer.done("评价成功");
        });

        // XicheShopBean: data {store_id, store_name, store_img_head, star_num, add_time, store_add,
        // store_tel, store_describe}: the shop the user runs
        s.route("/Api/Washcar/myWashStore", r -> ApiServer.ok(shopMap(biz, owned(biz, r))));

        // HexiaoListBean: data [{washcoupon_number, use_time}] verified at the user's shop, newest first
        s.route("/Api/Washcar/myWashStoreConsole", r -> {
            Biz.Shop sh = ownedAsked(biz, r);
            List<Object> data = new ArrayList<>();
            for (Biz.WashCoupon c : usedNewestFirst(biz)) {
                if (c.storeId.equals(sh.id)) {
                    data.add(Util.map("washcoupon_id", c.id, "washcoupon_number", c.number,
                            "use_time", String.valueOf(c.useTime)));
                }
            }
            return ApiServer.ok(data);
        });

        // ChaKanAssessBean: data {star_num, good_count, midle_count, bad_count, allTips [{id, tips_name,
        // tips_star, count}]}
        s.route("/Api/Washcar/myWashStoreEvaluate", r -> {
            Biz.Shop sh = ownedAsked(biz, r);
            int good = 0, mid = 0, bad = 0;
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (Biz.Evaluation e : biz.evaluations) {
                if (e.storeId.equals(sh.id)) {
                    if (e.star >= 4) {
                        good++;
                    } else if (e.star == 3) {
                        mid++;
                    } else {
                        bad++;
                    }
                    for (String id : e.tipIds) {
                        counts.merge(id, 1, Integer::sum);
                    }
                }
            }
            List<Object> all = new ArrayList<>();
            for (Biz.Tip t : biz.tips) {
                if (counts.containsKey(t.id)) {
                    all.add(Util.map("id", t.id, "tips_name", t.name, "tips_star", t.star,
                            "count", String.valueOf(counts.get(t.id))));
                }
            }
            return ApiServer.ok(Util.map("star_num", star(biz, sh), "good_count", good, "midle_count", mid,
                    "bad_count", bad, "allTips", all));
        });
    }

    /** The shop's fields as ShopDetailsBean.storeInfo and XicheShopBean read them. */
    private static Map<String, Object> shopMap(Biz biz, Biz.Shop sh) {
        return Util.map("store_id", sh.id, "store_name", sh.name, "store_tel", sh.tel, "store_add", sh.add,
                "store_describe", sh.describe, "store_img_head", sh.head,
                "store_img_1", sh.images[0], "store_img_2", sh.images[1], "store_img_3", sh.images[2],
                "star_num", star(biz, sh), "add_time", String.valueOf(sh.addTime),
                "store_latitude", sh.lat, "store_longitude", sh.lng);
    }

    static Map<String, Object> washMap(Biz.WashCoupon c) {
        return Util.map("washcoupon_id", c.id, "washcoupon_number", c.number,
                "start_time", String.valueOf(c.start), "end_time", String.valueOf(c.end));
    }

    /** The rounded average of the shop's reviews (5 with none), a whole number. */
    private static int star(Biz biz, Biz.Shop sh) {
        int sum = 0, n = 0;
        for (Biz.Evaluation e : biz.evaluations) {
            if (e.storeId.equals(sh.id)) {
                sum += e.star;
                n++;
            }
        }
        return n == 0 ? 5 : Math.round((float) sum / n);
    }

    private static Biz.Shop owned(Biz biz, ApiServer.Req r) {
        Biz.Shop sh = biz.shopOf(r.user());
        if (sh == null) {
            throw new ApiServer.Fail("400", "您还没有洗车店");
        }
        return sh;
    }

    /** The user's shop, which must be the store_id asked for. */
    private static Biz.Shop ownedAsked(Biz biz, ApiServer.Req r) {
        Biz.Shop sh = owned(biz, r);
        if (!sh.id.equals(r.p("store_id"))) {
            throw new ApiServer.Fail("400", "无权查看该店铺");
        }
        return sh;
    }

    private static List<Biz.WashCoupon> usedNewestFirst(Biz biz) {
        List<Biz.WashCoupon> list = new ArrayList<>();
        for (Biz.WashCoupon c : biz.washCoupons) {
            if (!c.storeId.isEmpty()) {
                list.add(c);
            }
        }
        list.sort((a, b) -> Long.compare(b.useTime, a.useTime));
        return list;
    }

    private static Double number(String text) {
        try {
            double v = Double.parseDouble(text.trim());
            return Double.isNaN(v) ? null : v;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Metres between the point and another (haversine); NumberFormatException when that one's are not numbers. */
    static double distance(double lat, double lng, String lat2, String lng2) {
        double la1 = Math.toRadians(lat), la2 = Math.toRadians(Double.parseDouble(lat2));
        double dLa = la2 - la1, dLo = Math.toRadians(Double.parseDouble(lng2) - lng);
        double a = Math.sin(dLa / 2) * Math.sin(dLa / 2) + Math.cos(la1) * Math.cos(la2) * Math.sin(dLo / 2) * Math.sin(dLo / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static String distanceText(double metres) {
        return metres < 1000 ? Math.round(metres) + "m" : String.format("%.1fkm", metres / 1000);
    }
}
