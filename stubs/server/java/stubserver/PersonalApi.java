/*
 * API stand-in: the "my" tab and the profile (/Api/Personal/index, userInfo, userInfoEdit,
 * realName). A photo is kept as the key the Qiniu stand-in was given and answered as a URL under
 * Util.IMAGE_DOMAIN; an unset photo or birthday answers "null", as the profile screen expects.
 */
package stubserver;

final class PersonalApi {

    private PersonalApi() {
    }

    static void register(ApiServer s) {
        s.route("/Api/Personal/index", r -> {
            Store.User u = r.user();
            return ApiServer.ok(Util.map("user_photo", Util.imageUrl(u.photo), "user_nickname", u.nickname,
                    "salesman_name", salesmanName(u, "未绑定")));
        });
        s.route("/Api/Personal/userInfo", r -> {
            Store.User u = r.user();
            return ApiServer.ok(Util.map("user_photo", u.photo.isEmpty() ? "null" : Util.imageUrl(u.photo),
                    "user_nickname", u.nickname, "user_birth", u.birth.isEmpty() ? "null" : u.birth,
                    "user_sex", u.sex, "user_tel", u.tel));
        });
        s.route("/Api/Personal/userInfoEdit", PersonalApi::userInfoEdit);
        s.route("/Api/Personal/realName", PersonalApi::realName);
    }

    /** Changes whichever of user_nickname, user_sex ("1" 男, "2" 女), user_photo (upload key), user_birth (yyyy-MM-dd) was sent. */
    private static Object userInfoEdit(ApiServer.Req r) {
        Store.User u = r.user();
        boolean any = false;
        if (r.fields.containsKey("user_nickname")) {
            String n = r.need("user_nickname", "昵称不能为空");
            if (n.length() > 20) {
                throw new ApiServer.Fail("400", "昵称不能超过20个字");
            }
            u.nickname = n;
            any = true;
        }
        if (r.fields.containsKey("user_sex")) {
            if (!r.p("user_sex").matches("[12]")) {
                throw new ApiServer.Fail("400", "请选择性别");
            }
            u.sex = r.p("user_sex");
            any = true;
        }
        if (r.fields.containsKey("user_photo")) {
            u.photo = r.need("user_photo", "头像上传失败");
            any = true;
        }
        if (r.fields.containsKey("user_birth")) {
            if (!r.p("user_birth").matches("\\d{4}-\\d{2}-\\d{2}")) {
                throw new ApiServer.Fail("400", "请选择出生日期");
            }
            u.birth = r.p("user_birth");
            any = true;
        }
        if (!any) {
            throw new ApiServer.Fail("400", "没有要修改的内容");
        }
        return ApiServer.done("修改成功");
    }

    /** Real-name verification: a Chinese name and an ID number (18 characters, or 15 digits); once only. */
    private static Object realName(ApiServer.Req r) {
        Store.User u = r.user();
        if (!u.realName.isEmpty()) {
            throw new ApiServer.Fail("400", "已通过认证");
        }
        String name = r.need("user_name", "请填写姓名");
        String card = r.need("user_cardid", "请填写身份证号").toUpperCase();
        if (!name.matches("[\\u4e00-\\u9fa5·]{2,15}")) {
            throw new ApiServer.Fail("400", "请填写正确有效个人姓名");
        }
        if (!card.matches("\\d{17}[0-9X]|\\d{15}")) {
            throw new ApiServer.Fail("400", "请填写正确有效身份证");
        }
        u.realName = name;
        u.cardId = card;
        return ApiServer.done("认证成功");
    }

    /** The name of the user's salesman, or none. */
    static String salesmanName(Store.User u, String none) {
        if (u.salesmanId.isEmpty()) {
            return none;
        }
        java.util.Map<String, String> m = Util.find(Util.seedList("salesmen"), "salesman_id", u.salesmanId);
        return m == null ? none : m.get("salesman_name");
    }
}
