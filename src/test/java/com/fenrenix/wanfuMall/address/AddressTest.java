/*
 * Robolectric tests of the address list: adding, editing, deleting, choosing a default, the region
 * picker, and handing a tapped address back to the order screen. Each UI step goes through click,
 * which runs the main looper afterwards so posted work finishes. Each request is awaited with
 * done, which polls until the latest dialog is hidden. open stores the activity and its list in
 * fields that the private helpers share, and the static helpers are reused by CustomMadeTest.
 */
package com.fenrenix.wanfuMall.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.contrarywind.view.WheelView;
import com.fenrenix.wanfuMall.AppTest;
import com.fenrenix.wanfuMall.R;
import com.fenrenix.wanfuMall.mvvm.account.model.WFAccount;
import com.fenrenix.wanfuMall.mvvm.mine.activity.AddressActivity;
import com.fenrenix.wanfuMall.mvvm.mine.activity.CreateFzhiOrderActivity;
import com.fenrenix.wanfuMall.mvvm.mine.model.MyAddress;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class AddressTest extends AppTest {

    private AddressActivity activity;
    private ListView list;

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the request's progress dialog has closed. */
    static void done() {
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** The shown message, then closes it. */
    static String popup(Activity activity) {
        // Reads the platform message view and then presses the positive button, so the dialog is
        // closed before the caller continues.
        String msg = ((TextView) activity.findViewById(android.R.id.message)).getText().toString();
        click(activity, android.R.id.button1);
        return msg;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Keeps the activity and list for the other helpers, and waits for the first load's dialog so
     * the list is filled before a test reads it.
     */
    private void open(Intent intent) {
        activity = Robolectric.buildActivity(AddressActivity.class, intent).setup().get();
        list = activity.findViewById(R.id.listView);
        done();
    }

    /** Picks these rows of the province, city and area wheels and confirms. */
    private void region(int... rows) {
        // rows needs at least three values, one per wheel. The picker is reopened on each call and
        // all three wheels are set again.
        click(activity, R.id.tv_region);
        int[] wheels = {R.id.options1, R.id.options2, R.id.options3};
        for (int i = 0; i < 3; i++) ((WheelView) activity.findViewById(wheels[i])).setCurrentItem(rows[i]);
        click(activity, R.id.btnConfirm);
    }

    private void fill(String name, String phone, String street) {
        ((EditText) activity.findViewById(R.id.edt_name)).setText(name);
        ((EditText) activity.findViewById(R.id.edt_phone)).setText(phone);
        ((EditText) activity.findViewById(R.id.edt_address)).setText(street);
    }

    private void save() {
        click(activity, R.id.btn_save);
        done();
    }

    /**
     * position is an index among the list's laid-out children, so it only reaches rows that are
     * currently on screen.
     */
    private void row(int position, int id) {
        list.getChildAt(position).findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void addTwoMakeTheSecondDefaultEditItAndDeleteTheFirst() {
        newAccount();
        open(new Intent());
        click(activity, R.id.btn_add);
        fill("张三", "13800000001", "文一路1号");
        region(1, 0, 1);
        assertEquals("浙江省 杭州市 西湖区", text(activity, R.id.tv_region));
        save();
        click(activity, R.id.btn_add);
        fill("李四", "13800000002", "深南大道2号");
        region(3, 1, 1);
        save();
        // The first saved address is the default and the second offers to become it. The list
        // joins region and street without the picker's spaces.
        assertEquals("张三\n13800000001\n浙江省杭州市西湖区文一路1号\n默认地址\n删除\n"
                + "李四\n13800000002\n广东省深圳市南山区深南大道2号\n设为默认\n删除\n", texts(list));

        // Making row 1 the default swaps the labels of both rows, so only one address is default
        // at a time.
        row(1, R.id.tv_default);
        done();
        assertEquals("设为默认", text(list.getChildAt(0), R.id.tv_default));
        assertEquals("默认地址", text(list.getChildAt(1), R.id.tv_default));

        // Tapping a row here fills the edit form with that address, and saving it replaces the
        // street.
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertEquals("李四", ((EditText) activity.findViewById(R.id.edt_name)).getText().toString());
        assertEquals("广东省 深圳市 南山区", text(activity, R.id.tv_region));
        fill("李四", "13800000002", "科技园3号");
        save();

        row(0, R.id.tv_del);
        // Deleting asks for confirmation first, and the address that remains stays the default.
        click(activity, android.R.id.button1);
        done();
        assertEquals("李四\n13800000002\n广东省深圳市南山区科技园3号\n默认地址\n删除\n", texts(list));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void pickerKeepsProvincesCitiesAndAreasInStepAroundEmptyOnes() {
        newAccount();
        open(new Intent());
        click(activity, R.id.btn_add);
        // Rows 2, 2, 0 pick a city whose area wheel is empty, so only province and city are shown.
        // Province row 4 below gives neither a city nor an area.
        region(2, 2, 0);
        assertEquals("江苏省 宿迁市", text(activity, R.id.tv_region));
        region(3, 0, 2);
        assertEquals("广东省 广州市 海珠区", text(activity, R.id.tv_region));
        region(4, 0, 0);
        assertEquals("台湾省", text(activity, R.id.tv_region));
        fill("张三", "13800000001", "中山路1号");
        save();
        // A province alone is refused on save. The province and city picked next are accepted,
        // since that city has no areas.
        assertEquals("请选择所在地区", popup(activity));

        region(2, 2, 0);
        save();
        assertEquals("张三\n13800000001\n江苏省宿迁市中山路1号\n默认地址\n删除\n", texts(list));
    }

    @Test
    public void theOrderScreensAddressChangeTakesTheTappedAddress() {
        WFAccount account = newAccount();
        post("updateaddr", "user_id", account.getSeqid(), "stype", "0", "get_name", "王五", "phone", "13800000003",
                "province", "北京市", "city", "北京市", "area", "东城区", "address", "长安街1号");
        JSONObject answer = post("updateaddr", "user_id", account.getSeqid(), "stype", "0", "get_name", "赵六",
                "phone", "13800000004", "province", "北京市", "city", "北京市", "area", "海淀区", "address", "中关村2号");
        // Index 1 of the second answer's result is taken as the second address's seqid, so the
        // test expects the server to list addresses in the order they were added.
        int second = answer.getJSONArray("result").getJSONObject(1).getIntValue("seqid");

        CreateFzhiOrderActivity order = Robolectric.buildActivity(CreateFzhiOrderActivity.class).setup().get();
        waitFor(() -> text(order, R.id.tv_name).equals("王五"));
        click(order, R.id.btn_update);
        Intent change = nextStarted(order);
        open(change);
        list.performItemClick(list.getChildAt(1), 1, 1);

        // Opened from the order screen, a tap finishes the list with RESULT_OK and puts the tapped
        // MyAddress in the address extra.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(second, ((MyAddress) result.getSerializableExtra("address")).getSeqid());
        // Feeding that result back to the order screen changes its shown name to the second
        // address.
        shadowOf(order).receiveResult(change, Activity.RESULT_OK, result);
        assertEquals("赵六", text(order, R.id.tv_name));
    }
}
