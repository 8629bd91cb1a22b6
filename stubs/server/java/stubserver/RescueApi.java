/*
 * API stand-in: road rescue (/Api/Rescue/*).
 * A request moves from waiting ("1") to accepted ("2") to over, or is cancelled: by its requester
 * (then gone), or by the team member who took it (then it waits again). Only rescue-team members
 * see and take requests; a user has one open request at a time. Each step records the JPush
 * message the other side's app gets ("acceptRescue", "over", "cancle" to the requester, "kehu" to
 * the member) with extras rescue_id, name, tel, distance, and writes that user a message.
 * Teams are seed data (data/rescue_teams.json); an application to join is approved at once (the
 * stand-in plays the reviewer), so the applicant is a member from then on.
 */
package stubserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class RescueApi {

    /** One request for rescue. */
    static final class Rescue {
        final String id;
        final String userId;
        final String tel;
        final String latitude;
        final String longitude;
        final String place;
        final String descript;
        final String type;
        final long createdAt = Util.now();
        /** When it (last) started waiting for a member: a member's cancel starts the wait again. */
        long waitingSince = createdAt;
        /** "wait", "accepted", "over" or "cancelled" (by the requester). */
        String status = "wait";
        /** The member who has it now (accepted) or finished it. */
        Attempt current;
        final List<Attempt> attempts = new ArrayList<>();
        long endedAt;
        String overImg = "";
        String star = "";

        Rescue(String id, String userId, String tel, String latitude, String longitude, String place, String descript, String type) {
            this.id = id;
            this.userId = userId;
            this.tel = tel;
            this.latitude = latitude;
            this.longitude = longitude;
            this.place = place;
            this.descript = descript;
            this.type = type;
        }

        boolean open() {
            return status.equals("wait") || status.equals("accepted");
        }
    }

    /** One member's taking of a request. */
    static final class Attempt {
        final String helperId;
        final String distance;
        final long acceptedAt = Util.now();
        long endedAt;
        /** As the member's history shows it: "" open, "0" finished, "1" the requester cancelled, "2" the member cancelled. */
        String outcome = "";

        Attempt(String helperId, String distance) {
            this.helperId = helperId;
            this.distance = distance;
        }
    }

    private final Store store;
    private final List<Map<String, String>> teams = Util.seedList("rescue_teams");
    private final Map<String, Rescue> rescues = new HashMap<>();
    /** In order of creation. */
    private final List<Rescue> order = new ArrayList<>();

    private RescueApi(Store store) {
        this.store = store;
    }

    static void register(ApiServer s) {
        RescueApi a = new RescueApi(s.store);
        s.route("/Api/Rescue/rescueIndex", a::rescueIndex);
        s.route("/Api/Rescue/requestRescue", a::requestRescue);
        s.route("/Api/Rescue/cancelRescue", a::cancelRescue);
        s.route("/Api/Rescue/needRescueList", a::needRescueList);
        s.route("/Api/Rescue/needRescueDetail", a::needRescueDetail);
        s.route("/Api/Rescue/acceptRescue", a::acceptRescue);
        s.route("/Api/Rescue/overRescue", a::overRescue);
        s.route("/Api/Rescue/teamCancelRescue", a::teamCancelRescue);
        s.route("/Api/Rescue/evaluateRescue", a::evaluateRescue);
        s.route("/Api/Rescue/myRequestRescueList", a::myRequestRescueList);
        s.route("/Api/Rescue/helperRescueList", a::helperRescueList);
        s.route("/Api/Rescue/allRescueTeam", a::allRescueTeam);
        s.route("/Api/Rescue/addToRescueTeam", a::addToRescueTeam);
    }

    // ---- requester side ----

    /** RescueActivity's state: isExist "0" none, "1" waiting (r_time: seconds waited), "2" accepted (distance, tel of the member). */
    private Object rescueIndex(ApiServer.Req r) {
        Store.User u = r.user();
        Rescue x = openOf(u);
        if (x == null) {
            return ApiServer.ok(Util.map("isExist", "0", "rescue_id", "", "r_time", 0, "distance", "", "tel", ""));
        }
        if (x.status.equals("wait")) {
            return ApiServer.ok(Util.map("isExist", "1", "rescue_id", x.id, "r_time", Util.now() - x.waitingSince, "distance", "", "tel", ""));
        }
        Store.User h = store.users.get(x.current.helperId);
        return ApiServer.ok(Util.map("isExist", "2", "rescue_id", x.id, "r_time", Util.now() - x.createdAt,
                "distance", x.current.distance, "tel", h.tel));
    }

    private Object requestRescue(ApiServer.Req r) {
        Store.User u = r.user();
        String tel = r.need("user_tel", "请填写联系电话");
        if (!tel.matches("1\\d{10}")) {
            throw new ApiServer.Fail("400", "请填写正确的手机号");
        }
        String type = r.need("rescue_type", "请选择救援类型");
        String descript = r.need("info_descript", "请填写故障描述");
        String place = r.need("user_place", "请先定位");
        if (openOf(u) != null) {
            throw new ApiServer.Fail("400", "您已有进行中的救援");
        }
        Rescue x = new Rescue(store.newId(), u.id, tel, r.p("latitude"), r.p("longitude"), place, descript, type);
        rescues.put(x.id, x);
        order.add(x);
        return ApiServer.done("救援请求已发出，正在为您匹配救援队员");
    }

    /** The requester cancels: the request ends; a member who had taken it gets "kehu". */
    private Object cancelRescue(ApiServer.Req r) {
        Store.User u = r.user();
        Rescue x = rescues.get(r.p("rescue_id"));
        if (x == null || !x.userId.equals(u.id)) {
            throw new ApiServer.Fail("400", "救援不存在");
        }
        if (!x.open()) {
            throw new ApiServer.Fail("400", "该救援已结束");
        }
        if (x.status.equals("accepted")) {
            Attempt a = x.current;
            a.outcome = "1";
            a.endedAt = Util.now();
            Store.User h = store.users.get(a.helperId);
            store.push(h, "kehu", extras(x, Util.name(u), x.tel, a.distance));
            store.addMessage(h.id, "2", "救援已取消", "车主已取消救援（" + x.place + "）。");
        }
        x.status = "cancelled";
        x.endedAt = Util.now();
        return ApiServer.done("已取消救援");
    }

    private Object evaluateRescue(ApiServer.Req r) {
        Store.User u = r.user();
        Rescue x = rescues.get(r.p("rescue_id"));
        if (x == null || !x.userId.equals(u.id)) {
            throw new ApiServer.Fail("400", "救援不存在");
        }
        if (!x.status.equals("over")) {
            throw new ApiServer.Fail("400", "救援完成后才能评价");
        }
        if (!x.star.isEmpty()) {
            throw new ApiServer.Fail("400", "您已评价过了");
        }
        String star = r.p("star_num");
        if (!star.matches("[1-5]")) {
            throw new ApiServer.Fail("400", "请选择评分");
        }
        x.star = star;
        return ApiServer.done("评价成功");
    }

    /**
     * The requester's records, newest first: each ended request ("0" finished, "1" you cancelled)
     * and each time a member dropped it ("2" the other side cancelled). Open requests are not listed.
     */
    private Object myRequestRescueList(ApiServer.Req r) {
        Store.User u = r.user();
        List<Object> rows = new ArrayList<>();
        for (int i = order.size() - 1; i >= 0; i--) {
            Rescue x = order.get(i);
            if (!x.userId.equals(u.id)) {
                continue;
            }
            if (x.status.equals("over")) {
                rows.add(requesterRow(x, x.current, "0", x.star.isEmpty() ? "0" : "1", x.endedAt - x.createdAt));
            } else if (x.status.equals("cancelled")) {
                Attempt last = x.current != null && x.current.outcome.equals("1") ? x.current : null;
                rows.add(requesterRow(x, last, "1", "2", x.endedAt - x.createdAt));
            }
            for (int j = x.attempts.size() - 1; j >= 0; j--) {
                Attempt a = x.attempts.get(j);
                if (a.outcome.equals("2")) {
                    rows.add(requesterRow(x, a, "2", "2", a.endedAt - a.acceptedAt));
                }
            }
        }
        return ApiServer.ok(rows);
    }

    private Map<String, Object> requesterRow(Rescue x, Attempt a, String isCancel, String isPingjia, long seconds) {
        return Util.map("is_cancel", isCancel, "h_is_cancel", isCancel.equals("2") ? "1" : "0", "rescue_id", x.id,
                "user_place", x.place, "r_time", Util.date(x.createdAt, "yyyy-MM-dd HH:mm"), "is_pingjia", isPingjia,
                "rescue_type", x.type, "h_user_name", a == null ? "暂无" : Util.name(store.users.get(a.helperId)),
                "rescue_time", Util.duration(seconds));
    }

    // ---- member side ----

    /** Waiting requests of others (is_rescue "0") and the ones this member has taken and not ended ("1"), newest first. */
    private Object needRescueList(ApiServer.Req r) {
        Store.User u = member(r);
        List<Object> rows = new ArrayList<>();
        for (int i = order.size() - 1; i >= 0; i--) {
            Rescue x = order.get(i);
            boolean waiting = x.status.equals("wait") && !x.userId.equals(u.id);
            boolean mine = x.status.equals("accepted") && x.current.helperId.equals(u.id);
            if (waiting || mine) {
                rows.add(Util.map("rescue_id", x.id, "user_place", x.place, "rescue_type", x.type,
                        "info_descript", x.descript, "is_rescue", mine ? "1" : "0", "r_time", Util.date(x.createdAt, "yyyy-MM-dd HH:mm")));
            }
        }
        return ApiServer.ok(rows);
    }

    private Object needRescueDetail(ApiServer.Req r) {
        Store.User u = member(r);
        Rescue x = visible(u, r.p("rescue_id"));
        return ApiServer.ok(Util.map("r_time", Util.date(x.createdAt, "yyyy-MM-dd HH:mm"), "user_place", x.place, "rescue_type", x.type,
                "info_descript", x.descript, "distance", distance(r.p("user_latitude"), r.p("user_longitude"), x),
                "longitude", x.longitude, "latitude", x.latitude, "r_user_tel", x.tel));
    }

    /** A member takes a waiting request; the requester gets "acceptRescue" with the member's name, tel and distance. */
    private Object acceptRescue(ApiServer.Req r) {
        Store.User u = member(r);
        Rescue x = visible(u, r.p("rescue_id"));
        if (!x.status.equals("wait")) {
            throw new ApiServer.Fail("400", "您已接单");
        }
        for (Rescue o : order) {
            if (o.status.equals("accepted") && o.current.helperId.equals(u.id)) {
                throw new ApiServer.Fail("400", "您还有未完成的救援任务");
            }
        }
        String distance = r.p("distance").trim().isEmpty() ? "未知" : r.p("distance").trim();
        Attempt a = new Attempt(u.id, distance);
        x.attempts.add(a);
        x.current = a;
        x.status = "accepted";
        Store.User req = store.users.get(x.userId);
        store.push(req, "acceptRescue", extras(x, Util.name(u), u.tel, distance));
        store.addMessage(req.id, "2", "救援已接单", "救援队员" + Util.name(u) + "已接单，正在赶往" + x.place + "，联系电话" + u.tel + "。");
        return ApiServer.done("接单成功");
    }

    /** The member finishes with a photo (its upload key); the requester gets "over" with the member's name. */
    private Object overRescue(ApiServer.Req r) {
        Store.User u = member(r);
        Rescue x = taken(u, r.p("rescue_id"));
        String img = r.need("over_img", "请上传救援照片");
        x.overImg = Util.imageUrl(img);
        x.status = "over";
        x.endedAt = Util.now();
        x.current.outcome = "0";
        x.current.endedAt = x.endedAt;
        Store.User req = store.users.get(x.userId);
        store.push(req, "over", extras(x, Util.name(u), u.tel, x.current.distance));
        store.addMessage(req.id, "2", "救援已完成", "救援队员" + Util.name(u) + "已完成救援，欢迎评价。");
        return ApiServer.done("救援已完成");
    }

    /** The member drops a taken request: it waits for a member again; the requester gets "cancle". */
    private Object teamCancelRescue(ApiServer.Req r) {
        Store.User u = member(r);
        Rescue x = taken(u, r.p("rescue_id"));
        Attempt a = x.current;
        a.outcome = "2";
        a.endedAt = Util.now();
        x.current = null;
        x.status = "wait";
        x.waitingSince = Util.now();
        Store.User req = store.users.get(x.userId);
        store.push(req, "cancle", extras(x, Util.name(u), u.tel, a.distance));
        store.addMessage(req.id, "2", "救援队员已取消", "救援队员" + Util.name(u) + "取消了救援，正在为您重新匹配。");
        return ApiServer.done("已取消救援");
    }

    /** The member's history, newest first: "0" finished, "1" the requester cancelled, "2" you cancelled. */
    private Object helperRescueList(ApiServer.Req r) {
        Store.User u = member(r);
        List<Object> rows = new ArrayList<>();
        for (int i = order.size() - 1; i >= 0; i--) {
            Rescue x = order.get(i);
            for (int j = x.attempts.size() - 1; j >= 0; j--) {
                Attempt a = x.attempts.get(j);
                if (a.helperId.equals(u.id) && !a.outcome.isEmpty()) {
                    rows.add(Util.map("is_cancel", a.outcome, "h_is_cancel", a.outcome.equals("2") ? "1" : "0",
                            "user_place", x.place, "h_time", Util.date(a.acceptedAt, "yyyy-MM-dd HH:mm"), "rescue_type", x.type,
                            "rescue_time", Util.duration(a.endedAt - a.acceptedAt)));
                }
            }
        }
        return ApiServer.ok(rows);
    }

    // ---- teams ----

    /** The join form: the teams, and what the profile already holds (user_sex "0" unset, "1" 男, "2" 女). */
    private Object allRescueTeam(ApiServer.Req r) {
        Store.User u = r.user();
        List<Object> list = new ArrayList<>();
        for (Map<String, String> t : teams) {
            list.add(Util.map("team_id", t.get("team_id"), "team_name", t.get("team_name")));
        }
        Map<String, String> app = store.applications.get(u.id);
        Map<String, Object> user = Util.map("user_name", u.realName, "user_tel", u.tel, "user_cardid", u.cardId,
                "user_sex", u.sex, "user_add", app == null ? "" : app.get("user_add"));
        return ApiServer.ok(Util.map("team", list, "user", user));
    }

    private Object addToRescueTeam(ApiServer.Req r) {
        Store.User u = r.user();
        if (!u.rescueTeamId.isEmpty()) {
            throw new ApiServer.Fail("400", "您已是救援队员");
        }
        Map<String, String> team = Util.find(teams, "team_id", r.p("team_id"));
        if (team == null) {
            throw new ApiServer.Fail("400", "请选择救援队");
        }
        Map<String, String> app = new HashMap<>();
        String[][] fields = {{"user_name", "请填写姓名"}, {"user_cardid", "请填写正确有效身份证"}, {"user_tel", "请填写正确有效的手机号"},
                {"user_sex", "请设置性别"}, {"user_add", "请填写地址"}, {"carcardstyle", "请选择驾照类型"}, {"car_type", "请选择车辆类型"},
                {"rescue_tool", "请选择救援工具"}, {"carnumber", "请填写正确有效车牌号"}, {"self_descript", "请填写个人简述"}};
        for (String[] f : fields) {
            app.put(f[0], r.need(f[0], f[1]));
        }
        if (!app.get("user_tel").matches("1\\d{10}")) {
            throw new ApiServer.Fail("400", "请填写正确有效的手机号");
        }
        app.put("team_id", team.get("team_id"));
        store.applications.put(u.id, app);
        u.rescueTeamId = team.get("team_id");
        store.addMessage(u.id, "2", "入队申请已通过", "您已加入" + team.get("team_name") + "，可以在救援列表中接单了。");
        return ApiServer.done("提交成功，请等待审核");
    }

    // ---- helpers ----

    private Rescue openOf(Store.User u) {
        for (Rescue x : order) {
            if (x.userId.equals(u.id) && x.open()) {
                return x;
            }
        }
        return null;
    }

    /** The user, who must be a rescue-team member ("400" otherwise). */
    private Store.User member(ApiServer.Req r) {
        Store.User u = r.user();
        if (u.rescueTeamId.isEmpty()) {
            throw new ApiServer.Fail("400", "您还不是救援队员");
        }
        return u;
    }

    /** A request the member may see: waiting (not their own) or taken by them. */
    private Rescue visible(Store.User u, String id) {
        Rescue x = rescues.get(id);
        if (x == null) {
            throw new ApiServer.Fail("400", "救援不存在");
        }
        if (x.userId.equals(u.id)) {
            throw new ApiServer.Fail("400", "不能接自己发起的救援");
        }
        if (x.status.equals("cancelled")) {
            throw new ApiServer.Fail("400", "对方已取消救援");
        }
        if (x.status.equals("over")) {
            throw new ApiServer.Fail("400", "该救援已结束");
        }
        if (x.status.equals("accepted") && !x.current.helperId.equals(u.id)) {
            throw new ApiServer.Fail("400", "该救援已被其他队员接单");
        }
        return x;
    }

    /** A request this member has taken and not ended. */
    private Rescue taken(Store.User u, String id) {
        Rescue x = visible(u, id);
        if (!x.status.equals("accepted")) {
            throw new ApiServer.Fail("400", "您还没有接单");
        }
        return x;
    }

    private static Map<String, String> extras(Rescue x, String name, String tel, String distance) {
        Map<String, String> m = new java.util.LinkedHashMap<>();
        m.put("rescue_id", x.id);
        m.put("name", name);
        m.put("tel", tel);
        m.put("distance", distance);
        return m;
    }

    /** The straight-line distance from the member's position to the request, "3.2km" ("未知" without positions). */
    static String distance(String lat, String lon, Rescue x) {
        try {
            double metres = WashApi.distance(Double.parseDouble(lat), Double.parseDouble(lon), x.latitude, x.longitude);
            return String.format("%.1fkm", metres / 1000);
        } catch (NumberFormatException e) {
            return "未知";
        }
    }
}
