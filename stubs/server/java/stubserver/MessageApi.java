/*
 * API stand-in: messages and settings (/Api/Personal/messageList, messageDetial, opinionSubmit,
 * problemList, getPrizeList). Seed data: data/problems.json (FAQ: each answer is an agreement page
 * of its own eid), data/prizes.json (the prize records of the seed users, by phone).
 */
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class MessageApi {

    /** A feedback the user sent. */
    static final class Opinion {
        final String userId;
        final String content;
        final String contact;
        final long time = Util.now();

        Opinion(String userId, String content, String contact) {
            this.userId = userId;
            this.content = content;
            this.contact = contact;
        }
    }

    /** Where the FAQ answers are said to live; the app loads the_url in a WebView as written (the API-host setting does not apply). */
    private static final String AGREEMENT_URL = "http://api.woqukaiche.example/Api/Agreement/agreement?eid=";

    private final Store store;
    private final List<Map<String, String>> problems = Util.seedList("problems");
    private final List<Map<String, String>> prizes = Util.seedList("prizes");
    final List<Opinion> opinions = new ArrayList<>();

    private MessageApi(Store store) {
        this.store = store;
        for (Map<String, String> p : prizes) {
            p.put("user_id", store.byTel(p.get("tel")).id);
        }
    }

    static void register(ApiServer s) {
        MessageApi a = new MessageApi(s.store);
        s.route("/Api/Personal/messageList", a::messageList);
        s.route("/Api/Personal/messageDetial", a::messageDetial);
        s.route("/Api/Personal/opinionSubmit", a::opinionSubmit);
        s.route("/Api/Personal/problemList", r -> {
            r.user();
            List<Object> rows = new ArrayList<>();
            for (Map<String, String> p : a.problems) {
                rows.add(Util.map("title", p.get("title"), "the_url", AGREEMENT_URL + p.get("eid")));
            }
            return ApiServer.ok(rows);
        });
        s.route("/Api/Personal/getPrizeList", r -> {
            Store.User u = r.user();
            List<Object> rows = new ArrayList<>();
            for (Map<String, String> p : a.prizes) {
                if (p.get("user_id").equals(u.id)) {
                    rows.add(Util.map("name", p.get("name"), "time", p.get("time"), "is_take", p.get("is_take"), "prize", p.get("prize")));
                }
            }
            return ApiServer.ok(rows);
        });
    }

    /**
     * All the user's messages (the screen sends no type), newest first, grouped by day:
     * [{time:"yyyy-MM-dd", content:[{message_id, title, message_content}]}].
     */
    private Object messageList(ApiServer.Req r) {
        Store.User u = r.user();
        Map<String, List<Object>> days = new LinkedHashMap<>();
        for (int i = store.messages.size() - 1; i >= 0; i--) {
            Store.Message m = store.messages.get(i);
            if (m.userId.equals(u.id)) {
                days.computeIfAbsent(Util.date(m.time, "yyyy-MM-dd"), k -> new ArrayList<>())
                        .add(Util.map("message_id", m.id, "title", m.title, "message_content", m.content));
            }
        }
        List<Object> groups = new ArrayList<>();
        for (Map.Entry<String, List<Object>> e : days.entrySet()) {
            groups.add(Util.map("time", e.getKey(), "content", e.getValue()));
        }
        return ApiServer.ok(groups);
    }

    /** One message (message_time: seconds since 1970); reading marks it read. */
    private Object messageDetial(ApiServer.Req r) {
        Store.User u = r.user();
        for (Store.Message m : store.messages) {
            if (m.id.equals(r.p("message_id")) && m.userId.equals(u.id)) {
                m.read = true;
                return ApiServer.ok(Util.map("title", m.title, "message_content", m.content, "message_time", String.valueOf(m.time)));
            }
        }
        throw new ApiServer.Fail("400", "消息不存在");
    }

    private Object opinionSubmit(ApiServer.Req r) {
        Store.User u = r.user();
        String content = r.need("content", "请填写反馈内容");
        if (content.length() > 500) {
            throw new ApiServer.Fail("400", "反馈内容不能超过500字");
        }
        opinions.add(new Opinion(u.id, content, r.p("contact_way").trim()));
        return ApiServer.done("提交成功，感谢您的反馈");
    }
}
