/*
 * Requests the cart count under the "cartcount" key for the stored account's user_id, skipping the
 * call while user_id is "-1".
 */
package com.fenrenix.wanfuMall.mvvm.shoppingCart.service;

import com.fenrenix.wanfuMall.common.db.DataBaseHelper;
import com.fenrenix.wanfuMall.common.http.OkHttpHelper;
import com.fenrenix.wanfuMall.common.http.ResultCallback;
import com.fenrenix.wanfuMall.mvvm.account.model.WFAccount;
import com.fenrenix.wanfuMall.mvvm.base.BaseApi;

public class CartCountApi extends BaseApi {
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

    /**
     * user_id stays "-1" unless an account is stored or setUser_id sets another id.
     */
    public CartCountApi() {
        WFAccount user = DataBaseHelper.getInstance().fecth(WFAccount.class);
        if (user != null) {
            this.user_id = user.getSeqid();
        }

    }

    @Override
    public void start(ResultCallback callback) {
        // 未登录时不请求
        if (user_id.equals("-1")) {
            // Returning here means the callback is never invoked, so callers must not wait on a
            // result when no user is logged in.
            return;
        }
        OkHttpHelper.postDataAsync("cartcount", callback,getFieldValueMap(this));
    }

    @Override
    public void stop() {
        OkHttpHelper.getInstance().stop("cartcount");
    }
}
