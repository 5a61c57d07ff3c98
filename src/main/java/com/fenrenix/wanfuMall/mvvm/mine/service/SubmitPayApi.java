/*
 * Submits payment of an order: the setters fill payment source, order number, amount due, order
 * type, clearing method and wallet payment password, and start posts this object's field map under
 * the "pay" key to the given ResultCallback. Only user_id has a default, "-1", which the
 * constructor replaces with the stored WFAccount's seqid when one exists; the other fields stay
 * null until set. stop passes the "pay" key, which RechargeFeeApi also uses.
 */
package com.fenrenix.wanfuMall.mvvm.mine.service;

import com.fenrenix.wanfuMall.common.db.DataBaseHelper;
import com.fenrenix.wanfuMall.common.http.OkHttpHelper;
import com.fenrenix.wanfuMall.common.http.ResultCallback;
import com.fenrenix.wanfuMall.mvvm.account.model.WFAccount;
import com.fenrenix.wanfuMall.mvvm.base.BaseApi;

public class SubmitPayApi extends BaseApi {
    /**
     * Sent as "-1" when no account was stored at construction time.
     */
    private String user_id = "-1";//"用户ID",
    private String pay_source;//支付来源
    private String out_trade_no;//订单号
    private String total_fee;//应支付金额
    private String order_type; //订单类型

    private String clear_type;// 清算方式
    private String pay_pwd;// 钱包支付密码

    public void setClear_type(String clear_type) {
        this.clear_type = clear_type;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public void setPay_pwd(String pay_pwd) {
        this.pay_pwd = pay_pwd;
    }

    public void setPay_source(String pay_source) {
        this.pay_source = pay_source;
    }

    public void setTotal_fee(String total_fee) {
        this.total_fee = total_fee;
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

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public String getTotal_fee() {
        return total_fee;
    }

    public String getOrder_type() {
        return order_type;
    }

    public String getClear_type() {
        return clear_type;
    }

    public String getPay_pwd() {
        return pay_pwd;
    }

    public SubmitPayApi(){
        WFAccount wfAccount = DataBaseHelper.getInstance().fecth(WFAccount.class);
        if (wfAccount!=null){
            user_id = wfAccount.getSeqid();
        }
    }
    /**
     * The map is built from the field values at the moment of this call, so every setter must run
     * first.
     */
    public void start(ResultCallback responseHandler) {
        OkHttpHelper.postDataAsync("pay", responseHandler,getFieldValueMap(this));
    }
    public void stop(){
        OkHttpHelper.getInstance().stop("pay");
    }
}
