/*
 * API stand-in: the security centre (/Api/Safe/*): the Qiniu upload token, the centre's flags,
 * changing the phone (code of the bound phone, then code of the new one), the pay password (code
 * of the bound phone, then the six digits), the login password, the salesman (seed data
 * data/salesmen.json, bound once, after real-name verification).
 */
package stubserver;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final class SafeApi {

    private final Store store;
    private final List<Map<String, String>> salesmen = Util.seedList("salesmen");
    /** Users whose bound phone passed editTelOldCheck (they may now change it). */
    private final Set<String> telChecked = new HashSet<>();
    /** Users whose bound phone passed setPayPasswordTelCheck (they may now set the pay password). */
    private final Set<String> payChecked = new HashSet<>();

    private SafeApi(Store store) {
        this.store = store;
    }

    static void register(ApiServer s) {
        SafeApi a = new SafeApi(s.store);
        s.route("/Api/Safe/uploadToken", r -> {
            r.user();
            // TokenBean: {qNtoken} at the top level
            return Util.map("code", "200", "msg", "成功", "qNtoken", "stub-qiniu-" + UUID.randomUUID());
        });
        s.route("/Api/Safe/safeCenter", r -> {
            Store.User u = r.user();
            return ApiServer.ok(Util.map("user_tel", u.tel, "user_identitycheck", u.realName.isEmpty() ? "0" : "1",
                    "user_paypass", u.payPassword.isEmpty() ? "0" : "1", "salesman_name", PersonalApi.salesmanName(u, "0")));
        });
        s.route("/Api/Safe/editTelOldCheck", r -> {
            a.telChecked.add(a.checkBoundPhone(r).id);
            return ApiServer.done("验证成功");
        });
        s.route("/Api/Safe/editTelNewCheck", a::editTelNewCheck);
        s.route("/Api/Safe/setPayPasswordTelCheck", r -> {
            a.payChecked.add(a.checkBoundPhone(r).id);
            return ApiServer.done("验证成功");
        });
        s.route("/Api/Safe/setPayPassword", a::setPayPassword);
        s.route("/Api/Safe/editPassword", SafeApi::editPassword);
        s.route("/Api/Safe/setSalesmanShow", a::setSalesmanShow);
        s.route("/Api/Safe/setSalesman", a::setSalesman);
    }

    /** tel must be the bound phone and code the one last sent to it. */
    private Store.User checkBoundPhone(ApiServer.Req r) {
        Store.User u = r.user();
        if (!r.p("tel").equals(u.tel)) {
            throw new ApiServer.Fail("400", "手机号与绑定手机号不一致");
        }
        String code = r.need("code", "请填写验证码");
        if (!store.useCode(u.tel, code)) {
            throw new ApiServer.Fail("400", "验证码错误");
        }
        return u;
    }

    private Object editTelNewCheck(ApiServer.Req r) {
        Store.User u = r.user();
        if (!telChecked.contains(u.id)) {
            throw new ApiServer.Fail("400", "请先验证原手机号");
        }
        String tel = r.need("tel", "请填写手机号");
        if (!tel.matches("1\\d{10}")) {
            throw new ApiServer.Fail("400", "手机号格式不正确");
        }
        if (tel.equals(u.tel)) {
            throw new ApiServer.Fail("400", "新手机号不能与原手机号相同");
        }
        if (store.byTel(tel) != null) {
            throw new ApiServer.Fail("400", "该手机号已被注册");
        }
        if (!store.useCode(tel, r.need("code", "请填写验证码"))) {
            throw new ApiServer.Fail("400", "验证码错误");
        }
        u.tel = tel;
        telChecked.remove(u.id);
        return ApiServer.done("手机号修改成功");
    }

    private Object setPayPassword(ApiServer.Req r) {
        Store.User u = r.user();
        if (!payChecked.contains(u.id)) {
            throw new ApiServer.Fail("400", "请先验证手机号");
        }
        String pass = r.p("user_paypass");
        if (!pass.matches("\\d{6}")) {
            throw new ApiServer.Fail("400", "请输入六位数字密码");
        }
        u.payPassword = pass;
        payChecked.remove(u.id);
        return ApiServer.done("支付密码设置成功");
    }

    /** The old password checked; answers a (non-null) data, which the screen waits for before closing. */
    private static Object editPassword(ApiServer.Req r) {
        Store.User u = r.user();
        String old = r.need("oldpassword", "请输入登录密码");
        String neu = r.need("newpassword", "新密码不能为空");
        if (!old.equals(u.password)) {
            throw new ApiServer.Fail("400", "原密码错误");
        }
        if (neu.equals(old)) {
            throw new ApiServer.Fail("400", "新密码不能与原密码一致");
        }
        u.password = neu;
        return ApiServer.ok("密码修改成功", "");
    }

    /** The salesmen; select "1" marks the one the user is bound to. */
    private Object setSalesmanShow(ApiServer.Req r) {
        Store.User u = r.user();
        List<Object> list = new ArrayList<>();
        for (Map<String, String> m : salesmen) {
            list.add(Util.map("salesman_id", m.get("salesman_id"), "salesman_name", m.get("salesman_name"),
                    "work_number", m.get("work_number"), "select", m.get("salesman_id").equals(u.salesmanId) ? "1" : "0"));
        }
        return ApiServer.ok(list);
    }

    private Object setSalesman(ApiServer.Req r) {
        Store.User u = r.user();
        if (u.realName.isEmpty()) {
            throw new ApiServer.Fail("400", "请先实名认证");
        }
        if (!u.salesmanId.isEmpty()) {
            throw new ApiServer.Fail("400", "业务员已绑定");
        }
        Map<String, String> m = Util.find(salesmen, "salesman_id", r.p("salesman_id"));
        if (m == null) {
            throw new ApiServer.Fail("400", "请选择业务员");
        }
        u.salesmanId = m.get("salesman_id");
        return ApiServer.done("绑定成功");
    }
}
