/*
 * API stand-in: the wallet and bank cards (/Api/Personal/appBalance, sumIncome, withdraw,
 * bankcardList, addBankcardShow, addBancard, addBancardCode, userBankDel). Banks are seed data
 * (data/banks.json); a card's bank is found by the card number's prefix. Adding a card takes two
 * steps as the screens do: addBancard checks the card and sends an SMS code to the phone given,
 * addBancardCode checks that code and binds the card. A card holder must be verified (real name).
 * A withdrawal (at least 100, within the balance, pay password, a bound card) takes the money off
 * the balance at once and writes a balance record.
 */
package stubserver;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class WalletApi {

    /** A bound bank card. */
    static final class Card {
        final String id;
        final String userId;
        final String number;
        final String tel;
        final Map<String, String> bank;

        Card(String id, String userId, String number, String tel, Map<String, String> bank) {
            this.id = id;
            this.userId = userId;
            this.number = number;
            this.tel = tel;
            this.bank = bank;
        }
    }

    private static final BigDecimal MIN_WITHDRAW = new BigDecimal("100");

    private final Store store;
    private final Biz biz;
    private final List<Map<String, String>> banks = Util.seedList("banks");
    private final List<Card> cards = new ArrayList<>();

    private WalletApi(ApiServer s) {
        this.store = s.store;
        this.biz = s.biz;
    }

    static void register(ApiServer s) {
        WalletApi a = new WalletApi(s);
        s.route("/Api/Personal/appBalance", a::appBalance);
        s.route("/Api/Personal/sumIncome", a::sumIncome);
        s.route("/Api/Personal/withdraw", a::withdraw);
        s.route("/Api/Personal/bankcardList", a::bankcardList);
        s.route("/Api/Personal/addBankcardShow", r -> {
            Store.User u = verified(r);
            return ApiServer.ok(Util.map("user_name", u.realName, "user_cardid", u.cardId));
        });
        s.route("/Api/Personal/addBancard", a::addBancard);
        s.route("/Api/Personal/addBancardCode", a::addBancardCode);
        s.route("/Api/Personal/userBankDel", a::userBankDel);
    }

    /** The balance and its records, newest first; requestKinds "1" all, "2" money in, "3" money out; status 1 in, 0 out. */
    private Object appBalance(ApiServer.Req r) {
        Store.User u = r.user();
        String kind = r.p("requestKinds");
        List<Object> rows = new ArrayList<>();
        for (int i = store.records.size() - 1; i >= 0; i--) {
            Store.Record rec = store.records.get(i);
            boolean in = rec.money.signum() >= 0;
            if (!rec.userId.equals(u.id) || (kind.equals("2") && !in) || (kind.equals("3") && in)) {
                continue;
            }
            rows.add(Util.map("name", rec.title, "time", String.valueOf(rec.time), "status", in ? 1 : 0,
                    "money", Util.money(rec.money.abs())));
        }
        return ApiServer.ok(Util.map("appBalance", Util.money(u.balance), "balanceDetial", rows));
    }

    /** Earnings: what each paid package order saved (its money less what was paid), as the home's 累计优惠; newest first. */
    private Object sumIncome(ApiServer.Req r) {
        Store.User u = r.user();
        BigDecimal sum = BigDecimal.ZERO;
        List<Object> rows = new ArrayList<>();
        List<Biz.Order> orders = biz.orders;
        for (int i = orders.size() - 1; i >= 0; i--) {
            Biz.Order o = orders.get(i);
            if (o.userId.equals(u.id) && o.kinds.equals("1") && !o.status.equals("0")) {
                BigDecimal saved = o.money.subtract(o.pay);
                sum = sum.add(saved);
                rows.add(Util.map("order_time", String.valueOf(o.paidTime), "discount_money", Util.money(saved), "goods_id", o.kinds));
            }
        }
        return ApiServer.ok(Util.map("discount", Util.money(sum), "inconDetial", rows));
    }

    private Object withdraw(ApiServer.Req r) {
        Store.User u = r.user();
        BigDecimal money;
        try {
            money = new BigDecimal(r.need("withdraw_money", "请输入提现金额").trim());
        } catch (NumberFormatException e) {
            throw new ApiServer.Fail("400", "请输入正确的提现金额");
        }
        if (money.compareTo(MIN_WITHDRAW) < 0) {
            throw new ApiServer.Fail("400", "满100元可提现");
        }
        Card c = own(u, r.p("bankcard_id"), "请选择银行卡");
        Biz.checkPayPass(u, r.p("user_paypass"));
        if (money.compareTo(u.balance) > 0) {
            throw new ApiServer.Fail("400", "余额不足");
        }
        String to = c.bank.get("bank_name") + "(尾号" + tail(c.number) + ")";
        store.addRecord(u, "提现到" + to, money.negate());
        store.addMessage(u.id, "3", "提现申请已提交", "您申请提现" + Util.money(money) + "元到" + to + "，预计1-3个工作日到账。");
        return ApiServer.done("提现申请已提交");
    }

    /** The user's cards (bankcard_kinds: the bank's name) with the flags paypass_check and identity_check ("1" set / verified). */
    private Object bankcardList(ApiServer.Req r) {
        Store.User u = r.user();
        List<Object> rows = new ArrayList<>();
        for (Card c : cards) {
            if (c.userId.equals(u.id)) {
                rows.add(Util.map("select", "0", "bankcard_id", c.id, "bankcard_number", c.number,
                        "bankcard_kinds", c.bank.get("bank_name"), "bank_img", c.bank.get("bank_img"), "bank_icon", c.bank.get("bank_icon")));
            }
        }
        Map<String, Object> m = ApiServer.ok(rows);
        m.put("paypass_check", u.payPassword.isEmpty() ? "0" : "1");
        m.put("identity_check", u.realName.isEmpty() ? "0" : "1");
        return m;
    }

    /** Step 1: checks the card and phone, sends the code; answers the bank's name at the top level (bank_name). */
    private Object addBancard(ApiServer.Req r) {
        Store.User u = verified(r);
        String number = r.need("bankcard_number", "请填写银行卡号");
        String tel = r.need("tel", "请填写手机号");
        Map<String, String> bank = check(u, number, tel);
        store.sendCode(tel);
        Map<String, Object> m = ApiServer.done("验证码已发送");
        m.put("bank_name", bank.get("bank_name"));
        return m;
    }

    /** Step 2: the code sent to the phone checked, the card is bound; a (non-null) data, which SafeVerification waits for. */
    private Object addBancardCode(ApiServer.Req r) {
        Store.User u = verified(r);
        String number = r.need("bankcard_number", "请填写银行卡号");
        String tel = r.need("tel", "请填写手机号");
        Map<String, String> bank = check(u, number, tel);
        if (!store.useCode(tel, r.need("code", "请填写验证码"))) {
            throw new ApiServer.Fail("400", "验证码错误");
        }
        cards.add(new Card(store.newId(), u.id, number, tel, bank));
        store.addMessage(u.id, "3", "银行卡绑定成功", "您已成功绑定" + bank.get("bank_name") + "储蓄卡(尾号" + tail(number) + ")。");
        return ApiServer.ok("银行卡绑定成功", "");
    }

    private Object userBankDel(ApiServer.Req r) {
        Store.User u = r.user();
        Card c = own(u, r.p("bankcard_id"), "银行卡不存在");
        Biz.checkPayPass(u, r.p("user_paypass"));
        cards.remove(c);
        store.addMessage(u.id, "3", "银行卡已解绑", "您的" + c.bank.get("bank_name") + "储蓄卡(尾号" + tail(c.number) + ")已解绑。");
        return ApiServer.done("解绑成功");
    }

    // ---- helpers ----

    /** The user, who must have passed real-name verification. */
    private static Store.User verified(ApiServer.Req r) {
        Store.User u = r.user();
        if (u.realName.isEmpty()) {
            throw new ApiServer.Fail("400", "请先实名认证");
        }
        return u;
    }

    /** A card number and phone fit to bind: answers the card's bank. */
    private Map<String, String> check(Store.User u, String number, String tel) {
        if (!number.matches("\\d{12,19}")) {
            throw new ApiServer.Fail("400", "请填写正确的银行卡号");
        }
        if (!tel.matches("1\\d{10}")) {
            throw new ApiServer.Fail("400", "请填写正确的手机号");
        }
        for (Card c : cards) {
            if (c.userId.equals(u.id) && c.number.equals(number)) {
                throw new ApiServer.Fail("400", "该银行卡已绑定");
            }
        }
        for (Map<String, String> b : banks) {
            for (String prefix : b.get("prefixes").split(",")) {
                if (number.startsWith(prefix.trim())) {
                    return b;
                }
            }
        }
        throw new ApiServer.Fail("400", "暂不支持该银行的卡");
    }

    private Card own(Store.User u, String id, String missing) {
        for (Card c : cards) {
            if (c.id.equals(id) && c.userId.equals(u.id)) {
                return c;
            }
        }
        throw new ApiServer.Fail("400", missing);
    }

    private static String tail(String number) {
        return number.substring(number.length() - 4);
    }
}
