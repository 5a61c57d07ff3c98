/*
 * Covers the category and mine tabs of MainActivity; open builds the activity, clicks a bottom
 * radio button and lets the main thread run. The category test follows the selection from the
 * second-level list to the third-level grid and on to goods search. Another test destroys the
 * screen while a category answer is waiting, to show the late answer is dropped. The mine test
 * checks which rows and buttons ask a logged-out user to log in.
 */
package com.fenrenix.wanfuMall.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;
import static androidx.test.platform.app.InstrumentationRegistry.getInstrumentation;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;

import com.fenrenix.wanfuMall.AppTest;
import com.fenrenix.wanfuMall.R;
import com.fenrenix.wanfuMall.mvvm.MainActivity;
import com.fenrenix.wanfuMall.mvvm.account.activity.LoginActivity;
import com.fenrenix.wanfuMall.mvvm.category.activity.GoodsSearchActivity;
import com.fenrenix.wanfuMall.mvvm.category.model.TwoFzhi;
import com.fenrenix.wanfuMall.mvvm.mine.activity.AboutActivity;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class TabsTest extends AppTest {

    private MainActivity open(int tab) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(tab).performClick();
        // Lets the tab switch and the loads it starts run before the caller reads the views.
        waitFor(() -> true);
        return activity;
    }

    @Test
    public void categoryTabShowsTheSelectedSecondLevelsGridAndOpensSearch() {
        MainActivity activity = open(R.id.rb_category);
        ListView two = activity.findViewById(R.id.listView);
        GridView three = activity.findViewById(R.id.gridview);
        // There are two second levels, the first selected by default, and its three cells must be
        // drawn before any click.
        waitFor(() -> two.getAdapter().getCount() == 2 && three.getChildCount() > 0);
        assertTrue(((TwoFzhi) two.getAdapter().getItem(0)).isSelected());
        assertEquals(3, three.getAdapter().getCount());
        assertTrue(texts(three).contains("纯棉平纹布"));

        // Selecting the second row moves the selected flag and reloads the grid with that level's
        // two cells.
        two.performItemClick(two.getChildAt(1), 1, 1);
        waitFor(() -> three.getAdapter().getCount() == 2);
        assertFalse(((TwoFzhi) two.getAdapter().getItem(0)).isSelected());
        assertTrue(((TwoFzhi) two.getAdapter().getItem(1)).isSelected());
        waitFor(() -> texts(three).contains("雪纺"));

        // Cell 1, 雪纺, searches fabrics (stype 0) under third level 22.
        three.performItemClick(three.getChildAt(1), 1, 1);
        Intent intent = nextStarted(activity);
        assertEquals(GoodsSearchActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(0, intent.getIntExtra("stype", -1));
        assertEquals(22, intent.getIntExtra("thirdId", 0));
    }

    /** The category answer that arrives after the screen is gone is dropped, not shown on its released views. */
    @Test
    public void categoryAnswerArrivingAfterTheScreenIsGoneIsDropped() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().findViewById(R.id.rb_category).performClick();
        // Runs the tab switch now, so the category fragment is created and sends its request
        // before the sleep.
        controller.get().getSupportFragmentManager().executePendingTransactions();
        Thread.sleep(1000); // the answer arrives and waits for the main thread
        getInstrumentation().callActivityOnDestroy(controller.get());
        // Runs the queued answer after the destroy; the test passes as long as this does not
        // throw.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void mineTabLoggedOutAsksToLogInButOpensAbout() {
        MainActivity activity = open(R.id.rb_mine);
        ListView rows = activity.findViewById(R.id.lv_mine);
        waitFor(() -> rows.getChildCount() > 0);
        // The header, then six rows: 退出登录 is left out while logged out.
        assertEquals(7, rows.getAdapter().getCount());
        assertEquals("关于我们", ((Map) rows.getAdapter().getItem(6)).get("title"));
        // Rows 1 to 5 each need login; row 0 is the header.
        for (int row = 1; row <= 5; row++) {
            rows.performItemClick(null, row, row);
            assertEquals(LoginActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        }
        // The header avatar, the name and the four shortcut buttons also ask for login.
        for (int id : new int[]{R.id.btnHead, R.id.tv_name, R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4}) {
            activity.findViewById(id).performClick();
            assertEquals(LoginActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        }
        // About is the only row that opens for a logged-out user.
        rows.performItemClick(null, 6, 6);
        Intent about = nextStarted(activity);
        assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());
        AboutActivity screen = Robolectric.buildActivity(AboutActivity.class, about).setup().get();
        String text = texts(screen.getWindow().getDecorView());
        assertTrue(text, text.contains("万福商城") && text.contains("版本 1.0"));
    }
}
