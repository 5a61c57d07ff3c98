/*
 * Robolectric test that follows one clothing product from a search result to its detail screen,
 * through the login and size checks, into the cart's clothing tab. Each step builds the next
 * activity from the intent the previous one fired, using nextStarted, and waits for loads with
 * waitFor. The static helpers come from FzhiGoodDetailTest and ShoppingCartTest.
 */
package com.fenrenix.wanfuMall.cart;

import static com.fenrenix.wanfuMall.cart.FzhiGoodDetailTest.click;
import static com.fenrenix.wanfuMall.cart.FzhiGoodDetailTest.popup;
import static com.fenrenix.wanfuMall.cart.FzhiGoodDetailTest.text;
import static com.fenrenix.wanfuMall.cart.FzhiGoodDetailTest.type;
import static com.fenrenix.wanfuMall.cart.ShoppingCartTest.row;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.fenrenix.wanfuMall.AppTest;
import com.fenrenix.wanfuMall.R;
import com.fenrenix.wanfuMall.mvvm.account.activity.LoginActivity;
import com.fenrenix.wanfuMall.mvvm.category.activity.GoodsSearchActivity;
import com.fenrenix.wanfuMall.mvvm.goods.activity.ClothGoodDetailActivity;
import com.fenrenix.wanfuMall.mvvm.shoppingCart.ShoppingCartActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Clothing goes in the cart from its detail screen, by size, colour and count. */
@Config(qualifiers = "w400dp-h1400dp")
public class ClothGoodDetailTest extends AppTest {

    @Test
    public void aClothingRowOfTheSearchGoesInTheCartBySizeColourAndCount() {
        // stype 1 with thirdId 51 is expected to return exactly one row, and the wait below
        // depends on that count.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsSearchActivity.class).putExtra("stype", 1).putExtra("thirdId", 51);
        Activity search = Robolectric.buildActivity(GoodsSearchActivity.class, intent).setup().get();
        ListView list = search.findViewById(R.id.listView);
        waitFor(() -> list.getAdapter().getCount() == 1);
        list.performItemClick(null, 0, 0);
        Activity a = Robolectric.buildActivity(ClothGoodDetailActivity.class, nextStarted(search)).setup().get();
        // Two colour buttons mean the detail has loaded. The parent of tv_content holds all the
        // form's texts, read in layout order.
        waitFor(() -> ((RadioGroup) a.findViewById(R.id.rg_color)).getChildCount() == 2);
        assertEquals("法式碎花连衣裙\n¥ 199.00\n衣尚服饰\n尺码\nS\nM\nL\n颜色\n白色\n蓝色\n数量：\n1\n",
                texts(((ViewGroup) a.findViewById(R.id.tv_content).getParent())));

        click(a.findViewById(R.id.btn_add));
        // Adding without a login asks the user to log in and starts LoginActivity. After logging
        // in, a size is still required.
        assertEquals("您还没有登录，马上去登录？", popup(a));
        assertEquals(LoginActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        newAccount();
        click(a.findViewById(R.id.btn_add));
        waitFor(() -> "请选择尺码".equals(ShadowToast.getTextOfLatestToast()));

        click(find(a.findViewById(R.id.rg_size), "M"));
        click(find(a.findViewById(R.id.rg_color), "蓝色"));
        type(a, R.id.edt_count, "2");
        click(a.findViewById(R.id.btn_add));
        // popup returns null until a confirm popup is on top, so waitFor polls until the success
        // message appears. The badge then reads 1.
        waitFor(() -> "成功加入购物车".equals(popup(a)));
        waitFor(() -> "1".equals(text(a, R.id.tv_shop_count)));

        click(a.findViewById(R.id.tv_cart));
        Activity cart = Robolectric.buildActivity(ShoppingCartActivity.class, nextStarted(a)).setup().get();
        click(find(cart.findViewById(R.id.magic_indicator), "布衣"));
        View clothes = ((ViewGroup) cart.findViewById(R.id.viewPager)).getChildAt(1);
        waitFor(() -> row(clothes, 1) != null);
        // The line shows the chosen colour and size, priced 2 × 199.00 = 398.00.
        assertEquals("法式碎花连衣裙\n颜色：蓝色  尺码：M\n2件 × ¥199.00\n¥398.00\n", texts(row(clothes, 1)));
    }
}
