/*
 * Request posted under "createaskbook" with the user id plus five text fields for stores, end
 * months, roll lengths, descriptions and color temps. The constructor takes the user id from the
 * stored account when one exists; the other fields stay null until set. start builds its map from
 * this instance via getFieldValueMap, and stop hands the same name to OkHttpHelper.
 */
package com.fenrenix.wanfuMall.mvvm.mine.service;

import com.fenrenix.wanfuMall.common.db.DataBaseHelper;
import com.fenrenix.wanfuMall.common.http.OkHttpHelper;
import com.fenrenix.wanfuMall.common.http.ResultCallback;
import com.fenrenix.wanfuMall.mvvm.account.model.WFAccount;
import com.fenrenix.wanfuMall.mvvm.base.BaseApi;

public class CreateaskbookApi extends BaseApi {

    /**
     * Default used when no account is stored.
     */
    private String user_id = "-1";
    private String store_ids;
    private String end_months;
    private String roll_lengths;
    private String made_descs;
    private String color_temps;

    public void setColor_temps(String color_temps) {
        this.color_temps = color_temps;
    }

    public void setEnd_months(String end_months) {
        this.end_months = end_months;
    }

    public void setMade_descs(String made_descs) {
        this.made_descs = made_descs;
    }

    public void setRoll_lengths(String roll_lengths) {
        this.roll_lengths = roll_lengths;
    }

    public void setStore_ids(String store_ids) {
        this.store_ids = store_ids;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getStore_ids() {
        return store_ids;
    }

    public String getEnd_months() {
        return end_months;
    }

    public String getRoll_lengths() {
        return roll_lengths;
    }

    public String getMade_descs() {
        return made_descs;
    }

    public String getColor_temps() {
        return color_temps;
    }

    public CreateaskbookApi() {
        // A null result keeps the "-1" default.
        WFAccount account = DataBaseHelper.getInstance().fecth(WFAccount.class);
        if (account != null) {
            user_id = account.getSeqid();
        }
    }

    @Override
    public void start(ResultCallback resultCallback) {
        // Set every field before calling, as the map is built from the fields at this point.
        OkHttpHelper.postDataAsync("createaskbook", resultCallback, getFieldValueMap(this));
    }

    @Override
    public void stop() {
        OkHttpHelper.getInstance().stop("createaskbook");
    }
}
