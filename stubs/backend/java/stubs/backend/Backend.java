// Stand-in backend written for this project: a small local HTTP server that answers the app's API
// as fixed for the network layer (POST <any prefix>/en/v1.5.2/<path>, body crypt(gzip(JSON)) both
// ways, envelope {code, message, data}; uploads plain multipart in, plain JSON out; files under
// /files/). Its data are the small JSON files and placeholder files in stubs/backend/data.
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public final class Backend {
    public static final String BASE = "/en/v1.5.2/";
    private static final byte[] KEY = "RichwayStandIn16".getBytes(StandardCharsets.US_ASCII);
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String[] USER_KEYS = {"id", "memberLevel", "vipPassDate", "activityFlag", "isShowTitle", "nickName", "phone", "signature", "headImg"};
    private static final String[] FONT_KEYS = {"id", "typeId", "name", "showName", "imgUrl", "videoUrl", "publish", "homeImg", "downloadNum", "vipFlag"};
    private static final String[] FONT_DETAIL_KEYS = {"user", "ttfSize", "downloadNum", "text", "createDate", "vipFlag", "detailImgs", "isYes", "ttfUrl", "oppoUrl", "vivoUrl", "xiaomiUrl"};
    /** wallpaper/report `wallpaperType` 1..6 and stat/report `module` 1..3 name these kinds. */
    private static final String[] WALLPAPER_KINDS = {null, "wallpaper", "dynamicWallpaper", "coupleWallpaper", "appSkin", "animation", "callShow"};
    private static final String[] MODULE_KINDS = {null, "font", "icon", "statusBar"};

    private static HttpServer server;
    private static Path uploads;
    private static Backend current;

    /** Starts the server on 127.0.0.1 (port 0 = any free port) and prints the port. */
    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
    }

    /** Starts a fresh server (new state) and returns the bound port; a running one is stopped first. */
    public static synchronized int start(int port) throws IOException {
        stop();
        Backend backend = current = new Backend();
        uploads = Files.createTempDirectory("stand-in-backend-uploads");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", exchange -> {
            try {
                backend.serve(exchange);
            } finally {
                exchange.close();
            }
        });
        server.start();
        int bound = server.getAddress().getPort();
        System.out.println("stand-in backend listening on http://127.0.0.1:" + bound + BASE);
        return bound;
    }

    /** What requests stored of one kind ("feedback", "wallpaper", "tags", "pushToken", "order", "updateInfo"), oldest first: for tests to check. */
    public static List<JsonObject> stored(String kind) {
        synchronized (current) {
            return current.stored.stream().filter(o -> kind.equals(str(o, "kind"))).map(JsonObject::deepCopy).collect(Collectors.toList());
        }
    }

    public static synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        server = null;
        try (var files = Files.walk(uploads)) {
            files.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        } catch (IOException ignored) {
        }
    }

    // ---- state: data files, then what requests have stored ----
    private final Map<String, Function<Req, Object>> routes = new HashMap<>();
    private final Map<String, Kind> kinds = new LinkedHashMap<>();
    private final JsonObject config = (JsonObject) data("config.json");
    private final JsonObject misc = (JsonObject) data("misc.json");
    private final Map<Integer, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    /** "uid|collect", "uid|like", "uid|download", "uid|use" -> "kind:id", oldest first. */
    private final Map<String, LinkedHashSet<String>> marks = new HashMap<>();
    /** "kind:id|download", "kind:id|view" -> count. */
    private final Map<String, Integer> counts = new HashMap<>();
    private final Map<String, Map<String, Integer>> heat = new HashMap<>();
    private final Map<String, Long> deadlines = new HashMap<>();
    private final List<JsonObject> applies = new ArrayList<>();
    private final Map<Integer, LinkedHashSet<Integer>> friends = new HashMap<>();
    private final Map<String, String> remarks = new HashMap<>();
    private final List<Msg> messages = new ArrayList<>();
    private final List<JsonObject> stored = new ArrayList<>();
    private int nextUser = 100, nextApply = 1, nextUpload = 1;

    private Backend() {
        for (String name : new String[]{"wallpaper", "dynamicWallpaper", "coupleWallpaper", "appSkin", "animation", "callShow", "font", "icon", "statusBar"}) {
            kinds.put(name, new Kind(name, (JsonArray) data(name + "s.json")));
        }
        for (JsonElement u : (JsonArray) data("users.json")) addUser(u.getAsJsonObject());
        for (String group : new String[]{"Wallpaper", "Font"}) {
            Map<String, Integer> h = heat.computeIfAbsent(group, g -> new LinkedHashMap<>());
            for (JsonElement e : misc.getAsJsonArray("hot" + group)) h.put(e.getAsJsonObject().get("title").getAsString(), e.getAsJsonObject().get("heat").getAsInt());
        }
        startup();
        account();
        catalog();
        actions();
        social();
    }

    // ---- startup: config, types, marketing, countdowns, gifts, pay, push, tags ----
    private void startup() {
        routes.put("conf", r -> config);
        routes.put("fontType/list", r -> data("fontTypes.json"));
        routes.put("wallpaperType/list", r -> data("wallpaperTypes.json"));
        // The reply's message is the date of the rankings the wallpaper tab announces (they are computed on each request).
        routes.put("dynamicWallpaperType/list", r -> new Said(data("dynamicWallpaperTypes.json"), new SimpleDateFormat("yyyy-MM-dd").format(new Date())));
        routes.put("tag/list", r -> misc.get("tags"));
        routes.put("widget/installStep", r -> misc.get("widgetSteps"));
        routes.put("marketing/get", r -> {
            JsonObject o = new JsonObject();
            String channel = r.str("channel") == null ? "" : r.str("channel");
            o.addProperty("appVersion", r.str("appVersion") == null ? "" : r.str("appVersion"));
            o.addProperty("channel", channel);
            o.addProperty("status", misc.getAsJsonArray("marketingChannels").contains(new JsonPrimitive(channel)) ? "2" : "1");
            return o;
        });
        routes.put("user/getCountDown", r -> remaining("marketing|" + uid(r), misc.get("countDownMs").getAsLong()));
        routes.put("KS/getCountDown", r -> remaining("ks|" + uid(r), misc.get("ksCountDownMs").getAsLong()));
        routes.put("user/needCountDown", r -> {
            JsonObject u = me(r);
            return (u == null || "1".equals(u.get("memberLevel").getAsString())) && remaining("marketing|" + uid(r), misc.get("countDownMs").getAsLong()) > 0;
        });
        routes.put("KS/exchangeGift", r -> {
            String code = r.needStr("redeemCode");
            for (JsonElement g : misc.getAsJsonArray("gifts")) {
                if (code.equals(g.getAsJsonObject().get("redeemCode").getAsString())) {
                    JsonObject gift = g.getAsJsonObject().deepCopy();
                    gift.remove("redeemCode");
                    return gift;
                }
            }
            return new Said(null, "invalid redeem code");
        });
        routes.put("KS/randomUrl", r -> {
            JsonObject o = new JsonObject();
            String[][] keys = {{"staticId", "wallpaper", "staticImg"}, {"dynamicId", "dynamicWallpaper", "dynamicImg"}, {"skinId", "appSkin", "skinImg"},
                    {"animationId", "animation", "animationImg"}, {"callId", "callShow", "callImg"}, {"fontId", "font", "fontImg"}, {"barId", "statusBar", "barImg"}};
            for (String[] k : keys) {
                JsonObject item = kinds.get(k[1]).byId.get(r.num(k[0], 0));
                if (item != null) o.add(k[2], item.has("homeImg") ? item.get("homeImg") : item.get("url"));
            }
            return o;
        });
        // The signed order names where the payment provider reports it paid (/pay/notify, see serve).
        routes.put("pay/create", r -> {
            int amount = r.need("orderAmt");
            String channelType = r.needStr("payChannelType");
            if (amount <= 0 || !(channelType.equals("12") || channelType.equals("13"))) throw new Fail(400, "invalid order");
            String orderNo = String.valueOf(System.currentTimeMillis());
            String order = "appId=stand-in&mhtOrderNo=" + orderNo + "&mhtOrderName=member-" + r.num("memberLevel", 0)
                    + "&mhtOrderAmt=" + amount + "&mhtOrderDetail=" + Objects.toString(r.str("mhtOrderDetail"), "") + "&payChannelType=" + channelType
                    + "&consumerId=" + r.num("consumerId", uid(r)) + "&notifyUrl=http://127.0.0.1:" + server.getAddress().getPort() + "/pay/notify"
                    + "&mhtSignType=MD5&mhtSignature=stand-in";
            store("order", r);
            stored.get(stored.size() - 1).addProperty("mhtOrderNo", orderNo);
            return Base64.getEncoder().encodeToString(order.getBytes(StandardCharsets.UTF_8));
        });
        routes.put("push/reportToken", r -> store("pushToken", r));
        routes.put("tag/report", r -> {
            JsonObject u = me(r);
            if (u != null) {
                u.addProperty("isShowTitle", false);
                u.add("titles", r.body.get("titles"));
            }
            store("tags", r);
            // The reply is the chosen tags, as items of the tag list (TagSelActivity's callback reads that type).
            JsonArray chosen = new JsonArray();
            if (r.body.get("titles") instanceof JsonArray titles) titles.forEach(t -> {
                JsonObject tag = new JsonObject();
                tag.add("title", t);
                chosen.add(tag);
            });
            return chosen;
        });
    }

    // ---- account: register, code, login, logout, profile ----
    private void account() {
        routes.put("user/register", r -> userInfo(newUser(null)));
        routes.put("user/getInfo", r -> userInfo(known(r)));
        routes.put("user/sendCode", r -> {
            String code = String.format("%06d", RANDOM.nextInt(1_000_000));
            codes.put(phone(r), code);
            return code;
        });
        routes.put("user/login", r -> {
            String phone = phone(r);
            if (!r.needStr("code").equals(codes.get(phone))) throw new Fail(400, "wrong verification code");
            codes.remove(phone);
            JsonObject u = users.values().stream().filter(x -> phone.equals(str(x, "phone"))).findFirst().orElseGet(() -> newUser(phone));
            String token = UUID.randomUUID().toString().replace("-", "");
            tokens.put(token, u.get("id").getAsInt());
            JsonObject info = userInfo(u);
            info.addProperty("token", token);
            return info;
        });
        routes.put("user/logout", r -> {
            tokens.remove(r.token);
            return userInfo(newUser(null));
        });
        routes.put("user/edit", r -> {
            JsonObject u = known(r);
            for (String k : new String[]{"nickName", "signature", "headImg"}) if (r.str(k) != null) u.addProperty(k, r.str(k));
            return "success";
        });
        routes.put("user/updateInfo", r -> {
            known(r).addProperty("sexPreference", r.need("sexPreference"));
            return store("updateInfo", r);
        });
        routes.put("user/feedback", r -> {
            r.needStr("feedback");
            return store("feedback", r);
        });
        routes.put("user/collectNum", r -> {
            JsonObject o = new JsonObject();
            List<String> collected = marked(uid(r), "collect");
            o.addProperty("wallpaperCount", collected.stream().filter(s -> wallpaperType(s) > 0).count());
            for (String k : new String[]{"font", "statusBar", "icon"}) o.addProperty(k + "Count", collected.stream().filter(s -> s.startsWith(k + ":")).count());
            return o;
        });
    }

    // ---- catalog: lists, details, search, recommendations, rankings ----
    private void catalog() {
        for (int t = 1; t < WALLPAPER_KINDS.length; t++) {
            Kind k = kinds.get(WALLPAPER_KINDS[t]);
            routes.put(k.name + "/list", r -> page(k.list(r).stream().map(i -> show(k, i, uid(r))).collect(Collectors.toList()), r, 20));
            routes.put(k.name + "/getById", r -> show(k, view(k, r), uid(r)));
        }
        Kind wallpaper = kinds.get("wallpaper"), dynamic = kinds.get("dynamicWallpaper"), font = kinds.get("font");
        routes.put("wallpaper/search", r -> search(wallpaper, "name", "Wallpaper", r));
        routes.put("dynamicWallpaper/search", r -> search(dynamic, "name", "Wallpaper", r));
        routes.put("wallpaper/searchRecommend", r -> {
            JsonObject o = new JsonObject();
            o.add("wallpaperList", top(wallpaper, 6, uid(r)));
            o.add("wallpaperHeatList", hot("Wallpaper"));
            return o;
        });
        routes.put("wallpaper/ranking", r -> {
            Kind k = r.num("wallpaperType", 1) == 1 ? wallpaper : dynamic;
            int type = r.num("type", 1);
            String what = type == 2 ? "download" : type == 3 ? "collect" : "view";
            JsonArray rows = new JsonArray();
            k.all.stream().sorted(Comparator.comparingInt((JsonObject i) -> -number(k, i, what)).thenComparingInt(i -> i.get("id").getAsInt())).limit(10).forEach(i -> {
                JsonObject row = new JsonObject();
                row.add("wallpaper", show(k, i, uid(r)));
                row.add("dynamicWallpaper", show(k, i, uid(r)));
                row.addProperty("number", number(k, i, what));
                rows.add(row);
            });
            return rows;
        });
        routes.put("font/getByType", r -> {
            int typeId = r.num("typeId", 0);
            if (typeId != 0) return page(font.list(r).stream().map(f -> fontItem(f)).collect(Collectors.toList()), r, 20);
            List<JsonElement> groups = new ArrayList<>();
            for (JsonElement t : (JsonArray) data("fontTypes.json")) {
                int id = t.getAsJsonObject().get("id").getAsInt();
                if (id == 0) continue;
                JsonObject g = t.getAsJsonObject().deepCopy();
                JsonArray list = new JsonArray();
                font.all.stream().filter(f -> f.get("typeId").getAsInt() == id).forEach(f -> list.add(fontItem(f)));
                g.add("fontList", list);
                groups.add(g);
            }
            return page(groups, r, 20);
        });
        routes.put("font/getById", r -> {
            JsonObject f = view(font, r);
            JsonObject o = project(f, FONT_DETAIL_KEYS);
            o.addProperty("downloadNum", number(font, f, "download"));
            o.addProperty("isYes", marked(uid(r), "collect").contains("font:" + f.get("id").getAsInt()));
            return o;
        });
        routes.put("font/search", r -> {
            // The font detail sends a brand ("oppo", "vivo", "小米") when a font can't be used there: the fonts that brand's theme store has.
            String store = Map.of("oppo", "oppoUrl", "vivo", "vivoUrl", "小米", "xiaomiUrl").get(Objects.toString(r.str("keyword"), "").trim().toLowerCase());
            if (store == null) return search(font, "keyword", "Font", r);
            return page(font.all.stream().filter(f -> !Objects.toString(str(f, store), "").isEmpty()).map(this::fontItem).collect(Collectors.toList()), r, 20);
        });
        routes.put("font/getRecommended", r -> top(font, 6, uid(r)));
        routes.put("font/searchRecommend", r -> {
            JsonObject o = new JsonObject();
            o.add("fontList", top(font, 6, uid(r)));
            o.add("fontHeatList", hot("Font"));
            return o;
        });
        for (String name : new String[]{"icon", "statusBar"}) {
            Kind k = kinds.get(name);
            routes.put(name + "/list", r -> page(k.all.stream().map(i -> show(k, i, uid(r))).collect(Collectors.toList()), r, 20));
            routes.put(name + "/getById", r -> {
                JsonObject item = view(k, r);
                JsonObject o = new JsonObject();
                o.add(name, show(k, item, uid(r)));
                JsonArray recommend = new JsonArray(), available = new JsonArray();
                k.all.stream().filter(i -> i != item).sorted(Comparator.comparingInt(i -> -number(k, i, "download"))).forEach(i -> {
                    if (recommend.size() < 4) recommend.add(show(k, i, uid(r)));
                    available.add(show(k, i, uid(r)));
                });
                o.add("recommendList", recommend);
                o.add("availableList", available);
                return o;
            });
        }
    }

    // ---- actions: reports, collects, my fonts, wallpaper uploads ----
    private void actions() {
        routes.put("wallpaper/report", r -> {
            int type = r.need("wallpaperType");
            if (type < 1 || type >= WALLPAPER_KINDS.length) throw new Fail(400, "unknown wallpaperType " + type);
            return report(kinds.get(WALLPAPER_KINDS[type]), r.need("wid"), r.need("type"), r);
        });
        routes.put("stat/report", r -> {
            int module = r.need("module");
            if (module < 1 || module >= MODULE_KINDS.length) throw new Fail(400, "unknown module " + module);
            return report(kinds.get(MODULE_KINDS[module]), r.need("fontId"), r.need("type"), r);
        });
        routes.put("wallpaper/getCollect", r -> {
            List<JsonElement> rows = new ArrayList<>();
            for (String s : marked(uid(r), "collect")) {
                int type = wallpaperType(s);
                if (type == 0) continue;
                JsonObject item = kinds.get(WALLPAPER_KINDS[type]).byId.get(Integer.parseInt(s.substring(s.indexOf(':') + 1)));
                JsonObject row = project(item, new String[]{"id", "name", "url"});
                row.addProperty("wallpaperType", type);
                rows.add(row);
            }
            return page(rows, r, 8);
        });
        for (String name : new String[]{"font", "icon", "statusBar"}) {
            routes.put(name + "/getCollect", r -> page(markedItems(name, uid(r), "collect"), r, 10));
        }
        routes.put("auth/font/getMyFont", r -> {
            int type = r.need("statisticsType");
            if (type < 1 || type > 3) throw new Fail(400, "unknown statisticsType " + type);
            return page(markedItems("font", uid(r), new String[]{null, "download", "like", "collect"}[type]), r, 10);
        });
        routes.put("wallpaper/upload", r -> {
            r.needStr("url");
            int type = r.need("type");
            if (type != 1 && type != 2) throw new Fail(400, "type must be 1 (image) or 2 (video)");
            return store("wallpaper", r);
        });
    }

    // ---- social: friends, friend requests, messages (auth/* paths need a token) ----
    private void social() {
        routes.put("auth/friend/search", r -> {
            String phone = r.needStr("phone");
            return users.values().stream().filter(u -> phone.equals(str(u, "phone"))).findFirst().map(this::userInfo)
                    .orElseThrow(() -> new Fail(404, "no user with this phone number"));
        });
        routes.put("auth/friendAudit/send", r -> {
            int me = uid(r), other = user(r.need("friendId")).get("id").getAsInt();
            if (other == me) throw new Fail(400, "cannot add yourself");
            if (friendsOf(me).contains(other)) throw new Fail(400, "already friends");
            boolean pending = applies.stream().anyMatch(a -> a.get("user").getAsInt() == me && a.get("friend").getAsInt() == other && a.get("status").getAsInt() == 1);
            if (!pending) {
                JsonObject a = new JsonObject();
                a.addProperty("id", nextApply++);
                a.addProperty("user", me);
                a.addProperty("friend", other);
                a.addProperty("status", 1);
                a.addProperty("createDate", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
                applies.add(a);
            }
            return "success";
        });
        routes.put("auth/friendAudit/list", r -> {
            JsonArray list = new JsonArray();
            for (int i = applies.size() - 1; i >= 0; i--) {
                JsonObject a = applies.get(i);
                if (a.get("user").getAsInt() != uid(r) && a.get("friend").getAsInt() != uid(r)) continue;
                JsonObject o = project(a, new String[]{"createDate", "id", "status"});
                o.add("user", userInfo(users.get(a.get("user").getAsInt())));
                o.add("friend", userInfo(users.get(a.get("friend").getAsInt())));
                list.add(o);
            }
            return list;
        });
        routes.put("auth/friendAudit/audit", r -> {
            int me = uid(r), id = r.need("id"), status = r.need("status");
            JsonObject a = applies.stream().filter(x -> x.get("id").getAsInt() == id).findFirst().orElseThrow(() -> new Fail(404, "friend request " + id + " not found"));
            int from = a.get("user").getAsInt(), to = a.get("friend").getAsInt();
            if (me != from && me != to) throw new Fail(404, "friend request " + id + " not found");
            if (status < 2 || status > 4) throw new Fail(400, "status must be 2 (agree), 3 (refuse) or 4 (revoke)");
            if (a.get("status").getAsInt() != 1) throw new Fail(400, "friend request already handled");
            if (status != 4 && me != to) throw new Fail(403, "only the receiver can answer a friend request");
            a.addProperty("status", status);
            if (status == 2) {
                friendsOf(from).add(to);
                friendsOf(to).add(from);
            }
            return "success";
        });
        routes.put("auth/friend/list", r -> {
            JsonArray list = new JsonArray();
            for (int f : friendsOf(uid(r))) {
                JsonObject o = new JsonObject();
                o.add("user", userInfo(users.get(f)));
                o.addProperty("nameRemarks", remarks.get(uid(r) + "|" + f));
                list.add(o);
            }
            return list;
        });
        routes.put("auth/friend/edit", r -> {
            remarks.put(uid(r) + "|" + friend(r), r.str("nameRemarks"));
            return "success";
        });
        routes.put("auth/friend/del", r -> {
            int me = uid(r), other = friend(r);
            friendsOf(me).remove(other);
            friendsOf(other).remove(me);
            remarks.remove(me + "|" + other);
            remarks.remove(other + "|" + me);
            return "success";
        });
        routes.put("auth/msg/send", r -> {
            int to = user(r.need("receiveUserId")).get("id").getAsInt();
            JsonElement m = r.body.get("msg");
            JsonObject msg = new JsonObject();
            if (m != null && m.isJsonObject()) msg = m.getAsJsonObject().deepCopy();
            else if (m != null && m.isJsonPrimitive()) msg.addProperty("content", m.getAsString());
            if (str(msg, "content") == null) msg.addProperty("content", "");
            if (str(msg, "imgUrl") == null) msg.addProperty("imgUrl", "");
            if (str(msg, "content").isEmpty() && str(msg, "imgUrl").isEmpty()) throw new Fail(400, "empty message");
            Msg sent = new Msg(uid(r), to, msg);
            messages.add(sent);
            JsonArray records = new JsonArray();
            records.add(record(sent));
            JsonObject o = new JsonObject();
            o.add("records", records);
            return o;
        });
        routes.put("auth/msg/list", r -> {
            int me = uid(r), other = r.need("receiveUserId");
            List<JsonElement> newestFirst = new ArrayList<>();
            for (int i = messages.size() - 1; i >= 0; i--) if (messages.get(i).between(me, other)) newestFirst.add(record(messages.get(i)));
            JsonObject page = page(newestFirst, r, 10);
            JsonArray chronological = new JsonArray();
            JsonArray records = page.getAsJsonArray("records");
            for (int i = records.size() - 1; i >= 0; i--) chronological.add(records.get(i));
            page.add("records", chronological);
            return page;
        });
        routes.put("auth/msg/channelList", r -> {
            int me = uid(r);
            Map<Integer, Msg> last = new LinkedHashMap<>();
            for (int i = messages.size() - 1; i >= 0; i--) {
                Msg m = messages.get(i);
                if (m.visibleTo(me)) last.putIfAbsent(m.from == me ? m.to : m.from, m);
            }
            JsonArray list = new JsonArray();
            last.forEach((other, m) -> {
                JsonObject o = new JsonObject();
                o.add("sendUser", userInfo(users.get(m.from)));
                o.add("receiveUser", userInfo(users.get(m.to)));
                o.add("msg", m.msg);
                o.addProperty("count", messages.stream().filter(x -> x.from == other && x.to == me && !x.read && x.visibleTo(me)).count());
                list.add(o);
            });
            return list;
        });
        routes.put("auth/msg/read", r -> {
            int me = uid(r), other = r.need("receiveUserId");
            messages.stream().filter(m -> m.from == other && m.to == me).forEach(m -> m.read = true);
            return "success";
        });
        routes.put("auth/msg/remove", r -> {
            int me = uid(r), other = r.need("receiveUserId");
            messages.stream().filter(m -> m.between(me, other)).forEach(m -> m.hidden.add(me));
            return "success";
        });
        routes.put("auth/msg/unprocessedCount", r -> {
            int me = uid(r);
            JsonObject o = new JsonObject();
            o.addProperty("auditCount", applies.stream().filter(a -> a.get("friend").getAsInt() == me && a.get("status").getAsInt() == 1).count());
            o.addProperty("msgCount", messages.stream().filter(m -> m.to == me && !m.read && m.visibleTo(me)).count());
            return o;
        });
    }

    // ---- HTTP: routing, envelope, cipher, uploads, files ----
    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath(), method = ex.getRequestMethod();
        String host = ex.getRequestHeaders().getFirst("Host");
        if (host == null) host = "127.0.0.1:" + server.getAddress().getPort();
        if (path.startsWith("/files/")) {
            byte[] file = method.equals("GET") || method.equals("HEAD") ? file(path.substring("/files/".length())) : null;
            if (file == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            else send(ex, 200, mime(path), method.equals("HEAD") ? null : file);
            return;
        }
        if (path.equals("/phonearea.php")) {
            // The phone-area look-up (ui/viewmodel/PhoneAreaVM): plain JSON, area chosen by the
            // number's first seven digits, else its first three, from misc.json's "phoneAreas".
            String query = ex.getRequestURI().getQuery();
            String number = query != null && query.startsWith("number=") ? query.substring(7) : "";
            JsonObject areas = misc.getAsJsonObject("phoneAreas"), reply = new JsonObject();
            JsonElement area = number.length() >= 7 && areas.has(number.substring(0, 7)) ? areas.get(number.substring(0, 7))
                : number.length() >= 3 && areas.has(number.substring(0, 3)) ? areas.get(number.substring(0, 3)) : null;
            reply.addProperty("code", area == null ? 1 : 0);
            if (area != null) reply.addProperty("data", area.toString());
            send(ex, 200, "application/json", reply.toString().getBytes(StandardCharsets.UTF_8));
            return;
        }
        if (path.equals("/pay/notify")) {
            // The payment provider's notice of a paid order (a plain form, mhtOrderNo=...): the
            // order's buyer becomes a member of the order's level, for the term misc.json's
            // "memberTermDays" gives that level (0: no end date).
            String form;
            try (InputStream in = ex.getRequestBody()) {
                form = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            synchronized (this) {
                String orderNo = form.replaceFirst("^.*mhtOrderNo=([^&]*).*$", "$1");
                JsonObject order = stored.stream().filter(o -> orderNo.equals(str(o, "mhtOrderNo"))).findFirst().orElse(null);
                JsonObject buyer = order == null ? null : users.get(order.get("consumerId").getAsInt());
                if (buyer != null) {
                    String level = order.get("memberLevel").getAsString();
                    long days = misc.getAsJsonObject("memberTermDays").get(level).getAsLong();
                    buyer.addProperty("memberLevel", level);
                    buyer.addProperty("vipPassDate", days == 0 ? 0 : System.currentTimeMillis() + days * 86_400_000L);
                }
            }
            send(ex, 200, "text/plain", "success=Y".getBytes(StandardCharsets.UTF_8));
            return;
        }
        int at = path.indexOf(BASE);
        if (at < 0 || !method.equals("POST")) {
            send(ex, at < 0 ? 404 : 405, "text/plain", (at < 0 ? "not found" : "POST only").getBytes(StandardCharsets.UTF_8));
            return;
        }
        String api = path.substring(at + BASE.length());
        boolean upload = api.equals("file/uploadImage") || api.equals("file/uploadWallpaper");
        byte[] body;
        try (InputStream in = ex.getRequestBody()) {
            body = in.readAllBytes();
        }
        JsonObject envelope = new JsonObject();
        try {
            Object data;
            synchronized (this) {
                if (upload) data = upload(ex.getRequestHeaders().getFirst("Content-Type"), body);
                else data = route(new Req(api, ex.getRequestHeaders().getFirst("Authorization"), decode(body)));
            }
            envelope.addProperty("code", 200);
            envelope.addProperty("message", data instanceof Said ? ((Said) data).message : "success");
            if (data instanceof Said) data = ((Said) data).data;
            envelope.add("data", expand(data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data), host));
        } catch (Fail f) {
            envelope.addProperty("code", f.code);
            envelope.addProperty("message", f.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            envelope.addProperty("code", 500);
            envelope.addProperty("message", "server error: " + e);
        }
        byte[] json = GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        if (upload) send(ex, 200, "application/json; charset=utf-8", json);
        else send(ex, 200, "application/octet-stream", crypt(gzip(json)));
    }

    private Object route(Req r) {
        Function<Req, Object> handler = routes.get(r.path);
        if (handler == null) throw new Fail(404, "unknown API " + r.path);
        if (r.path.startsWith("auth/") && !tokens.containsKey(r.token)) throw new Fail(401, "please log in");
        return handler.apply(r);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body == null ? -1 : body.length);
        if (body != null) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static JsonObject decode(byte[] body) {
        try {
            byte[] json = body.length == 0 ? body : gunzip(decrypt(body));
            if (json.length == 0) return new JsonObject();
            JsonElement e = JsonParser.parseString(new String(json, StandardCharsets.UTF_8));
            if (e.isJsonObject()) return e.getAsJsonObject();
        } catch (Exception e) {
            throw new Fail(400, "cannot decode the request body: " + e.getMessage());
        }
        throw new Fail(400, "the request body is not a JSON object");
    }

    private static byte[] crypt(byte[] plain) {
        try {
            byte[] iv = new byte[16];
            RANDOM.nextBytes(iv);
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(iv));
            byte[] body = c.doFinal(plain), out = new byte[16 + body.length];
            System.arraycopy(iv, 0, out, 0, 16);
            System.arraycopy(body, 0, out, 16, body.length);
            return out;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] decrypt(byte[] in) throws Exception {
        if (in.length < 32 || in.length % 16 != 0) throw new IllegalArgumentException("not IV + whole AES blocks");
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(in, 0, 16));
        return c.doFinal(in, 16, in.length - 16);
    }

    private static byte[] gzip(byte[] data) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPOutputStream gz = new GZIPOutputStream(out)) {
            gz.write(data);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private static byte[] gunzip(byte[] data) throws IOException {
        if (data.length == 0) return data;
        try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(data))) {
            return in.readAllBytes();
        }
    }

    /** Saves the first file part of a multipart body and returns its URL. */
    private String upload(String contentType, byte[] body) {
        Matcher b = Pattern.compile("(?i)boundary=\"?([^\";]+)").matcher(contentType == null ? "" : contentType);
        if (contentType == null || !contentType.toLowerCase().startsWith("multipart/form-data") || !b.find()) throw new Fail(400, "multipart/form-data expected");
        byte[] delimiter = ("--" + b.group(1).trim()).getBytes(StandardCharsets.ISO_8859_1);
        for (int at = indexOf(body, delimiter, 0); at >= 0; ) {
            int start = at + delimiter.length + 2, next = indexOf(body, delimiter, start);
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (next < 0 || headEnd < 0 || headEnd > next) break;
            Matcher name = Pattern.compile("(?i);\\s*filename=\"([^\"]*)\"").matcher(new String(body, start, headEnd - start, StandardCharsets.UTF_8));
            if (name.find()) {
                String file = nextUpload++ + "-" + name.group(1).replaceAll(".*[/\\\\]", "").replaceAll("[^A-Za-z0-9._-]", "_");
                try {
                    Files.write(uploads.resolve(file), Arrays.copyOfRange(body, headEnd + 4, next - 2));
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
                return "/files/uploads/" + file;
            }
            at = next;
        }
        throw new Fail(400, "no file in the upload");
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static byte[] file(String rel) throws IOException {
        if (rel.isEmpty() || rel.contains("..") || rel.contains("\\")) return null;
        if (rel.startsWith("uploads/")) {
            Path p = uploads.resolve(rel.substring("uploads/".length()));
            return Files.isRegularFile(p) ? Files.readAllBytes(p) : null;
        }
        return resource("files/" + rel);
    }

    private static String mime(String path) {
        String p = path.toLowerCase();
        if (p.endsWith(".png")) return "image/png";
        if (p.endsWith(".jpg") || p.endsWith(".jpeg")) return "image/jpeg";
        if (p.endsWith(".mp4")) return "video/mp4";
        return "application/octet-stream";
    }

    /** A data file from the classpath (stubs/backend/data/...) or else from the folder in -Dstubs.backend.data. */
    private static byte[] resource(String rel) throws IOException {
        URL url = Backend.class.getClassLoader().getResource("stubs/backend/data/" + rel);
        Path file = null;
        try {
            if (url == null) file = Paths.get(System.getProperty("stubs.backend.data", "stubs/backend/data"), rel);
            else if (url.getProtocol().equals("file")) file = Paths.get(url.toURI());
        } catch (Exception e) {
            return null;
        }
        if (file != null) return Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
        try (InputStream in = url.openStream()) {
            return in.readAllBytes();
        }
    }

    private static JsonElement data(String name) {
        try {
            byte[] bytes = resource(name);
            if (bytes == null) throw new IllegalStateException("missing data file " + name);
            return JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Relative URLs (/files/...) become http://<Host header>/files/...; also a deep copy. */
    private static JsonElement expand(JsonElement e, String host) {
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("/files/")) return new JsonPrimitive("http://" + host + e.getAsString());
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(expand(x, host));
            return a;
        }
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) o.add(x.getKey(), expand(x.getValue(), host));
            return o;
        }
        return e;
    }

    // ---- helpers over the state ----
    private JsonObject newUser(String phone) {
        JsonObject u = new JsonObject();
        u.addProperty("id", nextUser++);
        if (phone != null) u.addProperty("phone", phone);
        u.addProperty("nickName", "");
        u.addProperty("signature", "");
        u.addProperty("headImg", "/files/avatar/default.png");
        return addUser(u);
    }

    private JsonObject addUser(JsonObject u) {
        u = u.deepCopy();
        if (!u.has("memberLevel")) u.addProperty("memberLevel", "1");
        if (!u.has("vipPassDate")) u.addProperty("vipPassDate", 0);
        if (!u.has("activityFlag")) u.addProperty("activityFlag", false);
        if (!u.has("isShowTitle")) u.addProperty("isShowTitle", true);
        users.put(u.get("id").getAsInt(), u);
        return u;
    }

    private JsonObject userInfo(JsonObject u) {
        return project(u, USER_KEYS);
    }

    /** The caller: the user of the Authorization token, else the body's userId (null if neither is known). */
    private JsonObject me(Req r) {
        Integer id = tokens.get(r.token);
        return users.get(id != null ? id : r.num("userId", 0));
    }

    private int uid(Req r) {
        JsonObject u = me(r);
        return u == null ? 0 : u.get("id").getAsInt();
    }

    private JsonObject known(Req r) {
        JsonObject u = me(r);
        if (u == null) throw new Fail(404, "user not found");
        return u;
    }

    private JsonObject user(int id) {
        JsonObject u = users.get(id);
        if (u == null) throw new Fail(404, "user " + id + " not found");
        return u;
    }

    private int friend(Req r) {
        int other = r.need("friendId");
        if (!friendsOf(uid(r)).contains(other)) throw new Fail(404, "user " + other + " is not a friend");
        return other;
    }

    private LinkedHashSet<Integer> friendsOf(int id) {
        return friends.computeIfAbsent(id, k -> new LinkedHashSet<>());
    }

    private static String phone(Req r) {
        String phone = r.needStr("phone");
        if (!phone.matches("1\\d{10}")) throw new Fail(400, "invalid phone number");
        return phone;
    }

    private long remaining(String key, long duration) {
        long now = System.currentTimeMillis();
        return Math.max(0, deadlines.computeIfAbsent(key, k -> now + duration) - now);
    }

    private String store(String what, Req r) {
        JsonObject o = r.body.deepCopy();
        o.addProperty("kind", what);
        o.addProperty("user", uid(r));
        stored.add(o);
        return "success";
    }

    private List<String> marked(int uid, String mark) {
        List<String> list = new ArrayList<>(marks.getOrDefault(uid + "|" + mark, new LinkedHashSet<>()));
        Collections.reverse(list);
        return list;
    }

    private List<JsonElement> markedItems(String kind, int uid, String mark) {
        Kind k = kinds.get(kind);
        return marked(uid, mark).stream().filter(s -> s.startsWith(kind + ":")).map(s -> k.byId.get(Integer.parseInt(s.substring(kind.length() + 1))))
                .map(i -> kind.equals("font") ? fontItem(i) : show(k, i, uid)).collect(Collectors.toList());
    }

    private static int wallpaperType(String markedItem) {
        String kind = markedItem.substring(0, markedItem.indexOf(':'));
        for (int t = 1; t < WALLPAPER_KINDS.length; t++) if (WALLPAPER_KINDS[t].equals(kind)) return t;
        return 0;
    }

    /** Action 1 download, 2 like (stat) or use (wallpaper), 3 collect (isYes 1 sets, 0 clears), 5 save. */
    private String report(Kind k, int id, int action, Req r) {
        k.get(id);
        String item = k.name + ":" + id;
        boolean wallpaper = wallpaperType(item) > 0;
        switch (action) {
            case 1 -> {
                counts.merge(item + "|download", 1, Integer::sum);
                marks.computeIfAbsent(uid(r) + "|download", x -> new LinkedHashSet<>()).add(item);
            }
            case 2, 3 -> {
                String mark = action == 3 ? "collect" : wallpaper ? "use" : "like";
                LinkedHashSet<String> set = marks.computeIfAbsent(uid(r) + "|" + mark, x -> new LinkedHashSet<>());
                if (r.num("isYes", 1) != 0 || mark.equals("use")) set.add(item);
                else set.remove(item);
            }
            case 5 -> counts.merge(item + "|save", 1, Integer::sum);
            default -> throw new Fail(400, "unknown action type " + action);
        }
        return "success";
    }

    private JsonObject view(Kind k, Req r) {
        JsonObject item = k.get(r.need("id"));
        counts.merge(k.name + ":" + item.get("id").getAsInt() + "|view", 1, Integer::sum);
        return item;
    }

    /** download = the data's downloadNum + reported downloads; use / collect = users who used / collect it; view = detail requests. */
    private int number(Kind k, JsonObject item, String what) {
        String key = k.name + ":" + item.get("id").getAsInt();
        if (what.equals("use") || what.equals("collect")) return (int) marks.entrySet().stream().filter(e -> e.getKey().endsWith("|" + what) && e.getValue().contains(key)).count();
        int base = what.equals("download") && item.has("downloadNum") ? item.get("downloadNum").getAsInt() : 0;
        if (what.equals("download") && item.has("coupleWallpapers")) {
            for (JsonElement i : item.getAsJsonArray("coupleWallpapers")) base += counts.getOrDefault(k.name + ":" + i.getAsJsonObject().get("id").getAsInt() + "|download", 0);
        }
        return base + counts.getOrDefault(key + "|" + what, 0);
    }

    /** An item as replied to this user: isYes = collected by them, downloadNum with the reported downloads. */
    private JsonObject show(Kind k, JsonObject item, int uid) {
        JsonObject o = item.deepCopy();
        if (o.has("downloadNum")) o.addProperty("downloadNum", number(k, item, "download"));
        if (o.has("coupleWallpapers")) {
            JsonArray pairs = new JsonArray();
            for (JsonElement i : item.getAsJsonArray("coupleWallpapers")) pairs.add(show(k, i.getAsJsonObject(), uid));
            o.add("coupleWallpapers", pairs);
        } else {
            o.addProperty("isYes", marks.getOrDefault(uid + "|collect", new LinkedHashSet<>()).contains(k.name + ":" + item.get("id").getAsInt()));
        }
        return o;
    }

    private JsonObject fontItem(JsonObject f) {
        JsonObject o = project(f, FONT_KEYS);
        o.addProperty("downloadNum", number(kinds.get("font"), f, "download"));
        return o;
    }

    private JsonArray top(Kind k, int n, int uid) {
        JsonArray a = new JsonArray();
        k.all.stream().sorted(Comparator.comparingInt(i -> -number(k, i, "download"))).limit(n).forEach(i -> a.add(k.name.equals("font") ? fontItem(i) : show(k, i, uid)));
        return a;
    }

    private JsonObject search(Kind k, String field, String group, Req r) {
        String word = r.needStr(field).trim().toLowerCase();
        heat.get(group).merge(word, 1, Integer::sum);
        List<JsonElement> found = k.all.stream().filter(i -> str(i, "name").toLowerCase().contains(word) || tagged(i, word))
                .map(i -> k.name.equals("font") ? fontItem(i) : show(k, i, uid(r))).collect(Collectors.toList());
        JsonObject page = page(found, r, 20);
        // A search that matches nothing answers without records (the wallpaper search then shows its recommendations).
        if (found.isEmpty()) page.remove("records");
        return page;
    }

    /** Whether one of the item's tags is the searched word (a tag chip opens such a search). */
    private static boolean tagged(JsonObject item, String word) {
        if (!item.has("tags")) return false;
        for (JsonElement t : item.getAsJsonArray("tags")) if (t.getAsString().equalsIgnoreCase(word)) return true;
        return false;
    }

    private JsonArray hot(String group) {
        JsonArray a = new JsonArray();
        heat.get(group).entrySet().stream().sorted(Map.Entry.<String, Integer>comparingByValue().reversed()).limit(8).forEach(e -> {
            JsonObject o = new JsonObject();
            o.addProperty("title", e.getKey());
            o.addProperty("heat", String.valueOf(e.getValue()));
            a.add(o);
        });
        return a;
    }

    private JsonObject record(Msg m) {
        JsonObject o = new JsonObject();
        o.add("sendUser", userInfo(users.get(m.from)));
        o.add("msg", m.msg);
        o.addProperty("createTimeStamp", m.time);
        return o;
    }

    /** `size`, `current` (from 1) -> records, total, pages, current. */
    private static JsonObject page(List<? extends JsonElement> all, Req r, int defaultSize) {
        int size = Math.max(1, r.num("size", defaultSize)), current = Math.max(1, r.num("current", 1));
        JsonArray records = new JsonArray();
        for (long i = (long) (current - 1) * size; i < Math.min(all.size(), (long) current * size); i++) records.add(all.get((int) i));
        JsonObject o = new JsonObject();
        o.add("records", records);
        o.addProperty("total", all.size());
        o.addProperty("pages", (all.size() + size - 1) / size);
        o.addProperty("current", current);
        return o;
    }

    private static JsonObject project(JsonObject from, String[] keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) if (from.has(k)) o.add(k, from.get(k).deepCopy());
        return o;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** One data file: the list the list endpoint pages (couple groups), and the items that ids name (couple pictures). */
    private static final class Kind {
        final String name;
        final List<JsonObject> all = new ArrayList<>();
        final Map<Integer, JsonObject> byId = new HashMap<>();

        Kind(String name, JsonArray items) {
            this.name = name;
            for (JsonElement e : items) {
                JsonObject o = e.getAsJsonObject();
                all.add(o);
                if (o.has("coupleWallpapers")) for (JsonElement i : o.getAsJsonArray("coupleWallpapers")) byId.put(i.getAsJsonObject().get("id").getAsInt(), i.getAsJsonObject());
                else byId.put(o.get("id").getAsInt(), o);
            }
        }

        JsonObject get(int id) {
            JsonObject o = byId.get(id);
            if (o == null) throw new Fail(404, name + " " + id + " not found");
            return o;
        }

        /** Wallpapers and fonts filter by category (`typeId`) when it is above 0; a wallpaper's businessType is its kind (1 static, 2 dynamic). */
        List<JsonObject> list(Req r) {
            int typeId = r.num("typeId", 0);
            if (typeId <= 0 || !(name.equals("font") || name.equals("wallpaper") || name.equals("dynamicWallpaper"))) return all;
            return all.stream().filter(i -> i.has("typeId") && i.get("typeId").getAsInt() == typeId).collect(Collectors.toList());
        }
    }

    /** A reply whose envelope carries its own message instead of "success". */
    private record Said(Object data, String message) {
    }

    private static final class Msg {
        final int from, to;
        final JsonObject msg;
        final long time = System.currentTimeMillis() / 1000;
        final Set<Integer> hidden = new HashSet<>();
        boolean read;

        Msg(int from, int to, JsonObject msg) {
            this.from = from;
            this.to = to;
            this.msg = msg;
        }

        boolean visibleTo(int user) {
            return (from == user || to == user) && !hidden.contains(user);
        }

        boolean between(int user, int other) {
            return visibleTo(user) && (from == other || to == other) && (from == user || to == user);
        }
    }

    private static final class Req {
        final String path, token;
        final JsonObject body;

        Req(String path, String token, JsonObject body) {
            this.path = path;
            this.token = token == null ? "" : token;
            this.body = body;
        }

        String str(String key) {
            JsonElement e = body.get(key);
            return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        int num(String key, int def) {
            String s = str(key);
            try {
                return s == null || s.isBlank() ? def : (int) Double.parseDouble(s.trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        String needStr(String key) {
            String s = str(key);
            if (s == null || s.isBlank()) throw new Fail(400, key + " is required");
            return s;
        }

        int need(String key) {
            String s = needStr(key);
            try {
                return (int) Double.parseDouble(s.trim());
            } catch (NumberFormatException e) {
                throw new Fail(400, key + " must be a number");
            }
        }
    }

    private static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }
}
