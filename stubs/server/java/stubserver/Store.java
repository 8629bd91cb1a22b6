/*
 * The API stand-in's state, in memory: users and their tokens, the SMS codes it "sent", the
 * messages it wrote to users and the pushes it would have sent to their aliases; the areas keep
 * their own records beside it. Seed data is read from stubs/server/data (or -Dstubserver.data).
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Store {

    /** One account. */
    public static class User {
        public final String id;
        public String tel;
        public String password;
        public String payPassword = "";
        public String token;
        public String nickname;
        public String photo = "";
        public String sex = "0";
        public String birth = "";
        public String realName = "";
        public String cardId = "";
        public String salesmanId = "";
        public String alias = "";
        /** The rescue team the user belongs to; "" = not a member (Index/index's isRescue "0"). */
        public String rescueTeamId = "";
        public boolean firstLogin = true;
        public BigDecimal balance = BigDecimal.ZERO;

        User(String id, String tel, String password) {
            this.id = id;
            this.tel = tel;
            this.password = password;
            this.nickname = "用户" + tel.substring(Math.max(0, tel.length() - 4));
        }
    }

    /** A message written to a user (the app's message list). */
    public static class Message {
        public final String id;
        public final String userId;
        public final String type;
        public final String title;
        public final String content;
        public final long time = System.currentTimeMillis() / 1000;
        public boolean read;

        Message(String id, String userId, String type, String title, String content) {
            this.id = id;
            this.userId = userId;
            this.type = type;
            this.title = title;
            this.content = content;
        }
    }

    /** A line of a user's balance records (the wallet's list): money in (+) or out (-). */
    public static class Record {
        public final String id;
        public final String userId;
        public final String title;
        public final BigDecimal money;
        public final long time = System.currentTimeMillis() / 1000;

        Record(String id, String userId, String title, BigDecimal money) {
            this.id = id;
            this.userId = userId;
            this.title = title;
            this.money = money;
        }
    }

    /** A push the server would have sent through JPush to a user's alias. */
    public static class Push {
        public final String alias;
        public final String message;
        public final Map<String, String> extras;

        Push(String alias, String message, Map<String, String> extras) {
            this.alias = alias;
            this.message = message;
            this.extras = extras;
        }
    }

    private final SecureRandom random = new SecureRandom();
    private int nextId = 1;
    public final Map<String, User> users = new LinkedHashMap<>();
    public final Map<String, String> codes = new HashMap<>();
    public final List<Message> messages = new ArrayList<>();
    public final List<Push> pushes = new ArrayList<>();
    public final List<Record> records = new ArrayList<>();
    /** The last application to join a rescue team, per user id (its address fills the next form). */
    public final Map<String, Map<String, String>> applications = new HashMap<>();

    /** A new id, unique across all records of the store. */
    public synchronized String newId() {
        return String.valueOf(nextId++);
    }

    public User byTel(String tel) {
        for (User u : users.values()) {
            if (u.tel.equals(tel)) {
                return u;
            }
        }
        return null;
    }

    public User addUser(String tel, String password) {
        User u = new User(newId(), tel, password);
        users.put(u.id, u);
        return u;
    }

    /** Gives the user a new token (a login) and returns it. */
    public String login(User u) {
        u.token = hex(16);
        return u.token;
    }

    /** "Sends" a random six-digit code to the phone: the SMS gateway's stand-in prints it. */
    public String sendCode(String tel) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(tel, code);
        System.out.println("[sms] code for " + tel + ": " + code);
        return code;
    }

    /** Whether code is the one last sent to tel; a good code is used up. */
    public boolean useCode(String tel, String code) {
        if (code == null || code.isEmpty() || !code.equals(codes.get(tel))) {
            return false;
        }
        codes.remove(tel);
        return true;
    }

    public Message addMessage(String userId, String type, String title, String content) {
        Message m = new Message(newId(), userId, type, title, content);
        messages.add(m);
        return m;
    }

    /** Moves the user's balance by money (negative: out) and writes the record. */
    public Record addRecord(User u, String title, BigDecimal money) {
        u.balance = u.balance.add(money);
        Record r = new Record(newId(), u.id, title, money);
        records.add(r);
        return r;
    }

    /** Records the push that JPush would deliver to the user's alias. */
    public void push(User to, String message, Map<String, String> extras) {
        pushes.add(new Push(to.alias, message, extras));
        System.out.println("[push] to " + to.alias + ": " + message + " " + extras);
    }

    /** Reads stubs/server/data/NAME.json. */
    public static JsonElement seed(String name) {
        String dir = System.getProperty("stubserver.data", "stubs/server/data");
        try {
            return JsonParser.parseString(new String(Files.readAllBytes(Paths.get(dir, name + ".json")), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private String hex(int bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes; i++) {
            sb.append(String.format("%02x", random.nextInt(256)));
        }
        return sb.toString();
    }
}
