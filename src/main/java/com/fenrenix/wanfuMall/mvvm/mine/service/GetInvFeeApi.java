/*
 * Request posted under "getinvfee" with the user id and a fee text. The user id comes from the
 * stored account at construction and falls back to "-1". setFee must be called before start, which
 * builds the request map from this instance at call time.
 */
package com.fenrenix.wanfuMall.mvvm.mine.service;

import com.fenrenix.wanfuMall.common.db.DataBaseHelper;
import com.fenrenix.wanfuMall.common.http.OkHttpHelper;
import com.fenrenix.wanfuMall.common.http.ResultCallback;
import com.fenrenix.wanfuMall.mvvm.account.model.WFAccount;
import com.fenrenix.wanfuMall.mvvm.base.BaseApi;

public class GetInvFeeApi extends BaseApi {
    private String user_id = "-1";
    private String fee;

    public void setFee(String fee) {
        this.fee = fee;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getFee() {
        return fee;
    }

    public GetInvFeeApi() {
        WFAccount account = DataBaseHelper.getInstance().fecth(WFAccount.class);
        if (account != null) {
            user_id = account.getSeqid();
        }
    }

    @Override
    public void start(ResultCallback resultCallback) {
        // If fee was never set, the field is null when the map is built.
        OkHttpHelper.postDataAsync("getinvfee", resultCallback, getFieldValueMap(this));
    }

    @Override
    public void stop() {
        OkHttpHelper.getInstance().stop("getinvfee");
    }
}
