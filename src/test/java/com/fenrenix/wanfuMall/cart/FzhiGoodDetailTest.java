/*
 * Robolectric tests of the fabric detail screen: picking rolls from crocks, free-length orders
 * priced by metre tiers, adding to the cart, and the cart badge. ClothGoodDetailTest and
 * QuicklyOrderTest reuse the static helpers. click runs the main looper after each click, and
 * popup reads and closes the topmost confirm popup. Tests open a product by seqid and wait until
 * its crock list has rows, then read totals from tv_count_price.
 */
package com.fenrenix.wanfuMall.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrenix.wanfuMall.AppTest;
import com.fenrenix.wanfuMall.R;
import com.fenrenix.wanfuMall.mvvm.account.activity.LoginActivity;
import com.fenrenix.wanfuMall.mvvm.goods.activity.FzhiGoodDetailActivity;
import com.fenrenix.wanfuMall.mvvm.goods.activity.FzhiStoreActivity;
import com.fenrenix.wanfuMall.mvvm.shoppingCart.ShoppingCartActivity;
import com.lxj.xpopup.impl.ConfirmPopupView;

import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The fabric detail screen (rolls, free-length orders, add to cart, badge). */
@Config(qualifiers = "w400dp-h1400dp")
public class FzhiGoodDetailTest extends AppTest {

    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The topmost popup's message; the popup is closed with its confirm button. */
    static String popup(Activity activity) {
        // Popups are added as the last child of the content view. When that child is not a
        // ConfirmPopupView, null is returned so callers can poll with waitFor. Any confirm popup
        // found is closed, whatever its message.
        ViewGroup content = activity.findViewById(android.R.id.content);
        View popup = content.getChildAt(content.getChildCount() - 1);
        if (!(popup instanceof ConfirmPopupView)) {
            return null;
        }
        String message = ((TextView) popup.findViewById(android.R.id.message)).getText().toString();
        click(popup.findViewById(android.R.id.button1));
        return message;
    }

