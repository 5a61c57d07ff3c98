/*
 * The shop server stand-in's catalogue endpoints: home (adv, menu, lowclassify, lowpros),
 * categories (classifys), goods lists (search, storepros, seckill), product detail (pro) and the
 * colour-number lookup of the quick order (searchbycolor).
 */
package shopserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.ToDoubleFunction;

final class HomeApis {

    static void register(ShopServer s) {
        Store st = s.store;

        // adv: no fields -> [HomeAdv{seqid,title,shuff_pid,is_state,sort_state,shuff_img,is_area}] by sort_state
        s.on("adv", r -> Store.sorted(Store.list(st.cat, "ads"), "sort_state"));

        // menu: no fields -> [HomeMenu{seqid,title,sortState,m_logo,jumper,m_mark}] by sortState
        s.on("menu", r -> Store.sorted(Store.list(st.cat, "menus"), "sortState"));

        // lowclassify: no fields -> [HomeCategory{seqid,class_name,lv:3,show_app}], the lowest fabric categories
        s.on("lowclassify", r -> {
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject two : Store.list(st.cat, "fzhi")) {
                for (JSONObject three : Store.list(two, "three")) {
                    JSONObject o = Store.pick(three, "seqid", "class_name", "show_app");
                    o.put("lv", 3);
                    l.add(o);
                }
            }
            return l;
        });

