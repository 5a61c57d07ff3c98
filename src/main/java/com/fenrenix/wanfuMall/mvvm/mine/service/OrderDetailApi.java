/*
 * Request posted under "orderdetail" with the user id, order number, stype and order type. The
 * user id comes from the stored account at construction. setOrder_type folds order types 0 and 1
 * together before start builds the map from this instance, and stop reuses the same name.
 */
package com.fenrenix.wanfuMall.mvvm.mine.service;

import com.fenrenix.wanfuMall.common.db.DataBaseHelper;
import com.fenrenix.wanfuMall.common.http.OkHttpHelper;
import com.fenrenix.wanfuMall.common.http.ResultCallback;
import com.fenrenix.wanfuMall.mvvm.account.model.WFAccount;
import com.fenrenix.wanfuMall.mvvm.base.BaseApi;

public class OrderDetailApi extends BaseApi {

    /**
     * Values for stype, matching 0 and 1 in its field comment.
     */
    public static final int TypeFzhi = 0;
    public static final int TypeCloth = 1;

    private String out_trade_no;
    private int stype;  //类型(0: 辅织坊 1: 成衣/快单)

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public void setStype(int stype) {
        this.stype = stype;
    }


    private int order_type; //订单类型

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

    public int getOrder_type() {
        return order_type;
    }

    public OrderDetailApi() {
        WFAccount account = DataBaseHelper.getInstance().fecth(WFAccount.class);
        if (account != null) {
            user_id = account.getSeqid();
        }
    }

    @Override
    public void start(ResultCallback resultCallback) {
        OkHttpHelper.postDataAsync("orderdetail", resultCallback, getFieldValueMap(this));
    }

    @Override
    public void stop() {
        OkHttpHelper.getInstance().stop("orderdetail");
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
        // Types 0 and 1 are both stored as 1, so 0 becomes 1, 1 stays 1 and 2 stays 2; once this
        // setter has run, the getter never returns 0.
        if (this.order_type == 0 || this.order_type == 1)
            this.order_type = 1;
    }
}
