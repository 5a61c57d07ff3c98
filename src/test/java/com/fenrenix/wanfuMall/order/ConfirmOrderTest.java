/*
 * Robolectric tests of the order confirmation screens. Each test first sets user with
 * newAccount(), because the address and cart posts in OrderTestBase send user.getSeqid(). The
 * tests then open CreateFzhiOrderActivity or CreateClothOrderActivity with the cart ids, a quick
 * order number or both. They wait for the total and the default address, flip the switches and
 * check each total. submit then presses the confirm button and checks the PayOrderActivity intent,
 * and the server's order detail is read back by its outTradeNo.
 */
package com.fenrenix.wanfuMall.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.fenrenix.wanfuMall.R;
import com.fenrenix.wanfuMall.mvvm.mine.activity.AddressActivity;
import com.fenrenix.wanfuMall.mvvm.mine.activity.CreateClothOrderActivity;
import com.fenrenix.wanfuMall.mvvm.mine.activity.CreateFzhiOrderActivity;
import com.fenrenix.wanfuMall.mvvm.mine.activity.PayOrderActivity;
import com.fenrenix.wanfuMall.mvvm.mine.model.MyAddress;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ConfirmOrderTest extends OrderTestBase {

    /** Submits; gives the started PayOrderActivity intent after checking its stype (and cardIds if given). */
    private Intent submit(Activity a, int stype, String cardIds) {
        // The test only reads the started intent after the activity is finishing, so the
        // PayOrderActivity launch has happened by then.
        click(a.findViewById(R.id.btn_ok));
        waitFor(a::isFinishing);
        Intent pay = nextStarted(a);
        assertEquals(PayOrderActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(stype, pay.getIntExtra("stype", -1));
        if (cardIds != null) assertEquals(cardIds, pay.getStringExtra("cardIds"));
        return pay;
    }

    @Test
    public void fabricCartTotalsFollowSwitchesAndOrderTakesOnlyChosenLines() {
        user = newAccount();
        address("王五");
        addFabric("1", "[{\"crock_id\":101,\"roll_num\":0,\"order_type\":0},{\"crock_id\":101,\"roll_num\":1,\"order_type\":0}]");
        addFabric("1", "[{\"crock_id\":101,\"r_length\":800,\"order_type\":1}]");
        // The ids are taken before the third product is added, so chosen holds exactly the three
        // lines of product 1, for example "[12,13,14]".
        String chosen = cartIds("fzhiCarts");
        addFabric("3", "[{\"crock_id\":104,\"roll_num\":0,\"order_type\":0}]");
        String all = cartIds("fzhiCarts");

        Activity a = Robolectric.buildActivity(CreateFzhiOrderActivity.class, new Intent().putExtra("card_ids", chosen)).setup().get();
        View price = a.findViewById(R.id.tv_price);
        // Both the total and the name of the first (default) address must show before any switch
        // is touched.
        waitFor(() -> text(price).equals("合计：¥755.00") && text(a.findViewById(R.id.tv_name)).equals("王五"));
        assertEquals("快递费小计：¥10", text(a.findViewById(R.id.tv_expree)));
        // Turning on sw_sf drops the express fee: 755.00 − 10 = 745.00, and the subtotal shows ¥0.
        click(a.findViewById(R.id.sw_sf));
        assertEquals("合计：¥745.00", text(price));
        assertEquals("快递费小计：¥0", text(a.findViewById(R.id.tv_expree)));
        click(a.findViewById(R.id.sw_fp));
        // sw_fp adds 6% of the goods total: 745.00 × 1.06 = 789.70. This total is waited for,
        // unlike the sw_sf change, which is asserted right after the click.
        waitFor(() -> text(price).equals("合计：¥789.70"));
        click(a.findViewById(R.id.sw_sf));
        // Turning sw_sf off again adds the 10 back: 789.70 + 10 = 799.70. The 6% is therefore
        // taken on the goods only, not on the express fee.
        assertEquals("合计：¥799.70", text(price));

        JSONObject order = detail(submit(a, 0, chosen).getStringExtra("outTradeNo"));
        assertEquals(799.70, order.getDoubleValue("total_fee"), 0.001);
        // Three lines are ordered: the two roll lines and the length line of product 1. Product
        // 104 stays in the cart.
        assertEquals(3, order.getJSONArray("list").size());
        // The chosen ids without their brackets, plus a comma, are cut from all. "[12,13,14,15]"
        // thus becomes "[15]", which is the only line left in the cart. This holds only while the
        // chosen ids lead the cart list.
        assertEquals(all.replace(chosen.substring(1, chosen.length() - 1) + ",", ""), cartIds("fzhiCarts"));
    }

    @Test
    public void quickOrderGoesToPickedAddress() {
        user = newAccount();
        address("王五");
        int other = address("赵六");
        // One quick-order line of 12 at 16 gives 192; with the 10 express fee the screen shows
        // 202.00.
        String no = post("addquickcard", "user_id", user.getSeqid(), "proids", "[2]", "color_vs", "[\"LN-2001\"]",
                "roll_lengths", "[12]", "unit_fees", "[16]").getString("result");
        Activity a = Robolectric.buildActivity(CreateFzhiOrderActivity.class, new Intent().putExtra("card_ids", "")
                .putExtra("order_type", "1").putExtra("quick_order_no", no)).setup().get();
        waitFor(() -> text(a.findViewById(R.id.tv_price)).equals("合计：¥202.00") && text(a.findViewById(R.id.tv_name)).equals("王五"));

        click(a.findViewById(R.id.btn_update));
        Intent pick = nextStarted(a);
        assertEquals(AddressActivity.class.getName(), pick.getComponent().getClassName());
        // The extra is named "stye" as it stands; 1 is what the picker is expected to receive.
        assertEquals(1, pick.getIntExtra("stye", 0));
        MyAddress address = new MyAddress();
        address.setSeqid(other);
        address.setGet_name("赵六");
        // A picked address is simulated with only seqid and get_name set. The order must still be
        // sent to the seqid of 赵六.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("address", address));
        assertEquals("赵六", text(a.findViewById(R.id.tv_name)));

        // Passing null skips the cardIds check, since a quick order is opened with empty card_ids.
        JSONObject order = detail(submit(a, 0, null).getStringExtra("outTradeNo"));
        assertEquals("赵六", order.getString("get_name"));
        assertEquals(1, order.getIntValue("order_type"));
    }

    @Test
    public void clothCartSubmitsWithInvoiceAndNoExpress() {
        user = newAccount();
        address("王五");
        addCloth();
        String cardIds = cartIds("clothCarts");
        Activity a = Robolectric.buildActivity(CreateClothOrderActivity.class, new Intent().putExtra("card_ids", cardIds)).setup().get();
        View price = a.findViewById(R.id.tv_price);
        waitFor(() -> text(price).equals("合计：¥398.00") && text(a.findViewById(R.id.tv_name)).equals("王五"));
        click(a.findViewById(R.id.sw_fp));
        // The cloth order gets the same 6% on its goods: 398.00 × 1.06 = 421.88. No express fee is
        // added.
        waitFor(() -> text(price).equals("合计：¥421.88"));

        JSONObject order = detail(submit(a, 1, cardIds).getStringExtra("outTradeNo"));
        assertEquals(421.88, order.getDoubleValue("total_fee"), 0.001);
        // Every clothing line was chosen, so the cart's clothCarts list is left empty.
        assertEquals("[]", cartIds("clothCarts"));
    }
}
