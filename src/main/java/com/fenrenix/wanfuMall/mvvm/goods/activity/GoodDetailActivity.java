/*
 * Gives both detail screens a cart badge and a login gate. A subclass calls registerCartReceiver
 * and loadCartNum once its view is ready. After that, every login or cart-created broadcast
 * triggers loadCartNum again, which fetches the count and redraws tv_shop_count. checkLogin reads
 * the stored account and returns at once, without waiting on the dialog it may show.
 */
package com.fenrenix.wanfuMall.mvvm.goods.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.fenrenix.wanfuMall.R;
import com.fenrenix.wanfuMall.common.db.DataBaseHelper;
import com.fenrenix.wanfuMall.common.http.SimpleResultCallback;
import com.fenrenix.wanfuMall.mvvm.account.activity.LoginActivity;
import com.fenrenix.wanfuMall.mvvm.account.model.WFAccount;
import com.fenrenix.wanfuMall.mvvm.base.BaseActivity;
import com.fenrenix.wanfuMall.mvvm.shoppingCart.service.CartCountApi;
import com.lxj.xpopup.XPopup;

/**
 * 面料与成衣详情共用：购物车角标（登录成功、创建购物车的广播时刷新）和加入购物车前的登录检查
 */
public abstract class GoodDetailActivity extends BaseActivity {

    @BindView(R.id.tv_shop_count)
    TextView tv_shop_count;

    private CartCountApi cartCountApi;
    /**
     * Null until registerCartReceiver runs; onDestroy unregisters it only when set.
     */
    private MyReceiver receiver;

    protected void registerCartReceiver() {
        receiver = new MyReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("NTF_Login_Success");// 登录成功的广播
        intentFilter.addAction("NTF_CartCreate");// 创建购物车的广播
        registerReceiver(receiver, intentFilter);
    }

    protected void loadCartNum() {
        // Each call replaces the field, so onDestroy stops only the latest count request.
        cartCountApi = new CartCountApi();
        cartCountApi.start(new SimpleResultCallback(context) {
            @Override
            public void onResponse(String body) {
                super.onResponse(body);
                try {
                    JSONObject jsonObject = JSONObject.parseObject(body);
                    if ("0000".equals(jsonObject.getString("recode"))) {
                        int count = jsonObject.getIntValue("result");
                        // A count of 0 hides the badge; any other count shows it.
                        if (count == 0) {
                            tv_shop_count.setVisibility(View.GONE);
                        } else {
                            tv_shop_count.setVisibility(View.VISIBLE);
                        }
                        // The badge text is capped, and counts above 98 show as "99+".
                        if (count > 98) {
                            tv_shop_count.setText("99+");
                        } else {
                            // Example: 98 shows "98", 99 shows "99+".
                            tv_shop_count.setText("" + count);
                        }
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * 未登录时提示去登录（马上登录打开登录页）并返回 false
     */
    protected boolean checkLogin() {
        // No stored account means signed out.
        WFAccount account = DataBaseHelper.getInstance().fecth(WFAccount.class);
        if (account == null) {
            //登录
            new XPopup.Builder(context).asConfirm("提示", "您还没有登录，马上去登录？", "再看看", "马上登录", () -> {
                startActivity(new Intent(context, LoginActivity.class));

            }, null, false).show();
            // Callers must stop on false; tapping the dialog later opens the login page, but the
            // original action is not retried.
            return false;
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (cartCountApi != null) {
            cartCountApi.stop();
        }

        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }

    public class MyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            loadCartNum();
        }
    }
}