    static Activity open(int seqid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FzhiGoodDetailActivity.class).putExtra("seqid", seqid);
        Activity activity = Robolectric.buildActivity(FzhiGoodDetailActivity.class, intent).setup().get();
        waitFor(() -> ((ListView) activity.findViewById(R.id.lv_crock)).getChildCount() > 0);
        return activity;
    }

    /**
     * crock is the crock row's position among the laid-out children, and roll is the index of a
     * roll inside that row's gl_roll grid.
     */
    private static TextView roll(Activity activity, int crock, int roll) {
        ListView lv = activity.findViewById(R.id.lv_crock);
        return (TextView) ((ViewGroup) lv.getChildAt(crock).findViewById(R.id.gl_roll)).getChildAt(roll);
    }

    private static void free(Activity activity, String metres) {
        type(activity, R.id.edt_m, metres);
        click(activity.findViewById(R.id.btn_add_order));
    }

    private static void removeLine(Activity activity) {
        // Clicking the first line of lv_order removes that line.
        click(((ListView) activity.findViewById(R.id.lv_order)).getChildAt(0));
    }

    private static void addToCart(Activity activity, String badge) {
        click(activity.findViewById(R.id.btn_add));
        waitFor(() -> "成功加入购物车".equals(popup(activity)));
        waitFor(() -> badge.equals(text(activity, R.id.tv_shop_count)));
    }

    @Test
    public void newUserPicksRollsOrdersFreeLengthAndFindsThemInTheCart() {
        newAccount();
        Activity activity = open(1);
        assertEquals("精梳纯棉平纹布 40支", text(activity, R.id.tv_content));
        assertEquals("135.00", text(activity, R.id.tv_m));
        assertEquals(View.GONE, activity.findViewById(R.id.tv_shop_count).getVisibility());

        // Two rolls of crock 0 cost 625.00. The cart later lists 375.00 and 350.00, so roll (0, 0)
        // costs 375.00 and roll (0, 1) costs 250.00.
        click(roll(activity, 0, 0));
        click(roll(activity, 0, 1));
        assertEquals("625.00", text(activity, R.id.tv_count_price));
        assertEquals(Color.WHITE, roll(activity, 0, 0).getCurrentTextColor());
        // Picking a selected roll again is refused. A free-length order is also refused while
        // rolls are chosen, so both roll lines are removed before it.
        click(roll(activity, 0, 0));
        assertEquals("请不要重复选择！", popup(activity));
        free(activity, "15");
        assertEquals("自由和自选无法同时加入订单！", popup(activity));
        removeLine(activity);
        removeLine(activity);
        free(activity, "15");
        // 15 metres fall in the 10-99 tier at 8.00, so 15 × 8 = 120.00.
        assertEquals("120.00", text(activity, R.id.tv_count_price));
        free(activity, "5");
        assertEquals("不可以重复自由下单!", popup(activity));
        click(roll(activity, 0, 0));
        assertEquals("自由和自选无法同时加入订单！", popup(activity));

        // The free-length order counts as one cart line, so the badge reads 1. The two rolls added
        // next bring it to 3.
        addToCart(activity, "1");
        // the cleared screen takes rolls again; the same index in another crock is another roll
        click(roll(activity, 0, 0));
        click(roll(activity, 1, 0));
        assertEquals("725.00", text(activity, R.id.tv_count_price));
        addToCart(activity, "3");

        click(activity.findViewById(R.id.tv_store));
        Intent store = nextStarted(activity);
        assertEquals(FzhiStoreActivity.class.getName() + 1 + "万福面料旗舰店",
                store.getComponent().getClassName() + store.getIntExtra("storeId", 0) + store.getStringExtra("storeName"));
        click(activity.findViewById(R.id.tv_cart));
        Intent cart = nextStarted(activity);
        assertEquals(ShoppingCartActivity.class.getName(), cart.getComponent().getClassName());

        Activity carts = Robolectric.buildActivity(ShoppingCartActivity.class, cart).setup().get();
        RecyclerView list = carts.findViewById(R.id.recyclerView);
        // Four children: the store header plus the three lines added above.
        waitFor(() -> list.getChildCount() == 4);
        String lines = texts(list);
        assertTrue(lines, lines.startsWith("店铺：万福面料旗舰店\n") && lines.contains("15.00米 × ¥8.00\n¥120.00")
                && lines.contains("¥375.00") && lines.contains("¥350.00"));
    }

    /** A free-length order either shows its total (the line is then removed) or a popup says why not. */
    private static void freeOrder(Activity activity, String metres, String shown) {
        free(activity, metres);
        // A numeric expected value means a priced order. Removing its line keeps the next call
        // from being refused as a second free-length order. metres is the assertion message, so a
        // failure names the input.
        boolean priced = shown.matches("[\\d.]+");
        assertEquals(metres, shown, priced ? text(activity, R.id.tv_count_price) : popup(activity));
        if (priced) {
            removeLine(activity);
        }
    }

    @Test
    public void freeLengthTiersAndStock() {
        Activity activity = open(1);
        // Traced through these tiers: 9 m × 15.0 = 135.00, 10 m × 8.0 = 80.00, 50 m × 8.0 =
        // 400.00, and 51 m is more than the 50 m in stock.
        assertEquals("1-9米:¥15.0   10-99米:¥8.0   100米以上:¥7.0", text(activity, R.id.tv_auto_price));
        freeOrder(activity, "0", "下单米数至少1米");
        freeOrder(activity, "2.5", "请输入整数类型!");
        freeOrder(activity, "51", "下单米数超过库存米数无法下单");
        freeOrder(activity, "50", "400.00");
        freeOrder(activity, "9", "135.00");
        freeOrder(activity, "10", "80.00");
        // tiers priced 0 refuse the order
        activity = open(9);
        freeOrder(activity, "9", "1-9米区间价格为0无法下单");
        freeOrder(activity, "99", "891.00");
        freeOrder(activity, "100", "100米以上区间价格为0无法下单");
        // a seckill product takes no free-length order
        assertEquals(View.GONE, open(3).findViewById(R.id.ll_auto).getVisibility());
    }

    @Test
    public void badgeShowsTheCountUpTo98() {
        String user = newAccount().getSeqid();
        // Ninety-eight identical roll lines are added in one request, so the badge reads 98.
        String card = "{\"crock_id\":\"101\",\"r_length\":3000,\"unit_cost\":\"12.5\",\"roll_num\":\"0\",\"order_type\":\"0\"}";
        post("addcart", "user_id", user, "stype", "0", "pro_id", "1", "cards", "[" + String.join(",", Collections.nCopies(98, card)) + "]");
        Activity activity = open(1);
        waitFor(() -> "98".equals(text(activity, R.id.tv_shop_count)));
        // One more clothing line makes 99, which shows as 99+. The NTF_CartCreate broadcast makes
        // the open screen reload its badge.
        post("addcart", "user_id", user, "stype", "1", "pro_id", "6", "vs_id", "2", "vc_v", "白色", "buys", "1");
        activity.sendBroadcast(new Intent("NTF_CartCreate"));
        waitFor(() -> "99+".equals(text(activity, R.id.tv_shop_count)));
    }

    @Test
    public void addingToTheCartNeedsALoginAndLines() {
        Activity activity = open(1);
        click(activity.findViewById(R.id.btn_add));
        assertEquals("您还没有登录，马上去登录？", popup(activity));
        assertEquals(LoginActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        newAccount();
        click(activity.findViewById(R.id.btn_add));
        // Once logged in, adding with no order lines is still refused.
        assertEquals("请先下单再加入购物车", popup(activity));
    }

    @Test
    public void missingSeqidSaysSoAndCloses() {
        // Built without a seqid extra, the screen says the product does not exist and finishes.
        Activity activity = Robolectric.buildActivity(FzhiGoodDetailActivity.class).setup().get();
        assertEquals("该商品不存在！", popup(activity));
        assertTrue(activity.isFinishing());
    }
}
