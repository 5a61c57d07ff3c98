/*
 * Robolectric tests of quick ordering by colour number: a search loads one product, metre amounts
 * add priced lines, and submitting opens the order screen with those lines. Lines are priced by
 * metre tiers and removed by clicking a row's tv_5 view. search waits for the title, so a product
 * has been found before any lines are added.
 */
package com.fenrenix.wanfuMall.cart;

import static com.fenrenix.wanfuMall.cart.FzhiGoodDetailTest.click;
import static com.fenrenix.wanfuMall.cart.FzhiGoodDetailTest.popup;
import static com.fenrenix.wanfuMall.cart.FzhiGoodDetailTest.text;
import static com.fenrenix.wanfuMall.cart.FzhiGoodDetailTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrenix.wanfuMall.AppTest;
import com.fenrenix.wanfuMall.R;
import com.fenrenix.wanfuMall.mvvm.home.acivity.QuicklyOrderActivity;
import com.fenrenix.wanfuMall.mvvm.mine.activity.CreateFzhiOrderActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** Quick order by colour number. */
@Config(qualifiers = "w400dp-h1400dp")
public class QuicklyOrderTest extends AppTest {

    private static Activity search(String colour) {
        Activity activity = Robolectric.buildActivity(QuicklyOrderActivity.class).setup().get();
        type(activity, R.id.edt_color, colour);
        click(activity.findViewById(R.id.btn_search));
        waitFor(() -> text(activity, R.id.tv_title).length() > 0);
        return activity;
    }

    private static void add(Activity activity, String metres) {
        type(activity, R.id.edt_m, metres);
        click(activity.findViewById(R.id.btn_add));
    }

    private static String lines(Activity activity) {
        return texts(activity.findViewById(R.id.listView));
    }

    @Test
    public void newUserOrdersTwoLinesByColour() {
        String user = newAccount().getSeqid();
        Activity activity = search("BK-1001");
        assertEquals("精梳纯棉平纹布 40支", text(activity, R.id.tv_title));
        add(activity, "15");
        add(activity, "120");
        add(activity, "5");
        ListView listView = activity.findViewById(R.id.listView);
        waitFor(() -> listView.getChildCount() == 3);
        // Rows keep the order they were added, so row 1 is 120 m in the 100+ tier: 120 × 7.0 =
        // 840.0.
        assertEquals("精梳纯棉平纹布 40支\nBK-1001\n7.0\n120.0\n840.0\n删除\n", texts(listView.getChildAt(1)));
        // Removing that row leaves 15 × 8.0 = 120.0 and 5 × 15.0 = 75.0, still in the order they
        // were added.
        click(listView.getChildAt(1).findViewById(R.id.tv_5));
        assertEquals("精梳纯棉平纹布 40支\nBK-1001\n8.0\n15.0\n120.0\n删除\n"
                + "精梳纯棉平纹布 40支\nBK-1001\n15.0\n5.0\n75.0\n删除\n", lines(activity));

        click(activity.findViewById(R.id.btn_submit));
        // A one-element array carries the intent out of the lambda, because a lambda cannot assign
        // a local variable.
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = nextStarted(activity)) != null);
        Intent intent = started[0];
        assertEquals(CreateFzhiOrderActivity.class.getName() + "1", intent.getComponent().getClassName() + intent.getStringExtra("order_type"));
        // The order is passed as a quick-order number, not as cart lines, and the cart count
        // checked at the end stays 0.
        assertTrue(intent.getStringExtra("quick_order_no").length() > 0);

        // the order screen shows exactly those lines; they are not in the cart
        Activity order = Robolectric.buildActivity(CreateFzhiOrderActivity.class, intent).setup().get();
        RecyclerView recyclerView = order.findViewById(R.id.recyclerView);
        waitFor(() -> recyclerView.getChildCount() == 4);
        String shown = texts(recyclerView);
        assertTrue(shown, shown.contains("15.00米 × ¥8.00\n¥120.00") && shown.contains("5.00米 × ¥15.00\n¥75.00"));
        // The total is 120.00 + 75.00 = 205.00.
        assertTrue(texts(order.getWindow().getDecorView()).contains("合计：¥205.00"));
        assertEquals(0, post("cartcount", "user_id", user).getIntValue("result"));
    }

    @Test
    public void tierBoundsAndZeroPricedTiers() {
        Activity activity = search("SD-9001");
        // SD-9001 has zero prices for 1-9 m and for 100 m and up, so only 10 to 99 m are accepted:
        // 10 × 9 = 90 and 99 × 9 = 891.
        add(activity, "9");
        assertEquals("1-9米区间价格为0无法下单", popup(activity));
        add(activity, "100");
        assertEquals("100米以上区间价格为0无法下单", popup(activity));
        add(activity, "10");
        add(activity, "99");
        assertEquals("色丁缎面里料\nSD-9001\n9.0\n10.0\n90.0\n删除\n色丁缎面里料\nSD-9001\n9.0\n99.0\n891.0\n删除\n", lines(activity));
        ListView listView = activity.findViewById(R.id.listView);
        // Each removal moves the next line up to position 0. With no lines left, the submit button
        // is hidden.
        click(listView.getChildAt(0).findViewById(R.id.tv_5));
        click(listView.getChildAt(0).findViewById(R.id.tv_5));
        assertEquals(View.GONE, activity.findViewById(R.id.btn_submit).getVisibility());
    }
}
