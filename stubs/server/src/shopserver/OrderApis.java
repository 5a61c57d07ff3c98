/*
 * The shop server stand-in's cart, order and payment endpoints: addcart, addquickcard, cartcount,
 * cart, initorder, getinvfee, createorder, initpay, pay (order payment and wallet recharge),
 * orders, cancel, orderdetail.
 */
package shopserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static shopserver.ShopServer.refuse;

final class OrderApis {

    static void register(ShopServer s) {
        Store st = s.store;

        // addcart: user_id, pro_id, stype "0" fabric with cards = JSON [{crock_id, r_length (m x100), unit_cost, roll_num (roll index), order_type 0 picked|1 free}],
        // or stype "1" clothing with vs_id (size seqid), vc_v (colour), buys -> the user's cart count
        s.on("addcart", r -> {
            JSONObject u = st.user(r);
            JSONObject p = Store.byId(st.pros, r.i("pro_id"));
            boolean cloth = "1".equals(r.s("stype"));
            if (p == null || HomeApis.fabric(p) == cloth) throw refuse("该商品不存在！");
            if (cloth) {
                addCloth(st, u, p, r);
            } else {
                JSONArray cards = r.s("cards").isEmpty() ? new JSONArray() : JSON.parseArray(r.s("cards"));
                if (cards.isEmpty()) throw refuse("请先下单再加入购物车");
                List<JSONObject> made = new ArrayList<>();
                for (int i = 0; i < cards.size(); i++) made.add(fabricLine(st, u, p, cards.getJSONObject(i)));
                st.lines.addAll(made);
            }
            return count(st, u);
        });

        // addquickcard: user_id, proids, color_vs, roll_lengths, unit_fees (JSON arrays matched by position; the price is the tier's, not unit_fees) -> the quick order number
        s.on("addquickcard", r -> {
            JSONObject u = st.user(r);
            List<Integer> ids = Store.ids(r.s("proids"));
            List<String> colors = Store.values(r.s("color_vs"));
            List<String> lens = Store.values(r.s("roll_lengths"));
            if (ids.isEmpty()) throw refuse("没有清单可以提交");
            if (lens.size() != ids.size()) throw refuse("清单数据不完整");
            String no = st.number("Q");
            List<JSONObject> made = new ArrayList<>();
            for (int i = 0; i < ids.size(); i++) {
                JSONObject p = Store.byId(st.pros, ids.get(i));
                if (p == null || !HomeApis.fabric(p)) throw refuse("该商品不存在！");
                double len = Double.parseDouble(lens.get(i));
                if (len < 1) throw refuse("下单米数至少1米");
                JSONObject l = line(st, u, p, 0);
                if (i < colors.size()) l.put("color_v", colors.get(i));
                l.put("quick_no", no);
                made.add(metres(l, "-", len, tier(p, len)));
            }
            st.lines.addAll(made);
            return no;
        });

        // cartcount: user_id -> number of lines in the user's cart
        s.on("cartcount", r -> count(st, st.user(r)));

        // cart: user_id -> {fzhiCarts:[FzhiCart{store_name,allFee,list:"[FzhiSubCart]"}], clothCarts:[ClothCart{store_name,allFee,list:"[ClothSubCart]"}]}
        s.on("cart", r -> {
            JSONObject u = st.user(r);
            JSONObject res = new JSONObject(true);
            res.put("fzhiCarts", groups(cartOf(st, u, 0)));
            res.put("clothCarts", groups(cartOf(st, u, 1)));
            return res;
        });

        // initorder: user_id, stype (0 fabric, 1 clothing), card_ids ("[12,15]") or quick_order_no, order_type -> stype 0 {expFee, stores:[FzhiCart]}, stype 1 [ClothCart]
        s.on("initorder", r -> {
            JSONObject u = st.user(r);
            List<JSONObject> ls = items(st, u, r);
            if (r.i("stype") == 1) return groups(ls);
            JSONObject res = new JSONObject(true);
            res.put("expFee", expFee(st, ls));
            res.put("stores", groups(ls));
            return res;
        });

        // getinvfee: user_id, fee (goods amount) -> the invoice fee (amount x catalogue inv_rate)
        s.on("getinvfee", r -> {
            if (r.d("fee") <= 0) throw refuse("开票金额必须大于0");
            return Store.money(r.d("fee") * rate(st));
        });

        // createorder: user_id, stype, order_type, card_ids, quick_order_no, addr_id, tpr ("1" = no express fee), express_fee, is_askinv ("1" = invoice), remark
        // -> out_trade_no of the new unpaid order; its lines leave the cart (clothing has no express fee, as its initorder shows none)
        s.on("createorder", r -> {
            JSONObject u = st.user(r);
            List<JSONObject> ls = items(st, u, r);
            JSONObject addr = Store.byId(Store.mine(st.addrs, u), r.i("addr_id"));
            if (addr == null) throw refuse("请选择收货地址");
            double goods = sum(ls);
            double exp = "1".equals(r.s("tpr")) || r.i("stype") == 1 ? 0 : expFee(st, ls);
            double inv = "1".equals(r.s("is_askinv")) ? Store.money(goods * rate(st)) : 0;
            JSONObject o = new JSONObject(true);
            o.put("seqid", st.next());
            o.put("out_trade_no", st.number("WF"));
            o.put("userid", u.getIntValue("seqid"));
            o.put("stype", r.i("stype"));
            o.put("order_type", r.i("order_type"));
            o.put("createtime", Store.now());
            o.put("pay_state", 0);
            o.put("sys_state", 0);
            o.put("pay_type", 0);
            o.put("clear_type", 0);
            o.put("goods_fee", goods);
            o.put("express_fee", exp);
            o.put("inv_fee", inv);
            o.put("total_fee", Store.money(goods + exp + inv));
            int n = 0;
            for (JSONObject l : ls) n += r.i("stype") == 1 ? l.getIntValue("buy_count") : 1;
            o.put("count", n);
            o.put("remark", r.s("remark"));
            o.put("get_name", addr.getString("get_name"));
            o.put("phone", addr.getString("phone"));
            o.put("address", addr.getString("province") + addr.getString("city") + addr.getString("area") + addr.getString("address"));
            o.put("list", new ArrayList<>(ls));
            st.lines.removeAll(ls);
            st.orders.add(o);
            return o.getString("out_trade_no");
        });

        // initpay: user_id, out_trade_no, stype -> {total_fee, fee (wallet balance)}
        s.on("initpay", r -> {
            JSONObject u = st.user(r);
            JSONObject res = Store.pick(order(st, u, r), "total_fee");
            res.put("fee", u.get("fee"));
            return res;
        });

        // pay: SubmitPayApi user_id, out_trade_no, pay_pwd (plain), pay_source, total_fee (the order's own is charged), order_type, clear_type -> the paid order (pay_state 1);
        // RechargeFeeApi (has recharge_fee) user_id, recharge_fee, pay_source, out_trade_no (third party), order_type "1" -> the new wallet balance
        s.on("pay", r -> {
            JSONObject u = st.user(r);
            if (r.fields.containsKey("recharge_fee")) {
                if (r.d("recharge_fee") <= 0) throw refuse("充值金额必须大于0");
                st.record(u, r.d("recharge_fee"), "钱包充值");
                return u.get("fee");
            }
            JSONObject o = order(st, u, r);
            if (o.getIntValue("pay_state") != 0 || o.getIntValue("sys_state") != 0) throw refuse("该订单不是待付款订单");
            if (!r.s("pay_pwd").equals(u.getString("paypwd"))) throw refuse("支付密码错误");
            double total = o.getDoubleValue("total_fee");
            if (u.getDoubleValue("fee") < total) throw refuse("钱包余额不足");
            st.record(u, -total, "订单支付");
            o.put("pay_state", 1);
            o.put("pay_type", r.i("pay_source"));
            return o;
        });

        // orders: user_id, stype (0 fabric, 1 clothing), ordertype (0 全部, 1 待付款, 2 待收货, 3 已完成), currpage -> [order], newest first, 10 a page;
        // order = {seqid,out_trade_no,stype,order_type,createtime,pay_state,sys_state,pay_type,clear_type,goods_fee,express_fee,inv_fee,total_fee,count,remark,apply_reason,get_name,phone,address,list:[FzhiSubCart|ClothSubCart]}
        s.on("orders", r -> {
            JSONObject u = st.user(r);
            int tab = r.i("ordertype");
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject o : Store.mine(st.orders, u)) {
                int pay = o.getIntValue("pay_state");
                int sys = o.getIntValue("sys_state");
                boolean inTab = tab == 0 || tab == 1 && pay == 0 && sys == 0 || tab == 2 && pay == 1 && sys <= 1 || tab == 3 && sys == 2;
                if (o.getIntValue("stype") == r.i("stype") && inTab) l.add(0, o);
            }
            return Store.page(l, r.i("currpage"), 10);
        });

