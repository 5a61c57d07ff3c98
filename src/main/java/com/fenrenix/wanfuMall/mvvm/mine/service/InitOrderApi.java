/*
 * Request posted under "initorder" that carries a subset of CreateOrderApi's fields: user id,
 * order type, cart ids, quick order number and stype, but no address, fee, invoice or remark. The
 * constructor fills the user id from the stored account, start builds the map from this instance,
 * and stop reuses the same name.
 */
package com.fenrenix.wanfuMall.mvvm.mine.service;

import com.fenrenix.wanfuMall.common.db.DataBaseHelper;
import com.fenrenix.wanfuMall.common.http.OkHttpHelper;
import com.fenrenix.wanfuMall.common.http.ResultCallback;
import com.fenrenix.wanfuMall.mvvm.account.model.WFAccount;
import com.fenrenix.wanfuMall.mvvm.base.BaseApi;

public class InitOrderApi extends BaseApi {

    /**
     * Stays "-1" unless a stored account is found or setUser_id is called.
     */
    private String user_id = "-1";
    private String order_type;
    private String card_ids;
    private String quick_order_no;
    /**
     * A primitive, so it is 0 rather than null when never set.
     */
    private int stype;

    public void setCard_ids(String card_ids) {
        this.card_ids = card_ids;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public void setQuick_order_no(String quick_order_no) {
        this.quick_order_no = quick_order_no;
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

    public String getOrder_type() {
        return order_type;
    }

    public String getCard_ids() {
        return card_ids;
    }

    public String getQuick_order_no() {
        return quick_order_no;
    }

    public InitOrderApi() {
        WFAccount account = DataBaseHelper.getInstance().fecth(WFAccount.class);
        if (account != null) {
            user_id = account.getSeqid();
        }
    }

    @Override
    public void start(ResultCallback resultCallback) {
        // Fields must be set before this call, since the map is taken from them here.
        OkHttpHelper.postDataAsync("initorder", resultCallback, getFieldValueMap(this));
    }

    @Override
    public void stop() {
        OkHttpHelper.getInstance().stop("initorder");
    }
}
