/*
 * API stand-in: buying and paying: a package A order (handleAsubmit, aPay, rechargePay,
 * checkOrderIsPay), an ETC booking (etcSubmit, etcPay, checkOrderIsPayETC), paying an order of the
 * order centre again (continuePay) and topping up the balance (rechargeToApp, checkRechargeOk).
 * Balance payments are real (pay password, balance, a balance record, a message); WeChat and
 * Alipay answer the data their SDKs take, and since nothing here pays, those orders stay unpaid
 * ("401" from the checks).
 */
package stubserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

final class PayApi {

    private static final BigDecimal ETC_FEE = new BigDecimal("180");

    private PayApi() {
    }

    static void register(ApiServer s) {
        Biz biz = s.biz;

        // JiaYouCommintBean: data {pay_id}; the order is unpaid until paid
        s.route("/Api/Handle/handleAsubmit", r -> {
            Store.User u = r.user();
            Biz.Setmeal meal = biz.setmeal(r.p("setmeal_id"));
            if (meal == null) {
                throw new ApiServer.Fail("400", "请选择折扣产品");
            }
            Biz.OilCard card = biz.card(u, r.p("order_oil_id"));
            if (card == null) {
                throw new ApiServer.Fail("400", "请先添加加油卡");
            }
            BigDecimal month = hundreds(r.p("order_monthmoney"));
            String payStyle = r.p("paystyle");
            if (!Arrays.asList("1", "2", "4").contains(payStyle)) {
                throw new ApiServer.Fail("400", "请选择支付方式");
            }
            BigDecimal price = month.multiply(new BigDecimal(meal.cycle)).setScale(2, RoundingMode.HALF_UP);
            BigDecimal pay = price.multiply(new BigDecimal(meal.discount)).setScale(2, RoundingMode.HALF_UP);
            Biz.Voucher voucher = null;
            if (!r.p("coupon_id").isEmpty()) {
                for (Biz.Voucher v : biz.vouchers) {
                    if (v.id.equals(r.p("coupon_id")) && v.userId.equals(u.id)) {
                        voucher = v;
                    }
                }
                if (voucher == null || !voucher.goodsId.equals("1") || !biz.usable(voucher)
                        || voucher.minorder.compareTo(price) > 0) {
                    throw new ApiServer.Fail("400", "该代金券不可用");
                }
                pay = pay.subtract(voucher.money).max(BigDecimal.ZERO);
            }
            Biz.Order o = newOrder(biz, u, "1");
            o.setmeal = meal;
            o.monthMoney = month;
            o.money = price;
            o.pay = pay;
            o.oilId = card.id;
            o.oilNumber = card.number;
            o.voucher = voucher;
            o.payStyle = payStyle;
            return ApiServer.ok("下单成功", Util.map("pay_id", o.id, "order_id", o.id));
        });

        // aliPayBean / weChatPayBean: data {payUrl, prepay_id, sign, timestamp, noncestr, pay_id}
        s.route("/Api/Handle/aPay", r -> {
            Store.User u = r.user();
            Biz.Order o = biz.order(u, "1", r.p("pay_id"));
            Biz.checkUnpaid(o);
            return ApiServer.ok(Biz.providerData(o.id, o.pay));
        });

        // JiayouYueBean: data {order_id, order_first}
        s.route("/Api/Handle/rechargePay", r -> {
            Store.User u = r.user();
            Biz.Order o = biz.order(u, "1", r.p("pay_id"));
            biz.payByBalance(u, o, r.p("user_paypass"));
            return ApiServer.ok("支付成功", paidData(o));
        });

        // aliPayResultBean: unpaid "401" with data {order_id}; paid "200" with data {order_id,
        // pay_style, pay_money, order_first}
        s.route("/Api/Handle/checkOrderIsPay", r -> {
            Store.User u = r.user();
            Biz.Order o = biz.order(u, "1", r.p("pay_id"));
            return checked(o);
        });

        // EtcCommitBean: data {etcorder_id}
        s.route("/Api/Handle/etcSubmit", r -> {
            Store.User u = r.user();
            String car = r.p("car_kinds");
            if (!Arrays.asList("1", "2", "3").contains(car)) {
                throw new ApiServer.Fail("400", "请选择车辆类型");
            }
            String handle = r.p("handle_kinds");
            if (!Arrays.asList("1", "2", "3").contains(handle)) {
                throw new ApiServer.Fail("400", "请选择客户类型");
            }
            String name = r.need("user_name", "请填写姓名");
            String tel = r.p("user_tel").trim();
            if (!tel.matches("1\\d{10}")) {
                throw new ApiServer.Fail("400", "请填写正确有效的手机号");
            }
            String carNumber = r.need("car_number", "请填写车牌号");
            List<String> photos = new ArrayList<>(Arrays.asList("car_card_img", "user_card_positive",
                    "user_card_otherside", "car_img", "user_car_img"));
            if (!handle.equals("1")) {
                photos.add("business_card_img");
            }
            if (handle.equals("3")) {
                photos.add("hangup_img");
            }
            for (String p : photos) {
                r.need(p, "请上传完整的证件照片");
            }
            BigDecimal pay = etcMoney(car, r.p("pay_money"));
            Biz.Order o = newOrder(biz, u, "2");
            o.carKinds = car;
            o.handleKinds = handle;
            o.userName = name;
            o.userTel = tel;
            o.carNumber = carNumber;
            o.companyName = r.p("company_name");
            o.invoice = r.p("is_invoice").equals("1") ? "1" : "0";
            for (String p : photos) {
                o.images.put(p, r.p(p));
            }
            o.money = pay;
            o.pay = pay;
            return ApiServer.ok("提交成功", Util.map("etcorder_id", o.id));
        });

        // paystyle "4": etcYueBean data {order_id} (balance); "1"/"2": weChatPayBean / etcAliPayBean
        s.route("/Api/Handle/etcPay", r -> {
            Store.User u = r.user();
            Biz.Order o = biz.order(u, "2", r.p("etcorder_id"));
            return pay(biz, u, o, r.p("paystyle"), r.p("user_paypass"));
        });

        // etcAliRelustBean: unpaid "401", paid "200"; data {order_id}
        s.route("/Api/Handle/checkOrderIsPayETC", r -> {
            Store.User u = r.user();
            Biz.Order o = biz.order(u, "2", r.p("etcorder_id"));
            return checked(o);
        });

        // An unpaid order of the order centre (order_kinds "1" package A, "2" ETC) paid again: as
        // etcPay; the balance answer is JiayouYueBean data {order_id, order_first}
        s.route("/Api/Handle/continuePay", r -> {
            Store.User u = r.user();
            Biz.Order o = biz.order(u, r.p("order_kinds"), r.p("order_id"));
            return pay(biz, u, o, r.p("paystyle"), r.p("user_paypass"));
        });

        // chongPayBean / alichongPayBean: data {recharge_id, payUrl, prepay_id, sign, timestamp, noncestr}
        s.route("/Api/Personal/rechargeToApp", r -> {
            Store.User u = r.user();
            BigDecimal money = Biz.positive(r.p("recharge_money"), "请输入正确的充值金额");
            if (!Arrays.asList("1", "2").contains(r.p("paystyle"))) {
                throw new ApiServer.Fail("400", "请选择支付方式");
            }
            Biz.Recharge c = new Biz.Recharge();
            c.id = r.store.newId();
            c.userId = u.id;
            c.money = money.setScale(2, RoundingMode.HALF_UP);
            c.payStyle = r.p("paystyle");
            biz.recharges.add(c);
            Map<String, Object> data = Biz.providerData(c.id, c.money);
            data.put("recharge_id", c.id);
            return ApiServer.ok(data);
        });

        // BaseBean: "401" while the top-up is unpaid (always, here), "200" once paid
        s.route("/Api/Personal/checkRechargeOk", r -> {
            Store.User u = r.user();
            for (Biz.Recharge c : biz.recharges) {
                if (c.id.equals(r.p("recharge_id")) && c.userId.equals(u.id)) {
                    if (!c.paid) {
                        throw new ApiServer.Fail("401", "充值未完成");
                    }
                    return ApiServer.done("充值成功");
                }
            }
            throw new ApiServer.Fail("400", "充值订单不存在");
        });
    }

