/*
 * Posts user_id under the "cart" key to load the cart, taking the id from the stored account; stop
 * cancels by the same key.
 */
package com.fenrenix.wanfuMall.mvvm.shoppingCart.service;

import com.fenrenix.wanfuMall.common.db.DataBaseHelper;
import com.fenrenix.wanfuMall.common.http.OkHttpHelper;
import com.fenrenix.wanfuMall.common.http.ResultCallback;
import com.fenrenix.wanfuMall.mvvm.account.model.WFAccount;
import com.fenrenix.wanfuMall.mvvm.base.BaseApi;

public class CartsApi extends BaseApi {
    /*
    ** 用户id
    */
    private String user_id = "-1";

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }


    public String getUser_id() {
        return user_id;
    }

    public CartsApi() {
        WFAccount user = DataBaseHelper.getInstance().fecth(WFAccount.class);
        if (user != null) {
             this.user_id = user.getSeqid();
        }

    }

    @Override
    public void start(ResultCallback callback) {
        // No guard here: with no stored account the request still goes out with user_id "-1",
        // unlike CartCountApi.start.
        OkHttpHelper.postDataAsync("cart", callback,getFieldValueMap(this));
    }

    @Override
    public void stop() {
        OkHttpHelper.getInstance().stop("cart");
    }
}
