// Stand-in for the app's account server (the four endpoints of app.api.VpnApi), which can't be had here:
// a small HTTP server on 127.0.0.1 that keeps accounts and their OpenVPN profiles in memory.
package accountserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

/**
 * Signs accounts in, creates them, and builds each account's OpenVPN profile from the VPN server
 * address it was given.
 */
public class AccountServer {
    private final HttpServer server;
    private final Gson gson = new Gson();
    private final Map<String, Map<String, Object>> users = new LinkedHashMap<>();
    private final Map<String, String> passwords = new HashMap<>();
    private final Map<String, List<Map<String, Object>>> profiles = new HashMap<>();
    /** The request lines it has served, as a server's access log keeps them. */
    public final List<String> requestLines = new CopyOnWriteArrayList<>();
    private String vpnHost;
    private int vpnPort;
    private int profileCount;

    public AccountServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        route("/authopenvpn.php", "POST", this::login);
        route("/usercreateopenvpn.php", "POST", this::createUser);
        route("/createkeystore_openvpn.php", "POST", this::createKeystore);
        route("/keystore_openvpn.php", "GET", this::keystore);
        server.start();
    }

    /** The VPN server that new profiles point at; without one, profiles come back empty. */
    public void setVpnServer(String host, int port) {
        vpnHost = host;
        vpnPort = port;
    }

    public void stop() {
        server.stop(0);
    }

    private void route(String path, String method, Function<Map<String, String>, Object> handler) {
        server.createContext(path, exchange -> {
            try {
                requestLines.add(exchange.getRequestMethod() + " " + exchange.getRequestURI());
                if (!exchange.getRequestMethod().equals(method)) {
                    send(exchange, 405, result("error", "Method not allowed"));
                } else {
                    Object answer = handler.apply(query(exchange));
                    send(exchange, answer == null ? 404 : 200, answer == null ? result("error", "Unknown account") : answer);
                }
            } finally {
                exchange.close();
            }
        });
    }

    private synchronized Object login(Map<String, String> query) {
        String email = query.getOrDefault("email", "");
        boolean known = users.containsKey(email) && passwords.get(email).equals(query.get("password"));
        Map<String, Object> answer = result(known ? "success" : "error", known ? "Signed in" : "Wrong e-mail or password");
        answer.put("user", users.get(email));
        return answer;
    }

    private synchronized Object createUser(Map<String, String> query) {
        String email = query.getOrDefault("email", "");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return result("error", "Invalid e-mail address");
        }
        if (users.containsKey(email)) {
            return result("error", "The account already exists");
        }
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("id", users.size() + 1);
        user.put("email", email);
        user.put("firstname", query.get("firstname"));
        user.put("lastname", query.get("lastname"));
        user.put("country", query.get("country"));
        user.put("mobile", query.get("mobile"));
        user.put("mobileid", query.get("mobileid"));
        user.put("regip", query.get("ip"));
        user.put("regdate", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()));
        user.put("activestatus", true);
        user.put("subscriber_paid", false);
        user.put("serveruser", users.size() + 1);
        users.put(email, user);
        passwords.put(email, query.getOrDefault("password", ""));
        profiles.put(email, new ArrayList<>());
        return result("success", "Account created");
    }

    private synchronized Object createKeystore(Map<String, String> query) {
        String email = query.getOrDefault("email", "");
        if (!users.containsKey(email)) {
            return null;
        }
        Map<String, Object> profile = new LinkedHashMap<>();
        profile.put("id", ++profileCount);
        profile.put("email", email);
        profile.put("server_openvpn", vpnHost == null ? "" : "client\ndev tun\nproto tcp\nremote " + vpnHost + " " + vpnPort
                + "\nauth-user-pass\n# account " + email + "\n");
        profile.put("serveruser", String.valueOf(users.get(email).get("serveruser")));
        profiles.get(email).add(profile);
        return result("success", "Profile created");
    }

    private synchronized Object keystore(Map<String, String> query) {
        List<Map<String, Object>> list = profiles.get(query.getOrDefault("email", ""));
        Map<String, Object> answer = list == null ? result("Failure", "Unknown account") : result("success", list.size() + " profiles");
        answer.put("data", list == null ? new ArrayList<>() : list);
        return answer;
    }

    private static Map<String, Object> result(String status, String message) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", status);
        answer.put("message", message);
        return answer;
    }

    // The parameters of the query and of a form body, as one map.
    private static Map<String, String> query(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : ((raw == null ? "" : raw) + "&" + body).split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                query.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    private void send(HttpExchange exchange, int code, Object answer) throws IOException {
        byte[] body = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