        // lowpros: clazz_id (0 = 全部, else a lowclassify category), lv (3, as lowclassify gave it) -> [HomeGoods] of the fabric goods in that category
        s.on("lowpros", r -> {
            int clazz = r.i("clazz_id");
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject p : st.pros) if (fabric(p) && (clazz == 0 || p.getIntValue("third_id") == clazz)) l.add(brief(st, p));
            return l;
        });

        // classifys: stype "fzhi" -> {twoFzList:[TwoFzhi{seqid,class_name,show_app,threeFzList:"[ThreeFzhi]"}]}; "clothes" -> {twoClothesList:[TwoClothes{seqid,title,threeClothesList:"[ThreeClothes]"}]}
        s.on("classifys", r -> {
            JSONObject res = new JSONObject(true);
            JSONArray twos = new JSONArray();
            if ("fzhi".equals(r.s("stype"))) {
                for (JSONObject two : Store.list(st.cat, "fzhi")) {
                    JSONObject o = Store.pick(two, "seqid", "class_name", "show_app");
                    o.put("threeFzList", threesOf(two));
                    twos.add(o);
                }
                res.put("twoFzList", twos);
            } else if ("clothes".equals(r.s("stype"))) {
                for (JSONObject two : Store.list(st.cat, "clothes")) {
                    JSONObject o = Store.pick(two, "seqid", "title");
                    o.put("threeClothesList", threesOf(two));
                    twos.add(o);
                }
                res.put("twoClothesList", twos);
            } else {
                throw ShopServer.refuse("分类类型错误");
            }
            return res;
        });

        // search: skey (in pro_name), third_id (0 = any), sfee / sales ("asc" up, "desc" down), currpage -> [GoodSearch], 10 a page
        s.on("search", r -> {
            int third = r.i("third_id");
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject p : st.pros) {
                if (String.valueOf(p.getString("pro_name")).contains(r.s("skey")) && (third == 0 || p.getIntValue("third_id") == third)) l.add(p);
            }
            sort(l, r.s("sales"), p -> p.getIntValue("hot_nums"));
            sort(l, r.s("sfee"), HomeApis::price);
            return goods(st, Store.page(l, r.i("currpage"), 10));
        });

        // storepros: store_id, stype (0 fabric, 1 clothing), currpage -> [GoodSearch] of that store, 10 a page
        s.on("storepros", r -> {
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject p : st.pros) {
                if (p.getIntValue("store_id") == r.i("store_id") && p.getIntValue("stype") == r.i("stype")) l.add(p);
            }
            return goods(st, Store.page(l, r.i("currpage"), 10));
        });

        // seckill: currpage -> [SkillGood] of the goods with is_seckill 1, 15 a page
        s.on("seckill", r -> {
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject p : st.pros) if (p.getIntValue("is_seckill") == 1) l.add(brief(st, p));
            return Store.page(l, r.i("currpage"), 15);
        });

        // pro: pro_id, stype -> FzhiGoodDetail{.., store_id, store_name, is_seckill, crockList:"[Crock{seqid,crock,roll_len:"30,20"}]", freeConfig:"{crock_id,limit_len(x100)}"};
        // for clothing ClothGoodDetail{.., sizes:[{seqid,size_v}], colors:["白色"]}
        s.on("pro", r -> {
            JSONObject p = Store.byId(st.pros, r.i("pro_id"));
            if (p == null) throw ShopServer.refuse("该商品不存在！");
            JSONObject o = brief(st, p);
            o.put("is_seckill", p.getIntValue("is_seckill"));
            o.put("crockList", JSON.toJSONString(Store.list(p, "crocks")));
            if (p.containsKey("free")) o.put("freeConfig", p.getJSONObject("free").toJSONString());
            if (!fabric(p)) {
                List<String> colors = new ArrayList<>();
                for (JSONObject c : Store.list(p, "colors")) colors.add(c.getString("color_v"));
                o.put("sizes", Store.list(p, "sizes"));
                o.put("colors", colors);
            }
            return o;
        });

        // searchbycolor: scolor_v -> SearchColor{seqid,pro_name,pro_imgs,color_v,fees..} of the fabric with that colour number (else the first whose number contains it)
        s.on("searchbycolor", r -> {
            String v = r.s("scolor_v").toLowerCase();
            JSONObject found = null;
            for (JSONObject p : st.pros) {
                String c = String.valueOf(p.getString("color_v")).toLowerCase();
                if (fabric(p) && (c.equals(v) || found == null && c.contains(v))) found = p;
            }
            if (found == null) throw ShopServer.refuse("没有找到该色号的商品");
            return brief(st, found);
        });
    }

    static boolean fabric(JSONObject p) {
        return p.getIntValue("stype") == 0;
    }

    /** The price a list shows and sorts by: roll_fee for fabric, hand_fee for clothing. */
    static double price(JSONObject p) {
        return p.getDoubleValue(fabric(p) ? "roll_fee" : "hand_fee");
    }

    /** The goods fields the lists (HomeGoods, SkillGood, GoodSearch), the detail and the colour lookup read. */
    static JSONObject brief(Store st, JSONObject p) {
        JSONObject o = Store.pick(p, "seqid", "pro_name", "pro_imgs", "hot_nums", "custom_fee", "single_fee", "roll_fee",
                "all_fee", "skill_fee", "hand_fee", "store_id", "color_v");
        JSONObject store = Store.byId(st.stores, p.getIntValue("store_id"));
        if (store != null) o.put("store_name", store.getString("store_name"));
        return o;
    }

    /** GoodSearch rows: its stype 1 shows roll_fee as 整卷 整缸价 (fabric), else hand_fee (clothing). */
    private static List<JSONObject> goods(Store st, List<JSONObject> l) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject p : l) {
            JSONObject o = brief(st, p);
            o.put("stype", fabric(p) ? 1 : 0);
            out.add(o);
        }
        return out;
    }

    private static void sort(List<JSONObject> l, String how, ToDoubleFunction<JSONObject> key) {
        Comparator<JSONObject> c = Comparator.comparingDouble(key);
        if ("asc".equals(how)) l.sort(c);
        if ("desc".equals(how)) l.sort(c.reversed());
    }

    /** The third level of a second-level category as ThreeFzhi / ThreeClothes read it, a JSON string. */
    private static String threesOf(JSONObject two) {
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject three : Store.list(two, "three")) l.add(Store.pick(three, "seqid", "class_name", "show_img"));
        return JSON.toJSONString(l);
    }
}
