/*
 * API stand-in: accounts (/Api/Public/*): SMS codes, register, logins, forgotten password, logout;
 * also /Api/Personal/setNewPass and /Api/Rescue/addUserAlias. Registering gives the new user the
 * gift vouchers and wash coupons; the seed users come from data/users.json (loaded by Biz).
 */
package stubserver;

import java.util.Map;

final class PublicApi {

    private PublicApi() {
    }

    static void register(ApiServer s) {
        Biz biz = s.biz;

        s.route("/Api/Public/registerCode", r -> {
            r.store.sendCode(r.need("tel", "请输入手机号"));
            return ApiServer.done("验证码已发送");
        });

        // RegisterBean: data {user_id, user_token, first_login, is_store}
        s.route("/Api/Public/register", r -> {
            String tel = phone(r);
            if (r.store.byTel(tel) != null) {
                throw new ApiServer.Fail("400", "手机号已注册");
            }
            String password = r.p("password");
            if (password.length() < 6 || password.length() > 16) {
                throw new ApiServer.Fail("400", "请按要求设定密码");
            }
            code(r, tel);
            Store.User u = r.store.addUser(tel, password);
            biz.giveGifts(u);
            return ApiServer.ok("注册成功", login(biz, u));
        });

        s.route("/Api/Public/passLogin", r -> {
            Store.User u = registered(r);
            if (!u.password.equals(r.p("password"))) {
                throw new ApiServer.Fail("400", "密码错误");
            }
            return ApiServer.ok("登录成功", login(biz, u));
        });

        // CodeLoginBean: data {user_id, user_token, first_login, is_store}
        s.route("/Api/Public/codeLogin", r -> {
            Store.User u = registered(r);
            code(r, u.tel);
            return ApiServer.ok("登录成功", login(biz, u));
        });

        // CodeLoginBean: ForgetPassActivity hands user_id and user_token to SetNewPassActivity
        s.route("/Api/Public/findPassCodeCheck", r -> {
            Store.User u = registered(r);
            code(r, u.tel);
            r.store.login(u);
            return ApiServer.ok("验证成功", Util.map("user_id", u.id, "user_token", u.token));
        });

        s.route("/Api/Personal/setNewPass", r -> {
            Store.User u = r.user();
            String password = r.p("password");
            if (password.length() < 6 || password.length() > 16) {
                throw new ApiServer.Fail("400", "请按要求设定密码");
            }
            u.password = password;
            return ApiServer.done("密码设置成功");
        });

        s.route("/Api/Rescue/addUserAlias", r -> {
            Store.User u = r.user();
            u.alias = r.p("registrationID");
            return ApiServer.done("登录成功");
        });

        s.route("/Api/Public/userLogout", r -> {
            Store.User u = r.user();
            u.token = null;
            return ApiServer.done("已退出登录");
        });
    }

    /** A new token for the user and the login answer's data. */
    private static Map<String, Object> login(Biz biz, Store.User u) {
        biz.store.login(u);
        String first = u.firstLogin ? "1" : "0";
        u.firstLogin = false;
        // is_store: "2" a shop's owner, "1" none (the "my" tab hides its shop entry on "1")
        return Util.map("user_id", u.id, "user_token", u.token, "first_login", first,
                "is_store", biz.shopOf(u) == null ? "1" : "2");
    }

    private static String phone(ApiServer.Req r) {
        String tel = r.p("tel").trim();
        if (!tel.matches("1\\d{10}")) {
            throw new ApiServer.Fail("400", "请填写正确有效的手机号");
        }
        return tel;
    }

    private static Store.User registered(ApiServer.Req r) {
        Store.User u = r.store.byTel(phone(r));
        if (u == null) {
            throw new ApiServer.Fail("400", "该手机号未注册");
        }
        return u;
    }

    /** Uses up the code sent to tel; "400" when it is not that code. */
    static void code(ApiServer.Req r, String tel) {
        if (r.p("code").trim().isEmpty()) {
            throw new ApiServer.Fail("400", "请填写验证码");
        }
        if (!r.store.useCode(tel, r.p("code").trim())) {
            throw new ApiServer.Fail("400", "验证码错误");
        }
    }
}
