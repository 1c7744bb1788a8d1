/*
 * Stands in for the app's backend server (accounts, wallet, recharge/withdraw/transfer, bank cards, addresses,
 * red packets, news, chat rooms, config, PC login), which can't be had here. A small HTTP server on the JDK's
 * com.sun.net.httpserver with in-memory state; catalogue data (banks, news, chat rooms, config texts) comes from
 * backend-seed.json beside this file, and its videos are all the placeholder clip seed-video.mp4 there. POST params are form-encoded, the login token comes in the header authToken,
 * every answer is the envelope {code, message, result} (code 0 = success), lists are {data:[...]} paged by page/limit.
 * Accounts are registered as users of the chat SDK stand-in (ImStore) and a sent red packet is delivered there;
 * a chat room's state is its current number of members there.
 * As a process: java -cp target/classes:<gson jar> com.zalviro.transferlove.server.BackendServer [port] (default 8080).
 */
package com.zalviro.transferlove.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.function.Supplier;

import cn.wildfirechat.remote.ImStore;

public class BackendServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final long DAY = 24 * 3600 * 1000L;
    static final String DEFAULT_REMARK = "恭喜发财，大吉大利";

    static class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static class User {
        int id;
        String userId, mobile, displayName, portrait = "", realName = "", recommendCode, resetCode;
        String password, payPassword; // SHA-256 hex, null = not set
        BigDecimal balance = BigDecimal.ZERO.setScale(2);
        long createTime;
    }

    static class Card { // a bank card, or an Alipay account (bankId 0)
        int id, bankId;
        String userId, card, cardName, bankName = "", bankImage = "", bankIco = "", remark = "";
        long createTime;
        transient boolean alipay;
    }

    static class Address {
        int id, type;
        String address, remark = "", userId;
        long createTime;
    }

    static class Recharge {
        int id, status = 1; // 1 待充值, 5 审核中, 10 成功, -10 失败
        String userId, sn, platformAddress, voucher = "", reason = "";
        BigDecimal money;
        long createTime, voucherTime, finishTime;
    }

    static class Withdraw {
        int id, status = 1; // 1 待提现, 10 提现成功, -10 提现失败 (refunded)
        String userId, sn, finishTime = "", reason = "", remark, address;
        BigDecimal money, chargeMoney, paidMoney;
        long createTime;
    }

    static class Transfer {
        int id;
        String fromUserId, toUserId, sn, remark, fromDisplayName, portrait;
        BigDecimal money;
        long createTime;
    }

    static class BalanceLog {
        int id, source; // 1 recharge, 2 withdraw, 3 transfer out, 4 transfer in, 5 red packet sent, 6 red packet claimed, 7 refund
        String userId, sn, remark;
        BigDecimal money, nowBalance, beforeBalance;
        long createTime;
    }

    static class RedPacket {
        int id, type, num; // type 0 single, 1 group
        String fromUserId, target, cover, remark, sn;
        BigDecimal total;
        long createTime, expireTime;
        boolean refunded;
        List<Claim> claims = new ArrayList<>();
    }

    static class Claim {
        String userId;
        BigDecimal money;
        long createTime;
    }

    static class PCSession {
        String token, device_name;
        long expired;
        int status, platform; // 0 created, 1 scanned, 2 confirmed, 3 cancelled
        transient String userId;
    }

    private final HttpServer http;
    private final Random random = new Random();
    private int nextId;
    private JsonObject seed, config;
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> sessions = new HashMap<>(); // token -> userId
    private final Map<String, String> sms = new HashMap<>(); // mobile -> last code sent (what the phone shows)
    private final Map<String, String> codes = new HashMap<>(); // mobile -> code not used yet
    private final List<Card> cards = new ArrayList<>();
    private final List<Address> addresses = new ArrayList<>();
    private final List<Recharge> recharges = new ArrayList<>();
    private final List<Withdraw> withdraws = new ArrayList<>();
    private final List<Transfer> transfers = new ArrayList<>();
    private final List<BalanceLog> logs = new ArrayList<>();
    private final Map<Integer, RedPacket> packets = new HashMap<>();
    private final Map<String, PCSession> pcSessions = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        http.createContext("/", this::handle);
        reset();
    }

    /** Starts listening on port (0 = a free one). */
    public static BackendServer start(int port) {
        try {
            BackendServer server = new BackendServer(port);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in can't listen on " + port, e);
        }
    }

    public static void main(String[] args) {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in listening on " + server.url());
    }

    public String url() {
        return "http://localhost:" + http.getAddress().getPort();
    }

    /** Forgets every account and record and reloads the catalogue from the seed file. */
    public synchronized void reset() {
        try (InputStream in = BackendServer.class.getResourceAsStream("backend-seed.json")) {
            // the catalogue's pictures are served by this server: {server} is its own address
            seed = JsonParser.parseString(new String(readAll(in), StandardCharsets.UTF_8).replace("{server}", url())).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        config = seed.getAsJsonObject("config");
        nextId = 1000;
        for (Map<?, ?> m : new Map<?, ?>[]{users, sessions, sms, codes, packets, pcSessions, files}) m.clear();
        for (List<?> l : new List<?>[]{cards, addresses, recharges, withdraws, transfers, logs}) l.clear();
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (path.startsWith("/media/files/")) {
            byte[] data;
            synchronized (this) {
                data = files.get(path.substring("/media/files/".length()));
            }
            if (data == null && path.startsWith("/media/files/seed/") && path.endsWith(".png")) {
                data = seedPicture(path);
            }
            if (data == null && path.startsWith("/media/files/seed/") && path.endsWith(".mp4")) {
                try (InputStream in = BackendServer.class.getResourceAsStream("seed-video.mp4")) {
                    data = readAll(in);
                }
            }
            String type = URLConnection.guessContentTypeFromName(path);
            send(ex, data == null ? HttpURLConnection.HTTP_NOT_FOUND : HttpURLConnection.HTTP_OK, type == null ? "application/octet-stream" : type, data == null ? new byte[0] : data);
            return;
        }
        byte[] body = readAll(ex.getRequestBody());
        String token = ex.getRequestHeaders().getFirst("authToken");
        String json;
        if (path.startsWith("/media/upload/")) {
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            json = envelope(() -> upload(token, type, body));
        } else {
            Map<String, String> params = form(ex.getRequestURI().getRawQuery());
            params.putAll(form(new String(body, StandardCharsets.UTF_8)));
            json = answer(path, token, params);
        }
        send(ex, HttpURLConnection.HTTP_OK, "application/json;charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    /** The envelope JSON one call answers (what the HTTP answer carries); token may be null. */
    public String answer(String path, String token, Map<String, String> params) {
        return envelope(() -> call(path, token, params));
    }

    private static String envelope(Supplier<Object> call) {
        Map<String, Object> envelope = new LinkedHashMap<>();
        try {
            Object result = call.get();
            envelope.put("code", 0);
            envelope.put("message", "操作成功");
            envelope.put("result", result);
        } catch (ApiError e) {
            envelope.put("code", e.code);
            envelope.put("message", e.getMessage());
            envelope.put("result", null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            envelope.put("code", 500);
            envelope.put("message", "服务器内部错误: " + e);
            envelope.put("result", null);
        }
        return GSON.toJson(envelope);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * The catalogue's pictures (bank cards and logos, news, chat rooms): one plain square each, its colour
     * taken from the path, dark enough for the white text that bank cards put over it.
     */
    private static byte[] seedPicture(String path) throws IOException {
        String h = hash(path);
        int rgb = java.awt.Color.HSBtoRGB(Integer.parseInt(h.substring(0, 4), 16) / 65536f,
                0.45f + Integer.parseInt(h.substring(4, 5), 16) / 50f, 0.4f + Integer.parseInt(h.substring(5, 6), 16) / 100f);
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) image.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static Map<String, String> form(String s) {
        Map<String, String> map = new HashMap<>();
        if (s == null || s.isEmpty()) return map;
        try {
            for (String pair : s.split("&")) {
                int eq = pair.indexOf('=');
                if (eq < 0) map.put(URLDecoder.decode(pair, "UTF-8"), "");
                else map.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return map;
    }

    /** multipart/form-data, part "file": stored and served back under /media/files/. */
    private synchronized Object upload(String token, String contentType, byte[] body) {
        user(token);
        int boundaryAt = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (boundaryAt < 0) throw new ApiError(1, "请上传文件");
        byte[] boundary = ("--" + contentType.substring(boundaryAt + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        for (int start = indexOf(body, boundary, 0); start >= 0; ) {
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, boundary, start + boundary.length);
            if (headEnd < 0 || next < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            if (head.contains("name=\"file\"")) {
                int fileNameAt = head.indexOf("filename=\"");
                String fileName = fileNameAt < 0 ? "" : head.substring(fileNameAt + 10, head.indexOf('"', fileNameAt + 10));
                String name = id() + (fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.')) : "");
                byte[] data = new byte[Math.max(0, next - 2 - (headEnd + 4))];
                System.arraycopy(body, headEnd + 4, data, 0, data.length);
                files.put(name, data);
                return map("url", url() + "/media/files/" + name);
            }
            start = next;
        }
        throw new ApiError(1, "请上传文件");
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = from; i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) if (data[i + j] != part[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---- endpoints ----

    /** One API call: path, login token (may be null), params; answers the envelope's result or throws ApiError. */
    synchronized Object call(String path, String token, Map<String, String> p) {
        switch (path) {
            case "/config/info":
                return config;
            case "/user/sendCode":
                sendCode(p.get("mobile"));
                return null;
            case "/user/login": {
                User u = byMobile(p.get("account"));
                if (u == null || u.password == null || !u.password.equals(hash(p.get("password")))) {
                    throw new ApiError(1, "账号或密码错误");
                }
                return login(u, false);
            }
            case "/user/smsLogin": {
                useCode(p.get("mobile"), p.get("code"));
                User u = byMobile(p.get("mobile"));
                return u != null ? login(u, false) : login(newUser(p.get("mobile"), null, null), true);
            }
            case "/user/resetPassword": {
                User u = byMobile(p.get("mobile"));
                if (u == null) throw new ApiError(1, "该手机号未注册");
                if (!String.valueOf(p.get("code")).equals(u.resetCode)) useCode(u.mobile, p.get("code"));
                u.password = hash(required(p, "newPassword", "请输入新密码"));
                return null;
            }
        }
        User u = user(token);
        switch (path) {
            case "/user/changePassword":
                String old = str(p.get("oldPassword")); // an account made by SMS login has no password yet: old is empty
                if (u.password == null ? !old.isEmpty() : !u.password.equals(hash(old))) throw new ApiError(1, "原密码错误");
                u.password = hash(required(p, "newPassword", "请输入新密码"));
                return null;
            case "/user/deregister":
                users.remove(u.userId);
                sessions.values().removeIf(u.userId::equals);
                im(() -> ImStore.removeUser(u.userId));
                return null;
            case "/userInfo/info":
                return map("id", u.id, "userId", u.userId, "mobile", u.mobile, "balance", u.balance.toPlainString(), "createTime", u.createTime,
                        "hasPayPassword", u.payPassword != null, "realName", u.realName, "recommendCode", u.recommendCode,
                        "role", 0, "roleColor", "#999999", "roleText", "普通用户");
            case "/userInfo/sendPaypasswordCode":
                sendCode(u.mobile);
                return null;
            case "/userInfo/setPayPassword": {
                String pay = required(p, "payPassword", "请输入支付密码");
                if (!pay.equals(p.get("rePayPassword"))) throw new ApiError(1, "两次输入的支付密码不一致");
                if (p.containsKey("smsCode")) {
                    useCode(u.mobile, p.get("smsCode"));
                } else if (u.payPassword != null && !u.payPassword.equals(hash(p.get("oldPayPassword")))) {
                    throw new ApiError(1, "原支付密码错误");
                }
                u.payPassword = hash(pay);
                return null;
            }
            case "/balanceLog/list":
                return page(newest(logs, l -> l.userId.equals(u.userId)), p);
            case "/bank/list":
                return map("data", seed.get("banks"));
            case "/userBank/list":
                return page(newest(cards, c -> c.userId.equals(u.userId) && !c.alipay), p);
            case "/userAlipay/list":
                return page(newest(cards, c -> c.userId.equals(u.userId) && c.alipay), p);
            case "/userBank/save":
            case "/userAlipay/save": {
                boolean alipay = path.startsWith("/userAlipay");
                Card c = str(p.get("id")).isEmpty() ? new Card() : find(cards, p.get("id"), u, "记录不存在");
                c.cardName = required(p, "cardName", "请输入姓名");
                c.card = required(p, "card", alipay ? "请输入支付宝号" : "请输入银行卡号");
                if (!alipay) {
                    JsonObject bank = null;
                    for (JsonElement e : seed.getAsJsonArray("banks")) {
                        if (e.getAsJsonObject().get("id").getAsString().equals(p.get("bankId"))) bank = e.getAsJsonObject();
                    }
                    if (bank == null) throw new ApiError(1, "请选择银行");
                    c.bankId = bank.get("id").getAsInt();
                    c.bankName = bank.get("name").getAsString();
                    c.bankImage = bank.get("image").getAsString();
                    c.bankIco = bank.get("ico").getAsString();
                }
                if (c.id == 0) {
                    c.id = id();
                    c.userId = u.userId;
                    c.alipay = alipay;
                    c.createTime = now();
                    cards.add(c);
                }
                if (u.realName.isEmpty()) u.realName = c.cardName;
                return c;
            }
            case "/userBank/delete":
                cards.remove(find(cards, p.get("id"), u, "记录不存在"));
                return null;
            case "/userAddress/list":
                return page(newest(addresses, a -> a.userId.equals(u.userId)), p);
            case "/userAddress/add": {
                Address a = new Address();
                a.address = required(p, "address", "请输入地址");
                a.id = id();
                a.userId = u.userId;
                a.createTime = now();
                addresses.add(a);
                return a;
            }
            case "/userAddress/delete":
                addresses.remove(find(addresses, p.get("id"), u, "地址不存在"));
                return null;
            case "/recharge/add": {
                Recharge r = new Recharge();
                r.money = money(p.get("money"));
                r.id = id();
                r.sn = sn(r.id);
                r.userId = u.userId;
                r.platformAddress = config.get("platformAddress").getAsString();
                r.createTime = now();
                recharges.add(r);
                return r;
            }
            case "/recharge/submit": {
                Recharge r = find(recharges, p.get("id"), u, "订单不存在");
                if (r.status != 1) throw new ApiError(1, "订单已提交");
                r.voucher = required(p, "voucher", "请上传付款凭证");
                r.voucherTime = now();
                r.status = 5;
                return r;
            }
            case "/recharge/list":
                return page(newest(recharges, r -> r.userId.equals(u.userId)), p);
            case "/recharge/info":
                return find(recharges, p.get("id"), u, "订单不存在");
            case "/withdraw/add": {
                BigDecimal m = money(p.get("money"));
                if (m.compareTo(new BigDecimal(config.get("cashMinMoney").getAsString())) < 0) {
                    throw new ApiError(1, "提现金额不能少于" + config.get("cashMinMoney").getAsString());
                }
                if (m.compareTo(new BigDecimal(config.get("cashMaxMoney").getAsString())) > 0) {
                    throw new ApiError(1, "提现金额不能多于" + config.get("cashMaxMoney").getAsString());
                }
                String card = required(p, "card", "请选择银行卡");
                if (newest(cards, c -> c.userId.equals(u.userId) && c.card.equals(card)).isEmpty()) {
                    throw new ApiError(1, "银行卡不存在");
                }
                checkPay(u, p.get("payPassword"));
                Withdraw w = new Withdraw();
                w.id = id();
                w.sn = sn(w.id);
                w.userId = u.userId;
                w.money = m;
                w.chargeMoney = m.multiply(new BigDecimal(config.get("cashChargeRate").getAsString()))
                        .add(new BigDecimal(config.get("cashChargeMoney").getAsString())).setScale(2, RoundingMode.HALF_UP);
                w.paidMoney = m.subtract(w.chargeMoney);
                w.address = card;
                w.remark = (str(p.get("name")) + " " + str(p.get("bankType"))).trim();
                w.createTime = now();
                change(u, m.negate(), 2, w.sn, "提现");
                withdraws.add(w);
                return w;
            }
            case "/withdraw/list":
                return page(newest(withdraws, w -> w.userId.equals(u.userId)), p);
            case "/withdraw/info":
                return find(withdraws, p.get("id"), u, "记录不存在");
            case "/transfer/add": {
                User to = users.get(str(p.get("toUserId")));
                if (to == null) throw new ApiError(1, "收款用户不存在");
                if (to == u) throw new ApiError(1, "不能给自己转账");
                BigDecimal m = money(p.get("money"));
                checkPay(u, p.get("payPassword"));
                Transfer t = new Transfer();
                t.id = id();
                t.sn = sn(t.id);
                t.fromUserId = u.userId;
                t.toUserId = to.userId;
                t.money = m;
                t.remark = str(p.get("remark"));
                t.fromDisplayName = u.displayName;
                t.portrait = u.portrait;
                t.createTime = now();
                change(u, m.negate(), 3, t.sn, "转账给" + to.displayName);
                change(to, m, 4, t.sn, "收到" + u.displayName + "的转账");
                transfers.add(t);
                return t;
            }
            case "/transfer/list":
                return page(newest(transfers, t -> t.toUserId.equals(u.userId)), p);
            case "/newsCategory/list":
                return map("data", seed.get("newsCategories"));
            case "/news/list": {
                String category = str(p.get("categoryId"));
                List<JsonElement> news = new ArrayList<>();
                for (JsonElement e : seed.getAsJsonArray("news")) {
                    if (category.equals("-1") || e.getAsJsonObject().get("categoryId").getAsString().equals(category)) news.add(e);
                }
                return page(news, p);
            }
            case "/chatrRoom/list": { // state: the room's current number of participants
                List<JsonElement> rooms = new ArrayList<>();
                for (JsonElement e : seed.getAsJsonArray("chatRooms")) {
                    JsonObject room = e.getAsJsonObject().deepCopy();
                    room.addProperty("state", ImStore.roomSize(room.get("cid").getAsString()));
                    rooms.add(room);
                }
                return page(rooms, p);
            }
            case "/pcSession/info":
            case "/pcSession/confirm":
            case "/pcSession/cancel": {
                PCSession s = pcSessions.get(str(p.get("token")));
                if (s == null) throw new ApiError(1, "登录会话不存在");
                if (s.expired < now() || s.status > 1 || (s.userId != null && !s.userId.equals(u.userId))) {
                    throw new ApiError(1, "二维码已失效，请在电脑上刷新");
                }
                s.userId = u.userId;
                s.status = path.endsWith("info") ? 1 : path.endsWith("confirm") ? 2 : 3;
                return s;
            }
            case "/redPacketSingle/add":
            case "/redPacketGroup/add":
                return sendRedPacket(u, path.startsWith("/redPacketGroup") ? 1 : 0, p);
            case "/redPacketSingle/info":
                return packetInfo(packet(p.get("redPacketSingleId"), 0), u);
            case "/redPacketGroup/info":
                return packetInfo(packet(p.get("redPacketGroupId"), 1), u);
            case "/redPacketSingle/split": {
                RedPacket r = packet(p.get("redPacketSingleId"), 0);
                if (!u.userId.equals(r.target) && !u.userId.equals(r.fromUserId)) throw new ApiError(1, "该红包不是发给您的");
                if (r.claims.isEmpty()) { // the recipient claims it; afterwards this answers the claim (nothing is paid twice)
                    if (!u.userId.equals(r.target)) throw new ApiError(1, "红包还未被领取");
                    if (expire(r)) throw new ApiError(1, "该红包已超出领取时间");
                    claim(r, u, r.total);
                }
                Claim c = r.claims.get(0);
                User to = users.get(c.userId), from = users.get(r.fromUserId);
                return map("id", r.id, "status", 1, "totalMoney", c.money, "createTime", c.createTime, "remark", r.remark,
                        "toUserId", c.userId, "toDisplayName", to == null ? "" : to.displayName, "toPortrait", to == null ? "" : to.portrait,
                        "sendDisplayName", from == null ? "" : from.displayName, "sendPortrait", from == null ? "" : from.portrait);
            }
            case "/redPacketGroup/split": {
                RedPacket r = packet(p.get("redPacketGroupId"), 1);
                if (mine(r, u) != null) throw new ApiError(1, "您已经领过这个红包了");
                int status = status(r, u);
                if (status == 0) { // double-average split: every share is 1 cent .. twice the mean of what is left
                    long left = cents(r.total) - cents(claimed(r));
                    int n = r.num - r.claims.size();
                    long share = n == 1 ? left : Math.min(left - (n - 1), 1 + random.nextInt((int) Math.max(1, 2 * left / n - 1)));
                    claim(r, u, BigDecimal.valueOf(share, 2));
                }
                return packetInfo(r, u); // status 2 (all taken) / 3 (expired): nothing is paid
            }
            case "/redPacketGroupLog/list": {
                RedPacket r = packet(p.get("redPacketGroupId"), 1);
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Claim c : r.claims) {
                    User claimer = users.get(c.userId);
                    rows.add(map("splitUserId", c.userId, "userDisplayName", claimer == null ? "" : claimer.displayName,
                            "userPortrait", claimer == null ? "" : claimer.portrait, "money", c.money, "createTime", c.createTime));
                }
                return page(rows, p);
            }
            default:
                throw new ApiError(404, "接口不存在: " + path);
        }
    }

    private Object sendRedPacket(User u, int type, Map<String, String> p) {
        RedPacket r = new RedPacket();
        r.type = type;
        r.total = money(p.get("totalMoney"));
        if (type == 1) {
            r.target = required(p, "groupId", "群不存在");
            try {
                r.num = Integer.parseInt(str(p.get("num")));
            } catch (NumberFormatException e) {
                r.num = 0;
            }
            if (r.num <= 0) throw new ApiError(1, "请输入红包个数");
            if (cents(r.total) < r.num) throw new ApiError(1, "单个红包金额不能少于0.01元");
        } else {
            User to = users.get(str(p.get("toUserId")));
            if (to == null) throw new ApiError(1, "收红包的用户不存在");
            r.target = to.userId;
            r.num = 1;
        }
        checkPay(u, p.get("payPassword"));
        r.id = id();
        r.sn = sn(r.id);
        r.fromUserId = u.userId;
        r.cover = str(p.get("cover"));
        r.remark = str(p.get("remark")).isEmpty() ? DEFAULT_REMARK : p.get("remark");
        r.createTime = now();
        r.expireTime = r.createTime + DAY;
        change(u, r.total.negate(), 5, r.sn, "发红包");
        packets.put(r.id, r);
        Map<String, Object> content = map("id", String.valueOf(r.id), "type", type, "groupId", type == 1 ? r.target : "",
                "remark", r.remark, "isOver", 0, "cover", r.cover, "num", r.num, "totalMoney", r.total);
        String json = GSON.toJson(content);
        im(() -> ImStore.deliverRedPacket(u.userId, type, r.target, json));
        return content;
    }

    private RedPacket packet(String id, int type) {
        RedPacket r = null;
        try {
            r = packets.get(Integer.valueOf(str(id)));
        } catch (NumberFormatException ignored) {
        }
        if (r == null || r.type != type) throw new ApiError(1, "红包不存在");
        expire(r);
        return r;
    }

    /** Status as the viewer sees it: 0 can claim, 1 claimed (by the viewer; for a single packet: by its recipient), 2 all taken, 3 expired. */
    private int status(RedPacket r, User u) {
        if (r.type == 0 ? !r.claims.isEmpty() : mine(r, u) != null) return 1;
        if (r.claims.size() >= r.num) return 2;
        return r.refunded ? 3 : 0;
    }

    private Map<String, Object> packetInfo(RedPacket r, User u) {
        User from = users.get(r.fromUserId);
        Claim c = mine(r, u);
        return map("id", r.id, "type", r.type, "status", status(r, u), "remark", r.remark, "cover", r.cover, "num", r.num,
                "totalMoney", r.total, "splitNum", r.claims.size(), "splitMoney", claimed(r),
                "myRedPacketMoney", (c == null ? BigDecimal.ZERO.setScale(2) : c.money).toPlainString(),
                "sendUserId", r.fromUserId, "sendDisplayName", from == null ? "" : from.displayName,
                "sendPortrait", from == null ? "" : from.portrait, "createTime", r.createTime, "expireTime", r.expireTime);
    }

    private static Claim mine(RedPacket r, User u) {
        for (Claim c : r.claims) if (c.userId.equals(u.userId)) return c;
        return null;
    }

    private static BigDecimal claimed(RedPacket r) {
        BigDecimal sum = BigDecimal.ZERO.setScale(2);
        for (Claim c : r.claims) sum = sum.add(c.money);
        return sum;
    }

    private void claim(RedPacket r, User u, BigDecimal money) {
        Claim c = new Claim();
        c.userId = u.userId;
        c.money = money;
        c.createTime = now();
        r.claims.add(c);
        change(u, money, 6, r.sn, "领取红包");
    }

    /** An expired packet gives what is left back to its sender once; true when expired. */
    private boolean expire(RedPacket r) {
        if (r.expireTime > now()) return false;
        if (!r.refunded && r.claims.size() < r.num) {
            r.refunded = true;
            User from = users.get(r.fromUserId);
            if (from != null) change(from, r.total.subtract(claimed(r)), 7, r.sn, "红包退回");
        }
        return true;
    }

    // ---- accounts ----

    private User user(String token) {
        User u = token == null ? null : users.get(sessions.get(token));
        if (u == null) throw new ApiError(401, "登录已失效，请重新登录");
        return u;
    }

    private User byMobile(String mobile) {
        for (User u : users.values()) if (u.mobile.equals(mobile)) return u;
        return null;
    }

    private User newUser(String mobile, String password, String name) {
        if (mobile == null || !mobile.matches("\\d{11}")) throw new ApiError(1, "请输入正确的手机号");
        if (byMobile(mobile) != null) throw new ApiError(1, "该手机号已注册");
        User u = new User();
        u.id = id();
        u.userId = "u" + u.id;
        u.mobile = mobile;
        u.displayName = name != null ? name : "用户" + mobile.substring(7);
        u.password = password == null ? null : hash(password);
        u.recommendCode = Integer.toString(u.id * 7919 + 100000, 36).toUpperCase();
        u.resetCode = String.format("%06d", random.nextInt(1000000));
        u.createTime = now();
        users.put(u.userId, u);
        im(() -> ImStore.registerUser(u.userId, u.displayName, u.portrait, u.mobile));
        return u;
    }

    private Map<String, Object> login(User u, boolean register) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, u.userId);
        return map("token", token, "userId", u.userId, "register", register, "resetCode", u.resetCode);
    }

    private void sendCode(String mobile) {
        if (mobile == null || !mobile.matches("\\d{11}")) throw new ApiError(1, "请输入正确的手机号");
        String code = String.format("%06d", random.nextInt(1000000));
        sms.put(mobile, code);
        codes.put(mobile, code);
    }

    private void useCode(String mobile, String code) {
        if (code == null || code.isEmpty() || !code.equals(codes.get(mobile))) throw new ApiError(1, "验证码错误");
        codes.remove(mobile);
    }

    private void checkPay(User u, String payPassword) {
        if (u.payPassword == null) throw new ApiError(1, "请先设置支付密码");
        if (!u.payPassword.equals(hash(payPassword))) throw new ApiError(1, "支付密码错误");
    }

    private void change(User u, BigDecimal delta, int source, String sn, String remark) {
        if (u.balance.add(delta).signum() < 0) throw new ApiError(1, "余额不足");
        BalanceLog l = new BalanceLog();
        l.id = id();
        l.userId = u.userId;
        l.source = source;
        l.beforeBalance = u.balance;
        u.balance = u.balance.add(delta);
        l.nowBalance = u.balance;
        l.money = delta;
        l.sn = sn;
        l.remark = remark;
        l.createTime = now();
        logs.add(l);
    }

    // ---- helpers ----

    private static String hash(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(str(s).getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static BigDecimal money(String s) {
        try {
            BigDecimal m = new BigDecimal(str(s).trim());
            if (m.signum() > 0 && m.scale() <= 2) return m.setScale(2);
        } catch (NumberFormatException ignored) {
        }
        throw new ApiError(1, "请输入正确的金额");
    }

    private static long cents(BigDecimal m) {
        return m.movePointRight(2).longValue();
    }

    private static String str(String s) {
        return s == null ? "" : s;
    }

    private static String required(Map<String, String> p, String key, String message) {
        if (str(p.get(key)).trim().isEmpty()) throw new ApiError(1, message);
        return p.get(key);
    }

    private int id() {
        return ++nextId;
    }

    private static long now() {
        return System.currentTimeMillis();
    }

    private static String sn(int id) {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + id;
    }

    /** The user's own record with that id (records have int id and String userId fields). */
    private static <T> T find(List<T> list, String id, User u, String message) {
        for (T t : list) {
            JsonObject o = GSON.toJsonTree(t).getAsJsonObject();
            if (o.get("id").getAsString().equals(id) && o.get("userId").getAsString().equals(u.userId)) return t;
        }
        throw new ApiError(1, message);
    }

    private static <T> List<T> newest(List<T> list, Predicate<T> filter) {
        List<T> out = new ArrayList<>();
        for (T t : list) if (filter.test(t)) out.add(t);
        Collections.reverse(out);
        return out;
    }

    private static Map<String, Object> page(List<?> rows, Map<String, String> p) {
        int limit = Integer.parseInt(p.get("limit"));
        int from = Math.min(rows.size(), (Integer.parseInt(p.get("page")) - 1) * limit);
        return map("data", rows.subList(from, Math.min(rows.size(), from + limit)), "total", rows.size());
    }

    static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) m.put((String) keyValues[i], keyValues[i + 1]);
        return m;
    }

    private static boolean imMissing;

    /** The chat SDK stand-in works only where the app runs in this JVM (tests, the start command), not in a bare process. */
    private static void im(Runnable call) {
        try {
            call.run();
        } catch (LinkageError e) {
            if (!imMissing) System.err.println("chat SDK stand-in unavailable here, users and red packets stay on this server: " + e);
            imMissing = true;
        }
    }

    // ---- operator / PC client side (tests and the start command call these) ----

    public synchronized String register(String mobile, String password, String displayName) {
        return newUser(mobile, password, displayName).userId;
    }

    /** A new login token for the account, as a password login would give. */
    public synchronized String token(String userId) {
        return (String) login(users.get(userId), false).get("token");
    }

    public synchronized String lastSmsCode(String mobile) {
        return sms.get(mobile);
    }

    public synchronized boolean exists(String userId) {
        return users.containsKey(userId);
    }

    public synchronized String balance(String userId) {
        return users.get(userId).balance.toPlainString();
    }

    public synchronized void setBalance(String userId, String money) {
        users.get(userId).balance = new BigDecimal(money).setScale(2);
    }

    public synchronized void setPayPassword(String userId, String payPassword) {
        users.get(userId).payPassword = hash(payPassword);
    }

    /** Sets a config text (e.g. androidVersion). */
    public synchronized void setConfig(String key, String value) {
        config.addProperty(key, value);
    }

    /** Approves (credits the balance, status 10) or refuses (status -10 with reason) a submitted recharge order. */
    public synchronized void reviewRecharge(int id, boolean approve, String reason) {
        Recharge r = null;
        for (Recharge x : recharges) if (x.id == id) r = x;
        if (r == null || r.status != 5) throw new IllegalStateException("no submitted recharge order " + id);
        r.finishTime = now();
        r.status = approve ? 10 : -10;
        r.reason = approve ? "" : reason;
        if (approve) change(users.get(r.userId), r.money, 1, r.sn, "充值");
    }

    /** Pays out (status 10) or refuses (status -10 with reason, money back) a withdrawal. */
    public synchronized void reviewWithdraw(int id, boolean approve, String reason) {
        Withdraw w = null;
        for (Withdraw x : withdraws) if (x.id == id) w = x;
        if (w == null || w.status != 1) throw new IllegalStateException("no pending withdrawal " + id);
        w.finishTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        w.status = approve ? 10 : -10;
        w.reason = approve ? "" : reason;
        if (!approve) change(users.get(w.userId), w.money, 7, w.sn, "提现退回");
    }

    /** Lets a red packet run out of time now (what is left goes back to the sender). */
    public synchronized void expireRedPacket(int id) {
        packets.get(id).expireTime = now() - 1;
        expire(packets.get(id));
    }

    /** The PC client asks for a login session; its QR code carries the returned token. */
    public synchronized String createPCSession(String deviceName, int platform) {
        PCSession s = new PCSession();
        s.token = UUID.randomUUID().toString().replace("-", "");
        s.device_name = deviceName;
        s.platform = platform;
        s.expired = now() + 5 * 60 * 1000L;
        pcSessions.put(s.token, s);
        return s.token;
    }

    public synchronized int pcSessionStatus(String token) {
        return pcSessions.get(token).status;
    }
}
