// Stand-in for the app's REST server, which is not available: a small local stub API (JDK HttpServer
// + Gson) serving stubs/api-data.json and the hotfix package in stubs/patch/. Not part of the app.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Stub of the app's REST API. Endpoints sit at the root: GET getconfigdata, index, get_goods_flow,
 * get_goods_detail; POST post_getui_info, post_favorite_goods, set_user_avatar_image (all of them
 * signed like AppUtils.getMd5UrlParams), plus unsigned GET patch/&lt;name&gt; and brandstory.
 * Every API answer is {"original": {"status": "success", "msg": "", ...}}; errors use status "error".
 */
public final class StubApiServer {

    public static final int DEFAULT_PORT = 18089;

    /** get_goods_flow sort orders {oid, tab_name}, in the order the app indexes them. */
    private static final String[][] ORDERS = {
            {"1", "Hot"}, {"2", "Sales"}, {"3", "New"}, {"4", "Price high to low"}, {"5", "Price low to high"}};
    private static final Set<String> GET_API = Set.of("getconfigdata", "index", "get_goods_flow", "get_goods_detail");
    private static final Set<String> POST_API = Set.of("post_getui_info", "post_favorite_goods", "set_user_avatar_image");
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer server;
    private final ExecutorService pool;
    private final File patchDir;
    private final JsonObject brand;
    private final JsonObject config;
    private final JsonObject home;
    private final JsonArray types;
    private final List<JsonObject> goods = new ArrayList<>();
    private final Map<String, JsonObject> goodsByGid = new HashMap<>();
    private final Map<String, JsonObject> sellers = new HashMap<>();
    private final Map<String, String> typeNames = new HashMap<>();
    /** type id -> id of its first-level type (a first-level type maps to itself). */
    private final Map<String, String> firstLevelOf = new HashMap<>();
    private final String patchName;
    private final String patchMd5;
    private final String brandStoryHtml;
    private final List<String> pushIds = new CopyOnWriteArrayList<>();
    private volatile boolean stopped;

