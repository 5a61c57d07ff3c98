/*
 * Robolectric tests of the custom-made task-book form: choosing a store, filling the fields,
 * uploading a colour-sample picture and submitting. Each test gets a fresh account and a fresh
 * screen. The stored task book is read from the app's log lines by answer. The uploaded picture is
 * then fetched from the URL kept in the book's colour field and compared byte for byte.
 */
package com.fenrenix.wanfuMall.address;

import static com.fenrenix.wanfuMall.address.AddressTest.click;
import static com.fenrenix.wanfuMall.address.AddressTest.done;
import static com.fenrenix.wanfuMall.address.AddressTest.popup;
import static com.fenrenix.wanfuMall.address.AddressTest.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.contrarywind.view.WheelView;
import com.fenrenix.wanfuMall.AppTest;
import com.fenrenix.wanfuMall.R;
import com.fenrenix.wanfuMall.mvvm.mine.activity.CustomMadeActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class CustomMadeTest extends AppTest {

    private CustomMadeActivity activity;

    @Before
    public void open() {
        newAccount();
        activity = Robolectric.buildActivity(CustomMadeActivity.class).setup().get();
    }

    /**
     * The store picker loads its stores before it opens, so done waits for that load before a
     * wheel row is chosen.
     */
    private void store(int row) {
        click(activity, R.id.tv_store);
        done();
        ((WheelView) activity.findViewById(R.id.wheelView)).setCurrentItem(row);
        click(activity, R.id.btnConfirm);
    }

    private void fill(int id, String s) {
        ((EditText) activity.findViewById(id)).setText(s);
    }

    /** Chooses a picture with these bytes as the gallery would hand it over. */
    private void picture(byte[] bytes) {
        // The chooser must be a GET_CONTENT intent. The shadow content resolver serves the given
        // bytes for the uri, and the result comes back as a RESULT_OK answer before the wait for
        // the upload dialog.
        click(activity, R.id.tv_pic);
        Intent choose = nextStarted(activity);
        assertEquals(Intent.ACTION_GET_CONTENT, choose.getAction());
        Uri uri = Uri.parse("content://media/external/images/media/7");
        shadowOf(activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(bytes));
        shadowOf(activity).receiveResult(choose, Activity.RESULT_OK, new Intent().setData(uri));
        done();
    }

    /** The answer of the api's last request, as the app logged it. */
    private static JSONObject answer(String api) {
        // The last matching line is kept, so the newest request wins. The + 4 skips the
        // four-character separator: createaskbook <- {...} leaves {...}.
        String last = null;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("wanfuMall")) {
            if (item.msg.startsWith(api + " <- ")) last = item.msg.substring(api.length() + 4);
        }
        return JSONObject.parseObject(last);
    }

    @Test
    public void makeATaskBookWithAnUploadedPicture() throws Exception {
        store(1);
        assertEquals("锦绣纺织", text(activity, R.id.tv_store));
        fill(R.id.edt_month, "3");
        fill(R.id.edt_length, "50");
        fill(R.id.edt_desc, "加厚斜纹");
        fill(R.id.edt_color, "藏青");
        // The bytes include 0x89, 0x00, 0xff and a CR LF pair, so any text decoding or line-ending
        // change during the upload would break the byte comparison below.
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 0, (byte) 0xff, '\r', '\n', 7};
        picture(bytes);
        assertEquals("色样图片已上传", text(activity, R.id.tv_pic));

        click(activity, R.id.btn_submit);
        waitFor(activity::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JSONObject book = answer("createaskbook").getJSONObject("result");
        // Wheel row 1 is stored as store id 2.
        assertEquals("2", book.getString("store_ids"));
        assertEquals("3|50|加厚斜纹", book.getString("end_months") + "|" + book.getString("roll_lengths") + "|" + book.getString("made_descs"));
        String color = book.getString("color_temps");
        assertTrue(color, color.startsWith("藏青,"));
        ByteArrayOutputStream stored = new ByteArrayOutputStream();
        // color_temps holds the colour, a comma, then the picture URL. substring(3) drops the two
        // characters of 藏青 and the comma.
        try (InputStream in = new URL(color.substring(3)).openStream()) {
            for (int b; (b = in.read()) >= 0; ) stored.write(b);
        }
        assertArrayEquals(bytes, stored.toByteArray());
    }

    @Test
    public void anEmptyPictureIsRefusedAndTheColourGoesAlone() {
        picture(new byte[0]);
        // The empty picture is refused and the label keeps its first text. No URL is added, so
        // color_temps holds only the colour.
        assertEquals("请选择图片", popup(activity));
        assertEquals("添加色样图片", text(activity, R.id.tv_pic));
        store(0);
        fill(R.id.edt_month, "1");
        fill(R.id.edt_length, "30");
        fill(R.id.edt_desc, "常规");
        fill(R.id.edt_color, "米白");
        click(activity, R.id.btn_submit);
        waitFor(activity::isFinishing);
        assertEquals("米白", answer("createaskbook").getJSONObject("result").getString("color_temps"));
    }

    @Test
    public void requiredFieldsLeftEmptyAreRefusedOneByOne() {
        String[] messages = {"请选择定制店铺", "请填写交货期", "请填写卷长", "请填写定制说明", "请填写颜色"};
        // Index 0 of fields is unused because the store is chosen through the picker. Each submit
        // reports only the first missing field, so the messages arrive in this order: store,
        // month, length, description, colour.
        int[] fields = {0, R.id.edt_month, R.id.edt_length, R.id.edt_desc, R.id.edt_color};
        for (int i = 0; i < messages.length; i++) {
            click(activity, R.id.btn_submit);
            assertEquals(messages[i], popup(activity));
            if (i == 0) store(0);
            else fill(fields[i], "1");
        }
        click(activity, R.id.btn_submit);
        waitFor(activity::isFinishing);
    }
}
