/*
 * Robolectric tests of the order list screens, run on a 1500dp-tall screen so that all rows are
 * laid out. The tests post orders, payments and cancellations through OrderTestBase, then open
 * FzhiOrdersActivity, with a "row" extra, or ClothOrdersActivity. They read the screen through
 * shown, which flattens all view texts. row waits until an order number is followed by the
 * expected state, then finds that order's footer button. The cancel helper drives the reason
 * dialog opened by a footer button.
 */
package com.fenrenix.wanfuMall.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.fenrenix.wanfuMall.R;
import com.fenrenix.wanfuMall.mvvm.MainActivity;
import com.fenrenix.wanfuMall.mvvm.mine.activity.ClothOrdersActivity;
import com.fenrenix.wanfuMall.mvvm.mine.activity.FzhiOrdersActivity;
import com.fenrenix.wanfuMall.mvvm.mine.activity.PayOrderActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A tall screen, so that every row of a few orders is laid out. */
@Config(qualifiers = "h1500dp")
public class OrdersTest extends OrderTestBase {

    private static Activity open(Class<? extends Activity> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The tab that FzhiOrdersActivity opens on with this intent. */
    private static int tab(Intent intent) {
        // A new FzhiOrdersActivity is built for each call, and its ViewPager's current page is the
        // tab that the intent selects.
        return ((ViewPager) open(FzhiOrdersActivity.class, intent).findViewById(R.id.viewPager)).getCurrentItem();
    }

    private static String shown(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    /** Waits until order no shows its state; gives its footer button (null if none; its one item row between). */
    private static Button row(Activity a, String no, String state) {
        // The wait needs the order number and its state as consecutive lines of the flattened
        // text, so a state from another order can't match.
        waitFor(() -> shown(a).contains(no + "\n" + state + "\n"));
        // The parent of the "订单号：" text is the order's header row; that row's parent is the list
        // holding the header, item and footer rows.
        View top = (View) find(a.getWindow().getDecorView(), TextView.class, "订单号：" + no).getParent();
        ViewGroup list = (ViewGroup) top.getParent();
        // The button is looked for two siblings below the header, which skips exactly one item
        // row. It is null when the footer has no visible Button; the cancelled orders are checked
        // with assertNull.
        return find(list.getChildAt(list.indexOfChild(top) + 2), Button.class, null);
    }

    private void cancel(Button button, String reason) {
        // The toast is reset so that a toast from an earlier click can't end the wait for a new
        // one.
        ShadowToast.reset();
        click(button);
        Dialog dialog = ShadowDialog.getLatestDialog();
        find(dialog.getWindow().getDecorView(), EditText.class, null).setText(reason);
        // The text goes into the dialog's first visible EditText, and then the positive button is
        // pressed.
        click(((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void mineOpensOrdersOnTheirTab() {
        user = newAccount();
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Child 2 of rg_tab is the third tab, where btn2 and lv_mine are found.
        click(((RadioGroup) m.findViewById(R.id.rg_tab)).getChildAt(2));
        click(m.findViewById(R.id.btn2));
        assertEquals(2, tab(nextStarted(m)));
        ListView lv = m.findViewById(R.id.lv_mine);
        // List position 1 opens fabric orders on tab 0; position 2 opens ClothOrdersActivity
        // instead.
        lv.performItemClick(null, 1, 0);
        assertEquals(0, tab(nextStarted(m)));
        lv.performItemClick(null, 2, 0);
        assertEquals(ClothOrdersActivity.class.getName(), nextStarted(m).getComponent().getClassName());
    }

    @Test
    public void unpaidPaysAndPaidCancelsWithReason() {
        user = newAccount();
        int addr = address("王五");
        String unpaid = fabricOrder(addr);
        String paid = fabricOrder(addr);
        // The 260 recharge equals one fabric order, and only the second order is paid with it.
        recharge("260");
        post("pay", "user_id", user.getSeqid(), "out_trade_no", paid, "pay_pwd", "123456", "pay_source", "1");

        Activity toPay = open(FzhiOrdersActivity.class, new Intent().putExtra("row", 1));
        Button payBtn = row(toPay, unpaid, "待支付");
        // The row-1 list shows the unpaid order but not the paid one.
        assertFalse(shown(toPay).contains(paid));
        // The footer reads the item count, the total of 260.00 and the pay button.
        assertEquals("共1件商品\n合计：¥260.00\n立即付款", texts((View) payBtn.getParent()).trim());
        click(payBtn);
        Intent intent = nextStarted(toPay);
        assertEquals(PayOrderActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(unpaid, intent.getStringExtra("outTradeNo"));
        assertEquals(0, intent.getIntExtra("stype", -1));

        Activity receiving = open(FzhiOrdersActivity.class, new Intent().putExtra("row", 2));
        Button cancelBtn = row(receiving, paid, "已支付");
        assertEquals("取消订单", text(cancelBtn));
        // With an empty reason, only the 请填写取消原因 toast follows. The same button is then used again
        // with a reason.
        cancel(cancelBtn, "");
        waitFor(() -> "请填写取消原因".equals(ShadowToast.getTextOfLatestToast()));
        cancel(cancelBtn, "不想要了");
        // Once a reason is given, the paid order leaves the row-2 list.
        waitFor(() -> !shown(receiving).contains(paid));

        post("cancel", "user_id", user.getSeqid(), "out_trade_no", unpaid, "stype", "0", "apply_reason", "拍错了");
        Activity all = open(FzhiOrdersActivity.class, new Intent());
        // The list opened without a "row" extra shows both orders in their cancel states, and
        // neither row has a footer button.
        assertNull(row(all, paid, "取消订单中"));
        assertNull(row(all, unpaid, "取消交易"));
        assertEquals("不想要了", detail(paid).getString("apply_reason"));
    }

    @Test
    public void clothOrdersShowOnlyClothingAndTheirDetail() {
        user = newAccount();
        int addr = address("王五");
        String fabric = fabricOrder(addr);
        addCloth();
        String cloth = order(1, cartIds("clothCarts"), addr);

        Activity a = open(ClothOrdersActivity.class, new Intent());
        row(a, cloth, "待支付");
        // The clothing row shows two at 199.00, which makes 398.00, and the footer repeats that
        // total.
        assertTrue(shown(a).contains("法式碎花连衣裙\n颜色：白色  尺码：S\n¥199.00 × 2\n¥398.00\n共2件商品\n合计：¥398.00"));
        assertFalse(shown(a).contains(fabric));
        // Clicking the header row opens a dialog; its android.R.id.message holds the address and
        // the remark set by order().
        click((View) find(a.getWindow().getDecorView(), TextView.class, "订单号：" + cloth).getParent());
        waitFor(() -> a.findViewById(android.R.id.message) != null);
        String detail = text(a.findViewById(android.R.id.message));
        assertTrue(detail, detail.contains("收货人：王五 13912345678\n收货地址：浙江省杭州市西湖区文三路1号"));
        assertTrue(detail, detail.contains("合计：¥398.00\n备注：尽快发货"));
    }
}
