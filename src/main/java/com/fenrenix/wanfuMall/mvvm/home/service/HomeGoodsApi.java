/*
 * Asks for "lowpros" data filtered by a class id and a level, both set through setters before
 * start.
 */
package com.fenrenix.wanfuMall.mvvm.home.service;

import com.fenrenix.wanfuMall.common.http.OkHttpHelper;
import com.fenrenix.wanfuMall.common.http.ResultCallback;
import com.fenrenix.wanfuMall.mvvm.base.BaseApi;

/**
 * clazz_id and lv start as null, and only the setters change them.
 */
public class HomeGoodsApi extends BaseApi {
    private String clazz_id;
    private String lv;

    public void setClazz_id(String clazz_id) {
        this.clazz_id = clazz_id;
    }

    public void setLv(String lv) {
        this.lv = lv;
    }

    public String getLv() {
        return lv;
    }

    public String getClazz_id() {
        return clazz_id;
    }

    public void start(ResultCallback callback) {
        // The object itself goes to getFieldValueMap, so whatever the setters hold when start runs
        // is what gets sent.
        OkHttpHelper.postDataAsync("lowpros", callback, getFieldValueMap(this));
    }

    public void stop() {
        // Same key as start.
        OkHttpHelper.getInstance().stop("lowpros");
    }
}
