package com.fenrenix.wanfuMall;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.fenrenix.wanfuMall.common.db.DataBaseHelper;
import com.fenrenix.wanfuMall.common.http.OkHttpHelper;
import com.fenrenix.wanfuMall.mvvm.account.model.WFAccount;
import com.fenrenix.wanfuMall.tools.MD5Util;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shopserver.ShopServer;

/**
 * Base of the app's tests: one shop server stand-in per test JVM on 127.0.0.1, with the app's
 * server address pointed at it before the Application starts.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static ShopServer server;
    private static int phones;

    @BeforeClass
    public static void startServer() {
        if (server == null) {
            server = ShopServer.start(0, System.getProperty("wanfu.catalogue"));
            System.setProperty("wanfu.server", server.baseUrl());
        }
    }

    private ShopServer own;

    @After
    public void pointBack() {
        pointAt(server.baseUrl());
        if (own != null) own.stop();
    }

    /** Points the app at a stand-in of its own serving the given catalogue. */
    protected void serve(String catalogue) throws Exception {
        File f = File.createTempFile("catalogue", ".json");
        f.deleteOnExit();
        Files.write(f.toPath(), catalogue.getBytes(StandardCharsets.UTF_8));
        own = ShopServer.start(0, f.getPath());
        pointAt(own.baseUrl());
    }

    /** Points the app at an address where no server answers. */
    public static void noServer() {
        ShopServer gone = ShopServer.start(0, System.getProperty("wanfu.catalogue"));
        gone.stop();
        pointAt(gone.baseUrl());
    }

    public static void pointAt(String url) {
        System.setProperty("wanfu.server", url);
        OkHttpHelper.init(RuntimeEnvironment.getApplication());
    }

    /** Pulls down to refresh, or up to load more, and waits until the layout is back at rest. */
    public static void pull(SmartRefreshLayout layout, boolean loadMore) {
        settle();
        assertTrue(loadMore ? layout.autoLoadMore() : layout.autoRefresh());
        waitFor(() -> {
            settle();
            return layout.getState() == RefreshState.None;
        });
    }

    /** Lets the refresh layout's animations and delayed posts run. */
    public static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** The activity that the given one started last, or null. */
    public static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** All shown texts under a view, one per line. */
    public static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                sb.append(texts(group.getChildAt(i)));
            }
        }
        return sb.toString();
    }

    /** The first view under view that shows exactly the text, or null. */
    public static View find(View view, String text) {
        View found = view instanceof TextView && text.equals(((TextView) view).getText().toString()) ? view : null;
        for (int i = 0; found == null && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found = find(((ViewGroup) view).getChildAt(i), text);
        }
        return found;
    }

    /** Posts a form (name, value, name, value ...) straight to the stand-in; gives the JSON answer. */
    public static JSONObject post(String api, String... form) {
        try {
            StringBuilder body = new StringBuilder();
            for (int i = 0; i < form.length; i += 2) {
                body.append(i == 0 ? "" : "&").append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + api).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                return JSONObject.parseObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Asks for an SMS code and reads it from the stand-in's log, as a user reads the SMS. */
    public static String smsCode(String phone, String stype) {
        PrintStream old = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(log, true));
        try {
            post("getcode", "phone", phone, "stype", stype);
        } finally {
            System.setOut(old);
        }
        String text = new String(log.toByteArray(), StandardCharsets.UTF_8);
        return text.substring(text.lastIndexOf(phone) + phone.length()).replaceAll("\\D", "").substring(0, 6);
    }

    /** Registers a new user (password abc123, pay password 123456) and stores it as RegisterActivity does. */
    public static WFAccount newAccount() {
        String phone = "1390000" + String.format("%04d", ++phones);
        JSONObject answer = post("regist", "nickname", "测试" + phones, "phone", phone, "pwd", "abc123",
                "paypwd", "123456", "scode", smsCode(phone, "0"));
        WFAccount account = JSONObject.parseObject(answer.getString("result"), WFAccount.class);
        account.setPassword(MD5Util.md5("abc123"));
        DataBaseHelper.getInstance().save(account);
        return account;
    }
}