    private static Biz.Order newOrder(Biz biz, Store.User u, String kinds) {
        Biz.Order o = new Biz.Order();
        o.id = biz.store.newId();
        o.kinds = kinds;
        o.userId = u.id;
        o.number = Biz.orderNumber(o.id);
        o.time = Util.now();
        biz.orders.add(o);
        return o;
    }

    /** Pays by balance (paystyle "4") or answers the WeChat/Alipay data ("1"/"2"). */
    private static Map<String, Object> pay(Biz biz, Store.User u, Biz.Order o, String payStyle, String pass) {
        Biz.checkUnpaid(o);
        switch (payStyle) {
            case "4":
                biz.payByBalance(u, o, pass);
                return ApiServer.ok("支付成功", paidData(o));
            case "1":
            case "2":
                o.payStyle = payStyle;
                return ApiServer.ok(Biz.providerData(o.id, o.pay));
            case "3":
                throw new ApiServer.Fail("400", "暂不支持银联支付");
            default:
                throw new ApiServer.Fail("400", "请选择支付方式");
        }
    }

    private static Map<String, Object> paidData(Biz.Order o) {
        return Util.map("order_id", o.id, "order_first", o.first ? "1" : "0");
    }

    /** "401" with data {order_id} while unpaid; "200" with the payment's data once paid. */
    private static Map<String, Object> checked(Biz.Order o) {
        Map<String, Object> data = Util.map("order_id", o.id, "pay_style", o.payStyle, "pay_money", Util.money(o.pay),
                "order_first", o.first ? "1" : "0");
        Map<String, Object> m = ApiServer.ok(o.status.equals("0") ? "订单未支付" : "支付成功", data);
        if (o.status.equals("0")) {
            m.put("code", "401");
        }
        return m;
    }

