/*
 * Drives the cart screen end to end for a fresh account. Three addcart posts fill the fabric tab
 * with two stores and the clothing tab with one item, and cart is fetched once so line ids can be
 * read back for the expected card_ids. The helpers read a tab's page through its RecyclerView: row
 * and tick address rows by position, and state renders each row's tick as 1 or 0 followed by the
 * total text. The ticks run in a fixed sequence, and each assertion depends on the ticks before
 * it.
 */
package com.fenrenix.wanfuMall.cart;

import static com.fenrenix.wanfuMall.cart.FzhiGoodDetailTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.fenrenix.wanfuMall.AppTest;
import com.fenrenix.wanfuMall.R;
import com.fenrenix.wanfuMall.mvvm.mine.activity.CreateClothOrderActivity;
import com.fenrenix.wanfuMall.mvvm.mine.activity.CreateFzhiOrderActivity;
import com.fenrenix.wanfuMall.mvvm.shoppingCart.ShoppingCartActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The shopping cart's two tabs, ticking and settling. */
@Config(qualifiers = "w400dp-h1400dp")
public class ShoppingCartTest extends AppTest {

    /**
     * One entry of the cards array a fabric addcart takes: a crock id, a roll number and order
     * type 0.
     */
    private static final String ROLL = "{\"crock_id\":%d,\"roll_num\":%d,\"order_type\":0}";

    /**
     * getChildAt reaches only rows laid out on screen, which is why the class asks for a
     * 1400dp-tall screen. Past the last row it gives null, which ends the loop in state.
     */
    static View row(View page, int i) {
        return ((RecyclerView) page.findViewById(R.id.recyclerView)).getChildAt(i);
    }

    private static void tick(View page, int i) {
        click(row(page, i).findViewById(R.id.cb_check));
    }

    /** Which rows are ticked (1/0), then the total. */
    private static String state(View page) {
        StringBuilder sb = new StringBuilder();
        // Stops at the first null row, so the string has one digit per laid-out row, store headers
        // included.
        for (int i = 0; row(page, i) != null; i++) {
            sb.append(((CheckBox) row(page, i).findViewById(R.id.cb_check)).isChecked() ? 1 : 0);
        }
        return sb + " " + ((TextView) page.findViewById(R.id.tv_count_price)).getText();
    }

    /** The cart line id of an item: tab fzhiCarts or clothCarts, store and item index. */
    private static int id(JSONObject carts, String tab, int store, int item) {
        return carts.getJSONArray(tab).getJSONObject(store).getJSONArray("list").getJSONObject(item).getIntValue("seqid");
    }

    @Test
    public void newUserTicksAndSettlesBothTabs() {
        String user = newAccount().getSeqid();
        post("addcart", "user_id", user, "stype", "0", "pro_id", "1", "cards", "[" + String.format(ROLL, 101, 0) + "," + String.format(ROLL, 101, 1) + "]");
        post("addcart", "user_id", user, "stype", "0", "pro_id", "3", "cards", "[" + String.format(ROLL, 104, 0) + "]");
        // clothing reaches the cart through AddCartApi with stype 1
        post("addcart", "user_id", user, "stype", "1", "pro_id", "6", "vs_id", "2", "vc_v", "白色", "buys", "2");
        JSONObject carts = post("cart", "user_id", user).getJSONObject("result");

        Activity activity = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        ViewGroup pager = activity.findViewById(R.id.viewPager);
        View page = pager.getChildAt(0);
        // Five rows: rows 0 and 3 are store headers, rows 1 and 2 the items of the first store,
        // and row 4 the single item of the second store, 50 metres at 15.00 making 750.00.
        waitFor(() -> ((RecyclerView) page.findViewById(R.id.recyclerView)).getChildCount() == 5);
        assertEquals("店铺：锦绣纺织\n", texts(row(page, 3)));
        assertTrue(texts(row(page, 4)).contains("50.00米 × ¥15.00\n¥750.00"));

        assertEquals("00000 合计：¥0.00", state(page));
        tick(page, 1);
        // Ticking one item ticks only that row and totals its own price, 375.00.
        assertEquals("01000 合计：¥375.00", state(page));
        tick(page, 2);
        // Adding the second item gives 375 + 250 = 625, and with both of its items ticked, the
        // store header in row 0 ticks too.
        assertEquals("a store is ticked once all its items are", "11100 合计：¥625.00", state(page));
        tick(page, 3);
        // Ticking the second store's header ticks its item as well: 625 + 750 = 1375.
        assertEquals("11111 合计：¥1375.00", state(page));
        tick(page, 0);
        // Unticking the first header unticks both of its items, leaving 750.
        assertEquals("00011 合计：¥750.00", state(page));
        tick(page, 1);
        // 375 + 750 = 1125, from item row 1 of the first store and item row 4 of the second.
        assertEquals("01011 合计：¥1125.00", state(page));

        click(page.findViewById(R.id.btn_ok));
        Intent intent = nextStarted(activity);
        assertEquals(CreateFzhiOrderActivity.class.getName(), intent.getComponent().getClassName());
        // card_ids holds the seqids of the two ticked lines, the first line of each store, in row
        // order, read back from the cart answer.
        assertEquals("[" + id(carts, "fzhiCarts", 0, 0) + "," + id(carts, "fzhiCarts", 1, 0) + "]", intent.getStringExtra("card_ids"));
        assertEquals("0", intent.getStringExtra("order_type"));

        // The tab is switched by its title; the clothing page is the pager's second child and
        // holds a store header and one item of 2 × 199.00.
        click(find(activity.findViewById(R.id.magic_indicator), "布衣"));
        View clothes = pager.getChildAt(1);
        waitFor(() -> ((RecyclerView) clothes.findViewById(R.id.recyclerView)).getChildCount() == 2);
        assertTrue(texts(row(clothes, 1)).contains("颜色：白色  尺码：M\n2件 × ¥199.00\n¥398.00"));
        click(clothes.findViewById(R.id.btn_ok));
        // With nothing ticked, settling shows a toast and starts no screen.
        assertEquals("请选择要结算的商品", ShadowToast.getTextOfLatestToast());
        assertEquals(null, nextStarted(activity));
        tick(clothes, 0);
        // Ticking the header ticks its only item: 2 × 199.00 = 398.00.
        assertEquals("11 合计：¥398.00", state(clothes));
        click(clothes.findViewById(R.id.btn_ok));
        intent = nextStarted(activity);
        assertEquals(CreateClothOrderActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("[" + id(carts, "clothCarts", 0, 0) + "]", intent.getStringExtra("card_ids"));
    }
}
