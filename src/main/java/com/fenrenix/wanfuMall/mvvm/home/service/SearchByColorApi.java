/*
 * Asks for "searchbycolor" data for a color value and a user id, and fills the user id from the
 * stored account when there is one.
 */
package com.fenrenix.wanfuMall.mvvm.home.service;

import com.fenrenix.wanfuMall.common.db.DataBaseHelper;
import com.fenrenix.wanfuMall.common.http.OkHttpHelper;
import com.fenrenix.wanfuMall.common.http.ResultCallback;
import com.fenrenix.wanfuMall.mvvm.account.model.WFAccount;
import com.fenrenix.wanfuMall.mvvm.base.BaseApi;

public class SearchByColorApi extends BaseApi {
    private String scolor_v;
    /**
     * Stays "-1" when no account is stored and setUser_id is never called.
     */
    private String user_id ="-1";

    public void setScolor_v(String scolor_v) {
        this.scolor_v = scolor_v;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getScolor_v() {
        return scolor_v;
    }

    public SearchByColorApi(){
        // A non-null account from fecth replaces the "-1" default with its seqid; a later
        // setUser_id still overrides either.
        WFAccount account = DataBaseHelper.getInstance().fecth(WFAccount.class);
        if (account != null)user_id =account.getSeqid();
    }

    public void start(ResultCallback callback) {
        // The field values at call time are what is sent, so set scolor_v before start.
        OkHttpHelper.postDataAsync("searchbycolor", callback, getFieldValueMap(this));
    }

    public void stop() {
        OkHttpHelper.getInstance().stop("searchbycolor");
    }
}
