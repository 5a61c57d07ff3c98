/*
 * Sends an order-list request: callers fill order type, query status and page number through the
 * setters, then start posts this object's field map under the "orders" key and hands the reply to
 * the given ResultCallback. The constructor replaces the default user_id "-1" with the stored
 * WFAccount's seqid when one exists. stop passes the same "orders" key to OkHttpHelper's stop.
 */
package com.fenrenix.wanfuMall.mvvm.mine.service;

import com.fenrenix.wanfuMall.common.db.DataBaseHelper;
import com.fenrenix.wanfuMall.common.http.OkHttpHelper;
import com.fenrenix.wanfuMall.common.http.ResultCallback;
import com.fenrenix.wanfuMall.mvvm.account.model.WFAccount;
import com.fenrenix.wanfuMall.mvvm.base.BaseApi;

public class OrdersApi extends BaseApi {
    //订单类型
    private int ordertype;
    /**
     * Stays "-1" when no WFAccount was stored at construction time.
     */
    private String  user_id = "-1";
    //查询状态
    private int stype;
    //页码
    private int currpage;

    public void setCurrpage(int currpage) {
        this.currpage = currpage;
    }
    public void setOrdertype(int ordertype) {
        this.ordertype = ordertype;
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

    public int getCurrpage() {
        return currpage;
    }

    public int getOrdertype() {
        return ordertype;
    }

    public static final int TypeFzhi = 0;
    public static final int  TypeCloth  = 1;

    public OrdersApi(){
        WFAccount wfAccount = DataBaseHelper.getInstance().fecth(WFAccount.class);
        if (wfAccount!=null){
            user_id = wfAccount.getSeqid();
        }
    }

    public void start(ResultCallback responseHandler) {
        OkHttpHelper.postDataAsync("orders", responseHandler,getFieldValueMap(this));
    }
    public void stop(){
        OkHttpHelper.getInstance().stop("orders");
    }
}
