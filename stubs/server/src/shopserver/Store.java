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
        pros = list("pros");
        stores = list("stores");
        users = list("accounts");
        for (JSONObject u : users) {
            u.put("fee", money(u.getDoubleValue("fee")));
            seq = Math.max(seq, u.getIntValue("seqid"));
        }
    }

    List<JSONObject> list(String key) {
        List<JSONObject> l = new ArrayList<>();
        JSONArray a = cat.getJSONArray(key);
        if (a != null) for (int i = 0; i < a.size(); i++) l.add(a.getJSONObject(i));
        return l;
    }

    int next() {
        return ++seq;
    }

    static JSONObject byId(List<JSONObject> l, int id) {
        for (JSONObject o : l) if (o.getIntValue("seqid") == id) return o;
        return null;
    }

    /** The account named by the request's user_id; "-1" or an unknown id is refused. */
    JSONObject user(ShopServer.Req r) {
        JSONObject u = byId(users, r.i("user_id"));
        if (u == null) throw new ShopServer.Refuse("1002", "请先登录");
        return u;
    }

    JSONObject userByPhone(String phone) {
        for (JSONObject u : users) if (phone.equals(u.getString("phone"))) return u;
        return null;
    }

    /** What the app keeps of an account (WFAccount), without the passwords. */
    static JSONObject account(JSONObject u) {
        JSONObject a = pick(u, "seqid", "phone", "nick_name", "head_url", "gender", "real_name", "clear_type", "reg_source", "createtime", "email");
        a.put("seqid", u.getString("seqid"));
        a.put("fee", String.format("%.2f", u.getDoubleValue("fee")));
        return a;
    }

    /** Checks the code sent to the phone by getcode; a used code is gone. */
    void checkCode(String phone, String code) {
        if (code.isEmpty() || !code.equals(codes.get(phone))) throw ShopServer.refuse("验证码错误");
        codes.remove(phone);
    }

    /** Adds amount (negative to spend) to the wallet and records it. */
    void record(JSONObject u, double amount, String title, String no) {
        u.put("fee", money(u.getDoubleValue("fee") + amount));
        JSONObject rec = new JSONObject(true);
        rec.put("seqid", next());
        rec.put("userid", u.getIntValue("seqid"));
        rec.put("title", title);
        rec.put("fee", money(amount));
        rec.put("stype", amount >= 0 ? 0 : 1);
        rec.put("balance", u.get("fee"));
        rec.put("out_trade_no", no);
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
