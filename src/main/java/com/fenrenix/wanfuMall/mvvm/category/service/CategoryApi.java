/*
 * Sends the "classifys" request with the values that getFieldValueMap gathers from this object,
 * including stype. stop passes the same name to OkHttpHelper, so the two strings must change
 * together.
 */
package com.fenrenix.wanfuMall.mvvm.category.service;

import com.fenrenix.wanfuMall.common.http.OkHttpHelper;
import com.fenrenix.wanfuMall.common.http.ResultCallback;
import com.fenrenix.wanfuMall.mvvm.base.BaseApi;

public class CategoryApi extends BaseApi {
    private String stype;

    public void setStype(String stype) {
        this.stype = stype;
    }

    public String getStype() {
        return stype;
    }

    public void start(ResultCallback callback) {
        OkHttpHelper.postDataAsync("classifys", callback, getFieldValueMap(this));
    }

    public void stop() {
        OkHttpHelper.getInstance().stop("classifys");

    }

}
