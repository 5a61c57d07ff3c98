/*
 * Robolectric tests of wallet payment in PayOrderActivity for a 260.00 fabric order. open launches
 * the activity with stype 0 and the order's number, then waits for the order amount to show. pay
 * opens the popup with btn_pay, presses one key per digit and waits for the reply toast. balance
 * reads the wallet fee back through initpay to check what was or wasn't taken.
 */
package com.fenrenix.wanfuMall.order;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.fenrenix.wanfuMall.R;
import com.fenrenix.wanfuMall.mvvm.account.activity.EditPayPwdActivity;
import com.fenrenix.wanfuMall.mvvm.mine.activity.PayOrderActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class PayOrderTest extends OrderTestBase {

    private Activity open(String no) {
        Activity a = Robolectric.buildActivity(PayOrderActivity.class, new Intent().putExtra("stype", 0)
                .putExtra("cardIds", "[1]").putExtra("outTradeNo", no)).setup().get();
        waitFor(() -> text(a.findViewById(R.id.tv_price)).equals("订单金额：¥260.00"));
        return a;
    }

    /** Opens the wallet pay popup and types the six digits; waits for the answer's toast. */
    private void pay(Activity a, String pwd) {
        ShadowToast.reset();
        click(a.findViewById(R.id.btn_pay));
        // Each digit c is mapped to the view id named "tv_" + c, so "123456" presses tv_1 through
        // tv_6.
        for (char c : pwd.toCharArray()) click(a.findViewById(a.getResources().getIdentifier("tv_" + c, "id", a.getPackageName())));
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
    }

    private double balance(String no) {
        return post("initpay", "user_id", user.getSeqid(), "out_trade_no", no).getJSONObject("result").getDoubleValue("fee");
    }

    @Test
    public void walletPayNeedsThePayPasswordAndTakesTheTotal() {
        user = newAccount();
        String no = fabricOrder(address("王五"));
        recharge("1000");
        Activity a = open(no);
        assertEquals("钱包余额：¥1000.00", text(a.findViewById(R.id.tv_fee)));

        pay(a, "654321");
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
        // A wrong password leaves the balance at 1000.
        assertEquals(1000, balance(no), 0.001);

        pay(a, "123456");
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // The correct password takes the total: 1000 − 260 = 740, and the order's pay_state
        // becomes 1.
        assertEquals(740, balance(no), 0.001);
        assertEquals(1, detail(no).getIntValue("pay_state"));
    }

    @Test
    public void tooSmallBalanceIsRefusedAndForgotOpensPayPassword() {
        user = newAccount();
        String no = fabricOrder(address("王五"));
        // 259.99 is one cent short of 260.00, so payment is refused and pay_state stays 0.
        recharge("259.99");
        Activity a = open(no);
        pay(a, "123456");
        assertEquals("钱包余额不足", ShadowToast.getTextOfLatestToast());
        assertEquals(0, detail(no).getIntValue("pay_state"));

        click(a.findViewById(R.id.btn_pay));
        click(a.findViewById(R.id.tv_forgot));
        assertEquals(EditPayPwdActivity.class.getName(), nextStarted(a).getComponent().getClassName());
    }
}
