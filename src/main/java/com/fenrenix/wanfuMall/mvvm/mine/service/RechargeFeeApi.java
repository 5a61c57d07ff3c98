/*
 * Sends a wallet recharge request: the setters fill payment source, recharge type, amount and
 * third-party trade number, and start posts this object's field map under the "pay" key to the
 * given ResultCallback. user_id begins as "-1", and the constructor swaps in the seqid of a stored
 * WFAccount if one is found. stop passes the "pay" key, which is the same key SubmitPayApi uses.
 */
package com.fenrenix.wanfuMall.mvvm.mine.service;

import com.fenrenix.wanfuMall.common.db.DataBaseHelper;
import com.fenrenix.wanfuMall.common.http.OkHttpHelper;
import com.fenrenix.wanfuMall.common.http.ResultCallback;
import com.fenrenix.wanfuMall.mvvm.account.model.WFAccount;
import com.fenrenix.wanfuMall.mvvm.base.BaseApi;

public class RechargeFeeApi extends BaseApi {
    //"用户ID",
    private String user_id = "-1";
    //"支付来源",
    private String pay_source;
    //"充值类型"
    private String order_type = "1";
    //充值金额
    private String recharge_fee;
    //第三方订单号
    private String out_trade_no = "";

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public void setPay_source(String pay_source) {
        this.pay_source = pay_source;
    }

    public void setRecharge_fee(String recharge_fee) {
        this.recharge_fee = recharge_fee;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getPay_source() {
        return pay_source;
    }

    public String getOrder_type() {
        return order_type;
    }

    public String getRecharge_fee() {
        return recharge_fee;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }


    /**
     * The account is read only here; after construction, user_id changes only through setUser_id.
     */
    public RechargeFeeApi(){
        WFAccount wfAccount = DataBaseHelper.getInstance().fecth(WFAccount.class);
        if (wfAccount!=null){
            user_id = wfAccount.getSeqid();
        }
    }
    /**
     * pay_source and recharge_fee have no defaults, so set them before calling this; order_type is
     * sent as "1" and out_trade_no as "" unless changed.
     */
    public void start(ResultCallback responseHandler) {
        OkHttpHelper.postDataAsync("pay", responseHandler,getFieldValueMap(this));
    }
    public void stop(){
        OkHttpHelper.getInstance().stop("pay");
    }
}
