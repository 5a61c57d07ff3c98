/*
 * Request posted under "initpay" with the user id, an order number and stype. The user id is read
 * from the stored account when the object is built and stays "-1" without one. The order number
 * and stype have to be set before start, which builds the map from this instance.
 */
package com.fenrenix.wanfuMall.mvvm.mine.service;

import com.fenrenix.wanfuMall.common.db.DataBaseHelper;
import com.fenrenix.wanfuMall.common.http.OkHttpHelper;
import com.fenrenix.wanfuMall.common.http.ResultCallback;
import com.fenrenix.wanfuMall.mvvm.account.model.WFAccount;
import com.fenrenix.wanfuMall.mvvm.base.BaseApi;

public class InitPayApi extends BaseApi {

    private String user_id = "-1";
    private String out_trade_no;
    /**
     * Defaults to 0 if setStype is never called.
     */
    private int stype;

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public void setStype(int stype) {
        this.stype = stype;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public int getStype() {
        return stype;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public InitPayApi() {
        WFAccount account = DataBaseHelper.getInstance().fecth(WFAccount.class);
        if (account != null) {
            user_id = account.getSeqid();
        }
    }

    @Override
    public void start(ResultCallback resultCallback) {
        OkHttpHelper.postDataAsync("initpay", resultCallback, getFieldValueMap(this));
    }
}
