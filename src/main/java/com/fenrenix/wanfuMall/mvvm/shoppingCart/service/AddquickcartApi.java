/*
 * Request object for adding several products in one call: proids, color_vs, roll_lengths and
 * unit_fees are parallel comma-separated strings. user_id comes from the stored account, and start
 * posts the fields under the "addquickcard" key that stop also cancels by.
 */
package com.fenrenix.wanfuMall.mvvm.shoppingCart.service;

import com.fenrenix.wanfuMall.common.db.DataBaseHelper;
import com.fenrenix.wanfuMall.common.http.OkHttpHelper;
import com.fenrenix.wanfuMall.common.http.ResultCallback;
import com.fenrenix.wanfuMall.mvvm.account.model.WFAccount;
import com.fenrenix.wanfuMall.mvvm.base.BaseApi;

public class AddquickcartApi extends BaseApi {
    /*
    ** 产品id. 多个产品逗号分隔
    */
    private String proids;
    /*
    ** 颜色. 和产品id对应. 逗号分隔
    */
    private String color_vs;

    /*
    ** 长度, 和产品id对应
    */
    private String roll_lengths;

    /*
    ** 单价, 和产品id对应
    */
    private String unit_fees;


    /*
    ** 用户id
    */
    private String user_id = "-1";

    public void setColor_vs(String color_vs) {
        this.color_vs = color_vs;
    }

    public void setProids(String proids) {
        this.proids = proids;
    }

    public void setRoll_lengths(String roll_lengths) {
        this.roll_lengths = roll_lengths;
    }

    public void setUnit_fees(String unit_fees) {
        this.unit_fees = unit_fees;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getProids() {
        return proids;
    }

    public String getColor_vs() {
        return color_vs;
    }

    public String getRoll_lengths() {
        return roll_lengths;
    }

    public String getUnit_fees() {
        return unit_fees;
    }

    /**
     * Takes user_id from the saved WFAccount when one exists; otherwise "-1" is kept and still
     * sent by start.
     */
    public AddquickcartApi() {
        WFAccount user = DataBaseHelper.getInstance().fecth(WFAccount.class);
        if (user != null) {
            this.user_id = user.getSeqid();
        }

    }

    @Override
    public void start(ResultCallback callback) {
        // The map is built from this object when start runs, and nothing checks that the four
        // lists hold the same number of entries, e.g. two ids with one colour reach the server as
        // is.
        OkHttpHelper.postDataAsync("addquickcard", callback,getFieldValueMap(this));
    }

    @Override
    public void stop() {
        OkHttpHelper.getInstance().stop("addquickcard");
    }
}
