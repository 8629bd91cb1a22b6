/*
 * API stand-in: the user's vouchers (couponsUser, couponsHistory) and wash-coupon history
 * (couponWashHistory). Every new user gets the gifts of data/gifts.json; a package A payment uses a
 * voucher, a shop's verification uses a wash coupon.
 */
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class CouponApi {

    private CouponApi() {
    }

    static void register(ApiServer s) {
        Biz biz = s.biz;

        // countDaijinListBean: data [voucher] still usable
        s.route("/Api/Coupon/couponsUser", r -> {
            Store.User u = r.user();
            List<Object> data = new ArrayList<>();
            for (Biz.Voucher v : biz.vouchers) {
                if (v.userId.equals(u.id) && biz.usable(v)) {
                    data.add(voucherMap(v));
                }
            }
            return ApiServer.ok(data);
        });

        // HistoryDaijinBean: data [voucher + coupon_status "1" used / "2" expired]
        s.route("/Api/Coupon/couponsHistory", r -> {
            Store.User u = r.user();
            List<Object> data = new ArrayList<>();
            for (Biz.Voucher v : biz.vouchers) {
                if (v.userId.equals(u.id) && !biz.usable(v)) {
                    Map<String, Object> m = voucherMap(v);
                    m.put("coupon_status", v.status.equals("1") ? "1" : "2");
                    data.add(m);
                }
            }
            return ApiServer.ok(data);
        });

        // XicheHistoryItem: data [wash coupon + coupon_status "1" used / "2" expired, use_time]
        s.route("/Api/Coupon/couponWashHistory", r -> {
            Store.User u = r.user();
            List<Object> data = new ArrayList<>();
            for (Biz.WashCoupon c : biz.washCoupons) {
                if (c.userId.equals(u.id) && !biz.usable(c)) {
                    Map<String, Object> m = WashApi.washMap(c);
                    m.put("coupon_status", c.storeId.isEmpty() ? "2" : "1");
                    m.put("use_time", String.valueOf(c.useTime));
                    data.add(m);
                }
            }
            return ApiServer.ok(data);
        });
    }

    /** A voucher as the voucher lists read it; money texts always have a "." (the screens cut there). */
    static Map<String, Object> voucherMap(Biz.Voucher v) {
        return Util.map("id", v.id, "coupon_money", Util.money(v.money), "coupon_name", v.name,
                "goods_id", v.goodsId, "setmeal_name", v.setmealName, "minorder_money", Util.money(v.minorder),
                "start_time", String.valueOf(v.start), "end_time", String.valueOf(v.end),
                "coupon_status", v.status, "use_time", String.valueOf(v.useTime));
    }
}