    private StubApiServer(int port, File stubsDir) throws IOException {
        File dataFile = new File(stubsDir, "api-data.json");
        JsonObject data = JsonParser.parseString(Files.readString(dataFile.toPath(), StandardCharsets.UTF_8))
                .getAsJsonObject();
        brand = data.getAsJsonObject("brand");
        config = data.getAsJsonObject("config");
        home = data.getAsJsonObject("home");
        types = data.getAsJsonArray("goods_types");
        for (JsonElement e : types) {
            JsonObject first = e.getAsJsonObject();
            String id = str(first, "type_id");
            typeNames.put(id, str(first, "name"));
            firstLevelOf.put(id, id);
            for (JsonElement s : first.getAsJsonArray("sub_level")) {
                String subId = str(s.getAsJsonObject(), "type_id");
                typeNames.put(subId, str(s.getAsJsonObject(), "name"));
                firstLevelOf.put(subId, id);
            }
        }
        for (JsonElement e : data.getAsJsonArray("sellers")) {
            sellers.put(str(e.getAsJsonObject(), "seller_uid"), e.getAsJsonObject());
        }
        for (JsonElement e : data.getAsJsonArray("goods")) {
            JsonObject g = e.getAsJsonObject();
            String gid = str(g, "gid");
            check(goodsByGid.put(gid, g) == null, "duplicate gid " + gid);
            check(sellers.containsKey(str(g, "seller_uid")), "goods " + gid + ": unknown seller_uid");
            check(typeNames.containsKey(str(g, "type_id")), "goods " + gid + ": unknown type_id");
            goods.add(g);
        }
        for (JsonElement e : home.getAsJsonArray("recommend_gids")) {
            check(goodsByGid.containsKey(e.getAsString()), "home.recommend_gids: unknown gid " + e.getAsString());
        }
        patchDir = new File(stubsDir, "patch");
        patchName = str(config.getAsJsonObject("jspatch_info_galaxy"), "patch_file");
        File patch = new File(patchDir, patchName);
        check(patch.isFile(), "patch file not found: " + patch);
        patchMd5 = md5(Files.readAllBytes(patch.toPath()));
        brandStoryHtml = brandStoryHtml();

        AtomicInteger threads = new AtomicInteger();
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-api-" + threads.incrementAndGet());
            t.setDaemon(true);
            return t;
        });
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setExecutor(pool);
        server.createContext("/", this::handle);
    }

    /** Starts a server on loopback:port (0 picks a free port) serving stubsDir/api-data.json and stubsDir/patch/. */
    public static StubApiServer start(int port, File stubsDir) {
        try {
            StubApiServer s = new StubApiServer(port, stubsDir);
            s.server.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException("stub API server could not start from " + stubsDir, e);
        }
    }

    public synchronized void stop() {
        if (!stopped) {
            stopped = true;
            server.stop(0);
            pool.shutdownNow();
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The getui ids posted to post_getui_info so far, oldest first (a snapshot). */
    public List<String> pushIds() {
        return List.copyOf(pushIds);
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        File dir = new File(args.length > 1 ? args[1] : "stubs");
        StubApiServer s = start(port, dir);
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println("Stub API server listening on http://localhost:" + s.port() + "/ serving "
                + dir.getAbsolutePath());
    }

    // ---------------------------------------------------------------- routing

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String name = path.startsWith("/") ? path.substring(1) : path;
            String method = ex.getRequestMethod();
            boolean get = "GET".equals(method);
            if (get && name.startsWith("patch/")) {
                servePatch(ex, name.substring("patch/".length()));
            } else if (get && name.equals("brandstory")) {
                send(ex, 200, "text/html; charset=utf-8", brandStoryHtml.getBytes(StandardCharsets.UTF_8));
            } else if (get && GET_API.contains(name) || "POST".equals(method) && POST_API.contains(name)) {
                Map<String, String> params;
                try {
                    params = parseQuery(ex.getRequestURI().getRawQuery());
                } catch (IllegalArgumentException e) {
                    sendError(ex, 400, "malformed query string");
                    return;
                }
                if (!signatureValid(params)) {
                    sendError(ex, 403, "missing or wrong sign");
                    return;
                }
                api(ex, name, params);
            } else {
                sendError(ex, 404, "no such endpoint: " + method + " /" + name);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            sendError(ex, 500, "stub server error: " + e);
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String name, Map<String, String> p) throws IOException {
        switch (name) {
            case "getconfigdata":
                sendJson(ex, 200, ok(null, configData(ex)));
                break;
            case "index":
                index(ex, intParam(p, "start", 0), intParam(p, "count", 20));
                break;
            case "get_goods_flow":
                goodsFlow(ex, p);
                break;
            case "get_goods_detail":
                JsonObject g = goodsByGid.get(p.getOrDefault("gid", ""));
                if (g == null) {
                    sendError(ex, 404, "no goods with gid " + p.getOrDefault("gid", "(none)"));
                } else {
                    sendJson(ex, 200, ok(null, detail(g)));
                }
                break;
            default: // the POST endpoints
                JsonObject body;
                try {
                    body = JsonParser.parseString(new String(ex.getRequestBody().readAllBytes(),
                            StandardCharsets.UTF_8)).getAsJsonObject();
                } catch (JsonParseException | IllegalStateException e) {
                    sendError(ex, 400, "body must be a JSON object");
                    return;
                }
                if (name.equals("post_getui_info")) {
                    JsonElement id = body.get("getui_id");
                    if (id == null || !id.isJsonPrimitive()) {
                        sendError(ex, 400, "getui_id missing");
                        return;
                    }
                    pushIds.add(id.getAsString());
                    sendJson(ex, 200, ok(null, null));
                } else {
                    JsonObject answer = ok(null, null);
                    answer.getAsJsonObject("original").addProperty("tn", "");
                    sendJson(ex, 200, answer);
                }
        }
    }

    // ---------------------------------------------------------------- endpoints

    private JsonObject configData(HttpExchange ex) {
        JsonObject c = config.deepCopy();
        JsonObject patch = c.getAsJsonObject("jspatch_info_galaxy");
        patch.remove("patch_file");
        patch.addProperty("url", baseUrl(ex) + "/patch/" + patchName);
        patch.addProperty("sign", patchMd5);
        return c;
    }

    /** Home: the goods flow is all goods in "hot" order; header sections only on the first page. */
    private void index(HttpExchange ex, int start, int count) throws IOException {
        List<JsonObject> flow = select(g -> true, "1");
        JsonObject goodsFlow = new JsonObject();
        JsonObject data = new JsonObject();
        if (start == 0) {
            data.addProperty("title", str(home, "title"));
            data.add("type_info", typeInfo());
            data.add("type_item_list", typeItems());
            JsonObject brandInfo = new JsonObject();
            for (String key : List.of("bid", "name_c", "name_e", "description", "imguri")) {
                brandInfo.add(key, brand.get(key));
            }
            brandInfo.addProperty("brandstory_url", baseUrl(ex) + "/brandstory");
            brandInfo.add("big_image", brand.get("big_image"));
            brandInfo.add("brandstory", brand.get("brandstory"));
            data.add("brand_info", brandInfo);
            JsonObject recommend = new JsonObject();
            recommend.addProperty("title", str(home, "recommend_title"));
            JsonArray picks = new JsonArray();
            for (JsonElement gid : home.getAsJsonArray("recommend_gids")) {
                picks.add(item(goodsByGid.get(gid.getAsString())));
            }
            recommend.add("goods", picks);
            data.add("recommend_info", recommend);
            goodsFlow.addProperty("title", str(home, "goods_flow_title"));
        }
        goodsFlow.addProperty("total", flow.size());
        goodsFlow.add("goods", items(page(flow, start, count)));
        data.add("goods_flow", goodsFlow);
        sendJson(ex, 200, ok(flow.size(), data));
    }

    private void goodsFlow(HttpExchange ex, Map<String, String> p) throws IOException {
        String keywords = p.getOrDefault("keywords", "").trim();
        String typeId = p.getOrDefault("type_id", "");
        String kw = keywords.toLowerCase(Locale.ROOT);
        List<JsonObject> matches = select(g -> str(g, "product_name").toLowerCase(Locale.ROOT).contains(kw)
                && (typeId.isEmpty() || inType(g, typeId)), p.get("oid"));
        JsonObject data = new JsonObject();
        data.addProperty("total", matches.size());
        data.addProperty("title", typeNames.containsKey(typeId) ? typeNames.get(typeId)
                : !keywords.isEmpty() ? keywords : "All goods");
        data.add("goods", items(page(matches, intParam(p, "start", 0), intParam(p, "count", 20))));
        JsonArray orders = new JsonArray();
        for (String[] o : ORDERS) {
            JsonObject order = new JsonObject();
            order.addProperty("oid", o[0]);
            order.addProperty("tab_name", o[1]);
            orders.add(order);
        }
        data.add("orders", orders);
        sendJson(ex, 200, ok(matches.size(), data));
    }

    private void servePatch(HttpExchange ex, String name) throws IOException {
        File f = new File(patchDir, name);
        if (name.isEmpty() || name.startsWith(".") || name.contains("/") || name.contains("\\") || !f.isFile()) {
            sendError(ex, 404, "no such patch: " + name);
        } else {
            send(ex, 200, "application/octet-stream", Files.readAllBytes(f.toPath()));
        }
    }

    // ---------------------------------------------------------------- data shaping

    /** Goods matching the filter, sorted by the order oid (hot when absent or unknown), ties by gid. */
    private List<JsonObject> select(Predicate<JsonObject> filter, String oid) {
        Comparator<JsonObject> order;
        switch (oid == null ? "1" : oid) {
            case "2":
                order = Comparator.comparingLong((JsonObject g) -> g.get("sales").getAsLong()).reversed();
                break;
            case "3":
                order = Comparator.comparing((JsonObject g) -> str(g, "on_sale_time")).reversed();
                break;
            case "4":
                order = Comparator.comparingLong((JsonObject g) -> g.get("goods_price").getAsLong()).reversed();
                break;
            case "5":
                order = Comparator.comparingLong((JsonObject g) -> g.get("goods_price").getAsLong());
                break;
            default:
                order = Comparator.comparingLong((JsonObject g) -> g.get("hot").getAsLong()).reversed();
        }
        order = order.thenComparing(g -> str(g, "gid").length()).thenComparing(g -> str(g, "gid"));
        return goods.stream().filter(filter).sorted(order).collect(Collectors.toList());
    }

    /** A goods is in a type when its own type is that type or its first-level parent is. */
    private boolean inType(JsonObject g, String typeId) {
        String own = str(g, "type_id");
        return own.equals(typeId) || typeId.equals(firstLevelOf.get(own));
    }

    private JsonArray typeInfo() {
        JsonArray out = new JsonArray();
        for (JsonElement e : types) {
            JsonObject first = e.getAsJsonObject();
            JsonObject t = typeNode(first, 1);
            JsonArray subs = new JsonArray();
            for (JsonElement s : first.getAsJsonArray("sub_level")) {
                subs.add(typeNode(s.getAsJsonObject(), 2));
            }
            t.add("sub_level", subs);
            out.add(t);
        }
        return out;
    }

    private JsonObject typeNode(JsonObject type, int level) {
        String id = str(type, "type_id");
        JsonObject t = new JsonObject();
        t.addProperty("name", str(type, "name"));
        t.addProperty("type_id", Integer.parseInt(id));
        t.addProperty("level", level);
        t.addProperty("goods_num", goods.stream().filter(g -> inType(g, id)).count());
        return t;
    }

    /** One home category block per first-level type, with its three hottest goods. */
    private JsonArray typeItems() {
        JsonArray out = new JsonArray();
        for (JsonElement e : types) {
            JsonObject first = e.getAsJsonObject();
            String id = str(first, "type_id");
            JsonObject item = new JsonObject();
            item.addProperty("first_level_type_id", id);
            item.addProperty("first_level_type", str(first, "name"));
            item.addProperty("title", str(first, "home_title"));
            item.add("goods_type_image", first.get("goods_type_image"));
            item.add("goods", items(page(select(g -> inType(g, id), "1"), 0, 3)));
            out.add(item);
        }
        return out;
    }

    private JsonArray items(List<JsonObject> list) {
        JsonArray out = new JsonArray();
        list.forEach(g -> out.add(item(g)));
        return out;
    }

    /** The Goods shape of list answers; goods_price is a String of cents. */
    private JsonObject item(JsonObject g) {
        JsonObject o = new JsonObject();
        o.addProperty("gid", str(g, "gid"));
        o.addProperty("goods_price", str(g, "goods_price"));
        o.addProperty("product_brandname_c", str(brand, "name_c"));
        o.addProperty("product_brandname_e", str(brand, "name_e"));
        o.addProperty("product_name", str(g, "product_name"));
        o.addProperty("seller_uid", str(g, "seller_uid"));
        o.add("product_cover_image", g.get("product_cover_image"));
        o.add("seller_info", sellers.get(str(g, "seller_uid")));
        return o;
    }

    /** The GoodsDetail shape; prices are numbers (cents), type_id a String. */
    private JsonObject detail(JsonObject g) {
        JsonObject d = new JsonObject();
        copy(g, d, "gid", "goods_stock", "sell_country", "sell_city", "goods_channel", "goods_channel_source");
        d.addProperty("product_bid", str(brand, "bid"));
        d.addProperty("product_name", str(g, "product_name"));
        d.addProperty("brand_name_e", str(brand, "name_e"));
        d.addProperty("brand_name_c", str(brand, "name_c"));
        d.addProperty("type_id", str(g, "type_id"));
        d.addProperty("type_name", typeNames.get(str(g, "type_id")));
        copy(g, d, "goods_description", "goods_price", "price_ref", "shipping_rate", "customs_duties",
                "product_image_list", "product_cover_image", "bottom_image", "goods_size_list", "goods_color_list");
        d.add("seller_info", sellers.get(str(g, "seller_uid")));
        return d;
    }

    private String brandStoryHtml() {
        JsonObject story = brand.getAsJsonObject("brandstory");
        StringBuilder html = new StringBuilder("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"><title>")
                .append(esc(str(brand, "name_e"))).append("</title></head>\n<body><h1>")
                .append(esc(str(brand, "name_e"))).append("</h1>\n<p>")
                .append(esc(str(brand, "description"))).append("</p>\n<ul>\n");
        String[][] rows = {{"Founder", "founder"}, {"Founded", "create_year"}, {"Home", "domicile"},
                {"Sales", "sales"}, {"Best known for", "best_goods"}};
        for (String[] row : rows) {
            if (str(story, row[1]) != null) {
                html.append("<li>").append(row[0]).append(": ").append(esc(str(story, row[1]))).append("</li>\n");
            }
        }
        return html.append("</ul></body></html>\n").toString();
    }

    // ---------------------------------------------------------------- signing and HTTP helpers

    /** Query parameters decoded as UTF-8 ('+' is a space); the first value wins for a repeated name. */
    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> params = new LinkedHashMap<>();
        if (rawQuery != null) {
            for (String part : rawQuery.split("&")) {
                if (part.isEmpty()) {
                    continue;
                }
                int eq = part.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? part : part.substring(0, eq), StandardCharsets.UTF_8);
                String value = eq < 0 ? "" : URLDecoder.decode(part.substring(eq + 1), StandardCharsets.UTF_8);
                params.putIfAbsent(key, value);
            }
        }
        return params;
    }

    /** Mirrors AppUtils.getMd5UrlParams: md5(sorted "k=v&..." of all params but sign + "ofashion" + nounce). */
    static boolean signatureValid(Map<String, String> params) {
        String sign = params.get("sign");
        String nounce = params.get("nounce");
        if (sign == null || nounce == null) {
            return false;
        }
        Map<String, String> sorted = new TreeMap<>(params);
        sorted.remove("sign");
        String joined = sorted.entrySet().stream().map(e -> e.getKey() + "=" + e.getValue())
                .collect(Collectors.joining("&"));
        return sign.equals(md5((joined + "ofashion" + nounce).getBytes(StandardCharsets.UTF_8)));
    }

    static String md5(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private String baseUrl(HttpExchange ex) {
        String host = ex.getRequestHeaders().getFirst("Host");
        return "http://" + (host == null || host.isEmpty() ? "localhost:" + port() : host);
    }

    private static JsonObject ok(Integer total, JsonElement data) {
        JsonObject original = new JsonObject();
        original.addProperty("status", "success");
        original.addProperty("msg", "");
        if (total != null) {
            original.addProperty("total", total);
        }
        if (data != null) {
            original.add("data", data);
        }
        JsonObject answer = new JsonObject();
        answer.add("original", original);
        return answer;
    }

    private static void sendError(HttpExchange ex, int code, String msg) throws IOException {
        JsonObject original = new JsonObject();
        original.addProperty("status", "error");
        original.addProperty("msg", msg);
        JsonObject answer = new JsonObject();
        answer.add("original", original);
        sendJson(ex, code, answer);
    }

    private static void sendJson(HttpExchange ex, int code, JsonObject body) throws IOException {
        send(ex, code, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static int intParam(Map<String, String> p, String key, int fallback) {
        try {
            int v = Integer.parseInt(p.getOrDefault(key, ""));
            return v < 0 ? fallback : v;
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static <T> List<T> page(List<T> all, int start, int count) {
        int from = Math.min(start, all.size());
        return all.subList(from, (int) Math.min(all.size(), (long) from + count));
    }

    private static void copy(JsonObject from, JsonObject to, String... keys) {
        for (String key : keys) {
            if (from.has(key)) {
                to.add(key, from.get(key));
            }
        }
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static void check(boolean condition, String message) {
        if (!condition) {
            throw new IllegalStateException("api-data.json: " + message);
        }
    }
}
