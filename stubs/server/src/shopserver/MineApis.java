/*
 * The shop server stand-in's address and custom-made (task book) endpoints: myaddress,
 * updateaddr, initaskbook, uploadcolor, createaskbook.
 */
package shopserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import static shopserver.ShopServer.refuse;

final class MineApis {

    static void register(ShopServer s) {
        Store st = s.store;

        // myaddress: user_id -> [MyAddress{seqid,get_name,phone,province,city,area,address,stype (1 = default)}]
        s.on("myaddress", r -> Store.mine(st.addrs, st.user(r)));

        // updateaddr: user_id, stype 0 add | 1 edit (add_id, get_name, phone, province, city, area, address) | 2 default | 3 delete (add_id)
        // -> the user's addresses as myaddress; one default per user (the first address, or the one set)
        s.on("updateaddr", r -> {
            JSONObject u = st.user(r);
            int stype = r.i("stype");
            JSONObject a = stype == 0 ? null : Store.byId(Store.mine(st.addrs, u), r.i("add_id"));
            if (stype != 0 && a == null) throw refuse("地址不存在");
            switch (stype) {
                case 0:
                case 1:
                    if (r.s("get_name").isEmpty()) throw refuse("请填写收货人");
                    AccountApis.phone(r.s("phone"));
                    if (r.s("province").isEmpty() || r.s("city").isEmpty()) throw refuse("请选择所在地区");
                    if (r.s("address").isEmpty()) throw refuse("请填写详细地址");
                    if (a == null) {
                        a = new JSONObject(true);
                        a.put("seqid", st.next());
                        a.put("userid", u.getIntValue("seqid"));
                        a.put("stype", Store.mine(st.addrs, u).isEmpty() ? 1 : 0);
                        st.addrs.add(a);
                    }
                    for (String k : new String[]{"get_name", "phone", "province", "city", "area", "address"}) a.put(k, r.s(k));
                    break;
                case 2:
                    for (JSONObject o : Store.mine(st.addrs, u)) o.put("stype", 0);
                    a.put("stype", 1);
                    break;
                case 3:
                    st.addrs.remove(a);
                    List<JSONObject> left = Store.mine(st.addrs, u);
                    if (a.getIntValue("stype") == 1 && !left.isEmpty()) left.get(0).put("stype", 1);
                    break;
                default:
                    throw refuse("操作类型错误");
            }
            return Store.mine(st.addrs, u);
        });

        // initaskbook: user_id -> [{seqid, store_name}] of the stores that take task books (catalogue stores with taskbook 1); its index is filessort
        s.on("initaskbook", r -> {
            st.user(r);
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject store : st.stores) if (store.getIntValue("taskbook") == 1) l.add(Store.pick(store, "seqid", "store_name"));
            return l;
        });

        // uploadcolor: multipart user_id + file -> the stored file's address (GET it back from there)
        s.on("uploadcolor", r -> {
            st.user(r);
            if (r.file == null || r.file.length == 0) throw refuse("请选择图片");
            String name = st.next() + "_" + (r.fileName == null ? "color.jpg" : r.fileName.replaceAll("[^\\w.]", "_"));
            st.files.put(name, r.file);
            return s.baseUrl() + "files/" + name;
        });

        // createaskbook: user_id, store_ids, end_months, roll_lengths, made_descs, color_temps (the colour, then ",<picture address>" when one was uploaded; all required) -> the recorded task book
        s.on("createaskbook", r -> {
            JSONObject u = st.user(r);
            List<Integer> ids = Store.ids(r.s("store_ids"));
            if (ids.isEmpty()) throw refuse("请选择定制店铺");
            for (int id : ids) {
                JSONObject store = Store.byId(st.stores, id);
                if (store == null || store.getIntValue("taskbook") != 1) throw refuse("该店铺不接受定制");
            }
            if (r.s("end_months").isEmpty()) throw refuse("请填写交货期");
            if (r.s("roll_lengths").isEmpty()) throw refuse("请填写卷长");
            if (r.s("made_descs").isEmpty()) throw refuse("请填写定制说明");
            if (r.s("color_temps").isEmpty()) throw refuse("请填写颜色");
            JSONObject book = new JSONObject(true);
            book.put("seqid", st.next());
            book.put("userid", u.getIntValue("seqid"));
            for (String k : new String[]{"store_ids", "end_months", "roll_lengths", "made_descs", "color_temps"}) book.put(k, r.s(k));
            book.put("state", 0);
            book.put("createtime", Store.now());
            st.books.add(book);
            return book;
        });
    }
}
