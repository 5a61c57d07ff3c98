package com.fenrenix.wanfuMall.order;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fenrenix.wanfuMall.AppTest;
import com.fenrenix.wanfuMall.mvvm.account.model.WFAccount;

import java.util.ArrayList;
import java.util.List;

/** Posts that set up a user's address, cart and orders, and view lookups for the order tests. */
abstract class OrderTestBase extends AppTest {

    WFAccount user;

    /** Adds an address; gives its seqid (the user's first address is the default). */
    int address(String name) {
        JSONArray l = post("updateaddr", "user_id", user.getSeqid(), "stype", "0", "get_name", name, "phone", "13912345678",
                "province", "浙江省", "city", "杭州市", "area", "西湖区", "address", "文三路1号").getJSONArray("result");
        return l.getJSONObject(l.size() - 1).getIntValue("seqid");
    }

    void addFabric(String proId, String cards) {
        post("addcart", "user_id", user.getSeqid(), "pro_id", proId, "stype", "0", "cards", cards);
    }

    /** Two size-S white dresses (2 x 199.00). */
    void addCloth() {
        post("addcart", "user_id", user.getSeqid(), "pro_id", "6", "stype", "1", "vs_id", "1", "vc_v", "白色", "buys", "2");
    }

    /** The cart's line ids of "fzhiCarts" or "clothCarts", as "[12,15]". */
    String cartIds(String kind) {
        List<Integer> ids = new ArrayList<>();
        JSONArray stores = post("cart", "user_id", user.getSeqid()).getJSONObject("result").getJSONArray(kind);
        for (int i = 0; i < stores.size(); i++) {
            JSONArray lines = JSONArray.parseArray(stores.getJSONObject(i).getString("list"));
            for (int j = 0; j < lines.size(); j++) ids.add(lines.getJSONObject(j).getIntValue("seqid"));
        }
        return ids.toString().replace(" ", "");
    }

    /** Orders the given cart lines (express fee counted, no invoice); gives out_trade_no. */
    String order(int stype, String cardIds, int addr) {
        return post("createorder", "user_id", user.getSeqid(), "stype", "" + stype, "order_type", "0", "card_ids", cardIds,
                "addr_id", "" + addr, "tpr", "0", "is_askinv", "0", "remark", "尽快发货").getString("result");
    }

    /** A fabric order of one 20 m roll at 12.50 plus express 10: 260.00. */
    String fabricOrder(int addr) {
        addFabric("1", "[{\"crock_id\":101,\"roll_num\":1,\"order_type\":0}]");
        return order(0, cartIds("fzhiCarts"), addr);
    }

    void recharge(String fee) {
        post("pay", "user_id", user.getSeqid(), "order_type", "1", "recharge_fee", fee, "pay_source", "2", "out_trade_no", "T" + fee);
    }

    JSONObject detail(String no) {
        return post("orderdetail", "user_id", user.getSeqid(), "out_trade_no", no).getJSONObject("result");
    }

    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /** The first shown view of the class under root (with the text, if given). */
    static <T extends View> T find(View root, Class<T> cls, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (cls.isInstance(root) && (text == null || text.equals(text(root)))) return cls.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T t = find(((ViewGroup) root).getChildAt(i), cls, text);
                if (t != null) return t;
            }
        }
        return null;
    }
}
