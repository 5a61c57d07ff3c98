/*
 * Request for creating an order, carrying the chosen cart entries or a quick order number, the
 * address, express fee, invoice choice, remark and stype alongside the user id. The constructor
 * fills the user id from the stored account. Callers then set the remaining fields and call start,
 * which posts the map getFieldValueMap builds from this instance under "createorder". stop passes
 * the same name to OkHttpHelper.
 */
package com.fenrenix.wanfuMall.mvvm.mine.service;

import com.fenrenix.wanfuMall.common.db.DataBaseHelper;
import com.fenrenix.wanfuMall.common.http.OkHttpHelper;
import com.fenrenix.wanfuMall.common.http.ResultCallback;
import com.fenrenix.wanfuMall.mvvm.account.model.WFAccount;
import com.fenrenix.wanfuMall.mvvm.base.BaseApi;

public class CreateOrderApi extends BaseApi {

    /**
     * Left as "-1" when no account is stored, since the constructor only overwrites it for a
     * non-null account.
     */
    private String user_id = "-1";
    private String order_type;
    private String card_ids;
    private String addr_id;
    private String quick_order_no;
    private String express_fee;
    private String tpr;
    private String is_askinv;
    private String remark;
    /**
     * An int while the other parameters are strings; it is 0 if never set.
     */
    private int stype;

    public void setAddr_id(String addr_id) {
        this.addr_id = addr_id;
    }

    public void setCard_ids(String card_ids) {
        this.card_ids = card_ids;
    }

    public void setExpress_fee(String express_fee) {
        this.express_fee = express_fee;
    }

    public void setIs_askinv(String is_askinv) {
        this.is_askinv = is_askinv;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public void setQuick_order_no(String quick_order_no) {
        this.quick_order_no = quick_order_no;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStype(int stype) {
        this.stype = stype;
    }

    public void setTpr(String tpr) {
        this.tpr = tpr;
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

    public String getAddr_id() {
        return addr_id;
    }

    public String getCard_ids() {
        return card_ids;
    }

    public String getExpress_fee() {
        return express_fee;
    }

    public String getTpr() {
        return tpr;
    }

    public String getIs_askinv() {
        return is_askinv;
    }

    public String getRemark() {
        return remark;
    }

    public String getQuick_order_no() {
        return quick_order_no;
    }

    public CreateOrderApi() {
        // The stored account is read once, at construction, so a later change there is not
        // reflected unless setUser_id is called.
        WFAccount account = DataBaseHelper.getInstance().fecth(WFAccount.class);
        if (account != null) {
            user_id = account.getSeqid();
        }
    }

    @Override
    public void start(ResultCallback resultCallback) {
        // Every field value must be set before this call, because the map is built here from the
        // current fields.
        OkHttpHelper.postDataAsync("createorder", resultCallback, getFieldValueMap(this));
    }

    @Override
    public void stop() {
        OkHttpHelper.getInstance().stop("createorder");
    }
}
