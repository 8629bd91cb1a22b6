/*
 * API stand-in: the user's fuel cards: oilcardList, addOil (companies, card types and number rules
 * from data/fuelcards.json, as AddCardActivity checks them) and userOilDel (with the pay password).
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class CardApi {

    private CardApi() {
    }

    static void register(ApiServer s) {
        Biz biz = s.biz;

        // jiayoulistBean: {identity_check, paypass_check, data [{oil_id, oil_number, oil_kinds,
        // cardholder_name, select}]}; no card is selected: the request names none (the card picker
        // sends the card the user taps with confirmReplaceOilCard)
        s.route("/Api/Personal/oilcardList", r -> {
            Store.User u = r.user();
            List<Object> data = new ArrayList<>();
            for (Biz.OilCard c : biz.cardsOf(u)) {
                data.add(cardMap(c, "0"));
            }
            Map<String, Object> m = ApiServer.ok(data);
            m.put("identity_check", identity(u));
            m.put("paypass_check", u.payPassword.isEmpty() ? "0" : "1");
            return m;
        });

        // BaseBean: oil_kinds1 the company name, oil_kinds2 the card type, as the screen shows them
        s.route("/Api/Personal/addOil", r -> {
            Store.User u = r.user();
            if (identity(u).equals("0")) {
                throw new ApiServer.Fail("400", "请先完成实名认证");
            }
            String holder = r.need("cardholder_name", "请填写姓名");
            JsonObject company = null;
            for (JsonElement e : biz.fuel.getAsJsonArray("companies")) {
                if (e.getAsJsonObject().get("name").getAsString().equals(r.p("oil_kinds1"))) {
                    company = e.getAsJsonObject();
                }
            }
            if (company == null) {
                throw new ApiServer.Fail("400", "请选择加油卡公司");
            }
            String type = r.p("oil_kinds2");
            if (!contains(company, "types", type)) {
                throw new ApiServer.Fail("400", "请选择加油卡类型");
            }
            if (contains(company, "unsupported", type)) {
                throw new ApiServer.Fail("400", "暂不支持该类型加油卡");
            }
            String number = r.need("oil_number", "请输入加油卡号");
            if (number.length() != company.get("length").getAsInt() || !number.startsWith(company.get("prefix").getAsString())
                    || !number.matches("\\d+")) {
                throw new ApiServer.Fail("400", "请输入正确的加油卡号");
            }
            for (Biz.OilCard c : biz.cardsOf(u)) {
                if (c.number.equals(number)) {
                    throw new ApiServer.Fail("400", "该加油卡已添加");
                }
            }
            Biz.OilCard c = biz.addOilCard(u, holder, r.p("oil_kinds1") + "-" + type, number);
            r.store.addMessage(u.id, "1", "加油卡添加成功", "您已成功添加" + c.kinds + "加油卡，卡号" + number + "。");
            return ApiServer.done("添加成功");
        });

        // bankListBean (code, msg): unbinding needs the pay password; a card of a running package stays
        s.route("/Api/Personal/userOilDel", r -> {
            Store.User u = r.user();
            Biz.OilCard c = biz.card(u, r.p("oil_id"));
            if (c == null) {
                throw new ApiServer.Fail("400", "加油卡不存在");
            }
            Biz.checkPayPass(u, r.p("user_paypass"));
            for (Biz.Order o : biz.orders) {
                if (o.kinds.equals("1") && o.oilId.equals(c.id) && !o.status.equals("0")
                        && HomeApi.packageStatus(o).equals("0")) {
                    throw new ApiServer.Fail("400", "该加油卡正在套餐中使用，不能解绑");
                }
            }
            biz.oilCards.remove(c);
            r.store.addMessage(u.id, "1", "加油卡已解绑", "您的加油卡" + c.number + "已解绑。");
            return ApiServer.done("解绑成功");
        });
    }

    static Map<String, Object> cardMap(Biz.OilCard c, String select) {
        return Util.map("oil_id", c.id, "oil_number", c.number, "oil_kinds", c.kinds,
                "cardholder_name", c.holder, "select", select);
    }

    /** "1" when the user has passed the real-name check. */
    static String identity(Store.User u) {
        return u.realName == null || u.realName.isEmpty() ? "0" : "1";
    }

    private static boolean contains(JsonObject company, String list, String value) {
        for (JsonElement e : company.getAsJsonArray(list)) {
            if (e.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }
}
