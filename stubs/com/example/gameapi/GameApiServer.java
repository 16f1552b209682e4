/*
 * Stand-in for the game's servers (https://<node>dreamfarm.gameapi.example/ and
 * https://netapi<node>.gameapi.example/), which can't be had here: an HTTPS server on
 * 127.0.0.1:443 that keeps its accounts and users in memory and computes each answer from the
 * request. stubs/hosts points the host names here and stubs/gameapi.p12 holds its certificate.
 */
package com.example.gameapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class GameApiServer {

    private static final String DOMAIN = "dreamfarm.gameapi.example";

    /** Each request as "node path", in the order they came. */
    public static final List<String> requests = new CopyOnWriteArrayList<>();

    private static HttpsServer server;
    private static int lastUid = 10000;
    private static final Map<String, JSONObject> users = new HashMap<>();
    private static final Map<String, String> accountUids = new HashMap<>();
    private static final Map<String, String> accountNodes = new HashMap<>();
    /** Guests that no account holds yet. */
    private static final Set<String> freeGuests = new HashSet<>();

    /** Starts the server once in this JVM, with the key in the trust store that the JVM is given. */
    public static synchronized void start() throws Exception {
        if (server != null) {
            return;
        }
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", GameApiServer::handle);
        server.start();
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String host = exchange.getRequestHeaders().getFirst("Host").split(":")[0];
        String node = host.endsWith(DOMAIN) ? host.substring(0, host.length() - DOMAIN.length()) : "";
        String path = exchange.getRequestURI().getPath().substring(1);
        requests.add(node + " " + path);
        String reply;
        try (InputStream in = exchange.getRequestBody()) {
            JSONObject body = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            reply = answer(node, path, body).toString();
        } catch (JSONException e) {
            reply = "{\"status\":0,\"msg\":\"bad request\"}";
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static synchronized JSONObject answer(String node, String path, JSONObject body) throws JSONException {
        String username = body.optString("username", "");
        JSONObject data = new JSONObject();
        switch (path) {
            case "v1/user/accountNode":
                if (accountNodes.containsKey(username)) {
                    data.put("node", accountNodes.get(username));
                }
                return reply(1, data);
            case "v1/user/loginGp":
                return login(node, username, body.optString("guest_uid", ""));
            case "v1/user/heartBeat":
                return reply(1, data.put("time", System.currentTimeMillis() / 1000));
            case "api/user/bindAccount":
                if (!accountUids.containsKey(username)) {
                    return reply(0, null).put("msg", "account not found");
                }
                return reply(1, data.put("user", users.get(accountUids.get(username))));
            default:
                return reply(0, null).put("msg", "unknown path");
        }
    }

    private static JSONObject login(String node, String username, String guestUid) throws JSONException {
        String uid;
        boolean made = false;
        boolean guestBind = false;
        if (username.isEmpty()) {
            uid = freeGuests.contains(guestUid) ? guestUid : null;
            if (uid == null) {
                uid = newUser(node);
                freeGuests.add(uid);
                made = true;
            }
        } else {
            uid = accountUids.get(username);
            if (uid == null) {
                guestBind = freeGuests.remove(guestUid);
                if (guestBind) {
                    uid = guestUid;
                } else {
                    uid = newUser(node);
                    made = true;
                }
                accountUids.put(username, uid);
                accountNodes.put(username, node);
            }
        }
        JSONObject user = new JSONObject(users.get(uid).toString())
                .put("_real_reg_", made ? 1 : 0)
                .put("guest_bind", guestBind ? 1 : 0);
        JSONObject data = new JSONObject().put("user", user);
        if (!username.isEmpty()) {
            data.put("account", new JSONObject().put("username", username));
        }
        return reply(1, data);
    }

    private static String newUser(String node) throws JSONException {
        String uid = String.valueOf(++lastUid);
        users.put(uid, new JSONObject()
                .put("uid", uid)
                .put("server_id", node)
                .put("nickname", "player" + uid)
                .put("regTime", System.currentTimeMillis() / 1000));
        return uid;
    }

    private static JSONObject reply(int status, JSONObject data) throws JSONException {
        JSONObject reply = new JSONObject().put("status", status);
        return data == null ? reply : reply.put("data", data);
    }
}