    /** The amount paid for an ETC booking: cars amount + 180 (amount a positive multiple of 100), trucks from 2000. */
    private static BigDecimal etcMoney(String carKinds, String payMoney) {
        BigDecimal total;
        try {
            total = new BigDecimal(payMoney.trim());
        } catch (NumberFormatException e) {
            throw new ApiServer.Fail("400", "请填写购买金额");
        }
        BigDecimal amount = carKinds.equals("3") ? total : total.subtract(ETC_FEE);
        if (amount.remainder(new BigDecimal("100")).signum() != 0) {
            throw new ApiServer.Fail("400", "请输入100元的整数倍");
        }
        if (amount.signum() <= 0) {
            throw new ApiServer.Fail("400", "请输入大于100元的整数倍");
        }
        if (carKinds.equals("3") && amount.compareTo(new BigDecimal("2000")) < 0) {
            throw new ApiServer.Fail("400", "货车通行费2000元起");
        }
        return total.setScale(2, RoundingMode.HALF_UP);
    }

    /** A positive whole multiple of 100 (the monthly amount of a package A). */
    private static BigDecimal hundreds(String text) {
        BigDecimal v;
        try {
            v = new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            throw new ApiServer.Fail("400", "请填写购买金额");
        }
        if (v.remainder(new BigDecimal("100")).signum() != 0) {
            throw new ApiServer.Fail("400", "请输入100元的整数倍");
        }
        if (v.signum() <= 0) {
            throw new ApiServer.Fail("400", "请输入大于100元的整数倍");
        }
        return v;
    }
}
