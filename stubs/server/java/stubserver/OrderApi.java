/*
 * API stand-in: the order centre: orderList (two groups, package A orders then ETC bookings),
 * orderDetial (by order_kinds "1" / "2") and delOrder (only the user's own unpaid order).
 */
package stubserver;

import java.util.ArrayList;
import java.util.List;

final class OrderApi {

    private OrderApi() {
    }

    static void register(ApiServer s) {
        Biz biz = s.biz;

        // OrderListBean: data [{order_type, data [{order_id, order_kinds, order_name, setmeal_name,
        // order_money, order_time, order_status}]}] with the package A group first, then ETC
        s.route("/Api/Order/orderList", r -> {
            Store.User u = r.user();
            List<Object> a = new ArrayList<>();
            List<Object> etc = new ArrayList<>();
            for (Biz.Order o : HomeApi.newestFirst(biz.orders)) {
                if (o.userId.equals(u.id)) {
                    boolean isA = o.kinds.equals("1");
                    (isA ? a : etc).add(Util.map("order_id", o.id, "order_kinds", o.kinds,
                            "order_name", isA ? "加油卡-1" : "ETC预约",
                            "setmeal_name", isA ? o.setmeal.name : carName(o.carKinds),
                            "order_money", Util.money(o.pay), "order_time", String.valueOf(o.time),
                            "order_status", o.status));
                }
            }
            List<Object> data = new ArrayList<>();
            data.add(Util.map("order_type", "加油卡订单", "data", a));
            data.add(Util.map("order_type", "ETC订单", "data", etc));
            return ApiServer.ok(data);
        });

        // order_kinds "1": OrderDetailsBean data {order_status, order_number, order_time, oil_number,
        // setmeal_name, order_monthmoney, coupon_money ("无" without one), pay_name, order_pay,
        // check_remarks}; "2": OrderDetailsEtcBean data {order_status, order_number, order_time, user_name,
        // user_tel, handle_kinds, car_kinds, pay_name, pay_money, check_remarks}
        s.route("/Api/Order/orderDetial", r -> {
            Store.User u = r.user();
            Biz.Order o = biz.order(u, r.p("order_kinds"), r.p("order_id"));
            if (o.kinds.equals("1")) {
                return ApiServer.ok(Util.map("order_id", o.id, "order_status", o.status, "order_number", o.number,
                        "order_time", String.valueOf(o.time), "oil_number", o.oilNumber,
                        "setmeal_name", o.setmeal.name, "order_monthmoney", Util.money(o.monthMoney),
                        "order_money", Util.money(o.money),
                        "coupon_money", o.voucher == null ? "无" : Util.money(o.voucher.money),
                        "pay_name", Biz.payName(o.payStyle), "order_pay", Util.money(o.pay), "check_remarks", ""));
            }
            return ApiServer.ok(Util.map("order_id", o.id, "order_status", o.status, "order_number", o.number,
                    "order_time", String.valueOf(o.time), "user_name", o.userName, "user_tel", o.userTel,
                    "car_number", o.carNumber, "company_name", o.companyName,
                    "handle_kinds", o.handleKinds, "car_kinds", o.carKinds, "is_invoice", o.invoice,
                    "pay_name", Biz.payName(o.payStyle), "pay_money", Util.money(o.pay), "check_remarks", ""));
        });

        // BaseBean
        s.route("/Api/Order/delOrder", r -> {
            Store.User u = r.user();
            Biz.Order o = biz.order(u, r.p("order_kinds"), r.p("order_id"));
            if (!o.status.equals("0")) {
                throw new ApiServer.Fail("400", "已支付的订单不能取消");
            }
            biz.orders.remove(o);
            return ApiServer.done("订单已取消");
        });
    }

    private static String carName(String carKinds) {
        switch (carKinds) {
            case "1":
                return "七座及以下";
            case "2":
                return "七座以上";
            default:
                return "货车";
        }
    }
}
