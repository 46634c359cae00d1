package com.pritania.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Stand-in for the app's backend server, which is not available here: an HTTP server on 127.0.0.1
 * that keeps accounts, tokens, activations and exchange orders in memory. The ad settings of each
 * channel come from stubs/ad_config.json.
 */
public class AppServer {

    public final List<String> requests = new ArrayList<>();
    public final Set<String> activations = new HashSet<>();
    public final Map<String, Map<String, String>> exchanges = new HashMap<>();
    private final Map<String, Map<String, Object>> accounts = new HashMap<>();
    private final Map<String, Map<String, Object>> tokens = new HashMap<>();
    private final Gson gson = new Gson();
    private final JsonObject adConfig;
    private final HttpServer server;

    public AppServer(int port) throws IOException {
        adConfig = gson.fromJson(Files.readString(Paths.get("stubs/ad_config.json")), JsonObject.class);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        String body = new String(exchange.getRequestBody().readAllBytes(), UTF_8);
        Map<String, String> form = form(path.startsWith("config/") ? exchange.getRequestURI().getRawQuery() : body);
        requests.add(path);
        Object answer = switch (path) {
            case "config/show_ad_new" -> result2(adConfig(gson.fromJson(body, JsonObject.class).get("channel").getAsString()));
            case "config/get_preload_config" -> result2(adConfig(form.get("channel")));
            case "app/appLogin" -> login(form);
            case "app/activation" -> {
                activations.add(form.get("deviceId"));
                yield result(1, "", null);
            }
            case "score/addScore" -> addScore(form);
            case "skin/exchange" -> exchange(form);
            default -> null;
        };
        byte[] bytes = gson.toJson(answer).getBytes(UTF_8);
        exchange.sendResponseHeaders(answer == null ? 404 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject adConfig(String channel) {
        return adConfig.has(channel) ? adConfig.getAsJsonObject(channel) : adConfig.getAsJsonObject("default");
    }

    private Object login(Map<String, String> form) {
        String wxId = form.get("wxId");
        String type = form.get("type");
        if (wxId == null || type == null) {
            return result(0, "缺少登录参数", null);
        }
        Map<String, Object> account = accounts.computeIfAbsent(type + ":" + wxId, key -> new HashMap<>(Map.of(
                "uid", String.valueOf(10000 + accounts.size()), "regTime", new Date().toString(),
                "name", form.getOrDefault("name", ""), "telephone", "", "integral", 0.0, "activity", 0)));
        String token = UUID.randomUUID().toString();
        tokens.put(token, account);
        Map<String, Object> body = new HashMap<>(account);
        body.put("token", token);
        return result(1, "", body);
    }

    private Object addScore(Map<String, String> form) {
        Map<String, Object> account = tokens.get(form.get("token"));
        if (account == null) {
            return result(0, "登录已失效", null);
        }
        double integral = (Double) account.get("integral") + Double.parseDouble(form.get("score"));
        account.put("integral", integral);
        return result(1, "", integral);
    }

    private Object exchange(Map<String, String> form) {
        Map<String, Object> account = tokens.get(form.get("token"));
        if (account == null) {
            return result(0, "登录已失效", null);
        }
        if (form.getOrDefault("account", "").isEmpty() || form.getOrDefault("contact", "").isEmpty()) {
            return result(0, "请填写账号和联系方式", null);
        }
        form.put("uid", (String) account.get("uid"));
        exchanges.put(form.get("orderNum"), form);
        return result(1, "", null);
    }

    private static Map<String, Object> result(int code, String msg, Object body) {
        Map<String, Object> result = new HashMap<>(Map.of("resultCode", code, "resultMsg", msg));
        result.put("resultBody", body);
        return result;
    }

    private static Map<String, Object> result2(Object data) {
        return Map.of("code", 1, "msg", "", "data", data);
    }

    private static Map<String, String> form(String text) {
        Map<String, String> form = new HashMap<>();
        if (text != null) {
            for (String pair : text.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) {
                    form.put(URLDecoder.decode(pair.substring(0, i), UTF_8), URLDecoder.decode(pair.substring(i + 1), UTF_8));
                }
            }
        }
        return form;
    }
}
