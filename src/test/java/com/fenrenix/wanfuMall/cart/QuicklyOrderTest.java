package com.fenrenix.wanfuMall.cart;

import static com.fenrenix.wanfuMall.cart.FzhiGoodDetailTest.click;
import static com.fenrenix.wanfuMall.cart.FzhiGoodDetailTest.popup;
import static com.fenrenix.wanfuMall.cart.FzhiGoodDetailTest.text;
import static com.fenrenix.wanfuMall.cart.FzhiGoodDetailTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrenix.wanfuMall.AppTest;
import com.fenrenix.wanfuMall.R;
import com.fenrenix.wanfuMall.mvvm.account.model.WFAccount;
import com.fenrenix.wanfuMall.mvvm.home.acivity.QuicklyOrderActivity;
import com.fenrenix.wanfuMall.mvvm.mine.activity.CreateFzhiOrderActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** Job 6: quick order by colour number. */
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
        WFAccount account = newAccount();
        Activity activity = search("BK-1001");
        assertEquals("精梳纯棉平纹布 40支", text(activity, R.id.tv_title));
        assertEquals("1-9米:¥15.0   10-99米:¥8.0   100米以上:¥7.0", text(activity, R.id.tv_prompt));
        add(activity, "15");
        add(activity, "120");
        add(activity, "5");
        ListView listView = activity.findViewById(R.id.listView);
        waitFor(() -> listView.getChildCount() == 3);
        assertEquals("精梳纯棉平纹布 40支\nBK-1001\n7.0\n120.0\n840.0\n删除\n", texts(listView.getChildAt(1)));
        click(listView.getChildAt(1).findViewById(R.id.tv_5));
        assertEquals("精梳纯棉平纹布 40支\nBK-1001\n8.0\n15.0\n120.0\n删除\n"
                + "精梳纯棉平纹布 40支\nBK-1001\n15.0\n5.0\n75.0\n删除\n", lines(activity));

        click(activity.findViewById(R.id.btn_submit));
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = nextStarted(activity)) != null);
        Intent intent = started[0];
        assertEquals(CreateFzhiOrderActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1", intent.getStringExtra("order_type"));
        assertTrue(intent.getStringExtra("quick_order_no").length() > 0);

        // the order screen shows exactly those lines; they are not in the cart
        Activity order = Robolectric.buildActivity(CreateFzhiOrderActivity.class, intent).setup().get();
        RecyclerView recyclerView = order.findViewById(R.id.recyclerView);
        waitFor(() -> recyclerView.getChildCount() == 4);
        String shown = texts(recyclerView);
        assertTrue(shown, shown.contains("15.00米 × ¥8.00\n¥120.00") && shown.contains("5.00米 × ¥15.00\n¥75.00"));
        assertFalse(shown, shown.contains("120.00米"));
        assertTrue(texts(order.getWindow().getDecorView()).contains("合计：¥205.00"));
        assertEquals(0, post("cartcount", "user_id", account.getSeqid()).getIntValue("result"));
    }

    @Test
    public void searchAndLineRules() {
        Activity activity = Robolectric.buildActivity(QuicklyOrderActivity.class).setup().get();
        add(activity, "10");
        assertEquals("请根据色号搜索商铺", popup(activity));
        type(activity, R.id.edt_color, "S");
        click(activity.findViewById(R.id.btn_search));
        assertEquals("色号太短，重新输入!(至少2个字)", popup(activity));
        type(activity, R.id.edt_color, "ZZ-0000");
        click(activity.findViewById(R.id.btn_search));
        waitFor(() -> "没有找到该色号的商品".equals(popup(activity)));

        // tiers priced 0 refuse a line; 9|10 and 99|100 are the tier bounds
        Activity sd = search("SD-9001");
        String[][] cases = {{"9", "1-9米区间价格为0无法下单"}, {"100", "100米以上区间价格为0无法下单"}, {"1.5", "请输入整数类型!"},
                {"0", "下单米数至少1米"}};
        for (String[] c : cases) {
            add(sd, c[0]);
            assertEquals(c[0], c[1], popup(sd));
        }
        assertEquals("", lines(sd));
        add(sd, "10");
        add(sd, "99");
        assertTrue(lines(sd).contains("9.0\n10.0\n90.0\n删除\n色丁缎面里料\nSD-9001\n9.0\n99.0\n891.0\n"));
        click(((ListView) sd.findViewById(R.id.listView)).getChildAt(0).findViewById(R.id.tv_5));
        click(((ListView) sd.findViewById(R.id.listView)).getChildAt(0).findViewById(R.id.tv_5));
        assertEquals(View.GONE, sd.findViewById(R.id.btn_submit).getVisibility());
    }
}
