// Stand-in for the app's server (https://203.0.113.10:8080 in the code), which cannot be had: a small
// plain-JDK HTTP server doing the work of every path the app calls, on this machine. Quotes and the
// version info come from quotes.txt and version.json beside this file; users, feedback and
// reset-password requests are kept in memory. Answers are JSON {code, message, data}.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StubServer {
    /** Quotes per answer of gettodaylist. */
    static final int QUOTE_PAGE = 5;
    static final String APP_CONFIG = "{\"showhot\":\"1\",\"showEmail\":\"1\",\"shareurl\":\"https://example.com/xingacount\"}";

    private final HttpServer server;
    private final List<String> quotes;
    private final String versionInfo;
    /** user name -> {password as sent, uid} */
    private final Map<String, String[]> users = new HashMap<>();
    private final List<Map<String, String>> feedback = new ArrayList<>();
    private final List<String> resetEmails = new ArrayList<>();
    private int nextUid = 10001;

    private StubServer(int port) throws IOException {
        Path data = Paths.get(System.getProperty("user.dir"), "stubs", "stubserver");
        quotes = Files.readAllLines(data.resolve("quotes.txt"), StandardCharsets.UTF_8);
        quotes.removeIf(line -> line.trim().isEmpty());
        versionInfo = new String(Files.readAllBytes(data.resolve("version.json")), StandardCharsets.UTF_8).trim();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    /** Starts a server on the port (0 = a free one). */
    public static StubServer start(int port) {
        try {
            StubServer stub = new StubServer(port);
            stub.server.start();
            return stub;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Runs the server until the process ends; the port is the first argument, 8080 without one. */
    public static void main(String[] args) {
        StubServer stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stand-in server on http://127.0.0.1:" + stub.getPort());
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The feedback received, oldest first: maps with problem and relation. */
    public synchronized List<Map<String, String>> getFeedback() {
        return new ArrayList<>(feedback);
    }

    /** The e-mail addresses of the reset-password requests, oldest first (no mail is sent). */
    public synchronized List<String> getResetEmails() {
        return new ArrayList<>(resetEmails);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> p = new HashMap<>();
        readForm(exchange.getRequestURI().getRawQuery(), p);
        readForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), p);
        JsonObject answer;
        synchronized (this) {
            answer = answer(exchange.getRequestURI().getPath(), p);
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer.get("code").getAsInt() == 404 ? 404 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JsonObject answer(String path, Map<String, String> p) {
        switch (path) {
            case "/app-service/userlogin/register":
                return register(p.get("username"), p.get("password"));
            case "/app-service/userlogin/login":
                return login(p.get("username"), p.get("password"), p.containsKey("nickname"));
            case "/app-service/userlogin/resetPassword":
                return resetPassword(p.get("email"));
            case "/appservice-1.0.0/feedback/add":
                return addFeedback(p.get("problem"), p.get("relation"));
            case "/xingservice-1.0.0/chickbroth/gettodaylist":
                return todayList(p.get("date"), p.get("last"));
            case "/xingservice-1.0.0/update/getVersionInfo":
            case "/appservice/update/getVersionInfo":
                return result(200, "ok", versionInfo);
            case "/appservice-1.0.0/config/getAppConfig":
                return result(200, "ok", APP_CONFIG);
            default:
                return result(404, "no such path: " + path, null);
        }
    }

    private JsonObject register(String name, String password) {
        if (isEmpty(name) || isEmpty(password)) {
            return result(400, "用户名和密码不能为空", null);
        }
        if (users.containsKey(name)) {
            return result(409, "用户名已存在", null);
        }
        return result(200, "注册成功", newUser(name, password));
    }

    /** A third-party login (it carries a nickname) creates its user on first sight. */
    private JsonObject login(String name, String password, boolean thirdParty) {
        if (isEmpty(name) || isEmpty(password)) {
            return result(400, "用户名和密码不能为空", null);
        }
        if (!users.containsKey(name) && thirdParty) {
            newUser(name, password);
        }
        String[] user = users.get(name);
        if (user == null || !user[0].equals(password)) {
            return result(401, "用户名或密码错误", null);
        }
        return result(200, "登录成功", user[1]);
    }

    private String newUser(String name, String password) {
        String uid = String.valueOf(nextUid++);
        users.put(name, new String[]{password, uid});
        return uid;
    }

    private JsonObject resetPassword(String email) {
        if (isEmpty(email) || !email.contains("@")) {
            return result(400, "邮箱格式不正确", null);
        }
        resetEmails.add(email);
        return result(200, "已收到重置密码的请求", null);
    }

    private JsonObject addFeedback(String problem, String relation) {
        if (isEmpty(problem) || isEmpty(relation)) {
            return result(400, "反馈内容和联系方式不能为空", null);
        }
        Map<String, String> entry = new LinkedHashMap<>();
        entry.put("problem", problem);
        entry.put("relation", relation);
        feedback.add(entry);
        return result(200, "提交成功", null);
    }

    /** The quotes after id {@code last} (ids count from 1 in file order), QUOTE_PAGE at most. */
    private JsonObject todayList(String date, String last) {
        int after;
        try {
            after = isEmpty(last) ? 0 : Integer.parseInt(last);
        } catch (NumberFormatException e) {
            return result(400, "last 不是数字", null);
        }
        if (isEmpty(date)) {
            return result(400, "缺少日期", null);
        }
        JsonArray list = new JsonArray();
        for (int id = Math.max(after, 0) + 1; id <= quotes.size() && list.size() < QUOTE_PAGE; id++) {
            JsonObject quote = new JsonObject();
            quote.addProperty("id", id);
            quote.addProperty("title", quotes.get(id - 1));
            list.add(quote);
        }
        return result(200, "ok", list.toString());
    }

    private static JsonObject result(int code, String message, String data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.addProperty("data", data);
        return o;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static void readForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }
}
