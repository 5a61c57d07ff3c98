/*
 * Request posted under "cancel" with the user id, an order number, a reason text and stype. The
 * constructor reads the user id from the stored account. Callers set the other fields, then start
 * builds the map from this instance, and stop passes the same name to OkHttpHelper.
 */
package com.fenrenix.wanfuMall.mvvm.mine.service;

import com.fenrenix.wanfuMall.common.db.DataBaseHelper;
import com.fenrenix.wanfuMall.common.http.OkHttpHelper;
import com.fenrenix.wanfuMall.common.http.ResultCallback;
import com.fenrenix.wanfuMall.mvvm.account.model.WFAccount;
import com.fenrenix.wanfuMall.mvvm.base.BaseApi;

public class CancelOrderApi extends BaseApi {

    /**
     * Values for stype, matching 0 and 1 in its field comment.
     */
    public static final int TypeFzhi = 0;
    public static final int TypeCloth = 1;

    private String apply_reason;

    private String out_trade_no;
    private int stype;  //类型(0: 辅织坊 1: 成衣/快单)

    public void setApply_reason(String apply_reason) {
        this.apply_reason = apply_reason;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public void setStype(int stype) {
        this.stype = stype;
    }

    /**
     * Kept as "-1" when no account is stored.
     */
    private String user_id = "-1";

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public int getStype() {
        return stype;
    }

    public String getApply_reason() {
        return apply_reason;
    }

    public CancelOrderApi() {
        WFAccount account = DataBaseHelper.getInstance().fecth(WFAccount.class);
        if (account != null) {
            user_id = account.getSeqid();
        }
    }

    @Override
    public void start(ResultCallback resultCallback) {
        // Set every field first, because the map is built here from their current values.
        OkHttpHelper.postDataAsync("cancel", resultCallback, getFieldValueMap(this));
    }

    @Override
    public void stop() {
        OkHttpHelper.getInstance().stop("cancel");
    }
}