        // cancel: user_id, out_trade_no, stype, apply_reason -> the order: unpaid -> pay_state 2 + sys_state 5 (取消交易); paid -> sys_state 3 (取消订单中)
        s.on("cancel", r -> {
            JSONObject o = order(st, st.user(r), r);
            if (r.s("apply_reason").isEmpty()) throw refuse("请填写取消原因");
            if (o.getIntValue("sys_state") > 1 || o.getIntValue("pay_state") > 1) throw refuse("该订单无法取消");
            if (o.getIntValue("pay_state") == 0) {
                o.put("pay_state", 2);
                o.put("sys_state", 5);
            } else {
                o.put("sys_state", 3);
            }
            o.put("apply_reason", r.s("apply_reason"));
            return o;
        });

        // orderdetail: user_id, out_trade_no, stype, order_type -> the order (as in orders)
        s.on("orderdetail", r -> order(st, st.user(r), r));
    }

    private static double rate(Store st) {
        return st.cat.containsKey("inv_rate") ? st.cat.getDoubleValue("inv_rate") : 0.06;
    }

    /** The tier price for m metres: custom_fee 1-9, all_fee 10-99, single_fee 100 and up. */
    private static double tier(JSONObject p, double m) {
        double fee = p.getDoubleValue(m < 10 ? "custom_fee" : m < 100 ? "all_fee" : "single_fee");
        if (fee <= 0) throw refuse(m < 10 ? "1-9米区间价格为0无法下单" : m < 100 ? "10-99米区间价格为0无法下单" : "100米以上区间价格为0无法下单");
        return fee;
    }

    private static JSONObject line(Store st, JSONObject u, JSONObject p, int stype) {
        JSONObject l = new JSONObject(true);
        l.put("seqid", st.next());
        l.put("userid", u.getIntValue("seqid"));
        l.put("pro_id", p.getIntValue("seqid"));
        l.put("store_id", p.getIntValue("store_id"));
        l.put("stype", stype);
        l.put("pro_name", p.getString("pro_name"));
        l.put("pro_imgs", p.getString("pro_imgs"));
        l.put("color_v", p.getString("color_v"));
        JSONObject store = Store.byId(st.stores, p.getIntValue("store_id"));
        l.put("shop_name", store == null ? "" : store.getString("store_name"));
        l.put("quick_no", "");
        return l;
    }

    private static JSONObject metres(JSONObject l, String crock, double len, double unit) {
        l.put("crock_v", crock);
        l.put("roll_length", len);
        l.put("unit_cost", unit);
        l.put("calculate", Store.money(unit * len));
        return l;
    }

    /** A picked roll is priced at roll_fee, a free length by its tier and limited by limit_len. */
    private static JSONObject fabricLine(Store st, JSONObject u, JSONObject p, JSONObject card) {
        int crockId = card.getIntValue("crock_id");
        JSONObject crock = null;
        for (JSONObject c : Store.list(p, "crocks")) if (c.getIntValue("seqid") == crockId) crock = c;
        double len;
        double unit;
        if (card.getIntValue("order_type") == 0) {
            if (crock == null) throw refuse("缸号不存在");
            String[] rolls = crock.getString("roll_len").split(",");
            int idx = card.getIntValue("roll_num");
            if (idx < 0 || idx >= rolls.length) throw refuse("所选的卷不存在");
            len = Double.parseDouble(rolls[idx].trim());
            unit = p.getDoubleValue("roll_fee");
        } else {
            JSONObject free = p.getJSONObject("free");
            if (free == null || free.getIntValue("crock_id") != crockId) throw refuse("该商品不能自由下单");
            len = card.getDoubleValue("r_length") / 100;
            if (len < 1) throw refuse("下单米数至少1米");
            if (len * 100 > free.getDoubleValue("limit_len")) throw refuse("下单米数超过库存米数无法下单");
            unit = tier(p, len);
        }
        return metres(line(st, u, p, 0), crock == null ? "-" : crock.getString("crock"), len, unit);
    }

    /** Clothing goes in by size and colour; the same goods, size and colour add up. */
    private static void addCloth(Store st, JSONObject u, JSONObject p, ShopServer.Req r) {
        int buys = r.i("buys");
        if (buys < 1) throw refuse("购买数量至少1件");
        JSONObject size = find(p, "sizes", "seqid", r.s("vs_id"));
        if (p.containsKey("sizes") && size == null) throw refuse("请选择尺码");
        if (p.containsKey("colors") && find(p, "colors", "color_v", r.s("vc_v")) == null) throw refuse("请选择颜色");
        String sizeV = size == null ? "" : size.getString("size_v");
        double unit = p.getDoubleValue("hand_fee");
        JSONObject l = null;
        for (JSONObject c : cartOf(st, u, 1)) {
            if (c.getIntValue("pro_id") == p.getIntValue("seqid") && sizeV.equals(c.getString("size_v")) && r.s("vc_v").equals(c.getString("color_v"))) l = c;
        }
        if (l == null) {
            l = line(st, u, p, 1);
            l.put("size_v", sizeV);
            l.put("color_v", r.s("vc_v"));
            l.put("unit_cost", unit);
            st.lines.add(l);
        }
        l.put("buy_count", l.getIntValue("buy_count") + buys);
        l.put("calculate", Store.money(unit * l.getIntValue("buy_count")));
    }

    /** The entry of p's array arr whose key is value. */
    private static JSONObject find(JSONObject p, String arr, String key, String value) {
        for (JSONObject o : Store.list(p, arr)) if (value.equals(o.getString(key))) return o;
        return null;
    }

    /** The user's cart lines of one kind (quick order lines are not in the cart). */
    private static List<JSONObject> cartOf(Store st, JSONObject u, int stype) {
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject c : Store.mine(st.lines, u)) if (c.getIntValue("stype") == stype && c.getString("quick_no").isEmpty()) l.add(c);
        return l;
    }

    private static int count(Store st, JSONObject u) {
        return cartOf(st, u, 0).size() + cartOf(st, u, 1).size();
    }

    /** The user's lines of the request's stype named by card_ids or by quick_order_no. */
    private static List<JSONObject> items(Store st, JSONObject u, ShopServer.Req r) {
        List<Integer> ids = Store.ids(r.s("card_ids"));
        String quick = r.s("quick_order_no");
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject c : Store.mine(st.lines, u)) {
            if (c.getIntValue("stype") != r.i("stype")) continue;
            if (ids.contains(c.getIntValue("seqid")) || !quick.isEmpty() && quick.equals(c.getString("quick_no"))) l.add(c);
        }
        if (l.isEmpty()) throw refuse("没有可结算的商品");
        return l;
    }

    private static double sum(List<JSONObject> ls) {
        double sum = 0;
        for (JSONObject l : ls) sum += l.getDoubleValue("calculate");
        return Store.money(sum);
    }

    /** Each store in the order charges its exp_fee once. */
    private static int expFee(Store st, List<JSONObject> ls) {
        Set<Integer> ids = new LinkedHashSet<>();
        for (JSONObject l : ls) ids.add(l.getIntValue("store_id"));
        int fee = 0;
        for (int id : ids) {
            JSONObject store = Store.byId(st.stores, id);
            if (store != null) fee += store.getIntValue("exp_fee");
        }
        return fee;
    }

    /** Lines grouped by store, as FzhiCart / ClothCart. */
    private static List<JSONObject> groups(List<JSONObject> ls) {
        Map<Integer, List<JSONObject>> byStore = new LinkedHashMap<>();
        for (JSONObject l : ls) byStore.computeIfAbsent(l.getIntValue("store_id"), k -> new ArrayList<>()).add(l);
        List<JSONObject> out = new ArrayList<>();
        for (Map.Entry<Integer, List<JSONObject>> e : byStore.entrySet()) {
            JSONObject g = new JSONObject(true);
            g.put("store_name", e.getValue().get(0).getString("shop_name"));
            g.put("allFee", sum(e.getValue()));
            g.put("list", JSON.toJSONString(e.getValue()));
            out.add(g);
        }
        return out;
    }

    private static JSONObject order(Store st, JSONObject u, ShopServer.Req r) {
        for (JSONObject o : Store.mine(st.orders, u)) if (o.getString("out_trade_no").equals(r.s("out_trade_no"))) return o;
        throw refuse("订单不存在");
    }
}
