// Stand-in for the app's HTTP backend, which can't be had here: the calls the app makes, each
// doing its work on in-memory data loaded from seed.json. It listens on loopback only, at the
// port of the setting teleprompter.port (default 6001), and prints each SMS code it sends.
// Payment never completes: an order stays unpaid and nothing grants membership.
package com.example.teleprompter.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BackendServer {
    private final SecureRandom random = new SecureRandom();
    private final HttpServer http;
    private final JSONObject seed;
    private final List<JSONObject> accounts = new ArrayList<>();
    private final List<JSONObject> words = new ArrayList<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, JSONObject> orders = new HashMap<>();
    private int nextId = 1;

    public BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        String base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        try (InputStream in = BackendServer.class.getResourceAsStream("/seed.json")) {
            seed = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("{base}", base));
        }
        for (Object account : seed.getJSONArray("accounts")) {
            accounts.add((JSONObject) account);
            nextId = Math.max(nextId, ((JSONObject) account).getIntValue("id") + 1);
        }
        http.createContext("/user/", this::handle);
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(System.getProperty("teleprompter.port", "6001"));
        new BackendServer(port).start();
        System.out.println("Backend stand-in listening on http://127.0.0.1:" + port + "/");
    }

    public BackendServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    /** The last SMS code sent to the phone, as the console shows it. */
    public String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** The account with this id, as the server keeps it. */
    public JSONObject account(String accountId) {
        return find("accountId", accountId);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String[] p = exchange.getRequestURI().getRawPath().substring("/user/".length()).split("/");
        for (int i = 0; i < p.length; i++) {
            p[i] = URLDecoder.decode(p[i], StandardCharsets.UTF_8);
        }
        String call = p[0] + "/" + (p.length > 1 ? p[1] : "");
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JSONObject body = text.isEmpty() ? new JSONObject() : JSON.parseObject(text);
        JSONObject user = find("token", exchange.getRequestHeaders().getFirst("Authorization"));
        Object answer;
        if (user == null && !call.matches("message-login/.*|binding/save|weixin/[^/]+|ts-protocol/info")) {
            answer = result(401, "登录已过期，请重新登录", null);
        } else {
            try {
                answer = answer(call, p, body, user);
            } catch (RuntimeException e) {
                answer = result(500, e.toString(), null);
            }
        }
        byte[] out = JSON.toJSONString(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private Object answer(String call, String[] p, JSONObject body, JSONObject user) {
        switch (call) {
            case "message-login/sendMessage": {
                String code = String.format("%06d", random.nextInt(1000000));
                smsCodes.put(p[2], code);
                System.out.println("SMS code for " + p[2] + ": " + code);
                return ok(null);
            }
            case "message-login/checkCode": {
                if (p.length < 4 || !p[3].equals(smsCodes.get(p[2]))) {
                    return result(500, "验证码错误", null);
                }
                smsCodes.remove(p[2]);
                JSONObject account = find("phone", p[2]);
                if (account == null) {
                    return ok(new JSONObject().fluentPut("style", true));
                }
                bindWechat(account, body);
                return ok(signIn(account).fluentPut("style", false));
            }
            case "binding/save": {
                JSONObject account = find("phone", body.getString("phone"));
                if (account == null) {
                    account = find("wxOpenId", nonEmpty(body.getString("wxOpenId")));
                }
                if (account == null) {
                    account = newAccount();
                }
                account.put("phone", body.getString("phone"));
                bindWechat(account, body);
                return ok(signIn(account));
            }
            case "weixin/wxPay": {
                JSONObject order = orders.get(p[2]);
                if (order == null) {
                    return result(500, "订单不存在", null);
                }
                JSONObject pay = new JSONObject(true)
                        .fluentPut("appid", "wx0000000000000000")
                        .fluentPut("partnerid", "1000000001")
                        .fluentPut("prepayid", "wx" + order.getString("orderId"))
                        .fluentPut("noncestr", UUID.randomUUID().toString().replace("-", ""))
                        .fluentPut("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                return pay.fluentPut("sign", sign(pay));
            }
            case "ums-member/info":
                return ok(new JSONObject().fluentPut("id", user.getIntValue("id"))
                        .fluentPut("nickname", user.getString("nickname"))
                        .fluentPut("icon", user.getString("icon")));
            case "ma-user/selectUser": {
                JSONObject account = find("accountId", p[2]);
                return ok(account == null ? null : new JSONObject().fluentPut("memberType", account.getString("memberType"))
                        .fluentPut("endTime", account.getString("endTime")).fluentPut("inviteCode", account.getString("inviteCode")));
            }
            case "words-content/selectList":
                return ok(wordsOf(p[2], null));
            case "words-content/selectWords":
                return ok(wordsOf(p[3], p[2]));
            case "words-content/saveWord":
                words.add(new JSONObject(true).fluentPut("id", nextId++).fluentPut("accountId", user.getString("accountId"))
                        .fluentPut("title", body.getString("title")).fluentPut("content", body.getString("content"))
                        .fluentPut("createTime", now()));
                return ok(null);
            case "words-content/updateDetail": {
                JSONObject word = word(user, body.getIntValue("id"));
                if (word == null) {
                    return result(500, "台词不存在", null);
                }
                word.put("title", body.getString("title"));
                word.put("content", body.getString("content"));
                return ok(null);
            }
            case "words-content/deleteDetail":
                return words.remove(word(user, Integer.parseInt(p[2]))) ? ok(null) : result(500, "台词不存在", null);
            case "ma-carousel/list":
                return ok(seed.getJSONArray("banners"));
            case "ts-protocol/info":
                return ok(seed.getJSONObject("agreements").getJSONObject(p[2]));
            case "ma-video/selectList":
                return ok(seed.getJSONArray("videos"));
            case "jg-member/selectDetail":
                return ok(seed.getJSONArray("plans"));
            case "ma-order/saveOrder": {
                String orderId = String.valueOf(System.currentTimeMillis()) + nextId++;
                orders.put(orderId, new JSONObject().fluentPut("orderId", orderId).fluentPut("accountId", user.getString("accountId"))
                        .fluentPut("memberType", body.getString("memberType")).fluentPut("money", body.get("money"))
                        .fluentPut("paid", false));
                return ok(orderId);
            }
            case "total-reward/selectTotal": {
                JSONObject account = find("accountId", p[2]);
                return ok(account == null ? null : new JSONObject().fluentPut("inviteNum", account.getIntValue("inviteNum"))
                        .fluentPut("totalReward", account.getDoubleValue("totalReward")).fluentPut("withdraw", account.getDoubleValue("withdraw")));
            }
            case "total-reward/reduceTotalAmt": {
                double amt = body.getDoubleValue("amt");
                if (amt <= 0 || amt > user.getDoubleValue("withdraw")) {
                    return result(500, "可提现金额不足", null);
                }
                user.put("withdraw", user.getDoubleValue("withdraw") - amt);
                list(user, "cashOuts").add(new JSONObject(true).fluentPut("nickName", user.getString("nickname")).fluentPut("amt", amt)
                        .fluentPut("arrival", "0").fluentPut("createTime", now()).fluentPut("icon", user.getString("icon")));
                return ok(null);
            }
            case "cash-set/getList": {
                JSONArray list = new JSONArray();
                for (Object amt : seed.getJSONArray("cashAmts")) {
                    list.add(new JSONObject().fluentPut("cashAmt", amt));
                }
                return ok(list);
            }
            case "cash-out/listByAccountId":
                return ok(list(find("accountId", p[2]), "cashOuts"));
            case "api-history/selectHistory":
                return ok(list(find("accountId", p[2]), "history"));
            case "invite-sign/secondInvite": {
                JSONObject owner = find("inviteCode", body.getString("inviteCode"));
                if (owner == null || owner == user) {
                    return result(500, "邀请码无效", null);
                }
                if (user.getString("invitedBy") != null) {
                    return result(500, "已填写过邀请码", null);
                }
                user.put("invitedBy", owner.getString("accountId"));
                owner.put("inviteNum", owner.getIntValue("inviteNum") + 1);
                list(owner, "history").add(new JSONObject(true).fluentPut("invitedNick", user.getString("nickname"))
                        .fluentPut("icon", user.getString("icon")).fluentPut("money", 0).fluentPut("createTime", now()));
                return ok(null);
            }
            default:
                if (p[0].equals("weixin")) {
                    return ok(wechatLogin(p[1]));
                }
                return result(404, "没有这个接口: " + call, null);
        }
    }

    /** The WeChat account behind an auth code is named by the code itself here. */
    private JSONObject wechatLogin(String code) {
        String openId = "o" + code;
        JSONObject account = find("wxOpenId", openId);
        JSONObject data = new JSONObject(true).fluentPut("wxOpenId", openId).fluentPut("wxUnionId", "u" + code)
                .fluentPut("nickName", "微信用户" + code).fluentPut("icon", "").fluentPut("gender", 1);
        if (account != null && account.getString("phone") != null) {
            signIn(account);
            return data.fluentPut("flag", false).fluentPut("token", account.getString("token"))
                    .fluentPut("accountId", account.getString("accountId"))
                    .fluentPut("nickName", account.getString("nickname"));
        }
        return data.fluentPut("flag", true);
    }

    private void bindWechat(JSONObject account, JSONObject body) {
        if (nonEmpty(body.getString("wxOpenId")) == null) {
            return;
        }
        account.put("wxOpenId", body.getString("wxOpenId"));
        account.put("wxUnionId", body.getString("wxUnionId"));
        account.put("nickname", body.getString("nickname"));
        account.put("icon", body.getString("icon"));
        account.put("gender", body.getIntValue("gender"));
    }

    private JSONObject newAccount() {
        int id = nextId++;
        JSONObject account = new JSONObject().fluentPut("id", id).fluentPut("accountId", String.valueOf(10000 + id))
                .fluentPut("nickname", "").fluentPut("icon", "").fluentPut("memberType", "0")
                .fluentPut("inviteCode", "TC" + (10000 + id));
        accounts.add(account);
        return account;
    }

    private JSONObject signIn(JSONObject account) {
        account.put("token", UUID.randomUUID().toString());
        return new JSONObject().fluentPut("sign", account.getString("token")).fluentPut("accountId", account.getString("accountId"));
    }

    private JSONArray wordsOf(String accountId, String keyword) {
        JSONArray list = new JSONArray();
        for (int i = words.size() - 1; i >= 0; i--) {
            JSONObject word = words.get(i);
            if (word.getString("accountId").equals(accountId) && (keyword == null
                    || word.getString("title").contains(keyword) || word.getString("content").contains(keyword))) {
                list.add(word);
            }
        }
        return list;
    }

    private JSONObject word(JSONObject user, int id) {
        for (JSONObject word : words) {
            if (word.getIntValue("id") == id && word.getString("accountId").equals(user.getString("accountId"))) {
                return word;
            }
        }
        return null;
    }

    private JSONObject find(String key, String value) {
        for (JSONObject account : accounts) {
            if (value != null && value.equals(account.getString(key))) {
                return account;
            }
        }
        return null;
    }

    private static JSONArray list(JSONObject account, String key) {
        if (account == null) {
            return new JSONArray();
        }
        if (account.getJSONArray(key) == null) {
            account.put(key, new JSONArray());
        }
        return account.getJSONArray(key);
    }

    private static String nonEmpty(String s) {
        return s == null || s.isEmpty() ? null : s;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String sign(JSONObject pay) {
        StringBuilder text = new StringBuilder();
        pay.forEach((k, v) -> text.append(k).append('=').append(v).append('&'));
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static JSONObject ok(Object data) {
        return result(200, "操作成功", data);
    }

    private static JSONObject result(int code, String msg, Object data) {
        return new JSONObject(true).fluentPut("code", code).fluentPut("msg", msg).fluentPut("data", data);
    }
}
