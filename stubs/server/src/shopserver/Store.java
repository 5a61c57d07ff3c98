/*
 * The shop server stand-in's state: the catalogue read from its JSON file (stores, ads, menus,
 * categories, products, accounts) plus what the app makes at run time (accounts, cart lines,
 * orders, addresses, wallet records, task books, uploaded files, SMS codes), all in memory.
 */
package shopserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Store {
    final JSONObject cat;
    final List<JSONObject> pros, stores, users;
    final List<JSONObject> lines = new ArrayList<>();   // 购物车和快单的商品行
    final List<JSONObject> orders = new ArrayList<>();
    final List<JSONObject> addrs = new ArrayList<>();
    final List<JSONObject> records = new ArrayList<>(); // 钱包记录
    final List<JSONObject> books = new ArrayList<>();   // 任务书
    final Map<String, String> codes = new HashMap<>();  // 手机号 -> 短信验证码
    final Map<String, byte[]> files = new HashMap<>();
    private int seq = 1000;

    Store(String catalogueJson) {
        cat = JSON.parseObject(catalogueJson);
        pros = sorted(list(cat, "pros"), "pro_sort");
        stores = list(cat, "stores");
        users = list(cat, "accounts");
        for (JSONObject u : users) {
            u.put("fee", money(u.getDoubleValue("fee")));
            seq = Math.max(seq, u.getIntValue("seqid"));
        }
    }

    /** The objects in o's array key, none when it has no such key. */
    static List<JSONObject> list(JSONObject o, String key) {
        List<JSONObject> l = new ArrayList<>();
        JSONArray a = o.getJSONArray(key);
        if (a != null) for (int i = 0; i < a.size(); i++) l.add(a.getJSONObject(i));
        return l;
    }

    /** Sorts l in place by the int key and returns it. */
    static List<JSONObject> sorted(List<JSONObject> l, String key) {
        l.sort(Comparator.comparingInt(o -> o.getIntValue(key)));
        return l;
    }

    int next() {
        return ++seq;
    }

    static JSONObject byId(List<JSONObject> l, int id) {
        for (JSONObject o : l) if (o.getIntValue("seqid") == id) return o;
        return null;
    }

    /** The entries of l that belong to the account u (their userid), in order. */
    static List<JSONObject> mine(List<JSONObject> l, JSONObject u) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : l) if (o.getIntValue("userid") == u.getIntValue("seqid")) out.add(o);
        return out;
    }

    /** The account named by the request's user_id; "-1" or an unknown id is refused. */
    JSONObject user(ShopServer.Req r) {
        JSONObject u = byId(users, r.i("user_id"));
        if (u == null) throw ShopServer.refuse("请先登录");
        return u;
    }

    JSONObject userByPhone(String phone) {
        for (JSONObject u : users) if (phone.equals(u.getString("phone"))) return u;
        return null;
    }

    /** What the app reads of an account (WFAccount), without the passwords. */
    static JSONObject account(JSONObject u) {
        return pick(u, "seqid", "phone", "nick_name", "email");
    }

    /** Checks the code sent to the phone by getcode; a used code is gone. */
    void checkCode(String phone, String code) {
        if (code.isEmpty() || !code.equals(codes.get(phone))) throw ShopServer.refuse("验证码错误");
        codes.remove(phone);
    }

    /** Adds amount (negative to spend) to the wallet and records it. */
    void record(JSONObject u, double amount, String title) {
        u.put("fee", money(u.getDoubleValue("fee") + amount));
        JSONObject rec = new JSONObject(true);
        rec.put("userid", u.getIntValue("seqid"));
        rec.put("title", title);
        rec.put("fee", money(amount));
        rec.put("balance", u.get("fee"));
        rec.put("createtime", now());
        records.add(rec);
    }

    static JSONObject pick(JSONObject src, String... keys) {
        JSONObject o = new JSONObject(true);
        for (String k : keys) if (src.containsKey(k)) o.put(k, src.get(k));
        return o;
    }

    static double money(double v) {
        return Math.round(v * 100) / 100.0;
    }

    /** Page currpage (from 1; 0 counts as 1) of size items. */
    static <T> List<T> page(List<T> l, int currpage, int size) {
        int from = (Math.max(currpage, 1) - 1) * size;
        return from >= l.size() ? new ArrayList<>() : new ArrayList<>(l.subList(from, Math.min(l.size(), from + size)));
    }

    /** Ids in "[12,15]" or "12,15". */
    static List<Integer> ids(String s) {
        List<Integer> l = new ArrayList<>();
        Matcher m = Pattern.compile("\\d+").matcher(s);
        while (m.find()) l.add(Integer.valueOf(m.group()));
        return l;
    }

    /** Values of a JSON array string, or of a comma list. */
    static List<String> values(String s) {
        List<String> l = new ArrayList<>();
        if (s.startsWith("[")) {
            for (Object o : JSON.parseArray(s)) l.add(String.valueOf(o));
        } else if (!s.isEmpty()) {
            for (String v : s.split(",")) l.add(v.trim());
        }
        return l;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    String number(String prefix) {
        return prefix + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + next();
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
