package com.fenrenix.wanfuMall;

import android.widget.GridView;

import com.fenrenix.wanfuMall.mvvm.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The start command (see README): launches MainActivity against the shop server stand-in and
 * prints what the home screen shows. Not part of the test run.
 */
public class StartApp extends AppTest {

    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView menu = activity.findViewById(R.id.gv_menu);
        waitFor(() -> menu.getAdapter() != null && menu.getChildCount() > 0);
        System.out.println("=== wanfuMall home screen (server " + server.baseUrl() + ") ===");
        System.out.println(texts(activity.getWindow().getDecorView()));
    }
}
