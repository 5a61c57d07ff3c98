/*
 * Request object for adding one product to the cart: the constructor presets user_id from the
 * stored account, the caller fills the other fields, and start posts them all under the "addcart"
 * key. stop cancels by that same key.
 */
package com.fenrenix.wanfuMall.mvvm.shoppingCart.service;

import com.fenrenix.wanfuMall.common.db.DataBaseHelper;
import com.fenrenix.wanfuMall.common.http.OkHttpHelper;
import com.fenrenix.wanfuMall.common.http.ResultCallback;
import com.fenrenix.wanfuMall.mvvm.account.model.WFAccount;
import com.fenrenix.wanfuMall.mvvm.base.BaseApi;

public class AddCartApi extends BaseApi {
    /*
    ** 0是坯布 1 是成衣
    */
    private String stype;
    /*
    ** 产品 id
    */
    private String pro_id;
    /*
    ** 不带size的型号
    */
    private String cards;

    /*
    ** size
    */
    private String vs_id;

    /*
    ** 颜色
    */
    private String vc_v;

    /*
    ** 加入购物车数量
    */
    private String buys;

    /*
    ** 加入购物车的类型
    */
    private String state;

    /*
    ** 用户id
    */
    private String user_id = "-1";

    public void setBuys(String buys) {
        this.buys = buys;
    }

    public void setCards(String cards) {
        this.cards = cards;
    }

    public void setPro_id(String pro_id) {
        this.pro_id = pro_id;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStype(String stype) {
        this.stype = stype;
    }

    /**
     * Replaces the id chosen by the constructor, so it must be called after construction to take
     * effect.
     */
    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }


    public void setVc_v(String vc_v) {
        this.vc_v = vc_v;
    }

    public void setVs_id(String vs_id) {
        this.vs_id = vs_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getStype() {
        return stype;
    }

    public String getPro_id() {
        return pro_id;
    }

    public String getCards() {
        return cards;
    }

    public String getVs_id() {
        return vs_id;
    }

    public String getVc_v() {
        return vc_v;
    }

    public String getBuys() {
        return buys;
    }

    public String getState() {
        return state;
    }

    /**
     * Reads the saved WFAccount through DataBaseHelper; with none stored, user_id stays "-1", and
     * unlike CartCountApi nothing here refuses to send that value.
     */
    public AddCartApi() {
        WFAccount user = DataBaseHelper.getInstance().fecth(WFAccount.class);
        if (user != null) {
            this.user_id = user.getSeqid();
        }

    }

    @Override
    public void start(ResultCallback callback) {
        // Parameters come from getFieldValueMap applied to this object at call time, so every
        // field must be set before start; later setter calls do not change a request already sent.
        OkHttpHelper.postDataAsync("addcart", callback,getFieldValueMap(this));
    }

    @Override
    public void stop() {
        OkHttpHelper.getInstance().stop("addcart");
    }
}
