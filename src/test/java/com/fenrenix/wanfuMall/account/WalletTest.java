/*
 * Robolectric tests of the wallet screen: the balance, paged recharge records, and recharges that
 * are or are not paid. Records are seeded with the test base's post helper, then the screen is
 * opened and polled with waitFor until its load finishes. PayClient.answer is a static hook that
 * the tests replace to decide whether a recharge counts as paid, and a null answer means unpaid.
 * unpaidAgain puts back a null-returning answer after every test, so one test's paying lambda
 * never leaks into the next.
 */
package com.fenrenix.wanfuMall.account;

import static com.fenrenix.wanfuMall.account.AccountTest.click;
import static com.fenrenix.wanfuMall.account.AccountTest.mineTab;
import static com.fenrenix.wanfuMall.account.AccountTest.popup;
import static com.fenrenix.wanfuMall.account.AccountTest.toastAfter;
import static com.fenrenix.wanfuMall.account.AccountTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

import android.content.Intent;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import com.bunny.android.library.LoadDataLayout;
import com.fenrenix.wanfuMall.AppTest;
import com.fenrenix.wanfuMall.R;
import com.fenrenix.wanfuMall.mvvm.MainActivity;
import com.fenrenix.wanfuMall.mvvm.account.model.WFAccount;
import com.fenrenix.wanfuMall.mvvm.mine.activity.WfPayActivity;
import com.fenrenix.wanfuMall.tools.MD5Util;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.thirdpay.PayClient;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

public class WalletTest extends AppTest {

    @After
    public void unpaidAgain() {
        PayClient.answer = amount -> null;
    }

    /**
     * Both the status layout and the fee text are checked because the screen loads asynchronously.
     * Returning earlier would let assertions read an empty balance or an unfinished list.
     */
    private static WfPayActivity open(Intent intent) {
        WfPayActivity a = Robolectric.buildActivity(WfPayActivity.class, intent).setup().get();
        LoadDataLayout ldl = a.findViewById(R.id.ldl);
        waitFor(() -> ldl.getStatus() != LoadDataLayout.LOADING && ((TextView) a.findViewById(R.id.tv_fee)).length() > 0);
        return a;
    }

    private static String fee(WfPayActivity a) {
        return ((TextView) a.findViewById(R.id.tv_fee)).getText().toString();
    }

    @Test
    public void showsBalanceAndPagedRecordsAndARechargeIsNotPaid() {
        WFAccount account = newAccount();
        // Twelve recharges of 1 to 12 add up to 1+2+…+12 = 78, which is the balance asserted
        // below.
        for (int i = 1; i <= 12; i++) {
            post("pay", "user_id", account.getSeqid(), "recharge_fee", "" + i, "out_trade_no", "T" + i);
        }
        MainActivity main = mineTab();
        click(main, R.id.btn4);
        WfPayActivity a = open(AccountTest.started(main, WfPayActivity.class));
        // opened from the mine tab's header: no title bar, no status bar
        assertFalse(a.getSupportActionBar().isShowing());
        assertTrue((a.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        ListView list = a.findViewById(R.id.listView);
        assertEquals("余额：¥78.00", fee(a));
        // Only 10 of the 12 records show at first, so a page holds 10 and the remaining 2 arrive
        // with page 2.
        assertEquals(10, list.getCount());
        // newest first
        String row = texts(list.getAdapter().getView(0, null, list));
        assertTrue(row, row.startsWith("钱包充值\n") && row.endsWith("+12.00\n余额：78.00\n"));
        // The clock is advanced one second before and during loading so posted work and the
        // request's answer can run. The loop stops once all 12 records are listed.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(((SmartRefreshLayout) a.findViewById(R.id.refreshLayout)).autoLoadMore());
        waitFor(() -> {
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
            return list.getCount() == 12;
        });

        type(a, R.id.edt_fee, "100");
        click(a, R.id.btn_recharge);
        // With the null answer the recharge is reported unpaid. The server balance and the second
        // page are then checked again to show nothing was added.
        assertEquals("充值未支付，钱包余额未变", popup(a));
        assertEquals(78.0, post("fee", "user_id", account.getSeqid(), "pwd", MD5Util.md5("abc123")).getDoubleValue("result"), 0);
        assertEquals(2, post("wallet", "user_id", account.getSeqid(), "currpage", "2").getJSONArray("result").size());
        noServer();
        pull(a.findViewById(R.id.refreshLayout), false);
    }

    @Test
    public void onlyAPaidAnswerCreditsAndOnlyAValidAmountIsPaid() {
        newAccount();
        WfPayActivity a = open(null);
        assertEquals("余额：¥0.00", fee(a));
        assertEquals(LoadDataLayout.EMPTY, ((LoadDataLayout) a.findViewById(R.id.ldl)).getStatus());
        List<String> paid = new ArrayList<>();
        PayClient.answer = amount -> {
            paid.add(amount);
            return "TP" + paid.size();
        };
        // Each of these amounts gets the same toast and paid stays empty, so the amount is
        // validated before PayClient is called.
        for (String bad : new String[]{"", "0", "1.234", "abc"}) {
            type(a, R.id.edt_fee, bad);
            assertEquals(bad, "请输入正确的充值金额", toastAfter(a, R.id.btn_recharge));
        }
        assertTrue(paid.isEmpty());
        type(a, R.id.edt_fee, "25.5");
        assertEquals("充值成功", toastAfter(a, R.id.btn_recharge));
        ListView list = a.findViewById(R.id.listView);
        waitFor(() -> list.getCount() == 1 && fee(a).equals("余额：¥25.50"));
        // The amount reaches PayClient as typed (25.5), while the screen formats it with two
        // decimals.
        assertEquals("[25.5]", paid.toString());
        assertTrue(texts(list.getAdapter().getView(0, null, list)).endsWith("+25.50\n余额：25.50\n"));
    }
}
